package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.init.fabric.MTPCreativeModeTabsInitImpl;
import com.telsatix.moderntrainparts.init.fabric.MTPCreativeModeTabsInitRegistrateDisplayItemsGeneratorImpl;
import com.tterrag.registrate.util.entry.RegistryEntry;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/**
 * Creative tabs of the mod. The platform side builds and registers them; this side names them and
 * fills them from the registrate.
 */
public class MTPCreativeModeTabsInit {
    public record TabInfo(ResourceKey<CreativeModeTab> key, CreativeModeTab tab) {}

    /**
     * Keys are looked up on use, since the platform tab builds its generator while it registers.
     */
    public enum Tabs {
        MAIN(MTPCreativeModeTabsInit::getBaseTabKey);

        private final Supplier<ResourceKey<CreativeModeTab>> keySupplier;

        Tabs(Supplier<ResourceKey<CreativeModeTab>> keySupplier) {
            this.keySupplier = keySupplier;
        }

        public ResourceKey<CreativeModeTab> getKey() {
            return keySupplier.get();
        }
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ResourceKey<CreativeModeTab> getBaseTabKey() {
        return MTPCreativeModeTabsInitImpl.getBaseTabKey();
    }

    /**
     * Lists the registrate's items that were assigned to this tab, in registration order.
     */
    public static class RegistrateDisplayItemsGenerator implements CreativeModeTab.DisplayItemsGenerator {
        private final Tabs tabFilter;

        public RegistrateDisplayItemsGenerator(Tabs tabFilter) {
            this.tabFilter = tabFilter;
        }

        @ExpectPlatform
        @ExpectPlatform.Transformed
        public static boolean isInCreativeTab(RegistryEntry<?> entry, ResourceKey<CreativeModeTab> tab) {
            return MTPCreativeModeTabsInitRegistrateDisplayItemsGeneratorImpl.isInCreativeTab(entry, tab);
        }

        @Override
        public void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output) {
            ResourceKey<CreativeModeTab> tab = tabFilter.getKey();
            for (RegistryEntry<Item> entry : Moderntrainparts.registrate().getAll(Registries.f_256913_))
                if (isInCreativeTab(entry, tab))
                    output.accept(entry.get());
        }
    }
}
