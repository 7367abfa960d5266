/*
 * Keeps one banner slot for each ad unit id and hands the screen to one slot at a time, preferring
 * the lowest index. Only slot 0 is loaded at construction. Each load or failure callback reads the
 * states of all slots, then moves slots between loading, paused, opened and failed through the
 * four private helpers. A failure starts loading the next EMPTY slot, so slots are tried one after
 * another down the array. fSetVis and fStop apply to every slot.
 */
package set;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 *
 * Группа AdView из нескольких елементов
 * Результат, отобразится только 1  AdView
 */

public class BannerGroupY {

    /**
     * Slots in priority order: when two have an ad ready, the lower index is opened. Each state
     * lives in its BannerY and is read by every callback.
     */
    private BannerY[] mAdViews;

    public BannerGroupY(final Activity activity, final int ad_pos, final String[] admobId)
    {
        mAdViews = new BannerY[admobId.length];

        for (int i = 0; i < admobId.length; i++) {
            mAdViews[i] = fInitAdView(activity, i, admobId[i], ad_pos);
        }
        // Only slot 0 starts loading, and its state stays EMPTY until onAdLoaded opens it. The
        // other slots load only when an earlier slot fails. An empty id array throws here.
        mAdViews[0].fLoadAd();
    }
    /**
     * Инициализировать AdMob баннер
     * @param admobId
     */
    private BannerY fInitAdView(final Activity activity, final int adNum, final String admobId, final int ad_pos) {
        final BannerY bannerY = new BannerY(activity, admobId, ad_pos);
        // The listener captures adNum, this slot's index, so its callbacks can compare it with the
        // other slots.
        bannerY.fAddAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // OPENED here means this slot was already showing and loaded again. It gives way
                // only to a lower-index slot that is paused with an ad ready.
                if (bannerY.fGetState() == BannerY.LoadState.OPENED) {
                    // a higher-priority banner is ready: show it and pause this one
                    for (int i = 0; i < adNum; i++) {
                        if (mAdViews[i].fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE) {
                            fSetBannerOnPause(bannerY, adNum);
                            fSetBannerOnOpened(mAdViews[i] , i);
                            break;
                        }
                    }
                }
                else {
                    boolean isSomeoneOpened = false;
                    for (int i = 0; i < mAdViews.length; i++) {
                        if (mAdViews[i].fGetState() == BannerY.LoadState.OPENED) {
                            isSomeoneOpened = true;
                            break;
                        }
                    }
                    // Nothing shown yet: open the highest-priority loaded banner
                    if (!isSomeoneOpened) {
                        // The loop runs one step past the lower slots: reaching i == adNum means
                        // no lower slot was ready, so this one opens. Example: adNum 2, slot 0
                        // FAILED_TO_LOAD, slot 1 EMPTY; i=0 and i=1 are skipped, and i=2 opens
                        // slot 2.
                        for (int i = 0; i <= adNum; i++) {
                            if (i < adNum && mAdViews[i].fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE) {
                                fSetBannerOnOpened(mAdViews[i], i);
                                fSetBannerOnPause(bannerY, adNum);
                                break;
                            }
                            else if (i == adNum) {
                                fSetBannerOnOpened(bannerY, adNum);
                            }
                        }
                    }
                    else {
                        // Another slot is showing, so this one keeps its ad but is hidden for a
                        // later switch.
                        fSetBannerOnPause(bannerY, adNum);
                    }
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // The showing slot failed. Hide it, then give the screen to the first paused slot,
                // or else start the first EMPTY one. The failed slot itself is skipped because it
                // is now FAILED_TO_LOAD.
                if (bannerY.fGetState() == BannerY.LoadState.OPENED) {
                    fSetBannerOnFailedToLoad(bannerY, adNum);
                    for (int i = 0; i < mAdViews.length; i++) {
                        if (mAdViews[i].fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE) {
                            fSetBannerOnOpened(mAdViews[i], i);
                            break;
                        }
                        if (mAdViews[i].fGetState() == BannerY.LoadState.EMPTY) {
                            fSetBannerOnIsLoading(mAdViews[i], i);
                            break;
                        }
                    }
                }
                else {
                    // A hidden or loading slot failed. Scan from slot 0 and stop at the first slot
                    // that is paused or opened, or at the first EMPTY one, which starts loading.
                    // Example: three slots, slot 0 fails at start; slot 0 is FAILED, slot 1 is
                    // EMPTY, so slot 1 starts loading.
                    fSetBannerOnFailedToLoad(bannerY, adNum);
                    for (int i = 0; i < mAdViews.length; i++) {
                        if (mAdViews[i].fGetState() == BannerY.LoadState.LOADED_AND_ON_PAUSE ||
                                mAdViews[i].fGetState() == BannerY.LoadState.OPENED) {
                            break;
                        }
                        if (mAdViews[i].fGetState() == BannerY.LoadState.EMPTY) {
                            fSetBannerOnIsLoading(mAdViews[i], i);
                            break;
                        }
                    }
                }
            }
        });

        return  bannerY;
    }

    /**
     * Установите баннер в состояние паузы
     * @param banner
     * @param adNum
     */
    private void fSetBannerOnPause(BannerY banner, final int adNum) {
        // The state marks the ad as ready for a later switch, while the view is paused and moved
        // off screen.
        banner.fSetState(BannerY.LoadState.LOADED_AND_ON_PAUSE);
        banner.fOnPause();
        banner.fSetVisible(false);
    }
    /**
     * Установите баннер в состояние возобновления
     * @param banner
     * @param adNum
     */
    private void fSetBannerOnOpened(BannerY banner, final int adNum) {
        banner.fSetState(BannerY.LoadState.OPENED);
        banner.fOnResume();
        banner.fSetVisible(true);
    }
    /**
     * Установить баннер в состояние FailedToLoad
     * @param banner
     * @param adNum
     */
    private void fSetBannerOnFailedToLoad(BannerY banner, final int adNum) {
        // There is no pause call here: the view only moves off screen, and nothing in this class
        // loads a FAILED_TO_LOAD slot again.
        banner.fSetState(BannerY.LoadState.FAILED_TO_LOAD);
        banner.fSetVisible(false);
    }
    /**
     * Установить баннер в состояние Load
     * @param banner
     * @param adNum
     */
    private void fSetBannerOnIsLoading(BannerY banner, final int adNum) {
        // The state is set before the request, so the failure scans skip this slot while its load
        // is out.
        banner.fSetState(BannerY.LoadState.IS_LOADING);
        banner.fLoadAd();
    }

    /**
     * This changes only the View visibility. A slot moved off screen by fSetVisible stays off
     * screen, so paused or failed slots do not come back into view.
     */
    public void fSetVis(final boolean state) {
        for (int i = 0 ; i < mAdViews.length; i++) {
            mAdViews[i].fSetVis(state);
        }
    }

    /**
     * Hides and disables every banner and drops its listener, so no later load or refresh shows
     * one again.
     */
    public void fStop() {
        for (int i = 0 ; i < mAdViews.length; i++) {
            mAdViews[i].fStop();
        }
    }

}
