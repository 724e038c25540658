// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.nativead;

import com.openmediation.sdk.OmAds;

public class NativeAd {

    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(String placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (!OmAds.isReady()) {
            listener.onNativeAdLoadFailed(placementId, OmAds.notReady());
            return;
        }
        listener.onNativeAdLoaded(placementId, new AdInfo("Ad " + placementId, "Open " + placementId));
    }

    /** A tap on the view's call-to-action view is a click. */
    public void registerNativeAdView(NativeAdView adView) {
        if (adView.callToActionView != null) {
            adView.callToActionView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNativeAdClicked(placementId);
                }
            });
        }
    }

    public void destroy() {
        listener = null;
    }
}
