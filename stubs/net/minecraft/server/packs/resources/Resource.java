// Stand-in for Minecraft's Resource: one file of a pack.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

/**
 * Keeps only a file path, unlike Minecraft's Resource, which also names its source pack.
 */
public class Resource {
	private final Path file;

	public Resource(Path file) {
		this.file = file;
	}

	public InputStream open() throws IOException {
		return Files.newInputStream(file);
	}

	public BufferedReader openAsReader() throws IOException {
		return new BufferedReader(new InputStreamReader(open(), StandardCharsets.UTF_8));
	}
}
