// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's server-side connection handler.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
}
