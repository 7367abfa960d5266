/*
 * Holds ad identifiers as public static, mutable strings: one app ID, plus banner, interstitial
 * and rewarded arrays for each of two ad networks.
 */
package com.ElteTec;

public class Adv {
    public static String fb_app_id = "YOUR_FACEBOOK_APP_ID";

    /**
     * Every identifier array in this class has exactly three entries, so indexes 0 to 2 are valid
     * for each of them.
     */
    public static String[] bannerAdmob = {
            "YOUR_ADMOB_BANNER_ID_1",
            "YOUR_ADMOB_BANNER_ID_2",
            "YOUR_ADMOB_BANNER_ID_3"
    };

    public static String[] interAdmob = {
            "YOUR_ADMOB_INTERSTITIAL_ID_1",
            "YOUR_ADMOB_INTERSTITIAL_ID_2",
            "YOUR_ADMOB_INTERSTITIAL_ID_3"
    };

    public static String[] rewardAdmob = {
            "",
            "",
            ""
    };

//end admob

    public static String[] bannerFacebook = {
            "YOUR_FACEBOOK_BANNER_ID_1",
            "YOUR_FACEBOOK_BANNER_ID_2",
            "YOUR_FACEBOOK_BANNER_ID_3"
    };

    public static String[] interFacebook = {
            "YOUR_FACEBOOK_INTERSTITIAL_ID_1",
            "YOUR_FACEBOOK_INTERSTITIAL_ID_2",
            "YOUR_FACEBOOK_INTERSTITIAL_ID_3"
    };

    public static String[] rewardFacebook = {
            "",
            "",
            ""
    };

//end fb
}
