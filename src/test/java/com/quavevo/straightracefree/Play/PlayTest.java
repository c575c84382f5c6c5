/*
 * Drives a round of the race through the game view, the accelerometer and the director's frames,
 * and checks the play layers' counters, sprites and dialogs against fixed timings. The helpers
 * start a round from the home menu, can stop the random spawns and park the car at x 0, then place
 * pickups or enemy cars right on the car so the next frame's collision check sees them. Timings
 * rest on a 17 ms frame and a one-second tick: idle(1010) covers one tick, and idle(1100) ends a
 * round whose time or fuel is one tick from running out.
 */
package com.quavevo.straightracefree.Play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quavevo.straightracefree.GameTest;
import com.quavevo.straightracefree.home.HomeForegroundLayer;
import com.quavevo.straightracefree.particles.BlastParticles;
import com.quavevo.straightracefree.particles.FireParticles;
import com.quavevo.straightracefree.score.ShareScoreDialogActivity;
import com.quavevo.straightracefree.settings.SettingsDialogActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class PlayTest extends GameTest {
	/**
	 * Screen size in the director's points, used for the positions and speeds expected below.
	 */
	protected final CGSize s() {
		return CCDirector.sharedDirector().displaySize();
	}

	/** Taps Play on the home menu. */
	protected PlayForegroundLayer play() {
		tap("Play");
		return find(PlayForegroundLayer.class);
	}

	/** Taps Play, stops the random spawns and parks the car off the road. */
	protected PlayForegroundLayer calm() {
		PlayForegroundLayer layer = play();
		// Stops the timed spawner so only sprites a test drops are in play; x 0 keeps the car
		// clear of them unless a test moves it.
		layer.unschedule("addEnemyCarAndFuel");
		layer.playcar.setPosition(0, layer.playCarPosHeight);
		return layer;
	}

	/** Puts a sprite of that frame, as the spawner does, at that place. */
	protected static CCSprite drop(PlayForegroundLayer layer, List<CCSprite> list, String frame, float x, float y) {
		// Loads the frames of enemy_car.plist into the shared cache so spriteFrameByName can
		// resolve the name even when no spawn has run yet.
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("enemy_car.plist");
		CCSprite sprite = CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName(frame));
		// Scales the sprite to 9% of the screen width and 11% of its height whatever its frame
		// size; e.g. on a 480-wide screen a 60-wide frame gets scaleX 43.2 / 60 = 0.72.
		sprite.setScaleX(layer.s.width * 0.09f / sprite.getContentSize().width);
		sprite.setScaleY(layer.s.height * 0.11f / sprite.getContentSize().height);
		sprite.setPosition(x, y);
		// The list puts the sprite under the layer's checks for that kind of sprite, and the child
		// link puts it on screen.
		list.add(sprite);
		layer.addChild(sprite);
		return sprite;
	}

	/** Puts a sprite on the car. */
	protected static CCSprite hit(PlayForegroundLayer layer, List<CCSprite> list, String frame) {
		// Same place as the car, so the first frame after an idle(17) finds the overlap.
		return drop(layer, list, frame, layer.playcar.getPosition().x, layer.playcar.getPosition().y);
	}

	/**
	 * How many nodes under root show that text or image, e.g. 7 star.png images for a full set of
	 * lives.
	 */
	protected static int count(CCNode root, String shown) {
		return Collections.frequency(texts(root), shown);
	}

	protected static MenuDialogLayer dialog() {
		return find(MenuDialogLayer.class);
	}

	@Test
	public void roadScrollsAndWrapsTwiceAsFastWhileAFingerIsDown() {
		PlayForegroundLayer layer = calm();
		PlayBackgroundLayer road = find(PlayBackgroundLayer.class);
		// One frame moves the road by 2% of the screen height and a frame with a finger down moves
		// it twice that, so a plain frame, a held frame and a released frame add up to 1 + 2 + 1 =
		// 4 steps; on a 480-high screen that is 9.6 points, then 38.4 in all.
		float step = s().height * 0.02f, y = road.background1.getPosition().y;
		idle(17);
		assertEquals(y - step, road.background1.getPosition().y, 0.01f);
		touch(MotionEvent.ACTION_DOWN, s().width / 2, s().height / 2);
		// Pressing also speeds the exhaust smoke from 10% to 30% of the screen width; lifting sets
		// it back.
		assertEquals(s().width * 0.3f, (Float) get(layer.smokeParticles, "speed"), 0.01f);
		idle(17);
		assertEquals(y - 3 * step, road.background1.getPosition().y, 0.01f);
		touch(MotionEvent.ACTION_UP, s().width / 2, s().height / 2);
		assertEquals(s().width * 0.1f, (Float) get(layer.smokeParticles, "speed"), 0.01f);
		idle(17);
		assertEquals(y - 4 * step, road.background1.getPosition().y, 0.01f);
		// Fifty more frames scroll a full screen height (50 × 2%), past the point where
		// background1 is moved back up, so it ends above the last checked value.
		idle(17 * 50);
		assertTrue("wrapped above the screen", road.background1.getPosition().y > y - 4 * step);
	}

	@Test
	public void displayCountsDownTimeAndFuelAndUpScore() {
		PlayForegroundLayer layer = play();
		// A round starts at level 1 with 04:60 on the clock, 180 fuel, score 0, seven star images
		// for lives and a speed hint.
		assertEquals("Level 1", text(layer.levelText));
		assertEquals("04", text(layer.timeMinText));
		assertEquals("60", text(layer.timeSecondText));
		assertEquals("180", text(layer.fuelText));
		assertEquals("0", text(layer.scoreText));
		assertEquals(7, count(layer, "star.png"));
		assertEquals(1, count(layer, "Tap For a Speed"));
		// One tick takes a second and one fuel and adds three points; three seconds in, the hint
		// is gone.
		idle(1010);
		assertEquals("59", text(layer.timeSecondText));
		assertEquals("179", text(layer.fuelText));
		assertEquals("3", text(layer.scoreText));
		idle(2000);
		assertEquals("57", text(layer.timeSecondText));
		assertEquals(0, count(layer, "Tap For a Speed"));
	}

	@Test
	public void tiltSteersTheCarWithinTheRoad() {
		PlayForegroundLayer layer = calm();
		// Middle of the screen, so the first tilt's move is seen before any clamping.
		layer.playcar.setPosition(s().width / 2, layer.playCarPosHeight);
		// An accelerometer x of -5 moves the car 11 points to the right, and the smoke follows,
		// offset by a fifth of the car's width.
		tilt(-5);
		assertEquals(s().width / 2 + 11, layer.playcar.getPosition().x, 0.01f);
		assertEquals(layer.playcar.getPosition().x + layer.playCarWidth * 0.2f,
				layer.smokeParticles.getPosition().x, 0.01f);
		// Twenty-one tilts of 11 points add 231, more than the 96 points up to 70% of a 480-wide
		// screen, so x stops at 70%; forty tilts the other way stop it at 30%.
		for (int i = 0; i < 20; i++)
			tilt(-5);
		assertEquals(s().width * 0.7f, layer.playcar.getPosition().x, 0.01f);
		assertEquals(s().width * 0.7f + layer.playCarWidth * 0.2f, layer.smokeParticles.getPosition().x, 0.01f);
		for (int i = 0; i < 40; i++)
			tilt(5);
		assertEquals(s().width * 0.3f, layer.playcar.getPosition().x, 0.01f);
	}

	/**
	 * Sends one accelerometer reading to the listeners registered with the sensor manager: x as
	 * given, no y, and z near gravity as for a device lying flat.
	 */
	private void tilt(float x) {
		SensorManager sensors = (SensorManager) activity.getSystemService(SensorManager.class);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, 0, 9.8f })
				.build());
	}

	@Test
	public void everyThreeSecondsOneOfTwentyTwoFallsAndGoesAtTheBottom() {
		PlayForegroundLayer layer = play();
		layer.playcar.setPosition(0, layer.playCarPosHeight);
		// Spawns come on a three-second schedule: none at 2.98 s, one by 3.02 s.
		idle(2980);
		assertEquals(0, falling(layer).size());
		idle(40);
		assertEquals(1, falling(layer).size());
		CCSprite sprite = falling(layer).get(0);
		// The falling sprite's frame is one of sprite1.png to sprite22.png, whichever list it went
		// into.
		assertTrue(text(sprite).matches("sprite([1-9]|1[0-9]|2[0-2])\\.png"));
		// It starts half its height above the top edge, so it slides in from off screen.
		assertEquals(layer.s.height + layer.enemyCarHeight / 2, sprite.getPosition().y, 0.01f);
		// About five seconds after the spawn it has passed the bottom, and 200 ms later it is gone
		// from its list and from the layer.
		idle(4900);
		assertTrue(sprite.getPosition().y < 0);
		idle(200);
		assertFalse(falling(layer).contains(sprite));
		assertFalse(layer.getChildren().contains(sprite));
	}

	private static List<CCSprite> falling(PlayForegroundLayer layer) {
		// Joins the enemy car, fuel, coin, gold flower, mushroom and tank lists, so a spawn is
		// found whichever list holds it.
		List<CCSprite> all = new ArrayList<CCSprite>(layer.enemyCarArray);
		for (List<CCSprite> list : List.of(layer.fuelArray, layer.coinArray, layer.goldFlowerArray,
				layer.mushroomArray, layer.tankArray))
			all.addAll(list);
		return all;
	}

	@Test
	public void enemyCarHitBlastsAndTakesALifeAndItsStar() {
		PlayForegroundLayer layer = calm();
		// An enemy car on the player's car: one frame later it is gone, a life and the seventh
		// star are lost, a blast shows and the vibrator runs for 200 ms.
		CCSprite enemy = hit(layer, layer.enemyCarArray, "sprite1.png");
		idle(17);
		assertFalse(layer.getChildren().contains(enemy));
		assertEquals(6, layer.lifeCounter);
		assertEquals(6, count(layer, "star.png"));
		assertNull(get(layer.star7, "parent"));
		assertNotNull(find(BlastParticles.class));
		assertEquals(200, shadowOf(layer.vibrator).getMilliseconds());
		// The blast is a half-second burst, so 600 ms is enough for it to end and leave the scene.
		idle(600);
		assertNull("the blast goes away", find(BlastParticles.class));
	}

	@Test
	public void pickupsScoreAndTheTankBombsEnemyCars() {
		PlayForegroundLayer layer = calm();
		// Stops the per-second score so each pickup's points can be read exactly.
		layer.unschedule("countScore");
		// Fuel at 50 shows the pickup bringing it back to the 180 a round starts with.
		layer.fuelCounter = 50;
		hit(layer, layer.fuelArray, "sprite22.png");
		idle(17);
		assertEquals(180, layer.fuelCounter);
		assertEquals(10, layer.scoreCounter);
		// Points per pickup, traced by the running total: fuel 10, coin 20, gold flower 50,
		// mushroom 30, tank 30, giving 10, 30, 80, 110, 140.
		hit(layer, layer.coinArray, "sprite16.png");
		idle(17);
		assertEquals(30, layer.scoreCounter);
		hit(layer, layer.goldFlowerArray, "sprite7.png");
		idle(17);
		assertEquals(80, layer.scoreCounter);
		hit(layer, layer.mushroomArray, "sprite12.png");
		idle(17);
		assertEquals(110, layer.scoreCounter);
		assertTrue("the mushroom shows what it scores", texts(layer).contains("+30"));
		// The tank swaps the car's image and takes the smoke off the layer.
		hit(layer, layer.tankArray, "sprite15.png");
		idle(17);
		assertEquals(140, layer.scoreCounter);
		assertEquals("tank.png", text(layer.playcar));
		assertFalse(layer.getChildren().contains(layer.smokeParticles));

		// An enemy a quarter screen above the tank: within 340 ms a projectile is out, and by 640
		// ms it has destroyed the car without costing a life.
		CCSprite enemy = drop(layer, layer.enemyCarArray, "sprite1.png", layer.playcar.getPosition().x,
				layer.playcar.getPosition().y + s().height * 0.25f);
		idle(340);
		assertFalse(layer.projectileArray.isEmpty());
		idle(300);
		assertFalse("a bomb destroyed it", layer.getChildren().contains(enemy));
		assertTrue(layer.enemyCarArray.isEmpty());
		assertEquals(7, layer.lifeCounter);
	}

	@Test
	public void levelFiveDinosaurFireDestroysCarsAndCostsALife() {
		PlayForegroundLayer layer = calm();
		// Counter at 4 so startNextLevel lands on level 5, where the dinosaur comes; level 5 has 8
		// - 5 = 3 lives.
		layer.playLevelCounter = 4;
		layer.startNextLevel();
		// Spawns are stopped and the car parked once more after the level change, so only the fire
		// acts in the checks below.
		layer.unschedule("addEnemyCarAndFuel");
		layer.playcar.setPosition(0, layer.playCarPosHeight);
		// The dinosaur and its fire appear five seconds into the level: not at 4.99 s, present by
		// 5.02 s.
		idle(4990);
		assertNull(find(FireParticles.class));
		idle(30);
		assertTrue(layer.getChildren().contains(layer.dinosaur));
		assertNotNull(find(FireParticles.class));

		// A car in the fire zone is destroyed within one frame, and the lives stay at 3.
		CCSprite enemy = drop(layer, layer.enemyCarArray, "sprite1.png", fireX(layer), fireY(layer));
		idle(17);
		assertFalse(layer.getChildren().contains(enemy));
		assertEquals(3, layer.lifeCounter);

		// The player's car in the same zone costs a life and is put back at its start,
		// playCarPoswidth by playCarPosHeight.
		layer.playcar.setPosition(fireX(layer), fireY(layer));
		idle(17);
		assertEquals(2, layer.lifeCounter);
		assertEquals(layer.playCarPoswidth, layer.playcar.getPosition().x, 0.01f);
		assertEquals(layer.playCarPosHeight, layer.playcar.getPosition().y, 0.01f);
	}

	/** The middle of the fire zone that checkFireCollision tests. */
	private float fireX(PlayForegroundLayer layer) {
		// The fire reaches away from the dinosaur's side: left of the middle it points right, else
		// left; e.g. a dinosaur at x 700 on an 800-wide screen with dinosaurWidth 100 gives 700 -
		// 40 - 40 = 620.
		float x = layer.dinosaur.getPosition().x, w = layer.dinosaurWidth * 0.4f;
		return x < s().width / 2 ? x + w + s().width * 0.1f : x - w - s().width * 0.05f;
	}

	private float fireY(PlayForegroundLayer layer) {
		// Below the dinosaur by 70% of its height, raised by 2.5% of the screen height; e.g. y
		// 400, height 100, screen 480: 400 - 70 + 12 = 342.
		return layer.dinosaur.getPosition().y - layer.dinosaurHeight * 0.7f + s().height * 0.025f;
	}

	@Test
	public void timeOverWinsAndNextLevelMovesOn() {
		PlayForegroundLayer layer = calm();
		// Five of seven lives left means two accidents, and 0:02 on the clock means the next tick
		// ends the round as a win.
		layer.lifeCounter = 5;
		layer.timeMinCounter = 0;
		layer.timeSecCounter = 2;
		idle(1100);
		// The win dialog keeps the director paused until Next Level is tapped.
		assertTrue(CCDirector.sharedDirector().getIsPaused());
		assertEquals(List.of("Congretulation.!", "Level 1 Completed.!", "Accident : 2", "Next Level"),
				texts(dialog().menu));
		tap("Next Level");
		assertNull(dialog());
		// Next Level stores 2 under Level and sets up the green road, the second car and 8 - 2 = 6
		// lives.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Level", 0));
		assertEquals("green_road.png", text(find(PlayBackgroundLayer.class).background1));
		assertEquals("playcar_2.png", text(layer.playcar));
		assertEquals(6, layer.lifeCounter);
		assertEquals(6, count(layer, "star.png"));
		// carGenrationTime and enemyCarDuration shrink with the square root of the level: at level
		// 2, 3 - 1.414 = 1.586 and 5 - 1.414 = 3.586.
		assertEquals(3 - Math.sqrt(2), layer.carGenrationTime, 0.001);
		assertEquals(5 - Math.sqrt(2), layer.enemyCarDuration, 0.001);
		assertFalse(CCDirector.sharedDirector().getIsPaused());
	}

	@Test
	public void loseDialogPlaysAgainSharesOrLeavesForHome() {
		PlayForegroundLayer layer = calm();
		// A stored high score of 10000 is out of reach, so the lose dialog shows a plain Score
		// line.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("HighScore", 10000).commit();
		// One fuel left: the next tick empties it and loses the round.
		layer.fuelCounter = 1;
		idle(1100);
		int score = layer.scoreCounter;
		assertEquals(List.of("oops.!", "Game Over", "Play Again", "Score : " + score, "ShareScore!"),
				texts(dialog().menu));
		// Share starts ShareScoreDialogActivity with the round's score under HighScore.
		tap("ShareScore!");
		Intent share = started();
		assertEquals(ShareScoreDialogActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(score, share.getIntExtra("HighScore", -1));

		// Even at counter 3, Play Again starts level 1 with full lives, fuel and time and a zero
		// score.
		layer.playLevelCounter = 3;
		tap("Play Again");
		assertNull(dialog());
		assertEquals("Level 1", text(layer.levelText));
		assertEquals(7, layer.lifeCounter);
		assertEquals(180, layer.fuelCounter);
		assertEquals(4, layer.timeMinCounter);
		assertEquals(60, layer.timeSecCounter);
		assertEquals(0, layer.scoreCounter);

		layer.fuelCounter = 1;
		idle(1100);
		// Close on the lose dialog goes back to the home scene; the back key does the same and
		// leaves the director running.
		tap(item("close.png"));
		assertNotNull(find(HomeForegroundLayer.class));

		layer = calm();
		layer.fuelCounter = 1;
		idle(1100);
		key(KeyEvent.KEYCODE_BACK);
		assertNotNull(find(HomeForegroundLayer.class));
		assertFalse(CCDirector.sharedDirector().getIsPaused());
	}

	@Test
	public void pauseButtonStopsTheRoundAndPlayResumesIt() {
		PlayForegroundLayer layer = calm();
		// Pause stops the director and swaps the pause button for the play button, so two idle
		// seconds leave the clock at 60.
		tap(layer.pause);
		assertTrue(CCDirector.sharedDirector().getIsPaused());
		assertTrue((Boolean) get(layer.play, "visible"));
		assertFalse((Boolean) get(layer.pause, "visible"));
		idle(2000);
		assertEquals("60", text(layer.timeSecondText));
		// Play resumes the director, so one tick later the seconds show 59.
		tap(layer.play);
		assertFalse(CCDirector.sharedDirector().getIsPaused());
		assertTrue((Boolean) get(layer.pause, "visible"));
		idle(1010);
		assertEquals("59", text(layer.timeSecondText));
	}

	@Test
	public void optionsDialogResumesRestartsOpensSettingsOrLeaves() {
		PlayForegroundLayer layer = calm();
		tap(layer.option);
		assertTrue(CCDirector.sharedDirector().getIsPaused());
		// The options button pauses and opens a dialog with these three items.
		assertEquals(List.of("Resume", "Restart", "Settings"), texts(find(PauseDialogLayer.class).menu));
		tap("Settings");
		// Settings opens its screen while the pause dialog stays up, so Resume below still finds
		// it.
		assertEquals(SettingsDialogActivity.class.getName(), started().getComponent().getClassName());
		assertNotNull(find(PauseDialogLayer.class));
		// After Resume, with IsVibrationOn stored true, the test expects isVibrationOff to be
		// true.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IsVibrationOn", true).commit();
		tap("Resume");
		assertNull(find(PauseDialogLayer.class));
		assertTrue(layer.isVibrationOff);
		assertFalse(CCDirector.sharedDirector().getIsPaused());

		idle(1010);
		// Restart after a tick resets the score to 0 and the seconds to 60.
		tap(layer.option);
		tap("Restart");
		assertNull(find(PauseDialogLayer.class));
		assertEquals(0, layer.scoreCounter);
		assertEquals(60, layer.timeSecCounter);

		tap(layer.option);
		// Close on the options dialog leaves for home and pauses the music; the back key during
		// play does the same.
		tap(item("close.png"));
		assertNotNull(find(HomeForegroundLayer.class));
		assertTrue((Boolean) get(SoundEngine.sharedEngine(), "soundPaused"));
		play();
		key(KeyEvent.KEYCODE_BACK);
		assertNotNull(find(HomeForegroundLayer.class));
		assertTrue("the music stops with the round", (Boolean) get(SoundEngine.sharedEngine(), "soundPaused"));
		// Back while the round is paused still leaves it with the director running.
		tap(play().pause);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(CCDirector.sharedDirector().getIsPaused());
	}

	// The round's rules: lives, levels, the high score, the tank time and a clean restart.

	@Test
	public void noLifeLeftLosesTheRoundAndVibrationCanBeTurnedOff() {
		// Stored before calm so the new round starts with it.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IsVibrationOn", true).commit();
		PlayForegroundLayer layer = calm();
		layer.lifeCounter = 1;
		// With one life left a hit takes the first star and ends the round; with IsVibrationOn
		// stored true the vibrator is expected not to be running.
		hit(layer, layer.enemyCarArray, "sprite3.png");
		idle(17);
		assertNull(get(layer.star1, "parent"));
		assertTrue(texts(dialog().menu).contains("Game Over"));
		assertFalse(shadowOf(layer.vibrator).isVibrating());
	}

	@Test
	public void eachLevelHasFewerLivesFasterCarsAndItsOwnRoadUpToTheLastWin() {
		PlayForegroundLayer layer = calm();
		String[] roads = { "deserts_road.png", "green_road.png", "bridge_road.png", "racer_road.png",
				"play_road.png", "snow_road.png", "beach_road.png" };
		// Each step from level 2 to 7 gives 8 - level lives and stars, the road at roads[level -
		// 1] and the image playcar_<level>; at level 7 carGenrationTime is 3 - 2.646 = 0.354.
		for (int level = 2; level <= 7; level++) {
			layer.startNextLevel();
			assertEquals(level, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Level", 0));
			assertEquals(8 - level, layer.lifeCounter);
			assertEquals(8 - level, count(layer, "star.png"));
			assertEquals(3 - Math.sqrt(level), layer.carGenrationTime, 0.001);
			assertEquals(5 - Math.sqrt(level), layer.enemyCarDuration, 0.001);
			assertEquals(roads[level - 1], text(find(PlayBackgroundLayer.class).background2));
			assertEquals("playcar_" + level + ".png", text(layer.playcar));
		}
		// Winning level 7 shows You Win before the usual lines; entry 3 is not checked, and
		// ShareScore and Play Again follow it.
		layer.unschedule("addEnemyCarAndFuel");
		layer.timeMinCounter = 0;
		layer.timeSecCounter = 2;
		idle(1100);
		List<String> shown = texts(dialog().menu);
		assertEquals(List.of("You Win..!!", "Congretulation.!", "Level 7 Completed.!"), shown.subList(0, 3));
		assertEquals(List.of("ShareScore!", "Play Again"), shown.subList(4, 6));
	}

	@Test
	public void onlyABeatenHighScoreIsStoredAndShown() {
		// A stored 100 is beaten by 500, so the lose dialog stores the round's score and shows it
		// as HighScore.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("HighScore", 100).commit();
		PlayForegroundLayer layer = calm();
		layer.scoreCounter = 500;
		layer.fuelCounter = 1;
		idle(1100);
		int score = layer.scoreCounter;
		assertEquals(score, PreferenceManager.getDefaultSharedPreferences(activity).getInt("HighScore", 0));
		assertTrue(texts(dialog().menu).contains("HighScore : " + score));

		// The replay ends after one tick with a few points, far below the stored score, so the
		// value stays and the dialog shows a Score line.
		tap("Play Again");
		layer.fuelCounter = 1;
		idle(1100);
		assertEquals(score, PreferenceManager.getDefaultSharedPreferences(activity).getInt("HighScore", 0));
		assertTrue(texts(dialog().menu).contains("Score : " + layer.scoreCounter));
	}

	@Test
	public void theTankLastsFourteenSecondsThenTheCarAndItsSmokeComeBack() {
		PlayForegroundLayer layer = calm();
		// The tank lasts 14 seconds: still on at 13.9 s, gone by 14.2 s, with the level 1 car
		// image and the smoke back.
		hit(layer, layer.tankArray, "sprite15.png");
		idle(13900);
		assertEquals("tank.png", text(layer.playcar));
		idle(300);
		assertEquals("playcar_1.png", text(layer.playcar));
		assertTrue(layer.getChildren().contains(layer.smokeParticles));
		// With the tank gone no bomb is fired, so the projectile list stays empty 600 ms later.
		idle(600);
		assertTrue("no more bombs", layer.projectileArray.isEmpty());
	}

	@Test
	public void playAgainAfterLevelThreeCountsNoAccidentsOnACleanLevelOne() {
		PlayForegroundLayer layer = calm();
		// Two steps give level 3 with 5 lives; a loss and Play Again then start level 1, which is
		// won with no hit, and its dialog must count 0 accidents.
		layer.startNextLevel();
		layer.startNextLevel();
		layer.unschedule("addEnemyCarAndFuel");
		layer.fuelCounter = 1;
		idle(1100);
		tap("Play Again");
		layer.unschedule("addEnemyCarAndFuel");
		layer.timeMinCounter = 0;
		layer.timeSecCounter = 2;
		idle(1100);
		assertTrue(texts(dialog().menu).contains("Accident : 0"));
	}
}
