/*
 * Wraps one AdView added to the activity's content and holds a LoadState that BannerGroupY reads
 * and writes. Hiding works by moving the view down by AD_DISTANCE_DELTA_Y, which is separate from
 * the View visibility flags set by fOnPause, fOnResume and fSetVis.
 */
package set;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerY {
    /**
     * Offset that pushes a hidden banner off screen: twice DataY.DISPLAY_HEIGHT, or 10000 when
     * that is 0. It is read when each BannerY is built, so DataY must be set up first.
     */
    private final int AD_DISTANCE_DELTA_Y = (DataY.DISPLAY_HEIGHT !=0)? (DataY.DISPLAY_HEIGHT * 2) : 10000;

    private AdView mAdView;
    public enum  LoadState {
        EMPTY,
        IS_LOADING,
        LOADED_AND_ON_PAUSE,
        OPENED,
        FAILED_TO_LOAD
    };

    private LoadState mState = LoadState.EMPTY;

    @SuppressWarnings("deprecation")
    public BannerY(final Activity activity, final String admobId, final int ad_pos)
    {
        mAdView = new AdView(activity);
        // SMART_BANNER is used only when DataY.DISPLAY_HEIGHT_DP is over 400; otherwise the fixed
        // BANNER size is used.
        mAdView.setAdSize(DataY.DISPLAY_HEIGHT_DP > 400 ? AdSize.SMART_BANNER : AdSize.BANNER);
        mAdView.setAdUnitId(admobId);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // ad_pos 0 pins the banner to the top; any other value pins it to the bottom.
        params.gravity = (Gravity.CENTER | (ad_pos == 0 ? Gravity.TOP : Gravity.BOTTOM));

        activity.addContentView(mAdView, params);
        // The banner starts off screen, and BannerGroupY shows it only after its ad loads.
        fSetVisible(false);
    }

    public void fSetVisible(final boolean visible) {

        // The Y checks make both moves idempotent. Example: with a delta of 3840 and Y at 0,
        // hiding gives 3840, hiding again leaves it there, and showing returns it to 0.
        if (visible && mAdView.getY() >= AD_DISTANCE_DELTA_Y)
        {
            mAdView.setY(mAdView.getY() - AD_DISTANCE_DELTA_Y);
        } else if (!visible && mAdView.getY() < AD_DISTANCE_DELTA_Y)
        {
            mAdView.setY(mAdView.getY() + AD_DISTANCE_DELTA_Y);
        }
    }

    public void fStop() {
        fSetVisible(false);
        mAdView.setEnabled(false);
        mAdView.setVisibility(View.GONE);
        // With the listener cleared, BannerGroupY gets no more callbacks for this slot.
        mAdView.setAdListener(null);
    }

    public void fAddAdListener(AdListener listener) {
        mAdView.setAdListener(listener);
    }

    public void fLoadAd() {
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    public LoadState fGetState() {
        return mState;
    }

    /**
     * This only stores the value; the AdView itself never reads it.
     */
    public void fSetState(LoadState state) {
        mState = state;
    }

    public void fOnPause() {
        mAdView.pause();
        mAdView.setVisibility(View.GONE);
    }
    public void fOnResume() {
        mAdView.resume();
        mAdView.setVisibility(View.VISIBLE);
    }

    public void fSetVis(final boolean state) {
        mAdView.setVisibility(state ?View.VISIBLE : View.INVISIBLE);
    }
}
