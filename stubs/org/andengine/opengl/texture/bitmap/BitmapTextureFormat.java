/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat
{
	RGB_565,
	RGBA_8888
}
