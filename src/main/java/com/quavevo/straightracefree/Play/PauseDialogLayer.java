/*
 * Shows the pause dialog. It disables the play layer's menu, draws a translucent background,
 * stacks Resume, Restart and Settings buttons, and adds a separate close button. Resume, Restart
 * and close first call dismiss(), which re-enables the play layer's menu and removes this layer
 * from the running scene, and then call the matching pause callback; Settings calls its callback
 * without dismissing. Buttons are bound by method name, so the handler names must not change.
 */
package com.quavevo.straightracefree.Play;

import android.view.KeyEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.types.CGSize;

public class PauseDialogLayer	extends CCLayer{
protected CGSize s;

protected CCSprite background;
protected float backgroundWidth;
protected float backgroundHeight;
protected float backgroundPosHeight;
protected float backgroundPosWidth;


protected CCMenuItem resume ,restart,settings;
protected float resumeHeight,restartHeight,settingsHeight;

protected CCMenu menu;

protected CCMenuItem exit;
protected float exitWidth;
protected float exitHeight;
protected CCMenu menuExit;
PlayForegroundLayer playForegroundLayer;
	
protected PauseDialogLayer(PlayForegroundLayer playForegroundLayer){
	this.playForegroundLayer=playForegroundLayer;
	playForegroundLayer.disableMenu();
	s=CCDirector.sharedDirector().displaySize();
	CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("sprite_sheet.plist");
	background=CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("dialog_bg.png"));	
	// The background covers 70% by 60% of the screen. For example, a 1280 by 720 screen with a 512
	// by 256 frame gives scales of 1280*0.7/512 = 1.75 and 720*0.6/256 = 1.6875.
	backgroundWidth=(s.width*0.7f)/background.getContentSize().width;	
	backgroundHeight=(s.height*0.6f)/background.getContentSize().height;	
	backgroundPosHeight=s.height/2;
	backgroundPosWidth=s.width/2;
	
	background.setPosition(backgroundPosWidth, backgroundPosHeight);	
	background.setScaleX(backgroundWidth);
	background.setScaleY(backgroundHeight);			
	background.setOpacity(180);		
	this.addChild(background);
	resume=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("Resume","fnt.fnt"), this, "OnResume");
	restart=CCMenuItemFont.item(CCBitmapFontAtlas.bitmapFontAtlas("Restart","fnt.fnt"), this, "OnRestart");
	settings=CCMenuItemFont.item(CCBitmapFontAtlas.bitmapFontAtlas("Settings", "fnt.fnt"), this, "OnSettings");
	
	// Each button gets one uniform scale that makes its height a tenth of the screen height, so
	// the text keeps its aspect ratio.
	resumeHeight=(s.height*0.1f)/resume.getContentSize().height;
	restartHeight=(s.height*0.1f)/restart.getContentSize().height;
	settingsHeight=(s.height*0.1f)/settings.getContentSize().height;		
	resume.setScale(resumeHeight);
	restart.setScale(restartHeight);
	settings.setScale(settingsHeight);
	CCMenuItem[] MenuItemsArray = {resume,restart,settings};
	menu=CCMenu.menu(MenuItemsArray);
	menu.setPosition(s.width/2, s.height/2);
	// The buttons are stacked with a gap of 5% of the screen height.
	menu.alignItemsVertically(s.height*0.05f);
	this.addChild(menu);	
	CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("sprite_sheet.plist");
	CCSprite exitSprite= CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("close.png"));
	CCSprite exitSprite2= CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("close.png"));		
	exit=CCMenuItemSprite.item(exitSprite, exitSprite2,this, "OnExit");
	exitWidth=(s.width*0.11f)/exit.getContentSize().width;
	exitHeight=(s.height*0.08f)/exit.getContentSize().height;
	exit.setScaleX(exitWidth);
	exit.setScaleY(exitHeight);
	CCMenuItem[] exitMenuItemsArray = {exit};
	menuExit=CCMenu.menu(exitMenuItemsArray);
	// The close button sits at 75% of the width and 25% of the height, on the lower right of the
	// background.
	menuExit.setPosition(s.width*0.75f,s.height*0.25f);
	this.addChild(menuExit);
	    this.setIsKeyEnabled(true);			
	}
	@Override
	public boolean ccKeyDown(int keyCode, KeyEvent event) {
		// Any hardware key goes directly to the exit callback, and the event is consumed.
		playForegroundLayer.pause_callback_exit();
		return true;
	}
	public void OnResume(Object Sender){
		dismiss();
		playForegroundLayer.pause_callback_resume();
		
		}
	public void OnRestart(Object sender){
		dismiss();
		// As with Resume, the menu is re-enabled and the layer removed before the play layer
		// restarts.
		playForegroundLayer.pause_callback_playAgain();
		
		}
	// The dialog stays open while the settings are shown.
	public void OnSettings(Object Sender){
		playForegroundLayer.pause_callback_settings();
		}	
	public void OnExit(Object Sender){
		dismiss();
		playForegroundLayer.pause_callback_exit();
		}
	public void dismiss(){
		// The menu is re-enabled before removal, and the layer is taken off the scene that is
		// running at that moment, with cleanup.
		playForegroundLayer.enableMenu();
		CCDirector.sharedDirector().getRunningScene().removeChild(this, true);
	}
	

}
