/*
 * Builds a burst of 21 star sprites around one point. Each star flies off with its own random
 * velocity, spin and scale, starts fading after 0.7 s, and removes itself once it is fully
 * transparent. The star texture is loaded once, in the constructor. Every later fCreateAnimation
 * call adds another 21 stars that share that one texture region.
 */
package com.ElteTec.aeanimalpuzzles;

import android.opengl.GLES20;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;

public class AnimationStarsY extends GameEntityY
{
	private GameITextureRegionY[] mGITRegStars;

	public AnimationStarsY()
	{
		fCreateTextureRegions();
	}

	public void fCreateAnimation(float pX, float pY)
	{
		// All 21 stars start at the same point. Only their random speeds, spins and scales spread
		// them apart.
		for(int i = 0; i < 21; i++)
		{
			attachChild(new StarY(pX, pY, mGITRegStars[0].fGetTextureRegion()));
		}
	}

	private void fCreateTextureRegions()
	{
		mGITRegStars = new GameITextureRegionY[1];
		mGITRegStars[0] = new GameITextureRegionY(
				"game/ani_stars/star_2.png",
				69,
				63,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA
		);
	}

	private class StarY extends GameSpriteY
	{
		private boolean mIsRunning = true;
		private float mTimeForAlpha = 0.7F;
		private float mSpeedAlpha = 1.5F;
		private float mIndexAlpha = 1.0F;

		private float mSpeedX, mSpeedY;
		private float mSpeedRotation;

		// ===========================================================
		// Constructors
		// ===========================================================

		public StarY(float pX, float pY,
				ITextureRegion pTextureRegion)
		{
			super(pTextureRegion);

			fSetX(pX);
			fSetY(pY);

			this.fGetSprite().setBlendFunction(
					GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

			// The speed size is 30 to 89 units per second. nextInt(5) gives 0 to 4, and three of
			// those values (0, 2, 4) are even, so the sign is +1 in three of five draws.
			int abstSpeed = 30 + GameActivityY.RANDOM.nextInt(60);
			mSpeedX = (GameActivityY.RANDOM.nextInt(5) % 2 == 0 ? 1 : -1) * abstSpeed;

			abstSpeed = 30 + GameActivityY.RANDOM.nextInt(60);
			mSpeedY = (GameActivityY.RANDOM.nextInt(5) % 2 == 0 ? 1 : -1) * abstSpeed;

			// Spin is 70 to 119 degrees per second, in either direction.
			abstSpeed = 70 + GameActivityY.RANDOM.nextInt(50);
			mSpeedRotation = abstSpeed *
					(GameActivityY.RANDOM.nextInt(5) % 2 == 0 ? 1 : -1);

			// nextInt(60) gives 0 to 59, so the scale ranges from 0.40 to 0.99.
			float scale = (40 + GameActivityY.RANDOM.nextInt(60)) / 100.0F;
			this.setScale(scale);
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed)
		{
			if(mIsRunning)
			{
				mTimeForAlpha -= pSecondsElapsed;
				setRotation(getRotation() + mSpeedRotation * pSecondsElapsed);
				fSetX(fGetX() + mSpeedX * pSecondsElapsed);
				fSetY(fGetY() + mSpeedY * pSecondsElapsed);

				// Fading begins only after the 0.7 s delay. At 1.5 per second, alpha drops from 1
				// to 0 in about 0.67 s, so a star lives roughly 1.37 s.
				if(mTimeForAlpha < 0.0F)
				{
					mIndexAlpha -= mSpeedAlpha * pSecondsElapsed;
					if(mIndexAlpha > 0)
						this.fGetSprite().setAlpha(mIndexAlpha);
					else
					{
						this.fGetSprite().setAlpha(0.0F);
						// Clearing the flag stops all further movement, so the detach below is
						// scheduled only once.
						mIsRunning = false;

						// The detach is posted to the update thread instead of done here, so the
						// star is not removed from its parent while this update pass is still
						// running.
						GameActivityY.SELF.runOnUpdateThread(new Runnable()
						{
							@Override
							public void run()
							{
								detachSelf();
							}
						});

					}
				}
			}

			super.onManagedUpdate(pSecondsElapsed);
		}

	}
}
