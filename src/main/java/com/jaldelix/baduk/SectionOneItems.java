/*
 * Builds the first table-of-contents screen: a white layer with a background sprite, nine chapter
 * rows as menu items with a title label over each, and a back button. The constructor records the
 * window size before showMenu, which places everything from it. Tapping a row runs CallFunc, which
 * maps the row index held in the item's user data to Constants.chapterNo, resets Constants.pageNo
 * to 1, clears this layer and the shared texture cache, then switches to the ChapterOne scene. The
 * back button clears the same way and opens Learnmenu.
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

public class SectionOneItems extends CCColorLayer {
	
	private static final String TAG = SectionOneItems.class.getName();
	private CCMenu menu;
	/**
	 * Content size of the last row built; every row uses the same sprite images, so this one value
	 * sizes all nine title boxes.
	 */
	private CGSize tempSize;
	/**
	 * Static, so each newly built layer replaces these references with its own labels.
	 */
	private static CCLabel Section1,Section2,Section3,Section4,Section5,Section6,Section7,Section8,Section9;
	/**
	 * Window size from the constructor; showMenu needs it set before it runs.
	 */
	private CGSize size;

	protected SectionOneItems(ccColor4B color) {
		super(color);
		CCSprite bckCcSprite = CCSprite.sprite("images/book/tocbg.png");
		
		size = CCDirector.sharedDirector().winSize();
		 
		 bckCcSprite.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));

		addChild(bckCcSprite);
		menu = CCMenu.menu();
		this.showMenu();

	}

	/**
	 * Sets Constants.GAME_STATE, then wraps a new opaque white layer in a fresh scene.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		Constants.GAME_STATE = "Section";
		CCColorLayer layer = new SectionOneItems(ccColor4B.ccc4(255, 255, 255,
				255));
		scene.addChild(layer);
		return scene;
	}

	private void showMenu(){
		
		// one row per chapter; userData carries the row index
		for (int i = 0; i < 9; i++) {
			CCSprite cs1 = CCSprite.sprite("images/book/toc_back.png");
			CCSprite cs2 = CCSprite.sprite("images/book/toc_back2.png");
			CCMenuItemSprite menuiItem = CCMenuItemSprite.item(cs1, cs2, this,
					"CallFunc");
			// CallFunc reads this boxed index back to choose the chapter.
			menuiItem.setUserData(i);
			// Y offsets step down by 40, from 120 at i = 0 to −200 at i = 8; for example i = 3
			// gives (1 − 3) * 40 + 80 = 0.
			menuiItem.setPosition(0, (1 - i) * 40 +80);
			menu.addChild(menuiItem);
			tempSize=menuiItem.getContentSize();
		}
		
		// Each title is its number plus a localized resource string, wrapped left-aligned in a box
		// 65 narrower and 25 shorter than a row item.
		Section1=CCLabel.makeLabel("1."+Constants.getCONTEXT().getText(R.string.chtitle_1), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section1.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section2=CCLabel.makeLabel("2."+Constants.getCONTEXT().getText(R.string.chtitle_2), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section2.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section3=CCLabel.makeLabel("3."+Constants.getCONTEXT().getText(R.string.chtitle_3), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section3.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section4=CCLabel.makeLabel("4."+Constants.getCONTEXT().getText(R.string.chtitle_4), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section4.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section5=CCLabel.makeLabel("5."+Constants.getCONTEXT().getText(R.string.chtitle_5), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section5.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section6=CCLabel.makeLabel("6."+Constants.getCONTEXT().getText(R.string.chtitle_6), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section6.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section7=CCLabel.makeLabel("7."+Constants.getCONTEXT().getText(R.string.chtitle_7), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section7.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section8=CCLabel.makeLabel("8."+Constants.getCONTEXT().getText(R.string.chtitle_8), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section8.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section9=CCLabel.makeLabel("9."+Constants.getCONTEXT().getText(R.string.chtitle_9), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section9.setColor(ccColor3B.ccc3(16, 16, 16));
		
		 // Each label's y is the centre height plus the matching row offset, less 5: Section1 uses
		 // 120, Section4 uses 0 and Section9 uses −200.
		 Section1.setPosition(CGPoint.ccp(size.width/2, (size.height/2+80+40)-5));
		 Section2.setPosition(CGPoint.ccp(size.width/2, (size.height/2+80)-5));
		 Section3.setPosition(CGPoint.ccp(size.width/2, (size.height/2+80-40)-5));
		 Section4.setPosition(CGPoint.ccp(size.width/2, size.height/2-5));
		 Section5.setPosition(CGPoint.ccp(size.width/2, (size.height/2-40)-5));
		 Section6.setPosition(CGPoint.ccp(size.width/2, (size.height/2-80)-5));
		 Section7.setPosition(CGPoint.ccp(size.width/2, (size.height/2-120)-5));
		 Section8.setPosition(CGPoint.ccp(size.width/2, (size.height/2-160)-5));
		 Section9.setPosition(CGPoint.ccp(size.width/2, (size.height/2-200)-5));
		
		 
		 // z-order 2 keeps the titles above the menu rows, which sit at 0.
		 addChild(Section1,2);
		 addChild(Section2,2);
		 addChild(Section3,2);
		 addChild(Section4,2);
		 addChild(Section5,2);
		 addChild(Section6,2);
		 addChild(Section7,2);
		 addChild(Section8,2);
		 addChild(Section9,2);
		
		CCSprite cs1 = CCSprite.sprite("images/backbtn.png");
		CCSprite cs2 = CCSprite.sprite("images/leftArrow2.png");
		CCMenuItemSprite back = CCMenuItemSprite.item(cs1, cs2, this,
				"CBBackTo");
		// Offset from the menu's origin by −w/2 + 25 horizontally and h/2 − 80 vertically.
		back.setPosition(CGPoint.ccp(-size.width/2+25, size.height/2-80));
		menu.addChild(back, 0);
		
		addChild(menu, 0);
	}
	
	
	/**
	 * Releases this layer's children and every cached texture before Learnmenu's scene is built,
	 * so that scene's sprites load afresh.
	 */
	public void CBBackTo(Object sender) {
		Constants.Click();
		this.removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCDirector.sharedDirector().replaceScene(Learnmenu.scene());
	}

	/**
	 * Handles all nine rows; sender is the tapped item, and its user data is the Integer set in
	 * showMenu.
	 */
	public void CallFunc(Object sender) {
		Constants.Click();
		CCNode cc = (CCNode) sender;
		Integer jj = (Integer) cc.getUserData();
		Constants.pageNo = 1;
		int num = jj;
        removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		
		// Row index maps to chapterNo = index + 1, so row 4 opens chapter 5. Both chapterNo and
		// pageNo are set before ChapterOne.scene() runs, so anything read while that scene is
		// built sees the new values.
		if(num==0){
			Constants.chapterNo = 1;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==1){
			Constants.chapterNo = 2;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==2){
			Constants.chapterNo = 3;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==3){
			Constants.chapterNo = 4;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==4){
			Constants.chapterNo = 5;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==5){
			Constants.chapterNo = 6;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==6){
			Constants.chapterNo = 7;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==7){
			Constants.chapterNo = 8;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==8){
			Constants.chapterNo = 9;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==9){
			Constants.chapterNo = 10;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		
		
	}

}
