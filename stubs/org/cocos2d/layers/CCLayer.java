/* Stand-in for the cocos2d-android engine: a screen-sized layer that can take touches, keys and tilt. */
package org.cocos2d.layers;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	public boolean isTouchEnabled_;

	public CCLayer() {
		contentSize = CCDirector.sharedDirector().displaySize();
	}

	/**
	 * Only sets a flag the director reads; cocos2d's layer also registers with its touch
	 * dispatcher.
	 */
	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled_ = enabled;
	}

	public void setIsKeyEnabled(boolean enabled) {
		isKeyEnabled_ = enabled;
	}

	public void setIsAccelerometerEnabled(boolean enabled) {
		isAccelerometerEnabled_ = enabled;
	}

	public boolean ccKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
	}
}
