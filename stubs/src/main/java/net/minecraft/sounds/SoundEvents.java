// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

/**
 * Plain records, not registered as Minecraft's sound events are.
 */
public final class SoundEvents {
	public static final SoundEvent FISHING_BOBBER_THROW = new SoundEvent("entity.fishing_bobber.throw");
	public static final SoundEvent LAVA_POP = new SoundEvent("block.lava.pop");
	public static final SoundEvent BUCKET_FILL_FISH = new SoundEvent("item.bucket.fill_fish");
	public static final SoundEvent BUCKET_FILL = new SoundEvent("item.bucket.fill");
	public static final SoundEvent BUCKET_EMPTY = new SoundEvent("item.bucket.empty");
	public static final SoundEvent GENERIC_EAT = new SoundEvent("entity.generic.eat");
}
