// Stand-in for Registrate's RegistryEntry: a handle to an object that the registrate registers later.
package com.tterrag.registrate.util.entry;

import com.tterrag.registrate.util.nullness.NonNullSupplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryEntry<T> implements NonNullSupplier<T> {
	private final ResourceLocation id;
	private T value;

	public RegistryEntry(ResourceLocation id) {
		this.id = id;
	}

	public void bind(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		if (value == null) throw new IllegalStateException("Registry entry " + id + " is not registered yet");
		return value;
	}

	public ResourceLocation getId() {
		return id;
	}
}
