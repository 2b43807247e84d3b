package com.telsatix.moderntrainparts.data;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.data.fabric.MTPTagGenImpl;
import com.telsatix.moderntrainparts.init.MTPTagsInit;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateTagsProvider;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Tag data generation: every tag of MTPTagsInit is written, even one that no block joins.
 */
public class MTPTagGen {
    public static void addGenerators() {
        Moderntrainparts.registrate().addDataGenerator(ProviderType.BLOCK_TAGS, MTPTagGen::genBlockTags);
    }

    private static void genBlockTags(RegistrateTagsProvider<Block> prov) {
        // The blocks add themselves through .tag(...); opening the appender makes the tag exist.
        for (MTPTagsInit.AllBlockTags tag : MTPTagsInit.AllBlockTags.values())
            tagAppender(prov, tag.tag);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <T> TagsProvider.TagAppender<T> tagAppender(RegistrateTagsProvider<T> prov, TagKey<T> tag) {
        return MTPTagGenImpl.tagAppender(prov, tag);
    }
}
