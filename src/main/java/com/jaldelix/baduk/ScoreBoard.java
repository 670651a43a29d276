/*
 * Builds a score screen that draws a bar chart of correct, wrong and unanswered results, with a
 * back arrow and, in chapter mode, a button that moves on from the current chapter. scene() must
 * run first: it stores the window size and the source tag in static fields that the constructor,
 * ShowBar and backCallback all read. The constructor looks up localized strings by reflection on
 * R.string, places three legend labels, fetches counts from Constants and passes them to ShowBar,
 * whose drawing branch again depends on Source. Both callbacks clear all children and the texture
 * cache before replacing the scene.
 */
package com.jaldelix.baduk;

import java.lang.reflect.Field;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

// This Class Shows the Bar Graph with Correct Answers, Incorrect Answers 

public class ScoreBoard extends CCColorLayer {
	static CCMenu menu;
	/**
	 * Counts from Constants: in chapter mode they are multiplied by 10 before charting, in the
	 * other mode they are replaced by the all-chapter totals.
	 */
	int co;
	int un;
	String ChTitleName;
	String ChTitleName1;
	/**
	 * Set by scene() before the layer is built; constructing ScoreBoard without scene() leaves
	 * these at their last values, or null if scene() never ran.
	 */
	static CGSize size;
	static String Source;
	int notanswered;

	protected ScoreBoard(ccColor4B color) {
		super(color);

		menu = CCMenu.menu();
		CCSprite graphSprite = CCSprite.sprite("images/graph-image.png");
		graphSprite.setPosition(size.width / 2, size.height / 2);
		this.addChild(graphSprite, 0);

		CCMenuItemImage item1 = CCMenuItemImage.item("images/book/leftArrow.png", "images/book/leftArrow2.png",
				this, "backCallback");
		menu.addChild(item1, 1);
		item1.setPosition(30, size.height - 20);

		// Zeroing the menu position makes each item's coordinates relative to the layer origin
		// instead of offset by the menu's own position.
		menu.setPosition(CGPoint.zero());
		this.addChild(menu, 1);

		// Chapter Title
		try {
			Class my_class = com.jaldelix.baduk.R.string.class;
			Field fid;
			// The field name is built from the current chapter, so chapterNo 7 reads
			// R.string.chtitle_7; getInt ignores its argument for a static field, and the int it
			// returns is the resource id passed to getString. If the lookup throws, the trace is
			// printed and ChTitleName stays null.
			fid = my_class.getField("chtitle_" + Constants.chapterNo);
			int num = fid.getInt(fid);
			ChTitleName = Constants.getCONTEXT().getString(num);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			Class my_class = com.jaldelix.baduk.R.string.class;
			Field fid;
			fid = my_class.getField("Correct");
			int num = fid.getInt(fid);
			ChTitleName1 = Constants.getCONTEXT().getString(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// All three legend labels reuse ChTitleName1, so if one lookup fails its label shows the
		// text from the previous lookup, or null for the first.
		CCLabel leg = CCLabel.makeLabel(ChTitleName1, CGSize.make(152, 15),
				CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				12);
		this.addChild(leg, 2);
		// Legend rows sit 26 px apart, at 296, 322 and 348 px below the top edge.
		leg.setPosition(CGPoint.ccp(156, size.height - (235 + 61)));
		leg.setColor(ccColor3B.ccBLACK);

		try {
			Class my_class = com.jaldelix.baduk.R.string.class;
			Field fid;
			fid = my_class.getField("Wrong");
			int num = fid.getInt(fid);
			ChTitleName1 = Constants.getCONTEXT().getString(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		leg = CCLabel.makeLabel(ChTitleName1, CGSize.make(152, 15),
				CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				12);
		this.addChild(leg, 2);
		leg.setPosition(CGPoint.ccp(156, size.height - (235 + 87)));
		leg.setColor(ccColor3B.ccBLACK);

		try {
			Class my_class = com.jaldelix.baduk.R.string.class;
			Field fid;
			fid = my_class.getField("Not_Answered");
			int num = fid.getInt(fid);
			ChTitleName1 = Constants.getCONTEXT().getString(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		leg = CCLabel.makeLabel(ChTitleName1, CGSize.make(152, 15),
				CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE,
				12);
		this.addChild(leg, 2);
		leg.setPosition(CGPoint.ccp(156, size.height - (235 + 113)));
		leg.setColor(ccColor3B.ccBLACK);

		// Chapter counts are read first; the non-chapter branch below overwrites all three with
		// totals.
		co = Constants.getCorrect(Constants.chapterNo);
		un = Constants.getUnCorrect(Constants.chapterNo);
		notanswered = Constants.getNotAnswered();

		// Source selects the mode: "Chapter", in any letter case, shows the chapter title and a
		// next button; any other value shows a total-score heading.
		if (Source.equalsIgnoreCase("Chapter")) {
			String part = null;

			try {
				Class my_class = com.jaldelix.baduk.R.string.class;
				Field fid;

				// Chapter 25 labels the button with the Sections string, matching CallFunc, which
				// goes to MenuScreen for that chapter instead of advancing.
				if (Constants.chapterNo == 25)
				{
					fid = my_class.getField("Sections");
					int resID = fid.getInt(fid);
					part = Constants.getCONTEXT().getString(resID);

				} else {
					fid = my_class.getField("Next_Chapter");
					int resID = fid.getInt(fid);
					part = Constants.getCONTEXT().getString(resID);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			CCSprite cs1 = CCSprite.sprite("images/book/toc_back.png");
			CCSprite cs2 = CCSprite.sprite("images/book/toc_back2.png");
			CCMenuItemSprite menuItem = CCMenuItemSprite.item(cs1, cs2, this,
					"CallFunc");
			menuItem.setPosition(size.width / 2, 30);
			menu.addChild(menuItem);
			// The label takes the button's content size so its centred text spans the button; it
			// is added to the layer rather than the menu, at y 25, just below the item's y of 30.
			CCLabel lableNext = CCLabel
					.makeLabel(part, menuItem.getContentSize(),
							CCLabel.TextAlignment.CENTER, Constants.FONT_TYPE,
							Constants.FONT_SIZE);
			lableNext.setPosition(size.width / 2, 25);
			lableNext.setColor(ccColor3B.ccBLACK);
			addChild(lableNext, 2);

			CCLabel ChapterTitle = CCLabel.makeLabel(ChTitleName, "Bold",
					Constants.FONT_SIZE);
			ChapterTitle.setColor(ccColor3B.ccBLACK);
			ChapterTitle.setPosition(size.width / 2, size.height - 65);
			addChild(ChapterTitle, 2);

			// Show GRAPH
			ShowBar(co * 10, un * 10, notanswered * 10);

		} else {
			String part = null;

			try {
				Class my_class = com.jaldelix.baduk.R.string.class;
				Field fid;
				fid = my_class.getField("Total_Score");
				int num = fid.getInt(fid);
				part = Constants.getCONTEXT().getString(num);
			} catch (Exception e) {
				e.printStackTrace();
			}

			CCLabel leg1 = CCLabel.makeLabel(part, CGSize.make(152, 15),
					CCLabel.TextAlignment.CENTER, Constants.FONT_TYPE,
					20);
			this.addChild(leg1, 2);
			leg1.setPosition(CGPoint.ccp(160, size.height - 65));
			leg1.setColor(ccColor3B.ccBLACK);

			// Totals are passed unscaled; when Source is "FromMainMenu", ShowBar takes them as
			// pixel widths and measures percentages against a base of 230.
			co = Constants.getAllCorrect();
			un = Constants.getAllUnCorrect();
			notanswered = Constants.getAllNotAnswered();
			ShowBar(co, un, notanswered);
		}

	}

	/**
	 * Records the window size and source in the statics before constructing the layer, because the
	 * constructor reads both, and marks the game state as "score".
	 */
	public static CCScene scene(String src) {
		CCScene scene = CCScene.node();
		Constants.GAME_STATE = "score";
		size = CCDirector.sharedDirector().winSize();
		Source = src;
		CCColorLayer layer = new ScoreBoard(ccColor4B.ccc4(255, 255, 255, 255));
		scene.addChild(layer);
		return scene;
	}

	/**
	 * Drops every child and every cached texture, then opens MenuScreen when the board came from
	 * the main menu and ChapterOne for any other source.
	 */
	public void backCallback(Object sender) {
		removeAllChildren(true);
		
		CCTextureCache.sharedTextureCache().removeAllTextures();
		if (Source.equalsIgnoreCase("FromMainMenu"))

		{
			CCDirector.sharedDirector().replaceScene(MenuScreen.scene());
		} else
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());

	}

	/**
	 * Chapter 25 returns to MenuScreen. Any other chapter advances by one, except 9 and 17, which
	 * advance by two (9 to 11, 17 to 19); the page resets to 1 so ChapterOne opens at its start.
	 */
	public void CallFunc(Object sender) {
		removeAllChildren(true);
		
		CCTextureCache.sharedTextureCache().removeAllTextures();
		if (Constants.chapterNo == 25)

		{

			CCDirector.sharedDirector().replaceScene(MenuScreen.scene());
		}

		else {

			if ((Constants.chapterNo == 9) || (Constants.chapterNo == 17)) {
				Constants.chapterNo++;
			}

			Constants.chapterNo++;
			Constants.pageNo = 1;
			CCDirector.sharedDirector().replaceScene(ChapterOne.scene());
		}

	}

	/**
	 * Draws three horizontal bars: green for correct at height-140, red for incorrect at
	 * height-190 and yellow for unanswered at height-240. Each starts at x 19 and has a percentage
	 * label 35 px past its end. Each sprite's texture rect is cut to the bar length, and because
	 * positions are centres, x is set to 19 + length/2.
	 */
	private void ShowBar(int correct, int incorrect, int unattempted) {
		// f is the bar length in pixels that stands for 100% in the second branch.
		float f = 260f, p;
		if (Source.equalsIgnoreCase("FromMainMenu")) {
			int x = 19, s = 230;
			CCSprite green = CCSprite.sprite("images/graph_greenBar.png");
			this.addChild(green, 6);
			// Here the value itself is the bar width in pixels, and s = 230 is the 100% base:
			// correct 46 gives a 46 px bar labelled 46/230*100 = 20%.
			float percent = ((float) correct / (float) s) * 100;
			green.setTextureRect(CGRect.make(0, 0, correct, 16));
			green.setPosition(CGPoint.ccp(x + correct / 2, size.height - 140));
			String percentText = String.valueOf((int) percent).concat("%");
			CCLabel score = CCLabel.makeLabel(percentText,
					CGSize.make(60, 15), CCLabel.TextAlignment.LEFT,
					Constants.FONT_TYPE, 12);
			this.addChild(score, 5);
			score.setPosition(CGPoint.ccp(x + correct + 35, size.height - 140));
			score.setColor(ccColor3B.ccBLACK);

			CCSprite red = CCSprite.sprite("images/graph_redBar.png");
			this.addChild(red, 6);
			percent = 100 * (float) incorrect / (float) s;
			red.setTextureRect(CGRect.make(0, 0, incorrect, 16));
			red.setPosition(CGPoint.ccp(x + incorrect / 2, size.height - 190));
			percentText = String.valueOf((int) percent).concat("%");
			score = CCLabel.makeLabel(percentText, CGSize.make(60, 15),
					CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, 12);
			this.addChild(score, 5);
			score.setPosition(CGPoint.ccp(x + incorrect + 35, size.height - 190));
			score.setColor(ccColor3B.ccBLACK);

			CCSprite yello = CCSprite.sprite("images/graph_yellowBar.png");
			this.addChild(yello, 6);
			// The yellow label is what remains after the two truncated percentages, so 20% and 33%
			// leave 47%, while the yellow bar's width is the unattempted value in pixels.
			p = 100 - (int) (((float) correct / (float) s) * 100)
					- (int) (100 * (float) incorrect / (float) s);
			yello.setTextureRect(CGRect.make(0, 0, unattempted, 16));
			yello.setPosition(CGPoint.ccp(x + unattempted / 2, size.height - 240));
			percentText = String.valueOf((int) p).concat("%");
			score = CCLabel.makeLabel(percentText, CGSize.make(60, 15),
					CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, 12);
			this.addChild(score, 5);
			score.setPosition(CGPoint.ccp(x + unattempted + 35, size.height - 240));
			score.setColor(ccColor3B.ccBLACK);

		} else {

			int x = 19;
			CCSprite green = CCSprite.sprite("images/graph_greenBar.png");
			this.addChild(green, 6);
			// Values here are percentages: correct 70 gives 70*260/100 = 182 px and is labelled
			// 70% as passed.
			float p1 = correct * f / 100;
			green.setTextureRect(CGRect.make(0, 0, p1, 16));
			green.setPosition(CGPoint.ccp(x + p1 / 2, size.height - 140));
			String percentText = String.valueOf(correct).concat("%");
			CCLabel score = CCLabel.makeLabel(percentText, CGSize.make(60, 15),
					CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, 12);
			this.addChild(score, 5);
			score.setPosition(CGPoint.ccp(x + p1 + 35, size.height - 140));
			score.setColor(ccColor3B.ccBLACK);

			CCSprite red = CCSprite.sprite("images/graph_redBar.png");
			this.addChild(red, 6);
			p1 = incorrect * f / 100;
			red.setTextureRect(CGRect.make(0, 0, p1, 16));
			red.setPosition(CGPoint.ccp(x + p1 / 2, size.height - 190));
			percentText = String.valueOf(incorrect).concat("%");
			score = CCLabel.makeLabel(percentText, CGSize.make(60, 15),
					CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, 12);
			this.addChild(score, 5);
			score.setPosition(CGPoint.ccp(x + p1 + 35, size.height - 190));
			score.setColor(ccColor3B.ccBLACK);

			CCSprite yello = CCSprite.sprite("images/graph_yellowBar.png");
			this.addChild(yello, 6);
			// The yellow length comes from 100 minus the other two values: correct 70 and
			// incorrect 20 give 10%, a bar of 10*260/100 = 26 px.
			p = 100 - correct - incorrect;
			p1 = p * f / 100;
			yello.setTextureRect(CGRect.make(0, 0, p1, 16));
			yello.setPosition(CGPoint.ccp(x + p1 / 2, size.height - 240));
			percentText = String.valueOf((int) p).concat("%");
			score = CCLabel.makeLabel(percentText, CGSize.make(60, 15),
					CCLabel.TextAlignment.LEFT, Constants.FONT_TYPE, 12);
			this.addChild(score, 5);
			score.setPosition(CGPoint.ccp(x + p1 + 35, size.height - 240));
			score.setColor(ccColor3B.ccBLACK);

		}
	}
}
