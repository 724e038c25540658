// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.splash;

import com.openmediation.sdk.utils.error.Error;

public interface SplashAdListener {

    void onSplashAdLoaded(String placementId);

    void onSplashAdFailed(String placementId, Error error);

    void onSplashAdClicked(String placementId);

    void onSplashAdShowed(String placementId);

    void onSplashAdShowFailed(String placementId, Error error);

    void onSplashAdTick(String placementId, long leftTime);

    void onSplashAdDismissed(String placementId);
}
