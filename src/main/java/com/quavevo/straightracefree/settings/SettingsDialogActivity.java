/*
 * Shows a settings screen that loads mute, vibration and two volume values from SoundManager and
 * mirrors them onto two toggles and two seek bars. While the screen is open, edits change only the
 * activity's fields. OK writes all four values back, applies mute and both volumes to the shared
 * SoundEngine, then closes; Cancel closes without saving anything. onStart pauses sound, and
 * onStop pauses the PlayForegroundLayer built in onCreate unless the director is already paused.
 */
package com.quavevo.straightracefree.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.ToggleButton;

import com.quavevo.straightracefree.Play.PlayForegroundLayer;
import com.quavevo.straightracefree.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SettingsDialogActivity extends Activity{
	protected Context context=this;
	/**
	 * Pending choices; each toggle shows the inverse, so checked means sound or vibration is on.
	 */
	protected boolean isMute,isVibrationOff;
	/**
	 * Volumes are kept as fractions from 0 to 1, and the seek bars show them scaled to 0 to 100.
	 */
	protected float effectVolume,soundVolume;
	protected ToggleButton tglbtnMusic,tglbtnVibrate;
	protected Button btnCancle,btnOk;
	protected SeekBar sbsound,sbeffect;
	protected SoundManager objSoundManager;
	PlayForegroundLayer playForegroundLayer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		
		playForegroundLayer=new PlayForegroundLayer();
		
		tglbtnMusic=findViewById(R.id.tglbtnMusic);
		tglbtnVibrate=findViewById(R.id.tglbtnVibrate);
		btnCancle=findViewById(R.id.btnCancle);
		btnOk=findViewById(R.id.btnOk);
		
		sbsound=findViewById(R.id.sbSound);
		sbeffect=findViewById(R.id.sbEffect);
		// With nothing saved, both volumes default to 0, so a first launch shows both bars empty.
		effectVolume=SoundManager.getEffect(context,"Effect", 0);
		soundVolume=SoundManager.getSound(context, "Sound", 0);
	
		isMute=SoundManager.getIsMute(context,"IsMute", false);
		// The stored "IsVibrationOn" is true when vibration is off.
		isVibrationOff=SoundManager.getIsVibrationOn(context,"IsVibrationOn", false);
		
		// Scales a fraction to seek-bar progress, e.g. 0.37f * 100 = 37; the int cast truncates
		// any remainder.
		sbsound.setProgress((int)(soundVolume*100));
		sbeffect.setProgress((int)(effectVolume*100));
		

		
		// Checked means sound is on, so the toggle takes the inverse of isMute.
		if(isMute)
		{
			tglbtnMusic.setChecked(false);
		}
		else
		{
			tglbtnMusic.setChecked(true);
		}
		
		if(isVibrationOff)
		{
			tglbtnVibrate.setChecked(false);
		}
		else
		{
			tglbtnVibrate.setChecked(true);
		}
		
		
		tglbtnMusic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Keeps isMute the inverse of the toggle's new checked state.
				if(tglbtnMusic.isChecked())
				{
					isMute=false;
				}
				else
				{
					isMute=true;
				}
			}
		});
	
		tglbtnVibrate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(tglbtnVibrate.isChecked())
				{
					isVibrationOff=false;
				}
				else
				{
					isVibrationOff=true;
				}
			}
		});
		
		btnOk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The saved preferences are written first, and the engine is then set to match
				// them.
				SoundManager.setIsMute(context,"IsMute", isMute);
				SoundManager.setSound(context,"Sound",soundVolume);
				SoundManager.setEffect(context, "Effect",effectVolume);
				SoundManager.setIsVibrationOn(context, "IsVibrationOn", isVibrationOff);
				if(isMute)
				{
					SoundEngine.sharedEngine().mute();
				}
				else
				{
					SoundEngine.sharedEngine().unmute();
				}
				SoundEngine.sharedEngine().setEffectsVolume(effectVolume);
				SoundEngine.sharedEngine().setSoundVolume(soundVolume);
				
				finish();
			}
		});
		
		// Cancel only closes the screen; nothing has been written to preferences or SoundEngine
		// yet, so pending edits are lost.
		btnCancle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		sbsound.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			// StartRange is a float, so dividing it by 100 keeps the fraction; int division would
			// turn 45/100 into 0.
			float StartRange=0;
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				StartRange=progress;
				// Maps progress to a fraction, e.g. 45 becomes 0.45.
				soundVolume=StartRange/100;
			}
		});
		
		sbeffect.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			float StartRange=0;
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				StartRange=progress;
				// Same mapping as the sound bar, e.g. progress 80 gives an effect volume of 0.8.
				effectVolume=StartRange/100;
			}
		});
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Pauses the engine's sound while the settings screen is in front.
		SoundEngine.sharedEngine().pauseSound();
	

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only pauses when the director is running, so an already paused game is not paused twice.
		if(CCDirector.sharedDirector().getIsPaused()==false){
			playForegroundLayer.pause();
		}
	}

}
