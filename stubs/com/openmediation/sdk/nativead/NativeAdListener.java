// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.nativead;

import com.openmediation.sdk.utils.error.Error;

public interface NativeAdListener {

    void onNativeAdLoaded(String placementId, AdInfo adInfo);

    void onNativeAdLoadFailed(String placementId, Error error);

    void onNativeAdClicked(String placementId);
}
