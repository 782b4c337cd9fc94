// Stand-in for Minecraft's filled bucket.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.*;

public class BucketItem extends Item {
	public final Fluid content;
	public BucketItem(Fluid content, Properties properties) { super(properties); this.content = content; }

	@Override
	public InteractionResult useOn(UseOnContext context) {
		var pos = context.getClickedPos().relative(context.getClickedFace());
		var fluid = (BaseFlowingFluid) content;
		if (!fluid.getFluidType().isVaporizedOnPlacement(context.getLevel(), pos, new FluidStack(fluid, 1000)))
			context.getLevel().setBlockAndUpdate(pos, fluid.createLegacyBlock());
		// Always swaps to an empty bucket, where Minecraft keeps the filled one for creative
		// players.
		context.getPlayer().setItemInHand(context.getHand(), new ItemStack(Items.BUCKET));
		return InteractionResult.SUCCESS;
	}
}
