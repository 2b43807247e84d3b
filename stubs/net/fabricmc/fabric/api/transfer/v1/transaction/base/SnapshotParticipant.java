// Stand-in for Fabric Transfer API's SnapshotParticipant: saves its state once per transaction and restores it on abort.
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public abstract class SnapshotParticipant<T> implements TransactionContext.CloseCallback {
	private T snapshot;

	protected abstract T createSnapshot();

	protected abstract void readSnapshot(T snapshot);

	// Called once after the transaction that changed this participant commits.
	protected void onFinalCommit() {
	}

	// Call before changing state inside a transaction.
	public void updateSnapshots(TransactionContext transaction) {
		if (snapshot == null) {
			snapshot = createSnapshot();
			transaction.addCloseCallback(this);
		}
	}

	@Override
	public void onClose(TransactionContext transaction, TransactionContext.Result result) {
		T saved = snapshot;
		snapshot = null;
		if (result.wasAborted()) {
			readSnapshot(saved);
		} else {
			onFinalCommit();
		}
	}
}
