/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.region;

/** An image's place in its atlas; the size is the image's, 0 x 0 when it failed to load. */
public class TextureRegion implements ITextureRegion
{
	private final String mAssetPath;
	private final int mWidth, mHeight;
	private int mTextureX, mTextureY;

	public TextureRegion(String pAssetPath, int pWidth, int pHeight)
	{
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** The whole image's size; a tiled region answers one tile's. */
	public int getSourceWidth() { return mWidth; }
	public int getSourceHeight() { return mHeight; }

	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }

	/** Set by the atlas builder. */
	public void setTexturePosition(int pTextureX, int pTextureY)
	{
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}

	@Override
	public String toString()
	{
		return mAssetPath + " " + (int)getWidth() + "x" + (int)getHeight();
	}
}
