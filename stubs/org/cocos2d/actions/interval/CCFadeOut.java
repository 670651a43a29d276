// Stand-in for the cocos2d engine's fade out (draws nothing): the sprite ends fully transparent.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCFadeOut extends CCFiniteTimeAction {

	private CCFadeOut(float duration) {
		super(duration);
	}

	public static CCFadeOut action(float duration) {
		return new CCFadeOut(duration);
	}

	@Override
	public void finish(CCNode target) {
		((CCSprite) target).setOpacity(0);
	}
}
