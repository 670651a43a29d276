// Stand-in for the cocos2d engine (draws nothing): a sprite keeps its texture, the part of it
// shown, its opacity and colour. Centred on its position.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private CGRect textureRect;
	private int opacity = 255;
	private ccColor3B color = ccColor3B.ccWHITE;

	protected CCSprite(CCTexture2D texture, CGRect rect) {
		this.texture = texture;
		setTextureRect(rect);
	}

	/** Fails, as the engine does, when the asset is missing. */
	public static CCSprite sprite(String path) {
		CCTexture2D tex = CCTextureCache.sharedTextureCache().addImage(path);
		return new CCSprite(tex, CGRect.make(0, 0, tex.getWidth(), tex.getHeight()));
	}

	public static CCSprite sprite(CCTexture2D texture, CGRect rect) {
		return new CCSprite(texture, rect);
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public CGRect getTextureRect() {
		return CGRect.make(textureRect.origin.x, textureRect.origin.y, textureRect.size.width, textureRect.size.height);
	}

	public void setTextureRect(CGRect rect) {
		textureRect = CGRect.make(rect.origin.x, rect.origin.y, rect.size.width, rect.size.height);
		setContentSize(rect.size);
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
