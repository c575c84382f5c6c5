/*
 * Builds the home scene that the activity runs on start. The road background layer is added first
 * and the menu layer is drawn above it.
 */
package com.quavevo.straightracefree.home;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;

public class HomeManager {
	
	public static CCScene Scene()
	{
		CCScene Scene = CCScene.node();
		CCLayer Layer1 = new HomeBackgroundLayer();
		
		Scene.addChild(Layer1);
		CCLayer Layer2 = new HomeForegroundLayer();
		Scene.addChild(Layer2);
		return Scene;
	}

}
