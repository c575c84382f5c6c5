/*
 * Checks the settings dialog against the default shared preferences: it shows the stored volumes
 * and switches, stores and applies edits to the sound engine on OK, and stores nothing on Cancel.
 * Each test seeds the preferences before opening the dialog.
 */
package com.quavevo.straightracefree.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.quavevo.straightracefree.GameTest;
import com.quavevo.straightracefree.R;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsDialogActivityTest extends GameTest {

	private SettingsDialogActivity open(float sound, float effect, boolean mute, boolean vibrationOff) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("Sound", sound)
				.putFloat("Effect", effect).putBoolean("IsMute", mute).putBoolean("IsVibrationOn", vibrationOff)
				.commit();
		tap("Settings");
		return Robolectric.buildActivity(SettingsDialogActivity.class, started()).setup().get();
	}

	@Test
	public void showsTheStoredSettingsAndOkStoresAndAppliesTheEdits() {
		SettingsDialogActivity settings = open(0.5f, 0.25f, false, false);
		SeekBar sound = settings.findViewById(R.id.sbSound);
		ToggleButton music = settings.findViewById(R.id.tglbtnMusic);
		ToggleButton vibrate = settings.findViewById(R.id.tglbtnVibrate);
		// Volumes are stored as fractions and shown as progress out of 100, so 0.5 shows as 50 and
		// 0.25 as 25.
		assertEquals(50, sound.getProgress());
		assertEquals(25, ((SeekBar) settings.findViewById(R.id.sbEffect)).getProgress());
		// Both toggles invert their stored flags: with IsMute and IsVibrationOn false they are
		// checked, and the cancel test shows true ones unchecked.
		assertTrue(music.isChecked());
		assertTrue(vibrate.isChecked());

		sound.setProgress(80);
		music.performClick();
		vibrate.performClick();
		settings.findViewById(R.id.btnOk).performClick();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals(0.8f, prefs.getFloat("Sound", 0), 0.001f);
		// Clicking each checked toggle unchecks it, which OK stores as true for both inverted
		// flags.
		assertTrue(prefs.getBoolean("IsMute", false));
		assertTrue(prefs.getBoolean("IsVibrationOn", false));
		SoundEngine engine = SoundEngine.sharedEngine();
		assertTrue((Boolean) get(engine, "muted"));
		assertEquals(0.8f, engine.getSoundsVolume(), 0.001f);
		// The effect volume was not edited, so OK applies its stored 0.25 unchanged.
		assertEquals(0.25f, engine.getEffectsVolume(), 0.001f);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void cancelStoresNothing() {
		SettingsDialogActivity settings = open(0.5f, 0.25f, true, true);
		assertFalse(((ToggleButton) settings.findViewById(R.id.tglbtnMusic)).isChecked());
		assertFalse(((ToggleButton) settings.findViewById(R.id.tglbtnVibrate)).isChecked());
		((SeekBar) settings.findViewById(R.id.sbEffect)).setProgress(90);
		settings.findViewById(R.id.tglbtnMusic).performClick();
		settings.findViewById(R.id.btnCancle).performClick();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// Neither the effect bar at 90 nor the music toggle reaches storage: 0.25 and IsMute true
		// remain.
		assertEquals(0.25f, prefs.getFloat("Effect", 0), 0f);
		assertTrue(prefs.getBoolean("IsMute", false));
		assertTrue(settings.isFinishing());
	}
}
