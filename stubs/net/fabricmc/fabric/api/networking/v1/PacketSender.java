// Stand-in for Fabric API's PacketSender: sends a packet back the way a received one came (no sender needs it here).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
