// Stand-in for Porting Lib's ModelBuilder: collects a model's parent, textures and elements and writes them as JSON.
package io.github.fabricators_of_create.porting_lib.models.generators;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("unchecked")
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
	ResourceLocation parent;
	private final Map<String, String> textures = new LinkedHashMap<>();
	private final List<ElementBuilder> elements = new ArrayList<>();

	protected ModelBuilder(ResourceLocation location) {
		super(location);
	}

	/**
	 * Stores the texture without any check, where the library's builder throws if no known
	 * resource pack holds that texture.
	 */
	public T texture(String key, ResourceLocation texture) {
		textures.put(key, texture.toString());
		return (T) this;
	}

	public ElementBuilder element() {
		ElementBuilder e = new ElementBuilder();
		elements.add(e);
		return e;
	}

	public JsonObject toJson() {
		JsonObject o = new JsonObject();
		if (parent != null) o.addProperty("parent", parent.toString());
		if (!textures.isEmpty()) {
			JsonObject t = new JsonObject();
			textures.forEach(t::addProperty);
			o.add("textures", t);
		}
		if (!elements.isEmpty()) {
			JsonArray a = new JsonArray();
			for (ElementBuilder e : elements) a.add(e.toJson());
			o.add("elements", a);
		}
		return o;
	}

	static JsonArray nums(float... v) {
		JsonArray a = new JsonArray();
		for (float f : v) a.add(f == (int) f ? (Number) (int) f : (Number) f);
		return a;
	}

	static String name(Direction d) {
		return d.name().toLowerCase(Locale.ROOT);
	}

	public enum FaceRotation {
		/**
		 * Only two rotations exist here, while the library's FaceRotation also has the 90 and 270
		 * degree ones.
		 */
		ZERO(0), UPSIDE_DOWN(180);

		final int rotation;

		FaceRotation(int rotation) {
			this.rotation = rotation;
		}
	}

	public class ElementBuilder {
		private float[] from = {0, 0, 0}, to = {16, 16, 16};
		private final Map<Direction, FaceBuilder> faces = new EnumMap<>(Direction.class);

		public ElementBuilder from(float x, float y, float z) {
			from = new float[]{x, y, z};
			return this;
		}

		public ElementBuilder to(float x, float y, float z) {
			to = new float[]{x, y, z};
			return this;
		}

		public FaceBuilder face(Direction dir) {
			return faces.computeIfAbsent(dir, d -> new FaceBuilder());
		}

		public T end() {
			return (T) ModelBuilder.this;
		}

		JsonObject toJson() {
			JsonObject o = new JsonObject();
			o.add("from", nums(from));
			o.add("to", nums(to));
			JsonObject f = new JsonObject();
			faces.forEach((d, b) -> f.add(name(d), b.toJson()));
			o.add("faces", f);
			return o;
		}

		public class FaceBuilder {
			private String texture;
			private float[] uvs;
			private Direction cullface;
			private FaceRotation rotation = FaceRotation.ZERO;

			public FaceBuilder texture(String texture) {
				this.texture = texture;
				return this;
			}

			public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
				uvs = new float[]{u1, v1, u2, v2};
				return this;
			}

			public FaceBuilder cullface(Direction dir) {
				cullface = dir;
				return this;
			}

			public FaceBuilder rotation(FaceRotation rot) {
				rotation = rot;
				return this;
			}

			public ElementBuilder end() {
				return ElementBuilder.this;
			}

			JsonObject toJson() {
				JsonObject o = new JsonObject();
				if (uvs != null) o.add("uv", nums(uvs));
				if (rotation.rotation != 0) o.addProperty("rotation", rotation.rotation);
				o.addProperty("texture", texture);
				if (cullface != null) o.addProperty("cullface", name(cullface));
				return o;
			}
		}
	}
}
