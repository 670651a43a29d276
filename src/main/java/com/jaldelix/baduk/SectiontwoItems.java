/*
 * Builds the second table-of-contents screen the same way as the first: seven chapter rows as menu
 * items with title labels drawn above them, a background sprite and a back button. The constructor
 * stores the window size before showMenu lays everything out from it. CallFunc turns the tapped
 * row's user-data index into Constants.chapterNo, starting from 11, resets pageNo to 1, clears the
 * layer and the texture cache, and opens the ChapterOne scene. CBBackTo clears the same way and
 * opens Learnmenu.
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

public class SectiontwoItems extends CCColorLayer {
	
	private CCMenu menu;
	/**
	 * Size of the last row item, which is shared by all rows because they use the same images; it
	 * sets the size of each title box.
	 */
	private CGSize tempSize;
	/**
	 * Static, so each new layer overwrites these references with its own labels.
	 */
	private static CCLabel Section1,Section2,Section3,Section4,Section5,Section6,Section7;
	private CGSize size;

	protected SectiontwoItems(ccColor4B color) {
		super(color);
		CCSprite bckCcSprite = CCSprite.sprite("images/book/tocbg.png");
		
		
		
		size = CCDirector.sharedDirector().winSize();
		 
		 bckCcSprite.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));

		addChild(bckCcSprite);
		menu = CCMenu.menu();
		this.showMenu();

	}

	/**
	 * Sets Constants.GAME_STATE before creating the opaque white layer and wrapping it in a new
	 * scene.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		Constants.GAME_STATE = "Section";
		CCColorLayer layer = new SectiontwoItems(ccColor4B.ccc4(255, 255, 255,
				255));
		scene.addChild(layer);
		return scene;
	}

	private void showMenu(){
		
		// one row per chapter; userData carries the row index
		for (int i = 0; i < 7; i++) {
			CCSprite cs1 = CCSprite.sprite("images/book/toc_back.png");
			CCSprite cs2 = CCSprite.sprite("images/book/toc_back2.png");
			CCMenuItemSprite menuiItem = CCMenuItemSprite.item(cs1, cs2, this,
					"CallFunc");
			// Boxed index that CallFunc reads back.
			menuiItem.setUserData(i);
			// Offsets run 120, 80, 40, 0, −40, −80 and −120 for i = 0 to 6.
			menuiItem.setPosition(0, (1 - i) * 40 +80);
			menu.addChild(menuiItem);
			tempSize=menuiItem.getContentSize();
		}
		
		// Titles are numbered 10. to 16. and take the strings chtitle_11 to chtitle_17, wrapped
		// left-aligned in a box 65 narrower and 25 shorter than a row.
		Section1=CCLabel.makeLabel("10."+Constants.getCONTEXT().getText(R.string.chtitle_11), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section1.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section2=CCLabel.makeLabel("11."+Constants.getCONTEXT().getText(R.string.chtitle_12), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section2.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section3=CCLabel.makeLabel("12."+Constants.getCONTEXT().getText(R.string.chtitle_13), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section3.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section4=CCLabel.makeLabel("13."+Constants.getCONTEXT().getText(R.string.chtitle_14), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section4.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section5=CCLabel.makeLabel("14."+Constants.getCONTEXT().getText(R.string.chtitle_15), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section5.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section6=CCLabel.makeLabel("15."+Constants.getCONTEXT().getText(R.string.chtitle_16), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section6.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section7=CCLabel.makeLabel("16."+Constants.getCONTEXT().getText(R.string.chtitle_17), CGSize.make(tempSize.width-65,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				Constants.FONT_SIZE);
		Section7.setColor(ccColor3B.ccc3(16, 16, 16));
		
		 // Each label sits 5 below its row's offset from the centre height; for example Section7
		 // is at h/2 − 120 − 5.
		 Section1.setPosition(CGPoint.ccp(size.width/2, (size.height/2+80+40)-5));
		 Section2.setPosition(CGPoint.ccp(size.width/2, (size.height/2+80)-5));
		 Section3.setPosition(CGPoint.ccp(size.width/2, (size.height/2+80-40)-5));
		 Section4.setPosition(CGPoint.ccp(size.width/2, size.height/2-5));
		 Section5.setPosition(CGPoint.ccp(size.width/2, (size.height/2-40)-5));
		 Section6.setPosition(CGPoint.ccp(size.width/2, (size.height/2-80)-5));
		 Section7.setPosition(CGPoint.ccp(size.width/2, (size.height/2-120)-5));
		
		 
		 // z-order 2 draws the titles over the menu, which is at 0.
		 addChild(Section1,2);
		 addChild(Section2,2);
		 addChild(Section3,2);
		 addChild(Section4,2);
		 addChild(Section5,2);
		 addChild(Section6,2);
		 addChild(Section7,2);
		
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
	 * Handles all seven rows; sender is the tapped item, and its user data is the Integer index
	 * from showMenu.
	 */
	public void CallFunc(Object sender) {
		Constants.Click();
		CCNode cc = (CCNode) sender;
		Integer jj = (Integer) cc.getUserData();
		Constants.pageNo = 1;
		int num = jj;
        // Children and textures are dropped before ChapterOne.scene() builds, so its sprites load
        // again.
        removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		
		// Row index i gives chapterNo = i + 11, so row 6 opens chapter 17. The value is set before
		// the new scene is created.
		if(num==0){
			Constants.chapterNo = 11;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==1){
			Constants.chapterNo = 12;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==2){
			Constants.chapterNo = 13;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==3){
			Constants.chapterNo = 14;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==4){
			Constants.chapterNo = 15;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==5){
			Constants.chapterNo = 16;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		else if(num==6){
			Constants.chapterNo = 17;
			 CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
		
		
	}
	
	/**
	 * Uses the same teardown order as CallFunc, then returns to Learnmenu's scene.
	 */
	public void CBBackTo(Object sender) {
		Constants.Click();
		this.removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCDirector.sharedDirector().replaceScene(Learnmenu.scene());
	}

}
