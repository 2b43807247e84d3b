// Stand-in for Minecraft's LightTexture: packed block/sky light values.
package net.minecraft.client.renderer;

public class LightTexture {
	public static final int f_173040_ = pack(15, 15);

	public static int pack(int block, int sky) { return block << 4 | sky << 20; }
}
