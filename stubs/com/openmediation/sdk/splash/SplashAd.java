// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.splash;

import com.openmediation.sdk.OmAds;

import java.util.HashMap;
import java.util.Map;

/** One listener a placement; a shown splash is dismissed at once. */
public class SplashAd {

    private static final Map<String, SplashAdListener> sListeners = new HashMap<>();

    public static void setSplashAdListener(String placementId, SplashAdListener listener) {
        sListeners.put(placementId, listener);
    }

    public static void loadAd(String placementId) {
        SplashAdListener listener = sListeners.get(placementId);
        if (listener == null) {
            return;
        }
        if (!OmAds.isReady()) {
            listener.onSplashAdFailed(placementId, OmAds.notReady());
            return;
        }
        listener.onSplashAdLoaded(placementId);
    }

    public static void showAd(String placementId) {
        SplashAdListener listener = sListeners.get(placementId);
        if (listener != null) {
            listener.onSplashAdShowed(placementId);
            listener.onSplashAdDismissed(placementId);
        }
    }
}
