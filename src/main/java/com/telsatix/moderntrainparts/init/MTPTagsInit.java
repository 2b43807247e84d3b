package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.Moderntrainparts;

import java.util.Locale;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * The mod's own tags, each named after its constant in lower case under the mod's namespace.
 */
public class MTPTagsInit {
    public enum AllBlockTags {
        // Blocks that carry the overhead line's current to a train.
        TRANSFERS_ELECTRICITY_TRAINS;

        public final TagKey<Block> tag;

        AllBlockTags() {
            tag = TagKey.m_203882_(Registries.f_256747_, Moderntrainparts.asResource(name().toLowerCase(Locale.ROOT)));
        }
    }
}
