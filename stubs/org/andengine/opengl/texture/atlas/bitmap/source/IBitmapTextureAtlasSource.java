/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

/** Names the kind of source an atlas builder packs; the regions carry their own sizes. */
public interface IBitmapTextureAtlasSource
{
}
