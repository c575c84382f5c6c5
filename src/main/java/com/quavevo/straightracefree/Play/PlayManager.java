/*
 * Builds the play scene. The scrolling road layer, tagged 1, is added first, and the foreground
 * layer, tagged 2, is drawn above it.
 */
package com.quavevo.straightracefree.Play;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;

public class PlayManager {
	
	public static CCScene Scene()
	{
		CCScene scene = CCScene.node();
		
		//First Layer
		CCLayer Layer1 = new PlayBackgroundLayer();
		Layer1.setTag(1);
		scene.addChild(Layer1);
	
		//Second Layer
		CCLayer	Layer2 = new PlayForegroundLayer();
		Layer2.setTag(2);
		scene.addChild(Layer2);
		
		return scene;
	}

}
