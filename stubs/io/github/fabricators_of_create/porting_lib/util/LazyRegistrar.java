// Stand-in for Porting Lib's LazyRegistrar: queues a mod's entries for one registry and registers them on register().
package io.github.fabricators_of_create.porting_lib.util;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class LazyRegistrar<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String modid;
	private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private LazyRegistrar(ResourceKey<? extends Registry<T>> registryKey, String modid) {
		this.registryKey = registryKey;
		this.modid = modid;
	}

	public static <T> LazyRegistrar<T> create(ResourceKey<? extends Registry<T>> registryKey, String modid) {
		return new LazyRegistrar<>(registryKey, modid);
	}

	// The returned supplier reads the registered value (after register()).
	@SuppressWarnings("unchecked")
	public <I extends T> Supplier<I> register(String id, Supplier<? extends I> supplier) {
		ResourceLocation rl = new ResourceLocation(modid, id);
		entries.put(rl, supplier);
		// A plain supplier takes the place of the library's RegistryObject; read before register()
		// runs, it gives whatever the registry holds for the id.
		return () -> (I) registry().get(rl);
	}

	public void register() {
		Registry<T> registry = registry();
		entries.forEach((id, supplier) -> Registry.register(registry, id, supplier.get()));
	}

	@SuppressWarnings("unchecked")
	private Registry<T> registry() {
		return (Registry<T>) BuiltInRegistries.REGISTRY.get(registryKey.location());
	}
}
