// Stand-in for the cocos2d engine's fade in (draws nothing): the sprite ends fully opaque.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCFadeIn extends CCFiniteTimeAction {

	private CCFadeIn(float duration) {
		super(duration);
	}

	public static CCFadeIn action(float duration) {
		return new CCFadeIn(duration);
	}

	@Override
	public void finish(CCNode target) {
		((CCSprite) target).setOpacity(255);
	}
}
