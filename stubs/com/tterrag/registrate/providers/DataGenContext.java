// Stand-in for Registrate's DataGenContext: the entry, name and id a data generator callback works on.
package com.tterrag.registrate.providers;

import com.tterrag.registrate.util.nullness.NonNullSupplier;
import net.minecraft.resources.ResourceLocation;

public class DataGenContext<R, E extends R> {
	private final NonNullSupplier<E> entry;
	private final ResourceLocation id;

	public DataGenContext(NonNullSupplier<E> entry, ResourceLocation id) {
		this.entry = entry;
		this.id = id;
	}

	public E getEntry() {
		return entry.get();
	}

	public String getName() {
		return id.m_135815_();
	}

	public ResourceLocation getId() {
		return id;
	}
}
