// Stand-in for Fabric Transfer API's StorageView: one resource and amount held in a storage.
package net.fabricmc.fabric.api.transfer.v1.storage;

public interface StorageView<T> {
	boolean isResourceBlank();

	T getResource();

	long getAmount();

	long getCapacity();
}
