/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.region;

/** The image split into columns x rows equal tiles; the size is one tile's. */
public class TiledTextureRegion extends TextureRegion
{
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(String pAssetPath, int pWidth, int pHeight, int pTileColumns, int pTileRows)
	{
		super(pAssetPath, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override public float getWidth() { return getSourceWidth() / mTileColumns; }
	@Override public float getHeight() { return getSourceHeight() / mTileRows; }
}
