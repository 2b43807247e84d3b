// Stand-in for Fabric Transfer API's Storage: inserts and extracts resources inside transactions; iterates its views.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public interface Storage<T> extends Iterable<StorageView<T>> {
	// Returns how much of maxAmount was inserted.
	long insert(T resource, long maxAmount, TransactionContext transaction);

	// Returns how much of maxAmount was extracted.
	long extract(T resource, long maxAmount, TransactionContext transaction);
}
