/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture;

/** Filtering only matters to a renderer; the names stay for the callers. */
public enum TextureOptions
{
	BILINEAR,
	BILINEAR_PREMULTIPLYALPHA
}
