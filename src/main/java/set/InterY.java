/*
 * Loads one interstitial for each ad unit id up front and shows the first loaded one when fShow is
 * called, at most once per showTime seconds. Each ad reloads when it is closed, and after a failed
 * load it retries on a background timer. fShow sets YSDK's shared interstitial state to IS_DONE at
 * once when nothing is shown, and the listener sets it when an ad opens or closes.
 */
package set;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Создать и отобразить межстраничную рекламу
 */

public class InterY {


    private final Random RANDOM = new Random();
    /**
     * Minimum gap between shows in milliseconds; a showTime of 30 gives 30000.
     */
    private final long mShowTime;
    private InterstitialAd[] mInterstitials;
    /**
     * Cleared by fStop so that fShow never shows an ad again; loads and retries still go on.
     */
    private boolean mIsVisible = true;
    /**
     * Time of the last show in milliseconds. It starts at 0, so the first fShow is not held back
     * by the gap.
     */
    private long mInterTimeShowing;

    public InterY(final Activity activity, final String[] admobInterId,
                  final int showTime) {
        mShowTime = showTime * 1000L;
        // Создать массив рекламных перехватчиков
        mInterstitials = new InterstitialAd[admobInterId.length];

        // Инициализировать массив переадресаций
        for (int i = 0; i < mInterstitials.length; i++) {
            mInterstitials[i] = fInitInterstitional(activity, admobInterId[i]);
        }

        // Загрузка рекламных перехватчиков в массив
        for (int i = 0; i < mInterstitials.length; i++) {
            // All requests go out at once, and each ad becomes ready on its own when its load
            // finishes.
            mInterstitials[i].loadAd(new AdRequest.Builder().build());
        }
    }

    public boolean fIsLoaded() {
        boolean isAnyLoaded = false;

        // Null entries are skipped, and the result is true as soon as any one ad is ready.
        for (InterstitialAd inter : mInterstitials) {
            if (inter != null && inter.isLoaded()) {
                isAnyLoaded = true;
                break;
            }
        }
        return isAnyLoaded;
    }

    /**
     * Создание Интерфейс рекламной программы.
     * Добавление слушателей событий для рекламного перехватчика.
     *
     * @param admobInterId
     */
    private InterstitialAd fInitInterstitional(final Activity activity,
                                               final String admobInterId) {
        final InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(admobInterId);

        //Добавить слушателей рекламных событий для рекламного перехватчика
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // The ad reloads at once so this ad unit can show again after the gap.
                interstitial.loadAd(new AdRequest.Builder().build());
                YSDK.setInterState(YSDK.IS_DONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // retry loading after a random delay of 15-25 seconds
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // nextInt(10000) gives 0 to 9999, so the wait is 15000 to 24999 ms. If
                            // the sleep is interrupted, the reload still runs.
                            Thread.sleep(RANDOM.nextInt(10000) + 15000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // loadAd is posted to the UI thread rather than called from this worker
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                interstitial
                                        .loadAd(new AdRequest.Builder().build());
                            }
                        });
                    }
                });
                // As a daemon thread, it does not keep the process alive while it sleeps.
                thread.setDaemon(true);
                thread.start();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
                YSDK.setInterState(YSDK.IS_DONE);
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return interstitial;
    }

    public void fShow() {
        boolean isInterShown = false;
        long timeMS = System.currentTimeMillis();
        // The gap is strict: with mShowTime at 30000, a call exactly 30000 ms after the last show
        // is still refused.
        if (mIsVisible && (timeMS - mInterTimeShowing) > mShowTime)
            for (InterstitialAd inter : mInterstitials) {
                if (inter != null && inter.isLoaded()) {
                    mInterTimeShowing = timeMS;
                    isInterShown = true;
                    inter.show();
                    break;
                }
            }
        // When the call is throttled, stopped or finds nothing loaded, the shared state is set to
        // IS_DONE here, since no ad callback will follow.
        if (!isInterShown) {
            YSDK.setInterState(YSDK.IS_DONE);
        }
    }

    public void fStop() {
        mIsVisible = false;
    }
}
