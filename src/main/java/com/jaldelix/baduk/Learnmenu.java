/*
 * Shows the book's table of contents: three stacked section buttons, each labelled with the
 * Section_No string plus 1 to 3, and a back button. showMenu() builds the items and tags each with
 * its index as user data. GoSection reads that index, clears the layer and texture cache, and
 * replaces the scene with the matching section scene. CBBackTo returns to the main menu the same
 * way.
 */
package com.jaldelix.baduk;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Learnmenu extends CCColorLayer {
	private CCMenu menu;
	private CGSize size;
	/**
	 * Static, so each new Learnmenu replaces these labels.
	 */
	private static CCLabel Section3;
	private static CCLabel Section2;
	private static CCLabel Section1;

	protected Learnmenu(ccColor4B color) {
		super(color);

		CCSprite mSplashSprite = CCSprite.sprite("images/book/tocbg.png");
		size = CCDirector.sharedDirector().winSize();
		mSplashSprite.setPosition(CGPoint.ccp(size.width / 2f, size.height / 2f));
		addChild(mSplashSprite, 0);
		
		menu = CCMenu.menu();
		showMenu();
	}
	
	private void showMenu() {
		
		for(int i = 0;i < 3;i++) {
			
			CCSprite cs1 = CCSprite.sprite("images/book/toc_back.png");
			CCSprite cs2 = CCSprite.sprite("images/book/toc_back2.png");
			CCMenuItemSprite  menuiItem = CCMenuItemSprite.item(cs1, cs2, this,"GoSection");
			menuiItem.setUserData(i);
			
			// These are offsets from the menu's default centre position: y is 110, 40 and -30 for
			// i = 0, 1, 2.
			menuiItem.setPosition(0,((1 - i)*70) + 40);
			menu.addChild(menuiItem);			
		}

		// Add text
	
		String str4 = Constants.getCONTEXT().getString(R.string.Section_No);
		Section1 = CCLabel.makeLabel(str4 + " 1", Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section1.setColor(ccColor3B.ccc3(16,16,16));
		
		Section2 = CCLabel.makeLabel(str4 + " 2", Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section2.setColor(ccColor3B.ccc3(16,16,16));
			
		Section3 = CCLabel.makeLabel(str4 + " 3", Constants.FONT_TYPE, Constants.FONT_SIZE); 
		Section3.setColor(ccColor3B.ccc3(16,16,16));
		
			// Each label sits 5 below its item's centre, e.g. h/2 + 105 for item 0 at h/2 + 110,
			// so the text lands on its button.
			Section1.setPosition(CGPoint.ccp(size.width/2 , size.height / 2f + 40f + 70 - 5));
			Section2.setPosition(CGPoint.ccp(size.width / 2f, size.height / 2f + 40f - 5));
			Section3.setPosition(CGPoint.ccp(size.width / 2f, size.height / 2f + 40f - 70 - 5));
			addChild(Section1, 2);		
			addChild(Section2, 2);		
			addChild(Section3, 2);		
		
		
		CCSprite cs1 = CCSprite.sprite("images/backbtn.png");
		CCSprite cs2 = CCSprite.sprite("images/leftArrow2.png");
		CCMenuItemSprite back = CCMenuItemSprite.item(cs1, cs2, this, "CBBackTo");
		// Relative to the centred menu, this is 25 in from the left edge and 80 below the top.
		back.setPosition(CGPoint.ccp((-size.width/2) + 25.0f,size.height/2 - 80f));
		menu.addChild(back,0);
		addChild(menu,0);
	}
	
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCColorLayer layer = new Learnmenu(ccColor4B.ccc4(255, 255, 255, 255));
		scene.addChild(layer);
		return scene;
	}
	
	public void CBBackTo(Object sender) {
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCDirector.sharedDirector().replaceScene(MenuScreen.scene());		
	}
	
	public void GoSection(Object sender) {
		
		Constants.Click();
		// The cast holds because only the section items call this, and each was given an Integer.
		Integer data = (Integer)((CCNode)sender).getUserData();
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		// Only 0, 1 and 2 map to scenes, and in every case the children and textures are already
		// gone by this point.
		if(data == 0) {
			
			CCDirector.sharedDirector().replaceScene(SectionOneItems.scene());	
			
		}
		else if(data == 1) {
			
			
			CCDirector.sharedDirector().replaceScene(SectiontwoItems.scene());

			
		}
		else if(data == 2) {
			
			
			CCDirector.sharedDirector().replaceScene(SectionItemsthree.scene());
		
		}
	}

}
