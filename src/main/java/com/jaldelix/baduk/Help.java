/*
 * Shows the help page: a background image, a grey centred help text and two scaled icons on a text
 * layer, plus a back button. scene() stores the window size in a static field before it constructs
 * the layer, and the constructor reads that size for every position. The back callback clears the
 * layer and the texture cache, then installs the main menu scene.
 */
package com.jaldelix.baduk;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Help extends CCColorLayer {
	CCMenu menu;
	/**
	 * Null until scene() sets it, so the constructor must only be reached through scene().
	 */
	static CGSize size;

	protected Help(ccColor4B color) {

		super(color);
		
		CCSprite mSplashSprite = CCSprite.sprite("help.png");
		mSplashSprite.setPosition(CGPoint.ccp(size.width / 2f, size.height / 2f));
		addChild(mSplashSprite, 4);
		
		CCLayer textLayer = CCLayer.node();
		textLayer.setPosition(CGPoint.zero());
		addChild(textLayer, 4);
		
		menu = CCMenu.menu();
		
		// Help text
		String formatString1 = Constants.getCONTEXT().getString(R.string.helpText);
		
		
		CCLabel nameLabel = CCLabel.makeLabel(formatString1, CGSize.make(310.0f, (size.height * 3.0f)), CCLabel.TextAlignment.CENTER, Constants.FONT_TYPE,18.0f);
		textLayer.addChild(nameLabel, 4);
		nameLabel.setPosition(CGPoint.make(size.width/2, -280.0f));
		nameLabel.setColor(ccColor3B.ccGRAY);
		
		CCSprite mSplashSprite2 = CCSprite.sprite("info_1.png");
		textLayer.addChild(mSplashSprite2, 4);
		mSplashSprite2.setPosition(CGPoint.ccp(170f,386f));
		mSplashSprite2.setScale(0.6f);
		
		mSplashSprite2 = CCSprite.sprite("setting_1.png");
		textLayer.addChild(mSplashSprite2, 4);
		mSplashSprite2.setPosition(CGPoint.make(170,232f));
		mSplashSprite2.setScale(0.6f);
		
		// Back Button
		CCMenuItemImage button = CCMenuItemImage.item("backbtn.png", "leftArrow2.png", this, "CBBackToMenuSelected");
		// The menu keeps its default centred position, so this offset puts the button 20 in from
		// the top-left corner.
		button.setPosition(CGPoint.ccp((-size.width/2) + 20f, size.height/2 - 20f));
		menu.addChild(button);
		addChild(menu,5);
	}
	
	public static CCScene scene() {
		
		CCScene scene = CCScene.node();
		size = CCDirector.sharedDirector().winSize();
		CCColorLayer layer = new Help(ccColor4B.ccc4(255, 255, 255, 255));
		scene.addChild(layer);
		return scene;
		
	}
	
	public void CBBackToMenuSelected(Object sender) {
		Constants.Click();
		this.removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCDirector.sharedDirector().replaceScene(MenuScreen.scene());
	}
}
