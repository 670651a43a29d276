/*
 * Builds one page of a chapter's quiz book on a cocos2d colour layer: comic text pages, principle
 * diagrams, basic quiz pages with their answer pages, and advanced problem pages followed by up to
 * three answer pages. The constructor works out the page kind and indices from the shared
 * Constants.chapterNo and Constants.pageNo, then onNextChapter draws the text, the menus and the
 * diagram stones. A touch places a stone snapped to a 9x9 grid and confirms it within the same
 * event; IsPlaceCorrect checks it against the answer tables, and sequential problems get an
 * automatic reply stone. Results go to Constants.bWrongAnswer, Constants.bAlternateAnswer,
 * Constants.firstStepCorrect and Constants.noAB, which nextCallback and the following page read to
 * choose which answer pages to show or skip. nextCallback and backCallback compute the next or
 * previous page number and then redraw, replace the scene or open the score board.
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
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Per-page state lives in instance fields and shared Constants fields; nextCallback redraws onto
 * this same layer instead of building a new one.
 */
public class QuizPage extends CCColorLayer
{
	private static final String TAG = ChapterOne.class.getName();
	boolean bAlternateAnswer;
	/**
	 * Set while a result animation runs or a page change is under way, so touches are ignored;
	 * onNextChapter clears it.
	 */
	boolean bPaused;
	/**
	 * Set when a translucent stone is added on touch-down and cleared once ProcessTouchEndHere
	 * commits or rejects it, so only one stone is in preview at a time.
	 */
	boolean bTouchBegan;
	/**
	 * 0, 1 or 2 for chapters 10, 18 and 26, otherwise -1; selects the Review* tables in place of
	 * the per-chapter tables.
	 */
	int iReviewPageNo;
	int iTrailNo;
	boolean isCoinConfirmed;
	CCMenuItemImage item4;
	CCMenuItemImage item5;
	CCMenuItemImage item6;
	CCMenu menu;
	/**
	 * Comic page count plus principle page count, set by GetPriniciplePagesCount; book pages above
	 * this are quiz or advanced pages.
	 */
	int pagesBeforePrblms;
	int resID2;
	int resID3;
	boolean secondWrong;
	CGPoint selfInitPos;
	CCSprite[] trail;
	boolean zoomIN;
	/**
	 * Captured once when the layer is built; later writes to Constants.pageNo do not change it.
	 */
	int pNo = Constants.pageNo;
	/**
	 * Stones placed on the current page, indexed by coinNo; with 20 slots, coinNo must stay below
	 * 20.
	 */
	CCSprite[] coin = new CCSprite[20];
	CGSize size;
	int iChapterNo;
	/**
	 * True only on basic quiz pages (even offset past pagesBeforePrblms); with the advanced
	 * problem page it is the only case that accepts stones.
	 */
	boolean bQuizPage;
	/**
	 * Set for chapters with six principle pages; these chapters also have extra quizzes drawn from
	 * the Extra* tables.
	 */
	boolean bSixPrin;
	boolean b9Principles;
	/**
	 * In a sequential chapter, every correct stone gets an automatic reply stone and answer points
	 * must be hit in list order.
	 */
	boolean bSequentialChapter;
	/**
	 * Optional pages are answered with the X/O or numbered buttons, so touches on the board are
	 * ignored.
	 */
	boolean bOptionalChapter;
	boolean bAdvQuiz;
	/**
	 * 0 on the advanced problem page, 1 to 3 on its answer pages.
	 */
	int advQuizPage;
	/**
	 * isAdvQuiz first stores the raw page offset here; the constructor then replaces it with the
	 * zero-based problem index (tables use 10 problems per chapter).
	 */
	int advQuizCounter;
	int resID1;
	/**
	 * Count of stones placed on this page; the option buttons set it to 1, 2 or 3. nextCallback
	 * reads 0 as "not attempted" and skips answer pages.
	 */
	int coinNo;
	/**
	 * Zero-based basic quiz index; quiz and answer pages alternate, so two book pages share one
	 * index.
	 */
	int iQuizNo;

	/**
	 * GetPriniciplePagesCount has to run before isAdvQuiz, because isAdvQuiz reads the bSixPrin
	 * and iReviewPageNo values that it sets.
	 */
	protected QuizPage( ccColor4B color )
	{
		super( color );
		isTouchEnabled_ = true;
		size = CCDirector.sharedDirector().winSize();
		iChapterNo = Constants.chapterNo;
		bQuizPage = false;
		bSixPrin = false;
		b9Principles = false;
		GetPriniciplePagesCount();
		bSequentialChapter = false;
		bOptionalChapter = false;
		// Looks for an existing background by tag first; on a freshly built layer none exists, so
		// the sprite is created and tagged.
		CCSprite bg = (CCSprite) getChildByTag(102);
		if( bg == null )
		{
			bg = CCSprite.sprite("images/book/quiz.png");
			bg.setPosition(size.width/2, size.height/2);
			addChild(bg, 0, 102);
		}
		// isAdvQuiz leaves the raw offset of this page past the basic pages in advQuizCounter; the
		// loop below converts it into a problem index and a page within that problem.
		if( isAdvQuiz() )
		{
			bAdvQuiz = true;
			int step = 0;
			int advPg = 0;
			int advCount = 0;
			// walk through the advanced problems, skipping answer pages that do not exist
			while( step <= advQuizCounter )
			{
				step++;
				boolean skip = false;
				// advPg moves 0 (problem), 1 to 3 (answer pages) and wraps at 4 to the next
				// problem; a page whose element count is zero ends that problem early.
				if( advPg == 4 )
				{
					advCount++;
					advPg = 0;
					if( Constants.AdvQuizNos[iChapterNo-1][advCount] != 0 )
						advPg++;
					else
						skip = true;
				}
				else if( advPg == 0 )
				{
					if( Constants.AdvQuizNos[iChapterNo-1][advCount] != 0 )
						advPg++;
					else
						skip = true;
				}
				else if( advPg == 1 )
				{
					if( Constants.AdvAnswers1Nos[iChapterNo-1][advCount] != 0 )
						advPg++;
					else
						skip = true;
				}
				else if( advPg == 2 )
				{
					if( Constants.AdvAnswers2Nos[iChapterNo-1][advCount] != 0 )
						advPg++;
					else
						skip = true;
				}
				else if( advPg == 3 )
				{
					if( Constants.AdvAnswers3Nos[iChapterNo-1][advCount] != 0 )
						advPg++;
					else
						skip = true;
				}
				// A missing page uses no offset, so the step count is taken back and counting
				// restarts at the next problem's page 0.
				if( skip )
				{
					step--;
					advCount++;
					advPg = 0;
				}
			}
			// The loop counts one page past the target, so the last advance is undone. Example:
			// offset 2 with answer pages 1 and 2 present gives step 1 to page 1, step 2 to page 2,
			// step 3 to page 3, and then advQuizPage 2 of problem 0.
			if( advPg > 0 )
				advPg--;
			advQuizPage = advPg;
			advQuizCounter = advCount;
			// Resource name uses the 1-based problem and page numbers and is resolved by
			// reflection on R.string; if the lookup fails, resID1 keeps its earlier value.
			String str1 = "adv" + iChapterNo + "_" + (advQuizCounter+1) + "_" + (advQuizPage+1);
			try {
				Class<R.string> res = R.string.class;
				Field field = res.getField(str1);
				resID1 = field.getInt(field);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if( !(Constants.getCONTEXT().getString(resID1)).equals("") )
			{
				String text = Constants.getCONTEXT().getString(resID1);
			}
			// The problem type is read only on the problem page: RT_SEQ makes it sequential and
			// any RT_OPT_* type makes it a button question.
			if( advQuizPage == 0 )
			{
				if( Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_SEQ )
					bSequentialChapter = true;
				else
					bSequentialChapter = false;
				if( Constants.advQuizType[iChapterNo-1][advQuizCounter] != Constants.RT_OPT_X
						&& Constants.advQuizType[iChapterNo-1][advQuizCounter] != Constants.RT_OPT_O
						&& Constants.advQuizType[iChapterNo-1][advQuizCounter] != Constants.RT_OPT_1
						&& Constants.advQuizType[iChapterNo-1][advQuizCounter] != Constants.RT_OPT_2
						&& Constants.advQuizType[iChapterNo-1][advQuizCounter] != Constants.RT_OPT_3 )
					bOptionalChapter = false;
				else
					bOptionalChapter = true;
				// The answer is preset to wrong, so leaving the problem without answering counts
				// as wrong for the next page.
				Constants.bWrongAnswer = true;
			}
			else if( Constants.bWrongAnswer
					&& ( iChapterNo == 15 && advQuizPage == 1 && ( Constants.firstStepCorrect || Constants.noAB ) ) )
			{
				String s = Constants.getCONTEXT().getText(R.string.adv15_mod) + "....";
			}
			coinNo = 0;
		}
		else if( pNo <= pagesBeforePrblms )
		{
			// 1-based index of the principle page: the first page after the comic pages gives 1.
			int principalPageno = pNo - Constants.COMIC_PAGES_COUNT;
			String s = Constants.getCONTEXT().getText(R.string.Basic_Principle) + Integer.toString(principalPageno);
		}
		else
		{
			// Basic quizzes are sequential from chapter 11 on, except chapter 19.
			if( iChapterNo >= 11 && iChapterNo != 19 )
				bSequentialChapter = true;
			else
				bSequentialChapter = false;
			// A QuizCoin entry of 0 marks a chapter whose basic quizzes are answered with buttons
			// instead of stones.
			if( Constants.QuizCoin[iChapterNo-1] == 0 )
				bOptionalChapter = true;
			else
				bOptionalChapter = false;
			// Offsets past the principle pages alternate between quiz and answer page. With
			// pagesBeforePrblms P, page P+1 is quiz 0, P+2 is its answer and P+3 is quiz 1, since
			// (3-1)/2 gives iQuizNo 1.
			if( (pNo - pagesBeforePrblms - 1) % 2 == 0 )
			{
				bQuizPage = true;
				Constants.bWrongAnswer = true;
			}
			else if( iChapterNo == 7 )
			{
				if( pNo < 15 ) {}
			}
			else if( Constants.bWrongAnswer ) {}
			coinNo = 0;
			// Integer division maps a quiz page and its answer page to the same index.
			iQuizNo = (pNo - pagesBeforePrblms - 1)/2;
		}
		// Draws the page content now that all flags and indices are set.
		onNextChapter();
	}

	/**
	 * Wraps a new layer with opaque black colour in its own scene.
	 */
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCColorLayer layer = new QuizPage(ccColor4B.ccc4(0, 0, 0, 255));
		scene.addChild(layer);
		return scene;
	}

	public void CBBackTo( Object sender )
	{
	}

	/**
	 * Places the two option buttons, top-left and top-right by default. Position tables hold rows
	 * of chapter or review page, 1-based problem and mode: mode 2 moves both buttons to y 70, mode
	 * 3 moves only item4 and mode 4 only item5; the first matching row with one of these modes
	 * wins.
	 */
	public void SetItemsPositions()
	{
		item4.setPosition(CGPoint.ccp(80, size.height-170));
		item5.setPosition(CGPoint.ccp(size.width/2+80, size.height-170));
		if( bAdvQuiz )
		{
			// 18 rows are scanned for advanced problems; the method returns after the advanced
			// case whether or not a row matched.
			for( int j = 0; j < 18; j++ )
			{
				if( Constants.AdvOptionalPosChange[j][0] == iChapterNo
						&& Constants.AdvOptionalPosChange[j][1] == advQuizCounter+1 )
				{
					if( Constants.AdvOptionalPosChange[j][2] == 2 )
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2+80, 70));
						return;
					}
					if( Constants.AdvOptionalPosChange[j][2] == 3 )
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2+80, size.height-170));
						return;
					}
					if( Constants.AdvOptionalPosChange[j][2] == 4 )
					{
						item4.setPosition(CGPoint.ccp(80, size.height-170));
						item5.setPosition(CGPoint.ccp(size.width/2+80, 70));
						return;
					}
				}
			}
			return;
		}
		if( iReviewPageNo >= 0 )
		{
			// The review table is scanned for one row and the basic table for five.
			for( int j = 0; j < 1; j++ )
			{
				if( Constants.ReviewOptionalPosChange[j][0] == iReviewPageNo+1
						&& Constants.ReviewOptionalPosChange[j][1] == iQuizNo+1 )
				{
					if( Constants.ReviewOptionalPosChange[j][2] == 2 )
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2+80, 70));
						return;
					}
					if( Constants.ReviewOptionalPosChange[j][2] == 3 )
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2+80, size.height-170));
						return;
					}
					if( Constants.ReviewOptionalPosChange[j][2] == 4 )
					{
						item4.setPosition(CGPoint.ccp(80, size.height-170));
						item5.setPosition(CGPoint.ccp(size.width/2+80, 70));
						return;
					}
				}
			}
		}
		else
		{
			for( int j = 0; j < 5; j++ )
			{
				if( Constants.BasicOptionalPosChange[j][0] == iChapterNo
						&& Constants.BasicOptionalPosChange[j][1] == iQuizNo+1 )
				{
					if( Constants.BasicOptionalPosChange[j][2] == 2 )
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2+80, 70));
						return;
					}
					if( Constants.BasicOptionalPosChange[j][2] == 3 )
					{
						item4.setPosition(CGPoint.ccp(80, 70));
						item5.setPosition(CGPoint.ccp(size.width/2+80, size.height-170));
						return;
					}
					if( Constants.BasicOptionalPosChange[j][2] == 4 )
					{
						item4.setPosition(CGPoint.ccp(80, size.height-170));
						item5.setPosition(CGPoint.ccp(size.width/2+80, 70));
						return;
					}
				}
			}
		}
	}

	public void CBOption1Selected( Object sender )
	{
		// A non-zero coinNo tells nextCallback that the question was answered.
		coinNo = 1;
		int QuizAns;
		// For advanced button questions the type itself encodes the answer: RT_OPT_X and RT_OPT_1
		// make option 1 correct, and every other type makes it 2.
		if( bAdvQuiz )
		{
			if( Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_X )
				QuizAns = 1;
			else if( Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_1 )
				QuizAns = 1;
			else
				QuizAns = 2;
		}
		else
		{
			// Basic answers come from OptionalAnswers, with overrides: chapter 20 from quiz 3
			// onward uses ExtraOptAns, chapters 6 and 7 from quiz 3 onward expect 2, and review
			// chapters take ReviewOptionalAnswers last.
			QuizAns = Constants.OptionalAnswers[iChapterNo-1][iQuizNo];
			if( iChapterNo == 20 && iQuizNo > 2 )
				QuizAns = Constants.ExtraOptAns[iQuizNo-3];
			if( (iChapterNo == 6 || iChapterNo == 7) && iQuizNo > 2 )
				QuizAns = 2;
			if( iReviewPageNo >= 0 )
				QuizAns = Constants.ReviewOptionalAnswers[iReviewPageNo][iQuizNo];
		}
		// The result is recorded and the page advances straight away with no animation.
		if( QuizAns == 1 )
		{
			UpdateScore(true);
			Constants.totalScore++;
			Constants.bWrongAnswer = false;
			nextCallback(null);
		}
		else
		{
			UpdateScore(false);
			Constants.totalScore++;
			Constants.bWrongAnswer = true;
			nextCallback(null);
		}
	}

	public void CBOption2Selected( Object sender )
	{
		// Same lookup as option 1, but RT_OPT_O and RT_OPT_2 make option 2 correct for advanced
		// questions, and any other type makes option 1 the answer.
		coinNo = 2;
		int QuizAns;
		if( bAdvQuiz )
		{
			if( Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_O )
				QuizAns = 2;
			else if( Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_2 )
				QuizAns = 2;
			else
				QuizAns = 1;
		}
		else
		{
			QuizAns = Constants.OptionalAnswers[iChapterNo-1][iQuizNo];
			if( iChapterNo == 20 && iQuizNo > 2 )
				QuizAns = Constants.ExtraOptAns[iQuizNo-3];
			if( (iChapterNo == 6 || iChapterNo == 7) && iQuizNo > 2 )
				QuizAns = 2;
			if( iReviewPageNo >= 0 )
				QuizAns = Constants.ReviewOptionalAnswers[iReviewPageNo][iQuizNo];
		}
		if( QuizAns == 2 )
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

	public void CBOption3Selected( Object sender )
	{
		// Only chapter 19 shows this third button; for advanced questions the answer is 3 when the
		// type is RT_OPT_3 and 1 otherwise.
		coinNo = 3;
		int QuizAns = Constants.OptionalAnswers[iChapterNo-1][iQuizNo];
		if( bAdvQuiz )
		{
			if( Constants.advQuizType[iChapterNo-1][advQuizCounter] == Constants.RT_OPT_3 )
				QuizAns = 3;
			else
				QuizAns = 1;
		}
		if( QuizAns == 3 )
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
	public void onEnter()
	{
		super.onEnter();
	}

	@Override
	public void onEnterTransitionDidFinish()
	{
		super.onEnterTransitionDidFinish();
	}

	@Override
	public void onExit()
	{
		super.onExit();
	}

	/**
	 * Principle pages: 3 by default, 4 for chapter 7, 6 for chapters 16, 17, 20, 21 and 24, and 9
	 * for chapter 21 past page 10. It also sets iReviewPageNo and pagesBeforePrblms, so it needs
	 * iChapterNo set first.
	 */
	public int GetPriniciplePagesCount()
	{
		int noOfPrinciplePages = 3;
		// Reads the shared page number rather than the pNo field.
		int pNo = Constants.pageNo;
		if( iChapterNo == 7)
			noOfPrinciplePages = 4;
		
		if( iChapterNo == 16 || iChapterNo == 17 || iChapterNo == 20 || iChapterNo == 21 || iChapterNo == 24)
		{
			noOfPrinciplePages = 6;
			bSixPrin = true;				
		}
		// From page 11 on, chapter 21 switches to the nine-principle layout and leaves the
		// six-principle one.
		if( iChapterNo == 21 && pNo > 10 )
		{
			b9Principles = true;
			bSixPrin = false;
			noOfPrinciplePages = 9;				
		}
		if( iChapterNo == 10 )
		{
			iReviewPageNo = 0;
		}
		else if( iChapterNo == 18)
		{
			iReviewPageNo = 1;
		}
		else if( iChapterNo == 26)
		{
			iReviewPageNo = 2;
		}
		else
		{
			iReviewPageNo = -1;				
		}
		 pagesBeforePrblms = Constants.COMIC_PAGES_COUNT + noOfPrinciplePages;
		return noOfPrinciplePages;	
	}
	/**
	 * Draws the stones of principle page pN. Each table row is image index, row and column (both
	 * 1-based), placed at x = (col-1)*31+35 and y = height-((row-1)*31+165); row 3, column 2 lands
	 * at (66, height-227). Pages outside the principle range draw nothing.
	 */
	public void PrincipalPages( int pN )
	{
		int prinPageStart = Constants.COMIC_PAGES_COUNT +1;
		int prinPageEnd = pagesBeforePrblms;
		int plotSize = 31;
		int sX = 35;
		int sY = 165;
		// Chapter 7's page 8 has its own 16-stone table, and the method returns after drawing it.
		if( iChapterNo == 7 && pN == 8 ) 
		{
			int sPos = 0;
			for( int j = 0; j < 16; j++)
			{   
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraPrinciple7[sPos+j][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp((Constants.ExtraPrinciple7[sPos+j][2]-1)*plotSize+sX,size.height-((Constants.ExtraPrinciple7[sPos+j][1]-1)*plotSize+sY)));
				addChild(ball, 1);
				ball.setScale(0.6f);
			}
			return;
		}
		if( b9Principles )
		{
			// Nine-principle pages start 22 rows apart in ExtPri21_3 but draw 28 stones, or 29 on
			// page 12; page 12 starts at row 22.
			int sPos = (pN - 11) * 22;
			int nums = 28;
			if( pN == 12) nums = 29;
			for( int j = 0; j < nums; j++)
			{   
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtPri21_3[sPos+j][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp((Constants.ExtPri21_3[sPos+j][2]-1)*plotSize+sX,size.height-((Constants.ExtPri21_3[sPos+j][1]-1)*plotSize+sY)));
				addChild(ball, 1);
				ball.setScale(0.6f);
			}
		}
		else if( bSixPrin && pN >= prinPageStart + 3 && pN <= prinPageEnd ) {
			int noOfElem = Constants.noOfExtraPrinElem[iChapterNo-Constants.DOUBLE_PRINCI_START][pN - prinPageStart - 3];
			int stP = 0;
			// The start row is the sum of counts for all earlier extra pages. For the chapter
			// after DOUBLE_PRINCI_START, its second extra page sums the first chapter's three
			// counts plus its own first count (j from 0 to 3).
			for( int j = 0; j <(iChapterNo-Constants.DOUBLE_PRINCI_START) * 3 +pN-prinPageStart -3 ; j++ )
				stP += Constants.noOfExtraPrinElem[j/3][j%3];
				
			for( int j = 0; j < noOfElem; j++)
			{   
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraPrinElem[stP+j][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp((Constants.ExtraPrinElem[stP+j][2]-1)*plotSize+sX,size.height-((Constants.ExtraPrinElem[stP+j][1]-1)*plotSize+sY)));
				addChild(ball, 1);
				ball.setScale(0.6f);
			}			
		}
		else if( pN >= prinPageStart && pN <= prinPageEnd )
		{			
			int noOfElements = Constants.noOfElements[iChapterNo-1][pN- prinPageStart][0];
			
			int sPos = 0;
			// Same prefix sum for the basic table, with three principle pages per chapter stored
			// in noOfElements.
			for( int j = 0; j < (iChapterNo-1) * 3 +pN-prinPageStart ; j++)
				sPos += Constants.noOfElements[j/3][j%3][0];
			
			for( int j = 0; j < noOfElements; j++)
			{   
				String strName = "images/Book-balls/" + Constants.imageNames[ElementPositionConstans.ElementsPos[sPos+j][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp((ElementPositionConstans.ElementsPos[sPos+j][2]-1)*plotSize+sX,size.height-((ElementPositionConstans.ElementsPos[sPos+j][1]-1)*plotSize+sY)));
				addChild(ball, 1);
				ball.setScale(0.6f);
			}
		}
	}
	/**
	 * Draws the printed stones of quiz page pN with the same row and column placement as
	 * PrincipalPages, taking the start row from a prefix sum of six pages per chapter.
	 */
	public void QuizPages( int pN )
	{
		int quizPageStart = pagesBeforePrblms +1;
		int quizPageEnd = quizPageStart + Constants.QUIZ_PAGES_COUNT;
		int plotSize = 31;
		int sX = 35;
		int sY = 165;
		// Chapters 6 and 7 use two book pages per quiz diagram, so the page is halved past the
		// start; start+3 becomes start+1.
		if( (iChapterNo == 6 || iChapterNo ==7) && pN >= quizPageStart ){
			pN = quizPageStart + (pN-quizPageStart)/2;
		}

		// In six-principle chapters up to 20, pages from quizPageEnd on show the extra quizzes
		// from the ExtraQuiz tables.
		if( bSixPrin && pN >= quizPageEnd && iChapterNo <=20 )
		{
			// Chapter 16's fourth quiz on page 18 draws a separate layout once the alternate
			// answer has been chosen, and returns after it.
			if(iChapterNo == 16 && iQuizNo == 3 && pN== 18 && Constants.bAlternateAnswer )
			{
				int noOfElem = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][pN - quizPageEnd];
				for( int j = 0; j < noOfElem; j++)
				{   
					String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraQuizPosAlt[j][0]];
					CCSprite ball = CCSprite.sprite(strName);
					ball.setPosition(CGPoint.ccp((Constants.ExtraQuizPosAlt[j][2]-1)*plotSize+sX,size.height-((Constants.ExtraQuizPosAlt[j][1]-1)*plotSize+sY)));
					addChild(ball, 1);
					ball.setScale(0.6f);
				}
				return;
			}
			int noOfElem = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][pN - quizPageEnd];
			int stP = 0;
			// Start row: the sum of ExtraQuizNos over six pages per chapter for all earlier pages.
			for( int j = 0; j <(iChapterNo-Constants.DOUBLE_PRINCI_START) * 6 +pN-quizPageEnd ; j++ )
				stP += Constants.ExtraQuizNos[j/6][j%6];
			
			for( int j = 0; j < noOfElem; j++)
			{   
				String strName = "images/Book-balls/" + Constants.imageNames[Constants.ExtraQuizPos[stP+j][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp((Constants.ExtraQuizPos[stP+j][2]-1)*plotSize+sX,size.height-((Constants.ExtraQuizPos[stP+j][1]-1)*plotSize+sY)));
				addChild(ball, 1);
				ball.setScale(0.6f);
			}			
			return;
		}
		else if( pN >= quizPageStart && pN <= quizPageEnd )
		{			
			// Regular quiz pages: the element count is in QuizNos[chapter][page][0], and the start
			// row is the sum over all earlier pages.
			int noOfElements = Constants.QuizNos[iChapterNo-1][pN-quizPageStart][0];
			
			int sPos = 0;
			for( int j = 0; j < (iChapterNo-1) * 6 +pN-quizPageStart; j++ )
				sPos += Constants.QuizNos[j/6][j%6][0];
			
			for( int j = 0; j < noOfElements; j++)
			{   
				String strName = "images/Book-balls/" + Constants.imageNames[QuizPosConstants.QuizPos[sPos+j][0]];
				CCSprite ball = CCSprite.sprite(strName);
				ball.setPosition(CGPoint.ccp((QuizPosConstants.QuizPos[sPos+j][2]-1)*plotSize+sX,size.height-((QuizPosConstants.QuizPos[sPos+j][1]-1)*plotSize+sY)));
				addChild(ball, 1);
				ball.setScale(0.6f);
			}
		}
	}
	
	@Override
	public boolean ccTouchesBegan( MotionEvent event )
	{
		super.ccTouchesBegan(event);
		// Returns true even when it ignores the touch, so the event is always consumed; button
		// pages and paused pages place nothing.
		if( bPaused || bOptionalChapter)
			return true;
		CGPoint location = CGPoint.make( event.getX(), event.getY() );
		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL( location );	
		selfInitPos = CGPoint.ccp(-this.getPosition().x+touchPoint.x, -this.getPosition().y+touchPoint.y);    	
		if( bQuizPage || ( bAdvQuiz && advQuizPage == 0 ) )
		{
			// Touches outside the board band (GL y between 40 and 335) are dropped.
			if( touchPoint.y < 40 || touchPoint.y > 335 || isCoinConfirmed ){
				return true;
			}
			if( bTouchBegan)
				return true;
			// nQN indexes Constants.imageNames; advanced RT_SEQ problems use image ONE_BLACK and
			// RT_XMARK problems image 3. Sequential chapters add coinNo, so each stone carries the next
			// numbered image.
			int nQN = Constants.QuizCoin[iChapterNo-1];
			if( bAdvQuiz )
			{
				nQN = Constants.advQuizType[iChapterNo-1][advQuizCounter];
				if( nQN == Constants.RT_SEQ )
					nQN = AnswerConstants.ONE_BLACK;
				else if( nQN == Constants.RT_XMARK )
					nQN = 3;
			}
			// Review chapters take the stone image from ReviewCoin, overriding both choices above.
			if( iReviewPageNo >= 0 ){
				nQN = Constants.ReviewCoin[iReviewPageNo][iQuizNo];
			}
			
			// Sequential chapters step the image by the stone count, so every stone gets the next
			// numbered image.
			if( bSequentialChapter ){
				nQN = nQN +coinNo;
			}
			// Preview stone at the snapped grid point, drawn semi-transparent.
			coin[coinNo] = CCSprite.sprite("images/Book-balls/"+Constants.imageNames[nQN]);
			coin[coinNo].setPosition(GetPlotSpace( touchPoint ));
			addChild(coin[coinNo], 1);
			coin[coinNo].setOpacity(155);
			bTouchBegan = true;
		}
		// The stone is confirmed within the same touch-down event, so nothing waits for a
		// touch-up.
		ProcessTouchEndHere( event );
		return true;
	}
	
	/**
	 * Confirms the preview stone, checks it and advances or flashes the result. coinNo is raised
	 * only after a stone is accepted as right or wrong.
	 */
	public void ProcessTouchEndHere( MotionEvent event )
	{
		if( bPaused || bOptionalChapter)
			return;
		CGPoint location = CGPoint.make( event.getX(), event.getY() );
		CGPoint touchPoint = CCDirector.sharedDirector().convertToGL( location );
		selfInitPos = CGPoint.ccp(-this.getPosition().x+touchPoint.x, -this.getPosition().y+touchPoint.y);		
		int cNo = Constants.chapterNo;
		if( bQuizPage || ( bAdvQuiz && advQuizPage == 0 ) )
			{
			if( bTouchBegan)
			{
				isCoinConfirmed = false;
				bTouchBegan = false;
				// Full opacity and scale 0.7 mark a committed stone, larger than the 0.6 diagram
				// stones.
				coin[coinNo].setOpacity(255);
				coin[coinNo].setScale(0.7f);
				coin[coinNo].setPosition(GetPlotSpace( touchPoint ));	
				
				boolean notValidOverLap = false;
				// A stone on the same point as an earlier stone on this page is rejected.
				for(int i = 0; i < coinNo; i++ )
				{
					if( coin[coinNo].getPosition().x == coin[i].getPosition().x 
							&& coin[coinNo].getPosition().y == coin[i].getPosition().y )
					{
						 notValidOverLap = true;
						 break;
					}
				}
				if( !notValidOverLap )
				{
					// A stone on a printed problem stone is rejected as well.
					notValidOverLap = CheckQuestOverLap( coin[coinNo].getPosition() );	
				}
				// A rejected stone is removed and its slot cleared; coinNo is unchanged, so the
				// next touch reuses the slot and scores nothing.
				if( touchPoint.y < 40 || touchPoint.y > 335 || notValidOverLap )
				{
					removeChild(coin[coinNo], true);
					coin[coinNo] = null;
					return;
				}
				else if(IsPlaceCorrect(coin[coinNo].getPosition() ))
				{
					// Counts the accepted stone before testing completion, so tc is compared with
					// stones placed.
					coinNo++;
					Constants.Click();
				
					// tc is the number of stones that completes the quiz, taken from the chapter
					// tables or the review tables.
					int tc = Constants.TotalCoins[iChapterNo-1][iQuizNo];
					if( iReviewPageNo >= 0 )
						tc = Constants.ReviewTotalCoins[iReviewPageNo][iQuizNo];
					
					// advQuizABC has three rows per problem and ten problems per chapter; chapter
					// 2, problem 1 starts at row 33. A column-1 value of -1 means the problem has
					// no marked points.
					if( bAdvQuiz && advQuizPage == 0){
						tc = Constants.AdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
						// With marked points, chapters 12 and 15 and the tenth problem of chapter
						// 14 record a correct first step and keep the full stone count; other
						// chapters finish after one correct stone.
						int aX = Constants.advQuizABC[(iChapterNo-1)*10*3+advQuizCounter*3][1];
						if( aX != -1 ){
							if( iChapterNo == 12 || iChapterNo == 15 || ( iChapterNo == 14 && advQuizCounter == 9 ) )
								Constants.firstStepCorrect = true;
							else
								tc = 1;
						}
					}
					
					// Extra quizzes in six-principle chapters count toward ExtraTotalCoins instead
					// of tc.
					if( bSixPrin && cNo <=20 && iQuizNo >= 3 ){
						if( coinNo >= Constants.ExtraTotalCoins[iChapterNo-Constants.DOUBLE_PRINCI_START][iQuizNo-3] ){
							
							Constants.bWrongAnswer = false;
							UpdateScore(true);
							bPaused = true;							
							// Flash of about 1.1 s (fade out, wait, fade in, wait, fade out)
							// before nextCallback; bPaused blocks touches meanwhile.
							coin[coinNo - 1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f),
									CCDelayTime.action(0.1f), CCFadeOut.action(0.3f), CCCallFunc.action( this, "nextCallback")));
						}
						else if( bSequentialChapter ){
							// Places the automatic reply at the next answer position, using image
							// base TWO_WHITE when the quiz stone image is ONE_BLACK and TWO_BLACK
							// otherwise, offset by coinNo - 1.
							int nQN = Constants.QuizCoin[iChapterNo-1];

							if( nQN == AnswerConstants.ONE_BLACK )
								nQN = AnswerConstants.TWO_WHITE;
							else
								nQN = AnswerConstants.TWO_BLACK;
							// After the first stone coinNo is 1, so the reply uses the base image
							// plus 0 at answer position 1.
							nQN +=  coinNo - 1;
							coin[coinNo] = CCSprite.sprite("images/Book-balls/"+Constants.imageNames[nQN]);
							// The reply sits at the next answer position and uses the same count
							// as its index.
							coin[coinNo].setPosition(GetSequencePlotSpace(coinNo));
							addChild(coin[coinNo], 1);
							coin[coinNo].setOpacity(100);
							coin[coinNo].setScale(0.7f);
							// The reply also counts, so the player's next stone has to match
							// answer position coinNo, for example index 2 after one exchange.
							coinNo++;
							coin[coinNo - 1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f),
									CCDelayTime.action(0.1f), CCFadeOut.action(0.3f), CCFadeIn.action(0.3f)));
						}
					}
					else if( coinNo >= tc )
					{
						// Quiz complete: record success and flash the last stone before moving on.
						UpdateScore(true);
						bPaused = true;	
						Constants.bWrongAnswer = false;
						coin[coinNo - 1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f),
								CCDelayTime.action(0.1f), CCFadeOut.action(0.3f), CCCallFunc.action( this, "nextCallback")));
					}
					else if( bSequentialChapter ){
						// Picks the player's stone image the same way as ccTouchesBegan, then
						// swaps it for the reply base.
						int nQN = Constants.QuizCoin[iChapterNo-1];

						if( bAdvQuiz )
						{
							nQN = Constants.advQuizType[iChapterNo-1][advQuizCounter];
							
							if( nQN == Constants.RT_SEQ )
								nQN = AnswerConstants.ONE_BLACK;
							else if( nQN == Constants.RT_XMARK )
								nQN = 3;
						}
						if( iReviewPageNo >= 0 ){
							nQN = Constants.ReviewCoin[iReviewPageNo][iQuizNo];
						}
						
						if( nQN == AnswerConstants.ONE_BLACK )
							nQN = AnswerConstants.TWO_WHITE;
						else
							nQN = AnswerConstants.TWO_BLACK;
						// Offset by coinNo - 1 so replies number upward with the exchange; the
						// flash ends faded in, so the reply stays visible.
						nQN +=  coinNo - 1;
						coin[coinNo] = CCSprite.sprite("images/Book-balls/"+Constants.imageNames[nQN]);
						coin[coinNo].setPosition(GetSequencePlotSpace(coinNo));
						addChild(coin[coinNo], 1);
						coin[coinNo].setOpacity(100);
						coin[coinNo].setScale(0.7f);
						coinNo++;
						coin[coinNo - 1].runAction(CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f),
								CCDelayTime.action(0.1f), CCFadeOut.action(0.3f), CCFadeIn.action(0.3f)));
					}
				}
				else
				{
					// Wrong point on an advanced problem with marked points: first checks whether
					// the stone is on one of them.
					if( bAdvQuiz ){
						int aX = Constants.advQuizABC[(iChapterNo-1)*10*3+advQuizCounter*3][1];
						if( aX != -1 ){
							boolean find12 = false;
							int startX = 35;
							int startY = 65;
							int cellSize=31;
							CGPoint pt = coin[coinNo].getPosition();
							for( int k = 0; k < 3; k++)
							{
								int xVal = Constants.advQuizABC[(iChapterNo-1)*10*3+advQuizCounter*3+k][1];
								if( xVal == -1 ) continue;
								int xPos = Constants.advQuizABC[(iChapterNo-1)*10*3+advQuizCounter*3+k][2]-1;
								// Table rows count from the top, but the grid's y index counts
								// from the bottom, so row r maps to 8-(r-1); row 1 becomes y index
								// 8.
								int yPos = 8-(Constants.advQuizABC[(iChapterNo-1)*10*3+advQuizCounter*3+k][1]-1); 
								CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
								if( MapPoint.x == pt.x && MapPoint.y == pt.y ){
									find12 = true;
									break;
								}
							}	
							// Off the marked points: chapters 12 and 15 and the tenth problem of
							// chapter 14 record noAB (chapter 15 on any stone, the others only on
							// the first), while the other chapters drop the stone silently as if
							// it were an overlap.
							if( !find12 ){
								if( iChapterNo == 12 || ( iChapterNo == 14 && advQuizCounter == 9 ) || iChapterNo == 15 )
								{
									if( coinNo == 0 || iChapterNo == 15 ) 
										Constants.noAB = true;
								}
								else{
									removeChild(coin[coinNo], true);
									coin[coinNo] = null;
									return;
								}
							}
							else{
								// On a marked point, those same chapters clear noAB if it is the
								// first stone.
								if( iChapterNo == 12 || ( iChapterNo == 14 && advQuizCounter == 9 ) || iChapterNo == 15 )
								{
									if( coinNo == 0 ) Constants.noAB = false;
								}
							}
						}
					}
					// Wrong answer: pause, record the failure, flash the stone and then move on.
					bPaused = true;
					Constants.Click();
					UpdateScore(false);
					Constants.bWrongAnswer = true;
					CCSequence action = CCSequence.actions(CCFadeOut.action(0.3f), CCDelayTime.action(0.1f), CCFadeIn.action(0.3f),
							CCDelayTime.action(0.1f), CCFadeOut.action(0.3f), CCCallFunc.action( this, "nextCallback"));
					coin[coinNo].runAction(action );
					// The count rises so nextCallback sees an attempt and shows the answer page.
					coinNo++;
					
				}
				bTouchBegan = false;
			}
		}
	}
	/**
	 * Snaps a GL touch point to the nearest of 9x9 intersections with origin (35, 65) and 31 px
	 * spacing. Example: (100, 140) gives (2.10, 2.42), which rounds to (2, 2) and returns (97,
	 * 127).
	 */
	private CGPoint GetPlotSpace( CGPoint tp )
	{
		int startX = 35;
		int startY = 65;
		int cellSize=31;
		CGPoint MapPoint = CGPoint.ccp((tp.x - startX)/(cellSize), (tp.y - startY)/(cellSize));
		// Clamping before rounding keeps touches off the board on the nearest edge line.
		if( MapPoint.x < 0 ) MapPoint.x = 0;
		if( MapPoint.x > 8 ) MapPoint.x = 8;
		if( MapPoint.y < 0 ) MapPoint.y = 0;
		if( MapPoint.y > 8 ) MapPoint.y = 8;
		MapPoint = CGPoint.ccp(Math.round( MapPoint.x ), Math.round( MapPoint.y ) );
		MapPoint = CGPoint.ccp((MapPoint.x*cellSize+startX),(MapPoint.y*cellSize+startY));
		return MapPoint;
	}
	/**
	 * True when pt coincides with a printed problem stone. Printed stones use y =
	 * height-((row-1)*31+167), which matches the snapped grid only when height-167 equals 65 plus
	 * a multiple of 31; with a height of 480, row 1 gives 313, grid index 8.
	 */
	public boolean CheckQuestOverLap( CGPoint pt )
	{
		int startX = 35;
		int startY = 167;
		int cellSize=31;
		if( bAdvQuiz )
		{
			int allQuiz = Constants.AdvQuizNos[iChapterNo-1][advQuizCounter];
			int sPos = 0;
			for( int j = 0; j < (iChapterNo-1) * 10 + advQuizCounter; j++)
				sPos += Constants.AdvQuizNos[j/10][j%10];
				
			for( int j = 0; j < allQuiz; j++)
			{
				CGPoint MapPoint = CGPoint.ccp((AdvanceQuizConstants.AdvQuizPos[sPos+j][2]-1)*cellSize+startX,size.height-((AdvanceQuizConstants.AdvQuizPos[sPos+j][1]-1)*cellSize+startY));
				// Entries with image indices 9, 10 and 11 never block a stone.
				if( AdvanceQuizConstants.AdvQuizPos[sPos+j][0] != 9 && AdvanceQuizConstants.AdvQuizPos[sPos+j][0] != 10 &&
					AdvanceQuizConstants.AdvQuizPos[sPos+j][0] != 11 )
					if( MapPoint.x == pt.x && MapPoint.y == pt.y )
					{
						return true;
					}
			}
		}
		else
		if( bQuizPage )
		{ 
			int quizPageStart = pagesBeforePrblms +1;
			int quizPageEnd = quizPageStart + Constants.QUIZ_PAGES_COUNT;
			int plotSize = 31;
			int sX = 35;  
			int sY = 167;
			int pN = Constants.pageNo;
			
			// Maps the page the same way QuizPages does, so the check matches the stones drawn
			// there.
			if( (iChapterNo == 6 || iChapterNo ==7) && pN >= quizPageStart ){
				pN = quizPageStart + (pN-quizPageStart)/2;
			}

			if( bSixPrin && pN >= quizPageEnd && iChapterNo <=20 )
			{
				if(iChapterNo == 16 && iQuizNo == 3 && pN== 18 && bAlternateAnswer )
				{
					int noOfElem = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][pN - quizPageEnd];
					for( int j = 0; j < noOfElem; j++)
					{   
						CGPoint MapPoint = CGPoint.ccp((Constants.ExtraQuizPosAlt[j][2]-1)*plotSize+sX,size.height-((Constants.ExtraQuizPosAlt[j][1]-1)*plotSize+sY));
						if( MapPoint.x == pt.x && MapPoint.y == pt.y )
						{
							return true;
						}
					}
					return false;
				}
				int noOfElem = Constants.ExtraQuizNos[iChapterNo-Constants.DOUBLE_PRINCI_START][pN - quizPageEnd];
				int stP = 0;
				for( int j = 0; j <(iChapterNo-Constants.DOUBLE_PRINCI_START) * 6 +pN-quizPageEnd ; j++ )
					stP += Constants.ExtraQuizNos[j/6][j%6];
					
				for( int j = 0; j < noOfElem; j++)
				{   
					CGPoint MapPoint = CGPoint.ccp((Constants.ExtraQuizPos[stP+j][2]-1)*plotSize+sX,size.height-((Constants.ExtraQuizPos[stP+j][1]-1)*plotSize+sY));
					if( MapPoint.x == pt.x && MapPoint.y == pt.y )
					{
						return true;
					}
				}			
			}
			else if( pN >= quizPageStart && pN <= quizPageEnd )
			{			
				int noOfElements = Constants.QuizNos[iChapterNo-1][pN-quizPageStart][0];
				
				int sPos = 0;
				for( int j = 0; j < (iChapterNo-1) * 6 +pN-quizPageStart; j++ )
					sPos += Constants.QuizNos[j/6][j%6][0];
				
				for( int j = 0; j < noOfElements; j++)
				{   
					CGPoint MapPoint = CGPoint.ccp((QuizPosConstants.QuizPos[sPos+j][2]-1)*plotSize+sX,size.height-((QuizPosConstants.QuizPos[sPos+j][1]-1)*plotSize+sY));
					if( MapPoint.x == pt.x && MapPoint.y == pt.y )
					{
						return true;
					}
				}
			}

		}
		return false;
	}
	
	/**
	 * Board point of answer number posNo for the current problem, chosen from the advanced,
	 * review, extra or basic tables, with the alternate list used once IsPlaceCorrect has set
	 * Constants.bAlternateAnswer.
	 */
	public CGPoint GetSequencePlotSpace( int posNo )
	{
		CGPoint MapPoint;
		int startX = 35;
		int startY = 65;
		int cellSize=31;
		if( bAdvQuiz ){
			if( Constants.bAlternateAnswer ){
				int posn = 0;
				// Start row: the sum of alternate counts over ten problems per chapter for all
				// earlier problems.
				for( int i = 0; i < (iChapterNo-1)*10+advQuizCounter; i++ )
					posn += Constants.AltAdvAnsCoinsNos[i/10][i%10];
				int xPos = Constants.AltAdvAnsCoinsPos[posn+posNo][1]-1;
				int yPos = Constants.AltAdvAnsCoinsPos[posn+posNo][0]-1; 
				// Answer rows count from the top, so y index = 8-(row-1), and row 1 lands at y
				// 313.
				yPos = 8-yPos; 
				MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);	
				return MapPoint;
			}
			int posn = 0;
			for( int i = 0; i < (iChapterNo-1)*10+advQuizCounter; i++ )
				posn += Constants.AdvAnsCoinsNos[i/10][i%10];
			int xPos = Constants.AdvAnsCoinsPos[posn+posNo][1]-1;
			int yPos = Constants.AdvAnsCoinsPos[posn+posNo][0]-1; 
			yPos = 8-yPos; 
			MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);	
			return MapPoint;
		}
		else{
			if( iReviewPageNo >= 0 ){
				if( Constants.bAlternateAnswer ){
					int posn = 0;
					// Review tables hold twelve quizzes per review page.
					for( int i = 0; i < iReviewPageNo*12+iQuizNo; i++ )
						posn += Constants.AltReviewTotalCoins[i/12][i%12];
					int xPos = Constants.AltReviewAnswers[posn+posNo][1]-1;
					int yPos = Constants.AltReviewAnswers[posn+posNo][0]-1; 
					yPos = 8-yPos; 
					MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);	
					return MapPoint;
				}
				int posn = 0;
				for( int i = 0; i < iReviewPageNo*12+iQuizNo; i++ )
					posn += Constants.ReviewTotalCoins[i/12][i%12];
				int xPos = Constants.ReviewAnswers[posn+posNo][1]-1;
				int yPos = Constants.ReviewAnswers[posn+posNo][0]-1; 
				yPos = 8-yPos; 
				MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);	
				return MapPoint;
			}
			// Chapter 16 and chapter 14 each have a single alternate list that starts at row 0.
			if( Constants.bAlternateAnswer && iChapterNo == 16 ){
				int xPos = Constants.AltQuizAnswers16[posNo][1]-1;
				int yPos = Constants.AltQuizAnswers16[posNo][0]-1; 
				yPos = 8-yPos; 
				MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);	
			}
			else {
			// Extra quiz answers start at ExtraQuizAnswersPosn, three quizzes per chapter counted
			// from DOUBLE_PRINCI_START.
			if( bSixPrin && iChapterNo <=20 && iQuizNo >= 3 ){
				int posn = Constants.ExtraQuizAnswersPosn[(iChapterNo-Constants.DOUBLE_PRINCI_START)*3+iQuizNo-3];				
				int xPos = Constants.ExtraQuizAnswers[posn+posNo][1]-1;
				int yPos = Constants.ExtraQuizAnswers[posn+posNo][0]-1; 
				yPos = 8-yPos; 
				MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);				
			}
			else{
				if( Constants.bAlternateAnswer && iChapterNo == 14 ){
					int xPos = Constants.AltQuizAnswers14[posNo][1]-1;
					int yPos = Constants.AltQuizAnswers14[posNo][0]-1; 
					yPos = 8-yPos; 
					MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				}
				else{
				// Here QuizAnswers rows store the column first, unlike the row-first tables above.
				int xPos = Constants.QuizAnswers[Constants.QuizAnswersPosn[(iChapterNo-1)*3+iQuizNo]+posNo][0]-1;
				int yPos = Constants.QuizAnswers[Constants.QuizAnswersPosn[(iChapterNo-1)*3+iQuizNo]+posNo][1]-1; 
				yPos = 8-yPos; 
				MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				}
			}
			}
		}
		return MapPoint;
	}

	/**
	 * Checks whether pt is a correct point. The loop index i is left at the matching entry, or at
	 * the count when nothing matched, and in sequential chapters it must equal coinNo. Example:
	 * after one stone and its reply, coinNo is 2, so only answer entry 2 counts as in turn.
	 */
	public boolean IsPlaceCorrect( CGPoint pt )
	{
		int startX = 35;
		int startY = 65;
		int cellSize=31;
		boolean placeCorrect = false;
		int i;
		if( bAdvQuiz ){
			byte correctAnswers = Constants.AdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
			int posn = 0;
			for( i = 0; i < (iChapterNo-1)*10+advQuizCounter; i++ )
				posn += Constants.AdvAnsCoinsNos[i/10][i%10];
			for( i = 0; i < correctAnswers; i++ )
			{
				int xPos = Constants.AdvAnsCoinsPos[posn+i][1]-1;
				int yPos = Constants.AdvAnsCoinsPos[posn+i][0]-1; 
				yPos = 8-yPos; 
				CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				if( MapPoint.x == pt.x && MapPoint.y == pt.y )
				{
					placeCorrect = true;	
					break;
				}
			}
			// A missing or out-of-turn point switches to the alternate list when one exists;
			// Constants.bAlternateAnswer is set before the scan and stays set for the rest of the
			// page.
			if( ( !placeCorrect || (bSequentialChapter && i != coinNo)) && HasAdvAlternateAnswer() ){
				Constants.bAlternateAnswer = true;
				correctAnswers = Constants.AltAdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
				posn = 0;
				for( i = 0; i < (iChapterNo-1)*10+advQuizCounter; i++ )
					posn += Constants.AltAdvAnsCoinsNos[i/10][i%10];
				for( i = 0; i < correctAnswers; i++ )
				{
					int xPos = Constants.AltAdvAnsCoinsPos[posn+i][1]-1;
					int yPos = Constants.AltAdvAnsCoinsPos[posn+i][0]-1; 
					yPos = 8-yPos; 
					CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
					if( MapPoint.x == pt.x && MapPoint.y == pt.y )
					{
						placeCorrect = true;	
						break;
					}
				}
			}
			// Six rows of chapter, 1-based problem, row and column; a match on this problem's row
			// sets secondWrong, which lets nextCallback show the third answer page.
			for( int j = 0; j < 6; j++ ){
				if( Constants.SecondWrongAnswers[j][0] == iChapterNo &&
					Constants.SecondWrongAnswers[j][1] == advQuizCounter +1 ){
					int xPos = Constants.SecondWrongAnswers[j][3]-1;
					int yPos = Constants.SecondWrongAnswers[j][2]-1; 
					yPos = 8-yPos; 
					CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
					if( MapPoint.x == pt.x && MapPoint.y == pt.y )
					{
						secondWrong = true;
					}
					return placeCorrect;
				}
			}
			return placeCorrect;
		}
		else if( iReviewPageNo >= 0 ){
			byte correctAnswers = Constants.ReviewTotalCoins[iReviewPageNo][iQuizNo];
			int posn = 0;
			for( i = 0; i < iReviewPageNo*12+iQuizNo; i++ )
				posn += Constants.ReviewTotalCoins[i/12][i%12];
			for( i = 0; i < correctAnswers; i++ )
			{
				int xPos = Constants.ReviewAnswers[posn+i][1]-1;
				int yPos = Constants.ReviewAnswers[posn+i][0]-1; 
				yPos = 8-yPos; 
				CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				if( MapPoint.x == pt.x && MapPoint.y == pt.y )
				{
					placeCorrect = true;	
					break;
				}
			}
			// Review quizzes return straight away when the stone is in turn or no alternate list
			// exists; otherwise they switch to the alternate list.
			if( (placeCorrect && (!bSequentialChapter || i == coinNo)) || !HasAlternateAnswer() )
				return placeCorrect;
			Constants.bAlternateAnswer = true;
			correctAnswers = Constants.AltReviewTotalCoins[iReviewPageNo][iQuizNo];
			posn = 0;
			for( i = 0; i < iReviewPageNo*12+iQuizNo; i++ )
				posn += Constants.AltReviewTotalCoins[i/12][i%12];
			for( i = 0; i < correctAnswers; i++ )
			{
				int xPos = Constants.AltReviewAnswers[posn+i][1]-1;
				int yPos = Constants.AltReviewAnswers[posn+i][0]-1; 
				yPos = 8-yPos; 
				CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				if( MapPoint.x == pt.x && MapPoint.y == pt.y )
				{
					return true;
				}
			}
			return placeCorrect;
		}
		else{
		// In extra quizzes, only chapter 16's fourth quiz has an alternate list, of seven points.
		if( bSixPrin && iChapterNo <= 20 && iQuizNo >= 3 ){
			int posn = Constants.ExtraQuizAnswersPosn[(iChapterNo-Constants.DOUBLE_PRINCI_START)*3+iQuizNo-3];
			for( i = 0; i < Constants.ExtraTotalCoins[iChapterNo-Constants.DOUBLE_PRINCI_START][iQuizNo-3]; i++ )
			{
				int xPos = Constants.ExtraQuizAnswers[posn+i][1]-1;
				int yPos = Constants.ExtraQuizAnswers[posn+i][0]-1; 
				yPos = 8-yPos; 
				CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				if( MapPoint.x == pt.x && MapPoint.y == pt.y )
				{
					placeCorrect = true;	
					break;
				}
			}
			if( (placeCorrect && (!bSequentialChapter || i == coinNo)) || 
				iChapterNo != 16 ||  iQuizNo != 3) return placeCorrect;
			for( i = 0; i < 7; i++ )
			{
				int xPos = Constants.AltQuizAnswers16[i][1]-1;
				int yPos = Constants.AltQuizAnswers16[i][0]-1; 
				yPos = 8-yPos; 
				CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				if( MapPoint.x == pt.x && MapPoint.y == pt.y )
				{
					placeCorrect = true;
					Constants.bAlternateAnswer = true;
					return placeCorrect;
				}
			}
			return placeCorrect;
		}
		// Basic quizzes check the stone against their TotalCoins answer points.
		for( i = 0; i < Constants.TotalCoins[iChapterNo-1][iQuizNo]; i++ )
		{
			int xPos = Constants.QuizAnswers[Constants.QuizAnswersPosn[(iChapterNo-1)*3+iQuizNo]+i][0]-1;
			int yPos = Constants.QuizAnswers[Constants.QuizAnswersPosn[(iChapterNo-1)*3+iQuizNo]+i][1]-1; 
			yPos = 8-yPos; 
			CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
			if( MapPoint.x == pt.x && MapPoint.y == pt.y )
			{
				placeCorrect = true;	
				break;
			}
		}
		// Fallbacks for basic quizzes: chapter 2 has one alternate point per quiz, and chapter
		// 14's second quiz has five alternate points, which also set Constants.bAlternateAnswer.
		if( (!placeCorrect || (bSequentialChapter && i != coinNo)) ) {
			if( iChapterNo == 2 ){
				int xPos = Constants.AltQuizAnswers[iQuizNo][0]-1;
				int yPos = Constants.AltQuizAnswers[iQuizNo][1]-1; 
				yPos = 8-yPos; 
				CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
				if( MapPoint.x == pt.x && MapPoint.y == pt.y )
				{
					placeCorrect = true;
				}
			}
			if( iChapterNo == 14 && iQuizNo == 1 ){
				for( i = 0; i < 5; i++ ){
					int xPos = Constants.AltQuizAnswers14[i][1]-1;
					int yPos = Constants.AltQuizAnswers14[i][0]-1; 
					yPos = 8-yPos; 
					CGPoint MapPoint = CGPoint.ccp((xPos)*cellSize+startX,(yPos)*cellSize+startY);
					if( MapPoint.x == pt.x && MapPoint.y == pt.y )
					{
						placeCorrect = true;
						Constants.bAlternateAnswer = true;
						break;
					}
				}
			}
		}
		}
		return placeCorrect;
	}
	
	/**
	 * True when the current advanced problem has any alternate answer stones.
	 */
	public boolean HasAdvAlternateAnswer(){
		boolean hasSequel = true;
		byte correctAnswers = Constants.AltAdvAnsCoinsNos[iChapterNo-1][advQuizCounter];
		if( correctAnswers > 0 ) {
			hasSequel = true;
		}
		else{
			hasSequel = false;
		}
		return hasSequel;
	}
	
	/**
	 * True when the current review quiz has any alternate answer stones; this needs iReviewPageNo
	 * of 0 or more.
	 */
	public boolean HasAlternateAnswer(){
		boolean hasSequel = true;
		byte correctAnswers = Constants.AltReviewTotalCoins[iReviewPageNo][iQuizNo];
		if( correctAnswers > 0 ) {
			hasSequel = true;
		}
		else{
			hasSequel = false;
		}
		return hasSequel;
	}
 
	/**
	 * No-argument form named by the CCCallFunc actions that end the result flashes.
	 */
	public void nextCallback()
	{
		nextCallback(null);
	}
	
	/**
	 * Works out the page to show next from the current page, the answer state and the table
	 * counts, then either shows the score board or redraws.
	 */
	public void nextCallback( Object sender )
	{		
		Constants.gameState = 0;
		// Blocks touches until onNextChapter clears the flag again.
		bPaused = true;
		int pN = Constants.pageNo;
		if( pN > 10  )
			Log.e(TAG, "Greater value Exciding"+pN );
		// An unanswered basic quiz (outside review chapters) skips its answer page.
		if( iReviewPageNo == -1 && coinNo == 0 && bQuizPage)
		{
			pN++;
		}
		{
			// An unattempted advanced problem skips every answer page it has.
			if( bAdvQuiz && coinNo == 0 && advQuizPage == 0 )
			{
				if( Constants.AdvAnswers1Nos[iChapterNo-1][advQuizCounter] != 0 )
					pN++;
				if( Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0 )
					pN++;
				if( Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0 )
					pN++;
			}
			else{
				// A plain wrong answer skips answer page 1 and goes to page 2; it also skips page
				// 2 when the stone hit the second-wrong point and page 3 exists.
				if( bAdvQuiz && Constants.bWrongAnswer &&  advQuizPage == 0 && !Constants.firstStepCorrect && !Constants.noAB){
					if( Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0 )
						pN++;
					if( Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0 &&
						secondWrong )
						pN++;
				}
				// From answer page 1 after a correct answer (or a first step or noAB), pages 2 and
				// 3 are skipped.
				if( bAdvQuiz && advQuizPage == 1 && 
					( !Constants.bWrongAnswer || Constants.firstStepCorrect || Constants.noAB))
				{
					if( Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0 )
						pN++;
					if( Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0 )
						pN++;
				}
				// These chapter and problem pairs cancel every skip above and go to the very next
				// page.
				if( bAdvQuiz ){
					if( ( iChapterNo == 7 )&&(advQuizCounter == 1 || 
					( advQuizCounter >= 4 && advQuizCounter <=9) ) )
						pN = Constants.pageNo;
					if( ( iChapterNo == 20 ) && 
						( !Constants.bWrongAnswer || advQuizPage == 0 ) && ( advQuizCounter == 8 || advQuizCounter == 9 ) )
						pN = Constants.pageNo; 
					if( ( iChapterNo == 24 ) && 
						( !Constants.bWrongAnswer || advQuizPage == 0 ) && ( advQuizCounter == 9 ) )
						pN = Constants.pageNo; 
				}
				// A wrong answer viewed on page 2 skips page 3.
				if( bAdvQuiz && Constants.bWrongAnswer && advQuizPage == 2 && 
					Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0 )
					pN++;
			}
		}
		// Chapter 7's two-page quiz diagrams move two pages at a time here.
		if(iChapterNo == 7 && pN >= 8 && pN < 20)
			pN++;
		// At the chapter's last page, answer pages rewind the shared page to their problem page
		// before the score board; for example page 30 with advQuizPage 2 becomes 28.
		if( IsChapterDone( pN ) )
		{
			if( advQuizPage == 3 ) Constants.pageNo -= 3;
			if( advQuizPage == 2 ) Constants.pageNo -= 2;
			if( advQuizPage == 1 ) Constants.pageNo -= 1;
			showScore();
		}
		else
		{
			// Moves the shared page to the one after pN, then redraws onto this same layer.
			Constants.pageNo = pN + 1;
			Constants.StartMusic();
			onNextChapter();
			((BadukgameActivity)CCDirector.sharedDirector().getActivity()).showAds( true );
		}	
	}
	
	/**
	 * Draws the page content and menus, then resets per-page input state. Flags are recomputed
	 * from Constants, but the page comes from the pNo field.
	 */
	private void onNextChapter()
	{ 	
		String s1 = null;
		String part = " ";
		
		isTouchEnabled_ = true;
		size = CCDirector.sharedDirector().winSize();
		iChapterNo = Constants.chapterNo;
		bSixPrin = false;
		b9Principles = false;
		GetPriniciplePagesCount();
		
		int fontSizeS1 = 14;
		int c = iChapterNo -1;
		String tfont =  Constants.FONT_TYPE;
		int col = 0;
		// Comic pages show three strings named ch<chapter>_p<page>_s1 to _s3, resolved by
		// reflection on R.string.
		if( pNo <= Constants.COMIC_PAGES_COUNT )
		{ 
			try {
				Class<R.string> res = R.string.class;
				Field field;

				field = res.getField("ch" + Constants.chapterNo + "_p"+ Constants.pageNo +"_s2");
				resID2 = field.getInt(field);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String s2;
			// An empty string is replaced with a single space before it becomes a label.
			if( (Constants.getCONTEXT().getString(resID2)).equals(""))
				s2=" ";
			else
				s2 = Constants.getCONTEXT().getString(resID2);

			try {
				Class<R.string> res = R.string.class;
				Field field;

				field = res.getField("ch" + Constants.chapterNo + "_p"+ Constants.pageNo +"_s3");
				resID3 = field.getInt(field);
			} catch (Exception e) { 
				e.printStackTrace(); 
			}
			String s3;
			if( (Constants.getCONTEXT().getString(resID3)).equals("")) 
				s3=" ";
			else
				s3 = Constants.getCONTEXT().getString(resID3);

			try {
				Class<R.string> res = R.string.class;
				Field field;

				field = res.getField("ch" + Constants.chapterNo + "_p"+ Constants.pageNo +"_s1");
				resID1 = field.getInt(field);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if( (Constants.getCONTEXT().getString(resID1)).equals(""))
				s1=" ";
			else
				s1 = Constants.getCONTEXT().getString(resID1);

			// Label sizes come from pos2 and positions from pos1, indexed chapter, page and slot;
			// y is measured down from 40 px below the top.
			CCLabel labelS1 = CCLabel.makeLabel( s1, CGSize.make( PositionConstants.pos2[c][pNo-1][0][0], PositionConstants.pos2[c][pNo-1][0][1] ),
					CCLabel.TextAlignment.LEFT, tfont, fontSizeS1 );
			labelS1.setColor( ccColor3B.ccc3(col,col,col) );
			labelS1.setPosition(CGPoint.ccp( PositionConstants.pos1[c][pNo-1][0][0], size.height-40-PositionConstants.pos1[c][pNo-1][0][1] ));
			addChild( labelS1, 2 );

			// The s2 text takes slot 2 and the s3 text takes slot 1.
			CCLabel labelS3 = CCLabel.makeLabel( s2, CGSize.make( PositionConstants.pos2[c][pNo-1][2][0], PositionConstants.pos2[c][pNo-1][2][1] ),
					CCLabel.TextAlignment.LEFT, tfont, fontSizeS1 );
			labelS3.setColor( ccColor3B.ccc3(col,col,col) );
			labelS3.setPosition(CGPoint.ccp( PositionConstants.pos1[c][pNo-1][2][0], size.height-40-PositionConstants.pos1[c][pNo-1][2][1] ));
			addChild( labelS3, 2 );

			CCLabel labelS2 = CCLabel.makeLabel( s3, CGSize.make( PositionConstants.pos2[c][pNo-1][1][0], PositionConstants.pos2[c][pNo-1][1][1] ),
					CCLabel.TextAlignment.LEFT, tfont, fontSizeS1 );
			labelS2.setColor( ccColor3B.ccc3(col,col,col) );
			labelS2.setPosition(CGPoint.ccp( PositionConstants.pos1[c][pNo-1][1][0], size.height-40-PositionConstants.pos1[c][pNo-1][1][1] ));
			addChild( labelS2, 2 );
		}	
		else
		{
			// These pages get a taller text box, 72 instead of 60.
			boolean specialCase = false;
			if( (iChapterNo == 2 && pNo == 5) ||	( iChapterNo == 21 && pNo == 13 &&
				Constants.lang == Constants.enum_languages.KOREAN ) || 
				( iChapterNo == 20 && (advQuizCounter == 6 || advQuizCounter == 7 ) && 
				  advQuizPage > 0 && Constants.lang == Constants.enum_languages.ENGLISH) )
				specialCase = true;
			int ht = 60;
			if( specialCase ) ht = 72; 
			// Only basic pages load their text here; advanced pages skip this lookup.
			if( !bAdvQuiz ){
				try {
					Class<R.string> res = R.string.class;
					Field field;

					field = res.getField("ch" + Constants.chapterNo + "_p"+ Constants.pageNo +"_s1");
					resID1 = field.getInt(field);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if( (Constants.getCONTEXT().getString(resID1)).equals(""))
					s1=" ";
				else
					s1 = Constants.getCONTEXT().getString(resID1);            
			}
			 CCLabel labelS1 = CCLabel.makeLabel( s1, CGSize.make( 188, ht ), 
					 CCLabel.TextAlignment.LEFT, tfont, fontSizeS1 );
			 labelS1.setColor( ccColor3B.ccc3(col,col,col) );
			 labelS1.setPosition(CGPoint.ccp( 124 , size.height-40-70 ));
			 addChild( labelS1, 1 );
		}
		
		// Top and bottom strips; the title label on the top strip is a single space.
		CCSprite title = CCSprite.sprite("images/book/bottomStrip.png");
		title.setPosition(CGPoint.ccp(size.width/2, size.height-20));
		addChild( title, 1 );
		int fSz = 20;
		CCLabel label = CCLabel.makeLabel( part, tfont, fSz );
		label.setColor( ccColor3B.ccc3(col,col,col) );
		label.setPosition(CGPoint.ccp(size.width/2, size.height-20));
		addChild( label, 1 );
		CCSprite lp = CCSprite.sprite("images/book/bottomStrip.png");
		lp.setPosition(CGPoint.ccp(size.width/2, 20));
		addChild( lp, 1 );
				
		// The bottom menu is back, contents (restartCallback) and next.
		CCMenuItemImage item1 = CCMenuItemImage.item("images/book/leftArrow.png", "images/book/leftArrow2.png", this, "backCallback" );
		CCMenuItemImage item2 = CCMenuItemImage.item("images/book/toc1.png", "images/book/toc2.png", this, "restartCallback" );
		CCMenuItemImage item3 = CCMenuItemImage.item("images/book/rightArrow.png", "images/book/rightArrow2.png", this, "nextCallback" );
		
		// Button label pairs: index 2 gives X/O and index 4 gives 1/2.
		String[] options = {	"true","false",	"X","O","1","2" };
		
		// Three labels per chapter 19 quiz. Basic quiz 1 starts at index 3 ("2","3","4"), and
		// advanced problem 0 starts at index 9 ("1","2","6").
		String[] options2 = 
		{	
			"1","2","3", 
			"2","3","4", 
			"3","4","5", 
			"1","2","6",
			"1","2","5",
			"1","2","3", 
			"3","5","7",
			"2","4","8",
			"2","7","9",
			"1","3",
			"5","3","8",
			"12","1","4",
			"5","5","7",
			"9"
		};	
		
		CCLabel label2 = null;
		CCLabel label3 = null;	
		CCLabel label1 = null;	
		CCMenu menu;
		// Option buttons appear only on optional quiz or advanced pages; otherwise the menu has
		// just the three navigation items.
		if( (bOptionalChapter && bQuizPage) || ( bAdvQuiz && bOptionalChapter )) 
		{ 
			
			if (iChapterNo == 19)
			{
				// Chapter 19 gets three buttons, with the third at bottom-left.
				int i = iQuizNo*3;
				if( bAdvQuiz ) i = advQuizCounter * 3 + 9;
			
				label1 = CCLabel.makeLabel( options2[i]+"", Constants.FONT_TYPE, Constants.FONT_SIZE );
				addChild( label1, 3 );
				label1.setColor(ccColor3B.ccc3(col, col, col));
				  
				 label2= CCLabel.makeLabel( options2[i+1]+"", Constants.FONT_TYPE, Constants.FONT_SIZE );					
				addChild( label2, 3 );
				label2.setColor(ccColor3B.ccc3(col, col, col));
				 
				 label3= CCLabel.makeLabel( options2[i+2]+"", Constants.FONT_TYPE, Constants.FONT_SIZE );					
				addChild( label3, 3 );  
				label3.setColor(ccColor3B.ccc3(col, col, col));
				
				item4 = CCMenuItemImage.item("images/opt1.png", "images/opt1s.png", this, "CBOption1Selected");			
				item5 = CCMenuItemImage.item("images/opt2.png", "images/opt2s.png", this, "CBOption2Selected");
				item6 = CCMenuItemImage.item("images/opt1.png", "images/opt1s.png", this, "CBOption3Selected");

				menu = CCMenu.menu(item1,item2,item3,item4,item5, item6);		
				item4.setPosition( CGPoint.ccp(80, size.height-170));
				item5.setPosition(CGPoint.ccp(size.width/2+80, size.height-170));
				item6.setPosition(CGPoint.ccp(80, 70));
				
				label1.setPosition( CGPoint.ccp( item4.getPosition().x+20, item4.getPosition().y ) );
				label2.setPosition( CGPoint.ccp( item5.getPosition().x-20, item5.getPosition().y ) );
				label3.setPosition( CGPoint.ccp( item6.getPosition().x+20, item6.getPosition().y ) );
			}
			else
			{
				// Two-button pages show X/O, except the first quiz of the third review chapter,
				// which shows 1/2.
				int i = 2;
				if( bAdvQuiz) i = 2;
				else if( iReviewPageNo == 2 && iQuizNo == 0 )
					i = 4;
				 label1= CCLabel.makeLabel( options[i]+"", Constants.FONT_TYPE, 16 );
				addChild( label1, 3 );
				label1.setColor(ccColor3B.ccc3(col, col, col));
				  
				 label2= CCLabel.makeLabel( options[i+1]+"", Constants.FONT_TYPE, 16 );					
				addChild( label2, 3 );
				label2.setColor(ccColor3B.ccc3(col, col, col));
				 
				item4 = CCMenuItemImage.item("images/opt1.png", "images/opt1s.png", this, "CBOption1Selected");			
				item5 = CCMenuItemImage.item("images/opt2.png", "images/opt2s.png", this, "CBOption2Selected");
				
				menu = CCMenu.menu(item1,item2,item3,item4,item5);	
				SetItemsPositions();
				
				label1.setPosition( CGPoint.ccp( item4.getPosition().x+20, item4.getPosition().y ) );
				label2.setPosition( CGPoint.ccp( item5.getPosition().x-20, item5.getPosition().y ) );
			}
		}
		else
			menu = CCMenu.menu(item1,item2,item3);	
			
		// With the menu at the origin, item positions are layer coordinates.
		menu.setPosition(CGPoint.zero());
		item1.setPosition(CGPoint.ccp(size.width/2-130, 20));
		item2.setPosition(CGPoint.ccp(size.width/2, 20));
		item3.setPosition(CGPoint.ccp(size.width/2+130, 20));
		addChild( menu, 2 );	
			
		// Advanced pages draw their problem or answer stones; other pages try both the principle
		// and quiz drawing, and each draws only when the page is in its range.
		if( bAdvQuiz)	ShowAdvancedQuiz();
		else{
			PrincipalPages( pNo );			
			QuizPages( pNo );
		}
		zoomIN = false;
		bPaused = false;
		iTrailNo = 0;
		bTouchBegan = false;
		// Cleared each page so an alternate answer chosen on one page does not carry over.
		Constants.bAlternateAnswer = false;
		isCoinConfirmed = false;
		// On the problem page, the second-wrong, first-step and noAB results are cleared; answer
		// pages keep them, because nextCallback and the constructor read them there.
		if( advQuizPage == 0 ){
			secondWrong = false;
			Constants.firstStepCorrect = false;
			Constants.noAB = false;
		}
	}
	/**
	 * Opens the chapter score board in place of this scene.
	 */
	private void showScore()
	{
		CCDirector.sharedDirector().replaceScene(ScoreBoard.scene("Chapter"));
	}
	/**
	 * Works out the previous page and rebuilds it through ChapterOne.scene() in a fresh scene, or
	 * returns to the contents at page 1 or below.
	 */
	public void backCallback(Object sender) 
	{
		Constants.gameState = 0;
		bPaused = true;
		CCScene s2 = null;
		int pNo = Constants.pageNo;
		// From basic quiz 1 or later, one more step back skips the previous answer page: quiz page
		// P+3 goes to P+1.
		if( bQuizPage && iReviewPageNo == -1 && iQuizNo != 0 )
			pNo = pNo - 1;
		if( bAdvQuiz &&  advQuizPage == 0 ){
			// On the first advanced problem, the previous basic answer page is skipped, except in
			// review chapters and chapter 7.
			if( advQuizCounter == 0 ){
				GetPriniciplePagesCount();
				if( iReviewPageNo < 0 && pNo-1 > pagesBeforePrblms && iChapterNo != 7)
					pNo = pNo - 1;
			}
			else{
				// For later problems, the answer pages that the previous problem has are
				// subtracted so the move lands on its problem page.
				advQuizCounter--;
				if( Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter] != 0 )
					pNo -= 1;
				if( Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter] != 0 )
					pNo -= 1;
				if( Constants.AdvAnswers1Nos[iChapterNo-1][advQuizCounter ] != 0 )
					pNo -= 1;
			}
		}
		else if( bAdvQuiz ){
			// From answer page 2 or 3, the move returns to the problem page; with page 2 present,
			// page 3 at P+3 goes back to P.
			if( advQuizPage == 3 &&  Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter ] != 0 )
				pNo = pNo - 2;
			if( advQuizPage == 2 )
				pNo = pNo - 1;
			// The chapter and problem pairs that nextCallback does not skip step back one page
			// less.
			if( advQuizPage > 1 )
			{
				if( ( iChapterNo == 7 )&&(advQuizCounter == 1 || 
					( advQuizCounter >= 4 && advQuizCounter <=9) ) )
					pNo += 1;
				if( ( iChapterNo == 20 ) && ( advQuizCounter == 8 || advQuizCounter == 9 ) )
					pNo += 1; 
				if( ( iChapterNo == 24 ) && ( advQuizCounter == 9 ) )
					pNo += 1; 
			}
		}
		// Undoes chapter 7's double step between its quiz pages.
		if(iChapterNo == 7 && pNo >= 9 && pNo <= 20)
			pNo = pNo - 1;
		if( pNo <= 1 )
			restartCallback( sender );
		else	
		{
			Constants.pageNo = pNo-1;
			Constants.StartMusic();
			s2 = CCScene.node();
			s2.addChild( ChapterOne.scene() );
			CCDirector.sharedDirector().replaceScene( s2 );
		}
	}
	/**
	 * Clears the layer and opens a section list. A null sender (reached from backCallback at page
	 * 1) also sets the return state; otherwise the section follows the chapter range, and chapters
	 * above 26 change no scene.
	 */
	public void restartCallback(Object sender) 
	{
		bPaused = true;      
		Constants.gameState = 0;
		this.removeAllChildren( true );
		if( sender == null )
		{
			Constants.prevScorePage = Constants.MenuItems.FROM_BOOK;
			Constants.gameState = 2;
			CCDirector.sharedDirector().replaceScene(SectionOneItems.scene());
		}
		else
		{
			if( Constants.chapterNo <= 9 )
				CCDirector.sharedDirector().replaceScene(SectionOneItems.scene());
			else if( Constants.chapterNo <= 16 )
				CCDirector.sharedDirector().replaceScene(SectiontwoItems.scene());	
			else if( Constants.chapterNo <= 26 )
				CCDirector.sharedDirector().replaceScene(SectionItemsthree.scene());
		}
	
		((BadukgameActivity)CCDirector.sharedDirector().getActivity()).showAds( true );
	}
	
	/**
	 * A page at or beyond the chapter's totalPages entry counts as finished.
	 */
	public boolean IsChapterDone( int pageNo )
	{	
		if( pageNo >= Constants.totalPages[iChapterNo-1 ] )
			return true;
		return false;		
	}
	/**
	 * Decides whether the current page is an advanced problem page and stores its raw zero-based
	 * offset past the last basic page, or -1. Example: chapter 24, page 12 gives 1. It needs
	 * bSixPrin and iReviewPageNo set first.
	 */
	public boolean isAdvQuiz()
	{		
		boolean bAdv = true;
		int cNo = Constants.chapterNo;
		int pNo = Constants.pageNo;
		// Advanced pages start after page 13 in review chapters, 10 in chapter 24, 20 in chapter
		// 7, 19 in chapter 6, 22 in six-principle chapters up to 20, and 13 elsewhere.
		if( ( cNo == 10 || cNo == 18 || cNo == 26) && pNo > 13 )
			advQuizCounter = (pNo-13) -1; 
		else if( cNo == 24 && pNo > 10 )
			advQuizCounter = (pNo-10) -1; 
		else if( cNo == 7 && pNo > 20 )
			advQuizCounter = (pNo-20) -1; 
		else if( cNo == 6 && pNo > 19 )
			advQuizCounter = (pNo-19) -1; 
			
		else if( bSixPrin && cNo <= 20 && pNo > 22)
			advQuizCounter = (pNo-22) -1;
		else if(pNo > 13 && !bSixPrin && cNo != 6 && cNo != 7 && iReviewPageNo == -1)
			advQuizCounter = (pNo-13)- 1;
						
		else {
			advQuizCounter = -1;
			bAdv = false;
		}
		return bAdv;
	}
	/**
	 * Draws the stones of the advanced problem (page 0) or of answer page 1, 2 or 3. Each table's
	 * start row is the sum of that page's counts over ten problems per chapter for all earlier
	 * problems, and stones are placed as in PrincipalPages.
	 */
	public void ShowAdvancedQuiz()
	{		
		int startX = 35;
		int startY = 165;
		int cellSize=31;
			if (advQuizPage == 0)
			{
				int allQuiz = Constants.AdvQuizNos[iChapterNo-1][advQuizCounter];
				int sPos = 0;
				for( int j = 0; j < (iChapterNo-1) * 10 + advQuizCounter; j++)
					sPos += Constants.AdvQuizNos[j/10][j%10];
				
				for( int j = 0; j < allQuiz; j++)
				{
					String strName = "images/Book-balls/" + Constants.imageNames[AdvanceQuizConstants.AdvQuizPos[sPos+j][0]];
					CCSprite ball = CCSprite.sprite(strName);
					ball.setPosition(CGPoint.ccp((AdvanceQuizConstants.AdvQuizPos[sPos+j][2]-1)*cellSize+startX,size.height-((AdvanceQuizConstants.AdvQuizPos[sPos+j][1]-1)*cellSize+startY)));				
					addChild( ball, 1);
					ball.setScale(0.6f);
				}
			}
			else if( advQuizPage == 1 )
			{
				int allQuiz = Constants.AdvAnswers1Nos[iChapterNo-1][advQuizCounter];
				int sPos = 0;
				for( int j = 0; j < (iChapterNo-1) * 10 + advQuizCounter; j++)
					sPos += Constants.AdvAnswers1Nos[j/10][j%10];
				
				// Chapter 26 reads answer page 1 from its own table, starting at row 0.
				if( iChapterNo == 26 )
				{
					sPos = 0;
					for( int j = 0; j < allQuiz; j++)
					{
						String strName = "images/Book-balls/" + Constants.imageNames[Constants26.AdvAnswers1Pos[sPos+j][0]];
						CCSprite ball = CCSprite.sprite(strName);
						ball.setPosition(CGPoint.ccp((Constants26.AdvAnswers1Pos[sPos+j][2]-1)*cellSize + startX,size.height-((Constants26.AdvAnswers1Pos[sPos+j][1]-1)*cellSize+startY)));
						addChild( ball, 1);
						ball.setScale(0.6f);
					}
				}
				else
					for( int j = 0; j < allQuiz; j++)
					{
						String strName = "images/Book-balls/" + Constants.imageNames[AnswerConstants.AdvAnswers1Pos[sPos+j][0]];
						CCSprite ball = CCSprite.sprite(strName);
						ball.setPosition(CGPoint.ccp((AnswerConstants.AdvAnswers1Pos[sPos+j][2]-1)*cellSize + startX,size.height-((AnswerConstants.AdvAnswers1Pos[sPos+j][1]-1)*cellSize+startY)));
						addChild( ball, 1);
						ball.setScale(0.6f);
					}
			}
			else if( advQuizPage == 2 )
			{
				int allQuiz = Constants.AdvAnswers2Nos[iChapterNo-1][advQuizCounter];
				
				int sPos = 0;
				for( int j = 0; j < (iChapterNo-1) * 10 + advQuizCounter; j++)
					sPos += Constants.AdvAnswers2Nos[j/10][j%10];
				
				for( int j = 0; j < allQuiz; j++)
				{
					String strName = "images/Book-balls/" + Constants.imageNames[AnswerConstants.AdvAnswers2Pos[sPos+j][0]];
					CCSprite ball = CCSprite.sprite(strName);
					ball.setPosition(CGPoint.ccp((AnswerConstants.AdvAnswers2Pos[sPos+j][2]-1)*cellSize+startX,size.height-((AnswerConstants.AdvAnswers2Pos[sPos+j][1]-1)*cellSize+startY)));
					addChild( ball, 1);
					ball.setScale(0.6f);
				}
				
			}
			else if( advQuizPage == 3 )
			{
				int allQuiz = Constants.AdvAnswers3Nos[iChapterNo-1][advQuizCounter];
				
				int sPos = 0;
				for( int j = 0; j < (iChapterNo-1) * 10 + advQuizCounter; j++)
					sPos += Constants.AdvAnswers3Nos[j/10][j%10];
				
				for( int j = 0; j < allQuiz; j++)
				{
					String strName = "images/Book-balls/" + Constants.imageNames[Constants.AdvAnswers3Pos[sPos+j][0]];
					CCSprite ball = CCSprite.sprite(strName);
					ball.setPosition(CGPoint.ccp((Constants.AdvAnswers3Pos[sPos+j][2]-1)*cellSize+startX,size.height-((Constants.AdvAnswers3Pos[sPos+j][1]-1)*cellSize+startY)));
					addChild( ball, 1 );
					ball.setScale(0.6f);
				}
			}
	}
	
	/**
	 * Only advanced results are scored, under the key adv_<chapter>_<problem number>; basic quiz
	 * results are not recorded here.
	 */
	public void UpdateScore( boolean bVal ){
		if( bAdvQuiz ){
			int difficulty = advQuizCounter + 1;
			String str = "adv_"+ Constants.chapterNo+"_"+difficulty;
			Constants.upDateScore(str, bVal);
		}
	}
}
