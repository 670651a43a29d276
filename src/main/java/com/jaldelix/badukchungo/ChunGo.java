/*
 * Runs a two-player 9x9 board game in a fullscreen cocos2d view whose scene holds a single Board
 * layer. Board keeps each point's colour in one grid and its stone sprite in a parallel grid. A
 * touch snaps to the nearest intersection and places the stone of the side to move. It then takes
 * off any touching opposing group left without liberties, checks the new stone's own group, and
 * passes the turn.
 */
package com.jaldelix.badukchungo;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

/**
 * The Play screen: two players take turns placing black and white stones on the empty points of a
 * 9x9 board; a group left without liberties is taken off.
 */
public class ChunGo extends Activity {

	CCGLSurfaceView mCCGLSurfaceView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mCCGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mCCGLSurfaceView);
		CCDirector.sharedDirector().attachInView(mCCGLSurfaceView);
		// The 320x480 point screen is the space that LEFT, BOTTOM and GAP are measured in.
		CCDirector.sharedDirector().setScreenSize(320, 480);
		CCScene scene = CCScene.node();
		scene.addChild(new Board());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	static class Board extends CCColorLayer {
		// Grid lines of the 9x9 board, in points from the lower left.
		private static final int LEFT = 40, BOTTOM = 120, GAP = 30;
		private static final int EMPTY = 0, BLACK = 1, WHITE = 2;

		/**
		 * Indexed [col][row]; every non-EMPTY point has its sprite at the same index in stones,
		 * and taking a stone off clears both grids together.
		 */
		private final int[][] points = new int[9][9];
		private final CCSprite[][] stones = new CCSprite[9][9];
		private int turn = BLACK;

		Board() {
			super(ccColor4B.ccc4(0, 0, 0, 255));
			CGSize size = CCDirector.sharedDirector().winSize();
			CCSprite board = CCSprite.sprite("images/boardbg.png");
			board.setPosition(size.width / 2, size.height / 2);
			addChild(board, 0);
			isTouchEnabled_ = true;
		}

		@Override
		public boolean ccTouchesBegan(MotionEvent event) {
			CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
			// Rounds to the nearest grid line, e.g. x=62 gives (62-40)/30 = 0.73, so column 1 at
			// x=70.
			int col = Math.round((p.x - LEFT) / GAP);
			int row = Math.round((p.y - BOTTOM) / GAP);
			// A tap off the grid or on a stone changes nothing, and the turn stays with the same
			// player.
			if (col < 0 || col > 8 || row < 0 || row > 8 || points[col][row] != EMPTY)
				return false;

			points[col][row] = turn;
			stones[col][row] = CCSprite.sprite(turn == BLACK ? "images/Book-balls/ball-black.png" : "images/Book-balls/ball-white.png");
			stones[col][row].setPosition(LEFT + col * GAP, BOTTOM + row * GAP);
			stones[col][row].setScale(0.7f);
			addChild(stones[col][row], 1);

			int other = turn == BLACK ? WHITE : BLACK;
			int[][] near = { { col - 1, row }, { col + 1, row }, { col, row - 1 }, { col, row + 1 } };
			// Opposing neighbours are checked before the new stone's own group, so a move that
			// captures keeps its stone; a move that captures nothing and has no liberty takes its
			// own group off.
			for (int[] n : near)
				if (onBoard(n[0], n[1]) && points[n[0]][n[1]] == other)
					takeOffIfNoLiberties(n[0], n[1]);
			takeOffIfNoLiberties(col, row);
			turn = other;
			return true;
		}

		private static boolean onBoard(int col, int row) {
			return col >= 0 && col < 9 && row >= 0 && row < 9;
		}

		private void takeOffIfNoLiberties(int col, int row) {
			int colour = points[col][row];
			// Filled by hasLiberty with every stone of the group and used by it as its visited
			// set.
			boolean[][] group = new boolean[9][9];
			if (hasLiberty(col, row, colour, group))
				return;
			for (int c = 0; c < 9; c++)
				for (int r = 0; r < 9; r++)
					if (group[c][r]) {
						points[c][r] = EMPTY;
						removeChild(stones[c][r], true);
						stones[c][r] = null;
					}
		}

		/** Marks the group of the stone at (col, row) and says whether it touches an empty point. */
		private boolean hasLiberty(int col, int row, int colour, boolean[][] group) {
			if (!onBoard(col, row) || group[col][row])
				return false;
			if (points[col][row] == EMPTY)
				return true;
			if (points[col][row] != colour)
				return false;
			group[col][row] = true;
			boolean liberty = false;
			// |= still makes all four calls, so the whole group is marked even after a liberty is
			// found.
			liberty |= hasLiberty(col - 1, row, colour, group);
			liberty |= hasLiberty(col + 1, row, colour, group);
			liberty |= hasLiberty(col, row - 1, colour, group);
			liberty |= hasLiberty(col, row + 1, colour, group);
			return liberty;
		}
	}
}
