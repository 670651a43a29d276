/*
 * Builds a table-of-contents layer that lists seven chapters as buttons over a background image,
 * plus a back button. showMenu creates seven menu items, each tagged with its index, lays seven
 * numbered title labels over them at matching heights, and adds the menu to the layer. Tapping an
 * item runs CallFunc, which maps index i to chapterNo 19+i, resets the page to 1, clears the layer
 * and texture cache, and opens ChapterOne. The back button clears the layer and cache the same way
 * and opens Learnmenu.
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

public class SectionItemsthree extends CCColorLayer{

	/**
	 * These are static, so each new instance replaces them and they refer only to the labels of
	 * the last screen built.
	 */
	private static CCLabel Section1; 
	private static CCLabel Section2;
	private static CCLabel Section3;
	private static CCLabel Section4;
	private static CCLabel Section5;
	private static CCLabel Section6;
	private static CCLabel Section7;
	/**
	 * Ends up as the content size of the last item created, and sizes every title label.
	 */
	private CGSize tempSize;
	private CGSize size;
	private CCMenu menu;

	protected SectionItemsthree(ccColor4B color){
		super(color);
		CCSprite bckCcSprite = CCSprite.sprite("images/book/tocbg.png");
		
		// The window size must be read before anything is positioned, because showMenu also uses
		// it.
		size = CCDirector.sharedDirector().winSize();
		bckCcSprite.setPosition(CGPoint.ccp(size.width / 2, size.height/2));
		addChild(bckCcSprite); 
		
		// The menu is created before showMenu fills it; its position is never reset here, so the
		// item coordinates below are offsets from the menu's own position.
		menu = CCMenu.menu();
		showMenu();
	}
	
	private void showMenu(){
		
		for(int i=0;i<7;i++){
			CCSprite cs1 = CCSprite.sprite("images/book/toc_back.png");
			
			CCSprite cs2 = CCSprite.sprite("images/book/toc_back2.png");
			CCMenuItemSprite menuItem = CCMenuItemSprite.item(cs1, cs2, this, "CallFunc");
			// Index i is stored as user data so CallFunc can tell which item fired.
			menuItem.setUserData(i);
			// The offsets (1-i)*40+80 give 120, 80, 40, 0, -40, -80 and -120 for i from 0 to 6;
			// the labels below sit at the screen centre plus the same offsets minus 5, so each
			// title lines up with its button.
			menuItem.setPosition(0, (1-i) * 40 + 80);
			menu.addChild(menuItem);
			tempSize =  menuItem.getContentSize();
		}
		
		// Labels are numbered 17 to 23 but show the titles chtitle_19 to chtitle_25, and each is
		// 65 narrower and 25 shorter than the last button's size.
		Section1 = CCLabel.makeLabel("17." + Constants.getCONTEXT().getText(R.string.chtitle_19), 
				CGSize.make(tempSize.width-65 ,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section1.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section2 = CCLabel.makeLabel("18." + Constants.getCONTEXT().getText(R.string.chtitle_20), 
				CGSize.make(tempSize.width-65 ,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section2.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section3 = CCLabel.makeLabel("19." + Constants.getCONTEXT().getText(R.string.chtitle_21), 
				CGSize.make(tempSize.width-65 ,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section3.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section4 = CCLabel.makeLabel("20." + Constants.getCONTEXT().getText(R.string.chtitle_22), 
				CGSize.make(tempSize.width-65 ,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section4.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section5 = CCLabel.makeLabel("21." + Constants.getCONTEXT().getText(R.string.chtitle_23), 
				CGSize.make(tempSize.width-65 ,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section5.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section6 = CCLabel.makeLabel("22." + Constants.getCONTEXT().getText(R.string.chtitle_24), 
				CGSize.make(tempSize.width-65 ,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section6.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section7 = CCLabel.makeLabel("23." + Constants.getCONTEXT().getText(R.string.chtitle_25), 
				CGSize.make(tempSize.width-65 ,tempSize.height-25), CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, Constants.FONT_SIZE);
		Section7.setColor(ccColor3B.ccc3(16, 16, 16));
		
		Section1.setPosition(CGPoint.ccp(size.width / 2, size.height/2  + 80 + 40 - 5));
		Section2.setPosition(CGPoint.ccp(size.width / 2, size.height/2  + 80- 5));
		Section3.setPosition(CGPoint.ccp(size.width / 2, size.height/2  + 80 - 40 - 5));
		Section4.setPosition(CGPoint.ccp(size.width / 2, size.height/2 - 5));
		Section5.setPosition(CGPoint.ccp(size.width / 2, size.height/2 - 40 - 5));
		Section6.setPosition(CGPoint.ccp(size.width / 2, size.height/2 - 80 - 5));
		Section7.setPosition(CGPoint.ccp(size.width / 2, size.height/2 - 120 - 5));
		
		// At z 2 the labels draw above the menu, which is added at z 0.
		addChild(Section1,2);
		addChild(Section2,2);
		addChild(Section3,2);
		addChild(Section4,2);
		addChild(Section5,2);
		addChild(Section6,2);
		addChild(Section7,2);
		
		CCSprite cs1 = CCSprite.sprite("images/backbtn.png");
		CCSprite cs2 = CCSprite.sprite("images/leftArrow2.png");
		CCMenuItemSprite back = CCMenuItemSprite.item(cs1, cs2, this, "CBBackTo");
		// The back button is offset from the menu position by -size.width/2 + 25 horizontally and
		// size.height/2 - 80 vertically.
		back.setPosition(CGPoint.ccp((-size.width/2 + 25),size.height/2-80));
		menu.addChild(back,0);
		addChild(menu,0);
	}
	
	public static CCScene scene(){
		CCScene scene = CCScene.node();
		Constants.GAME_STATE = "Section";
		CCColorLayer layer = new SectionItemsthree(ccColor4B.ccc4(255, 255, 255, 255));		
		scene.addChild(layer);
		return scene;
	}
	
	public void CallFunc(Object sender){
		Constants.Click(); //click sound
		CCNode cc = (CCNode)sender;
		// The cast to Integer depends on showMenu having stored an int index through setUserData.
		Integer index = (Integer)cc.getUserData();
		
		Constants.pageNo = 1;
		// Index 0 opens chapter 19, and each later index opens the next chapter, up to index 6 for
		// chapter 25.
		int sectionIndex = index;

		// Children and cached textures are released before the next scene is loaded.
		removeAllChildren(true);
		
		CCTextureCache.sharedTextureCache().removeAllTextures(); //remove cache images
		
		if(sectionIndex == 0){
			Constants.chapterNo = 19;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene()); 
		}else if(sectionIndex == 1){
			Constants.chapterNo = 20;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}else if(sectionIndex == 2){
			Constants.chapterNo = 21;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}else if(sectionIndex == 3){
			Constants.chapterNo = 22;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}else if(sectionIndex == 4){
			Constants.chapterNo = 23;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}else if(sectionIndex == 5){
			Constants.chapterNo = 24;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}else if(sectionIndex == 6){
			Constants.chapterNo = 25;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}
	}
	
	/**
	 * Plays the click, releases all children and cached textures, then replaces this scene with
	 * Learnmenu.
	 */
	public void CBBackTo(Object sender){
		Constants.Click(); //click sound
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures(); //remove cache images
		CCDirector.sharedDirector().replaceScene(Learnmenu.scene());
	}

}
