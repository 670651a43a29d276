// Stand-in for the cocos2d engine (draws nothing): caches textures by asset path.
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

/**
 * Unlike the engine's cache, loading here reads only each PNG's header and creates no GL texture.
 */
public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final Map<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D tex = textures.get(path);
		if (tex == null) {
			tex = new CCTexture2D(CCDirector.sharedDirector().getActivity().getAssets(), path);
			textures.put(path, tex);
		}
		return tex;
	}

	public void removeAllTextures() {
		textures.clear();
	}
}
