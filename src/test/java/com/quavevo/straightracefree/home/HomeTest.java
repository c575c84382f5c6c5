/*
 * Taps each home menu item and the close button and checks what follows: the play scene pushed
 * over home, the high score dialog over a disabled menu, activities started for settings, about
 * and more games, and the activity finishing.
 */
package com.quavevo.straightracefree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.quavevo.straightracefree.GameTest;
import com.quavevo.straightracefree.Play.PlayBackgroundLayer;
import com.quavevo.straightracefree.Play.PlayForegroundLayer;
import com.quavevo.straightracefree.settings.SettingsDialogActivity;

import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

public class HomeTest extends GameTest {

	@Test
	public void playPushesThePlaySceneOverHome() {
		CCScene home = scene();
		tap("Play");
		List<CCNode> layers = scene().getChildren();
		assertTrue(layers.get(0) instanceof PlayBackgroundLayer);
		// The play scene holds the background at tag 1 and the foreground at tag 2; popping it
		// returns the same home scene object.
		assertEquals(1, (int) get(layers.get(0), "tag"));
		assertTrue(layers.get(1) instanceof PlayForegroundLayer);
		assertEquals(2, (int) get(layers.get(1), "tag"));
		CCDirector.sharedDirector().popScene();
		assertSame(home, scene());
	}

	@Test
	public void highScoreDialogShowsTheStoredScoreOverADisabledMenu() {
		tap("HighScore");
		HighScoreDialogLayer dialog = find(HighScoreDialogLayer.class);
		// With nothing stored the dialog shows 0, and the menu stays disabled until close removes
		// the dialog.
		assertTrue(texts(dialog).contains("0"));
		assertFalse(item("Play").isEnabled());
		tap(item("close.png"));
		assertNull(find(HighScoreDialogLayer.class));
		assertTrue(item("Play").isEnabled());

		// A stored value shows the next time the dialog opens.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("HighScore", 42).commit();
		tap("HighScore");
		assertTrue(texts(find(HighScoreDialogLayer.class)).contains("42"));
	}

	@Test
	public void settingsOpensTheSettingsScreenAndPausesSound() {
		tap("Settings");
		assertEquals(SettingsDialogActivity.class.getName(), started().getComponent().getClassName());
		// Opening settings also pauses the music.
		assertTrue((Boolean) get(SoundEngine.sharedEngine(), "soundPaused"));
	}

	@Test
	public void aboutAndMoreGamesOpenThePublishersPages() {
		tap("About");
		Intent about = started();
		// Both open view intents: About a web page, MoreGames a store search.
		assertEquals(Intent.ACTION_VIEW, about.getAction());
		assertEquals("http://www.gamestudio.example", about.getDataString());
		tap("MoreGames");
		assertEquals("market://search?q=pub:GameStudio", started().getDataString());
	}

	@Test
	public void closeButtonOrAnyKeyFinishes() throws Exception {
		tap(item("close.png"));
		assertTrue(activity.isFinishing());

		// startGame again builds a new activity with fresh singletons; a MENU key on the director
		// is consumed and finishes it.
		startGame();
		assertTrue(CCDirector.sharedDirector().onKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(activity.isFinishing());
	}
}
