// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.interstitial;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.model.Scene;

/** Once the SDK is ready an interstitial is always available; a show plays it to its close at once. */
public class InterstitialAd {

    private static InterstitialAdListener sListener = null;

    public static void setAdListener(InterstitialAdListener listener) {
        sListener = listener;
        notifyAvailable();
    }

    public static void notifyAvailable() {
        if (sListener != null && OmAds.isReady()) {
            sListener.onInterstitialAdAvailabilityChanged(true);
        }
    }

    public static boolean isReady() {
        return OmAds.isReady();
    }

    public static void showAd() {
        if (sListener == null) {
            return;
        }
        if (!OmAds.isReady()) {
            sListener.onInterstitialAdShowFailed(Scene.DEFAULT, OmAds.notReady());
            return;
        }
        sListener.onInterstitialAdShowed(Scene.DEFAULT);
        sListener.onInterstitialAdClosed(Scene.DEFAULT);
    }
}
