// Stand-in for the cocos2d engine (draws nothing): a texture knows its asset path and its pixel
// size, read from the PNG header. A missing or unreadable asset fails, as on the engine.
package org.cocos2d.opengl;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CCTexture2D {
	private final String path;
	private final int width, height;

	public CCTexture2D(AssetManager assets, String path) {
		this.path = path;
		try (InputStream in = assets.open(path)) {
			DataInputStream data = new DataInputStream(in);
			byte[] signature = new byte[12];
			data.readFully(signature);
			byte[] chunk = new byte[4];
			data.readFully(chunk);
			if (signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G' || !"IHDR".equals(new String(chunk, "US-ASCII")))
				throw new IllegalArgumentException("not a PNG image: " + path);
			width = data.readInt();
			height = data.readInt();
		} catch (IOException e) {
			throw new RuntimeException("cannot load texture " + path, e);
		}
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
