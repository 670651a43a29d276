// Stand-in for the cocos2d engine's layer (draws nothing). A touch-enabled layer gets the
// director's touches; an accelerometer-enabled layer listens to the accelerometer while it is
// entered, until unregisterWithAccelerometer().
package org.cocos2d.layers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * Touch enabling here only sets a flag that the stub director checks when it hands out touches,
 * while the engine's layer registers with its touch dispatcher; accelerometer events come straight
 * from Android's SensorManager.
 */
public class CCLayer extends CCNode implements SensorEventListener {
	protected boolean isTouchEnabled_;
	protected boolean isAccelerometerEnabled_;

	protected CCLayer() {
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public static CCLayer node() {
		return new CCLayer();
	}

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled_ = enabled;
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled_;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		if (isAccelerometerEnabled_) {
			SensorManager sensors = sensorManager();
			Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null)
				sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onExit() {
		if (isAccelerometerEnabled_)
			unregisterWithAccelerometer();
		super.onExit();
	}

	public void unregisterWithAccelerometer() {
		sensorManager().unregisterListener(this);
	}

	private SensorManager sensorManager() {
		return (SensorManager) CCDirector.sharedDirector().getActivity().getSystemService(Context.SENSOR_SERVICE);
	}

	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
	}

	public void onSensorChanged(SensorEvent event) {
		ccAccelerometerChanged(event.values[0], event.values[1], event.values[2]);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
