// Stand-in for Fabric Transfer API's SnapshotParticipant: saves its state once per transaction level and restores it on abort.
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import java.util.*;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public abstract class SnapshotParticipant<T> implements TransactionContext.CloseCallback {
	private final List<T> snapshots = new ArrayList<>();

	protected abstract T createSnapshot();

	protected abstract void readSnapshot(T snapshot);

	// Called once after the outermost transaction that changed this participant commits.
	protected void onFinalCommit() {
	}

	// Call before changing state inside a transaction.
	public void updateSnapshots(TransactionContext transaction) {
		int depth = transaction.nestingDepth();
		while (snapshots.size() <= depth) {
			snapshots.add(null);
		}
		if (snapshots.get(depth) == null) {
			snapshots.set(depth, createSnapshot());
			transaction.addCloseCallback(this);
		}
	}

	@Override
	public void onClose(TransactionContext transaction, TransactionContext.Result result) {
		int depth = transaction.nestingDepth();
		T snapshot = snapshots.set(depth, null);
		if (result.wasAborted()) {
			readSnapshot(snapshot);
		} else if (depth > 0) {
			// The parent keeps the older snapshot if it already has one.
			if (snapshots.get(depth - 1) == null) {
				snapshots.set(depth - 1, snapshot);
				transaction.getOpenTransaction(depth - 1).addCloseCallback(this);
			}
		} else {
			onFinalCommit();
		}
	}
}
