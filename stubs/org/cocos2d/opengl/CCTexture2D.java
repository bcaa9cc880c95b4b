// Engine stand-in (stubs/): cocos2d's texture, written from the game's calls. Only its size is kept.
package org.cocos2d.opengl;

public class CCTexture2D {
	private final float width_, height_;

	public CCTexture2D(float width, float height) {
		width_ = width;
		height_ = height;
	}

	public float getWidth() {
		return width_;
	}

	public float getHeight() {
		return height_;
	}
}
