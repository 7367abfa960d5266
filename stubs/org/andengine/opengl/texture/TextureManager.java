/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Keeps the atlases handed to it by load(); there is no GPU to upload them to. */
public class TextureManager
{
	private final List<BitmapTextureAtlas> mTexturesLoaded = new ArrayList<>();

	public synchronized void loadTexture(BitmapTextureAtlas pTexture)
	{
		if(!mTexturesLoaded.contains(pTexture))
			mTexturesLoaded.add(pTexture);
	}
}
