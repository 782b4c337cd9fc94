// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType BUBBLE = new SimpleParticleType("bubble");
	public static final SimpleParticleType BUBBLE_POP = new SimpleParticleType("bubble_pop");
	public static final SimpleParticleType LAVA = new SimpleParticleType("lava");
	public static final SimpleParticleType FLAME = new SimpleParticleType("flame");
	public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
	public static final SimpleParticleType POOF = new SimpleParticleType("poof");
}
