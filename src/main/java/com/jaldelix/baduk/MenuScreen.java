/*
 * Builds the main menu: a board background, a title image picked by the device language, four
 * labelled bars, and exit, settings and info buttons. Constructing the layer also resets two
 * shared Constants values. The four bars and exit share OnClickPlay and are told apart by integer
 * user data. Each handler removes the layer's children and empties the texture cache before
 * switching scenes. Exit then kills the process instead, and code 4 pauses the director and calls
 * the activity's share().
 */
package com.jaldelix.baduk;

import android.util.Log;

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

public class MenuScreen extends CCColorLayer {
	private CCSprite LOGO= null;
	/**
	 * Log tag for the error-level messages below.
	 */
	private static final String TAG = MenuScreen.class.getName();
	
	protected MenuScreen(ccColor4B color) {

		super(color);
		
		// Written on every construction, so coming back to the menu from any scene resets both
		// values.
		Constants.GAME_STATE = "Menu";
		Constants.flag=true;
		// Set background
		CCSprite mSplashSprite = CCSprite.sprite("images/boardbg.png");
		mSplashSprite.setPosition(CGPoint.make(CCDirector.sharedDirector().winSize().width  / 2f, CCDirector.sharedDirector().winSize().height / 2f));
		addChild(mSplashSprite);
		setIsTouchEnabled(true);
		
		showMenu();
		
	}
	
	private void showMenu() {
		// Show menu
		if(Locale.getDefault().getISO3Language().equalsIgnoreCase("kor"))
			LOGO = CCSprite.sprite("titleImage_ko.png");
		else if(Locale.getDefault().getISO3Language().equalsIgnoreCase("zho"))
			LOGO = CCSprite.sprite("titleImage_zh.png");
		else
			LOGO = CCSprite.sprite("titleImage_en.png");
		
		LOGO.setPosition(CGPoint.make(CCDirector.sharedDirector().winSize().width  / 2f,CCDirector.sharedDirector().winSize().height - 80f));
		addChild(LOGO);
		CCSprite cs1 = CCSprite.sprite("menu-bar.png");
		CCSprite cs2 = CCSprite.sprite("menu-bar-pressed.png");

		CCSprite sett1 = CCSprite.sprite("setting_1.png");
		CCSprite sett2 = CCSprite.sprite("setting_2.png");
		// User data codes read by OnClickPlay: 1 Book, 2 Practice, 3 Scores, 4 the bar labelled
		// Play, 10 exit.
		CCMenuItemSprite learn = CCMenuItemSprite.item(cs1, cs2, this,"OnClickPlay");
		learn.setUserData(1);
		CCSprite cS3 = CCSprite.sprite("exitbtn.png");
		CCMenuItemSprite exit = CCMenuItemSprite.item(cS3, cS3, this,"OnClickPlay");
		exit.setUserData(10);
		CCMenuItemSprite practice = CCMenuItemSprite.item(cs1, cs2, this,"OnClickPlay");
		practice.setUserData(2);
		CCMenuItemSprite score = CCMenuItemSprite.item(cs1, cs2, this,"OnClickPlay");
		score.setUserData(3);
		CCMenuItemSprite help = CCMenuItemSprite.item(cs1, cs2, this,"OnClickPlay");
		help.setUserData(4);
		CGSize size = CCDirector.sharedDirector().winSize();
		
		exit.setPosition(CGPoint.ccp(30.0f,30.0f));
		CCMenuItemSprite setting = CCMenuItemSprite.item(sett1, sett2, this,"setting");
		setting.setPosition(CGPoint.ccp(size.width - 30.0f,30.0f));
		CCSprite info1 = CCSprite.sprite("info_1.png");
		CCMenuItemSprite info = CCMenuItemSprite.item(info1, info1, this,"Info");
		info.setPosition(CGPoint.ccp(size.width / 2f,30.0f));
		
		String DeafultLanguage = Locale.getDefault().getDisplayLanguage();
			String str = Constants.getCONTEXT().getString(R.string.Book);
			CCLabel lable = CCLabel.makeLabel(str, "DroidSans", Constants.FONT_SIZE);
			lable.setPosition(CGPoint.ccp(80f,12f));
			lable.setColor(ccColor3B.ccBLACK);
			learn.addChild(lable);

			str = Constants.getCONTEXT().getString(R.string.Practice);
			lable = CCLabel.makeLabel(str, DeafultLanguage, 22);
			lable.setPosition(CGPoint.ccp(80f,12f));
			lable.setColor(ccColor3B.ccBLACK);
			practice.addChild(lable);

			str = Constants.getCONTEXT().getString(R.string.Scores);
		    lable = CCLabel.makeLabel(str, DeafultLanguage, 22);
			lable.setPosition(CGPoint.ccp(80f,12f));
			lable.setColor(ccColor3B.ccBLACK);
			score.addChild(lable);

			str = Constants.getCONTEXT().getString(R.string.Play);
		    lable = CCLabel.makeLabel(str, DeafultLanguage, 22);
			lable.setPosition(CGPoint.ccp(80f,12f));
			lable.setColor(ccColor3B.ccBLACK);
			help.addChild(lable);

		// The bars stack 40 apart, from 160 to 280 below the top edge.
		learn.setPosition(size.width / 2f, size.height - 160f);
		practice.setPosition(size.width / 2f, size.height - 200f);
		score.setPosition(size.width / 2f, size.height - 240f);
		help.setPosition(size.width / 2f, size.height - 280f);
		CCMenu menu = CCMenu.menu(learn, practice, score, help, exit,setting, info);
		// At zero, item positions are absolute window coordinates rather than offsets from the
		// centre.
		menu.setPosition(CGPoint.zero());
		addChild(menu, 2);
		
	}

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCColorLayer layer = new MenuScreen(ccColor4B.ccc4(255, 255, 255, 255));
		Log.e(TAG, "Construct Call");
		scene.addChild(layer);
		return scene;
	}

	// menu callbacks

	public void OnClickPlay(Object sender) {
		
		Constants.Click();
		Integer data = (Integer)((CCNode)sender).getUserData();//matching UserData by getUserData 
		// This runs before branching, so exit and share also run with the layer already emptied.
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		// Book and Practice also tell the activity to show ads; Scores does not.
		if(data == 1) {
			
			((BadukgameActivity)CCDirector.sharedDirector().getActivity()).showAds(true);
			CCDirector.sharedDirector().replaceScene(Learnmenu.scene());	
			
		} 
		else if(data == 2) {
			((BadukgameActivity)CCDirector.sharedDirector().getActivity()).showAds(true);
			CCScene s = Practice.scene();
			CCDirector.sharedDirector().replaceScene(s);
		} 
		else if(data == 3) {
			CCDirector.sharedDirector().replaceScene(ScoreBoard.scene("FromMainMenu"));			
		} 
		else if(data == 10){
			Constants.StopMusic();
			// Music is stopped first, then the app's own process is killed by its pid.
			int pid = android.os.Process.myPid();
			android.os.Process.killProcess(pid);
		}		
		else
		{
			// Code 4 and any other unmatched value land here.
			CCDirector.sharedDirector().pause();
			((BadukgameActivity)CCDirector.sharedDirector().getActivity()).share(); 
		}
	}
	
	/**
	 * Like setting below, this clears the layer and textures before switching scenes, but plays no
	 * click sound.
	 */
	public void Info(Object sender) {
		Log.e(TAG, "Options Clicked");
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCDirector.sharedDirector().replaceScene(Help.scene());
	}
	
	public void setting(Object sender) {
		Log.e(TAG, "Options Clicked");
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCDirector.sharedDirector().replaceScene(Settinglayer.scene());	
	}
}
