/*
 * Draws an animated dot indicator above players whose client reports them as chatting, with the
 * server relaying each player's state to everyone. Each client tick tests whether field_1755 is a
 * class_408 and, only when that result changes, sends the boolean on CHATTING_PACKET_ID. The
 * server adds the sender's UUID and relays the pair on BROADCAST_CHATTING_PACKET_ID to each player
 * in its list. Receiving clients update CHATTING_PLAYERS_UUID, and the last world render pass
 * draws an indicator for each listed player found in field_1687.
 */
package net.zendenor.sci;

import java.util.ArrayList;
import java.util.UUID;

import net.zendenor.sci.config.SimpleChatIndicatorConfig;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_327;
import net.minecraft.class_408;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

public class ChatIndicatorManager
{
    /**
     * Clients send a bare boolean on this id, while the server relays UUID then boolean on the
     * broadcast id, so the two payload layouts differ.
     */
    public static final class_2960 CHATTING_PACKET_ID = SimpleChatIndicator.id("player_chatting");
    public static final class_2960 BROADCAST_CHATTING_PACKET_ID = SimpleChatIndicator.id("broadcast_player_chatting");

    /**
     * Within this class it is changed only by setPlayerChatting on the client main thread, and a
     * UUID leaves only when a false state for it arrives.
     */
    public static final ArrayList<UUID> CHATTING_PLAYERS_UUID = new ArrayList<>(); // Store UUIDs of players who are typing.

    /**
     * Starts false, so no packet is sent until the first tick on which isChatting becomes true.
     */
    private static boolean lastChattingState = false;

    // ---- Client: Store who is actively typing. ----

    private static void setPlayerChatting(UUID playerUUID, boolean isChatting) // Called when the server broadcasts a chatting state.
    {
        // The contains check keeps each UUID at most once, so repeated true broadcasts are
        // harmless, and removing an absent UUID leaves the list unchanged.
        if (isChatting && !CHATTING_PLAYERS_UUID.contains(playerUUID))
            CHATTING_PLAYERS_UUID.add(playerUUID);
        else if (!isChatting)
            CHATTING_PLAYERS_UUID.remove(playerUUID);
    }

    // ---- Client: Send to the server a packet whenever you start chatting and whenever you stop chatting. ----

    private static void sendTypingPacket(boolean isChatting)
    {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(isChatting);
        ClientPlayNetworking.send(CHATTING_PACKET_ID, buf);
    }

    // ---- Client: Render the indicator. ----

    private static void renderChatIndicator(class_310 client, WorldRenderContext context, class_1657 player, class_4597 vertexConsumers) // Render a chat indicator above the selected player.
    {
        long timeMillis = System.currentTimeMillis();
        double timeSeconds = timeMillis / 1000.0;

        // Alpha swings between 0.30 and 1.00 of 255, that is from 76 (76.5 truncated) up to 255;
        // with the default fade speed 0.005 one full pulse takes 1 / 0.005 = 200 seconds.
        int indicatorAlpha = (int) ((0.65f + 0.35f * Math.sin(timeSeconds * 2 * Math.PI * SimpleChatIndicatorConfig.HANDLER.instance().INDICATOR_FADE_SPEED)) * 255);
        // Only the low 24 bits of the configured text colour are kept and the pulsing alpha goes
        // on top, so 0xCCCCCC at alpha 255 gives 0xFFCCCCCC.
        int indicatorColour = (indicatorAlpha << 24) | (SimpleChatIndicatorConfig.HANDLER.instance().INDICATOR_TEXT_COLOR.getRGB() & 0xFFFFFF);

        class_4184 camera = client.method_1561().field_4686;
        // With the defaults 0.1 and 0.3 the indicator bobs up to 0.1 each way over a 1 / 0.3 ≈ 3.3
        // second period.
        float indicatorFloatOffset = (float) (Math.sin(timeSeconds * 2 * Math.PI * SimpleChatIndicatorConfig.HANDLER.instance().INDICATOR_FLOATING_SPEED)
                * SimpleChatIndicatorConfig.HANDLER.instance().INDICATOR_FLOATING_AMPLITUDE);
        // Starts 0.5 above method_17682 plus the bob, then subtracts the coordinates of
        // camera.method_19326, so the translation below is relative to that point.
        class_243 indicatorPos = player.method_19538()
                .method_1031(0, player.method_17682() + 0.5 + indicatorFloatOffset, 0) // Position above player
                .method_1023(camera.method_19326().field_1352, camera.method_19326().field_1351, camera.method_19326().field_1350);

        // Integer division makes the dot count advance once per cycle duration; at the default
        // 500, timeMillis 1,250 gives 2 % 3 = 2 and three dots, and the pattern repeats every
        // 1,500 ms.
        int dotCount = (int) ((timeMillis / SimpleChatIndicatorConfig.HANDLER.instance().INDICATOR_TEXT_CYCLE_DURATION) % 3);
        String indicatorText = switch (dotCount)
                {
                    case 0 -> ".";
                    case 1 -> "..";
                    default -> "...";
                };
        int indicatorTextWidth = client.field_1772.method_1727(indicatorText);

        // Shifting left by half the width centres the text on the translated origin.
        float indicatorTextX = -indicatorTextWidth / 2f;
        // The offset is negated in text units; after the 0.025 scale below, the slider's limit of
        // 25 moves the text by 0.625.
        float indicatorTextY = (float) (0 - SimpleChatIndicatorConfig.HANDLER.instance().INDICATOR_Y_OFFSET);
        boolean indicatorTextShadow = false;
        int indicatorTextBackgroundColour = SimpleChatIndicatorConfig.HANDLER.instance().INDICATOR_TEXT_BACKGROUND_COLOR.getRGB();
        int indicatorTextLight = 0xF000F0;

        class_4587 matrices = context.matrixStack();
        // Paired with method_22909 at the end of the method; the calls between them change the
        // stack taken from context, which the rest of the render pass shares.
        matrices.method_22903();
        matrices.method_22904(indicatorPos.field_1352, indicatorPos.field_1351, indicatorPos.field_1350);
        matrices.method_22907(camera.method_23767());
        matrices.method_22905(-0.025f, -0.025f, 0.025f);

        Matrix4f matrix = matrices.method_23760().method_23761();

        // Draw the text into the shared entity vertex consumers.
        client.field_1772.method_27521(indicatorText, indicatorTextX, indicatorTextY, indicatorColour, indicatorTextShadow, matrix, vertexConsumers, class_327.class_6415.field_33993, indicatorTextBackgroundColour, indicatorTextLight);

        matrices.method_22909();
    }

    // ---- Client: Events. ----

    public static void initClientEvents()
    {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null)
                return;

            boolean isChatting = client.field_1755 instanceof class_408;
            // Only transitions send a packet, so keeping the screen open costs one packet rather
            // than one per tick.
            if (isChatting != lastChattingState)
            {
                sendTypingPacket(isChatting);
                lastChattingState = isChatting;
            }
        });

        WorldRenderEvents.LAST.register(context -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1687 == null)
                return;

            class_4597.class_4598 vertexConsumers = client.method_22940().method_23000();
            // Render indicator for players who are chatting.
            for (class_1657 player : client.field_1687.method_18456())
            {
                if (!CHATTING_PLAYERS_UUID.contains(player.method_5667()))
                    continue;

                renderChatIndicator(client, context, player, vertexConsumers);
            }
            // Called once, after every indicator of this frame has been written into the shared
            // vertexConsumers.
            vertexConsumers.method_22993();
        });
    }

    // ---- Client: Receive from the server who is chatting and who is not. ----

    public static void initClientNetworking()
    {
        ClientPlayNetworking.registerGlobalReceiver(BROADCAST_CHATTING_PACKET_ID, (client, handler, serverBuf, responseSender) -> {
            // Read player UUID and typing status.
            UUID playerUUID = serverBuf.method_10790();
            // Must be read after the UUID, matching the order in which initServerNetworking writes
            // them.
            boolean isChatting = serverBuf.readBoolean();

            client.execute(() -> {
                // Handle player indicator in client world, ensuring execution on the client's main thread.
                ChatIndicatorManager.setPlayerChatting(playerUUID, isChatting);
            });
        });
    }

    // ---- Server: Receive from the client when he started chatting and when he stopped chatting. ----

    public static void initServerNetworking()
    {
        ServerPlayNetworking.registerGlobalReceiver(CHATTING_PACKET_ID, (server, player, handler, clientBuf, responseSender) -> {
            // Read the typing packet.
            boolean isChatting = clientBuf.readBoolean();

            // Runs on the server thread; one buffer holding the sender's UUID and state is built
            // and then sent to each player in method_14571, including the sender if it is listed
            // there.
            server.execute(() -> {
                // Tell everyone that player has started or stopped chatting.
                class_2540 serverBuf = PacketByteBufs.create();
                serverBuf.method_10797(player.method_5667());
                serverBuf.writeBoolean(isChatting);

                for (class_3222 serverPlayer : server.method_3760().method_14571())
                {
                    ServerPlayNetworking.send(
                            serverPlayer,
                            ChatIndicatorManager.BROADCAST_CHATTING_PACKET_ID,
                            serverBuf
                    );
                }
            });
        });
    }
}
