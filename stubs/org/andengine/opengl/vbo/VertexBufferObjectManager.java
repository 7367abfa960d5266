/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.vbo;

/** No GL buffers here: the sprites only need an instance to hand on. */
public class VertexBufferObjectManager
{
}
