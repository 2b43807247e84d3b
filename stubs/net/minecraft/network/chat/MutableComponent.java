// Stand-in for Minecraft's MutableComponent: a literal or translatable text; translations read as their key (no language is loaded).
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;
	private final boolean translatable;

	MutableComponent(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	@Override
	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return (translatable ? "translation{key='" : "literal{text='") + text + "'}";
	}
}
