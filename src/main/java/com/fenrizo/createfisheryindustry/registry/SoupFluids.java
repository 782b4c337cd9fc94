/*
 * Registers three thick soup fluids through the mod's Registrate instance, each built by one
 * shared helper that differs only in id, display name and tint color. The static field
 * initializers run that helper when the class is first loaded, and register() only logs, so
 * calling it during mod setup is what forces the class to load and the fluids to be registered.
 */
package com.fenrizo.createfisheryindustry.registry;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.fenrizo.createfisheryindustry.fluid.SoupLiquidBlock;
import com.fenrizo.createfisheryindustry.fluid.ThickSoupFluidType;
import com.tterrag.registrate.util.entry.FluidEntry;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public class SoupFluids {

    /**
     * Each color is passed to ThickSoupFluidType.create as the tint for that soup.
     */
    public static final FluidEntry<BaseFlowingFluid.Flowing> LOBSTER_SOUP = createSoup(
            "lobster_soup", "Lobster Soup", 0xFFCC4D33);
    public static final FluidEntry<BaseFlowingFluid.Flowing> MUSSEL_SOUP = createSoup(
            "mussel_soup", "Mussel Soup", 0xFFB89C7A);
    public static final FluidEntry<BaseFlowingFluid.Flowing> SEAFOOD_CHOWDER = createSoup(
            "seafood_chowder", "Seafood Chowder", 0xFFF5E6CC);

    /**
     * levelDecreasePerBlock(2) makes the flow lose two levels per block, so it spreads about half
     * as far as a decrease of one would allow. The block model has only a particle texture, built
     * from the id, so "mussel_soup" uses fluid/mussel_soup_still. The bucket stacks to one and
     * leaves an empty bucket behind when it is used in a recipe.
     */
    private static FluidEntry<BaseFlowingFluid.Flowing> createSoup(String name, String langName, int color) {
        return CreateFisheryMod.REGISTRATE.fluid(name, ThickSoupFluidType.create(color))
                .lang(langName)
                .properties(p -> p.density(1600).viscosity(3000)
                        .canSwim(true).canDrown(true)
                        .supportsBoating(true)
                        .fallDistanceModifier(0F)
                        .canExtinguish(true)
                        .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
                        .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY))
                .fluidProperties(p -> p.levelDecreasePerBlock(2)
                        .tickRate(30)
                        .slopeFindDistance(1)
                        .explosionResistance(100f))
                .source(BaseFlowingFluid.Source::new)
                .block(SoupLiquidBlock::new)
                .blockstate((ctx, prov) -> prov.simpleBlock(ctx.getEntry(),
                        prov.models().getBuilder(ctx.getName())
                                .texture("particle", CreateFisheryMod.asResource("fluid/" + name + "_still"))))
                .build()
                .bucket()
                    .properties(p -> p.stacksTo(1)
                            .craftRemainder(Items.BUCKET))
                    .lang(langName + " Bucket")
                    .build()
                .register();
    }

    /**
     * The body only logs, but calling this method makes the JVM run the static initializers above.
     */
    public static void register() {
        CreateFisheryMod.LOGGER.info("Registered thick soup fluids");
    }
}
