// Stand-in for Minecraft's NbtUtils: BlockPos as {X,Y,Z} and BlockState as {Name, Properties}.
package net.minecraft.nbt;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class NbtUtils {
	public static CompoundTag m_129224_(BlockPos pos) {
		CompoundTag t = new CompoundTag();
		t.m_128405_("X", pos.m_123341_());
		t.m_128405_("Y", pos.m_123342_());
		t.m_128405_("Z", pos.m_123343_());
		return t;
	}

	public static BlockPos m_129239_(CompoundTag t) {
		return new BlockPos(t.m_128451_("X"), t.m_128451_("Y"), t.m_128451_("Z"));
	}

	public static CompoundTag m_129202_(BlockState state) {
		CompoundTag t = new CompoundTag();
		t.m_128359_("Name", BuiltInRegistries.f_256975_.getKey(state.m_60734_()).toString());
		if (!state.getValues().isEmpty()) {
			CompoundTag props = new CompoundTag();
			for (Map.Entry<Property<?>, Comparable<?>> e : state.getValues().entrySet())
				props.m_128359_(e.getKey().getName(), e.getKey().valueName(e.getValue()));
			t.m_128365_("Properties", props);
		}
		return t;
	}

	public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag t) {
		if (!t.contains("Name", Tag.TAG_STRING))
			return Blocks.f_50016_.m_49966_();
		// An unparsable name gives air here, while the game builds the id directly, so a bad name
		// throws.
		ResourceLocation id = ResourceLocation.tryParse(t.m_128461_("Name"));
		if (id == null)
			return Blocks.f_50016_.m_49966_();
		var holder = blocks.get(ResourceKey.m_135785_(Registries.f_256747_, id));
		if (holder.isEmpty())
			return Blocks.f_50016_.m_49966_();
		BlockState state = holder.get().value().m_49966_();
		CompoundTag props = t.m_128469_("Properties");
		for (String key : props.getAllKeys()) {
			Property<?> p = state.m_60734_().getStateDefinition().getProperty(key);
			// An unknown value leaves the state as it is, without the warning the game logs.
			if (p != null)
				state = with(state, p, props.m_128461_(key));
		}
		return state;
	}

	private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> p, String value) {
		return p.getValue(value).map(v -> state.m_61124_(p, v)).orElse(state);
	}
}
