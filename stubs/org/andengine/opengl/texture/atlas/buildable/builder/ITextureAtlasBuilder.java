/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

public interface ITextureAtlasBuilder<S, A>
{
	/** Places every region within a pWidth x pHeight atlas, or throws when they do not fit. */
	void build(int pWidth, int pHeight, List<TextureRegion> pRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception
	{
		public TextureAtlasBuilderException(String pMessage)
		{
			super(pMessage);
		}
	}
}
