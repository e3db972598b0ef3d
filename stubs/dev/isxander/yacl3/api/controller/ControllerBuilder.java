// Stand-in for YACL's ControllerBuilder: what a control keeps of a value that the user sets.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    T keep(T value);
}
