// Engine stand-in (stubs/): cocos2d's bitmap-font label, written from the game's calls. It opens its
// font file from the assets (a missing font fails as on a device) and keeps its string; no glyphs.
package org.cocos2d.opengl;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCBitmapFontAtlas extends CCNode {
	private String string_;

	public static CCBitmapFontAtlas bitmapFontAtlas(String string, String fntFile) {
		return new CCBitmapFontAtlas(string, fntFile);
	}

	protected CCBitmapFontAtlas(String string, String fntFile) {
		try {
			CCDirector.sharedDirector().getActivity().getAssets().open(fntFile).close();
		} catch (IOException e) {
			throw new RuntimeException("Can't load font " + fntFile, e);
		}
		string_ = string;
		anchorPoint_.x = anchorPoint_.y = 0.5f;
	}

	public void setString(String string) {
		string_ = string;
	}

	public String getString() {
		return string_;
	}
}
