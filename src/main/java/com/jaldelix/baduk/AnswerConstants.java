/*
 * Defines one-byte codes for what a board point can hold, and two tables that use them. The codes
 * are plain stones, an X mark, triangle and square marks, lettered labels and numbered labels on
 * empty, black or white points. The public codes run from 0 to 69 without gaps or repeats, so a
 * single byte names one point's content. Each table row is a code followed by two small values,
 * and the rows are grouped with blank lines.
 */
package com.jaldelix.baduk;

public class AnswerConstants {

	/**
	 * Triangle and square codes 5 to 8, together with SQ_EMPTY (4), fill the gap between XMARK (3)
	 * and the lettered labels starting at 9.
	 */
	public static final byte TRI_WHITE   = 5;
	public static final byte TRI_BLACK   = 6;
	public static final byte SQ_WHITE    = 7;
	public static final byte SQ_BLACK    = 8;
	public static final byte SQ_EMPTY    = 4;

	/**
	 * Numbered empty-point labels are contiguous, so label n has code 11 + n. For example,
	 * TWO_EMPTY is 11 + 2 = 13 and FIFTEEN_EMPTY is 11 + 15 = 26. ONE_EMPTY (12) is declared
	 * further down, next to the lettered labels.
	 */
	public static final byte TWO_EMPTY   = 13;
	public static final byte THREE_EMPTY = 14;
	public static final byte FOUR_EMPTY  = 15;
	public static final byte FIVE_EMPTY  = 16;
	public static final byte SIX_EMPTY   = 17;
	public static final byte SEVEN_EMPTY = 18;
	public static final byte EIGHT_EMPTY = 19;
	public static final byte NINE_EMPTY  = 20;
	public static final byte TEN_EMPTY   = 21;
	public static final byte ELEVEN_EMPTY   = 22;
	public static final byte TWELVE_EMPTY   = 23;
	public static final byte THIRTEEN_EMPTY = 24;
	public static final byte FOURTEEN_EMPTY = 25;
	public static final byte FIFTEEN_EMPTY = 26;
	/**
	 * Black-stone labels continue straight after the empty-point run, with label n at 26 + n. So
	 * SEVEN_BLACK is 26 + 7 = 33 and TWENTYONE_BLACK is 47.
	 */
	public static final byte ONE_BLACK     = 27;
	public static final byte TWO_BLACK     = 28;
	public static final byte THREE_BLACK   = 29;
	public static final byte FOUR_BLACK      = 30;
	public static final byte FIVE_BLACK      = 31;
	public static final byte SIX_BLACK       = 32;
	public static final byte SEVEN_BLACK     = 33;
	public static final byte EIGHT_BLACK     = 34;
	public static final byte NINE_BLACK      = 35;
	public static final byte TEN_BLACK       = 36;
	public static final byte ELEVEN_BLACK    = 37;
	public static final byte TWELVE_BLACK    = 38;
	public static final byte THIRTEEN_BLACK  = 39;
	public static final byte FOURTEEN_BLACK  = 40;
	public static final byte FIFTEEN_BLACK   = 41;
	public static final byte SIXTEEN_BLACK   = 42;
	public static final byte SEVENTEEN_BLACK = 43;
	public static final byte EIGHTEEN_BLACK  = 44;
	public static final byte NINETEEN_BLACK  = 45;
	public static final byte TWENTY_BLACK    = 46;
	public static final byte TWENTYONE_BLACK = 47;
	/**
	 * White-stone labels continue the run with label n at 47 + n, covering 48 to 68. Like the
	 * black labels they stop at 21, while empty-point labels stop at 15.
	 */
	public static final byte ONE_WHITE       = 48;
	public static final byte TWO_WHITE       = 49;
	public static final byte THREE_WHITE = 50;
	public static final byte FOUR_WHITE  = 51;
	public static final byte FIVE_WHITE  = 52;
	public static final byte SIX_WHITE   = 53;
	public static final byte SEVEN_WHITE = 54;
	public static final byte EIGHT_WHITE = 55;
	public static final byte NINE_WHITE  = 56;
	public static final byte TEN_WHITE   = 57;
	public static final byte ELEVEN_WHITE = 58;
	public static final byte TWELVE_WHITE    = 59;
	public static final byte THIRTEEN_WHITE  = 60;
	public static final byte FOURTEEN_WHITE  = 61;
	public static final byte FIFTEEN_WHITE   = 62;
	public static final byte SIXTEEN_WHITE   = 63;
	public static final byte SEVENTEEN_WHITE = 64;
	public static final byte EIGHTEEN_WHITE  = 65;
	public static final byte NINETEEN_WHITE  = 66;
	public static final byte TWENTY_WHITE    = 67;
	public static final byte TWENTYONE_WHITE = 68;
	/**
	 * Set one past the highest label code, so every code in this class is below it.
	 */
	public static final byte MAX_COINS       = 69;
	
	/**
	 * The lettered labels 9 to 11 sit directly before ONE_EMPTY (12), so the empty-point labels
	 * form one unbroken range from 9 to 26. The public name for 10 is B_EMPT.
	 */
	public static final byte A_EMPTY   = 9;
	public static final byte B_EMPT    = 10;
	public static final byte C_EMPTY   = 11;
	public static final byte ONE_EMPTY = 12;

	/**
	 * These are the base point contents. In both tables only BLACK (1) and XMARK (3) of these
	 * appear as a row's first value.
	 */
	public static final byte  XMARK= 3;
	public static final byte  WHITE= 2;
	public static final byte BLACK = 1;
	public static final byte EMPTY = 0;
	
	/**
	 * This private field holds 0, the same value as EMPTY. It is not the 10 held by the public
	 * B_EMPT.
	 */
	private static final byte B_EMPTY = 0;

	/**
	 * Each row is {code, a, b}, where a and b are between 1 and 9 in every row. The codes used are
	 * BLACK (1) and the empty-point labels ONE_EMPTY (12) to FOURTEEN_EMPTY (25). In every group,
	 * a run of BLACK rows is followed by labels counting up from 12, and the count restarts at 12
	 * after each new BLACK run. For example, {12,4,5},{13,5,4},{14,6,5},{15,5,6} follow {1,5,5} as
	 * labels 1 to 4. There are 121 rows before the placeholder lines.
	 */
	static byte[][] AdvAnswers1Pos =
	{  
			{1,5,5},{12, 4,5},{13, 5,4},{14, 6,5}, {15, 5,6},
			{1,9,5},{12, 9,4},{13, 8,5},{14, 9,6},
			{1,9,9},{12, 8,9},{13, 9,8},
			
			{1,  4,5},{1,  5,5},{1, 6,5}, 
			{12, 4,4},{13, 5,4},{14, 6,4}, {15, 7,5}, {16,  6,6}, {17, 5,6}, {18,4,6}, {19, 3,5}, 
			{1,  8,5},{1,  8,6},{1, 9,6}, {1,9,7},
			{12, 9,8},{13, 8,7},{14, 7,6},{15, 7,5},{16,  8,4}, {17, 9,5}, 
			
			{1,1,1},{1,1,2}, {1,1, 3},{1,2,3}, {1,3,3},
			{12,2,1},{13,2,2},{14,3,2},{15,4,3},{16, 3,4}, {17, 2,4},  {18,1,4},
			{1,3,4},{1,4,4}, {1,5,4}, {1,5,5}, {1,5,6},
			{1,6,5},{1,7,5},{1,7,6}, 

			{12,3,3},{13,4,3},{14,5,3},{15,6,4},{16,7,4},{17, 8,5}, {18,8,6}, {19, 7,7},{20,6, 6},{21,5,7},{22,4,6},{23,4,5},{24,3,5},{25,2,4},
			
			{1,3,9},{1,4,9}, {1,5,9}, {1,6,9},{1,6,8},{1,6,7},{1,4,8},
			{12,2,9},{13,3,8},{14,4,7},{15,5,8},{16,5,7}, {17, 6,6},{18,7,7},{19,7,8},{20,7,9},
			
			{1,9,1},{1,8,1}, {1,7,1},{1,7,2}, {1,7,3},
			{1,8,3}, {1,8,4},{1,6,3},
			{12,6,1},{13,6,2},{14,5,3},{15,6,4},  {16,7,4},{17, 8,5},{18,9,4},{19,9,3},{20,9,2},{21,8,2},
			
			{1,3,3},{1,3,4},{1,3,5}, {1,4,5}, {1,5,5},{1,5,6},{1,6,6},
			{12, 3,2}, {13, 4,3},{14, 4,4}, {15, 5,4}, {16, 6,5}, {17, 7,6}, {18, 6,7}, {19, 5,7}, {20, 4,6}, {21,3, 6}, {22,2,5},{23,2,4},
									 {24,2,3},
			// Chapters 2 to 25 (not 10 or 18): one placeholder stone a page, one line a chapter.
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			
	};
	
	
	
	/**
	 * Uses the same {code, a, b} row layout as AdvAnswers1Pos, with a and b again between 1 and 9.
	 * The only codes here are BLACK (1) and XMARK (3), so no row carries a number. There are 84
	 * rows before the placeholder lines against 121 in AdvAnswers1Pos, so the two tables are not
	 * row-for-row parallel even though some rows, such as {1,5,5}, appear in both.
	 */
	static byte[][] AdvAnswers2Pos = 
	{		{1, 5, 5},    {3, 4, 4},{3, 4, 6},{3,6,6},{3,6,4},{1, 9, 5},{3,8,4},{3,8,6},{1,9,9}, {3,8,8},
			
			{1, 4, 5} , {1, 5, 5},{1, 6, 5},{3,3,4},{3,3,6},{3,7,6},{3,7,4},{1,8,4},{1,8,5},{1,9,5},{1,9,6},
			
			{3,7,3},{3,9,3},{3,7,6},{3,8,7},
			
			{1,1,1},{1,1,2}, {1,1, 3},{1,2,3}, {1,3,3},
			{3,4,2},{3,4,4}, {1,3,4},{1,4,4}, {1,5,4}, {1,5,5}, {1,5,6},{1,6,5},{1,7,5},{1,7,6}, 
			{3,6,3},{3,8,4},{3,8,7},{3,6,7},{3,4,7},{3,2,5},{3,2,3},
			
			{1,3,9},{1,4,9}, {1,5,9}, {1,6,9},{1,6,8},{1,6,7},{1,4,8},
			{3,2,8},{3,3,7},{3,5,6},{3,7,6},
			
			{1,7,1},{1,8,1}, {1,9,1},{1,7,2}, {1,7,3},{1,6,3},{1,8,3}, {1,8,4},
			{3,5,2},{3,5,4},{3,7,5},{3,9,5},
			
			{1,3,3},{1,3,4},{1,3,5}, {1,4,5}, {1,5,5},{1,5,6},{1,6,6},
			{3,2,2}, {3,4,2},{3,2,6},{3,4,7},{3,6,4},{3,7,5},
			
			{3,7,7},
			// Chapters 2 to 25 (not 10 or 18): one placeholder stone a page, one line a chapter.
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
			{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},{1,5,5},
	};			



}
