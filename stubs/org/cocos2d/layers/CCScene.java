/* Stand-in for the cocos2d-android engine: a scene, the screen-sized root of a node tree. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {

	public static CCScene node() {
		CCScene scene = new CCScene();
		scene.contentSize = CCDirector.sharedDirector().displaySize();
		return scene;
	}
}
