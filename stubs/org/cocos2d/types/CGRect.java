// Stand-in for the cocos2d engine (draws nothing): a rectangle, origin and size.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	private CGRect(float x, float y, float width, float height) {
		origin = CGPoint.make(x, y);
		size = CGSize.make(width, height);
	}

	public static CGRect make(float x, float y, float width, float height) {
		return new CGRect(x, y, width, height);
	}
}
