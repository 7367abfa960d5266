/*
 * Loads one image asset into its own atlas of pWidth by pHeight, packs it, loads the atlas to the
 * GPU, and keeps the resulting region. It needs GameActivityY.SELF to be set, and resolves the
 * path against the asset base path set in GameActivityY.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GameITextureRegionY
{
	private BuildableBitmapTextureAtlas
			mBBTaGameTextRegY;
	private ITextureRegion
			mITrGameTextRegY;

	public GameITextureRegionY
			(
					String pAssetPath,
					int pWidth, int pHeight,
					TextureOptions options
			)
	{
		// The atlas belongs to this object alone, so its size must be at least the image's size.
		mBBTaGameTextRegY = new BuildableBitmapTextureAtlas(
				GameActivityY.SELF.getTextureManager(),
				pWidth, pHeight,
				options
		);

		mITrGameTextRegY =
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						mBBTaGameTextRegY,
						GameActivityY.SELF,
						pAssetPath
				);

		try
		{
			// Building packs the image with no border, spacing or padding, so it sits in the atlas
			// corner. A build failure is printed, and the atlas is still loaded afterwards.
			mBBTaGameTextRegY.build(
					new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>
							(0, 0, 0)
			);
		}
		catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}

		mBBTaGameTextRegY.load();
	}

	public ITextureRegion fGetTextureRegion()
	{
		return mITrGameTextRegY;
	}
}
