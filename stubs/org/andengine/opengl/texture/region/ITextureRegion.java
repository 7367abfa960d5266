/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion
{
	float getWidth();

	float getHeight();
}
