/*
 * Returns the appender for a tag from a Registrate tags provider, so data generation can add
 * entries to that tag.
 */
package com.telsatix.moderntrainparts.data.fabric;

import com.tterrag.registrate.providers.RegistrateTagsProvider;

import net.minecraft.class_2474;
import net.minecraft.class_6862;

public class MTPTagGenImpl {
    public static <T> class_2474.class_5124<T> tagAppender(RegistrateTagsProvider<T> prov, class_6862<T> tag) {
        return prov.addTag(tag);
    }
}
