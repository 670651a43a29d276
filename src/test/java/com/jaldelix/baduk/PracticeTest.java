package com.jaldelix.baduk;

import static org.junit.Assert.assertEquals;

import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The practice board: its modes, stones snapped to the grid, remove, a shake, and back. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
	private static final String BLACK = "images/Book-balls/ball-black.png", WHITE = "images/Book-balls/ball-white.png";

	private AppDriver app;

	private int count(String stone) {
		return app.sprites(stone).size();
	}

	/** Taps near the board point (col, row), off its grid line by a few points. */
	private void tapPoint(int col, int row) {
		app.tap(32 + 31 * col + 6, 160 + 31 * row - 5);
	}

	private void mode(int i) {
		app.tapButton("images/prMode" + i + ".png");
	}

	@Test
	public void modesPlaceRemoveAndClearStones() {
		app = AppDriver.start();
		app.tapLabel(Constants.getCONTEXT().getString(R.string.Practice));
		assertEquals("Practice", app.screen());

		// black-white alternates, starting with black, snapped to the grid
		tapPoint(2, 3);
		assertEquals(1, count(BLACK));
		CGPoint at = AppDriver.where(app.sprites(BLACK).get(0));
		assertEquals(32 + 62, at.x, 0);
		assertEquals(160 + 93, at.y, 0);
		tapPoint(4, 4);
		assertEquals(1, count(WHITE));
		// an occupied point is refused and the turn stays with black
		tapPoint(4, 4);
		assertEquals(1, count(WHITE));
		assertEquals(1, count(BLACK));
		tapPoint(5, 5);
		assertEquals(2, count(BLACK));

		// white-black starts with white; white only and black only place one colour
		mode(2);
		tapPoint(0, 0);
		assertEquals(2, count(WHITE));
		mode(3);
		tapPoint(1, 0);
		tapPoint(2, 0);
		assertEquals(4, count(WHITE));
		mode(5);
		tapPoint(3, 0);
		tapPoint(4, 0);
		assertEquals(4, count(BLACK));

		// remove takes the stone at the tapped point out
		mode(4);
		tapPoint(2, 3);
		assertEquals(3, count(BLACK));
		tapPoint(8, 8);
		assertEquals(7, count(BLACK) + count(WHITE));

		app.shake();
		assertEquals(0, count(BLACK) + count(WHITE));

		app.tapButton("images/backbtn.png");
		assertEquals("MenuScreen", app.screen());
	}
}
