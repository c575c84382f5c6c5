/*
 * Draws the desert road stretched to fill the screen behind the home menu. It finishes the
 * activity on any key the layer receives, not only back.
 */
package com.quavevo.straightracefree.home;

import android.view.KeyEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class HomeBackgroundLayer extends CCLayer {

	CCSprite background;
	CGSize s;

	public HomeBackgroundLayer() {

		s = CCDirector.sharedDirector().displaySize();
		background = CCSprite.sprite("deserts_road.png");
		
		background.setPosition(s.width / 2, s.height / 2);
		background.setScaleX(s.width / background.getContentSize().width);
		background.setScaleY(s.height / background.getContentSize().height);
		addChild(background);
		
		this.setIsKeyEnabled(true);

	}
	
	public boolean ccKeyDown(int keyCode, KeyEvent event) {
		exit();
		return super.ccKeyDown(keyCode, event);
	}
	
	public void exit() {
		CCDirector.sharedDirector().getActivity().finish();
	}


}
