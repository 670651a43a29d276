// Stand-in for the cocos2d engine's menu (draws nothing): a layer of menu items, centred in the
// window by default; the director asks it first which item a touch falls on.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCLayer {

	private CCMenu() {
		CGSize size = CCDirector.sharedDirector().winSize();
		setPosition(size.width / 2, size.height / 2);
	}

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	/** The topmost visible item whose box holds the point, given in window points. */
	public CCMenuItem itemForTouch(CGPoint p) {
		float x = 0, y = 0;
		for (CCNode n = this; n != null; n = n.getParent()) {
			x += n.getPosition().x;
			y += n.getPosition().y;
		}
		java.util.List<CCNode> items = getChildren();
		for (int i = items.size() - 1; i >= 0; i--) {
			CCNode item = items.get(i);
			if (!(item instanceof CCMenuItem) || !item.getVisible())
				continue;
			CGSize s = item.getContentSize();
			float halfW = s.width * item.getScale() / 2, halfH = s.height * item.getScale() / 2;
			CGPoint c = item.getPosition();
			if (Math.abs(p.x - x - c.x) <= halfW && Math.abs(p.y - y - c.y) <= halfH)
				return (CCMenuItem) item;
		}
		return null;
	}
}
