package com.jaldelix.baduk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

/**
 * Uses the app as a person would, with Robolectric as its Android host: starts BadukgameActivity,
 * taps its view at points of the game's 320x480 screen (y up), presses keys, shakes the device,
 * and reads what the running scene shows. The tests and the console session share it.
 */
public class AppDriver {
	Activity activity;

	/** A new start of the app, as in a new process. */
	public static AppDriver start() {
		Constants.backgroundMusic = null;
		Constants.clickSounds = null;
		// The host's media player needs to know the length of the music it is handed: a day, as
		// its loops pile up messages on the main looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
		AppDriver app = new AppDriver();
		app.open(Robolectric.buildActivity(BadukgameActivity.class).setup().get());
		return app;
	}

	private void open(Activity started) {
		activity = started;
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		settle();
	}

	/** Lets the main looper run what is due in the next few seconds: actions, dialogs, ads. */
	public void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		follow();
	}

	/** Runs what is due now and moves on to an activity the app started as it finished. */
	private void follow() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null && activity.isFinishing()) {
			try {
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				open(Robolectric.buildActivity(type, next).setup().get());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public SensorManager sensors() {
		return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	}

	public boolean ended() {
		return ShadowProcess.wasKilled(Process.myPid()) || activity.isFinishing();
	}

	public CCScene scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	/** The class name of the scene's first layer. */
	public String screen() {
		CCScene scene = scene();
		if (scene == null || scene.getChildren().isEmpty())
			return "none";
		return scene.getChildren().get(0).getClass().getSimpleName();
	}

	@SuppressWarnings("unchecked")
	public <T extends CCLayer> T layer() {
		return (T) scene().getChildren().get(0);
	}

	private static CCGLSurfaceView surface(View view) {
		if (view instanceof CCGLSurfaceView)
			return (CCGLSurfaceView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				CCGLSurfaceView found = surface(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	public static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** A tap at a point of the game's screen; on a dialog it presses the button under it. */
	public void tap(float x, float y) {
		AlertDialog dialog = dialog();
		if (dialog != null) {
			for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
				Button button = dialog.getButton(which);
				if (button != null && contains(button, x, y))
					button.performClick();
			}
			follow();
			return;
		}
		View view = surface(activity.getWindow().getDecorView());
		float[] scale = pixelsPerPoint(view);
		float vx = x * scale[0], vy = (CCDirector.sharedDirector().winSize().height - y) * scale[1];
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, vx, vy, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		follow();
	}

	/** Pixels of a laid-out view per game point, across and down; 1 before layout. */
	private static float[] pixelsPerPoint(View view) {
		CGSize win = CCDirector.sharedDirector().winSize();
		return new float[] { view.getWidth() > 0 ? view.getWidth() / win.width : 1, view.getHeight() > 0 ? view.getHeight() / win.height : 1 };
	}

	/** Where a dialog button's centre is, in game points. */
	private CGPoint centre(View button) {
		int[] at = new int[2];
		button.getLocationOnScreen(at);
		float[] scale = pixelsPerPoint(activity.getWindow().getDecorView());
		return CGPoint.make((at[0] + button.getWidth() / 2f) / scale[0], CCDirector.sharedDirector().winSize().height - (at[1] + button.getHeight() / 2f) / scale[1]);
	}

	private boolean contains(View button, float x, float y) {
		CGPoint c = centre(button);
		float[] scale = pixelsPerPoint(activity.getWindow().getDecorView());
		return Math.abs(x - c.x) <= button.getWidth() / scale[0] / 2 && Math.abs(y - c.y) <= button.getHeight() / scale[1] / 2;
	}

	public void key(int keyCode) {
		AlertDialog dialog = dialog();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode), up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
		if (dialog != null) {
			dialog.dispatchKeyEvent(down);
			dialog.dispatchKeyEvent(up);
		} else {
			activity.dispatchKeyEvent(down);
			activity.dispatchKeyEvent(up);
		}
		follow();
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	/** Two accelerometer readings 200 ms apart whose sum jumps by 200: a hard shake. */
	public void shake() {
		Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, 0, 9.8f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		try {
			// Practice times a shake with the wall clock.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 100, 100, 9.8f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		follow();
	}

	// What the scene shows

	/** Where a node's centre is on the screen. */
	public static CGPoint where(CCNode node) {
		float x = node.getPosition().x, y = node.getPosition().y;
		for (CCNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getPosition().x;
			y += parent.getPosition().y;
			if (parent instanceof CCSprite || parent instanceof CCMenuItemSprite) {
				// Children of a sprite or item sit from its lower left corner; it is centred.
				x -= parent.getContentSize().width / 2;
				y -= parent.getContentSize().height / 2;
			}
		}
		return CGPoint.make(x, y);
	}

	/** Every visible node of the running scene, in drawing order. */
	public List<CCNode> shown() {
		List<CCNode> nodes = new ArrayList<CCNode>();
		if (scene() != null)
			collect(scene(), nodes);
		return nodes;
	}

	private static void collect(CCNode node, List<CCNode> nodes) {
		if (!node.getVisible())
			return;
		nodes.add(node);
		for (CCNode child : node.getChildren())
			collect(child, nodes);
	}

	public List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (CCNode node : shown())
			if (node instanceof CCLabel)
				texts.add(((CCLabel) node).getString());
		return texts;
	}

	public CCLabel label(String text) {
		for (CCNode node : shown())
			if (node instanceof CCLabel && text.equals(((CCLabel) node).getString()))
				return (CCLabel) node;
		throw new AssertionError("no label \"" + text + "\" on " + screen() + ": " + labels());
	}

	public List<CCSprite> sprites(String path) {
		List<CCSprite> found = new ArrayList<CCSprite>();
		for (CCNode node : shown())
			if (node instanceof CCSprite && ((CCSprite) node).getTexture() != null && ((CCSprite) node).getTexture().getPath().equals(path))
				found.add((CCSprite) node);
		return found;
	}

	public CCMenuItemSprite button(String image) {
		for (CCNode node : shown())
			if (node instanceof CCMenuItemSprite && image.equals(imageOf((CCMenuItemSprite) node)))
				return (CCMenuItemSprite) node;
		throw new AssertionError("no button " + image + " on " + screen());
	}

	private static String imageOf(CCMenuItemSprite item) {
		return ((CCSprite) item.getNormalImage()).getTexture().getPath();
	}

	public void tapLabel(String text) {
		tapAt(label(text));
	}

	public void tapButton(String image) {
		tapAt(button(image));
	}

	public void tapAt(View dialogButton) {
		CGPoint c = centre(dialogButton);
		tap(c.x, c.y);
	}

	public void tapAt(CCNode node) {
		CGPoint p = where(node);
		tap(p.x, p.y);
	}

	/** A text picture of the running scene: its layer, labels, buttons and sprites, and a dialog. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		if (ended()) {
			return "the app has ended";
		}
		out.append("screen: ").append(screen()).append(" (").append(activity.getClass().getSimpleName()).append(")\n");
		for (CCNode node : shown()) {
			CGPoint p = where(node);
			String at = String.format(" at %.0f %.0f%n", p.x, p.y);
			if (node instanceof CCLabel)
				out.append("  label \"").append(((CCLabel) node).getString()).append('"').append(at);
			else if (node instanceof CCMenuItemSprite)
				out.append("  button ").append(imageOf((CCMenuItemSprite) node)).append(at);
			else if (node instanceof CCSprite && ((CCSprite) node).getTexture() != null && !(node.getParent() instanceof CCMenu))
				out.append("  sprite ").append(((CCSprite) node).getTexture().getPath()).append(at);
		}
		AlertDialog dialog = dialog();
		if (dialog != null) {
			out.append("  dialog \"").append(shadowOf(dialog).getTitle()).append("\": ").append(shadowOf(dialog).getMessage()).append('\n');
			for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
				Button button = dialog.getButton(which);
				CGPoint c = centre(button);
				out.append("    button \"").append(button.getText()).append('"').append(String.format(" at %.0f %.0f%n", c.x, c.y));
			}
		}
		return out.toString();
	}
}
