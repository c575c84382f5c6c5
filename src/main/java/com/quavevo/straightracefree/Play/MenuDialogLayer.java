/*
 * Shows the end-of-round dialog over the play layer. On creation it disables the play layer's
 * menu, reads the saved high score and may overwrite it, then builds a translucent background, a
 * column of labels chosen by win, loss and final level, and a separate close button. Each button
 * except Share goes through dismiss(), which re-enables the play layer's menu and removes this
 * layer from the running scene, and then calls the matching winOrLose callback on the play layer.
 * Button actions are bound by method name, so the handler names must stay as they are.
 */
package com.quavevo.straightracefree.Play;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.quavevo.straightracefree.home.SaveValues;
import com.quavevo.straightracefree.score.ShareScoreDialogActivity;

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

public  class MenuDialogLayer	extends CCLayer{
protected CGSize s;	
protected Context context;

protected CCSprite background;
protected float backgroundWidth;
protected float backgroundHeight;
protected float backgroundPosHeight;
protected float backgroundPosWidth;


protected CCMenuItemLabel result;
protected CCMenuItemLabel lblCongrets,resultWin,lblAccident,lbloops,resultLose;
protected CCMenuItemLabel lblScore,lblSharing,playNextRound,playAgain,lblHighScore;
protected float resultLoseHeight,resultWinHeight,resultLoseWidth, resultWinWidth;
protected float lblScoreHeight;
protected float lblSharingHeight,playNextRoundHeight,restartHeight,resultHeight,lblOopsHeight;
protected float lblCongretstHeight,lblCongretstWidth,lblAccidentHeight,lblAccidentWidth;
protected float lblHighScoreHeight,lblHighScoreWidth;
CCMenuItem[] MenuItemsArray;

protected CCMenu menu;

protected CCMenuItem exit;
protected float exitWidth;
protected float exitHeight;
protected CCMenu menuExit;
protected SaveValues saveValues;
protected int score,highScore;
protected int level,Accident;
protected boolean isHighScore;
PlayForegroundLayer playForegroundLayer;
	
protected MenuDialogLayer(PlayForegroundLayer playForegroundLayer,boolean isWin,int score,
			int level,int Accident){
	// The play layer's menu is disabled so taps do not reach it while the dialog is up; dismiss()
	// is what turns it back on.
	this.playForegroundLayer=playForegroundLayer;
	playForegroundLayer.disableMenu();
	context=CCDirector.sharedDirector().getActivity();
	s=CCDirector.sharedDirector().displaySize();
	CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("sprite_sheet.plist");
	// score must be set and highScore read before checkIsHighScore runs, because that check
	// compares the two and saves the new value.
	this.score=score;
	this.highScore=SaveValues.getScore(context, "HighScore", 0);
	boolean isHighScore=checkIsHighScore();
	this.level=level;
	this.Accident=Accident;
	background=CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("dialog_bg.png"));	
	// Each scale factor is the target size divided by the sprite size: on an 800-pixel-wide screen
	// with a 400-pixel-wide frame, 800*0.8/400 gives 1.6, so the background spans 640 pixels.
	backgroundWidth=(s.width*0.8f)/background.getContentSize().width;	
	backgroundHeight=(s.height*0.7f)/background.getContentSize().height;	
	backgroundPosHeight=s.height/2;
	backgroundPosWidth=s.width/2;
	
	background.setPosition(backgroundPosWidth, backgroundPosHeight);	
	background.setScaleX(backgroundWidth);
	background.setScaleY(backgroundHeight);			
	background.setOpacity(180);		
	this.addChild(background);
	// Items given a null selector only display text; items given a method name call that public
	// method of this layer, with the item as argument, when tapped.
	result=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("You Win..!!", "fnt.fnt"),
			this, null);
	lblCongrets=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("Congretulation.!", "fnt.fnt"),
			this, null);
	resultWin=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("Level "+level+" Completed.!", "fnt.fnt"),
			this, null);
	lblAccident=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("Accident : "+this.Accident, "fnt.fnt"),
			this, null);
	lbloops=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("oops.!", "fnt.fnt"),
			this, null);	
	resultLose=CCMenuItemFont.item(CCBitmapFontAtlas.bitmapFontAtlas("Game Over", "fnt.fnt"),
			this,null);	
	lblScore=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("Score : "+score, "fnt.fnt"),
			this,null);
	lblSharing=CCMenuItemLabel.item(CCBitmapFontAtlas.bitmapFontAtlas("ShareScore!","fnt.fnt"),
			this, "shareScore");
	playNextRound=CCMenuItemFont.item(CCBitmapFontAtlas.bitmapFontAtlas("Next Level", "fnt.fnt"),
			this, "OnPlayNextRound");
	playAgain=CCMenuItemFont.item(CCBitmapFontAtlas.bitmapFontAtlas("Play Again", "fnt.fnt"),
			this, "OnPlayAgain");
	// This label is shown only when the score has just beaten the saved one and been stored, so
	// the current score is the high score it displays.
	lblHighScore=CCMenuItemFont.item(CCBitmapFontAtlas.bitmapFontAtlas("HighScore : "+score,
			"fnt.fnt"), this, null);
	
	result.setVisible(true);
	
	// Most factors fit a label to a tenth of the screen height. Items scaled with setScale keep
	// their aspect ratio, while those given separate X and Y factors are also stretched to a share
	// of the screen width.
	resultLoseHeight=(s.height*0.1f)/resultLose.getContentSize().height;
	resultWinHeight=(s.height*0.1f)/resultWin.getContentSize().height;
	resultLoseWidth=(s.width*0.65f)/resultLose.getContentSize().width;
	resultWinWidth=(s.width*0.75f)/resultWin.getContentSize().width;
	lblScoreHeight=(s.width*0.15f)/lblScore.getContentSize().height;
	lblSharingHeight=(s.width*0.15f)/lblSharing.getContentSize().height;
	playNextRoundHeight=(s.height*0.1f)/playNextRound.getContentSize().height;
	restartHeight=(s.height*0.1f)/playAgain.getContentSize().height;
	resultHeight=(s.height*0.1f)/result.getContentSize().height;
	lblOopsHeight=(s.height*0.1f)/lbloops.getContentSize().height;
	lblCongretstHeight=(s.height*0.1f)/lblCongrets.getContentSize().height;
	lblCongretstWidth=(s.width*0.7f)/lblCongrets.getContentSize().width;
	lblAccidentHeight=(s.height*0.1f)/lblAccident.getContentSize().height;
	lblAccidentWidth=(s.width*0.5f)/lblAccident.getContentSize().width;
	lblHighScoreHeight=(s.height*0.1f)/lblHighScore.getContentSize().height;
	lblHighScoreWidth=(s.width*0.6f)/lblHighScore.getContentSize().width;
	
	resultWin.setScaleY(resultWinHeight);
	resultWin.setScaleX(resultWinWidth);
	resultLose.setScaleY(resultLoseHeight);
	resultLose.setScaleX(resultLoseWidth);
	playNextRound.setScale(playNextRoundHeight);
	playAgain.setScale(restartHeight);
	lblScore.setScale(lblScoreHeight);
	lblSharing.setScale(lblSharingHeight);
	lblCongrets.setScaleY(lblCongretstHeight);
	lblCongrets.setScaleX(lblCongretstWidth);
	lbloops.setScale(lblOopsHeight);
	result.setScale(resultHeight);
	lblAccident.setScaleX(lblAccidentWidth);
	lblAccident.setScaleY(lblAccidentHeight);
	lblHighScore.setScaleX(lblHighScoreWidth);
	lblHighScore.setScaleY(lblHighScoreHeight);
	if(isWin){
		// level 7 is the last level: show the final result instead of "Next Level"
		if(this.level==7)
			MenuItemsArray = new CCMenuItem[]{result,lblCongrets,
				resultWin,isHighScore?lblHighScore:lblScore, lblSharing,playAgain};
		else
		MenuItemsArray = new CCMenuItem[]{lblCongrets,resultWin,lblAccident,playNextRound};				
	}else{
		// A loss offers Play Again and sharing, and shows the high-score label in place of the
		// score label when this round set a new record.
		MenuItemsArray = new CCMenuItem[]{lbloops,
		resultLose,playAgain,isHighScore?lblHighScore:lblScore, 
		lblSharing};
	}	
	// The menu is centred on the screen, and alignItemsVertically stacks its items with a gap of
	// 1% of the screen height.
	menu=CCMenu.menu(MenuItemsArray);
	menu.setPosition(s.width/2, s.height/2);
	menu.alignItemsVertically(s.height*0.01f);
	this.addChild(menu);	
	CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("sprite_sheet.plist");
	CCSprite exitSprite= CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("close.png"));
	CCSprite exitSprite2= CCSprite.sprite(CCSpriteFrameCache.spriteFrameByName("close.png"));		
	// The same frame is used for the normal and selected states, so the close button shows no
	// change when pressed.
	exit=CCMenuItemSprite.item(exitSprite, exitSprite2,this , "OnExit");
	exitWidth=(s.width*0.13f)/exit.getContentSize().width;
	exitHeight=(s.height*0.08f)/exit.getContentSize().height;
	exit.setScaleX(exitWidth);
	exit.setScaleY(exitHeight);
	CCMenuItem[] exitMenuItemsArray = {exit};
	menuExit=CCMenu.menu(exitMenuItemsArray);
	// The close button sits apart from the label column, at 80% of the width and 20% of the
	// height, near the lower right of the background.
	menuExit.setPosition(s.width*0.8f,s.height*0.2f);
	this.addChild(menuExit);
	    // With keys enabled, hardware key presses reach ccKeyDown.
	    this.setIsKeyEnabled(true);	
	
	}
	@Override
	public boolean ccKeyDown(int keyCode, KeyEvent event) {
		// Every key press, whatever its code, goes straight to the exit callback and is reported
		// as handled, so the event is not passed on.
		playForegroundLayer.winOrLose_callback_exit();
		return true;
	}
	
	
	// Stores the score as the new high score when it beats the saved one.
	public boolean checkIsHighScore(){
		// The comparison is strict: a score equal to the saved value returns false and writes
		// nothing.
		if(score>highScore){
			SaveValues.setScore(context, "HighScore", score);		
			return true;
		}
		return false;
	}
	public void shareScore(Object Sender){		
			// Opens the share screen as a separate activity and passes the current round's score
			// under the "HighScore" extra, whether or not it is a record. The dialog stays open.
			Intent iF = new Intent(CCDirector.sharedDirector().getActivity(),
					ShareScoreDialogActivity.class);		
			
			iF.putExtra("HighScore",score);
			CCDirector.sharedDirector().getActivity().startActivity(iF);		
		}
	public void OnPlayNextRound(Object Sender){
		// dismiss() runs before the callback, so the menu is re-enabled and this layer is removed
		// before the play layer moves on.
		dismiss();
		playForegroundLayer.winOrLose_callback_playNextRound();
		}
	public void OnPlayAgain(Object Sender){
		dismiss();
		playForegroundLayer.winOrLose_callback_playAgain();
	}
	public void OnExit(Object Sender){
		dismiss();
		playForegroundLayer.winOrLose_callback_exit();
	}
	public void dismiss(){
		playForegroundLayer.enableMenu();
		// The layer is removed from whichever scene is running at that moment, with cleanup, so it
		// must have been added to that scene.
		CCDirector.sharedDirector().getRunningScene().removeChild(this, true);
	}
	

}
