// Stand-in for Fabric Transfer API's Transaction: nested transactions whose participants roll back on abort.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.*;

public final class Transaction implements TransactionContext, AutoCloseable {
	private static Transaction innermost;
	private final Transaction parent;
	private final int depth;
	private final List<CloseCallback> closeCallbacks = new ArrayList<>();
	private boolean closed;

	private Transaction(Transaction parent) {
		this.parent = parent;
		this.depth = parent == null ? 0 : parent.depth + 1;
	}

	public static Transaction openOuter() {
		if (innermost != null) {
			throw new IllegalStateException("A transaction is already open.");
		}
		return innermost = new Transaction(null);
	}

	public static boolean isOpen() {
		return innermost != null;
	}

	@Override
	public Transaction openNested() {
		checkInnermost();
		return innermost = new Transaction(this);
	}

	@Override
	public int nestingDepth() {
		return depth;
	}

	@Override
	public Transaction getOpenTransaction(int nestingDepth) {
		Transaction t = this;
		while (t != null && t.depth > nestingDepth) {
			t = t.parent;
		}
		if (t == null || t.depth != nestingDepth || t.closed) {
			throw new IllegalStateException("No open transaction at depth " + nestingDepth);
		}
		return t;
	}

	@Override
	public void addCloseCallback(CloseCallback closeCallback) {
		if (closed) {
			throw new IllegalStateException("Transaction is closed.");
		}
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

	private void checkInnermost() {
		if (closed || innermost != this) {
			throw new IllegalStateException("Not the innermost open transaction.");
		}
	}

	private void end(Result result) {
		checkInnermost();
		closed = true;
		innermost = parent;
		for (int i = closeCallbacks.size() - 1; i >= 0; i--) {
			closeCallbacks.get(i).onClose(this, result);
		}
	}
}
