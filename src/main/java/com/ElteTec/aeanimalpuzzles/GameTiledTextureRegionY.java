/*
 * Loads one image into its own atlas and splits it into a grid of pTileColumns by pTileRows equal
 * tiles, giving a tiled region for animated sprites. Like GameITextureRegionY, it needs
 * GameActivityY.SELF, resolves the path against the gfx/ base path, and builds and loads the atlas
 * at once. Texture options are fixed to bilinear with premultiplied alpha.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class GameTiledTextureRegionY
{
	private BuildableBitmapTextureAtlas
			mBBTaGameTextRegY;
	private TiledTextureRegion
			mTTrGameTextRegY;

	public GameTiledTextureRegionY
			(
					String pAssetPath,
					int pTileColumns, int pTileRows,
					int pWidth, int pHeight
			)
	{
		mBBTaGameTextRegY = new BuildableBitmapTextureAtlas(
				GameActivityY.SELF.getTextureManager(),
				pWidth,
				pHeight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA
		);

		// The tile size comes from the image, not the atlas. For example, a 400 by 100 image with
		// 4 columns and 1 row gives four 100 by 100 tiles.
		mTTrGameTextRegY = BitmapTextureAtlasTextureRegionFactory.
				createTiledFromAsset(
						mBBTaGameTextRegY,
						GameActivityY.SELF.getAssets(),
						pAssetPath,
						pTileColumns, pTileRows
				);

		try
		{
			// Packs with no border, spacing or padding. The atlas must be at least as large as the
			// image.
			mBBTaGameTextRegY.build(
					new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>
							(0, 0, 0)
			);
		}
		catch(ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			e.printStackTrace();
		}
		// The atlas is loaded to the GPU even when building threw.
		mBBTaGameTextRegY.load();
	}

	public TiledTextureRegion fGetTextureRegion()
	{
		return mTTrGameTextRegY;
	}
}
