// Stand-in for the cocos2d engine (draws nothing): a label keeps its string and the size of
// its box.
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	public enum TextAlignment {
		LEFT, CENTER
	}

	private String string;

	private CCLabel(String string, CGSize dimensions) {
		super(null, CGRect.make(0, 0, dimensions.width, dimensions.height));
		this.string = string;
	}

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		return new CCLabel(string, CGSize.make(string.length() * fontSize * 0.6f, fontSize));
	}

	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize) {
		return new CCLabel(string, dimensions);
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}
}
