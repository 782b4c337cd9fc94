// Stand-in for NeoForge's loader.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import mezz.jei.library.load.PluginLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.server.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static final List<ModContainer> MODS = new ArrayList<>();
	public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
	private static MinecraftServer server;

	public static synchronized MinecraftServer load() {
		if (server != null)
			return server;
		Bootstrap.bootStrap();
		List<Class<?>> classes = scanModFiles();
		for (Class<?> modClass : classes) {
			Mod mod = modClass.getAnnotation(Mod.class);
			if (mod == null)
				continue;
			ModContainer container = new ModContainer(mod.value(), BusBuilder.builder().build());
			ModList.get().add(container);
			MODS.add(container);
			for (Class<?> subscriber : classes) {
				EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
				if (annotation != null && annotation.modid().equals(mod.value())) {
					(annotation.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(subscriber);
					SUBSCRIBERS.add(subscriber);
				}
			}
			construct(modClass, container);
		}
		for (Registry<?> registry : List.copyOf(Registry.ALL))
			postToMods(new RegisterEvent(registry));
		postToMods(new RegisterCapabilitiesEvent());
		postToMods(new FMLCommonSetupEvent());
		postToMods(new RegisterPayloadHandlersEvent());
		server = new MinecraftServer();
		// The client's part: renderers, then JEI once a world with its recipes is joined.
		postToMods(new EntityRenderersEvent.RegisterRenderers());
		if (Minecraft.getInstance().level == null)
			Minecraft.getInstance().level = new ClientLevel(server.registryAccess());
		PluginLoader.load(classes);
		return server;
	}

	public static void postToMods(Event event) { MODS.forEach(container -> container.getEventBus().post(event)); }

	private static void construct(Class<?> modClass, ModContainer container) {
		try {
			Constructor<?> constructor = modClass.getConstructors()[0];
			Object[] arguments = new Object[constructor.getParameterCount()];
			for (int i = 0; i < arguments.length; i++) {
				Class<?> type = constructor.getParameterTypes()[i];
				// Any parameter that is neither an IEventBus nor a ModContainer gets Dist.CLIENT;
				// FML's loader fails on parameter types it does not support.
				arguments[i] = type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : Dist.CLIENT;
			}
			constructor.newInstance(arguments);
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("Failed to construct mod " + container.getModId(), exception);
		}
	}

	private static List<Class<?>> scanModFiles() {
		List<Class<?>> classes = new ArrayList<>();
		try {
			Enumeration<URL> manifests = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
			while (manifests.hasMoreElements()) {
				Path root = Paths.get(manifests.nextElement().toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
						String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
						classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
					}
				}
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		} catch (URISyntaxException | ClassNotFoundException exception) {
			throw new IllegalStateException(exception);
		}
		return classes;
	}
}
