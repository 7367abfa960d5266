/*
 * Loads and plays the game's sound: seven effects indexed by the S_ constants, and a 4 by 6 grid
 * of animal sounds per scene and animal. One instance is reached through SELF, and building it
 * needs GameActivityY.SELF ready, since every asset load goes through it. The on/off flag gates
 * only the play methods; stop, pause and resume act on every sound regardless.
 */
package com.ElteTec.aeanimalpuzzles;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class SoundY
{
	/**
	 * Set by the constructor, so the most recently created instance is the one reached here.
	 */
	public static SoundY SELF;
	
	/**
	 * These values index mSounds and must stay within 0..6 to match its size of 7.
	 */
	public static final int S_BUTTON            = 0;
	public static final int S_BALLOON_POP       = 1;
	public static final int S_BALLOON_POP_2     = 2;
	public static final int S_YAY               = 3;
	public static final int S_RIGHT             = 4;
	public static final int S_WIN               = 5;
	public static final int S_NO                = 6;
	
	private Sound []mSounds;
	/**
	 * Indexed [scene][animal], loaded from "animals/<scene>_<animal>.ogg", e.g. [2][5] from
	 * "animals/2_5.ogg".
	 */
	private Sound [][]mAnimals; // numScene - animal, only for game
	
	private boolean mSoundIsTurnedOn;
	
	
	public SoundY()
	{
		SELF = this;
		
		fCreateSounds();
		fCreateSoundAnimals();
		fSetSoundTurnedOn(true); // at start of game
	}
	
	public boolean fGetSoundTurnedOn()
	{
		return mSoundIsTurnedOn;
	}
	
	/**
	 * Turning sound off does not stop what is already playing; fStopAll does that.
	 */
	public void fSetSoundTurnedOn(boolean _bSoundTurned)
	{
		mSoundIsTurnedOn = _bSoundTurned;
	}
	
	public void fPlay(int _track)
	{
		if(mSoundIsTurnedOn)
		{
			mSounds[_track].play();
		}
	}
	
	public void fPlaySoundAnimal(int _numScene,int _numAnimal)
	{
		if(mSoundIsTurnedOn)
		{
			// Stopping first ends the previous playback of this animal, so repeated taps restart
			// it instead of layering copies.
			mAnimals[_numScene][_numAnimal].stop();
			mAnimals[_numScene][_numAnimal].play();
		}
	}
	
	public void fStop(int _track)
	{
		mSounds[_track].stop();
	}
	
	public void fStopAll()
	{
		for(int i = 0; i < mSounds.length; i++)
		{
			mSounds[i].stop();
		}
		fStopAllAnimals();
	}
	
	public void fStopAllAnimals()
	{
		// The bounds 4 and 6 are written out by hand and must match the size of mAnimals.
		for(int i = 0 ;i < 4; i++)// scenes
		{
			for(int u = 0; u < 6; u++)// animals
			{
				mAnimals[i][u].stop();
			}
		}
	}
	
	public void fPauseAll()
	{
		for(int i = 0; i < mSounds.length; i++)
		{
			mSounds[i].pause();
		}
		fPauseAllAnimals();
	}
	
	public void fPauseAllAnimals()
	{
		for(int i = 0 ;i < 4; i++)// scenes
		{
			for(int u = 0; u < 6; u++)// animals
			{
				mAnimals[i][u].pause();
			}
		}
	}
	
	public void fResumeAll()
	{
		for(int i = 0; i < mSounds.length; i++)
		{
			mSounds[i].resume();
		}
		fResumeAllAnimals();
	}
	
	public void fResumeAllAnimals()
	{
		for(int i = 0 ;i < 4; i++)// scenes
		{
			for(int u = 0; u < 6; u++)// animals
			{
				mAnimals[i][u].resume();
			}
		}
	}
	
	
	private void fCreateSounds()
	{
		// The base path is set on SoundFactory itself, so the animal files loaded later resolve
		// under it too, e.g. "sfx/animals/0_0.ogg".
		SoundFactory.setAssetBasePath("sfx/");
		
		mSounds = new Sound[7];
		// One try covers all seven loads, so an IOException leaves that sound and all later ones
		// in the array null.
		try
		{
			mSounds[S_BUTTON] = SoundFactory.createSoundFromAsset(
				                                                     GameActivityY.SELF.getSoundManager(),
				                                                     GameActivityY.SELF,
				                                                     "button.mp3");
			mSounds[S_BALLOON_POP] = SoundFactory.createSoundFromAsset(
				                                                          GameActivityY.SELF.getSoundManager(),
				                                                          GameActivityY.SELF,
				                                                          "balloon_pop.mp3");
			mSounds[S_BALLOON_POP_2] = SoundFactory.createSoundFromAsset(
				                                                            GameActivityY.SELF.getSoundManager(),
				                                                            GameActivityY.SELF,
				                                                            "balloon_pop_2.mp3");
			mSounds[S_YAY] = SoundFactory.createSoundFromAsset(
				                                                  GameActivityY.SELF.getSoundManager(),
				                                                  GameActivityY.SELF,
				                                                  "yay.mp3");
			mSounds[S_RIGHT] = SoundFactory.createSoundFromAsset(
				                                                    GameActivityY.SELF.getSoundManager(),
				                                                    GameActivityY.SELF,
				                                                    "right.mp3");
			mSounds[S_WIN] = SoundFactory.createSoundFromAsset(
				                                                  GameActivityY.SELF.getSoundManager(),
				                                                  GameActivityY.SELF,
				                                                  "win.mp3");
			mSounds[S_NO] = SoundFactory.createSoundFromAsset(
				                                                 GameActivityY.SELF.getSoundManager(),
				                                                 GameActivityY.SELF,
				                                                 "no.mp3");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		mSounds[S_BUTTON].pause();
	}
	
	private void fCreateSoundAnimals() // only for game
	{
		mAnimals = new Sound[4][6]; // scenes - sounds
		
		for(int i = 0 ;i < 4; i++)//scenes
		{
			for(int u = 0; u < 6; u++)// animals
			{
				// Each animal has its own try, so one unreadable file leaves only its own slot
				// null.
				try
				{
					mAnimals[i][u] = SoundFactory.createSoundFromAsset(
						                                                  GameActivityY.SELF.getSoundManager(),
						                                                  GameActivityY.SELF,
						                                                  "animals/"+i+"_"+u+".ogg");
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
}
