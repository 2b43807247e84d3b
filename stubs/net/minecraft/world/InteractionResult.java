// Stand-in for Minecraft's InteractionResult: the outcome of a use action.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL;

	public boolean consumesAction() {
		return this == SUCCESS || this == CONSUME;
	}

	public static InteractionResult m_19078_(boolean clientSide) {
		return clientSide ? SUCCESS : CONSUME;
	}
}
