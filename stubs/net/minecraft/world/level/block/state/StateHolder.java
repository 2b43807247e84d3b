// Stand-in for Minecraft's StateHolder: one combination of property values; setValue returns the shared state object.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O owner;
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, ?> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = Collections.unmodifiableMap(values);
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	public Map<Property<?>, Comparable<?>> getValues() {
		return values;
	}

	public boolean hasProperty(Property<?> p) {
		return values.containsKey(p);
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
		return p.getValueClass().cast(v);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V value) {
		if (!values.containsKey(p))
			throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
		if (values.get(p).equals(value))
			return (S) this;
		Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
		m.put(p, value);
		S s = (S) definition.lookup(m);
		if (s == null)
			throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner + ", it is not an allowed value");
		return s;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(String.valueOf(owner));
		if (!values.isEmpty()) {
			b.append('[');
			values.forEach((p, v) -> b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append(p.getName()).append('=').append(p.valueName(v)));
			b.append(']');
		}
		return b.toString();
	}
}
