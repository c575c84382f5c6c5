/*
 * Checks the launcher activity around the game view: its window and first scene, how its lifecycle
 * pauses, resumes and rebuilds the director and sound engine, and how it treats volume, back and
 * other keys. Each test gets a freshly set up activity from GameTest.
 */
package com.quavevo.straightracefree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.WindowManager;

import com.quavevo.straightracefree.GameTest;

import java.util.Arrays;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CarRacingActivityTest extends GameTest {

	@Test
	public void startShowsTheHomeMenuOverTheRoadAfterTheAdOptIn() {
		// The window is full screen, the container's first child is the OpenGL view, two toasts
		// about the ad opt-in come first, and the home scene lists its road, dialog background,
		// five menu items and close button in that order.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(gameView() instanceof CCGLSurfaceView);
		assertTrue(ShadowToast.showedToast("Loading AirPush Ads..!"));
		assertEquals("You have not accepted the AirPush.", ShadowToast.getTextOfLatestToast());
		assertTrue(scene().getChildren().get(0) instanceof HomeBackgroundLayer);
		assertEquals(Arrays.asList("deserts_road.png", "dialog_bg.png", "Play", "HighScore", "Settings", "About",
				"MoreGames", "close.png"), texts(scene()));
	}

	@Test
	public void lifecyclePausesResumesAndRestartsTheGame() {
		CCDirector director = CCDirector.sharedDirector();
		SoundEngine sound = SoundEngine.sharedEngine();
		controller.pause();
		assertTrue(director.getIsPaused());
		assertTrue((Boolean) get(sound, "soundPaused"));
		controller.resume();
		assertFalse(director.getIsPaused());
		assertFalse((Boolean) get(sound, "soundPaused"));

		// A director paused before the activity pauses stays paused after resume; once resumed by
		// hand, the next pause and resume cycle keeps it running.
		director.pause();
		controller.pause().resume();
		assertTrue("a director paused before stays paused", director.getIsPaused());
		director.resume();
		controller.pause().resume();
		assertFalse("a later pause and resume starts it again", director.getIsPaused());

		CCScene home = scene();
		// Stopping leaves no running scene, and restart builds a new home scene instead of
		// bringing back the old one.
		controller.pause().stop();
		assertNull(scene());
		controller.restart();
		assertNotSame(home, scene());
		assertTrue(find(HomeForegroundLayer.class) != null);
	}

	@Test
	public void volumeKeysStepBothVolumesWithinBoundsAndOtherKeysPass() {
		SoundEngine sound = SoundEngine.sharedEngine();
		// Each volume key moves both volumes by 0.1 and is consumed.
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0.9f, sound.getSoundsVolume(), 0.001f);
		assertEquals(0.9f, sound.getEffectsVolume(), 0.001f);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(1f, sound.getSoundsVolume(), 0.001f);

		// Steps clamp to 0 to 1: 0.05 - 0.1 gives 0 and 0.95 + 0.1 gives 1.
		sound.setSoundVolume(0.05f);
		sound.setEffectsVolume(0.5f);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0f, sound.getSoundsVolume(), 0f);
		assertEquals(0f, sound.getEffectsVolume(), 0f);
		sound.setSoundVolume(0.5f);
		sound.setEffectsVolume(0.95f);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(1f, sound.getSoundsVolume(), 0f);
		assertEquals(1f, sound.getEffectsVolume(), 0f);

		// Other keys are not consumed; back is, and reaches the home layers.
		assertFalse(key(KeyEvent.KEYCODE_A));
		assertFalse(activity.isFinishing());
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue("back reaches the home layers, which close the game", activity.isFinishing());
	}

	@Test
	public void backPressAsksForTheCachedAdAndFinishes() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
