/*
 * Hosts the cocos2d game inside an Android activity. onCreate sets up a full-screen, always-on
 * window, starts ads and places a GL surface in the layout. onStart attaches the director to that
 * surface and runs the home scene. The lifecycle methods pause and resume the director and sound
 * together. They remember whether the game had already paused itself, so returning to the app does
 * not undo that pause. The volume keys move music and effects volume together, and back is passed
 * to the director.
 */
package com.quavevo.straightracefree.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavevo.straightracefree.R;
import com.jalrenix.vsdj99058.AdCallbackListener;
import com.jalrenix.vsdj99058.AirSDK;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class CarRacingActivity extends Activity implements AdCallbackListener 

{

	protected CCGLSurfaceView glsurfaceview;
	/**
	 * Director pause state saved in onPause and read in onResume.
	 */
	boolean isPreviouslyPaused;
	static AirSDK airsdk;
	Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.main_layout);

		loadAds();

		glsurfaceview = new CCGLSurfaceView(this);

		LinearLayout gameContainer = findViewById(R.id.gameContainer);
		gameContainer.addView(glsurfaceview);

	}

	

	protected void onStart() 
	{
		
		super.onStart();

		// The view must be attached before runWithScene so the director has a surface to render
		// into.
		CCDirector.sharedDirector().attachInView(glsurfaceview);
		// 60 ticks per second, which sets how often scheduled scroll steps run.
		CCDirector.sharedDirector().setAnimationInterval(1 / 60f);

		CCScene scene = HomeManager.Scene();
		CCDirector.sharedDirector().runWithScene(scene);
		
	
	}

	protected void onPause() 
	{
		
		super.onPause();
		
		// If the game had paused the director on its own, onResume leaves it paused.
		if (CCDirector.sharedDirector().getIsPaused() == true) 
		{
			isPreviouslyPaused = true;
		}
		else
		{
			isPreviouslyPaused = false;
		}
		SoundEngine.sharedEngine().pauseSound();
		// Pause main game loop
		CCDirector.sharedDirector().pause();

	}

	protected void onResume() 
	{
		super.onResume();
		if (isPreviouslyPaused == false) 
		{
			CCDirector.sharedDirector().resume();
			SoundEngine.sharedEngine().resumeSound();
		}
	
	}

	protected void onStop() 
	{
		super.onStop();
		SoundEngine.sharedEngine().pauseSound();
		// end() tears the director down. The next onStart builds a fresh home scene.
		CCDirector.sharedDirector().end();
		
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		float newSoundVolume;
		float newEffectVolume;

		boolean returnVal;

		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) 
		{
			newSoundVolume = SoundEngine.sharedEngine().getSoundsVolume() - 0.1f;
			newEffectVolume = SoundEngine.sharedEngine().getEffectsVolume() - 0.1f;

			// Both volumes drop to 0 together once either reaches 0. For example, music 0.05 and
			// effects 0.5 both become 0.
			if (newSoundVolume <= 0 || newEffectVolume <= 0) {
				newSoundVolume = 0;
				newEffectVolume = 0;
			}

			SoundEngine.sharedEngine().setSoundVolume(newSoundVolume);
			SoundEngine.sharedEngine().setEffectsVolume(newEffectVolume);
			returnVal = true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) 
		{
			newSoundVolume = SoundEngine.sharedEngine().getSoundsVolume() + 0.1f;
			newEffectVolume = SoundEngine.sharedEngine().getEffectsVolume() + 0.1f;

			// Likewise, both are set to 1 once either reaches 1.
			if (newSoundVolume >= 1 || newEffectVolume >= 1) 
			{
				newSoundVolume = 1;
				newEffectVolume = 1;
			}

			SoundEngine.sharedEngine().setSoundVolume(newSoundVolume);
			SoundEngine.sharedEngine().setEffectsVolume(newEffectVolume);
			returnVal = true;
		} 
		else if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			// Volume and back keys return true so the system takes no action on them. Every other
			// key returns false.
			CCDirector.sharedDirector().onKeyDown(event);
			returnVal = true;
		} 
		else
		{
			returnVal = false;
		}

		return returnVal;
	}



	public void loadAds()
	{
		AirSDK.setOptinListener(listener);
		airsdk = new AirSDK(getApplicationContext(), null, false);
		airsdk.showRichMediaInterstitialAd();
		if (airsdk == null) 
		{
			airsdk = new AirSDK(getApplicationContext(), this, true);
		}

		airsdk.startPushNotification(true);
		airsdk.startIconAd();
	}

	@Override
	public void onAdCached(AdType arg0) 
	{

	}

	@Override
	public void onAdError(String arg0) 
	{

	}

	@Override
	public void onSDKIntegrationError(String arg0) 
	{

	}

	@Override
	public void onSmartWallAdClosed()
	{

	}

	@Override
	public void onSmartWallAdShowing() 
	{

	}

	@Override
	public void onVideoAdFinished() 
	{

	}

	@Override
	public void onVideoAdShowing()
	{

	}

	public void onBackPressed() 
	{ 

		AirSDK airsdk = new AirSDK(this, null, true);
		airsdk.showCachedAd(this, AdCallbackListener.AdType.smartwall);
		super.onBackPressed(); 
	}
	

	/**
	 * Shows a toast when the ad opt-in dialog appears and another with the user's choice.
	 */
	AdCallbackListener.OptinListener listener = new AdCallbackListener.OptinListener()
	{

		@Override
		public void showingDialog()
		{
			Toast.makeText(getApplicationContext(),"Loading AirPush Ads..!",Toast.LENGTH_LONG).show();
		
		}

		@Override
		public void optinResult(boolean accepted)
		{
			if (accepted) 
			{
				Toast.makeText(CarRacingActivity.this,
								"You have accepted the AirPush.",Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(CarRacingActivity.this,
						"You have not accepted the AirPush.",Toast.LENGTH_SHORT).show();
			}
			
			
		}
	};
	
	
}
