/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.audio.music;

/** Handed to MusicFactory; each Music keeps its own state. */
public class MusicManager
{
}
