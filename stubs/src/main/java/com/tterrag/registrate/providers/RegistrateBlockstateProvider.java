// Stand-in for Registrate's blockstate provider; data generation does not run here.
package com.tterrag.registrate.providers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class RegistrateBlockstateProvider {
	public Model models() { return new Model(); }
	public void simpleBlock(Block block, Model model) {}

	public static class Model {
		public Model getBuilder(String path) { return this; }
		public Model texture(String key, ResourceLocation texture) { return this; }
	}
}
