/*
 * Builds the home menu: a semi-transparent panel holding Play, HighScore, Settings, About,
 * MoreGames and a close button, stacked in one centred menu. Play pushes the play scene over this
 * one. HighScore adds a dialog layer that calls disableMenu and later enableMenu on this layer.
 * Settings starts a separate activity and pauses sound. About and MoreGames open external views,
 * and close or any key finishes the activity.
 */
package com.quavevo.straightracefree.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.quavevo.straightracefree.Play.PlayManager;
import com.quavevo.straightracefree.settings.SettingsDialogActivity;
import com.quavevo.straightracefree.settings.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class HomeForegroundLayer extends CCLayer {

	protected CCSprite background;
	public SoundManager objSoundManager;
	protected Context context;
	protected float backgroundHeight, backgroundWidth;
	/**
	 * Read at field initialisation, so it is set before the constructor body uses it.
	 */
	protected CGSize s = CCDirector.sharedDirector().displaySize();
	protected CCMenuItem play, highScore, settings, about, moreGames;
	protected CCMenuItemSprite exit;
	protected CCMenu menu, menuExit;
	protected CCBitmapFontAtlas lblGame;
	protected float exitWidth, exitHeight, moreGamesHeight,aboutHeight, settingsHeight, highScoreHeight,playHeight;

	public HomeForegroundLayer() {

		CCSpriteFrameCache.sharedSpriteFrameCache()
				.addSpriteFrames("sprite_sheet.plist");
		background = CCSprite.sprite(CCSpriteFrameCache
				.spriteFrameByName("dialog_bg.png"));
		

		background.setPosition(s.width / 2, s.height / 2);
		backgroundWidth = s.width * (float) 0.8 / background.getContentSize().width;
		backgroundHeight = s.height * (float) 0.7 / background.getContentSize().height;
		background.setScaleX(backgroundWidth);
		background.setScaleY(backgroundHeight);
		// 150 out of 255 is about 59% opaque, so the road shows through the panel.
		background.setOpacity(150);
		addChild(background);

		// Play Button
		play = CCMenuItemLabel.item(
				CCBitmapFontAtlas.bitmapFontAtlas("Play", "fnt.fnt"), this,
				"OnPlay");

		// HighScore Button
		highScore = CCMenuItemFont.item(
				CCBitmapFontAtlas.bitmapFontAtlas("HighScore", "fnt.fnt"),
				this, "OnHighScore");

		// Settings Button
		settings = CCMenuItemLabel.item(
				CCBitmapFontAtlas.bitmapFontAtlas("Settings", "fnt.fnt"), this,
				"OnSettings");

		// About Button
		about = CCMenuItemFont.item(
				CCBitmapFontAtlas.bitmapFontAtlas("About", "fnt.fnt"), this,
				"OnAbout");

		// More Games Button
		moreGames = CCMenuItemFont.item(
				CCBitmapFontAtlas.bitmapFontAtlas("MoreGames", "fnt.fnt"),
				this, "OnMoreGames");

		// Close Button : Exit
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(
				"sprite_sheet.plist");
		CCSprite close = CCSprite.sprite(CCSpriteFrameCache
				.spriteFrameByName("close.png"));
		CCSprite close1 = CCSprite.sprite(CCSpriteFrameCache
				.spriteFrameByName("close.png"));
		exit = CCMenuItemSprite.item(close, close1, this, "QuitGame");
		
		// Each factor makes its item 10% of screen height. With h=480 and a label 40 high, the
		// factor is 48/40 = 1.2, and setScale applies it to width too.
		playHeight = s.height * (float) 0.1 / play.getContentSize().height;
		highScoreHeight = s.height * (float) 0.1 / highScore.getContentSize().height;
		settingsHeight = s.height * (float) 0.1 / settings.getContentSize().height;
		aboutHeight = s.height * (float) 0.1 / about.getContentSize().height;
		moreGamesHeight = s.height * (float) 0.1 / moreGames.getContentSize().height;
		exitHeight= s.height * (float) 0.1 / exit.getContentSize().height;
		
		play.setScale(playHeight);
		highScore.setScale(highScoreHeight);
		settings.setScale(settingsHeight);
		about.setScale(aboutHeight);
		moreGames.setScale(moreGamesHeight);
		exit.setScale(exitHeight);
		
		
		play.setPosition(s.width * (float) 0.05, s.height);
		settings.setPosition(s.width * (float) 0.05, s.height * (float) 0.8);

		CCMenuItem MenuItemsArray[] = { play, highScore, settings, about,
				moreGames, exit };
		menu = CCMenu.menu(MenuItemsArray);
		menu.setPosition(s.width / 2, s.height / 2);

		// Stacks the six items in array order, top to bottom, centred on the menu position, with
		// 2% of screen height between them.
		menu.alignItemsVertically(s.height * (float) 0.02);
		addChild(menu);
		// Must run after every item field is set, since it touches all six.
		enableMenu();
		this.setIsKeyEnabled(true);
	}
	
	public boolean ccKeyDown(int keyCode, KeyEvent event) {
		CCDirector.sharedDirector().getActivity().finish();
		return true;
	}
	
	// Play button
	public void OnPlay(Object Sender) {
		CCScene playScene = PlayManager.Scene();
		// pushScene keeps the home scene underneath on the director's stack.
		CCDirector.sharedDirector().pushScene(playScene);
	}
	
	// HighScore button
	public void OnHighScore(Object Sender) {
		// Passes this layer so the dialog can disable and re-enable these items.
		CCDirector.sharedDirector().getRunningScene()
				.addChild(new HighScoreDialogLayer(this));
	}
	
	// Settings button
	public void OnSettings(Object Sender) {
		Intent i = new Intent(CCDirector.sharedDirector().getActivity(),
				SettingsDialogActivity.class);
		CCDirector.sharedDirector().getActivity().startActivity(i);
		// Sound is paused as the settings screen opens; this layer does not resume it.
		pauseSound();
	}
	
	// About button : open the developer website
	public void OnAbout(Object Sender) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.gamestudio.example"));
		CCDirector.sharedDirector().getActivity()
				.startActivity(browserIntent);
	}
	
	// More Games button : Redirect to the
	// Google Play : Search for the publisher's apps
	public void OnMoreGames(Object Sender) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:GameStudio"));
		CCDirector.sharedDirector().getActivity()
				.startActivity(browserIntent);
	}
	
	// Exit button
	public void QuitGame(Object Sender) {
		pauseSound();
		CCDirector.sharedDirector().getActivity().finish();
	}
	
	// Pause the sound ---  Stop the music
	public void pauseSound() {
		SoundEngine.sharedEngine().pauseSound();
	}
	
	// Disable the Menu
	public void disableMenu() {
		// enableMenu reverses exactly these six items plus touch. An item added to the menu must
		// be added to both methods.
		play.setIsEnabled(false);
		highScore.setIsEnabled(false);
		settings.setIsEnabled(false);
		about.setIsEnabled(false);
		moreGames.setIsEnabled(false);
		exit.setIsEnabled(false);
		this.setIsTouchEnabled(false);
	}
	
	// Enable the Menu
	public void enableMenu() {
		play.setIsEnabled(true);
		highScore.setIsEnabled(true);
		settings.setIsEnabled(true);
		about.setIsEnabled(true);
		moreGames.setIsEnabled(true);
		exit.setIsEnabled(true);
		this.setIsTouchEnabled(true);
	}
	

}
