/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Packs the regions, largest first, by splitting the free space into a binary tree of
 * rectangles. The border keeps regions off the atlas's edges, spacing keeps them apart, and each
 * region gets its padding on every side.
 */
public class BlackPawnTextureAtlasBuilder<S, A> implements ITextureAtlasBuilder<S, A>
{
	private final int mBorder, mSpacing, mPadding;

	public BlackPawnTextureAtlasBuilder(int pBorder, int pSpacing, int pPadding)
	{
		mBorder = pBorder;
		mSpacing = pSpacing;
		mPadding = pPadding;
	}

	@Override
	public void build(int pWidth, int pHeight, List<TextureRegion> pRegions) throws TextureAtlasBuilderException
	{
		final List<TextureRegion> regions = new ArrayList<>(pRegions);
		regions.sort(Comparator.comparingInt((TextureRegion r) -> Math.max(r.getSourceWidth(), r.getSourceHeight())).reversed());

		// The spacing after the last slot of a row or column may run past the border.
		final Node root = new Node(mBorder, mBorder,
		                           pWidth - 2 * mBorder + mSpacing, pHeight - 2 * mBorder + mSpacing);
		for(TextureRegion region : regions)
		{
			final Node slot = root.insert(region.getSourceWidth() + 2 * mPadding + mSpacing,
			                              region.getSourceHeight() + 2 * mPadding + mSpacing);
			if(slot == null)
				throw new TextureAtlasBuilderException("Could not place " + region + " in a " + pWidth + "x" + pHeight + " atlas");
			region.setTexturePosition(slot.mX + mPadding, slot.mY + mPadding);
		}
	}

	private static class Node
	{
		private final int mX, mY, mWidth, mHeight;
		private Node mFirst, mSecond;
		private boolean mUsed;

		Node(int pX, int pY, int pWidth, int pHeight)
		{
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		Node insert(int pWidth, int pHeight)
		{
			if(mFirst != null)
			{
				final Node node = mFirst.insert(pWidth, pHeight);
				return node != null ? node : mSecond.insert(pWidth, pHeight);
			}
			if(mUsed || pWidth > mWidth || pHeight > mHeight)
				return null;
			if(pWidth == mWidth && pHeight == mHeight)
			{
				mUsed = true;
				return this;
			}
			// Split along the side with more room left, then fill the first part.
			if(mWidth - pWidth > mHeight - pHeight)
			{
				mFirst = new Node(mX, mY, pWidth, mHeight);
				mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
			}
			else
			{
				mFirst = new Node(mX, mY, mWidth, pHeight);
				mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
			}
			return mFirst.insert(pWidth, pHeight);
		}
	}
}
