package set;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * Display sizes for the ad classes. fInit must run before any BannerY is built.
 */
public class DataY {

    public static int DISPLAY_HEIGHT;
    public static int DISPLAY_HEIGHT_DP;
    /**
     * The height of the banner size that BannerY picks for this display.
     */
    public static int BANNER_HEIGHT_PX;

    public static void fInit(final Activity activity) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        DISPLAY_HEIGHT = displayMetrics.heightPixels;
        DISPLAY_HEIGHT_DP = (int) (displayMetrics.heightPixels / displayMetrics.density);
        BANNER_HEIGHT_PX = (DISPLAY_HEIGHT_DP > 400 ? AdSize.SMART_BANNER : AdSize.BANNER).getHeightInPixels(activity);
    }
}
