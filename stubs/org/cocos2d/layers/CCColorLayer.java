// Engine stand-in (stubs/): cocos2d's colour layer, written from the game's calls. It keeps its
// colour; nothing is drawn.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	protected ccColor4B color_;

	protected CCColorLayer(ccColor4B color) {
		color_ = color;
	}
}
