/*
 * Runs one round of a top-down road game: the constructor lays out the HUD, and render() adds the
 * player car, stars and exhaust smoke, then registers the timed selectors that drive play. Those
 * selectors spawn falling sprites into per-kind lists, test them against the player car's bounding
 * box, and count down time and fuel. Any loss of all lives, empty fuel or expired clock ends in
 * winOrLose, which adds a MenuDialogLayer and pauses the director. The dialog's callbacks lead
 * back into restart, startNextLevel or exit. Most methods share the counters, the sprite lists and
 * the playcar and smokeParticles fields, which addPlaycar and addSmoke replace.
 */
package com.quavevo.straightracefree.Play;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quavevo.straightracefree.R;
import com.quavevo.straightracefree.home.HomeForegroundLayer;
import com.quavevo.straightracefree.home.SaveValues;
import com.quavevo.straightracefree.particles.BlastParticles;
import com.quavevo.straightracefree.particles.FireParticles;
import com.quavevo.straightracefree.particles.SmokeParticles;
import com.quavevo.straightracefree.settings.SettingsDialogActivity;
import com.quavevo.straightracefree.settings.SoundManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * Fields named ...Width and ...Height hold pixel sizes derived from the display size s, while
 * ...PosWidth and ...PosHeight hold the x and y of a node's position. Selector names passed as
 * strings to schedule, CCMenuItemSprite.item and CCCallFuncN are matched to the public methods
 * below by name, so renaming any of those methods silently breaks its caller.
 */
public class PlayForegroundLayer extends CCLayer {

	protected float rectHeight, rectWidht;
	/**
	 * Seconds a falling sprite takes to cross the screen at the start of the game; later levels
	 * get the shorter value from getCarMoveDuration.
	 */
	public static final float ENEMYCAR_MOVE_DURATION = 5.0f;
	/**
	 * Seconds between spawns at the start of the game; later levels get the shorter value from
	 * getCarGenrationDuration.
	 */
	public static final float CAR_GENRATION_TIME=(float) 3.0;
	/**
	 * Working copies of the two constants: restart sets them back to the constants and
	 * startNextLevel recomputes them for the new level, before render schedules with them.
	 */
	protected float enemyCarDuration = ENEMYCAR_MOVE_DURATION,carGenrationTime=CAR_GENRATION_TIME;
	public static final float FIRE_PARTICLES_MOVE_DURATION = 1.5f;
	/**
	 * Time the dinosaur's fire emitter takes to fall from the top of the screen to just below the
	 * bottom.
	 */
	protected float fireParticlesDuration=FIRE_PARTICLES_MOVE_DURATION;
	public static final float DINOSAUR_MOVE_DURATION = 1.5f;
	/**
	 * One second: the tick for fuel, the clock and the tank-mode counter, and the travel time of
	 * each score popup.
	 */
	public static final float COUNTDOWNTIME = (float) 1.0;
	public static final float FUEL_MOVE_DURATION=(float) 5.0;
	/**
	 * The clock starts at minute 4 with seconds at 60, so countDownTime runs 60 ticks per minute
	 * and ends after 4*60+59 = 299 one-second ticks.
	 */
	public static final int TIME_SECOND=60;
	public static final int TIME_MINITUE=4;
	/**
	 * Fuel drops by one unit per second, so without a fuel pickup a round is lost after 180
	 * seconds.
	 */
	public static final int FUEL = 180;
	/**
	 * Seven lives match the seven star sprites shown at level 1.
	 */
	public static final int NO_OF_LIFES=7;
	public static final int PLAYLEVEL_NO=1;
	
	@SuppressWarnings("unused")
	private static final int MenuItemPlayWidth=0;
	public static final int kCCParticleModeGravity = 0;

	protected float coinHeight,coinWidth,goldflowerHeight,goldflowerWidth,mushroomHeight,mushroomWidth,tankHeight,tankWidth;
	protected float dinosaurHeight,dinosaurWidth,dinosaurPosHeight,dinosaurPoswidth;
	protected float particlesPosHeight,particlesPosWidth,enemyCarPosMaxWidth,enemyCarPosRandomPosWidth;
	protected float enemyCarHeight,enemyCarWidth,enemyCarPosHeight,enemyCarPosMinWidth,fuelHeight,fuelWidth,projectileFireMenuPosWidth,projectileFireMenuPosHeight;
	protected float fireParticlesPosWidth,fireParticlesPosHeight;
	protected LinkedList<CGRect> rectList;
	/**
	 * Each field holds only the most recently created sprite; checkFireCollision reads the latest
	 * dinosaur's position to place its danger zone.
	 */
	protected CCSprite dinosaur,projectile;
	/**
	 * enemycar is the sprite spawned last and is the one changeEnemyCarPosition moves; playcar is
	 * replaced each time render calls addPlaycar.
	 */
	protected CCSprite fuel,enemycar,playcar,tank,snack;
	/**
	 * Recreated by every addDinosaur call, so it only ever holds the newest fire emitter.
	 */
	protected LinkedList<CCParticleSystem> particlesList;
	/**
	 * smokeParticles is the exhaust emitter that follows the car, particleFire the latest fire
	 * emitter and particles the latest blast.
	 */
	protected CCParticleSystem smokeParticles,particleFire,particles;
	protected float playCarHeight,playCarWidth,playCarPoswidth,playCarPosHeight,countDownTime=COUNTDOWNTIME;
	
	/**
	 * life is the lives given at the start of the current level and serves as accidentCount's
	 * baseline; lifeCounter is what remains and drives decreaseLives.
	 */
	protected int life=NO_OF_LIFES,lifeCounter=life,timeMinCounter=TIME_MINITUE,timeSecCounter=TIME_SECOND;
	protected int playLevelCounter=PLAYLEVEL_NO,fuelCounter=FUEL,scoreCounter=0;
	/**
	 * Tank-mode counters: each tank pickup adds 15 to stopTankTime and changeToPlaycar adds one to
	 * startTankTime every second until the two meet.
	 */
	protected int stopTankTime=0,startTankTime=1;
	/**
	 * One list per kind of falling sprite. A sprite leaves its list when it is hit or when its
	 * move ends and cleanupCar runs.
	 */
	protected ArrayList<CCSprite> enemyCarArray=new ArrayList<CCSprite>();
	protected ArrayList<CCSprite> fuelArray=new ArrayList<CCSprite>();
	protected ArrayList<CCSprite> coinArray=new ArrayList<CCSprite>();
	protected ArrayList<CCSprite> goldFlowerArray=new ArrayList<CCSprite>();
	protected ArrayList<CCSprite> mushroomArray=new ArrayList<CCSprite>();
	protected ArrayList<CCSprite> tankArray=new ArrayList<CCSprite>();
	protected ArrayList<CCSprite> projectileArray=new ArrayList<CCSprite>();
	
	/**
	 * The display size is read once when the layer is built; every size and position below scales
	 * from it.
	 */
	protected CGSize s = CCDirector.sharedDirector().displaySize();
	/**
	 * The director's activity; it supplies the sound engine, the stored settings and the vibrator
	 * service.
	 */
	protected Context context=CCDirector.sharedDirector().getActivity();
	
	public Vibrator vibrator=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	
	protected float levelWidth,levelHeight,levelPosWidth,levelPosHeight;
	
	protected CCBitmapFontAtlas levelText;
	protected float timeWidth,timeHeight,timeMinPosWidth,timeSecondPosWidth,timePosHeight,timeColonPosWidth;
	protected CCBitmapFontAtlas timeMinText,timeSecondText,timeColonText;
	/**
	 * Star n sits at x = n*0.03*width minus half a star width; for an 800 px wide screen a star is
	 * 24 px, star1 is at 12 and star7 at 156.
	 */
	protected float starWidth,starHeight,starPosHeight,star1PosWidth,star2PosWidth,star3PosWidth,star4PosWidth,star5PosWidth,star6PosWidth,star7PosWidth;
	protected CCSprite star1,star2,star3,star4,star5,star6,star7;
	/**
	 * The item named pause is built from play.png images and calls onPause; the item named play
	 * uses pause.png and calls onPlay.
	 */
	protected CCMenuItemSprite pause;
	
	protected CCMenuItemSprite play;
	
	protected float menuPosHeight,menuPosWidth,menuItemPlayHeight,menuItemPauseHeight,menuItemPlayWidth,menuItemPauseWidth;
	protected CCMenu menu;
	protected float scoreTextHeight,scoreTextWidth,scoreTextPosHeight,scoreTextPosWidth;
	/**
	 * The latest floating score popup; each pickup overwrites it with a new label.
	 */
	protected CCBitmapFontAtlas scoreText,ScoreDsp;
	protected float ScoreDspPosWidth,ScoreDspPosHeight;
	
	
	protected float fuelTextHeight,fuelTextWidth,fuelTextPosHeight,fuelTextPosWidth;
	protected CCBitmapFontAtlas fuelLable,fuelText;
	
	protected float optionsWidth,optionsHeight,optionsPosHeight,optionsPosWidth;
	protected CCMenuItemSprite option;
	protected CCMenu optionMenu;
	protected CCBitmapFontAtlas lblHighScore;
	protected float lblHighscoreHeight,lblHighscoreWidth,lblHighscorePosWidth,lblHighscorePosHeight;
	
	HomeForegroundLayer homeForegroundLayer;
	protected SoundManager objSoundManager;
	protected float effectVolume,soundVolume;
	/**
	 * isVibrationOff is read from the stored "IsVibrationOn" flag; see the note in the
	 * constructor.
	 */
	protected boolean isMute,isVibrationOff;
	protected SaveValues saveValues;
	/**
	 * Hint label shown at the first start only; countDownTime removes it.
	 */
	protected CCBitmapFontAtlas message;
	
	/**
	 * The sprite sheet must be registered before any spriteFrameByName lookup, or the star, button
	 * and car sprites cannot find their frames.
	 */
	public PlayForegroundLayer() {
		
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("sprite_sheet.plist");
		
		/**
		 * level text 
		 */
		levelWidth=s.width*0.2f;
		levelHeight=s.height*0.05f;
		levelPosHeight=s.height*0.87f;
		// Centres the level text at 10% of the width: 0.2w minus half of its 0.2w box.
		levelPosWidth=(s.width*0.2f)-(levelWidth/2);
		levelText	= CCBitmapFontAtlas.bitmapFontAtlas("Level "+playLevelCounter, "fnt.fnt");
		levelText.setPosition(CGPoint.ccp(levelPosWidth, levelPosHeight));
		// Scaling by the content size stretches the label to exactly its box of 20% width by 5%
		// height, whatever the text length.
		levelText.setScaleX(levelWidth/levelText.getContentSize().width);
		levelText.setScaleY(levelHeight/levelText.getContentSize().height);
		
		/**
		 *  Time Widget
		 */
		
		timeWidth=s.width*0.06f;
		timeHeight=s.height*0.05f;
		timePosHeight=s.height*0.87f;
		// With timeWidth at 6% of the width, the minutes sit at 0.85w, the colon at 0.90w and the
		// seconds at 0.94w.
		timeMinPosWidth=(s.width*0.82f)+(timeWidth/2);
		timeColonPosWidth=(s.width*0.87f)+(timeWidth/2);
		timeSecondPosWidth=(s.width*0.91f)+(timeWidth/2);
		
		// A leading "0" gives single-digit minutes two characters, e.g. "04".
		timeMinText= CCBitmapFontAtlas.bitmapFontAtlas("0"+timeMinCounter, "fnt.fnt");
		timeMinText.setPosition(CGPoint.ccp(timeMinPosWidth, timePosHeight));
		timeMinText.setScaleX(timeWidth/timeMinText.getContentSize().width);
		timeMinText.setScaleY(timeHeight/timeMinText.getContentSize().height);
		
		timeColonText= CCBitmapFontAtlas.bitmapFontAtlas(":", "fnt.fnt");
		timeColonText.setPosition(CGPoint.ccp(timeColonPosWidth, timePosHeight));
		timeColonText.setScaleX((s.width*0.02f)/timeColonText.getContentSize().width);
		timeColonText.setScaleY(timeHeight/timeColonText.getContentSize().height);
		
		timeSecondText= CCBitmapFontAtlas.bitmapFontAtlas(String.valueOf(timeSecCounter), "fnt.fnt");
		timeSecondText.setPosition(CGPoint.ccp(timeSecondPosWidth, timePosHeight));
		timeSecondText.setScaleX(timeWidth/timeSecondText.getContentSize().width);
		timeSecondText.setScaleY(timeHeight/timeSecondText.getContentSize().height);
		
		/**
		 *  Star Widgets
		 */
		starWidth=s.width*0.03f;
		starHeight=s.height*0.02f;
		// The star row sits one level-text height below the level text.
		starPosHeight=(s.height*0.87f)-levelHeight;
		star1PosWidth=(s.width*0.03f)-((starWidth)-(starWidth/2));
		star2PosWidth=(s.width*0.06f)-((starWidth)-(starWidth/2));
		star3PosWidth=(s.width*0.09f)-((starWidth)-(starWidth/2));
		star4PosWidth=(s.width*0.12f)-((starWidth)-(starWidth/2));
		star5PosWidth=(s.width*0.15f)-((starWidth)-(starWidth/2));
		star6PosWidth=(s.width*0.18f)-((starWidth)-(starWidth/2));
		star7PosWidth=(s.width*0.21f)-((starWidth)-(starWidth/2));
		
		//star1
		star1=CCSprite.sprite(CCSpriteFrameCache
				  .spriteFrameByName("star.png"));
		star1.setScaleX(starWidth/star1.getContentSize().width);
		star1.setScaleY(starHeight/star1.getContentSize().height);
		star1.setPosition(CGPoint.ccp(star1PosWidth, starPosHeight));
		//star2
		star2=CCSprite.sprite(CCSpriteFrameCache
				  .spriteFrameByName("star.png"));
		star2.setScaleX(starWidth/star2.getContentSize().width);
		star2.setScaleY(starHeight/star2.getContentSize().height);
		star2.setPosition(CGPoint.ccp(star2PosWidth, starPosHeight));
		//star3
		star3=CCSprite.sprite(CCSpriteFrameCache
				  .spriteFrameByName("star.png"));
		star3.setScaleX(starWidth/star3.getContentSize().width);
		star3.setScaleY(starHeight/star3.getContentSize().height);
		star3.setPosition(CGPoint.ccp(star3PosWidth, starPosHeight));
		//star4
		star4=CCSprite.sprite(CCSpriteFrameCache
				  .spriteFrameByName("star.png"));
		star4.setScaleX(starWidth/star4.getContentSize().width);
		star4.setScaleY(starHeight/star4.getContentSize().height);
		star4.setPosition(CGPoint.ccp(star4PosWidth, starPosHeight));
		
		//star5
		star5=CCSprite.sprite(CCSpriteFrameCache
				  .spriteFrameByName("star.png"));
		star5.setScaleX(starWidth/star5.getContentSize().width);
		star5.setScaleY(starHeight/star5.getContentSize().height);
		star5.setPosition(CGPoint.ccp(star5PosWidth, starPosHeight));
		
		//star6
		star6=CCSprite.sprite(CCSpriteFrameCache
				  .spriteFrameByName("star.png"));
		star6.setScaleX(starWidth/star6.getContentSize().width);
		star6.setScaleY(starHeight/star6.getContentSize().height);
		star6.setPosition(CGPoint.ccp(star6PosWidth, starPosHeight));
		
		//star7
		star7=CCSprite.sprite(CCSpriteFrameCache
				  .spriteFrameByName("star.png"));
		star7.setScaleX(starWidth/star7.getContentSize().width);
		star7.setScaleY(starHeight/star7.getContentSize().height);
		star7.setPosition(CGPoint.ccp(star7PosWidth, starPosHeight));
		
		/**
		 * Add Menu items
		 */
		
		CCSprite item1=CCSprite.sprite(CCSpriteFrameCache
										  .spriteFrameByName("play.png"));
		CCSprite item3=CCSprite.sprite(CCSpriteFrameCache
				  						 .spriteFrameByName("pause.png"));
		CCSprite item2=CCSprite.sprite(CCSpriteFrameCache
				  						 .spriteFrameByName("play.png"));
		CCSprite item4=CCSprite.sprite(CCSpriteFrameCache
				  						.spriteFrameByName("pause.png"));
		pause=  CCMenuItemSprite.item(
					item1,
					item2,
					this, "onPause");
		
		play= CCMenuItemSprite.item(
					 item3,
					 item4,
					 this, "onPlay");
		// Play starts running, so only the item that pauses is shown; onPause and onPlay swap the
		// two.
		play.setVisible(false);
		pause.setVisible(true);
		
		menuPosHeight		=	s.height*0.87f-timeHeight;
		// menuItemPlayWidth is never assigned, so this stays at 90% of the width.
		menuPosWidth 		= 	s.width*0.90f+menuItemPlayWidth;
		// Scale factors that make each button 5% of the screen height.
		menuItemPlayHeight	=	(s.height*0.05f)/play.getContentSize().height;
		menuItemPauseHeight	=	(s.height*0.05f)/pause.getContentSize().height;
		
		play.setScaleY(menuItemPlayHeight);
		pause.setScaleY(menuItemPauseHeight);
		play.setScaleX((s.width*0.08f)/play.getContentSize().width);
		pause.setScaleX((s.width*0.08f)/pause.getContentSize().width);
		
		CCMenuItem[] MenuItemsArray = { pause, play };							    
		menu = CCMenu.menu(MenuItemsArray);
		menu.setPosition(menuPosWidth, menuPosHeight);
		menu.setScaleX(s.width/menu.getContentSize().width);
		menu.setScaleY(s.height/menu.getContentSize().height);
		
		
		scoreTextHeight=s.height*0.07f;
		scoreTextWidth=s.width*0.07f;
		scoreTextPosHeight=s.height*0.05f;
		scoreTextPosWidth=s.width/2;
		
		scoreText = CCBitmapFontAtlas.bitmapFontAtlas(String.valueOf(scoreCounter),"fnt.fnt");
		scoreText.setScaleX(scoreTextWidth/scoreText.getContentSize().width);
		scoreText.setScaleY(scoreTextHeight/scoreText.getContentSize().height);
		scoreText.setPosition(CGPoint.ccp(scoreTextPosWidth,scoreTextPosHeight));
		
		//fuel str
		fuelTextHeight=s.height*0.05f;
		fuelTextWidth=s.width*0.2f;
		fuelTextPosWidth=(s.width*0.8f)+(fuelTextWidth/2);
		
		fuelLable = CCBitmapFontAtlas.bitmapFontAtlas(" Fuel ","fnt.fnt");
		fuelLable.setPosition(CGPoint.ccp(fuelTextPosWidth,s.height*0.1f));
		fuelLable.setScaleX((fuelTextWidth)/fuelLable.getContentSize().width);
		fuelLable.setScaleY(fuelTextHeight/fuelLable.getContentSize().height);
		
		//fuel count
		fuelTextHeight=s.height*0.05f;
		fuelTextWidth=s.width*0.15f;
		fuelTextPosHeight=s.height*0.05f;
		fuelTextPosWidth=(s.width*0.8f)+(fuelTextWidth/2);
		
		fuelText= CCBitmapFontAtlas.bitmapFontAtlas(String.valueOf(fuelCounter),"fnt.fnt");
		fuelText.setPosition(CGPoint.ccp(fuelTextPosWidth,fuelTextPosHeight));
		fuelText.setScaleX(fuelTextWidth/fuelText.getContentSize().width);
		fuelText.setScaleY(fuelTextHeight/fuelText.getContentSize().height);
		
		
		/**
		 * Option For a Pause
		 */
		CCSprite item11 = CCSprite.sprite(CCSpriteFrameCache
				  						 .spriteFrameByName("options.png"));
		CCSprite item22 = CCSprite.sprite(CCSpriteFrameCache
				  						 .spriteFrameByName("options.png"));
		// Only the two position values are used; the item scale below uses 6% of the height and
		// 10% of the width directly.
		optionsHeight	=	s.height*0.04f;
		optionsWidth 	= 	s.width*0.10f;
		optionsPosHeight=   s.height*0.05f;
		optionsPosWidth =   s.width*0.1f;
		
		// The options button calls onOption, which pauses play and opens the pause dialog.
		option=CCMenuItemSprite.item(item11, item22, this, "onOption");
		option.setScaleY((s.height*0.06f)/option.getContentSize().height);
		option.setScaleX((s.width*0.1f)/option.getContentSize().width);
		
		CCMenuItem[] item = { option };							    
		optionMenu = CCMenu.menu(item);
		optionMenu.setPosition(optionsPosWidth,optionsPosHeight);
		optionMenu.setScaleX(s.width/optionMenu.getContentSize().width);
		optionMenu.setScaleY(s.height/optionMenu.getContentSize().height);
		
		
		// The hint is added here rather than in render, so restart and startNextLevel, which
		// remove every child, never show it again.
		message=CCBitmapFontAtlas.bitmapFontAtlas("Tap For a Speed", "fnt.fnt");
		message.setPosition(CGPoint.ccp(s.width/2, s.height*0.15f));
		message.setScaleX((s.width*0.5f)/message.getContentSize().width);
		message.setScaleY((s.height*0.05f)/message.getContentSize().height);
		addChild(message);
		// Enable key
		setIsKeyEnabled(true);
		setIsAccelerometerEnabled(true);
		setIsTouchEnabled(true);
		// render adds the HUD nodes built above, so it has to run after them.
		render();
		 
		// The collision effect is preloaded for the pickup handlers; the background music is
		// started with looping on.
		SoundEngine.sharedEngine().preloadEffect(context , R.raw.music_collision );
		SoundEngine.sharedEngine().playSound(context, R.raw.music_background, true);
		
		
		// Volumes and the mute flag come from the stored settings, with 0 volume and not muted as
		// the defaults.
		effectVolume=SoundManager.getEffect(context,"Effect",0);
		soundVolume=SoundManager.getSound(context,"Sound",0);
		isMute=SoundManager.getIsMute(context,"IsMute",false);
		
		SoundEngine.sharedEngine().setEffectsVolume(effectVolume);
		SoundEngine.sharedEngine().setSoundVolume(soundVolume);
		
		if(isMute)
		{
			Log.i("IsMute ",isMute+"1");
			SoundEngine.sharedEngine().mute();
		}
		else
		{
			SoundEngine.sharedEngine().unmute();
			
		}
		
		isVibrationOff=SoundManager.getIsVibrationOn(context,"IsVibrationOn",false);
		
		// The stored "IsVibrationOn" is true when vibration is off: every vibrate() call in this
		// class is guarded by !isVibrationOff.
		if(isVibrationOff)
		{
			// Stops any vibration already in progress when the stored setting says vibration is
			// off.
			vibrator.cancel();
		}
		
		
	}// end of constructor
	
	 /**
	  * Any key leaves the play scene. Returning true keeps the event from other handlers.
	  */
	 public boolean ccKeyDown(int keyCode, KeyEvent event) {
	        
	        // exit pops this scene, so the Back key and every other key end the round the same
	        // way.
	        exit();
			 return true; // do not allow other dispatchers to handle this event
	  }
	
		/**
		 * A touch triples the smoke speed from 0.1 to 0.3 of the width; only the smoke emitter
		 * changes, and the start and end sizes are rewritten unchanged.
		 */
		public boolean ccTouchesBegan(MotionEvent event) {
			
			
				// smokeParticles is never null once render has run; in tank mode it points at the
				// emitter that was removed from the layer, which is harmless.
				smokeParticles.setSpeed(s.width*0.3f);
				smokeParticles.setStartSize(s.width*0.02f);
				smokeParticles.setEndSize(s.width*0.01f);
			return super.ccTouchesBegan(event);
		}
		
		public boolean ccTouchesEnded(MotionEvent event) {
			
			
			// Releasing the touch puts the smoke back to the speed addSmoke gives it.
			smokeParticles.setSpeed(s.width*0.1f);
			smokeParticles.setStartSize(s.width*0.02f);
			smokeParticles.setEndSize(s.width*0.01f);
			
			return super.ccTouchesEnded(event);
			
			
		}
		
		/**
		 * Moves the player car and its smoke with the tilt, kept between 30% and 70% of the width
		 */
		public void ccAccelerometerChanged(float accelX, float accelY, float accelZ)
		{		
			// rollingX is a local reset to 0 on every call, so the filter keeps no history and
			// rollingX is just 0.1*accelX.
			final float kfiltering = 0.1f;			
			 double rollingX = 0;
			 	rollingX = accelX * kfiltering + rollingX  * (1.0f - kfiltering);
			
			// acX = -accelX - 0.1*accelX = -1.1*accelX, so the car moves 2.2 px against each unit
			// of tilt; accelX = 2 moves it 4.4 px left.
			double acX = -accelX-rollingX;
			float newx = playcar.getPosition().x + (float)acX * 2;
			playcar.setPosition(newx,playcar.getPosition().y);
			// The exhaust sits 20% of a car width right of the car's centre and half a car height
			// below it; the clamps below keep the same offsets.
			smokeParticles.setPosition(newx+(playCarWidth*0.20f),playcar.getPosition().y-playCarHeight/2);
			
			// Keeps the car between 30% and 70% of the width, i.e. 240 to 560 px on an 800 px
			// screen.
			if(playcar.getPosition().x>s.width*0.70f){
				playcar.setPosition(CGPoint.ccp(s.width*0.70f,playcar.getPosition().y));
				smokeParticles.setPosition(CGPoint.ccp((s.width*0.70f+(playCarWidth*0.20f)),playcar.getPosition().y-playCarHeight/2));
				
			}
			if(playcar.getPosition().x<s.width*0.30f){
				playcar.setPosition(CGPoint.ccp(s.width*0.30f,playcar.getPosition().y));
				smokeParticles.setPosition(CGPoint.ccp((s.width*0.30f+(playCarWidth*0.20f)),playcar.getPosition().y-playCarHeight/2));
			}
			
		}// end of accelerometerChanged
		
		
		/**
		 * Called by the constructor, restart and startNextLevel. Those last two first remove every
		 * child and unschedule everything, so render re-adds the nodes and re-registers each
		 * selector. addPlaycar must come before addSmoke, which places the smoke from the car.
		 */
		protected void render() {
			
			//player car created
			addPlaycar(playLevelCounter);
			// level Text
			addChild(levelText);
			//Time Min
			addChild(timeMinText);
			//Time Colon
			addChild(timeColonText);
			
			addChild(timeSecondText);
			//Fuel label added
			addChild(fuelLable);
			//Fuel Value added
			addChild(fuelText);
			//Stars
			addStar(playLevelCounter);
				
			addChild(menu);
			addChild(optionMenu);
			addSmoke();	
			addChild(scoreText);
			// schedule with no interval runs the selector every frame.
			schedule("projectileCollision");
			schedule("checkRoadCollision", (float)0.01);
			// One point every 0.3 seconds, about 3.3 points a second while the director runs.
			schedule("countScore",(float)0.3);
			// Uses the field's current value, so the spawn rate set by restart or startNextLevel
			// takes effect here.
			schedule("addEnemyCarAndFuel", carGenrationTime);
			schedule("collisionCheck");
			schedule("fuelCountDecrease", COUNTDOWNTIME);
			// The selector and the interval field share the name countDownTime; the field supplies
			// the one-second interval.
			schedule("countDownTime", countDownTime);
			// Dinosaurs only appear at level 5, one every 5 seconds.
			if(playLevelCounter==5)
			schedule("addDinosaur", 5);		
		}
		
		/**
		 * Play Again Restart game
		 */
		
		public void restart(){
			// properties reatarted
			removeAllChildren(true);
			cleanup();
			// removeAll with the list itself as argument empties each list.
			enemyCarArray.removeAll(enemyCarArray);
			fuelArray.removeAll(fuelArray);
			coinArray.removeAll(coinArray);
			goldFlowerArray.removeAll(goldFlowerArray);
			mushroomArray.removeAll(mushroomArray);
			tankArray.removeAll(tankArray);
			projectileArray.removeAll(projectileArray);
			
			playcar.setPosition(CGPoint.ccp(playCarPoswidth,playCarPosHeight));
			
			  // The game goes back to level 1 with seven lives and a full clock.
			  life 				= 	NO_OF_LIFES;
			  lifeCounter 			= 	NO_OF_LIFES;
			  timeMinCounter 		= 	TIME_MINITUE;
			  timeSecCounter 		=	TIME_SECOND;
			  playLevelCounter 	=	PLAYLEVEL_NO;	
			  
			  // Switches the background layer to the level 1 image before the new round starts.
			  changeBackground(playLevelCounter);
			  
			// levelText is reused and re-added by render, so its string has to be reset here.
			levelText.setString("Level "+playLevelCounter);
			fuelCounter=FUEL;
			scoreCounter=0;
			carGenrationTime	=	CAR_GENRATION_TIME;
			enemyCarDuration	=	ENEMYCAR_MOVE_DURATION;
			
			// Rebuilds the round, then resume undoes the pause that winOrLose or the pause dialog
			// left on the director.
			render();
			//resume
			resume();
		}// end of again
	
		
		/**
		 * Next Level Page
		 */
		public void startNextLevel(){
			
			
			//removing all children
			cleanup();
			removeAllChildren(true);
			// properties reatarted
			enemyCarArray.removeAll(enemyCarArray);
			fuelArray.removeAll(fuelArray);
			coinArray.removeAll(coinArray);
			goldFlowerArray.removeAll(goldFlowerArray);
			mushroomArray.removeAll(mushroomArray);
			tankArray.removeAll(tankArray);
			projectileArray.removeAll(projectileArray);
			
			//updating levels			
			playLevelCounter=nextLevel();
			changeBackground(playLevelCounter);
			// Level 2 gives 6 lives and level 7 gives 1, matching the stars addStar shows; addStar
			// has no branch above 7.
			life 				= 	8-playLevelCounter;
			lifeCounter 		= 	life;
			// Fuel, clock and lives are reset but scoreCounter is not, so the score carries into
			// the next level.
			fuelCounter			=	FUEL;
			timeMinCounter		=	TIME_MINITUE;
			timeSecCounter		=	TIME_SECOND;
			// Both durations shrink with the square root of the new level.
			carGenrationTime	=	getCarGenrationDuration(playLevelCounter);
			enemyCarDuration	=	getCarMoveDuration(playLevelCounter);
			render();
			//resuming
			resume();
			
		}// end of startNextLevel
		
		/**
		 * Return Car Move Duration
		 */
		public float getCarMoveDuration(int level){
			
			// 5 minus the square root of the level: level 1 gives 4 s, level 4 gives 3 s.
			float duration=ENEMYCAR_MOVE_DURATION-(float) Math.pow(level, 0.5);
			return duration;
			
		}
		
		
		
		/**
		 * Return car generating Time ;
		 */
		public float getCarGenrationDuration(int level){
			
			// 3 minus the square root of the level: level 2 gives about 1.59 s between spawns,
			// level 4 gives 1 s.
			float duration=CAR_GENRATION_TIME-(float) Math.pow(level, 0.5);
			return duration;
			
		}
			/**
			 * Next level
			 * */
		public int nextLevel(){
			
			// Mutates the field as well as returning it; the new level is saved under "Level".
			playLevelCounter++;
			SaveValues.setLevel(context, "Level", playLevelCounter);
			levelText.setString("Level "+playLevelCounter);
			
			return playLevelCounter;
		}
		
		/**
		 * COUNT DOWN time
		 */
		public void countDownTime(float dt){
			
			// Seconds count 60 down to 1 on screen; reaching 0 takes a minute off and shows 60
			// again, so "04:59" follows the start and "03:60" follows the first rollover.
			timeSecCounter--;  
			if(timeSecCounter==0){
				timeMinCounter--;	
				timeSecCounter=TIME_SECOND;
			}
			timeMinText.setString("0"+timeMinCounter);
			timeColonText.setString(":");
			timeSecondText.setString(String.valueOf(timeSecCounter));
			
			// Minute 0 at second 1 is the last tick. The clock shows 00:00, stops itself and
			// reports a win, so surviving until time runs out counts as winning.
			if(timeMinCounter==0 && timeSecCounter==1){
				timeMinText.setString("00");
				timeColonText.setString(":");
				timeSecondText.setString("00");	
				unschedule("countDownTime");
				pause();
				winOrLose(true,scoreCounter,playLevelCounter);
				
			}
			// Reached three ticks after the start, which removes the hint; the same test also
			// matches once in every later minute.
			if(timeSecCounter==57){
				removeChild(message, true);
				message.cleanup();				
			}
			
		}
		
		/**
		 * Change to Tank
		 */
		public void changeToTank(){
			
			// In tank mode the player sprite shows the tank frame, and its bounding box still
			// drives every collision check.
			CCSpriteFrame frame1= CCSpriteFrameCache.sharedSpriteFrameCache().
			spriteFrameByName("tank.png");
			playcar.setDisplayFrame(frame1);
			
			// Unscheduling first keeps a single addProjectile registration when a tank is picked
			// up while tank mode is already on.
			unschedule("addProjectile");			
			// The smoke emitter is taken off the layer but the field still points at it;
			// changeToPlaycar creates a new one.
			removeChild(smokeParticles,true);
			smokeParticles.cleanup();
			
			// Fires a bomb every 0.3 seconds while in tank mode.
			schedule("addProjectile", (float)0.3);
			
			// changeToPlaycar runs every second and ends tank mode once the counters meet.
			schedule("changeToPlaycar",COUNTDOWNTIME);
			
		}// end of changeToTank
		
		/**
		 * Change to Playcar
		 */
		public void changeToPlaycar(float dt){
			
			// First pickup: stopTankTime becomes 15 and startTankTime starts at 1, so the car
			// turns back after 14 ticks. A second pickup adds another 15 to the target, which
			// extends tank mode.
			startTankTime++;
			
			if(startTankTime==stopTankTime){
				
				unschedule("addProjectile");
				CCSpriteFrame frame1= CCSpriteFrameCache.sharedSpriteFrameCache().
				spriteFrameByName("playcar_"+playLevelCounter+".png");
				playcar.setDisplayFrame(frame1);
				
				// A new emitter is created at the car's current position to replace the one
				// changeToTank removed.
				addSmoke();
				
				unschedule("changeToPlaycar");
				
				
			}
		}// end of Changetoplaycar 
		
		
		/**
		 * Fuel Count Down
		 * @param dt
		 */
		public void fuelCountDecrease(float dt){
			
			// One unit per second; a fuel pickup sets the counter back to FUEL.
			fuelCounter--;
			
			fuelText.setString(String.valueOf(fuelCounter));
			
			// The check is <= 0, and unscheduling makes the out-of-fuel loss report only once.
			if (fuelCounter<=0){
				unschedule("fuelCountDecrease");
				
				 winOrLose(false,scoreCounter,playLevelCounter);
			}
			
		}// end of fuel counter
		
		public void countScore(float dt){
			
			scoreCounter++;
			scoreText.setString(String.valueOf(scoreCounter));
			
		}// end of counting the score
		
		/**
		 * CheckRoadCollision
		 * @param dt
		 */
		public void checkRoadCollision (float dt ){
			// Builds a thin strip at the road edge on the car's side: 5% of the width wide and 20%
			// of the height tall, starting at the car's y, at 0.18w on the left or 0.78w on the
			// right.
			CGRect cgRect = new CGRect();			

			// A car exactly at half width matches neither branch and is tested against the
			// zero-size rectangle created above.
			if(playcar.getPosition().x<s.width/2){
				
				
				cgRect = CGRect.make(s.width*0.18f, playcar.getPosition().y,s.width*0.05f, s.height*0.2f);			 
				
			}else if(playcar.getPosition().x>s.width/2){
				
				
				cgRect = CGRect.make(s.width*0.78f, playcar.getPosition().y,s.width*0.05f, s.height*0.2f);	
				
			}
			 if(CGRect.intersects(playcar.getBoundingBox(), cgRect)){
					
				 // Only vibrates; the car is not moved and no life is lost.
				 if(!isVibrationOff){vibrator.vibrate(200);}	
				 
			 }
		}// end of CheckRoadCollision 
		/**
		 * Add Smoke
		 */
		public void addSmoke(){
			
			// The smoke is placed with the same offsets ccAccelerometerChanged uses, so it lines
			// up with the car from the first frame.
			smokeParticles = new SmokeParticles();
			smokeParticles.setPosition(CGPoint.ccp(playcar.getPosition().x+(playCarWidth*0.20f),playcar.getPosition().y-playCarHeight/2));
			smokeParticles.setSpeed(s.width*0.1f);
			smokeParticles.setStartSize(s.width*0.02f);
			smokeParticles.setEndSize(s.width*0.01f);
			
			// The emitter removes itself from the layer if its emission ever finishes.
			smokeParticles.setAutoRemoveOnFinish(true);
			addChild(smokeParticles);
			
		}
		/**
		 * Add a Dinosaur that breathes fire
		 * across the road
		 */
		
		public void addDinosaur(float dt){	
			
			// The dinosaur is 15% of the width by 10% of the height and starts just above the top
			// edge.
			dinosaurHeight		=	s.height*0.1f;
			dinosaurWidth 		= 	s.width*0.15f;
			dinosaurPosHeight	=	s.height+(dinosaurHeight/2);
			
			
			particleFire = new FireParticles();
			
			// An even chance of the left or right roadside; the fire starts 40% of a dinosaur
			// width toward the road and 12% of its height above its centre.
			if(Math.random()<=0.5){
				
				dinosaur=CCSprite.sprite(
						 CCSpriteFrameCache
						  	.spriteFrameByName("dinosaurs_left.png"));
				dinosaurPoswidth=s.width*0.16f;
				dinosaur.setPosition(dinosaurPoswidth, dinosaurPosHeight);
				particleFire.setPosition(CGPoint.ccp(dinosaur.getPosition().x+(dinosaurWidth*0.40f),dinosaur.getPosition().y+dinosaurHeight*0.12f));
				// Only the left dinosaur's fire gets an explicit angle; the right one keeps the
				// angle FireParticles sets.
				particleFire.setAngle(310);
				particleFire.setGravity(CGPoint.ccp(0, 0));	
				
			}else {				
				
				dinosaur=CCSprite.sprite(
						 CCSpriteFrameCache
						 	.spriteFrameByName("dinosaurs_right.png"));
				dinosaurPoswidth=s.width*0.84f;
				dinosaur.setPosition(dinosaurPoswidth, dinosaurPosHeight);
				particleFire.setPosition(CGPoint.ccp(dinosaur.getPosition().x-(dinosaurWidth*0.40f),dinosaur.getPosition().y+dinosaurHeight*0.12f));
				particleFire.setGravity(CGPoint.ccp(0, 0));
			}
			
			dinosaur.setScaleX(dinosaurWidth/dinosaur.getContentSize().width);
			dinosaur.setScaleY(dinosaurHeight/dinosaur.getContentSize().height);
			addChild(dinosaur);	
			
			// Moves straight down to just below the bottom over 1.5 seconds; CCCallFuncN then
			// passes the dinosaur to cleanupDinosaurs as the sender.
			CCMoveTo moveDinosaurs 
				= CCMoveTo.action(DINOSAUR_MOVE_DURATION, CGPoint.ccp(dinosaurPoswidth,-dinosaurHeight/2));
			
			CCSequence seqDinosaurs = CCSequence.actions(moveDinosaurs,
					CCCallFuncN.action(this, "cleanupDinosaurs"));
			dinosaur.runAction(seqDinosaurs);
			
			particleFire.setSpeed(s.width*0.35f);
			particleFire.setStartSize(s.width*0.01f);
			particleFire.setEndSize(s.width*0.01f);
				
			addChild(particleFire);
		
			// A fresh list each time, so checkFireCollision only checks the newest fire.
			particlesList = new LinkedList<CCParticleSystem>();
			particlesList.add(particleFire);

			// The fire falls at its own x over fireParticlesDuration, 1.5 s, the same as the
			// dinosaur, so the two stay together.
			CCMoveTo moveParticles = CCMoveTo.action(fireParticlesDuration,
					CGPoint.ccp(particleFire.getPosition().x,-dinosaurHeight/2));

			CCSequence seqParticles = CCSequence.actions(moveParticles,
					CCCallFuncN.action(this, "cleanupParticles"));
			particleFire.runAction(seqParticles);
			
			particleFire.setAutoRemoveOnFinish(true);
			// Checks the fire against the car every frame; a hit unschedules it, so each burst
			// costs at most one life.
			schedule("checkFireCollision");

		}// end of dinosaur
		
		
		public void cleanupParticles(Object sender) {			
			
			// The sender is the node the sequence ran on, which for this callback is always the
			// fire emitter created in addDinosaur.
			FireParticles fireParticles = (FireParticles) sender;
			fireParticles.cleanup();
			removeChild(fireParticles, true);

		}
		
		public void cleanupDinosaurs(Object sender) {
			// The sender is the dinosaur sprite whose move just ended.
			CCSprite dinosaur = (CCSprite) sender;
			dinosaur.cleanup();
			removeChild(dinosaur, true);

		}
		
		/**
		 * Check for Fire Collision
		 * @param dt
		 */
		public void checkFireCollision(float dt) {
			CGRect cgRect = new CGRect();			

			CCParticleSystem ccParticlefire ;
			int particleListSize=particlesList.size();
			
			// particlesList holds the single emitter from the latest addDinosaur call.
			for(int i=0; i<particleListSize;i++){
				
				ccParticlefire= particlesList.get(i);
			
			// The emitter's side of the screen picks the zone. On the left it starts 40% of a
			// dinosaur width right of the dinosaur; on the right it ends at that distance on the
			// dinosaur's left. It lies 70% of a dinosaur height below the dinosaur, so it falls
			// with it.
			if(ccParticlefire.getPosition().x < s.width/2){
				
				
				cgRect = CGRect.make(dinosaur.getPosition().x+(dinosaurWidth*0.40f), dinosaur.getPosition().y-(dinosaurHeight*0.7f),
						s.width*0.2f, s.height*0.05f);
				
			}else if(ccParticlefire.getPosition().x > s.width/2){
				
				
				cgRect = CGRect.make((dinosaur.getPosition().x-(dinosaurWidth*0.40f)-s.width*0.15f), dinosaur.getPosition().y-(dinosaurHeight*0.7f),
						s.width*0.2f, s.height*0.1f);
				
			}
			// A hit sends the car back to its start point, costs one life and stops this check
			// until the next dinosaur schedules it again.
			if (CGRect.intersects(playcar.getBoundingBox(), cgRect)) {
				
				if(!isVibrationOff){vibrator.vibrate(200);}
				
				playcar.setPosition(playCarPoswidth,playCarPosHeight);
				
				// Stepping the index and size back keeps the loop from running past the list once
				// the emitter is removed below.
				i--;
				particleListSize--;
				
				lifeCounter--;
				unschedule("checkFireCollision");
				decreaseLives(lifeCounter);
				particlesList.remove(particleFire);

			}
				
				// The fire also destroys any ordinary enemy car inside the zone, with no blast and
				// no score.
				synchronized(enemyCarArray){
						
					int size = enemyCarArray.size();
					for (int j = 0; j < size ; j++) {
						CCSprite enemyCar = enemyCarArray.get(j);
								if (CGRect.intersects(enemyCar.getBoundingBox(), cgRect)) {
									enemyCarArray.remove(enemyCar);
									this.removeChild(enemyCar, true);
									enemyCar.cleanup();
									// After a removal the next car shifts into index j, so j and
									// size step back to test it.
									size--;
									j--;
								}
							}				
				}				
			
		}	}// end of checkFireCollision
		
		
		public void addPlaycar(int level){		
				// The car starts centred at 30% of the screen height, 9% of the width by 11% of
				// the height.
				playCarPosHeight	=	s.height*0.30f;
				playCarPoswidth 	= 	(s.width/2f);
				playCarHeight		=	s.height*0.11f;
				playCarWidth		=   s.width*0.09f;
				// The frame name carries the level number, e.g. playcar_3.png at level 3.
				playcar = CCSprite.sprite(CCSpriteFrameCache
						  .spriteFrameByName("playcar_"+level+".png"));
				
				playcar.setPosition(CGPoint.ccp(playCarPoswidth,playCarPosHeight));
				playcar.setScaleX(playCarWidth/playcar.getContentSize().width);
				playcar.setScaleY(playCarHeight/playcar.getContentSize().height);
				
				addChild(playcar);
				
		}
		
		/**
		 * Add enemyCar
		 * @param dt
		 */
		public void addEnemyCarAndFuel(float dt){
			
			// Registers the enemy sheet's frames on every spawn, before the lookups below.
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("enemy_car.plist");

			enemyCarHeight 			 =	s.height*0.11f;
			enemyCarWidth  			 = 	s.width*0.09f;
			enemyCarPosHeight 		 =	s.height+enemyCarHeight/2;
			enemyCarPosMinWidth		 =	(s.width*0.25f)+(enemyCarWidth/2);
			enemyCarPosMaxWidth		 =  (s.width*0.75f)-(enemyCarWidth/2);
			fuelHeight				 = 	s.height*0.13f;
			fuelWidth				 =  s.width*0.20f;
			
			// The five template sprites are not added to the layer; they only supply content sizes
			// to scale the pickups against.
			CCSprite fuel = CCSprite.sprite(CCSpriteFrameCache
					  									.spriteFrameByName("sprite22.png"));
			coinHeight				 = 	s.height*0.05f;
			coinWidth				 =  s.width*0.09f;	
			
			CCSprite coin = CCSprite.sprite(CCSpriteFrameCache
					  									.spriteFrameByName("sprite16.png"));
			goldflowerHeight		 = 	s.height*0.06f;
			goldflowerWidth			 =  s.width*0.10f;	
			
			CCSprite goldflower = CCSprite.sprite(CCSpriteFrameCache
														.spriteFrameByName("sprite7.png"));
			mushroomHeight				 = 	s.height*0.06f;
			mushroomWidth				 =  s.width*0.08f;
			
			CCSprite mushroom = CCSprite.sprite(CCSpriteFrameCache
														.spriteFrameByName("sprite12.png"));
			tankHeight				 = 	s.height*0.06f;
			tankWidth				 =  s.width*0.06f;
			
			tank = CCSprite.sprite(CCSpriteFrameCache
														.spriteFrameByName("sprite15.png"));
			
			Random randomCar=new Random();
			int minCar=1;
			
			// n is uniform in 1..22, so 17 of 22 spawns are enemy cars. 22 is fuel (tag 2), 7 a
			// gold flower (tag 3), 16 a coin (tag 4), 12 a mushroom (tag 5) and 15 a tank (tag 6).
			int randCarno=randomCar.nextInt(22)+minCar;
				
				enemycar = CCSprite.sprite(CCSpriteFrameCache
						  .spriteFrameByName("sprite"+randCarno+".png"));				
				if(randCarno==22){
					// The fuel template uses the same frame as this sprite, so dividing by its
					// size scales the pickup to its target size.
					enemycar.setScaleX(fuelWidth/fuel.getContentSize().width);
					enemycar.setScaleY(fuelHeight/fuel.getContentSize().height);
					enemycar.setTag(2);
					fuelArray.add(enemycar);						
				}else
				if(randCarno==7){
					enemycar.setScaleX(goldflowerWidth/goldflower.getContentSize().width);
					enemycar.setScaleY(goldflowerHeight/goldflower.getContentSize().height);
					enemycar.setTag(3);
					goldFlowerArray.add(enemycar);
					
				}else
				if(randCarno==16){
					enemycar.setScaleX(coinWidth/coin.getContentSize().width);
					enemycar.setScaleY(coinHeight/coin.getContentSize().height);
					enemycar.setTag(4);
					coinArray.add(enemycar);
				}else
				if(randCarno==12){
					enemycar.setScaleX(mushroomWidth/mushroom.getContentSize().width);
					enemycar.setScaleY(mushroomHeight/mushroom.getContentSize().height);
					enemycar.setTag(5);
					mushroomArray.add(enemycar);
				}else
					
					if(randCarno==15){
						enemycar.setScaleX(tankWidth/tank.getContentSize().width);
						enemycar.setScaleY(tankHeight/tank.getContentSize().height);
						enemycar.setTag(6);
						tankArray.add(enemycar);
					}else{
										
					// Every other number is an enemy car with tag 1, the only kind that costs a
					// life and that bombs and fire destroy.
					enemycar.setScaleX(enemyCarWidth/enemycar.getContentSize().width);
					enemycar.setScaleY(enemyCarHeight/enemycar.getContentSize().height);
					enemycar.setTag(1);
					enemyCarArray.add(enemycar);
				}
			 Random rand = new Random();
			 
			// x is a whole number in [min, max): on an 800 px screen the car is 72 px wide, min is
			// 236, max is 564, and nextInt(328) + 236 gives 236 to 563.
			enemyCarPosRandomPosWidth=rand.nextInt((int) enemyCarPosMaxWidth-(int) enemyCarPosMinWidth)+ (int)enemyCarPosMinWidth;
			enemycar.setPosition(enemyCarPosRandomPosWidth,enemyCarPosHeight);
			addChild(enemycar);
			
			// CCMoveTo heads for an absolute point that keeps this first x. changeEnemyCarPosition
			// may move an enemy car before the action starts, so that car falls on a slant from
			// its new x to this one.
			CCMoveTo actionMove = CCMoveTo.action(enemyCarDuration,
					CGPoint.ccp(enemycar.getPosition().x, -enemyCarHeight/2));
			
			//change the place of enemycar
			changeEnemyCarPosition(randCarno);
		    CCCallFuncN actionRemoveCar = CCCallFuncN.action(this, "cleanupCar");
			CCSequence actions = CCSequence.actions(actionMove,actionRemoveCar);
			
			// At the end of the move cleanupCar removes the sprite from the layer and from
			// whichever list holds it.
			enemycar.runAction(actions);
			setIsTouchEnabled(true);
		}// end of addEnemyCar+Fuel
		
		/**
		 * Give an enemy car (not a bonus item) a new random
		 * horizontal position
		 */
		public void changeEnemyCarPosition(int carNo){
			
			// Pickups keep their spawn x. An enemy car left of centre gets a new x; if that x, or
			// the original, is right of centre it is drawn again, and the result stays in the same
			// range.
			if(carNo!=7 && carNo!=12 && carNo!=15 && carNo!=16 && carNo!=22){			
			
			if(enemycar.getPosition().x < s.width/2){
				
				 Random rand = new Random();
				 
				float enemyCarPosWidth=rand.nextInt((int) enemyCarPosMaxWidth-(int) enemyCarPosMinWidth)+ (int)enemyCarPosMinWidth;
				enemycar.setPosition(enemyCarPosWidth, enemycar.getPosition().y);
				
			}
			
			if(carNo!=7 && carNo!=12 && carNo!=15 && carNo!=16 && carNo!=22){			
			
			if(enemycar.getPosition().x > s.width/2){
				
				Random rand = new Random();
				 
				float enemyCarPosWidth=rand.nextInt((int) enemyCarPosMaxWidth-(int) enemyCarPosMinWidth)+ (int)enemyCarPosMinWidth;
				enemycar.setPosition(enemyCarPosWidth, enemycar.getPosition().y);
				
			}
		}	}	}
		
		
		/**
		 * Clean from memory Car
		 * @param sender
		 */
		public void cleanupCar(Object sender) {
			
			// The sprite's kind is not checked; it is removed from every list, and the lists that
			// do not hold it are left unchanged.
			CCSprite eCar = (CCSprite) sender;
			eCar.cleanup();
			removeChild(eCar, true);
			enemyCarArray.remove(eCar);
			coinArray.remove(eCar);
			fuelArray.remove(eCar);
			goldFlowerArray.remove(eCar);
			mushroomArray.remove(eCar);
			tankArray.remove(eCar);
		}
		
		/**
		 * Check for collision with enemy cars and items
		 */
		public void collisionCheck(float db){
			
			
			// Runs every frame. Enemy cars are tested first, so a crash that ends the game still
			// lets the pickup checks finish this frame.
			enemycarCollision();
			fuelCollision();
			coinCollision();
			flowerCollision();
			mushroomCollision();
			tankCollision();
		}
		
		public void enemycarCollision(){
			
			synchronized(enemyCarArray){
				
			
			int size = enemyCarArray.size();
			for (int i = 0; i < size ; i++) {
				CCSprite enemyCar = enemyCarArray.get(i);
				// Each overlapping car costs a life, so two cars hit in the same frame cost two.
				if (CGRect.intersects(enemyCar.getBoundingBox(), playcar
						.getBoundingBox())) {	
						
					 if(!isVibrationOff){vibrator.vibrate(200);}
					
					// The blast is placed where the wrecked car was and removes itself when it
					// finishes.
					particles = new BlastParticles();
					particlesPosWidth=enemyCar.getPosition().x;
					particlesPosHeight=enemyCar.getPosition().y;
					particles.setPosition(CGPoint.ccp(particlesPosWidth,particlesPosHeight));
					particles.setSpeed(s.width*0.15f);
					particles.setStartSize(s.width*0.03f);
					particles.setEndSize(s.width*0.02f);
					
					particles.setAutoRemoveOnFinish(true);
					addChild(particles);
					enemyCarArray.remove(enemyCar);
					removeChild(enemyCar, true);
					enemyCar.cleanup();
					// After the removal the next car shifts into index i, so i and size step back
					// to test it.
					size--;
					i--;
					lifeCounter--;
					// decreaseLives removes one star for the new count and ends the game when none
					// are left.
					decreaseLives(lifeCounter);
										
					}
				}return;
			}
		}
		
		
		public void fuelCollision(){
						
			synchronized(fuelArray){
			int size = fuelArray.size();
			for (int i = 0; i < size ; i++) {
				CCSprite fuel = fuelArray.get(i);
				if (CGRect.intersects(fuel.getBoundingBox(), playcar
						.getBoundingBox())) {
					SoundEngine.sharedEngine().playEffect(context , R.raw.music_collision );
					// The popup starts at the pickup and rises or falls over one second to a y
					// equal to the car's height, near the bottom, then cleanupScoreDsp removes it.
					ScoreDsp = CCBitmapFontAtlas.bitmapFontAtlas("+10","fnt.fnt");
					ScoreDspPosWidth=fuel.getPosition().x;
					ScoreDspPosHeight=fuel.getPosition().y;
					ScoreDsp.setPosition(CGPoint.ccp(ScoreDspPosWidth,ScoreDspPosHeight));
					ScoreDsp.setScaleX(s.width*0.1f/ScoreDsp.getContentSize().width);
					ScoreDsp.setScaleY(s.height*0.1f/ScoreDsp.getContentSize().height);
					
					addChild(ScoreDsp);
					
					CCMoveTo moveFuelDsp 
					= CCMoveTo.action(COUNTDOWNTIME, CGPoint.ccp(ScoreDspPosWidth,playCarHeight));
					
					CCSequence seqFuelScoreDsp = CCSequence.actions(moveFuelDsp,
					CCCallFuncN.action(this, "cleanupScoreDsp"));
					ScoreDsp.runAction(seqFuelScoreDsp);

					
					fuelArray.remove(fuel);
					fuel.cleanup();
					removeChild(fuel, true);
					// Refills the tank to FUEL. A fuel pickup also gives 10 points.
					fuelCounter=FUEL;
					// The index and size step back because the list shrank by one.
					size--;
					i--;
					scoreCounter+=10;
					scoreText.setString(String.valueOf(scoreCounter));
					
															
					}
				}return;
			}
		}
		
		
		public void coinCollision(){
			
			synchronized(coinArray){
				
			int size = coinArray.size();
			for (int i = 0; i < size ; i++) {
				CCSprite coin = coinArray.get(i);
				if (CGRect.intersects(coin.getBoundingBox(), playcar
						.getBoundingBox())) {
					SoundEngine.sharedEngine().playEffect(context , R.raw.music_collision );
					
					// A coin is worth 20 points and leaves fuel and lives unchanged.
					ScoreDsp = CCBitmapFontAtlas.bitmapFontAtlas("+20","fnt.fnt");
					ScoreDspPosWidth=coin.getPosition().x;
					ScoreDspPosHeight=coin.getPosition().y;
					ScoreDsp.setPosition(CGPoint.ccp(ScoreDspPosWidth,ScoreDspPosHeight));
					ScoreDsp.setScaleX(s.width*0.1f/ScoreDsp.getContentSize().width);
					ScoreDsp.setScaleY(s.height*0.1f/ScoreDsp.getContentSize().height);
					
					addChild(ScoreDsp);
					
					CCMoveTo moveFuelDsp 
					= CCMoveTo.action(COUNTDOWNTIME, CGPoint.ccp(ScoreDspPosWidth,playCarHeight));
					
					CCSequence seqFuelScoreDsp = CCSequence.actions(moveFuelDsp,
					CCCallFuncN.action(this, "cleanupScoreDsp"));
					ScoreDsp.runAction(seqFuelScoreDsp);

					
					coinArray.remove(coin);
					coin.cleanup();
					removeChild(coin, true);
		
					size--;
					i--;
					scoreCounter+=20;
					scoreText.setString(String.valueOf(scoreCounter));
					
					}
				}	return;
			}
			
			}
		
		
		public void flowerCollision(){
			
			synchronized(goldFlowerArray){
			
			int size = goldFlowerArray.size();
			for (int i = 0; i < size ; i++) {
				CCSprite flower = goldFlowerArray.get(i);
				if (CGRect.intersects(flower.getBoundingBox(), playcar
						.getBoundingBox())) {
					SoundEngine.sharedEngine().playEffect(context , R.raw.music_collision );
					// A gold flower is worth 50 points, the most of any pickup.
					ScoreDsp = CCBitmapFontAtlas.bitmapFontAtlas("+50","fnt.fnt");
					ScoreDspPosWidth=flower.getPosition().x;
					ScoreDspPosHeight=flower.getPosition().y;
					ScoreDsp.setPosition(CGPoint.ccp(ScoreDspPosWidth,ScoreDspPosHeight));
					ScoreDsp.setScaleX(s.width*0.1f/ScoreDsp.getContentSize().width);
					ScoreDsp.setScaleY(s.height*0.1f/ScoreDsp.getContentSize().height);
					
					addChild(ScoreDsp);
					
					CCMoveTo moveFuelDsp 
					= CCMoveTo.action(COUNTDOWNTIME, CGPoint.ccp(ScoreDspPosWidth,playCarHeight));
					
					CCSequence seqFuelScoreDsp = CCSequence.actions(moveFuelDsp,
					CCCallFuncN.action(this, "cleanupScoreDsp"));
					ScoreDsp.runAction(seqFuelScoreDsp);

					goldFlowerArray.remove(flower);
					flower.cleanup();
					removeChild(flower, true);
		
					size--;
					i--;
					scoreCounter+=50;	
					scoreText.setString(String.valueOf(scoreCounter));
					
					}
				}	return;
			}
		}
		
		
		public void mushroomCollision(){
			
			synchronized(mushroomArray){
				
			
			int size = mushroomArray.size();
			for (int i = 0; i < size ; i++) {
				CCSprite mushroom = mushroomArray.get(i);
				if (CGRect.intersects(mushroom.getBoundingBox(), playcar
						.getBoundingBox())) {
					SoundEngine.sharedEngine().playEffect(context , R.raw.music_collision );
					
					// A mushroom is worth 30 points.
					ScoreDsp = CCBitmapFontAtlas.bitmapFontAtlas("+30","fnt.fnt");
					ScoreDspPosWidth=mushroom.getPosition().x;
					ScoreDspPosHeight=mushroom.getPosition().y;
					ScoreDsp.setPosition(CGPoint.ccp(ScoreDspPosWidth,ScoreDspPosHeight));
					ScoreDsp.setScaleX(s.width*0.1f/ScoreDsp.getContentSize().width);
					ScoreDsp.setScaleY(s.height*0.1f/ScoreDsp.getContentSize().height);
					
					addChild(ScoreDsp);
					
					CCMoveTo moveFuelDsp 
					= CCMoveTo.action(COUNTDOWNTIME, CGPoint.ccp(ScoreDspPosWidth,playCarHeight));
					
					CCSequence seqFuelScoreDsp = CCSequence.actions(moveFuelDsp,
					CCCallFuncN.action(this, "cleanupScoreDsp"));
					ScoreDsp.runAction(seqFuelScoreDsp);

					mushroomArray.remove(mushroom);
					mushroom.cleanup();
					removeChild(mushroom, true);
		
					size--;
					i--;
					scoreCounter+=30;
					scoreText.setString(String.valueOf(scoreCounter));
					
					
					}
				}return;
			}
			
			}
		
		public void tankCollision(){
			
			synchronized(tankArray){
			
				
			int size = tankArray.size();
			for (int i = 0; i < size ; i++) {
				CCSprite tank = tankArray.get(i);
				if (CGRect.intersects(tank.getBoundingBox(), playcar
						.getBoundingBox())) {		
					
					 // A tank vibrates instead of playing the pickup sound, scores 30 points and
					 // adds 15 seconds of tank mode.
					 if(!isVibrationOff){vibrator.vibrate(200);}
					
					ScoreDsp = CCBitmapFontAtlas.bitmapFontAtlas("+30","fnt.fnt");
					ScoreDspPosWidth=tank.getPosition().x;
					ScoreDspPosHeight=tank.getPosition().y;
					ScoreDsp.setPosition(CGPoint.ccp(ScoreDspPosWidth,ScoreDspPosHeight));
					ScoreDsp.setScaleX(s.width*0.1f/ScoreDsp.getContentSize().width);
					ScoreDsp.setScaleY(s.height*0.1f/ScoreDsp.getContentSize().height);
					
					addChild(ScoreDsp);
					
					CCMoveTo moveFuelDsp 
					= CCMoveTo.action(COUNTDOWNTIME, CGPoint.ccp(ScoreDspPosWidth,playCarHeight));
					
					CCSequence seqFuelScoreDsp = CCSequence.actions(moveFuelDsp,
					CCCallFuncN.action(this, "cleanupScoreDsp"));
					ScoreDsp.runAction(seqFuelScoreDsp);

					tankArray.remove(tank);
					removeChild(tank, true);
					tank.cleanup();
		
					size--;
					i--;
					scoreCounter+=30;
					scoreText.setString(String.valueOf(scoreCounter));
					
					//change to tank
					stopTankTime=stopTankTime+15;
					Log.i("tank time",stopTankTime+"");
					changeToTank();
						}
					}			
				return;
			}
			}
		
		public void addProjectile(float dt){
			
			// The bomb starts at the car's nose, 70% of a car height above its centre.
			projectile= CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("bomb.png"));
			projectile.setPosition(playcar.getPosition().x , playcar.getPosition().y+(playCarHeight*0.7f));
			projectile.setScaleX(s.width*0.03f/projectile.getContentSize().width);
			projectile.setScaleY(s.height*0.02f/projectile.getContentSize().height);	
			addChild(projectile);			
			projectileArray.add(projectile);		
			
			// It flies straight up at the x the car had when it was fired, reaching just above the
			// top in half a second.
			CCMoveTo actionMove = CCMoveTo.action(0.5f,
					CGPoint.ccp(playcar.getPosition().x,s.height+(projectile.getContentSize().height)));
			
		    CCCallFuncN actionRemoveProjectile = CCCallFuncN.action(this, "cleanupProjectile");
			CCSequence actions = CCSequence.actions(actionMove,actionRemoveProjectile);
			
			projectile.runAction(actions);
			
			
		}//end of addProjectile
		
		/**
		 * Projectileenemy Collision detection
		 * 
		 */
		public void projectileCollision(float dt){
			
			// Every frame, each bomb is tested against every enemy car; pickups are not in
			// enemyCarArray and cannot be shot.
			synchronized(projectileArray){
			int size = projectileArray.size();
			for (int i = 0; i < size ; i++) {
				CCSprite projectile = projectileArray.get(i);
				synchronized (enemyCarArray) {
					int enemyCarsize = enemyCarArray.size();
					for (int j = 0; j < enemyCarsize; j++) {
				CCSprite EnemyCar = enemyCarArray.get(j);
				
			
				if (CGRect.intersects(projectile.getBoundingBox(), EnemyCar.getBoundingBox())) {						
					
					// A hit shows a blast where the car was and removes both the bomb and the car,
					// with no score.
					particles = new BlastParticles();
					particlesPosWidth=EnemyCar.getPosition().x;
					particlesPosHeight=EnemyCar.getPosition().y;
					particles.setPosition(CGPoint.ccp(particlesPosWidth,particlesPosHeight));
					particles.setSpeed(s.width*0.15f);
					particles.setStartSize(s.width*0.03f);
					particles.setEndSize(s.width*0.02f);
					
					particles.setAutoRemoveOnFinish(true);
					addChild(particles);
					
					projectileArray.remove(projectile);
					removeChild(projectile, true);
					projectile.cleanup();
					// Both loops step their index and size back because their lists shrank.
					i--;
					size--;
					
					enemyCarArray.remove(EnemyCar);
					removeChild(EnemyCar, true);
					EnemyCar.cleanup();
					j--;
					enemyCarsize--;
					
					}
					}
				}
			}
			}
		}// end of projectile collision
		
		/**
		 * cleanup Projectile
		 */
		public void cleanupProjectile(Object sender) {
			
			// Called when the bomb reaches the top without hitting anything; it is taken off the
			// list and the layer.
			CCSprite Projectile = (CCSprite)sender;
			projectileArray.remove(Projectile);
			removeChild(Projectile, true);	
			Projectile.cleanup();
		}
		
		
		/**
		 * Decrease Star Counter 
		 * Also Lifes
		 */
		protected void decreaseLives(int life){
			
			// The new life count picks the star to remove: 6 removes star7 and 1 removes star2. At
			// level 3, five lives show stars 1 to 5, and the first crash leaves 4, which removes
			// star5.
			if(life==6){
							
				removeChild(star7,true);
			}else
			if(life==5){
							
				removeChild(star6,true);
			}else
			if(life==4){
							
				removeChild(star5,true);
			}else
			if(life==3){
							
				removeChild(star4,true);
			}else
			if(life==2){
							
				removeChild(star3,true);
			}else
			if(life==1){
							
				removeChild(star2,true);
			}else
				{
				// Any other count, zero included, removes the last star and ends the round as a
				// loss once the collision checks are stopped.
				removeChild(star1,true);	
				unschedule("collisionCheck");
				unschedule("checkFireCollision");
				unschedule("projectileCollision");
				 winOrLose(false,scoreCounter,playLevelCounter);
				
			}
			
		}// end of decreaseLives
		
		
		public void cleanupScoreDsp(Object sender) {
			
			// The sender is the score popup whose move just ended.
			CCBitmapFontAtlas ScoreDsp = (CCBitmapFontAtlas)sender;
			ScoreDsp.cleanup();
			removeChild(ScoreDsp, true);
		}
		/**
		 * Win and Lose Menu
		 */
		//Calculating Total Accidentcount
		
		public int accidentCount(int life){
			
			int accident=0;
			// The field gives the lives at the start of the level and the parameter the lives
			// left; level 2 starts with 6, so 4 left means 2 accidents.
			accident=this.life-life;
			return accident;
		}
		public void winOrLose( boolean  IsWon ,int score,int level){
				
			int noOfAccident;
			// The stored high score defaults to 0 when none has been saved.
			int hs = SaveValues.getScore(context,"HighScore", 0);
			if (score > hs) {
				lblHighScore=CCBitmapFontAtlas.bitmapFontAtlas("HighScore", "fnt.fnt");
				lblHighScore.setPosition(CGPoint.ccp(s.width/2,s.height*0.1f));
				lblHighScore.setScaleX(s.width*0.4f/lblHighScore.getContentSize().width);
				lblHighScore.setScaleY(s.width*0.1f/lblHighScore.getContentSize().height);
				
			}
			// The dialog gets this layer as well as the outcome, score, level and accident count.
			noOfAccident=accidentCount(lifeCounter);
			CCDirector.sharedDirector().getRunningScene()
			 		.addChild(new MenuDialogLayer(this, IsWon, score, level,noOfAccident));
			// Pausing the director stops every scheduled selector and running action until resume
			// is called.
			pause();
			
		}
		
		/**
		 * Lose Menus
		 */
		
		public void winOrLose_callback_playAgain(){			
			
			// Both dialog layers are handed this layer; these public methods are the actions it
			// exposes to them.
			restart();			
		}		
		
		public void winOrLose_callback_playNextRound(){
			
			startNextLevel();	
		}
		
		public void winOrLose_callback_exit(){
		
			exit();		
		}
		/**
		 * Pause dialog callbacks
		 */
		
		public void pause_callback_playAgain(){
			
				restart();			
		}
		
		public void pause_callback_exit(){
		
			exit();		
		}
		
		public void pause_callback_resume(){
			
			// The setting is read again because pause_callback_settings may have opened the
			// settings screen while play was paused.
			isVibrationOff=SoundManager.getIsVibrationOn(context,"IsVibrationOn",false);
			
			if(isVibrationOff)
			{
				vibrator.cancel();
			}
			resume();
		}
		
		public void pause_callback_settings(){
			
			// The settings activity opens over the game while the director stays paused.
			Intent i=new Intent(CCDirector.sharedDirector().
					getActivity(),SettingsDialogActivity.class);
				  	
				  CCDirector.sharedDirector().getActivity().startActivity(i);       
		          
		}
		
		/*
		 * Enable Disable Method for Menu time
		 */
		public void disableMenu(){
			// Turns off the three buttons and the touch and tilt input together; enableMenu turns
			// the same five back on.
			option.setIsEnabled(false);
			play.setIsEnabled(false);
			pause.setIsEnabled(false);
			setIsTouchEnabled(false);
			setIsAccelerometerEnabled(false);
		}// end of disableMenu
		
		public void enableMenu(){
			option.setIsEnabled(true);
			play.setIsEnabled(true);
			pause.setIsEnabled(true);
			setIsTouchEnabled(true);
			setIsAccelerometerEnabled(true);
		}
		
		/**
		 * Leave the play scene
		 */
		private  void exit(){
			// The director is resumed after the pop because pause() stopped it, which would
			// otherwise stay stopped; the music stays paused.
			SoundEngine.sharedEngine().pauseSound();
			// Pops this scene off the director's stack, returning to the scene below it.
			CCDirector.sharedDirector().popScene();
			CCDirector.sharedDirector().resume();
	    }
		
		public void pause(){
			
			// Stops the music, touch and tilt input and the director's clock; resume undoes each
			// step.
			SoundEngine.sharedEngine().pauseSound();
			setIsTouchEnabled(false);
			setIsAccelerometerEnabled(false);
			CCDirector.sharedDirector().pause();
	    }
		
		public void resume(){
			SoundEngine.sharedEngine().resumeSound();
			setIsTouchEnabled(true);
			setIsAccelerometerEnabled(true);
	    	CCDirector.sharedDirector().resume();
	    }
		public void onOption(Object Sender){
			
			// The game is paused before the pause dialog is added to the running scene over this
			// layer.
			pause();
			CCDirector.sharedDirector().getRunningScene()
					.addChild(new PauseDialogLayer(this));
					
		}
   // play and pause button create 
		public void onPlay(Object Sender) {
			Log.i("play","u can play the game ..");
		
			resume();
			
			// Turns the options button back on, which onPause disabled.
			option.setIsEnabled(true);
			play.setVisible(false);
			pause.setVisible(true);
			
			
		}

		public void onPause(Object Sender) {
			Log.i("Pause","u Can't Play the Game...");
			
			pause();
			// The options button stays disabled while paused this way, so the pause dialog cannot
			// be opened on top.
			option.setIsEnabled(false);
			pause.setVisible(false);
			play.setVisible(true);
			
		}
		
		/**
		 * add stars according to the level.
		 * 
		 */
		public void addStar(int level){
			// Level n shows 8 - n stars: seven at level 1 and one at level 7. Any other level adds
			// none.
			if(level==1){
				addChild(star1);
				addChild(star2);
				addChild(star3);
				addChild(star4);
				addChild(star5);
				addChild(star6);
				addChild(star7);
				   
				}else if(level==2){					
					addChild(star1);
					addChild(star2);
					addChild(star3);
					addChild(star4);
					addChild(star5);
					addChild(star6);
			}else if(level==3){					
				addChild(star1);
				addChild(star2);
				addChild(star3);
				addChild(star4);
				addChild(star5);
		}else if(level==4){					
			addChild(star1);
			addChild(star2);
			addChild(star3);
			addChild(star4);
			
			}else if(level==5){					
				addChild(star1);
				addChild(star2);
				addChild(star3);
				
			}else if(level==6){					
				addChild(star1);
				addChild(star2);
			}else	if(level==7){					
				addChild(star1);
		}
			
		}
		
		
		public void changeBackground(int Level){
			
			 // The background is held by a separate layer in the running scene, so it is found by
			 // walking the scene's children.
			 List<CCNode> layers = CCDirector.sharedDirector().getRunningScene().getChildren();
	            
	            for (CCNode layer: layers) {
	            	
	            	// if layer = Play background layer
	            	if (layer.getClass() == PlayBackgroundLayer.class) {
	            		  		
	            		PlayBackgroundLayer objPlayBackgroundLayer=(PlayBackgroundLayer)layer;
	            		objPlayBackgroundLayer.changeBackground(Level);
	                	break;
	                }
	                
	            }
		}
	
}// End of Class
