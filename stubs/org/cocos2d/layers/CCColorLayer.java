// Stand-in for the cocos2d engine's colour layer: a layer that a renderer would fill with its
// colour; it draws nothing.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {

	protected CCColorLayer(ccColor4B color) {
	}
}
