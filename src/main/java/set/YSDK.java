/*
 * Builds the interstitial and banner controllers from two id lists and passes calls through to
 * them. A static, synchronized interstitial state is shared with InterY's callbacks.
 */
package set;

import android.app.Activity;

public class YSDK {

    public static int IS_DONE = 0;
    public static int IS_WAITED = 1;

    private final InterY mInterY;
    private final BannerGroupY mBannerGroupY;

    /**
     * Static, so every instance and every InterY listener share this one value.
     */
    private static int stateInter = IS_DONE;

    public YSDK(final Activity activity, final String[] admobInterId, final int showTime,
                final String[] admobBannerId, final int ad_pos) {
        // This must run before BannerGroupY is built, because each BannerY reads DataY when it is
        // created.
        DataY.fInit(activity);
        mInterY = new InterY(activity, fReverseArray(admobInterId), showTime);
        mBannerGroupY = new BannerGroupY(activity, ad_pos, fReverseArray(admobBannerId));
    }

    public static synchronized void setInterState(final int state) {
        stateInter = state;
    }

    public static synchronized int getInterState() {
        return stateInter;
    }

    public void fShowInter() {
        mInterY.fShow();
    }

    public int fGetBannerHeight() {
        return DataY.BANNER_HEIGHT_PX;
    }

    public void fShowAdView(final boolean pShow) {
        mBannerGroupY.fSetVis(pShow);
    }

    public void fFinish() {
        mBannerGroupY.fStop();
        mInterY.fStop();
    }

    /**
     * Перевернутый массив идентификаторов
     * @param inputArray
     */
    private String[] fReverseArray(final String[] inputArray) {
        // Example: {a, b, c} becomes {c, b, a}, so the last id given gets index 0 and the first
        // try in both controllers.
        String[] reverseArray = new String[inputArray.length];
        for (int i = 0; i < inputArray.length; i++) {
            reverseArray[inputArray.length - 1 - i] = inputArray[i];
        }
        return reverseArray;
    }
}
