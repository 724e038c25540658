// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk;

import android.app.Activity;

import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.promotion.PromotionAd;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.video.RewardedVideoAd;

public class OmAds {

    public enum AD_TYPE { NONE, INTERSTITIAL }

    private static boolean sReady = false;
    private static Activity sActivity = null;

    public static void init(Activity activity, InitConfiguration configuration, InitCallback callback) {
        sActivity = activity;
        init(configuration, callback);
    }

    /** A non-empty app key makes the SDK ready; an empty one leaves it not ready. */
    public static void init(InitConfiguration configuration, InitCallback callback) {
        if (configuration.appKey == null || configuration.appKey.isEmpty()) {
            sReady = false;
            callback.onError(new Error(1, "empty app key"));
            return;
        }
        if (!sReady) {
            sReady = true;
            InterstitialAd.notifyAvailable();
            RewardedVideoAd.notifyAvailable();
            PromotionAd.notifyAvailable();
        }
        callback.onSuccess();
    }

    public static boolean isReady() {
        return sReady;
    }

    /** The activity given to the latest init; the banner views are made in it. */
    public static Activity getActivity() {
        return sActivity;
    }

    public static Error notReady() {
        return new Error(2, "SDK not ready");
    }
}
