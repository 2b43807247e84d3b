// Stand-in for Fabric Transfer API's SidedStorageBlockEntity: a block entity exposing its item storage per side.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.core.Direction;

public interface SidedStorageBlockEntity {
	Storage<ItemVariant> getItemStorage(Direction side);
}
