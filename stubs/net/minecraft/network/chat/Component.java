// Stand-in for Minecraft's Component: chat text, either literal or a translation key.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, true);
	}

	static MutableComponent empty() {
		return new MutableComponent("", false);
	}
}
