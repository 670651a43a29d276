package com.jaldelix.baduk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaldelix.badukchungo.ChunGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play bar ends the book and opens the Play screen, where two players take turns. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private static final String BLACK = "images/Book-balls/ball-black.png", WHITE = "images/Book-balls/ball-white.png";

	private AppDriver app;

	private void play(int col, int row) {
		app.tap(40 + 30 * col + 4, 120 + 30 * row - 3);
	}

	@Test
	public void playOpensTheBoardWhereStonesAlternateAndCapturedGroupsGo() {
		app = AppDriver.start();
		app.tapLabel(Constants.getCONTEXT().getString(R.string.Play));
		assertTrue(app.activity instanceof ChunGo);
		assertEquals(1, app.sprites("images/boardbg.png").size());

		play(4, 4); // black
		play(4, 5); // white
		assertEquals(1, app.sprites(BLACK).size());
		assertEquals(1, app.sprites(WHITE).size());
		play(4, 5); // occupied: refused, still black's turn
		assertEquals(1, app.sprites(BLACK).size());
		assertEquals(1, app.sprites(WHITE).size());

		// black surrounds the white stone at (4,5): (3,5), (5,5), (4,6)
		play(3, 5);
		play(0, 0);
		play(5, 5);
		play(0, 1);
		play(4, 6);
		assertEquals(4, app.sprites(BLACK).size());
		assertEquals(2, app.sprites(WHITE).size());

		// a group of two white stones in the corner loses its last liberty
		play(8, 8);
		play(1, 0);
		play(8, 7);
		play(1, 1);
		play(8, 6);
		play(0, 2);
		assertEquals(7, app.sprites(BLACK).size());
		assertEquals(3, app.sprites(WHITE).size());
	}
}
