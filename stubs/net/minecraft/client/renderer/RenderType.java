// Stand-in for Minecraft's RenderType: a named render pass (one shared instance per name).
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private static final Map<String, RenderType> TYPES = new HashMap<>();
	public final String name;

	private RenderType(String name) { this.name = name; }

	private static synchronized RenderType of(String name) { return TYPES.computeIfAbsent(name, RenderType::new); }

	public static RenderType m_110504_() { return of("lines"); }

	public static RenderType entityCutout(ResourceLocation texture) { return of("entity_cutout:" + texture); }

	@Override
	public String toString() { return name; }
}
