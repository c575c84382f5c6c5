package com.quavevo.straightracefree;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.junit.Test;

/**
 * The README's start: runs the game from its launcher activity for a few seconds and prints what
 * the running scene shows. Left out of the plain test run.
 */
public class StartGame extends GameTest {

	@Test
	public void start() {
		idle(3000);
		System.out.println("Running scene:");
		for (CCNode layer : scene().getChildren()) {
			System.out.println("  " + layer.getClass().getSimpleName());
			for (CCNode node : nodes(layer))
				if (node instanceof CCMenuItem)
					System.out.println("    menu item: " + text(node));
				else if (node instanceof CCBitmapFontAtlas)
					System.out.println("    label: " + text(node));
				else if (node instanceof CCSprite)
					System.out.println("    sprite: " + text(node));
		}
	}
}
