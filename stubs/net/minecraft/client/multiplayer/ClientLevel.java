// Stand-in for Minecraft's ClientLevel: the client's copy of the world, fed by the server level.
package net.minecraft.client.multiplayer;

import io.github.fabricators_of_create.porting_lib.block.CustomDataPacketHandlingBlockEntity;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
	private final Connection connection = new Connection();

	public ClientLevel() {
		super(true);
	}

	public void putNonPlayerEntity(int id, Entity entity) {
		entity.setId(id);
		addFreshEntity(entity);
	}

	public void removeEntity(int id, Entity.RemovalReason reason) {
		Entity e = m_6815_(id);
		if (e != null)
			e.remove(reason);
	}

	// What the client's packet listener does with a block entity data packet.
	public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
		BlockEntity be = m_7702_(packet.getPos());
		if (be == null || be.getType() != packet.getType())
			return;
		if (be instanceof CustomDataPacketHandlingBlockEntity custom)
			custom.onDataPacket(connection, packet);
		else if (packet.m_131708_() != null)
			be.m_142466_(packet.m_131708_());
	}
}
