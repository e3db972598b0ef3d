// Stand-in for Minecraft's PacketByteBuf over a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.UUID;

public class class_2540 {
	public final ByteBuf buf;

	public class_2540(ByteBuf buf) { this.buf = buf; }

	/** A copy of the readable bytes, as a connection delivers them. */
	public class_2540 copy() { return new class_2540(Unpooled.copiedBuffer(buf)); }

	public void writeBoolean(boolean value) { buf.writeBoolean(value); }

	public boolean readBoolean() { return buf.readBoolean(); }

	public void method_10797(UUID uuid) { buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); }

	public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); }
}
