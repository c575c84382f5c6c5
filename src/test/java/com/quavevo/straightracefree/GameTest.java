package com.quavevo.straightracefree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quavevo.straightracefree.home.CarRacingActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a player does and drives it through its view, its keys and its frames. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<CarRacingActivity> controller;
	protected CarRacingActivity activity;

	@Before
	public void startGame() throws Exception {
		// The engine's singletons outlive a test in Robolectric's sandbox: each test starts afresh.
		set(CCDirector.class, "shared", null);
		set(SoundEngine.class, "shared", null);
		controller = Robolectric.buildActivity(CarRacingActivity.class).setup();
		activity = controller.get();
	}

	/** Lets the director's frames run for that time. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static CCScene scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	/** The last node of that class in the running scene, or null. */
	public static <T> T find(Class<T> type) {
		T found = null;
		for (CCNode node : nodes(scene()))
			if (type.isInstance(node))
				found = type.cast(node);
		return found;
	}

	public static List<CCNode> nodes(CCNode root) {
		List<CCNode> list = new ArrayList<CCNode>();
		list.add(root);
		for (CCNode child : root.getChildren())
			list.addAll(nodes(child));
		return list;
	}

	/** What a label, a menu item or a sprite shows: its text or its image. */
	public static String text(CCNode node) {
		if (node instanceof CCBitmapFontAtlas)
			return get(node, "string");
		if (node instanceof CCMenuItemLabel)
			return text((CCNode) get(node, "label"));
		if (node instanceof CCMenuItemSprite)
			return text((CCNode) get(node, "normalImage"));
		return get(node, "image");
	}

	/** What the labels, menu items and sprites under a node show, in order. */
	public static List<String> texts(CCNode root) {
		List<String> list = new ArrayList<String>();
		for (CCNode node : nodes(root))
			if (node instanceof CCBitmapFontAtlas || node instanceof CCMenuItem || node instanceof CCSprite)
				list.add(text(node));
		return list;
	}

	/** The topmost menu item showing that text or image. */
	public static CCMenuItem item(String shown) {
		CCMenuItem found = null;
		for (CCNode node : nodes(scene()))
			if (node instanceof CCMenuItem && shown.equals(text(node)))
				found = (CCMenuItem) node;
		return found;
	}

	/** A finger down and up on the game view over the node. */
	public void tap(CCNode node) {
		List<CCNode> chain = new ArrayList<CCNode>();
		for (CCNode n = node; n != null; n = get(n, "parent"))
			chain.add(0, n);
		float x = 0, y = 0, sx = 1, sy = 1;
		for (CCNode n : chain) {
			x += n.getPosition().x * sx;
			y += n.getPosition().y * sy;
			sx *= (Float) get(n, "scaleX");
			sy *= (Float) get(n, "scaleY");
		}
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(String shown) {
		tap(item(shown));
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		float height = CCDirector.sharedDirector().displaySize().height;
		gameView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, height - y, 0));
	}

	public View gameView() {
		return ((ViewGroup) activity.findViewById(R.id.gameContainer)).getChildAt(0);
	}

	public boolean key(int keyCode) {
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	public Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object target, String name) {
		try {
			return (T) field(target.getClass(), name).get(target);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object target, String name, Object value) throws Exception {
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		field(type, name).set(target instanceof Class ? null : target, value);
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> c = type; c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f;
				}
		throw new NoSuchFieldException(name);
	}
}
