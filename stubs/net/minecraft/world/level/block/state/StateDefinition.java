// Stand-in for Minecraft's StateDefinition: every state of an owner, built once; lookups return the canonical objects.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final O owner;
	private final Map<String, Property<?>> properties;
	private final List<S> states = new ArrayList<>();
	private final Map<Map<Property<?>, Comparable<?>>, S> lookup = new HashMap<>();

	private StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
		this.owner = owner;
		this.properties = properties;
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (Property<?> p : properties.values()) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> c : combos)
				for (Comparable<?> v : p.getPossibleValues()) {
					Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
					m.put(p, v);
					next.add(m);
				}
			combos = next;
		}
		for (Map<Property<?>, Comparable<?>> c : combos) {
			S s = factory.create(owner, c);
			s.definition = this;
			states.add(s);
			lookup.put(c, s);
		}
	}

	S lookup(Map<Property<?>, Comparable<?>> values) {
		return lookup.get(values);
	}

	public S m_61090_() {
		return states.get(0);
	}

	/**
	 * Returns the definition's own mutable list, unlike Minecraft, whose list of states is
	 * immutable.
	 */
	public List<S> getPossibleStates() {
		return states;
	}

	public Property<?> getProperty(String name) {
		return properties.get(name);
	}

	public interface Factory<O, S> {
		S create(O owner, Map<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final Map<String, Property<?>> properties = new TreeMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/**
		 * Checks only the value count and duplicate names; Minecraft also rejects property names
		 * outside lowercase letters, digits and underscore.
		 */
		public Builder<O, S> m_61104_(Property<?>... ps) {
			for (Property<?> p : ps) {
				if (p.getPossibleValues().size() <= 1)
					throw new IllegalArgumentException(owner + " attempted use property " + p.getName() + " with <= 1 possible values");
				if (properties.containsKey(p.getName()))
					throw new IllegalArgumentException(owner + " has duplicate property: " + p.getName());
				properties.put(p.getName(), p);
			}
			return this;
		}

		public StateDefinition<O, S> create(Factory<O, S> factory) {
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
