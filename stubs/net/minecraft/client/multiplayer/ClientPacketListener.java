// Stand-in for Minecraft's ClientPacketListener: the client's connection handler.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
