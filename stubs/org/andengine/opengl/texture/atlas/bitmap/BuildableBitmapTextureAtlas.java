/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;

/** Collects regions, then build places them all within the atlas at once. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas
{
	private final List<TextureRegion> mRegions = new ArrayList<>();

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
	                                   TextureOptions pTextureOptions)
	{
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
	                                   BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions)
	{
		super(pTextureManager, pWidth, pHeight, pBitmapTextureFormat, pTextureOptions);
	}

	void addRegion(TextureRegion pRegion)
	{
		mRegions.add(pRegion);
	}

	public void build(ITextureAtlasBuilder<?, ?> pBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException
	{
		pBuilder.build(getWidth(), getHeight(), mRegions);
	}
}
