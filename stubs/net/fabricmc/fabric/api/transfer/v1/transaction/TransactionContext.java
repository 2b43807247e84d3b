// Stand-in for Fabric Transfer API's TransactionContext: the open transaction a storage operation takes part in.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
	// Called when this transaction closes, last registered first.
	void addCloseCallback(CloseCallback closeCallback);

	@FunctionalInterface
	interface CloseCallback {
		void onClose(TransactionContext transaction, Result result);
	}

	enum Result {
		ABORTED, COMMITTED;

		public boolean wasAborted() {
			return this == ABORTED;
		}
	}
}
