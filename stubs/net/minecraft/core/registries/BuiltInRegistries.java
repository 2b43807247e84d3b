// Stand-in for Minecraft's BuiltInRegistries: the game's registries, plus REGISTRY listing them by key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("root")), null);
	public static final Registry<Block> f_256975_ = make(Registries.f_256747_, "air");
	public static final Registry<Item> f_257033_ = make(Registries.f_256913_, "air");
	public static final Registry<CreativeModeTab> f_279662_ = make(Registries.f_279569_, null);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = make(Registries.f_256890_, null);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);

	private static <T> Registry<T> make(ResourceKey<Registry<T>> key, String defaultId) {
		Registry<T> r = new Registry<>(key, defaultId == null ? null : new ResourceLocation(defaultId));
		Registry.register(REGISTRY, key.location(), r);
		return r;
	}
}
