// Stand-in for the cocos2d engine: it draws nothing, it keeps the scene graph a renderer would
// draw. A node has children ordered by z, a tag, position, scale, visibility, user data and a
// content size, and runs actions on the main looper.
package org.cocos2d.nodes;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Keeps the scene graph without drawing; unlike the engine's frame-driven action manager, actions
 * here are main-looper Handler posts, and bumping actionEpoch cancels them.
 */
public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private CCNode parent;
	private int zOrder;
	private int tag = -1;
	private CGPoint position = CGPoint.zero();
	private CGSize contentSize = CGSize.make(0, 0);
	private float scale = 1f;
	private boolean visible = true;
	private Object userData;
	private boolean running;
	/** Bumped when the node's actions stop, so their pending steps are dropped. */
	private int actionEpoch;

	public void addChild(CCNode child) {
		addChild(child, 0, -1);
	}

	public void addChild(CCNode child, int z) {
		addChild(child, z, -1);
	}

	public void addChild(CCNode child, int z, int tag) {
		if (child.parent != null)
			throw new IllegalStateException("child already added");
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
		child.parent = this;
		child.zOrder = z;
		child.tag = tag;
		if (running)
			child.onEnter();
	}

	public CCNode getChildByTag(int tag) {
		for (CCNode child : children)
			if (child.tag == tag)
				return child;
		return null;
	}

	public List<CCNode> getChildren() {
		return new ArrayList<CCNode>(children);
	}

	public CCNode getParent() {
		return parent;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child))
			return;
		if (running)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : getChildren())
			removeChild(child, cleanup);
	}

	public void cleanup() {
		stopAllActions();
		for (CCNode child : children)
			child.cleanup();
	}

	public void onEnter() {
		running = true;
		for (CCNode child : getChildren())
			child.onEnter();
	}

	public void onEnterTransitionDidFinish() {
		for (CCNode child : getChildren())
			child.onEnterTransitionDidFinish();
	}

	public void onExit() {
		for (CCNode child : getChildren())
			child.onExit();
		running = false;
	}

	public void setPosition(CGPoint p) {
		position = CGPoint.make(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.make(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(position.x, position.y);
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setUserData(Object data) {
		userData = data;
	}

	public Object getUserData() {
		return userData;
	}

	public void setContentSize(CGSize size) {
		contentSize = CGSize.make(size.width, size.height);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	/** Runs the action's steps at the ends of their durations, on the main looper. */
	public void runAction(CCFiniteTimeAction action) {
		// The engine steps an action every frame, only while the node is running and the director
		// is not paused; this stub applies only each step's end state when that step's time comes,
		// even on a node not yet entered or while the director is paused.
		schedule(action, 0, actionEpoch, new Handler(Looper.getMainLooper()));
	}

	private long schedule(final CCFiniteTimeAction action, long startMs, final int epoch, Handler handler) {
		if (action instanceof CCSequence) {
			for (CCFiniteTimeAction step : ((CCSequence) action).getActions())
				startMs = schedule(step, startMs, epoch, handler);
			return startMs;
		}
		long endMs = startMs + (long) (action.getDuration() * 1000);
		handler.postDelayed(new Runnable() {
			public void run() {
				if (actionEpoch == epoch)
					action.finish(CCNode.this);
			}
		}, endMs);
		return endMs;
	}

	public void stopAllActions() {
		actionEpoch++;
	}
}
