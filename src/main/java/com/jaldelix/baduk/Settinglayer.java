/*
 * Builds the settings screen: a background sprite, a title, two toggle rows with labels that show
 * the current background-music and sound-effect states, and a back button to the main menu. Each
 * row's user data holds its index, which CBSectionSelected uses to flip the matching stored state
 * and rewrite that row's label.
 */
package com.jaldelix.baduk;

import java.util.Locale;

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

public class Settinglayer extends CCColorLayer {

	private static CCMenu menu;
	private CGSize size;
	/**
	 * Static, so the toggle handler updates whichever labels the most recent showOther created.
	 */
	private static CCLabel Back_MusicLable, Music_lable;

	protected Settinglayer(ccColor4B color) {
		super(color);
		CCSprite sprite = CCSprite.sprite("images/book/tocbg.png");
		size = CCDirector.sharedDirector().winSize();
		sprite.setPosition(CCDirector.sharedDirector().winSize().width / 2,
				CCDirector.sharedDirector().winSize().height / 2);
		addChild(sprite, 0);

		CCLabel lable = CCLabel.makeLabel("Settings",
				Locale.CHINESE.getDisplayLanguage(), 24f);
		lable.setPosition(CGPoint.ccp(size.width / 2,
				(size.height / 2) + 170));
		// The menu must exist before showOther adds the rows and the back button to it.
		menu = CCMenu.menu();
		addChild(lable, 2);
		this.showOther();

	}

	private void showOther() {
		// row 0 toggles background music, row 1 toggles sound effects
		for (int i = 0; i < 2; i++) {
			CCSprite cs1 = CCSprite.sprite("images/book/toc_back.png");
			CCSprite cs2 = CCSprite.sprite("images/book/toc_back2.png");
			CCMenuItemSprite menuiItem = CCMenuItemSprite.item(cs1, cs2, this,
					"CBSectionSelected");
			menuiItem.setUserData(i);
			// Row 0 sits at offset 90 and row 1 at offset 20, 70 apart.
			menuiItem.setPosition(0,(1-i)*70+20);
			menu.addChild(menuiItem);

		}
		
		// The first text mirrors the stored state, so the screen shows the current setting when it
		// opens.
		if(Constants.getBackMusicState()){
			Back_MusicLable=CCLabel.makeLabel("Music : On", Constants.FONT_TYPE, Constants.FONT_SIZE);
		}
		else{
			Back_MusicLable=CCLabel.makeLabel("Music : Off", Constants.FONT_TYPE, Constants.FONT_SIZE);
		}
		// h/2 + 85 is row 0's offset of 90 less 5; the sound label below uses row 1's offset of 20
		// less 5.
		Back_MusicLable.setPosition(CGPoint.ccp(size.width / 2,
				(size.height / 2) + 20 +70 - 5));
		Back_MusicLable.setColor(ccColor3B.ccc3(16, 16, 16));
		addChild(Back_MusicLable,2);
		
		
		if(Constants.getMusicState()){
			Music_lable=CCLabel.makeLabel("Sound Effects :On", Constants.FONT_TYPE, Constants.FONT_SIZE);
		}else{
			Music_lable=CCLabel.makeLabel("Sound Effects :Off", Constants.FONT_TYPE, Constants.FONT_SIZE);
		}
		Music_lable.setColor(ccColor3B.ccc3(16, 16, 16));
		Music_lable.setPosition(CGPoint.ccp(size.width / 2,
				(size.height / 2) + 20 - 5));
		addChild(Music_lable,2);

		CCSprite cs1 = CCSprite.sprite("images/backbtn.png");
		CCSprite cs2 = CCSprite.sprite("images/leftArrow2.png");
		CCMenuItemSprite back = CCMenuItemSprite.item(cs1, cs2, this,
				"CBBackToMenuSelected");
		back.setPosition(CGPoint.ccp(-size.width / 2 + 25, size.height / 2
				- 80));

		menu.addChild(back, 0);

		addChild(menu, 0);
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();

		Constants.GAME_STATE = "setting";
		CCColorLayer layer = new Settinglayer(ccColor4B.ccc4(255, 255, 255,
				255));
		scene.addChild(layer);
		return scene;

	}

	/**
	 * Drops this layer's children and cached textures before MenuScreen's scene is built.
	 */
	public void CBBackToMenuSelected(Object sender) {
		Constants.Click();
		this.removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCDirector.sharedDirector().replaceScene(MenuScreen.scene());

	}

	public void CBSectionSelected(Object sender) {
		
		Constants.Click();
		CCNode n = (CCNode) sender;
		// The cast holds because only the two rows call this handler, and each carries an Integer
		// index.
		Integer num = (Integer) n.getUserData();
		int data = num.intValue();
		// Row 0 flips background music and starts or stops playback to match; row 1 flips only the
		// stored sound-effect flag. Any other index changes nothing.
		if (data == 0) {
			if (Constants.getBackMusicState()) {
				Constants.setBackMusicState(false);
				Constants.StopMusic();
				Back_MusicLable.setString("Music : Off");
			} else {
				Constants.setBackMusicState(true);
				Constants.StartMusic();
				Back_MusicLable.setString("Music : On");
			}

		} else if (data == 1) {
			if (Constants.getMusicState()) {
				Constants.setMusicState(false);
				Music_lable.setString("Sound Effect : Off");
			} else {
				Constants.setMusicState(true);
				Music_lable.setString("Sound Effect : On");
			}
		}

	}
}
