/*
 * Renders and drives a chapter of the book one page at a time on a single cocos2d colour layer. A
 * page can be a comic page cut from a per-chapter sprite sheet, a principle page, a basic problem
 * page, or an advanced problem page with its answer pages. AlterNate rebuilds the page from the
 * shared Constants.chapterNo and Constants.pageNo, drawing stones from position tables and
 * fetching text from string resources looked up by name through reflection. A tap on a problem
 * page passes through ccTouchesBegan, ProcessTouchEndHere and IsPlaceCorrect, while option menus
 * go through the CBOption callbacks. Both paths settle Constants.bWrongAnswer and then call
 * nextCallback, which picks the next page from that outcome and either calls AlterNate again or
 * switches to the score board.
 */
package com.jaldelix.baduk;

import android.util.Log;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * One instance stays alive across page turns: navigation never creates a new layer for the same
 * chapter but calls AlterNate, which first strips the previous page's nodes by tag and resets the
 * per-page flags.
 */
public class ChapterOne extends CCColorLayer {

	private static final String TAG = ChapterOne.class.getName();
	/**
	 * Copy of Constants.pageNo taken at the start of each rebuild; several methods declare a local
	 * pNo that hides this field.
	 */
	int  pNo;
	/**
	 * True only on basic problem question pages, which are the even offsets after the principle
	 * pages; together with the advanced quiz page it enables stone placement.
	 */
	boolean bQuizPage;
	/**
	 * Set when an answer is decided or navigation starts so that further touches are ignored;
	 * AlterNate clears it once the new page is built.
	 */
	boolean bPaused;
	/**
	 * Marks a problem answered through the option menu instead of by placing stones; while it is
	 * true both touch handlers do nothing.
	 */
	boolean bOptionalChapter;
	/**
	 * b9Principles and bSixPrin are set by GetPriniciplePagesCount and select the longer principle
	 * sections and their extra position tables.
	 */
	boolean b9Principles;
	boolean bSixPrin;
	boolean bAdvQuiz;

	/**
	 * Comic pages plus principle pages; every page number above this belongs to the problem
	 * section.
	 */
	int pagesBeforePrblms;
	int iChapterNo;
	int iTrailNo;
	/**
	 * 0, 1 or 2 for the review chapters 10, 18 and 26, and -1 for every other chapter; used as the
	 * first index into the Review tables.
	 */
	int iReviewPageNo;
	/**
	 * Zero-based basic problem index, derived as half the page offset from the first problem page.
	 */
	int iQuizNo;
	/**
	 * Number of stones placed on the current problem and also the next free slot in coin; the
	 * option callbacks set it to 1, 2 or 3 so that nextCallback treats the page as answered.
	 */
	int coinNo;
	boolean zoomIN;
	boolean bSequentialChapter; 
	boolean isCoinConfirmed;
	int advQuizPage; // 0=QuizPage, 1=Answer 1, 2=Answer2, 3=Answer3
	/**
	 * isAdvQuiz first stores a page offset here; AlterNate then turns it into the zero-based
	 * advanced problem index used by all Adv tables.
	 */
	int advQuizCounter;

	CCMenuItemImage item4, item5, item6;
	CCMenu menu, menu2;
	CCLabel labelS1, labelS2, labelS3, labelS4;
	private boolean gate = false;
	CCSprite[] trail;
	CGSize size;
	CGPoint selfInitPos;
	boolean  bTouchBegan;

	/**
	 * String resource ids resolved by reflection; if a lookup throws, the previous id stays in
	 * place and its text is reused.
	 */
	int resID1, resID2, resID3;

	/**
	 * Set by IsPlaceCorrect when a stone lands on the problem's SecondWrongAnswers point;
	 * nextCallback then also moves past the answer 2 page.
	 */
	boolean secondWrong;

	public void CBBackTo(Object O) {

	}

	/**
	 * Takes the current page number and builds that page immediately, so the layer is complete
	 * when scene adds it.
	 */
	protected ChapterOne(ccColor4B color) {
		super(color);
		pNo = Constants.pageNo;
		AlterNate();
	}

	/**
	 * Player stones and reply stones of the current problem, indexed by coinNo; 20 slots bound how
	 * many stones one problem can hold.
	 */
	CCSprite[] coin = new CCSprite[20];
	/**
	 * The top and bottom strips and the navigation menu are added only on the first build, because
	 * CleanLabels never removes them.
	 */
	boolean constantResLoaded = false;
	/**
	 * Removes every page-specific node by tag: 502 is the page sprite inside sheet 101, 555 and
	 * 556 are the first-page title strip and label, 504 is the header, 333 is the body text, 601
	 * to 607 are option labels, and 506 marks stones. It also resets the per-page flags that
	 * AlterNate recomputes.
	 */
	private void CleanLabels()
	{
		CCSpriteSheet sheet = (CCSpriteSheet)getChildByTag(101); 
		if(sheet != null)
		{
			CCSprite spriteone = (CCSprite)sheet.getChildByTag(502);
			if(spriteone != null){
				sheet.removeChild(spriteone, true);
			}
		}
		if(labelS1!=null)
			removeChild(labelS1,true);
		if(labelS2!=null)
			removeChild(labelS2,true);
		if(labelS3!=null)
			removeChild(labelS3,true);
		if(labelS4!=null)
			removeChild(labelS4,true);

		CCSprite spr = (CCSprite)getChildByTag(555);
		if(spr!=null)
			removeChild(spr,true);

		int labelArr[] = {504, 601, 602, 603, 604, 605,606, 607, 333, 556};
		for (int i = 0; i < labelArr.length; i++) {
			CCLabel lable =(CCLabel)getChildByTag(labelArr[i]);
			if(lable != null)
				removeChild(lable,false);
		}

		if(menu2 != null)
			removeChild(menu2,true);

		// Many stones share tag 506 and each lookup yields a single node, so the lookup repeats;
		// at most 80 tagged stones are removed per cleanup.
		for(int i = 0;i<80; i++)
		{
			CCSprite spriteBall =(CCSprite)getChildByTag(506);
			if(spriteBall != null)
				removeChild(spriteBall,false);
		}

		// Player stones are removed through the array; the slots keep their references, and the
		// next touch overwrites them from coinNo 0.
		for(int i=0; i < 20;i++)
		{
			if(coin[i] != null)
				removeChild(coin[i],false);
		}

		iQuizNo = 0;
		pagesBeforePrblms = 0;
		iReviewPageNo = 0;
		bQuizPage = false;
		bPaused = false;
		bSequentialChapter = false;
		bOptionalChapter = false;
		b9Principles = false;
		bSixPrin = false;
		bAdvQuiz = false;
		advQuizCounter = 0;
		advQuizPage = 0;
		isCoinConfirmed = false;
		secondWrong = false;
	}

	/**
	 * Rebuilds the whole page for Constants.chapterNo and Constants.pageNo. It clears the old
	 * page, then chooses between comic, advanced, principle and basic problem pages. That choice
	 * sets the header text (part), the body text (s1) and the answer-mode flags, and then lays out
	 * labels, option menus and stones. It ends by resetting the touch state. It is called again
	 * for every page turn.
	 */
	public void AlterNate() {

		Constants.GAME_STATE = "Chapter";
		CleanLabels();
		pNo = Constants.pageNo;

		String s1 = null, s2 = null, s3 = null, part = " ", sTitle = " ";

		isTouchEnabled_ = true;
		// Window size taken once per build; all later placement is relative to it, with the board
		// anchored near the top edge.
		size =CCDirector.sharedDirector().winSize();
		iChapterNo = Constants.chapterNo;

		int mappedCNo = Constants.chapterNo;
	
		bQuizPage = false;

		b9Principles = false;
		bSixPrin = false;
		
		// Must run before the page type is chosen, because it sets pagesBeforePrblms,
		// iReviewPageNo and the principle flags that isAdvQuiz and the branches below read.
		GetPriniciplePagesCount();
		bSequentialChapter = false;
		bOptionalChapter = false;
		
		int fSz = 20;

		// Comic pages come from one sheet per chapter laid out as 320 by 400 cells, two per row.
		// For example, pNo 3 gives x ((3-1)%2)*320 = 0 and y ((3-1)/2)*400 = 400, which is the
		// left cell of the second row.
		if (pNo <= Constants.COMIC_PAGES_COUNT) {

			// The sheet node is kept between comic pages; only the page sprite tagged 502 inside
			// it is replaced.
			CCSpriteSheet sheet = (CCSpriteSheet)getChildByTag(101); 
			if(sheet==null)
			{
				sheet = CCSpriteSheet.spriteSheet("images/book/AllChapters/ch"+ mappedCNo +".png",4);
				addChild(sheet,0,101);
			}
		
			CCSprite bgQuiz = (CCSprite) getChildByTag(102);
			if(bgQuiz!=null){
				bgQuiz.setVisible(false);
			}
			CCSprite sprite1 = CCSprite.sprite(sheet.getTexture() , CGRect.make( ((pNo-1)%2)* 320 , ((pNo-1)/2)* 400,  320,  400  ));

			sheet.addChild(sprite1, 0, 502);
			sprite1.setPosition(CGPoint.ccp(size.width/2, size.height/2));
			
			// Header comes from the resource named "chtitle_" plus the chapter number; if the
			// lookup fails the stack trace is printed and the header stays a single space.
			try {
				Class ca = R.string.class;
				Field f = ca.getField("chtitle_" + Constants.chapterNo);
				int num = f.getInt(f);
				part = Constants.getCONTEXT().getString(num);
			
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		else
		{

			// The quiz background, tag 102, is created once and then only shown or hidden, so
			// comic pages hide it instead of removing it.
			CCSprite bg = (CCSprite)getChildByTag(102);
			if(bg == null){
				bg = CCSprite.sprite("images/book/quiz.png");
				bg.setPosition(size.width/2, size.height/2);
				addChild(bg,0,102);
			}
			bg.setVisible(true);
			// Besides answering, isAdvQuiz leaves advQuizCounter holding how many pages this page
			// lies past the start of the advanced section.
			if(isAdvQuiz())
			{ // Advanced Quiz

				bAdvQuiz = true;

				// Walks that page offset through the advanced problems to find which problem and
				// which sub-page it is. Each problem has a quiz page and up to three answer pages,
				// and a zero count in the Nos tables means that page does not exist. bIncrement
				// skips to the next problem and takes back the loop step, so missing pages use no
				// page number. Example: with offset 2 and a first problem that has answers 1 and
				// 2, three passes leave advPage at 3, which steps back to answer page 2.
				int iLoopCount = 0;
				int advPage = 0;
				int advCount = 0;
				while(iLoopCount <=advQuizCounter)
				{
					// Must match page increment
					iLoopCount++;
					boolean bIncrement = false;
					// State 4 is past answer 3: move to the next problem and test its quiz page
					// directly.
					if(advPage == 4)
					{
						//end of Question-Answers
						advCount++;
						advPage = 0;

						int imgNo2 = Constants.AdvQuizNos[iChapterNo-1][advCount];

						if(imgNo2 != 0){
							advPage ++ ;
						}
						else{
							bIncrement = true;
						}
					}
					else if(advPage == 0)
					{
						//Quiz Page
						int imgNo2 = Constants.AdvQuizNos[iChapterNo-1][advCount];

						if(imgNo2 != 0){
							advPage ++ ;
						}
						else{
							bIncrement = true;
						}

					}
					else if(advPage == 1)
					{
						//Answer 1 Page
						int imgNo2 = Constants.AdvAnswers1Nos[iChapterNo-1][advCount];
						if(imgNo2 != 0){
							advPage ++ ;
						}
						else{
							bIncrement = true;
						}
					}
					else if(advPage == 2)
					{
						//Answer 2 Page
						int imgNo2 = Constants.AdvAnswers2Nos[iChapterNo-1][advCount];
						if(imgNo2 != 0){
							advPage ++ ;
						}
						else{
							bIncrement = true;
						}
					}
					else if(advPage == 3)
					{
						//Answer 3 Page
						int imgNo2 = Constants.AdvAnswers3Nos[iChapterNo-1][advCount];
						if(imgNo2 != 0){
							advPage ++ ;
						}
						else
							bIncrement = true;
					}

					if(bIncrement)
					{
						iLoopCount--;
						advCount++;
						advPage = 0;

					}
				}
				// The loop leaves advPage one past the page reached, hence the step back; an
				// unreachable advPage of 0 stays 0.
				if(advPage >0)
					advPage--;

				advQuizPage = advPage;
				advQuizCounter = advCount;
				// Resource name is "adv" plus chapter, problem and sub-page, the last two 1-based;
				// for example, chapter 12, problem index 0, quiz page gives "adv12_1_1".
				String s = "adv" + iChapterNo + "_" + (advQuizCounter+1) + "_" + (advQuizPage+1);

				try {
					Class ca = R.string.class;
					Field f = ca.getField(s);
					resID1 = f.getInt(f);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// An empty resource is shown as a single space.
				if(Constants.getCONTEXT().getText(resID1).equals(""))
				{
					s1 = " ";
				}
				else
					s1 = Constants.getCONTEXT().getString(resID1);

				// Only the quiz page reads the problem type: RT_SEQ makes it a sequence problem
				// with reply stones, and any RT_OPT value makes it an option-menu problem.
				if(advQuizPage == 0)
				{
					//Page #0 Quiz page

					if(Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_SEQ)
					{
						bSequentialChapter = true;
					}
					else
						bSequentialChapter = false;

					if(Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_X || Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_O || Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_1 || Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_2 || Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_3)
					{
						bOptionalChapter = true;
					}
					else
						bOptionalChapter = false;

					// Each problem starts as wrong; only a correct stone sequence or a correct
					// option clears it before nextCallback reads it.
					Constants.bWrongAnswer = true;
					part = Constants.getCONTEXT().getText(R.string.Advanced_Problem) +" "+ Integer.toString(advQuizCounter+1);
				}
				else
				{
					// Answer pages pick their header from the outcome recorded on the quiz page
					// just before.
					if(Constants.bWrongAnswer){
						
						// Chapter 15's first answer page gets its own body text when the first
						// step was right or the player missed the listed first-step points (noAB).
						if(iChapterNo == 15 && advQuizPage == 1 && (Constants.firstStepCorrect || Constants.noAB))
						{
							s1 = Constants.getCONTEXT().getText(R.string.adv15_mod) + "....";
						}
						
						try {
								Class ca = R.string.class;
						
								Field f = ca.getField("Wrong_Answered");
								resID1 = f.getInt(f);
						
								part = Constants.getCONTEXT().getString(resID1);

							} 
					catch (Exception e) {
					e.printStackTrace();
					}
					}
					else
					{
						try {
								Class ca = R.string.class;
								Field f = ca.getField("Correct_Answered");
								resID1 = f.getInt(f);
								part = Constants.getCONTEXT().getString(resID1);
									
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				// New page, so no stones are placed yet.
				coinNo = 0;

			} // Advanced Quiz
			else
			{
				// Principle pages are numbered from 1 right after the comic pages; for example,
				// pNo COMIC_PAGES_COUNT+2 is headed as principle 2.
				if(pNo <= pagesBeforePrblms)
				{
					//Basic Principles
					int principalPageno = (pNo-Constants.COMIC_PAGES_COUNT); 
					part = Constants.getCONTEXT().getText(R.string.Basic_Principle) +" "+ Integer.toString(principalPageno);
				}
				else
				{

					// Chapters below 11 and chapter 19 take independent stones; all others expect
					// stones in order with reply stones in between.
					if(iChapterNo < 11 || iChapterNo == 19)
					{
						bSequentialChapter = false;
					}
					else
						bSequentialChapter = true;

					// A zero entry in QuizCoin marks a chapter whose basic problems are answered
					// through the option menu.
					if(Constants.QuizCoin[iChapterNo - 1] == 0)
					{
						bOptionalChapter = true;
					}
					else
						bOptionalChapter = false;

					// Question and answer pages alternate from the first problem page: offset 0 is
					// problem 1, offset 1 its answer, and offset 2 problem 2. The problem number
					// shown is offset/2 + 1.
					if((pNo - pagesBeforePrblms - 1) % 2 == 0)
					{
						bQuizPage = true;
						Constants.bWrongAnswer = true;
						try {
							Class ca = R.string.class;

							Field f = ca.getField("Basic_Problem");
							resID3 = f.getInt(f);

							part = Constants.getCONTEXT().getString(resID3) +" "+ Integer.toString( ( pNo -pagesBeforePrblms-1)/2 + 1);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else
					{

						// Chapter 7 answer pages get fixed headers, chosen by whether the page is
						// below 15, instead of a right or wrong header.
						if(iChapterNo == 7)
						{

							if(pNo<15)
							{
								try {
									Class ca = R.string.class;

									Field f = ca.getField("Process_of_ko");
									resID3 = f.getInt(f);
									part = Constants.getCONTEXT().getString(resID3);

									gate = true;

								} 
								catch (Exception e) {
									e.printStackTrace();
								}
							}
							else
							{
								try {

									Class ca = R.string.class;
									Field f = ca.getField("Identifying_ko");
									resID3 = f.getInt(f);
									part = Constants.getCONTEXT().getString(resID3);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						else 
						{
							if(Constants.bWrongAnswer){
								try {
									Class ca = R.string.class;
									Field f = ca.getField("Wrong_Answered");
									resID1 = f.getInt(f);
									part = Constants.getCONTEXT().getString(resID1);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							else
							{
								try {
									Class ca = R.string.class;
									Field f = ca.getField("Correct_Answered");
									resID1 = f.getInt(f);
									part = Constants.getCONTEXT().getString(resID1);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

					}
					coinNo = 0;
					// Both the question page and its answer page map to the same problem: offsets
					// 0 and 1 both give iQuizNo 0.
					iQuizNo = (pNo - pagesBeforePrblms-1)/2;
				}

			}

		}

		int youFontSize = 14;
		int lableFontSize = 16;
		// Zero-based chapter index into the PositionConstants tables.
		int c = iChapterNo-1; 
		String tfont = Constants.FONT_TYPE;
		int clr = 0;

		if(constantResLoaded == false){
			CCSprite spriteStrip = CCSprite.sprite("images/book/bottomStrip.png");
			spriteStrip.setPosition( CGPoint.ccp(size.width/2 ,size.height - 20));
			addChild(spriteStrip,1);

			CCSprite spriteStrip2 = CCSprite.sprite("images/book/bottomStrip.png");
			spriteStrip2.setPosition( CGPoint.ccp(size.width/2 ,20));
			addChild(spriteStrip2,1);

			// Menu items name their handler methods by string, so renaming backCallback,
			// restartCallback or nextCallback breaks the buttons.
			CCMenuItemImage item1 = CCMenuItemImage.item("images/book/leftArrow.png", "images/book/leftArrow2.png",this, "backCallback");
			CCMenuItemImage item2 = CCMenuItemImage.item("images/book/toc1.png", "images/book/toc2.png", this, "restartCallback");
			CCMenuItemImage item3 = CCMenuItemImage.item("images/book/rightArrow.png", "images/book/rightArrow2.png", this, "nextCallback");

			CCMenu menu = CCMenu.menu(item1, item2, item3);


			menu.setPosition(CGPoint.zero());
			item1.setPosition(CGPoint.ccp(size.width/2 -130, 20));
			item2.setPosition(CGPoint.ccp(size.width/2, 20));
			item3.setPosition(CGPoint.ccp(size.width/2 +130, 20));

			addChild(menu,2);
			constantResLoaded = true;
		}

		
		
		// Comic text comes from three resources named "ch<chapter>_p<page>_s1" to "_s3". Each
		// bubble's box size comes from pos2 and its position from pos1, indexed
		// [chapter][page][bubble], with y measured down from the top strip at 40 pixels.
		if (pNo <= Constants.COMIC_PAGES_COUNT) {
			try {
				Class ca = R.string.class;
				Field f = ca.getField("ch" + Constants.chapterNo + "_p" + Constants.pageNo + "_s2");
				resID2 = f.getInt(f);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(Constants.getCONTEXT().getText(resID2).equals(""))
			{
				s2 = " ";
			}
			else
			{
				s2 = Constants.getCONTEXT().getString(resID2);
			}
			try {
				Class ca = R.string.class;
				Field f = ca.getField("ch" + Constants.chapterNo + "_p" + Constants.pageNo + "_s3");
				resID3 = f.getInt(f);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(Constants.getCONTEXT().getText(resID3).equals(""))
			{
				s3 = " ";
			}
			else
			{
				s3 = Constants.getCONTEXT().getString(resID3);
			}
			try {
				Class ca = R.string.class;
				Field f = ca.getField("ch" + Constants.chapterNo + "_p" + Constants.pageNo + "_s1");
				resID1 = f.getInt(f);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(Constants.getCONTEXT().getText(resID1).equals(""))
			{
				s1 = " ";
			}
			else
			{
				s1 = Constants.getCONTEXT().getString(resID1);
			}
			// s1 goes to bubble slot 0, s2 to slot 2 and s3 to slot 1.
			labelS1 = CCLabel.makeLabel(s1,  CGSize.make(PositionConstants.pos2[c][pNo-1][0][0], PositionConstants.pos2[c][pNo-1][0][1]), CCLabel.TextAlignment.LEFT, tfont, youFontSize);
			labelS1.setColor(ccColor3B.ccc3(clr,clr,clr));
			labelS1.setPosition(CGPoint.ccp(PositionConstants.pos1[c][pNo-1][0][0], size.height -40 -PositionConstants.pos1[c][pNo-1][0][1]));
			addChild(labelS1,2);

			labelS3 = CCLabel.makeLabel(s2,  CGSize.make(PositionConstants.pos2[c][pNo-1][2][0], PositionConstants.pos2[c][pNo-1][2][1]), CCLabel.TextAlignment.LEFT, tfont, youFontSize);
			labelS3.setColor(ccColor3B.ccc3(clr,clr,clr));
			labelS3.setPosition(CGPoint.ccp(PositionConstants.pos1[c][pNo-1][2][0], size.height -40 -PositionConstants.pos1[c][pNo-1][2][1]));
			addChild(labelS3,2);
			
			labelS2 = CCLabel.makeLabel(s3,  CGSize.make(PositionConstants.pos2[c][pNo-1][1][0], PositionConstants.pos2[c][pNo-1][1][1]), CCLabel.TextAlignment.LEFT, tfont, youFontSize);
			labelS2.setColor(ccColor3B.ccc3(clr,clr,clr));
			labelS2.setPosition(CGPoint.ccp(PositionConstants.pos1[c][pNo-1][1][0], size.height -40 -PositionConstants.pos1[c][pNo-1][1][1]));
			addChild(labelS2,2);


		
			// The first comic page adds a subtitle strip and label, tagged 555 and 556 so that
			// CleanLabels can find them again.
			if(pNo == 1){
			try {
				Class ca = R.string.class;
				Field f = ca.getField("chstitle_" + Constants.chapterNo);
				int num = f.getInt(f);
				sTitle = Constants.getCONTEXT().getString(num);
			} catch (Exception e) {
				e.printStackTrace();
			}
			int ht = 32;
			CCSprite spriteStrip5 = CCSprite.sprite("images/book/bottomStrip.png");
			spriteStrip5.setPosition(CGPoint.ccp(size.width/2, size.height - 70));
			addChild(spriteStrip5,1,555);
			spriteStrip5.setScale(1.2f);
			
			CCLabel labelS5 = CCLabel.makeLabel(sTitle,  CGSize.make(size.width - 40, ht), CCLabel.TextAlignment.LEFT, tfont, youFontSize);
			labelS5.setColor(ccColor3B.ccc3(clr,clr,clr));
			labelS5.setPosition(CGPoint.ccp(size.width/2, size.height - 70));
			addChild(labelS5,2,556);
			}
		} else {


			// Width 200
			int ht = 90;
			
			// Adjustment for dynamic font
			
			if((iChapterNo == 2 && pNo == 5) || (iChapterNo == 21 && pNo == 13 && Constants.lang == Constants.enum_languages.KOREAN) || ((iChapterNo == 20 && (advQuizCounter == 6 || advQuizCounter == 7) && advQuizPage> 0 && Constants.lang == Constants.enum_languages.ENGLISH)))
			{
				// These pages get a 93-pixel box instead, for their chapter, page, problem and
				// language combination.
				ht = 93;
			}
			
		
			// Advanced pages already filled s1 from their "adv" resource; other pages read the
			// comic-style "_s1" key for the current page.
			if(bAdvQuiz == false){
				try {
					Class ca = R.string.class;
					Field f = ca.getField("ch" + Constants.chapterNo + "_p" + Constants.pageNo + "_s1");
					resID1 = f.getInt(f);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(Constants.getCONTEXT().getText(resID1).equals(""))
				{
					s1 = " ";
				}
				else
				{
					s1 = Constants.getCONTEXT().getString(resID1);
				}
			}


			labelS4 = CCLabel.makeLabel(s1,  CGSize.make(200, ht), CCLabel.TextAlignment.LEFT, tfont, youFontSize );
			labelS4.setColor(ccColor3B.ccc3(clr,clr,clr));
			labelS4.setPosition(CGPoint.ccp(120, size.height - 40 - 63));
			addChild(labelS4,1,333);
		}

		// Headers of 22 or more characters drop from font size 20 to 17.
		if(part.length() >= 22)
		{
			fSz = 17;
		}
		CCLabel label = CCLabel.makeLabel(part, tfont, fSz);

		label.setColor(ccColor3B.ccWHITE);
		label.setPosition(CGPoint.ccp(size.width/2, size.height - 20));
		addChild(label,1,504);

		// The option menu is built on basic question pages of option chapters and on advanced quiz
		// pages of option type, since bOptionalChapter is set only on those pages.
		if((bOptionalChapter && bQuizPage)  || (bAdvQuiz && bOptionalChapter))
		{
			//Add Optional Covers
			String[] options = new String[6];
			options[0] = "true";
			options[1] = "false";
			options[2] = "X";
			options[3] = "O";
			options[4] = "1";
			options[5] = "2";

			// Three labels per problem for chapter 19: basic problems use entries iQuizNo*3, and
			// advanced problems use advQuizCounter*3 + 9. For example, advanced problem index 2
			// starts at 15 and shows "1", "2", "3".
			String[] options2 = new String[39];
			options2[0] = "1";
			options2[1] = "2";
			options2[2] = "3";

			options2[3] = "2";
			options2[4] = "3";
			options2[5] = "4";

			options2[6] = "3";
			options2[7] = "4";
			options2[8] = "5";

			options2[9] = "1";
			options2[10] = "2";
			options2[11] = "6";

			options2[12] = "1";
			options2[13] = "2";
			options2[14] = "5";

			options2[15] = "1";
			options2[16] = "2";
			options2[17] = "3";

			options2[18] = "3";
			options2[19] = "5";
			options2[20] = "7";

			options2[21] = "2";
			options2[22] = "4";
			options2[23] = "8";

			options2[24] = "2";
			options2[25] = "7";
			options2[26] = "9";

			options2[27] = "1";
			options2[28] = "3";
			options2[29] = "5";

			options2[30] = "3";
			options2[31] = "8";
			options2[32] = "12";

			options2[33] = "1";
			options2[34] = "4";
			options2[35] = "5";

			options2[36] = "5";
			options2[37] = "7";
			options2[38] = "9";

			// Chapter 19 shows three choices, the third at the bottom left, each wired to its own
			// CBOption callback.
			if(iChapterNo == 19)
			{
				int type = iQuizNo * 3;

				if(bAdvQuiz)
				{
					type = advQuizCounter * 3 + 9;
				}
				CCLabel label1 = CCLabel.makeLabel(options2[type], Constants.FONT_TYPE, Constants.FONT_SIZE);
				addChild(label1,3,605);
				label1.setColor(ccColor3B.ccc3(clr,clr,clr));

				CCLabel label2 = CCLabel.makeLabel(options2[type+1], Constants.FONT_TYPE, Constants.FONT_SIZE);
				addChild(label2,3,606);
				label2.setColor(ccColor3B.ccc3(clr,clr,clr));

				CCLabel label3 = CCLabel.makeLabel(options2[type+2], Constants.FONT_TYPE, Constants.FONT_SIZE);
				addChild(label3,3,607);
				label3.setColor(ccColor3B.ccc3(clr,clr,clr));

				item4 = CCMenuItemImage.item("images/opt1.png", "images/opt1s.png", this, "CBOption1Selected");
				item5 = CCMenuItemImage.item("images/opt2.png", "images/opt2s.png", this, "CBOption2Selected");
				item6 = CCMenuItemImage.item("images/opt1.png", "images/opt1s.png", this, "CBOption3Selected");
				menu2 = CCMenu.menu(item4, item5,item6);

				item4.setPosition(CGPoint.ccp(80, size.height  - 170));
				item5.setPosition(CGPoint.ccp(size.width/2 + 80, size.height  - 170));
				item6.setPosition(CGPoint.ccp(80, 70));

				// Labels sit 20 pixels inward from their buttons: right of the left-hand buttons,
				// left of the right-hand one.
				label1.setPosition(CGPoint.ccp( item4.getPosition().x+20, item4.getPosition().y));
				label2.setPosition(CGPoint.ccp( item5.getPosition().x-20, item5.getPosition().y));
				label3.setPosition(CGPoint.ccp( item6.getPosition().x+20, item6.getPosition().y));

			}
			else
			{
				int type = 2;
				
				if(bAdvQuiz)
				{
					type = 2;
				}
				else if( iReviewPageNo == 2 && iQuizNo == 0 )
				{
					type = 4; // Chapter 26 exception for Optional
				}
				CCLabel label1 = CCLabel.makeLabel(options[type], Constants.FONT_TYPE, lableFontSize);
				addChild(label1,3,601);
				label1.setColor(ccColor3B.ccc3(clr,clr,clr));

				CCLabel label2 = CCLabel.makeLabel(options[type+1], Constants.FONT_TYPE, lableFontSize);
				addChild(label2,3,602);
				label2.setColor(ccColor3B.ccc3(clr,clr,clr));

				item4 = CCMenuItemImage.item("images/opt1.png", "images/opt1s.png", this, "CBOption1Selected");
				item5 = CCMenuItemImage.item("images/opt2.png", "images/opt2s.png", this, "CBOption2Selected");
				menu2 = CCMenu.menu(item4, item5);

				// Default positions are the top corners of the board area; SetItemsPositions may
				// move either button down according to the chapter's table.
				SetItemsPositions();
				
				label1.setPosition(CGPoint.ccp( item4.getPosition().x+20, item4.getPosition().y));
				label2.setPosition(CGPoint.ccp( item5.getPosition().x-20, item5.getPosition().y));

			}

			menu2.setPosition(CGPoint.zero());
			addChild(menu2,2);

		}

		// Stones last, so they are added after the backgrounds and labels of this page.
		if(bAdvQuiz)
		{
			ShowAdvancedQuiz();
		}
		else
		{
			PrincipalPages(pNo);
			QuizPages(pNo);
		}

		// Touch state is reset only after the stones are drawn, so QuizPages can still use the
		// bAlternateAnswer chosen while the previous page was answered.
		zoomIN = false;
		bPaused = false;
		iTrailNo = 0;
		bTouchBegan = false;
		Constants.bAlternateAnswer = false;


		isCoinConfirmed = false;

		// Advanced answer pages are the only pages with advQuizPage above 0, so every other page
		// clears the first-step and second-wrong outcomes here.
		if(advQuizPage == 0)
		{
			secondWrong = false;
			Constants.firstStepCorrect = false;

			Constants.noAB = false;

		}
	}
	
	/**
	 * Builds a scene around an opaque black layer; the constructor draws the current
	 * Constants.pageNo at once.
	 */
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		Constants.GAME_STATE = "Chapter";
		CCColorLayer layer = new ChapterOne(ccColor4B.ccc4(0, 0, 0, 255));
		scene.addChild(layer);

		return scene;
	}
	
	/**
	 * Places the two option buttons at the top of the board and then applies the first matching
	 * table row, shaped as [chapter or review page, problem (1-based), code]. Code 2 moves both
	 * buttons to the bottom, code 3 moves only item4 down, and code 4 moves only item5 down.
	 * Advanced problems scan 18 rows, review chapters scan 1 row and other chapters scan 5 rows.
	 */
	public void SetItemsPositions()
	{
		item4.setPosition(CGPoint.ccp(80, size.height  - 170));
		item5.setPosition(CGPoint.ccp(size.width/2 + 80, size.height  - 170));

		if(bAdvQuiz)
		{
			for(int i=0; i < 18;i++)
			{
				if(Constants.AdvOptionalPosChange[i][0] == iChapterNo && Constants.AdvOptionalPosChange[i][1] == advQuizCounter+1)
				{
					if(Constants.AdvOptionalPosChange[i][2] == 2)
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2 + 80, 70));
						break;
					}
					else  if(Constants.AdvOptionalPosChange[i][2] == 3)
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2 + 80, size.height  - 170));
						break;
					}
					else  if(Constants.AdvOptionalPosChange[i][2] == 4)
					{
						item4.setPosition(CGPoint.ccp(80, size.height  - 170));
						item5.setPosition(CGPoint.ccp(size.width/2 + 80, 70));
						break;
					}

				}
			}
		}
		else
		{
			if(iReviewPageNo >= 0)
			{
				for(int i=0; i < 1;i++)
				{
					if(Constants.ReviewOptionalPosChange[i][0] == iReviewPageNo+1 && Constants.ReviewOptionalPosChange[i][1] == iQuizNo+1)
					{
						if(Constants.ReviewOptionalPosChange[i][2] == 2)
						{
							item4.setPosition(CGPoint.ccp(80, 70));
							item5.setPosition(CGPoint.ccp(size.width/2 + 80, 70));
							break;
						}
						else  if(Constants.ReviewOptionalPosChange[i][2] == 3)
						{
							item4.setPosition(CGPoint.ccp(80, 70));
							item5.setPosition(CGPoint.ccp(size.width/2 + 80, size.height  - 170));
							break;
						}
						else  if(Constants.ReviewOptionalPosChange[i][2] == 4)
						{
							item4.setPosition(CGPoint.ccp(80, size.height  - 170));
							item5.setPosition(CGPoint.ccp(size.width/2 + 80, 70));
							break;
						}

					}
				}
			}
			else
			{
				for(int i=0; i < 5;i++)
				{
					if(Constants.BasicOptionalPosChange[i][0] == iChapterNo && Constants.BasicOptionalPosChange[i][1] == iQuizNo+1 )
					{
						if(Constants.BasicOptionalPosChange[i][2] == 2)
						{
							item4.setPosition(CGPoint.ccp(80, 70));
							item5.setPosition(CGPoint.ccp(size.width/2 + 80, 70));
							break;
						}
						else  if(Constants.BasicOptionalPosChange[i][2] == 3)
						{
							item4.setPosition(CGPoint.ccp(80, 70));
							item5.setPosition(CGPoint.ccp(size.width/2 + 80, size.height  - 170));
							break;
						}
						else  if(Constants.BasicOptionalPosChange[i][2] == 4)
						{
							item4.setPosition(CGPoint.ccp(80, size.height  - 170));
							item5.setPosition(CGPoint.ccp(size.width/2 + 80, 70));
							break;
						}

					}
				}
			}

		}


	}

	/**
	 * Handles the first option (the "X" or "1" button). The expected answer is coded 1 or 2, and
	 * choosing this button counts as correct when the code is 1. Setting coinNo marks the page as
	 * answered, so nextCallback moves to the answer page instead of skipping it.
	 */
	public void CBOption1Selected(Object O) {
		removeChild(menu2, true);
		coinNo = 1;
		int QuizAns;

		if(bAdvQuiz)
		{
			// For advanced problems the type alone decides: RT_OPT_X and RT_OPT_1 make this button
			// correct, and any other type makes it wrong.
			if(Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_X)
			{
				QuizAns = 1;
			}
			else 
				if(Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_1)
				{
					QuizAns = 1;
				}
				else
					QuizAns = 2;
		}
		else
		{	
			// Chapter 20 problems beyond the third read ExtraOptAns, and chapters 6 and 7 beyond
			// the third expect code 2. Review chapters override all of these with their own table.
			if(iChapterNo==20 && iQuizNo>2)
			{
				QuizAns = Constants.ExtraOptAns[iQuizNo-3];
			}
			else if((iChapterNo == 6 || iChapterNo == 7) && iQuizNo>2)
			{
				QuizAns = 2;
			}
			else
				QuizAns = Constants.OptionalAnswers[iChapterNo-1][iQuizNo];

			if(iReviewPageNo >= 0)
				QuizAns = Constants.ReviewOptionalAnswers[iReviewPageNo][iQuizNo];
		}

		// Constants.totalScore is incremented on both outcomes of this button.
		if(QuizAns == 1   )
		{
			UpdateScore(true);
			Constants.totalScore ++;
			Constants.bWrongAnswer = false;

			nextCallback(null);
		} 
		else
		{
			UpdateScore(false);
			Constants.totalScore ++;
			Constants.bWrongAnswer = true;

			nextCallback(null);
		}

	}	

	/**
	 * Second option (the "O" or "2" button); correct when the expected code is 2, with RT_OPT_O or
	 * RT_OPT_2 deciding for advanced problems.
	 */
	public void CBOption2Selected(Object O) {

		coinNo = 2;
		removeChild(menu2, true);

		int QuizAns;


		if(bAdvQuiz)
		{
			if(Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_O)
			{
				QuizAns = 2;
			}
			else 
				if(Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_2)
				{
					QuizAns = 2;
				}
				else
					QuizAns = 1;
		}
		else
		{
			if(iChapterNo==20 && iQuizNo>2)
			{
				QuizAns = Constants.ExtraOptAns[iQuizNo-3];
			}
			else if((iChapterNo == 6 || iChapterNo == 7) && iQuizNo>2)
			{
				QuizAns = 2;
			}
			else
				QuizAns = Constants.OptionalAnswers[iChapterNo-1][iQuizNo];

			if(iReviewPageNo >= 0)
				QuizAns = Constants.ReviewOptionalAnswers[iReviewPageNo][iQuizNo];
		}

		if(QuizAns == 2 )
		{
			UpdateScore(true);

			Constants.bWrongAnswer = false;

			nextCallback(null);
		}
		else 
		{
			UpdateScore(false);

			Constants.bWrongAnswer = true;

			nextCallback(null);
		} 
	}

	/**
	 * Third option, built only for chapter 19; correct when the code is 3. For advanced problems
	 * only RT_OPT_3 yields 3, and every other type forces code 1.
	 */
	public void CBOption3Selected(Object O) {

		coinNo = 3;
		removeChild(menu2, true);

		int QuizAns = Constants.OptionalAnswers[iChapterNo-1][iQuizNo];

		if(bAdvQuiz)
		{
			if(Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_3)
			{
				QuizAns = 3;
			}
			else
				QuizAns = 1; // forces a wrong answer
		}

		if(QuizAns == 3 )
		{
			UpdateScore(true);
			Constants.bWrongAnswer = false;

			nextCallback(null);
		}
		else
		{
			UpdateScore(false);
			Constants.bWrongAnswer = true;

			nextCallback(null);
		} 
	}

	
	
	@Override
	public void onEnter() {
		super.onEnter();
	}

	@Override
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
	}

	@Override
	public void onExit() {
		super.onExit();
	}
	
	
	
	/**
	 * Works out how many principle pages the chapter has: 3 by default, 4 for chapter 7, and 6 for
	 * chapters 16, 17, 20, 21 and 24. Chapter 21 beyond page 10 uses 9, with the six-principle
	 * flag cleared. It also sets the review index and pagesBeforePrblms. For example, chapter 16
	 * gives COMIC_PAGES_COUNT+6.
	 */
	public int GetPriniciplePagesCount()
	{
	
		int principlePages = 3;
		int pNo = Constants.pageNo;
	
		if(iChapterNo == 7)
		{
			principlePages = 4;
		}
	
	
		if(iChapterNo == 16 || iChapterNo==17 || iChapterNo ==20|| iChapterNo ==21 || iChapterNo ==24)
		{
			principlePages = 6;
			bSixPrin = true;
		}
		if(iChapterNo ==21 && pNo>10)
		{
			b9Principles = true;
			bSixPrin = false;
			principlePages = 9;
		}
	
		if(iChapterNo == 10)
		{
			iReviewPageNo = 0;
		}
		else if(iChapterNo == 18)
		{
			iReviewPageNo = 1;
		}
		else if(iChapterNo == 26)
		{
			iReviewPageNo = 2;
		}
		else
		{
			iReviewPageNo = -1;
		}
	
		pagesBeforePrblms = Constants.COMIC_PAGES_COUNT + principlePages;
	
		return principlePages;
	}
	
	/**
	 * Draws the stones of a principle page. Each table row is [image index, row, column], 1-based,
	 * placed at x = (column-1)*31+35 and y = height-((row-1)*31+165). For example, row 1, column 1
	 * sits at (35, height-165). Stones carry tag 506 so that CleanLabels removes them.
	 */
	public void PrincipalPages(int pNo)
	{
		int prinStart = Constants.COMIC_PAGES_COUNT+1;
		int prinEnd = pagesBeforePrblms;
		int sX = 35;
		int sY = 165;
		int blkSize =  31;
	
		// Chapter 7, page 8 has a fixed set of 16 stones and nothing else.
		if(iChapterNo == 7 && pNo == 8)
		{
			int stPt = 0;
			for(int k=0; k < 16;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraPrinciple7[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (Constants.ExtraPrinciple7[stPt+k][2]-1) * blkSize + sX , size.height  - ( (Constants.ExtraPrinciple7[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
			return;
		}
	
		// The nine-principle pages start 22 rows apart, (pNo-11)*22, and draw 28 rows, or 29 on
		// page 12.
		if(b9Principles )
		{
			// 9 Principles
			int stPt = (pNo-11)*22;
			int totalEle = 28;
			if(pNo == 12)
			{
				totalEle = 29;
			}
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtPri21_3[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (Constants.ExtPri21_3[stPt+k][2]-1) * blkSize + sX , size.height  - ( (Constants.ExtPri21_3[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
		}
		else if(bSixPrin && pNo >= prinStart + 3  && pNo <= prinEnd)
		{
	
	
			int totalEle = Constants.noOfExtraPrinElem[iChapterNo-Constants.DOUBLE_PRINCI_START][ pNo-prinStart-3];
	
			int stPt = 0;
			// The start row is the sum of the counts of all earlier pages, flattened as three per
			// chapter: entry i is [i/3][i%3].
			for(int i=0; i < ( (iChapterNo - Constants.DOUBLE_PRINCI_START) * 3) +pNo-prinStart-3;i++)
			{
				stPt+= Constants.noOfExtraPrinElem[i/3][i%3];
			}
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraPrinElem[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (Constants.ExtraPrinElem[stPt+k][2]-1) * blkSize + sX , size.height  - ( (Constants.ExtraPrinElem[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
	
		}
		else if(pNo >= prinStart  && pNo <= prinEnd)
		{
	
	
			// Regular principle pages keep three counts per chapter; for chapter 2, page index 1,
			// the start sums flat entries 0 to 3.
			int totalEle = Constants.noOfElements[iChapterNo-1][pNo-prinStart][0];
	
			int stPt = 0;
			for(int i=0; i < (iChapterNo - 1) *3 +pNo-prinStart;i++)
			{
				stPt+= Constants.noOfElements[i/3][i%3][0];
			}
	
	
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[ElementPositionConstans.ElementsPos[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (ElementPositionConstans.ElementsPos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (ElementPositionConstans.ElementsPos[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
	
		}
	
	}
	
	/**
	 * Draws the stones of the basic problem pages, using six counts per chapter in QuizNos and the
	 * same row/column layout as the principle pages.
	 */
	public void QuizPages(int pNo)
	{
	
		int quizStNo = pagesBeforePrblms+1;
		int quizEndNo = quizStNo + Constants.QUIZ_PAGES_COUNT;
		int sX = 35;
		int sY = 165;
		int blkSize =  31;
	
	
		// Chapters 6 and 7 halve the offset from the first problem page, so two consecutive pages
		// share one table entry; for example, quizStNo+3 reads entry quizStNo+1.
		if((iChapterNo == 6 || iChapterNo == 7) && pNo>=quizStNo)
		{
			pNo = quizStNo+(pNo-quizStNo)/2;
		}
	
		// Six-principle chapters up to 20 read pages from quizEndNo onward in the Extra quiz
		// tables, six per chapter from DOUBLE_PRINCI_START.
		if(bSixPrin && pNo >= quizEndNo && iChapterNo <= 20)
		{
	
	
	
			// Chapter 16, problem 4 on page 18 uses its own alternate layout when the alternate
			// answer was taken on the previous page.
			if(iChapterNo == 16 && iQuizNo == 3 && pNo==18 && Constants.bAlternateAnswer)
			{
				int totalEle = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][ pNo-quizEndNo];
	
				for(int k=0; k < totalEle;k++)
				{
					String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraQuizPosAlt[k][0]];
					CCSprite ball = CCSprite.sprite(strName);
					ball.setPosition(CGPoint.ccp( (Constants.ExtraQuizPosAlt[k][2]-1) * blkSize + sX , size.height  - ( (Constants.ExtraQuizPosAlt[k][1]-1) * blkSize + sY  )));
					addChild(  ball,1,506);
					ball.setScale(0.6f);
				}
				return;
			}
	
	
	
	
	
			int totalEle = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][ pNo-quizEndNo];
	
			int stPt = 0;
			for(int k=0; k < ( (iChapterNo - Constants.DOUBLE_PRINCI_START) * 6) +pNo-quizEndNo;k++)
			{
				stPt+= Constants.ExtraQuizNos[k/6][k%6];
			}
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraQuizPos[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (Constants.ExtraQuizPos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (Constants.ExtraQuizPos[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
	
		}
		else if(pNo >= quizStNo  && pNo <= quizEndNo)
		{
	
			int totalEle = Constants.QuizNos[iChapterNo-1][pNo-quizStNo][0];
	
			int stPt = 0;
			for(int k=0; k < (iChapterNo - 1) *6 +pNo-quizStNo;k++)
			{
				stPt+= Constants.QuizNos[k/6][k%6][0];
			}
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[QuizPosConstants.QuizPos[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (QuizPosConstants.QuizPos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (QuizPosConstants.QuizPos[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
		}
	
	}
	
	/**
	 * On a quiz page, a touch inside the board band (y 40 to 335) adds a half-transparent stone
	 * snapped to the grid. It then runs the release handling at once with the same event, so a
	 * single tap both places and judges the stone. bTouchBegan and isCoinConfirmed block a second
	 * stone while one is pending.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		super.ccTouchesBegan(event);
	
	
		if(bPaused == false && bOptionalChapter == false)
		{
	
	
			CGPoint location = CGPoint.make(event.getX(), event.getY());
			CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(location);
			selfInitPos = CGPoint.ccp(-getPosition().x + touchPoint.x,
					-getPosition().y + touchPoint.y);
	
	
			if(bQuizPage || (bAdvQuiz && advQuizPage == 0))
			{
	
				if(touchPoint.y < 40 || touchPoint.y > 335) // outside the board area
				{
					return true;
				}
				else if(isCoinConfirmed || bTouchBegan)
				{
					return true;
				}
	
				// The image comes from the chapter's QuizCoin entry, then the advanced type, then
				// the review table, each overriding the one before.
				int imgNo = Constants.QuizCoin[iChapterNo-1];
	
				if(bAdvQuiz)
				{
					imgNo = Constants.advQuizType[iChapterNo-1][advQuizCounter];
	
					if(imgNo==Constants.RT_SEQ)
					{
						imgNo = AnswerConstants.ONE_BLACK; // black
					}
					else if(imgNo == Constants.RT_XMARK)
					{
						imgNo = 3; // Crossed Stone
					}
				}
	
				if(iReviewPageNo>=0)
				{
					imgNo = Constants.ReviewCoin[iReviewPageNo][iQuizNo];	
				}
	
				// In sequence problems each placed stone uses the image one index further on.
				if(bSequentialChapter)
				{
					imgNo = imgNo+coinNo;
				}
	
	
				coin[coinNo] = CCSprite.sprite("images/Book-balls/" +Constants.imageNames[imgNo] );
	
	
				coin[coinNo].setPosition(GetPlotSpace(touchPoint));
				addChild(coin[coinNo],1,506);
				coin[coinNo].setOpacity(155);
	
	
				bTouchBegan = true;
			}
	
			ProcessTouchEndHere(event);
		}
	
		return true;
	}

	/**
	 * Commits the pending stone: full opacity, scaled to 0.7 and snapped again. A stone outside
	 * the band, on another placed stone or on a printed problem stone is removed without penalty.
	 * Otherwise IsPlaceCorrect judges it. A right stone either finishes the problem or triggers a
	 * reply stone; a wrong one ends the problem as wrong.
	 */
	public void ProcessTouchEndHere(MotionEvent event)
	{
	
	
		if(bPaused == false && bOptionalChapter == false)
		{
	
	
			CGPoint location = CGPoint.make(event.getX(), event.getY());
			CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(location);
			selfInitPos = CGPoint.ccp(-getPosition().x + touchPoint.x,
					-getPosition().y + touchPoint.y);
	
			int chapterNo = Constants.chapterNo;
	
			if(bQuizPage || (bAdvQuiz && advQuizPage == 0))
			{
				if(bTouchBegan)
				{
	
					isCoinConfirmed = false;
					bTouchBegan = false;
					coin[coinNo].setOpacity(255); 
					coin[coinNo].setScale(0.7f);
	
					coin[coinNo].setPosition(GetPlotSpace(touchPoint));
	
					boolean doubleCoin = false;
	
					// Only earlier stones of this problem (slots below coinNo) are compared.
					for(int i=0; i<coinNo;i++)
					{
						if(coin[coinNo].getPosition().x == coin[i].getPosition().x && coin[coinNo].getPosition().y==coin[i].getPosition().y )
						{
							doubleCoin = true;
							break;
						}
	
					}
	
					if(!doubleCoin)
					{
						doubleCoin = CheckQuestOverLap(coin[coinNo].getPosition());
					}
	
					if(touchPoint.y < 40 || touchPoint.y > 335 || doubleCoin) 	// outside the board area or already occupied
					{
						removeChild(coin[coinNo],true);
						coin[coinNo] = null;
						return ;
					}
	
					if(IsPlaceCorrect(coin[coinNo].getPosition()))
					{
						coinNo++;
	
						Constants.Click();
	
						// tc is the number of correct stones that finishes the problem; basic
						// problems beyond the third get it from ExtraTotalCoins instead.
						int  tc = 0;
						if(iQuizNo < 3)
						{
							tc = Constants.TotalCoins[iChapterNo-1][iQuizNo];
						}
	
	
						if(bAdvQuiz && advQuizPage == 0)
						{
							// Total Coin Calculation.
							tc = Constants.AdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
	
							// The advQuizABC rows hold three first-step points per problem, ten
							// problems per chapter; -1 in the row field means the problem has
							// none.
							int aX = Constants.advQuizABC[(iChapterNo-1)*10*3 + advQuizCounter*3][1];
	
							if(aX != -1)
							{
								// Chapters 12 and 15 and chapter 14, problem 10 record a right
								// first step and keep going. Other problems with listed first
								// steps end after one right stone.
								if((iChapterNo == 12 || iChapterNo == 15 || (iChapterNo == 14 && advQuizCounter == 9)) )
								{
									Constants.firstStepCorrect = true;
								}
								else
									tc = 1;
							}
						}
	
						if(bSixPrin && chapterNo <= 20 && iQuizNo >= 3)
						{
							// Extra problems finish once the stone count reaches ExtraTotalCoins.
							// The last stone blinks, and nextCallback runs when the blink sequence
							// ends.
							if(coinNo >= Constants.ExtraTotalCoins[iChapterNo - Constants.DOUBLE_PRINCI_START][(iQuizNo-3)])
							{
	
								Constants.bWrongAnswer = false;
								UpdateScore(true);
								bPaused = true;
								coin[coinNo-1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f), CCDelayTime.action(0.1f), CCFadeOut.action(0.3f),  CCCallFunc.action(this,"nextCallback")) );
	
							}
							else if(bSequentialChapter)
							{
	
								// The reply stone's images start at TWO_WHITE when the player's
								// image is ONE_BLACK, otherwise at TWO_BLACK, and advance by one
								// per slot.
								int imgNo = Constants.QuizCoin[iChapterNo-1];
								if(imgNo == AnswerConstants.ONE_BLACK){
									imgNo = AnswerConstants.TWO_WHITE;
								}
								else
									imgNo = AnswerConstants.TWO_BLACK;
	
								imgNo += (coinNo-1);
								coin[coinNo] = CCSprite.sprite("images/Book-balls/" +Constants.imageNames[imgNo] );
	
								// The reply goes to the next answer position, index coinNo, and
								// coinNo moves past it. The player's next stone must therefore
								// match the answer index after the reply: answers 0, 2, 4 and so
								// on.
								coin[coinNo].setPosition(GetSequencePlotSpace(coinNo));
								addChild(coin[coinNo],1,506);
	
								coin[coinNo].setOpacity(100);
								coin[coinNo].setScale(0.7f);
								coinNo++;
	
	
	
								coin[coinNo-1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f), CCDelayTime.action(0.1f), CCFadeOut.action(0.3f),  CCFadeIn.action(0.3f )  ) );
															}
						}
						else if(coinNo >= tc)
						{
							UpdateScore(true);
	
					 		bPaused = true;
							Constants.bWrongAnswer = false;
	
							coin[coinNo-1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f), CCDelayTime.action(0.1f), CCFadeOut.action(0.3f),  CCCallFunc.action(this,"nextCallback")));
						}
						else if(bSequentialChapter)
						{
	
							// Same reply stone as the extra-problem case, but the base image
							// follows the advanced and review overrides used when the stone was
							// placed.
							int imgNo = Constants.QuizCoin[iChapterNo-1];
	
							if(bAdvQuiz)
							{
								imgNo = Constants.advQuizType[iChapterNo-1][advQuizCounter];
	
								if(imgNo==Constants.RT_SEQ)
								{
									imgNo = AnswerConstants.ONE_BLACK; // black
								}
								else if(imgNo == Constants.RT_XMARK)
								{
									imgNo = 3; // Crossed Stone
								}
							}
	
							if(iReviewPageNo>=0)
							{
								imgNo = Constants.ReviewCoin[iReviewPageNo][iQuizNo];	
							}
	
							if(imgNo == AnswerConstants.ONE_BLACK){
								imgNo = AnswerConstants.TWO_WHITE;
							}
							else
								imgNo = AnswerConstants.TWO_BLACK;
	
							imgNo += (coinNo-1);
							coin[coinNo] = CCSprite.sprite("images/Book-balls/" +Constants.imageNames[imgNo] );
	
							coin[coinNo].setPosition(GetSequencePlotSpace(coinNo));
							addChild(coin[coinNo],1,506);
	
							coin[coinNo].setOpacity(100);
							coin[coinNo].setScale(0.7f);
							coinNo++;
	
	
							coin[coinNo-1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f), CCDelayTime.action(0.1f), CCFadeOut.action(0.3f),  CCFadeIn.action(0.3f )  ) );
	
	
						}
					}
					else // Wrong Answered here..
					{
						// For advanced problems with listed first steps, a wrong stone first
						// checks whether it hit one of those points, using y = 8-(row-1), so row 1
						// maps to the top line.
						if(bAdvQuiz)
						{
							// Check the first-step positions of this problem.
							int aX = Constants.advQuizABC[(iChapterNo-1)*10*3 + advQuizCounter*3][1];
	
							if(aX != -1) // Position is OK
							{
								int topX = 35;
								int topY = 65;
								int sqSize = 31;
	
								boolean bMatched = false;
	
								CGPoint pt = coin[coinNo].getPosition();
	
								for(int  i=0; i<3;i++)
								{
									int x1 = Constants.advQuizABC[(iChapterNo-1)*10*3 + advQuizCounter*3 + i][1];
	
	
									if(x1 != -1)	
									{
										int x = Constants.advQuizABC[(iChapterNo-1)*10*3 + advQuizCounter*3 + i][2] -1;
										int y = 8- (Constants.advQuizABC[(iChapterNo-1)*10*3 + advQuizCounter*3 + i][1] -1);
	
	
										CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
										if(MapPoint.x == pt.x && MapPoint.y == pt.y)
										{
											bMatched = true;
											break;
										}
	
									}
	
								}
	
								// Missing every listed point counts as wrong only in chapters 12
								// and 15 and chapter 14, problem 10, where it sets noAB. On the
								// first stone, or in any stone in chapter 15, it is recorded that
								// way. Elsewhere the stone is simply removed so the player can try
								// again.
								if(bMatched == false)
								{
									if(iChapterNo == 12 || (iChapterNo == 14 && advQuizCounter == 9) || iChapterNo == 15)
									{
	
										if(coinNo==0 || iChapterNo == 15)
										{
											Constants.noAB = true;
										}
									}
									else
									{
										removeChild(coin[coinNo],true);
										coin[coinNo] = null;
										return ;
									}
								}
								else
								{
									if(  (iChapterNo == 12 || (iChapterNo == 14 && advQuizCounter == 9)  || iChapterNo == 15) && coinNo==0)
									{
										Constants.noAB = false;
									}
								}
							}
	
	
						}
	
	
						// Basic or Advanced problem.
						bPaused = true;
						Constants.Click();
	
						UpdateScore(false);
	
						Constants.bWrongAnswer = true;
						CCSequence action = CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f), CCDelayTime.action(0.1f), CCFadeOut.action(0.3f), CCCallFunc.action(this,"nextCallback"));
						coin[coinNo].runAction(action);
						coinNo++;
					}
					bTouchBegan = false;
				}
			}
	
		}
	}

	/**
	 * Snaps a touch to the nearest point of a 9 by 9 grid whose corner is at (35, 65) with a
	 * 31-pixel spacing, clamping to the edge lines. For example, the touch (100, 200) gives grid
	 * (2.10, 4.35), which rounds to (2, 4), which is the point (97, 189).
	 */
	private CGPoint GetPlotSpace(CGPoint tp)
	{
		int topX = 35;
		int topY = 65;
		int sqSize = 31;
		CGPoint MapPoint =  CGPoint.ccp( 	(tp.x - topX)/31.0f, (tp.y - topY)/31.0f	);
	
		if(MapPoint.x < 0)
		{
			MapPoint.x = 0;
		}
		if(MapPoint.x > 8)
		{
			MapPoint.x = 8;
		}
		if(MapPoint.y < 0)		
		{
			MapPoint.y = 0;
		}
		if(MapPoint.y > 8)
		{
			MapPoint.y = 8;
		}
	
	
	
		MapPoint = CGPoint.ccp( Math.round(MapPoint.x)*sqSize + topX, Math.round(MapPoint.y)*sqSize + topY	);
	
		return MapPoint;
	}
	
	/**
	 * Reports whether a point sits on one of the current problem's printed stones. It rebuilds
	 * their positions from the same tables as the drawing code, with a top offset of 167. Exact
	 * float equality is used, so only grid-snapped points can match.
	 */
	public boolean CheckQuestOverLap(CGPoint pt)
	{
		int sX = 35;
		int sY = 167;
		int blkSize =  31;
		if(bAdvQuiz)
		{
			int totalEle = Constants.AdvQuizNos[iChapterNo-1][advQuizCounter];
			int stPt = 0;
			for(int i=0; i < (iChapterNo - 1) *10 +advQuizCounter;i++)
			{
				stPt+= Constants.AdvQuizNos[i/10][i%10];
			}
	
			for(int k=0; k < totalEle;k++)
			{
				CGPoint pt1 = CGPoint.ccp( (AdvanceQuizConstants.AdvQuizPos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (AdvanceQuizConstants.AdvQuizPos[stPt+k][1]-1) * blkSize + sY  ));
	
				// Printed entries whose image index is 9, 10 or 11 do not block placement.
				if(AdvanceQuizConstants.AdvQuizPos[stPt+k][0] == 9 || AdvanceQuizConstants.AdvQuizPos[stPt+k][0] == 10|| AdvanceQuizConstants.AdvQuizPos[stPt+k][0] == 11)
					continue;
	
				if(pt1.x==pt.x && pt1.y == pt.y)
				{
	
					return true;
				}
			}
		}
		else if(bQuizPage)
		{
			int quizStNo = pagesBeforePrblms+1;
			int quizEndNo = quizStNo + Constants.QUIZ_PAGES_COUNT;
			int sX1 = 35;
			int sY1 = 167;
			int blkSize1 =  31;
			int pNo = Constants.pageNo;
	
			if((iChapterNo == 6 || iChapterNo == 7) && pNo>=quizStNo)
			{
				pNo = quizStNo+(pNo-quizStNo)/2;
			}
	
			if(bSixPrin && pNo >= quizEndNo && iChapterNo <= 20)
			{
	
	
				if(iChapterNo == 16 && iQuizNo == 3 && pNo==18 && Constants.bAlternateAnswer)
				{
					int totalEle = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][ pNo-quizEndNo];
	
					for(int k=0; k < totalEle;k++)
					{
						CGPoint pt1 = CGPoint.ccp( (Constants.ExtraQuizPosAlt[k][2]-1) * blkSize1 + sX1 , size.height  - ( (Constants.ExtraQuizPosAlt[k][1]-1) * blkSize1 + sY1  ));
	
						if(pt1.x==pt.x && pt1.y== pt.y)
						{
							return true;
						}
	
					}
					return false;
				}
	
	
	
				int totalEle = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][ pNo-quizEndNo];
	
				int stPt = 0;
				for(int k=0; k < ( (iChapterNo - Constants.DOUBLE_PRINCI_START) * 6) +pNo-quizEndNo;k++)
				{
					stPt+= Constants.ExtraQuizNos[k/6][k%6];
				}
	
				for(int k=0; k < totalEle;k++)
				{
	
					CGPoint pt1 = CGPoint.ccp( (Constants.ExtraQuizPos[stPt+k][2]-1) * blkSize1 + sX1 , size.height  - ( (Constants.ExtraQuizPos[stPt+k][1]-1) * blkSize1 + sY1  ));
	
					if(pt1.x==pt.x && pt1.y== pt.y)
					{
						return true;
					}
				}
	
	
	
			}
			else if(pNo >= quizStNo  && pNo <= quizEndNo)
			{
	
				int totalEle = Constants.QuizNos[iChapterNo-1][pNo-quizStNo][0];
	
				int stPt = 0;
				for(int k=0; k < (iChapterNo - 1) *6 +pNo-quizStNo;k++)
				{
					stPt+= Constants.QuizNos[k/6][k%6][0];
				}
	
	
				for(int k=0; k < totalEle;k++)
				{
	
					CGPoint pt1 = CGPoint.ccp( (QuizPosConstants.QuizPos[stPt+k][2]-1) * blkSize1 + sX1 , size.height  - ( (QuizPosConstants.QuizPos[stPt+k][1]-1) * blkSize1 + sY1  ));
	
					if(pt1.x==pt.x && pt1.y== pt.y)
					{
						return true;
					}
				}
	
	
	
			}
		}
		return false;
	}
	
	/**
	 * Returns the grid point of the plotNo-th answer stone of the current problem. The offset
	 * table is chosen in this order: advanced (alternate or main, ten problems per chapter),
	 * review (alternate or main, twelve problems per page), the chapter 16 alternate, extra
	 * six-principle problems, the chapter 14 alternate, and the basic QuizAnswers table.
	 */
	public CGPoint GetSequencePlotSpace(int plotNo)
	{
		int topX = 35;
		int topY = 65;
		int sqSize = 31;
	
		CGPoint MapPoint;
	
		if(bAdvQuiz )
		{
	
	
	
			if(Constants.bAlternateAnswer)
			{
	
				int posn = 0;
				for(int i=0; i< (iChapterNo - 1) *10 + advQuizCounter;i++)
				{
					posn += Constants.AltAdvAnsCoinsNos[i/10][i%10];
				}
	
				int x = Constants.AltAdvAnsCoinsPos[posn+plotNo][1]-1;
				int y = 8- (Constants.AltAdvAnsCoinsPos[posn+plotNo][0] -1);
	
	
				MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
	
	
				return MapPoint;
			}
	
	
	
	
	
			int posn = 0;
			for(int i=0; i< (iChapterNo - 1) *10 + advQuizCounter;i++)
			{
				posn += Constants.AdvAnsCoinsNos[i/10][i%10];
			}
	
	
			int x = Constants.AdvAnsCoinsPos[posn+plotNo][1]-1;
			int y = 8- (Constants.AdvAnsCoinsPos[posn+plotNo][0] -1);
	
	
			MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
	
	
			return MapPoint;
	
		}
	
		if(iReviewPageNo >= 0)
		{
	
			if(Constants.bAlternateAnswer)
			{
	
				int posn = 0;
				for(int i=0; i< iReviewPageNo*12 + iQuizNo;i++)
				{
					posn += Constants.AltReviewTotalCoins[i/12][i%12];
				}
	
				int x = Constants.AltReviewAnswers[posn+plotNo][1]-1;
				int y = 8- (Constants.AltReviewAnswers[posn+plotNo][0] -1);
	
				MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
				return MapPoint;
	
			}
	
	
	
			int posn = 0;
			for(int i=0; i< iReviewPageNo*12 + iQuizNo;i++)
			{
				posn += Constants.ReviewTotalCoins[i/12][i%12];
			}
	
	
			int x = Constants.ReviewAnswers[posn+plotNo][1]-1;
			int y = 8- (Constants.ReviewAnswers[posn+plotNo][0] -1);
	
			MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
			return MapPoint;
		}
	
		if(Constants.bAlternateAnswer && iChapterNo == 16)
		{
			int x = Constants.AltQuizAnswers16[plotNo][1]-1;
			int y = 8- (Constants.AltQuizAnswers16[plotNo][0] -1);
	
			MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
	
		}
		else if(bSixPrin && iChapterNo <= 20 && iQuizNo >= 3)
		{
	
			int posn = Constants.ExtraQuizAnswersPosn[(iChapterNo-Constants.DOUBLE_PRINCI_START)*3+iQuizNo-3];
	
			int x = Constants.ExtraQuizAnswers[posn+plotNo][1]-1;
			int y = 8- (Constants.ExtraQuizAnswers[posn+plotNo][0] -1);
	
			MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
		}
		else  if(Constants.bAlternateAnswer && iChapterNo == 14)
		{
			int x = Constants.AltQuizAnswers14[plotNo][1]-1;
			int y = 8- (Constants.AltQuizAnswers14[plotNo][0] -1);
	
			MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
		}
		else
		{
	
			// QuizAnswers stores the column first and the row second, the reverse of the other
			// answer tables.
			int x = Constants.QuizAnswers[ Constants.QuizAnswersPosn[(iChapterNo - 1) *3+iQuizNo]+plotNo ][0]-1;
			int y = 8- (Constants.QuizAnswers[Constants.QuizAnswersPosn[(iChapterNo - 1) *3+iQuizNo]+plotNo ][1] -1);
	
			MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
		}
	
	
	
		return MapPoint;
	
	}
	
	/**
	 * Checks whether a snapped point is one of the current problem's answer points. Sequence
	 * problems also require it to be answer number coinNo, so the stones come in order. When the
	 * main list fails, the alternate lists are tried. Some of them set Constants.bAlternateAnswer,
	 * which later changes which list GetSequencePlotSpace and QuizPages read.
	 */
	public boolean IsPlaceCorrect(CGPoint pt)
	{
		int topX = 35;
		int topY = 65;
		int sqSize = 31;
	
		boolean bMatched = false;
		int x,y,iMain;
	
	
		if(bAdvQuiz)
		{
	
			int totalEle =Constants.AdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
			int posn = 0;
			for(int k=0; k< (iChapterNo - 1) *10 + advQuizCounter;k++)
			{
				posn += Constants.AdvAnsCoinsNos[k/10][k%10];
			}
	
			for( iMain = 0; iMain<totalEle;iMain++)
			{
				x = Constants.AdvAnsCoinsPos[posn+iMain][1]-1;
				y = 8- (Constants.AdvAnsCoinsPos[posn+iMain][0] -1);
	
				CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
				if(MapPoint.x == pt.x && MapPoint.y == pt.y)
				{
	
					bMatched = true;
					break;
				}
	
			}
	
	
			if(bMatched == false || (bSequentialChapter && iMain!=coinNo))
			{
				// As soon as an alternate list exists, the alternate mode is switched on, whether
				// or not the point is on it.
				if(HasAdvAlternateAnswer())
				{
	
					Constants.bAlternateAnswer = true;
	
					totalEle = Constants.AltAdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
					posn = 0;
					for(int i=0; i< (iChapterNo - 1) *10 + advQuizCounter;i++)
					{
						posn += Constants.AltAdvAnsCoinsNos[i/10][i%10];
					}
	
					for( iMain = 0; iMain<totalEle;iMain++)
					{
						x = Constants.AltAdvAnsCoinsPos[posn+iMain][1]-1;
						y = 8- (Constants.AltAdvAnsCoinsPos[posn+iMain][0] -1);
	
	
						CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
						if(MapPoint.x == pt.x && MapPoint.y == pt.y)
						{
	
							bMatched = true;
	
							break;
						}
	
					}
	
	
	
				}
			}
	
			// Collect second wrong answer here.
	
			for(int j=0; j<6;j++)
			{
				// Only the first SecondWrongAnswers row for this chapter and problem is checked;
				// six rows are scanned at most.
				if(Constants.SecondWrongAnswers[j][0]==iChapterNo && Constants.SecondWrongAnswers[j][1] == advQuizCounter+1)
				{
					x = Constants.SecondWrongAnswers[j][3]-1;
					y = 8 - (Constants.SecondWrongAnswers[j][2]-1);
	
					CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
					if(MapPoint.x == pt.x && MapPoint.y == pt.y)
					{
	
						secondWrong = true;
					}
					break;
				}
			}
	
		}
		else
		{
	
			if(bSixPrin && iChapterNo <= 20 && iQuizNo >= 3)
			{
	
				int posn = Constants.ExtraQuizAnswersPosn[(iChapterNo-Constants.DOUBLE_PRINCI_START)*3+iQuizNo-3];
	
				for(iMain = 0; iMain<Constants.ExtraTotalCoins[iChapterNo-Constants.DOUBLE_PRINCI_START][iQuizNo-3];iMain++)
				{
					x = Constants.ExtraQuizAnswers[posn+iMain][1]-1;
					y = 8- (Constants.ExtraQuizAnswers[posn+iMain][0] -1);
	
					CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
	
					if(MapPoint.x == pt.x && MapPoint.y == pt.y)
					{
						bMatched = true;
	
						break;
					}
				}
	
	
				if((bMatched == false || (bSequentialChapter && iMain!=coinNo))  )
				{
					// Check for alternate Answer here.
					// chapter 16, problem 4 only
					if(iChapterNo == 16 && iQuizNo == 3 )
					{
						// Chapter 16, problem 4 has a seven-point alternate answer.
						for(iMain = 0; iMain<7;iMain++)
						{
							x = Constants.AltQuizAnswers16[iMain][1]-1;
							y = 8- (Constants.AltQuizAnswers16[iMain][0] -1);
	
							CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
	
							if(MapPoint.x == pt.x && MapPoint.y == pt.y)
							{
								bMatched = true;
	
								Constants.bAlternateAnswer = true;
								break;
							}
						}
	
	
					}
				}
	
	
			}
			else
			{
	
	
	
				for(iMain = 0; iMain<Constants.TotalCoins[iChapterNo-1][iQuizNo];iMain++)
				{
					x = Constants.QuizAnswers[ Constants.QuizAnswersPosn[(iChapterNo - 1) *3+iQuizNo]+iMain ][0]-1;
					y = 8- (Constants.QuizAnswers[Constants.QuizAnswersPosn[(iChapterNo - 1) *3+iQuizNo]+iMain ][1] -1);
	
					CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
					if(MapPoint.x == pt.x && MapPoint.y == pt.y)
					{
						bMatched = true;
	
						break;
					}
				}
				if(bMatched == false || (bSequentialChapter && iMain!=coinNo))
				{
	
					// Chapter 2 allows one extra accepted point per problem.
					if(iChapterNo == 2)
					{
						x = Constants.AltQuizAnswers[iQuizNo][0]-1;
						y = 8 - (Constants.AltQuizAnswers[iQuizNo][1]-1);
	
						CGPoint MapPoint1 = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
						if(MapPoint1.x==pt.x && MapPoint1.y==pt.y)
						{
							bMatched = true;
						}
	
	
					}
	
	
					//Chapter 14
	
	
					if(iChapterNo == 14 && iQuizNo == 1)
					{
						// Chapter 14, problem 2 has a five-point alternate answer.
						for( iMain = 0; iMain<5;iMain++)
						{
							x = Constants.AltQuizAnswers14[iMain][1]-1;
							y = 8 - (Constants.AltQuizAnswers14[iMain][0]-1);
	
	
							CGPoint MapPoint = CGPoint.ccp( x * sqSize + topX, y * sqSize + topY	);
	
							if(MapPoint.x == pt.x && MapPoint.y == pt.y)
							{
								bMatched = true;
	
								Constants.bAlternateAnswer = true;
								break;
							}
	
						}
	
	
					}
				}
	
			}
	
		}
	
	
		// iMain holds the index of the last list that was scanned, so an out-of-order match on any
		// list is rejected here.
		if(bSequentialChapter && iMain!=coinNo)
		{
			bMatched = false;
		}
	
	
		return bMatched;
	
	}
	
	/**
	 * True when the current advanced problem has a non-empty alternate answer list.
	 */
	public boolean HasAdvAlternateAnswer()
	{
	
		int totalEle = Constants.AltAdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
	
		if(totalEle >  0)
			return true;
	
	
		return false;
	}
	/**
	 * Review-chapter counterpart, read from AltReviewTotalCoins for the current review page and
	 * problem.
	 */
	public boolean HasAlternateAnswer()
	{
		int totalEle = Constants.AltReviewTotalCoins[iReviewPageNo][iQuizNo];
	
		if(totalEle >  0)
			return true;
	
	
		return false;
	}
	
	
	/**
	 * Argument-free form so that CCCallFunc can call it by name at the end of a blink sequence.
	 */
	public void nextCallback()
	{
		nextCallback(null);
	}
	
	/**
	 * Works out the next page from the current page type and the answer outcome. Example for a
	 * basic question on page P+1: unanswered (coinNo 0) goes to P+3, the next problem, while
	 * answered goes to P+2, its answer page. On an advanced quiz page, a right answer leads to
	 * answer page 1, a wrong one to answer page 2, and a wrong one on the second-wrong point to
	 * answer page 3.
	 */
	public void nextCallback(Object O)
	{
		Constants.gameState =0;
	
		bPaused = true;
	
		int pNo = Constants.pageNo;
	
		if(pNo > 10)
		{
			Log.e(TAG, "Greater value Exciding" + pNo );
		}
	
		if(iReviewPageNo == -1 && coinNo == 0 && bQuizPage)
		{
			pNo++;
		}
	
	
		// Unanswered advanced quiz: skip every answer page of the problem.
		if(bAdvQuiz && coinNo == 0 && advQuizPage == 0)
		{
			if(Constants.AdvAnswers1Nos[iChapterNo-1][advQuizCounter] != 0)
			{
				pNo++;
			}
			if(Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0)
			{
				pNo++;
			}
			if(Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0)
			{
				pNo++;
			}
	
		}
		else
		{
			if(bAdvQuiz && Constants.bWrongAnswer && advQuizPage == 0 && Constants.firstStepCorrect == false && Constants.noAB==false)
			{
	
				if(Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0)
				{
					pNo++;
				}
	
				if(Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0 && secondWrong)
				{
					pNo++;
				}
			}
		
			// From answer page 1 after a right answer, or after a first step, skip answer pages 2
			// and 3.
			if(bAdvQuiz && advQuizPage  == 1 && (Constants.bWrongAnswer == false || Constants.firstStepCorrect || Constants.noAB)	)
			{
				if(Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0)
				{
					pNo++;
				}
				if(Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0)
				{
					pNo++;
				}
			}
	
			// For these problems the skips above are undone, so the page simply advances by one.
			if(bAdvQuiz)
			{
				if(iChapterNo == 7 && (advQuizCounter == 1 || (advQuizCounter >=4 && advQuizCounter <=9 )))
				{
					pNo = Constants.pageNo;
				}
				if(iChapterNo == 20 && (Constants.bWrongAnswer==false || advQuizPage==0) && (advQuizCounter ==8 || advQuizCounter==9))
				{
					pNo = Constants.pageNo;
				}
	
				if(iChapterNo == 24 && (Constants.bWrongAnswer==false || advQuizPage==0) && (advQuizCounter==9))
				{
					pNo = Constants.pageNo;
				}
			}
	
	
			if(bAdvQuiz && Constants.bWrongAnswer && advQuizPage  == 2 )
			{
	
				if(Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0)
				{
					pNo++;
				}
			}
		}
	
	
		// Chapter 7 pages 8 to 19 advance by two.
		if(iChapterNo==7)
		{
			if(pNo>=8 && pNo<20)
			{
				pNo++;
			}
		}
	
	
		// When the next page would be past the chapter, pageNo is rolled back to the advanced
		// problem's quiz page before the score board is shown.
		if(IsChapterDone(pNo))
		{
	
			if(advQuizPage==3)
				Constants.pageNo-=3;
			if(advQuizPage ==2)
				Constants.pageNo-=2;
	
			if(advQuizPage==1){
				Constants.pageNo-=1;
			}
	
			showScore();
	
		}
		else
		{
			Constants.pageNo = pNo+1;
			this.AlterNate();
	
	
	
			((BadukgameActivity)CCDirector.sharedDirector().getActivity()).showAds(true);
		}
	}
	/**
	 * Drops every node and cached texture before switching to the score board.
	 */
	private void showScore() {
		
		removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();
		((BadukgameActivity)CCDirector.sharedDirector().getActivity()).showAds(true);
		
	CCScene scene = ScoreBoard.scene("Chapter");
		CCDirector.sharedDirector().replaceScene( scene );
	}
	
		
	
	
	/**
	 * Steps back one page, with skips that mirror nextCallback. On a basic question other than the
	 * first, it moves back to the previous question, so page P+3 leads to P+1. A page number of 1
	 * or less returns to the table of contents instead.
	 */
	public void backCallback(Object sender) {
	
	
		Constants.gameState = 0;
		bPaused = true;
		int pNo = Constants.pageNo;
	
		if(bQuizPage && iReviewPageNo == -1 && iQuizNo!=0)
		{
			pNo--;
		}
	
	
		// On an advanced quiz page, the previous problem's answer pages are stepped over so that
		// its quiz page is reached; the first advanced problem may instead skip a basic answer
		// page.
		if(bAdvQuiz && advQuizPage ==0)
		{
			if(advQuizCounter == 0)
			{
				GetPriniciplePagesCount();
	
				if(iReviewPageNo < 0 && pNo-1 > pagesBeforePrblms && iChapterNo != 7)
					pNo--;
			}
			else
			{
				advQuizCounter--;
				if(Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0)
				{
					pNo--;
				}
				if(Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0)
				{
					pNo--;
				}
				if(Constants.AdvAnswers1Nos[iChapterNo-1][advQuizCounter] != 0)
				{
					pNo--;
				}
			}
		}
		else if(bAdvQuiz){
	
			if(advQuizPage ==3 && Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0)
			{
				pNo -=2;
			}
			if(advQuizPage ==2)
			{
				pNo--;
			}
			if(advQuizPage >1)
			{
				if(iChapterNo == 7 && (advQuizCounter == 1 || (advQuizCounter >=4 && advQuizCounter <=9 )))
				{
					pNo++;
				}
				if(iChapterNo == 20 && (advQuizCounter ==8 || advQuizCounter==9)){
					pNo++;
				}
				if(iChapterNo == 24 && (advQuizCounter==9)){
					pNo++;
				}
				
				
			}
	
		}
	
	
		// Mirrors the double step of chapter 7 in nextCallback.
		if(iChapterNo==7)
		{
			if(pNo>=9 && pNo<=20)
			{
				pNo--;
			}
		}
		
		if(pNo<=1)
		{
			this.restartCallback(sender);
		}
		else
		{
			Constants.pageNo =pNo-1;
			AlterNate();
		}
		
	}

	/**
	 * Clears the layer and texture cache and opens a section menu. A null sender opens section one
	 * with the book return state. Otherwise chapters up to 10, 18 and 26 open sections one, two
	 * and three.
	 */
	public void restartCallback(Object sender) {
		
		bPaused = true;
		Constants.gameState = 0;

		this.removeAllChildren(true);
		CCTextureCache.sharedTextureCache().removeAllTextures();	
		
		if (sender == null) {
			Constants.prevScorePage = Constants.MenuItems.FROM_BOOK;
			Constants.gameState = 2;
			
			((BadukgameActivity) CCDirector.sharedDirector().getActivity()).showAds(true);
			CCScene scene = SectionOneItems.scene();
			CCDirector.sharedDirector().replaceScene(scene);

		} else if (Constants.chapterNo <= 10) {
			
			((BadukgameActivity) CCDirector.sharedDirector().getActivity()).showAds(true);
			CCScene scene = SectionOneItems.scene();
			CCDirector.sharedDirector().replaceScene(scene);

		} else if (Constants.chapterNo <= 18) {
			
			((BadukgameActivity) CCDirector.sharedDirector().getActivity()).showAds(true);
			CCScene scene = SectiontwoItems.scene();
			CCDirector.sharedDirector().replaceScene(scene);
		
		} else if (Constants.chapterNo <= 26) {
			
			((BadukgameActivity) CCDirector.sharedDirector().getActivity()).showAds(true);
			CCScene scene = SectionItemsthree.scene();
			CCDirector.sharedDirector().replaceScene(scene);
		
		}
((BadukgameActivity) CCDirector.sharedDirector().getActivity()).showAds(true);

	}

	
	/**
	 * A page number at or past the chapter's entry in totalPages ends the chapter.
	 */
	public boolean IsChapterDone(int pNo)
	{
		if(pNo >= Constants.totalPages[iChapterNo-1])
			return true;
	
		return false;
	}
	
	/**
	 * Decides whether the current page is in the advanced section and, if so, stores the page
	 * offset into it in advQuizCounter. The section starts after page 13 for the review and
	 * default chapters, after 10 for chapter 24, after 20 for chapter 7, after 19 for chapter 6,
	 * and after 22 for six-principle chapters up to 20. For example, chapter 12, page 15 gives 1.
	 * It reads flags set by GetPriniciplePagesCount.
	 */
	public boolean isAdvQuiz()
	{
		int chapterNo = Constants.chapterNo;
		int pNo = Constants.pageNo;
	
	
		if(chapterNo == 10 || chapterNo == 18 || chapterNo == 26)
		{
			if(pNo <=13)
			{
				advQuizCounter = -1;
				return false;
			}
	
			advQuizCounter = pNo - 13 -1;
		}
		else if(chapterNo == 24 && pNo>10)
		{
			advQuizCounter = pNo-10 -1;
		}
		else if(chapterNo == 7 && pNo>20)
		{
			advQuizCounter = pNo-20-1;
		}
		else if(chapterNo == 6 && pNo>19)
		{
			advQuizCounter = pNo-19-1;
		}
		else if(bSixPrin && chapterNo<=20 && pNo>22)
		{
			advQuizCounter = pNo-22-1;
		}
		else if(pNo<=13 || bSixPrin || chapterNo==6||chapterNo==7 || iReviewPageNo >=0)
		{
			advQuizCounter = -1;
			return false;
		}
		else
			advQuizCounter = pNo - 13 -1;
	
	
		return true;
	}
	
	/**
	 * Draws the stones of the current advanced sub-page from the table that matches advQuizPage.
	 * Each start row is the sum of the counts of all earlier problems, at ten problems per
	 * chapter.
	 */
	public void ShowAdvancedQuiz()
	{
	
	
		int sX = 35;
		int sY = 165;
		int blkSize =  31;
	
	
		if(advQuizPage == 0)
		{
			int totalEle = Constants.AdvQuizNos[iChapterNo-1][advQuizCounter];
			int stPt = 0;
			for(int i=0; i < (iChapterNo - 1) *10 +advQuizCounter;i++)
			{
				stPt+= Constants.AdvQuizNos[i/10][i%10];
			}
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[AdvanceQuizConstants.AdvQuizPos[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (AdvanceQuizConstants.AdvQuizPos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (AdvanceQuizConstants.AdvQuizPos[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
		}
		else if(advQuizPage == 1)
		{
			int totalEle = Constants.AdvAnswers1Nos[iChapterNo-1][advQuizCounter];
			int stPt = 0;
			for(int i=0; i < (iChapterNo - 1) *10 +advQuizCounter;i++)
			{
				stPt+= Constants.AdvAnswers1Nos[i/10][i%10];
			}
			// Answer 1 of chapter 26 reads from row 0, and start rows of 2900 or more are divided
			// by ten.
			if(iChapterNo == 26){
				stPt = 0;
			}
			if(stPt >= 2900){
				stPt = stPt/10;
			}
	
			for(int k=0; k < totalEle;k++)
			{
				if(iChapterNo == 26){
					String strName = "images/Book-balls/" + Constants.imageNames[AnswerConstants.AdvAnswers1Pos[stPt+k][0]];
					CCSprite ball = CCSprite.sprite(strName);
					ball.setPosition(CGPoint.ccp( (AnswerConstants.AdvAnswers1Pos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (AnswerConstants.AdvAnswers1Pos[stPt+k][1]-1) * blkSize + sY  )));
					addChild(  ball,1,506);
					ball.setScale(0.6f);
				}else{
					Log.e("@@@@@", " " + AnswerConstants.AdvAnswers1Pos.length  + "******"+ stPt + k);
					int wan = AnswerConstants.AdvAnswers1Pos[stPt+k][0];
				String strName = "images/Book-balls/" + Constants.imageNames[wan];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (AnswerConstants.AdvAnswers1Pos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (AnswerConstants.AdvAnswers1Pos[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
				}
	
			}
		}
		else if(advQuizPage == 2)
		{
			int totalEle = Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter];
			int stPt = 0;
			for(int i=0; i < (iChapterNo - 1) *10 +advQuizCounter;i++)
			{
				stPt+= Constants.AdvAnswers2Nos[i/10][i%10];
			}
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[AnswerConstants.AdvAnswers2Pos[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (AnswerConstants.AdvAnswers2Pos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (AnswerConstants.AdvAnswers2Pos[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
	
		}
		else if(advQuizPage ==3)
		{
			int totalEle = Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter];
			int stPt = 0;
			for(int i=0; i < (iChapterNo - 1) *10 +advQuizCounter;i++)
			{
				stPt+= Constants.AdvAnswers3Nos[i/10][i%10];
			}
	
			for(int k=0; k < totalEle;k++)
			{
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.AdvAnswers3Pos[stPt+k][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp( (Constants.AdvAnswers3Pos[stPt+k][2]-1) * blkSize + sX , size.height  - ( (Constants.AdvAnswers3Pos[stPt+k][1]-1) * blkSize + sY  )));
				addChild(  ball,1,506);
				ball.setScale(0.6f);
			}
	
		}
	
	}
	
	
	
	/**
	 * Only advanced problems are recorded, under the key "adv_<chapter>_<problem>" with a 1-based
	 * problem; basic results are not stored here.
	 */
	public void UpdateScore(boolean bVal) {
		if (bAdvQuiz) {
			int i = advQuizCounter + 1;
			String str = "adv" + "_" + Constants.chapterNo + "_" + i;

			Constants.upDateScore(str, bVal);
		}
	}
	
}// end of class
