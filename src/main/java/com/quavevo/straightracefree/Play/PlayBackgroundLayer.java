/*
 * Scrolls the play screen's road. Two copies of one image, each stretched to fill the screen, are
 * stacked one above the other and move down by a fixed step each tick. Each copy wraps back to the
 * top once it is fully off the bottom. The constructor and changeBackground both build the pair
 * and schedule repeatBackground. While a touch is held, reaptBackgroundOnTap is scheduled as well,
 * so two methods step the same positions and factor each frame and the road scrolls twice as fast.
 */
package com.quavevo.straightracefree.Play;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import com.quavevo.straightracefree.home.SaveValues;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class PlayBackgroundLayer extends CCLayer {


	/**
	 * Centre y of each sprite in screen units. The scroll methods change these and then copy them
	 * into the sprites.
	 */
	protected float back1PosHeight, back2PosHeight;
	public CCSprite background1, background2, background3;
	public int level = 1;

	protected Context context;
	protected CGSize s;
	protected float deviceHeight;
	protected float deviceWidth;
	/**
	 * DECREASE_FECTOR is the per-tick scroll step, 2% of screen height. An 800-high screen gives
	 * 16 units per tick; the dt argument is not used, so speed follows the frame rate.
	 */
	public float DECREASE_FECTOR, DECREASE_FECTOR_ONTAPPED;
	protected float factor;
	public SaveValues saveValues;

	public PlayBackgroundLayer() {

		Log.i("msg", "width " + CCDirector.sharedDirector().displaySize().width);
		Log.i("msg",
				"Hight " + CCDirector.sharedDirector().displaySize().height);
		
		
		deviceHeight = CCDirector.sharedDirector().displaySize().height;
		deviceWidth = CCDirector.sharedDirector().displaySize().width;
		

		CCDirector.sharedDirector().resume();
		s = CCDirector.sharedDirector().displaySize();
		context = CCDirector.sharedDirector().getActivity();
		
		DECREASE_FECTOR = s.height * (float) 0.02;
		factor = DECREASE_FECTOR;
		// Sprite 1 centred at h/2 covers 0..h, and sprite 2 at 1.5h covers h..2h. On a 600x1024
		// display, 1.47h makes the two overlap by 0.03h, which is the same offset the wrap uses on
		// every device.
		if (deviceHeight == 1024 && deviceWidth == 600) {
			back2PosHeight = s.height + s.height * (float) 0.47;
		}
		else {
		back2PosHeight = s.height + s.height / 2;
		}

		background1 = CCSprite.sprite("deserts_road.png");
		background1.setTag(1);
		back1PosHeight = s.height / 2;
		background1.setScaleX(s.width / background1.getContentSize().width);
		background1.setScaleY(s.height / background1.getContentSize().height);
		background1.setPosition(s.width / 2, back1PosHeight);
		addChild(background1);

		background2 = CCSprite.sprite("deserts_road.png");
		background2.setTag(2);
		background2.setScaleX(s.width / background2.getContentSize().width);
		background2.setScaleY(s.height / background2.getContentSize().height);
		background2.setPosition(s.width / 2, back2PosHeight);
		addChild(background2);

		setIsTouchEnabled(true);
		isTouchEnabled_ = true;

		this.schedule("repeatBackground");
		
	
	}

	public void repeatBackground(float dt) {

		back1PosHeight = back1PosHeight - factor;
		back2PosHeight = back2PosHeight - factor;


		// A centre at -h/2 means the sprite is fully off the bottom; the wrap keeps the step's
		// overshoot. Because of the else, at most one sprite is wrapped per tick.
		if (back1PosHeight <= (-s.height / 2)) {
			
			// With h=800 and a step of 16, back1 goes from -384 to -400. That meets -400, so it
			// wraps to 800 + 376 + 0 = 1176.
			back1PosHeight = s.height + s.height * (float) 0.47 + (back1PosHeight + s.height / 2);
		}
		else if (back2PosHeight <= (-s.height / 2)){
				back2PosHeight = s.height + s.height * (float) 0.47 + (back2PosHeight + s.height / 2);
			}

		background1.setPosition(s.width / 2, back1PosHeight);
		background2.setPosition(s.width / 2, back2PosHeight);

	}


	/**
	 * Same body as repeatBackground. It is scheduled only between touch began and touch ended, and
	 * adds a second step per frame.
	 */
	public void reaptBackgroundOnTap(float dt) {

		back1PosHeight = back1PosHeight - factor;
		back2PosHeight = back2PosHeight - factor;


		if (back1PosHeight <= (-s.height / 2)) {
			
			back1PosHeight = s.height + s.height * (float) 0.47 + (back1PosHeight + s.height / 2);
		}
		else if (back2PosHeight <= (-s.height / 2)){
				back2PosHeight = s.height + s.height * (float) 0.47 + (back2PosHeight + s.height / 2);
			}

		background1.setPosition(s.width / 2, back1PosHeight);
		background2.setPosition(s.width / 2, back2PosHeight);
	}


	public void changeBackground(int Level) {

		// cleanup() also unschedules this layer's selectors, which is why repeatBackground is
		// scheduled again at the end.
		this.removeAllChildren(true);
		cleanup();

		DECREASE_FECTOR = s.height * (float) 0.02;
		factor = DECREASE_FECTOR;

		String[] backgroundImageArray = { "deserts_road.png", "green_road.png",
				"bridge_road.png", "racer_road.png", "play_road.png",
				"snow_road.png", "beach_road.png" };
		// Level is 1-based: 1 gives deserts_road.png and 7 gives beach_road.png. A value outside
		// 1..7 throws ArrayIndexOutOfBoundsException.
		String Back = backgroundImageArray[Level - 1];

		if (deviceHeight == 1024 && deviceWidth == 600) {
			back2PosHeight = s.height + s.height * (float) 0.47;
		}
		else {
		back2PosHeight = s.height + s.height / 2;
		}

		background1 = CCSprite.sprite(Back);
		background1.setTag(1);
		back1PosHeight = s.height / 2;
		background1.setScaleX(s.width / background1.getContentSize().width);
		background1.setScaleY(s.height / background1.getContentSize().height);
		background1.setPosition(s.width / 2, back1PosHeight);
		addChild(background1);

		background2 = CCSprite.sprite(Back);
		background2.setTag(2);
		background2.setScaleX(s.width / background2.getContentSize().width);
		background2.setScaleY(s.height / background2.getContentSize().height);
		background2.setPosition(s.width / 2, back2PosHeight);
		addChild(background2);

		this.schedule("repeatBackground");

	}

	

	public boolean ccTouchesBegan(MotionEvent event) {
		Log.i("TouchesBegan", "Before");
		// factor stays at the base step. The extra speed comes only from the second scheduled
		// selector.
		factor = DECREASE_FECTOR;
		this.schedule("reaptBackgroundOnTap");
		Log.i("TouchesBegan", "after");
		return super.ccTouchesBegan(event);
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		Log.i("TouchesEnded", "before");
		factor = DECREASE_FECTOR;
		// Back to a single step per tick once the finger lifts.
		this.unschedule("reaptBackgroundOnTap");
		Log.i("TouchesEnded", "after");
		return super.ccTouchesEnded(event);
	}
}
