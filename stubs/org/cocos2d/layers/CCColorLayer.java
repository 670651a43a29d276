// Stand-in for the cocos2d engine's colour layer (draws nothing): a layer that keeps its colour.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	private final ccColor4B color;

	protected CCColorLayer(ccColor4B color) {
		this.color = color;
	}

	public ccColor4B getColor() {
		return color;
	}
}
