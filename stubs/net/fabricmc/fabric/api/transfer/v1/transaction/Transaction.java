// Stand-in for Fabric Transfer API's Transaction: one open transaction at a time whose participants roll back on abort.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.*;

public final class Transaction implements TransactionContext, AutoCloseable {
	/**
	 * One slot for the whole process, where Fabric keeps the open transaction per thread.
	 */
	private static Transaction open;
	private final List<CloseCallback> closeCallbacks = new ArrayList<>();
	private boolean closed;

	private Transaction() {
	}

	public static Transaction openOuter() {
		if (open != null) {
			throw new IllegalStateException("A transaction is already open.");
		}
		return open = new Transaction();
	}

	public static boolean isOpen() {
		return open != null;
	}

	@Override
	public void addCloseCallback(CloseCallback closeCallback) {
		closeCallbacks.add(closeCallback);
	}

	public void commit() {
		end(Result.COMMITTED);
	}

	@Override
	public void close() {
		if (!closed) {
			end(Result.ABORTED);
		}
	}

	private void end(Result result) {
		if (closed) {
			throw new IllegalStateException("Transaction is closed.");
		}
		closed = true;
		open = null;
		for (int i = closeCallbacks.size() - 1; i >= 0; i--) {
			closeCallbacks.get(i).onClose(this, result);
		}
	}
}
