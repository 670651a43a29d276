// Stand-in for the cocos2d engine's delay (draws nothing): it only waits.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCDelayTime extends CCFiniteTimeAction {

	private CCDelayTime(float duration) {
		super(duration);
	}

	public static CCDelayTime action(float duration) {
		return new CCDelayTime(duration);
	}

	@Override
	public void finish(CCNode target) {
	}
}
