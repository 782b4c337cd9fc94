// Stand-in for Minecraft's interaction results.
package net.minecraft.world;

/**
 * Lacks Minecraft's CONSUME_PARTIAL value.
 */
public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL;
	public static InteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
	public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
}
