// Engine stand-in (stubs/): cocos2d's texture cache, written from the game's calls. An image is read
// from the app's assets only to learn its size; a missing image fails as on a device.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache sharedTextureCache_ = new CCTextureCache();
	private final Map<String, CCTexture2D> textures_ = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return sharedTextureCache_;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures_.get(path);
		if (texture == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
				BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				throw new RuntimeException("Can't load image " + path, e);
			}
			texture = new CCTexture2D(options.outWidth, options.outHeight);
			textures_.put(path, texture);
		}
		return texture;
	}

	/**
	 * Drops every cached texture, in use or not, unlike cocos2d, which drops only unused ones.
	 */
	public void removeUnusedTextures() {
		textures_.clear();
	}
}
