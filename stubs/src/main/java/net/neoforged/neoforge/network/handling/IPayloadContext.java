// Stand-in for NeoForge's payload context.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
	void enqueueWork(Runnable task);
}
