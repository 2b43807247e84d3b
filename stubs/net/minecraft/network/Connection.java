// Stand-in for Minecraft's Connection: the network link (the in-process game needs no state in it).
package net.minecraft.network;

public class Connection {
}
