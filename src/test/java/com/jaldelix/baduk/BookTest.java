/*
 * Drives the book through AppDriver under Robolectric, tapping labels and buttons as a user would.
 * Each test checks the shared Constants fields chapterNo and pageNo, the ChapterOne layer's
 * fields, and the labels and sprites on show. Every test starts afresh with openChapter and moves
 * with next, back and nextTo. The answer helpers read the current problem from page(), so they
 * must run while a ChapterOne quiz page is on screen. Scores are read back through Constants and
 * the ScoreBoard labels.
 */
package com.jaldelix.baduk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The book: reading a chapter, its basic and advanced problems, and its score board. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {
	/**
	 * Set only by openChapter; every helper that taps or reads the scene needs it set first.
	 */
	private AppDriver app;

	private String text(int id) {
		return Constants.getCONTEXT().getString(id);
	}

	/**
	 * Looks a string resource up by name, as for the chtitle_ entries built from a chapter number.
	 */
	private String text(String name) {
		return text(app.activity.getResources().getIdentifier(name, "string", app.activity.getPackageName()));
	}

	/** Opens a chapter from a new start, through the Book and its section menu. */
	private void openChapter(int chapter) {
		app = AppDriver.start();
		app.tapLabel(text(R.string.Book));
		// Chapters 1 to 9 sit in section 1, 10 to 17 in section 2, and 18 and up in section 3.
		int section = chapter <= 9 ? 1 : chapter <= 17 ? 2 : 3;
		app.tapLabel(text(R.string.Section_No) + " " + section);
		// Rows are numbered across sections with the section number taken off: chapter 11 in
		// section 2 is row 10, and chapter 19 in section 3 is row 17.
		app.tapLabel((chapter - section + 1) + "." + text("chtitle_" + chapter));
		assertEquals("ChapterOne", app.screen());
		assertEquals(chapter, Constants.chapterNo);
		assertEquals(1, Constants.pageNo);
	}

	private ChapterOne page() {
		return app.layer();
	}

	private String title() {
		// Reads the page heading from the label the page holds under tag 504.
		return ((CCLabel) page().getChildByTag(504)).getString();
	}

	private void next() {
		app.tapButton("images/book/rightArrow.png");
	}

	private void back() {
		app.tapButton("images/book/leftArrow.png");
	}

	private void nextTo(int pageNo) {
		// Taps next at most 60 times while pageNo is below the target; pages that advance two at a
		// time can step past it, and the assertion below then fails, so targets must be pages the
		// book lands on.
		for (int i = 0; i < 60 && Constants.pageNo < pageNo; i++)
			next();
		assertEquals(pageNo, Constants.pageNo);
	}

	private void tap(CGPoint p) {
		app.tap(p.x, p.y);
	}

	private boolean onQuizPage() {
		// && binds tighter than ||, so any basic quiz page counts, but an advanced page counts
		// only at advQuizPage 0.
		return app.screen().equals("ChapterOne") && (page().bQuizPage || page().bAdvQuiz && page().advQuizPage == 0);
	}

	/** The points of the problem's answer, in the order a sequence is played. */
	private List<CGPoint> answerPoints() {
		ChapterOne p = page();
		int n;
		// The stone count comes from one of three tables: the advanced table by chapter and
		// advQuizCounter; the extra table, offset by DOUBLE_PRINCI_START, for six-principle
		// chapters up to 20 from their third problem on; or the basic table by chapter and
		// problem.
		if (p.bAdvQuiz)
			n = Constants.AdvAnsCoinsNos[p.iChapterNo - 1][p.advQuizCounter];
		else if (p.bSixPrin && p.iChapterNo <= 20 && p.iQuizNo >= 3)
			n = Constants.ExtraTotalCoins[p.iChapterNo - Constants.DOUBLE_PRINCI_START][p.iQuizNo - 3];
		else
			n = Constants.TotalCoins[p.iChapterNo - 1][p.iQuizNo];
		List<CGPoint> points = new ArrayList<CGPoint>();
		for (int i = 0; i < n; i++)
			points.add(p.GetSequencePlotSpace(i));
		return points;
	}

	/** The first free board point that is no answer. */
	private CGPoint wrongPoint() {
		List<CGPoint> answer = answerPoints();
		// Scans the 9x9 grid column by column at 31-point spacing from (35, 65), so the first
		// candidate is (35, 65) and the next (35, 96).
		for (int col = 0; col < 9; col++)
			for (int row = 0; row < 9; row++) {
				CGPoint p = CGPoint.make(35 + 31 * col, 65 + 31 * row);
				boolean isAnswer = false;
				for (CGPoint a : answer)
					isAnswer |= a.x == p.x && a.y == p.y;
				if (!isAnswer && !page().CheckQuestOverLap(p))
					return p;
			}
		// Reached only when each of the 81 points is an answer or is reported by
		// CheckQuestOverLap.
		throw new AssertionError("no free point");
	}

	/** Plays the answer's stones in order; the sequence's replies are the app's. */
	private void answerRight() {
		// coinNo is read again before every tap, so each stone goes where the sequence now stands;
		// the loop stops when the page leaves the quiz, pauses, or after 30 taps.
		for (int i = 0; i < 30 && onQuizPage() && !page().bPaused; i++)
			tap(page().GetSequencePlotSpace(page().coinNo));
		app.settle();
	}

	private void answerWrong() {
		tap(wrongPoint());
		app.settle();
	}

	private List<CCSprite> stones(String image) {
		return app.sprites("images/Book-balls/" + image);
	}

	@Test
	public void readingAChapterTurnsItsComicAndPrinciplePages() {
		openChapter(1);
		assertEquals(text(R.string.chtitle_1), title());
		app.label(text(R.string.chstitle_1));
		CCSprite comic = app.sprites("images/book/AllChapters/ch1.png").get(0);
		// The comic's texture window starts at x 0 on page 1 and at 320 on page 2.
		assertEquals(0, comic.getTextureRect().origin.x, 0);
		for (int k = 1; k <= 3; k++)
			app.label("Chapter 1, page 1, text " + k);

		next();
		assertEquals(2, Constants.pageNo);
		comic = app.sprites("images/book/AllChapters/ch1.png").get(0);
		assertEquals(320, comic.getTextureRect().origin.x, 0);
		assertFalse(app.labels().contains(text(R.string.chstitle_1)));
		for (int k = 1; k <= 3; k++)
			app.label("Chapter 1, page 2, text " + k);
		assertFalse(app.labels().contains("Chapter 1, page 1, text 1"));

		// By page 5 the comic is gone and basic principle 1 shows one black stone; going back to
		// page 4 removes it.
		nextTo(5);
		assertEquals(text(R.string.Basic_Principle) + " 1", title());
		assertTrue(app.sprites("images/book/AllChapters/ch1.png").isEmpty());
		assertEquals(1, stones("ball-black.png").size());
		back();
		assertEquals(4, Constants.pageNo);
		assertEquals(0, stones("ball-black.png").size());
		nextTo(8);
		app.label("Chapter 1, page 8, text 1");
		nextTo(14);
		app.label("Chapter 1, advanced problem 1, page 1");

		app.tapButton("images/book/toc1.png");
		assertEquals("SectionOneItems", app.screen());

		// chapter 7 steps two pages at a time through its ko pages
		openChapter(7);
		nextTo(8);
		assertEquals(text(R.string.Basic_Principle) + " 4", title());
		next();
		assertEquals(10, Constants.pageNo);
		assertEquals(text(R.string.Process_of_ko), title());
		next();
		// Ko pages step by two: 8 to 10 to 12, and two backs return to 8, but back from 8 goes one
		// page to 7.
		assertEquals(12, Constants.pageNo);
		back();
		back();
		assertEquals(8, Constants.pageNo);
		back();
		assertEquals(7, Constants.pageNo);
	}

	@Test
	public void basicProblemsJudgeTapsAndButtons() {
		openChapter(1);
		nextTo(8);
		assertEquals(text(R.string.Basic_Problem) + " 1", title());
		CGPoint answer = page().GetSequencePlotSpace(0);
		int shown = app.shown().size();
		// off the board, and on the diagram's stone: refused
		app.tap(answer.x, 380);
		app.tap(answer.x - 31, answer.y);
		app.settle();
		assertEquals(8, Constants.pageNo);
		// Neither refused tap adds anything to what is shown.
		assertEquals(shown, app.shown().size());
		// a tap beside a point snaps to it
		app.tap(answer.x + 9, answer.y - 8);
		app.settle();
		// A tap off by (+9, -8) still counts as the answer, and a right answer moves from problem
		// page 8 to answer page 9.
		assertEquals(9, Constants.pageNo);
		assertEquals(text(R.string.Correct_Answered), title());

		next();
		answerWrong();
		// Problem 2 is on page 10; a wrong answer skips its right-answer page and lands on 11.
		assertEquals(11, Constants.pageNo);
		assertEquals(text(R.string.Wrong_Answered), title());

		// leaving unanswered skips the answer page
		next();
		assertEquals(12, Constants.pageNo);
		next();
		// Next from problem 3 on page 12, left unanswered, skips 13 and reaches the advanced
		// problems at 14.
		assertEquals(14, Constants.pageNo);
		assertEquals(text(R.string.Advanced_Problem) + " 1", title());

		// a sequence: the app replies with a numbered stone before the player's next one
		openChapter(11);
		nextTo(8);
		tap(page().GetSequencePlotSpace(0));
		app.settle();
		assertEquals(8, Constants.pageNo);
		assertEquals(1, stones("black-1.png").size());
		CCSprite reply = stones("white-2.png").get(0);
		CGPoint replyAt = page().GetSequencePlotSpace(1);
		// The reply sits at the sequence's second point, fully opaque.
		assertEquals(replyAt.x, AppDriver.where(reply).x, 0);
		assertEquals(replyAt.y, AppDriver.where(reply).y, 0);
		assertEquals(255, reply.getOpacity());
		answerRight();
		assertEquals(text(R.string.Correct_Answered), title());

		// option chapters answer with two buttons, chapter 19 with three
		openChapter(6);
		nextTo(8);
		app.label("X");
		app.tapButton("images/opt1.png");
		assertEquals(9, Constants.pageNo);
		assertEquals(text(R.string.Correct_Answered), title());
		next();
		app.tapButton("images/opt2.png");
		assertEquals(text(R.string.Wrong_Answered), title());

		openChapter(19);
		nextTo(8);
		app.tapLabel("3");
		assertEquals(text(R.string.Correct_Answered), title());
	}

	@Test
	public void advancedProblemsOfEveryKindLeadToTheirAnswerPages() {
		// a stone: right leads to answer page 1, wrong to answer page 2
		openChapter(2);
		nextTo(14);
		assertEquals(text(R.string.Advanced_Problem) + " 1", title());
		answerRight();
		assertEquals(15, Constants.pageNo);
		assertEquals(text(R.string.Correct_Answered), title());
		next();
		// Answer pages come in pairs, 15 for right and 16 for wrong, so problem 2 is on 17 and its
		// wrong answer on 19.
		assertEquals(17, Constants.pageNo);
		answerWrong();
		assertEquals(19, Constants.pageNo);
		assertEquals(text(R.string.Wrong_Answered), title());
		assertEquals(1, Constants.getCorrect(2));
		assertEquals(1, Constants.getUnCorrect(2));

		// an X mark
		openChapter(9);
		nextTo(14);
		tap(page().GetSequencePlotSpace(0));
		// The tap places an X mark before settling moves on to the answer page.
		assertEquals(1, stones("xmark.png").size());
		app.settle();
		assertEquals(text(R.string.Correct_Answered), title());

		// a sequence
		openChapter(11);
		nextTo(14);
		tap(page().GetSequencePlotSpace(0));
		app.settle();
		assertEquals(1, stones("white-2.png").size());
		answerRight();
		assertEquals(15, Constants.pageNo);

		// option buttons
		openChapter(6);
		// Chapter 6's advanced problems start later, on page 20, and its wrong answer page is 22.
		nextTo(20);
		assertEquals(text(R.string.Advanced_Problem) + " 1", title());
		app.tapButton("images/opt2.png");
		assertEquals(22, Constants.pageNo);
		assertEquals(text(R.string.Wrong_Answered), title());
		assertEquals(1, Constants.getUnCorrect(6));
	}

	@Test
	public void scoreBoardShowsTheChapterAndLeadsOn() {
		openChapter(2);
		nextTo(14);
		answerRight();
		next();
		answerWrong();
		next();
		assertEquals(20, Constants.pageNo);
		// back to problem 2, answered again: the new result replaces the old
		back();
		// Back from problem 3 skips both answer pages and returns to problem 2 on 17.
		assertEquals(17, Constants.pageNo);
		answerRight();
		next();
		assertEquals(20, Constants.pageNo);
		for (int i = 0; i < 60 && app.screen().equals("ChapterOne"); i++)
			next();
		assertEquals("ScoreBoard", app.screen());
		app.label(text(R.string.chtitle_2));
		app.label(text(R.string.Correct));
		app.label(text(R.string.Wrong));
		app.label(text(R.string.Not_Answered));
		// Two right answers of the chapter's ten advanced problems give 20%; the earlier wrong
		// answer no longer counts, so 0%; and the other eight, not answered, make 80%.
		app.label("20%");
		app.label("0%");
		app.label("80%");

		app.tapButton("images/book/leftArrow.png");
		assertEquals("ChapterOne", app.screen());
		next();
		assertEquals("ScoreBoard", app.screen());
		app.tapLabel(text(R.string.Next_Chapter));
		assertEquals("ChapterOne", app.screen());
		assertEquals(3, Constants.chapterNo);
		assertEquals(1, Constants.pageNo);
	}

	/**
	 * Every chapter the menus reach, page by page with the next button, answering its problems
	 * right and wrong in turn, to its score board and on to the next chapter.
	 */
	@Test
	public void everyChapterRunsToItsScoreBoard() {
		openChapter(1);
		// Chapters 10 and 18 are absent: openChapter's rows and Next Chapter go from 9 to 11 and
		// from 17 to 19.
		int[] order = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25 };
		for (int i = 0; i < order.length; i++) {
			int chapter = order[i];
			assertEquals(chapter, Constants.chapterNo);
			int right = 0, wrong = 0, problem = 0;
			for (int steps = 0; app.screen().equals("ChapterOne"); steps++) {
				assertTrue(steps < 100);
				if (onQuizPage()) {
					boolean advanced = page().bAdvQuiz;
					// Option chapters alternate opt1 and opt2, and the rest alternate right and
					// wrong answers, both by the count of problems met so far, basic ones
					// included.
					if (page().bOptionalChapter)
						app.tapButton(problem % 2 == 0 ? "images/opt1.png" : "images/opt2.png");
					else if (problem % 2 == 0)
						answerRight();
					else
						answerWrong();
					problem++;
					// Only advanced results reach the score board, so basic answers are not
					// tallied.
					if (advanced && title().equals(text(R.string.Correct_Answered)))
						right++;
					else if (advanced)
						wrong++;
				}
				next();
			}
			assertEquals("ScoreBoard", app.screen());
			app.label(text("chtitle_" + chapter));
			// Ten advanced problems make each answer worth 10%: for example 5 right and 5 wrong
			// show 50%, 50% and 0%.
			app.label(right * 10 + "%");
			app.label(wrong * 10 + "%");
			app.label(100 - right * 10 - wrong * 10 + "%");
			assertEquals(10, right + wrong);
			// Chapter 25 offers Sections instead of Next Chapter, and it leads to the main menu.
			app.tapLabel(text(chapter == 25 ? R.string.Sections : R.string.Next_Chapter));
			if (i + 1 < order.length)
				assertEquals(order[i + 1], Constants.chapterNo);
		}
		assertEquals("MenuScreen", app.screen());
	}
}
