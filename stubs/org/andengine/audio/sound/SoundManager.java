/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.audio.sound;

/** Handed to SoundFactory; each Sound keeps its own state. */
public class SoundManager
{
}
