// Stand-in for the cocos2d engine's director: it draws nothing. It keeps the attached view and its
// activity, the window size in game points, and the running scene, and hands the view's touches
// to the running scene: a menu item under the touch runs its selector, otherwise every
// touch-enabled layer gets ccTouchesBegan.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private View view;
	private CGSize winSize = CGSize.make(0, 0);
	private CCScene runningScene;
	private boolean paused;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public boolean attachInView(View view) {
		this.view = view;
		paused = false;
		return true;
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void setScreenSize(float width, float height) {
		winSize = CGSize.make(width, height);
	}

	public CGSize winSize() {
		return CGSize.make(winSize.width, winSize.height);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	public void replaceScene(CCScene scene) {
		CCScene old = runningScene;
		if (old != null) {
			old.onExit();
			old.cleanup();
		}
		runningScene = scene;
		scene.onEnter();
		scene.onEnterTransitionDidFinish();
	}

	/** Turns a point of the view (y down, pixels) into the game's points (y up). */
	public CGPoint convertToGL(CGPoint p) {
		float sx = view != null && view.getWidth() > 0 ? winSize.width / view.getWidth() : 1f;
		float sy = view != null && view.getHeight() > 0 ? winSize.height / view.getHeight() : 1f;
		return CGPoint.make(p.x * sx, winSize.height - p.y * sy);
	}

	public void pause() {
		paused = true;
	}

	public void end() {
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
		}
		runningScene = null;
	}

	public boolean onTouchEvent(View source, MotionEvent event) {
		if (source != view || paused || runningScene == null || event.getActionMasked() != MotionEvent.ACTION_DOWN)
			return true;
		CGPoint p = convertToGL(CGPoint.make(event.getX(), event.getY()));
		List<CCMenu> menus = new ArrayList<CCMenu>();
		List<CCLayer> layers = new ArrayList<CCLayer>();
		collect(runningScene, menus, layers);
		for (int i = menus.size() - 1; i >= 0; i--) {
			CCMenu menu = menus.get(i);
			CCMenuItem item = menu.itemForTouch(p);
			if (item != null) {
				item.activate();
				return true;
			}
		}
		for (int i = layers.size() - 1; i >= 0; i--)
			layers.get(i).ccTouchesBegan(event);
		return true;
	}

	private void collect(CCNode node, List<CCMenu> menus, List<CCLayer> layers) {
		if (!node.getVisible())
			return;
		if (node instanceof CCMenu)
			menus.add((CCMenu) node);
		else if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			layers.add((CCLayer) node);
		for (CCNode child : node.getChildren())
			collect(child, menus, layers);
	}
}
