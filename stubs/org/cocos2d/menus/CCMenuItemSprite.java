// Stand-in for the cocos2d engine's sprite menu item (draws nothing): it keeps its normal image
// and takes its size.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemSprite extends CCMenuItem {
	private final CCNode normalImage;

	protected CCMenuItemSprite(CCNode normal, CCNode selected, Object target, String selector) {
		super(target, selector);
		normalImage = normal;
		setContentSize(normal.getContentSize());
	}

	public static CCMenuItemSprite item(CCNode normal, CCNode selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	public CCNode getNormalImage() {
		return normalImage;
	}
}
