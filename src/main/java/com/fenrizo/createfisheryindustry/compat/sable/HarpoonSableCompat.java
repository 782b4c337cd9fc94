/*
 * Bridges the harpoon gun to the optional Sable physics mod purely through reflection, so no Sable
 * class is linked directly. initialize runs only when Sable is loaded; it fetches Sable's
 * companion singleton and subscribes onPhysicsTick to its pre-physics tick event. Every lookup
 * afterwards reads the static enabled flag and the companion. Public helpers map a stored local
 * anchor to world space through the pose of the sublevel that contains it. On each physics tick,
 * each player's held pulling gun pushes an impulse toward the player's eyes onto that sublevel,
 * and any reflective failure calls disable.
 */
package com.fenrizo.createfisheryindustry.compat.sable;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.fenrizo.createfisheryindustry.config.CreateFisheryCommonConfig;
import com.fenrizo.createfisheryindustry.registry.CreateFisheryItems;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Optional reflective bridge for Sable.  It keeps Sable API classes behind the
 * {@link ModList} guard, logs the first failure once, then disables itself.
 */
public final class HarpoonSableCompat {

	private static final String SABLE_EVENT =
			"dev.ryanhcode.sable.neoforge.event.ForgeSablePrePhysicsTickEvent";
	private static final String SABLE_COMPANION = "dev.ryanhcode.sable.companion.SableCompanion";
	private static final String SERVER_SUBLEVEL = "dev.ryanhcode.sable.sublevel.ServerSubLevel";
	private static final String FORCE_GROUPS = "dev.ryanhcode.sable.api.physics.force.ForceGroups";
	private static final String VECTOR_3D = "org.joml.Vector3d";

	/**
	 * Set true only at the end of a successful initialize; after disable clears it, every lookup
	 * and tick returns early.
	 */
	private static boolean enabled;
	private static boolean warned;
	private static Object companion;

	private HarpoonSableCompat() {
	}

	public static void initialize() {
		if (!ModList.get().isLoaded("sable"))
			return;
		try {
			Class<?> companionClass = Class.forName(SABLE_COMPANION);
			// INSTANCE is read as a static field, hence the null receiver.
			companion = companionClass.getField("INSTANCE").get(null);
			@SuppressWarnings("unchecked")
			Class<? extends Event> eventClass =
					(Class<? extends Event>) Class.forName(SABLE_EVENT);
			// The event class is known only at run time, so the listener accepts a plain Object
			// and reads it reflectively.
			NeoForge.EVENT_BUS.addListener(eventClass, HarpoonSableCompat::onPhysicsTick);
			enabled = true;
			CreateFisheryMod.LOGGER.info("Enabled optional Sable pneumatic harpoon compatibility");
		} catch (ReflectiveOperationException | LinkageError exception) {
			disable("Could not initialize Sable pneumatic harpoon compatibility", exception);
		}
	}

	public static boolean isSubLevelBlock(Level level, BlockPos position) {
		return getContaining(level, position) != null;
	}

	@Nullable
	public static Vec3 mapAnchor(Level level, ItemStack stack) {
		HarpoonCompatData.BlockAnchor anchor = HarpoonCompatData.read(stack);
		// A partialTick of -1 makes map use the logical pose rather than the render pose.
		return anchor == null ? null : map(level, anchor.blockPos(), anchor.localPosition(), -1);
	}

	@Nullable
	public static Vec3 mapAnchor(Level level, CompoundTag tag, float partialTick) {
		HarpoonCompatData.BlockAnchor anchor = HarpoonCompatData.read(tag);
		return anchor == null ? null
				: map(level, anchor.blockPos(), anchor.localPosition(), partialTick);
	}

	public static boolean pullsSubLevel(ItemStack stack) {
		HarpoonCompatData.BlockAnchor anchor = HarpoonCompatData.read(stack);
		return anchor != null && anchor.pullsSubLevel();
	}

	@Nullable
	private static Vec3 map(Level level, BlockPos position, Vec3 local, float partialTick) {
		Object subLevel = getContaining(level, position);
		if (subLevel == null)
			return null;
		try {
			// Only a non-negative partialTick on the client picks the interpolated render pose;
			// server calls and negative ticks use the logical pose.
			Object pose = partialTick >= 0 && level.isClientSide
					? invoke(subLevel, "renderPose", partialTick)
					: invoke(subLevel, "logicalPose");
			return (Vec3) invoke(pose, "transformPosition", local);
		} catch (ReflectiveOperationException | LinkageError exception) {
			disable("Sable anchor coordinate mapping failed", exception);
			return null;
		}
	}

	@Nullable
	private static Object getContaining(Level level, BlockPos position) {
		// Returns null without reflection whenever integration is off, so callers treat the block
		// as outside any sublevel.
		if (!enabled || companion == null)
			return null;
		try {
			return invoke(companion, "getContaining", level, position);
		} catch (ReflectiveOperationException | LinkageError exception) {
			disable("Sable sublevel lookup failed", exception);
			return null;
		}
	}

	private static void onPhysicsTick(Object event) {
		if (!enabled)
			return;
		try {
			Object physicsSystem = invoke(event, "getPhysicsSystem");
			double timeStep = ((Number) invoke(event, "getTimeStep")).doubleValue();
			ServerLevel level = (ServerLevel) invoke(physicsSystem, "getLevel");
			for (ServerPlayer player : level.players()) {
				applyForStack(physicsSystem, level, player, player.getMainHandItem(), timeStep);
				ItemStack offHand = player.getOffhandItem();
				// The same stack object in both hands is pulled only once per tick.
				if (offHand != player.getMainHandItem())
					applyForStack(physicsSystem, level, player, offHand, timeStep);
			}
		} catch (ReflectiveOperationException | LinkageError exception) {
			disable("Sable harpoon physics integration failed", exception);
		}
	}

	private static void applyForStack(
			Object physicsSystem,
			ServerLevel level,
			ServerPlayer player,
			ItemStack stack,
			double timeStep
	) throws ReflectiveOperationException {
		if (stack.getItem() != CreateFisheryItems.PNEUMATIC_HARPOON_GUN.get())
			return;
		HarpoonCompatData.BlockAnchor anchor = HarpoonCompatData.read(stack);
		// Anchors in unloaded chunks, or whose block has become air, exert no pull.
		if (anchor == null || !anchor.pullsSubLevel() || !level.hasChunkAt(anchor.blockPos())
				|| level.getBlockState(anchor.blockPos()).isAir())
			return;
		Object subLevel = getContaining(level, anchor.blockPos());
		// Only server sublevels receive forces.
		if (subLevel == null || !Class.forName(SERVER_SUBLEVEL).isInstance(subLevel))
			return;
		Object handle = invoke(physicsSystem, "getPhysicsHandle", subLevel);
		if (handle == null || !(Boolean) invoke(handle, "isValid"))
			return;

		Vec3 anchorWorld = map(level, anchor.blockPos(), anchor.localPosition(), -1);
		if (anchorWorld == null)
			return;
		Vec3 impulseWorld = computeImpulse(anchorWorld, player.getEyePosition(),
				CreateFisheryCommonConfig.getSableHarpoonPullForce(), timeStep);
		// Identity comparison works because computeImpulse returns the Vec3.ZERO constant itself
		// for every rejected input.
		if (impulseWorld == Vec3.ZERO)
			return;

		Object pose = invoke(subLevel, "logicalPose");
		// Only the direction is taken from the inverse transform and then rescaled to the world
		// length, so any scaling in that transform cannot change the impulse size.
		Vec3 localDirection = ((Vec3) invoke(pose, "transformNormalInverse", impulseWorld))
				.normalize();
		Vec3 localImpulse = localDirection.scale(impulseWorld.length());
		Class<?> vectorClass = Class.forName(VECTOR_3D);
		// Sable's force call takes JOML Vector3d values in sublevel-local space, with the anchor's
		// local position as the point of application.
		Object localPointVector = vectorClass
				.getConstructor(double.class, double.class, double.class)
				.newInstance(anchor.localPosition().x, anchor.localPosition().y,
						anchor.localPosition().z);
		Object localImpulseVector = vectorClass
				.getConstructor(double.class, double.class, double.class)
				.newInstance(localImpulse.x, localImpulse.y, localImpulse.z);
		Field propulsionField = Class.forName(FORCE_GROUPS).getField("PROPULSION");
		Object propulsion = invoke(propulsionField.get(null), "get");
		Object forceGroup = invoke(subLevel, "getOrCreateQueuedForceGroup", propulsion);
		invoke(forceGroup, "applyAndRecordPointForce", localPointVector, localImpulseVector);
	}

	/** Impulse of size force * timeStep pointing from the anchor toward the target. */
	public static Vec3 computeImpulse(Vec3 anchor, Vec3 target, double force, double timeStep) {
		// Worked example: anchor (0, 0, 0), target (3, 4, 0), force 20 and timeStep 0.05 give a
		// delta length of 5 and a magnitude of 1, so the result is (0.6, 0.8, 0).
		if (!finite(anchor) || !finite(target) || !Double.isFinite(force) || force <= 0
				|| !Double.isFinite(timeStep) || timeStep <= 0)
			return Vec3.ZERO;
		Vec3 delta = target.subtract(anchor);
		double lengthSquared = delta.lengthSqr();
		double magnitude = force * timeStep;
		// Points closer than 1e-6 blocks (1e-12 squared) give no usable direction, so they yield
		// zero.
		if (!Double.isFinite(lengthSquared) || lengthSquared <= 1e-12
				|| !Double.isFinite(magnitude))
			return Vec3.ZERO;
		return delta.scale(magnitude / Math.sqrt(lengthSquared));
	}

	private static boolean finite(Vec3 value) {
		return Double.isFinite(value.x) && Double.isFinite(value.y) && Double.isFinite(value.z);
	}

	private static Object invoke(Object target, String name, Object... arguments)
			throws ReflectiveOperationException {
		// Passing a Class as target searches its public methods and invokes with a null receiver,
		// which reaches static methods.
		Class<?> type = target instanceof Class<?> clazz ? clazz : target.getClass();
		// The first public method matching name, arity and argument types wins; the JDK does not
		// guarantee the order of getMethods, so overloads are not ranked.
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name)
					&& method.getParameterCount() == arguments.length
					&& compatible(method.getParameterTypes(), arguments))
				return method.invoke(target instanceof Class ? null : target, arguments);
		}
		throw new NoSuchMethodException(type.getName() + "#" + name + "/" + arguments.length);
	}

	private static boolean compatible(Class<?>[] parameters, Object[] arguments) {
		for (int index = 0; index < parameters.length; index++) {
			// A null argument is accepted for any parameter position.
			if (arguments[index] == null)
				continue;
			// Primitive parameters are compared through their wrapper, so a float partialTick,
			// autoboxed to Float, matches a float parameter.
			Class<?> parameter = parameters[index].isPrimitive() ? wrapper(parameters[index])
					: parameters[index];
			if (!parameter.isInstance(arguments[index]))
				return false;
		}
		return true;
	}

	private static Class<?> wrapper(Class<?> primitive) {
		if (primitive == boolean.class)
			return Boolean.class;
		if (primitive == byte.class)
			return Byte.class;
		if (primitive == short.class)
			return Short.class;
		if (primitive == int.class)
			return Integer.class;
		if (primitive == long.class)
			return Long.class;
		if (primitive == float.class)
			return Float.class;
		if (primitive == double.class)
			return Double.class;
		if (primitive == char.class)
			return Character.class;
		return primitive;
	}

	/**
	 * Disabling lasts for the rest of the session, and the warning with its stack trace is logged
	 * only for the first failure.
	 */
	private static void disable(String message, Throwable exception) {
		enabled = false;
		if (!warned) {
			warned = true;
			CreateFisheryMod.LOGGER.warn(
					"{}; compatibility has been disabled for this session", message, exception);
		}
	}
}
