package com.jaldelix.baduk;

/**
 * Stones {code,row,col} of the principle pages, read through Constants.noOfElements: three
 * pages a chapter, each page's rows starting where the earlier counts end. Placeholder: one black
 * stone on each page, one line a chapter (chapters 10, 18 and 26 have none).
 */
public class ElementPositionConstans {

	static byte[][] ElementsPos =
	{
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5},
	};
}
