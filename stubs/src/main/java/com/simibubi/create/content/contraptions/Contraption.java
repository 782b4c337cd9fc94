// Stand-in for Create's contraption.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.contraption.storage.item.*;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.tuple.MutablePair;

public class Contraption {
	public BlockPos anchor;
	private final Map<BlockPos, StructureBlockInfo> blocks = new LinkedHashMap<>();
	private final List<MutablePair<StructureBlockInfo, MovementContext>> actors = new ArrayList<>();
	private final MountedStorageManager storage = new MountedStorageManager();

	/**
	 * Here every non-air, non-liquid block reachable through any face is taken, with no size
	 * limit; Create's assembly follows its block movement checks, such as glue and chassis
	 * attachment, and stops at a configured block limit.
	 */
	public boolean assemble(Level level, BlockPos controller, Direction facing) {
		anchor = controller.relative(facing);
		Set<BlockPos> visited = new HashSet<>(Set.of(controller));
		ArrayDeque<BlockPos> frontier = new ArrayDeque<>(List.of(anchor));
		while (!frontier.isEmpty()) {
			BlockPos pos = frontier.poll(), local = pos.subtract(anchor);
			BlockEntity be = level.getBlockEntity(pos);
			if (!visited.add(pos) || level.getBlockState(pos).isAir() || level.getBlockState(pos).liquid())
				continue;
			StructureBlockInfo info = new StructureBlockInfo(local, level.getBlockState(pos), be == null ? null : be.saveWithoutMetadata(level.registryAccess()));
			blocks.put(local, info);
			var type = MountedItemStorageType.BY_BLOCK.get(info.state().getBlock());
			MountedItemStorage mounted = type == null ? null : type.get().mount(level, info.state(), pos, be);
			if (mounted != null)
				storage.getAllItemStorages().put(local, mounted);
			if (MovementBehaviour.REGISTRY.containsKey(info.state().getBlock()))
				actors.add(MutablePair.of(info, new MovementContext(level, local, this)));
			for (Direction direction : Direction.values())
				frontier.add(pos.relative(direction));
		}
		// Block entities go first so that nothing drops; waterlogged blocks leave their water.
		blocks.forEach((local, info) -> {
			level.removeBlockEntity(local.offset(anchor));
			level.setBlock(local.offset(anchor), (info.state().getFluidState().isEmpty() ? Blocks.AIR : Blocks.WATER).defaultBlockState(), 3);
		});
		return !blocks.isEmpty();
	}

	public void addBlocksToWorld(Level level, AbstractContraptionEntity entity) {
		for (StructureBlockInfo info : blocks.values()) {
			BlockPos pos = BlockPos.containing(entity.toGlobalVector(Vec3.atCenterOf(info.pos()), 1));
			level.setBlock(pos, info.state(), 3);
			BlockEntity be = level.getBlockEntity(pos);
			if (be != null && info.nbt() != null)
				be.loadWithComponents(info.nbt(), level.registryAccess());
			if (storage.getAllItemStorages().containsKey(info.pos()))
				storage.getAllItemStorages().get(info.pos()).unmount(level, info.state(), pos, be);
		}
	}

	public Map<BlockPos, StructureBlockInfo> getBlocks() { return blocks; }
	public MountedStorageManager getStorage() { return storage; }
	public List<MutablePair<StructureBlockInfo, MovementContext>> getActors() { return actors; }
}
