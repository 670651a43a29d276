// Stand-in for the cocos2d engine's timed action (draws nothing): a node runs it on the main
// looper and it takes effect when its duration has passed.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCFiniteTimeAction {
	private final float duration;

	protected CCFiniteTimeAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	/** What the action has done to the target once its duration has passed. */
	public abstract void finish(CCNode target);
}
