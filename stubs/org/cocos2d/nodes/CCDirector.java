/*
 * Stand-in for the cocos2d-android engine: the director. It keeps the scene stack, runs the frame
 * loop on the main looper and hands touches, keys and the accelerometer to the running scene.
 * Nothing is drawn.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector shared;

	private Activity activity;
	private CGSize size = CGSize.make(0, 0);
	private long frameMillis = 17;
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private boolean paused;
	private long lastFrame;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable loop = new Runnable() {
		public void run() {
			mainLoop();
		}
	};
	private final SensorEventListener accelerometer = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			for (CCNode node : nodes())
				if (node instanceof CCLayer && node.isAccelerometerEnabled_)
					((CCLayer) node).ccAccelerometerChanged(event.values[0], event.values[1], event.values[2]);
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	public static CCDirector sharedDirector() {
		if (shared == null)
			shared = new CCDirector();
		return shared;
	}

	/** Takes the activity from the view's context and the screen size from its display. */
	public void attachInView(View view) {
		activity = (Activity) view.getContext();
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		size = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		SensorManager sensors = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
		sensors.registerListener(accelerometer, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public Activity getActivity() {
		return activity;
	}

	public CGSize displaySize() {
		return size;
	}

	public void setAnimationInterval(double seconds) {
		frameMillis = Math.max(1, Math.round(seconds * 1000));
	}

	public void runWithScene(CCScene scene) {
		scenes.clear();
		scenes.add(scene);
		lastFrame = SystemClock.uptimeMillis();
		handler.removeCallbacks(loop);
		handler.post(loop);
	}

	/** Suspends the running scene under the new one. */
	public void pushScene(CCScene scene) {
		scenes.add(scene);
	}

	/** Ends the top scene for good and resumes the one below. */
	public void popScene() {
		if (scenes.isEmpty())
			return;
		scenes.remove(scenes.size() - 1).cleanup();
		if (scenes.isEmpty())
			end();
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void pause() {
		paused = true;
	}

	/** Restarts the selectors and actions without counting the paused time. */
	public void resume() {
		paused = false;
		lastFrame = SystemClock.uptimeMillis();
	}

	public boolean getIsPaused() {
		return paused;
	}

	public void end() {
		handler.removeCallbacks(loop);
		for (CCScene scene : scenes)
			scene.cleanup();
		scenes.clear();
		if (activity != null)
			((SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE)).unregisterListener(accelerometer);
	}

	/** Gives the key to the running scene's key-enabled layers, latest added first. */
	public boolean onKeyDown(KeyEvent event) {
		List<CCNode> nodes = nodes();
		for (int i = nodes.size() - 1; i >= 0; i--) {
			CCNode node = nodes.get(i);
			if (node instanceof CCLayer && node.isKeyEnabled_
					&& ((CCLayer) node).ccKeyDown(event.getKeyCode(), event))
				return true;
		}
		return false;
	}

	/**
	 * A touch on the game view: touch-enabled layers hear it begin and end, and on the way up the
	 * topmost visible, enabled menu item under the finger is activated.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		for (CCNode node : nodes()) {
			if (!(node instanceof CCLayer) || !((CCLayer) node).isTouchEnabled_)
				continue;
			if (action == MotionEvent.ACTION_DOWN)
				((CCLayer) node).ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_UP)
				((CCLayer) node).ccTouchesEnded(event);
		}
		if (action == MotionEvent.ACTION_UP && getRunningScene() != null) {
			CCMenuItem item = itemAt(getRunningScene(), event.getX(), size.height - event.getY(), 0, 0, 1, 1, null);
			if (item != null)
				item.activate();
		}
		return true;
	}

	/** The last visible, enabled menu item under (x, y) in drawing order, else found. */
	private CCMenuItem itemAt(CCNode node, float x, float y, float originX, float originY, float sx, float sy,
			CCMenuItem found) {
		if (!node.visible)
			return found;
		float wx = originX + node.position.x * sx, wy = originY + node.position.y * sy;
		sx *= node.scaleX;
		sy *= node.scaleY;
		if (node instanceof CCMenuItem && ((CCMenuItem) node).isEnabled()
				&& Math.abs(x - wx) <= node.getContentSize().width * Math.abs(sx) / 2
				&& Math.abs(y - wy) <= node.getContentSize().height * Math.abs(sy) / 2)
			found = (CCMenuItem) node;
		for (CCNode child : node.children)
			found = itemAt(child, x, y, wx, wy, sx, sy, found);
		return found;
	}

	/** The running scene's nodes, parents before children, in the order they were added. */
	private List<CCNode> nodes() {
		List<CCNode> list = new ArrayList<CCNode>();
		if (getRunningScene() != null)
			collect(getRunningScene(), list);
		return list;
	}

	private static void collect(CCNode node, List<CCNode> list) {
		list.add(node);
		for (CCNode child : node.children)
			collect(child, list);
	}

	boolean ticks(CCNode root) {
		return !paused && root == getRunningScene();
	}

	private void mainLoop() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (!paused)
			for (CCNode node : nodes())
				node.tick(dt);
		handler.postDelayed(loop, frameMillis);
	}
}
