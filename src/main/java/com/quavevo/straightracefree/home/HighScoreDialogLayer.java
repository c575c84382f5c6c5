/*
 * Shows a modal high-score panel over the home screen. The constructor disables the home menu,
 * draws a dialog background covering 70% by 50% of the screen, and shows the stored "HighScore"
 * value under a label, with 0 as the default. The close button removes this layer from the running
 * scene and then re-enables the home menu, so those two calls bracket the dialog's life.
 */
package com.quavevo.straightracefree.home;

import android.content.Context;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.types.CGSize;

public class HighScoreDialogLayer extends CCLayer {

	protected CCSprite background;
	protected CGSize s = CCDirector.sharedDirector().displaySize();
	protected CCBitmapFontAtlas lblHighScore, txtHighScore;
	protected CCMenuItem exit;
	protected CCMenu menuExit;
	HomeForegroundLayer homeForegroundLayer;
	protected Context context = CCDirector.sharedDirector().getActivity();
	protected SaveValues saveValues;
	protected int highScore;
	protected float backgroundWidth, backgroundHeight;
	protected float backgroundPosWidth, backgroundPosHeight;
	protected float exitHeight, exitWidth;

	protected HighScoreDialogLayer(HomeForegroundLayer homeForegroundLayer) {
		this.homeForegroundLayer = homeForegroundLayer;
		// Disabling first keeps the home items under the panel from taking taps.
		homeForegroundLayer.disableMenu();
		CCSpriteFrameCache.sharedSpriteFrameCache()
				.addSpriteFrames("sprite_sheet.plist");
		background = CCSprite.sprite(CCSpriteFrameCache
				.spriteFrameByName("dialog_bg.png"));

		// These are scale factors, not sizes. A 400-wide image on an 800-wide screen gives
		// 800*0.7/400 = 1.4.
		backgroundWidth = s.width * (float) 0.7 / background.getContentSize().width;
		backgroundHeight = s.height * (float) 0.5 / background.getContentSize().height;
		backgroundPosHeight =  s.height / 2;
		backgroundPosWidth =  s.width / 2;
		background.setPosition(backgroundPosWidth, backgroundPosHeight);
		background.setScaleX(backgroundWidth);
		background.setScaleY(backgroundHeight);
		addChild(background);

		highScore = SaveValues.getScore(context, "HighScore", 0);

		lblHighScore = CCBitmapFontAtlas.bitmapFontAtlas("High Score", "fnt.fnt");
		lblHighScore.setPosition(s.width / 2, s.height * (float) 0.55);
		lblHighScore.setScaleX(s.width * (float) 0.45 / lblHighScore.getContentSize().width);
		lblHighScore.setScaleY(s.height * (float) 0.1 / lblHighScore.getContentSize().height);

		// The score text is stretched to 30% of screen width whatever its digit count, so "5" and
		// "12345" take the same width.
		txtHighScore = CCBitmapFontAtlas.bitmapFontAtlas(String.valueOf(highScore), "fnt.fnt");
		txtHighScore.setPosition(s.width / 2, s.height * (float) 0.45);
		txtHighScore.setScaleX(s.width * (float) 0.3 / txtHighScore.getContentSize().width);
		txtHighScore.setScaleY(s.height * (float) 0.1 / txtHighScore.getContentSize().height);

		addChild(lblHighScore);
		addChild(txtHighScore);

		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("sprite_sheet.plist");
		CCSprite close = CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("close.png"));
		CCSprite close1 = CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("close.png"));
		exit = CCMenuItemSprite.item(close, close1, this, "OnExit");
		exitWidth = s.width * (float) 0.1 / exit.getContentSize().width;
		exitHeight = s.height * (float) 0.08 / exit.getContentSize().height;
		exit.setScaleX(exitWidth);
		exit.setScaleY(exitHeight);
		CCMenuItem MenuItemsArray[] = { exit };
		menuExit = CCMenu.menu(MenuItemsArray);
		// The panel spans 15–85% of width and 25–75% of height, so the close button sits inside
		// its lower right.
		menuExit.setPosition(s.width * (float) 0.75, s.height * (float) 0.35);
		addChild(menuExit);

	}

	// Exit button 
	public void OnExit(Object Sender) {
	
		// This assumes the running scene is the one OnHighScore added this layer to.
		CCDirector.sharedDirector().getRunningScene().removeChild(this, true);
		
		homeForegroundLayer.enableMenu();
	}

}
