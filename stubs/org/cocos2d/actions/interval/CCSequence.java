// Stand-in for the cocos2d engine's sequence (draws nothing): its actions run one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCFiniteTimeAction {
	private final CCFiniteTimeAction[] actions;

	private CCSequence(CCFiniteTimeAction[] actions) {
		super(0);
		this.actions = actions;
	}

	public static CCSequence actions(CCFiniteTimeAction... actions) {
		return new CCSequence(actions);
	}

	public CCFiniteTimeAction[] getActions() {
		return actions;
	}

	@Override
	public void finish(CCNode target) {
	}
}
