/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Adds an asset image to an atlas; its region takes the image's size. */
public class BitmapTextureAtlasTextureRegionFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath)
	{
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = fReadSize(pContext.getAssets(), path);
		final TextureRegion region = new TextureRegion(path, size[0], size[1]);
		pAtlas.addRegion(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager,
	                                                      String pAssetPath, int pTileColumns, int pTileRows)
	{
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = fReadSize(pAssetManager, path);
		final TiledTextureRegion region = new TiledTextureRegion(path, size[0], size[1], pTileColumns, pTileRows);
		pAtlas.addRegion(region);
		return region;
	}

	/** The image's bounds; a missing or unreadable asset is logged and gives 0 x 0. */
	private static int[] fReadSize(AssetManager pAssetManager, String pPath)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try(InputStream in = pAssetManager.open(pPath))
		{
			BitmapFactory.decodeStream(in, null, options);
		}
		catch(IOException e)
		{
			Log.e("AndEngine", "Failed loading bitmap " + pPath, e);
			return new int[]{0, 0};
		}
		if(options.outWidth <= 0 || options.outHeight <= 0)
		{
			Log.e("AndEngine", "Failed loading bitmap " + pPath + ": not an image");
			return new int[]{0, 0};
		}
		return new int[]{options.outWidth, options.outHeight};
	}
}
