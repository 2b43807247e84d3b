// Stand-in for Minecraft's block state Property: a named, finite set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
	private final Class<T> clazz;
	private final String name;

	protected Property(String name, Class<T> clazz) {
		this.name = name;
		this.clazz = clazz;
	}

	public String getName() {
		return name;
	}

	public Class<T> getValueClass() {
		return clazz;
	}

	public abstract Collection<T> getPossibleValues();

	public abstract String getName(T value);

	// getName for a value taken from a state's value map.
	@SuppressWarnings("unchecked")
	public String valueName(Comparable<?> value) {
		return getName((T) value);
	}

	public abstract Optional<T> getValue(String name);

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name=" + name + ", values=" + getPossibleValues() + "}";
	}
}
