// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.video;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.model.Scene;

/** Once the SDK is ready a video is always available; a show plays it to its reward at once. */
public class RewardedVideoAd {

    private static RewardedVideoListener sListener = null;

    public static void setAdListener(RewardedVideoListener listener) {
        sListener = listener;
        notifyAvailable();
    }

    public static void notifyAvailable() {
        if (sListener != null && OmAds.isReady()) {
            sListener.onRewardedVideoAvailabilityChanged(true);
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
            sListener.onRewardedVideoAdShowFailed(Scene.DEFAULT, OmAds.notReady());
            return;
        }
        sListener.onRewardedVideoAdShowed(Scene.DEFAULT);
        sListener.onRewardedVideoAdStarted(Scene.DEFAULT);
        sListener.onRewardedVideoAdEnded(Scene.DEFAULT);
        sListener.onRewardedVideoAdRewarded(Scene.DEFAULT);
        sListener.onRewardedVideoAdClosed(Scene.DEFAULT);
    }
}
