// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.banner;

import android.view.View;

import com.openmediation.sdk.OmAds;

public class BannerAd {

    private final String placementId;
    private BannerAdListener listener;
    private AdSize adSize = AdSize.BANNER;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The banner is a solid view of the ad size in pixels; a tap on it is a click. */
    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (!OmAds.isReady()) {
            listener.onBannerAdLoadFailed(placementId, OmAds.notReady());
            return;
        }
        View view = new View(OmAds.getActivity());
        float density = view.getResources().getDisplayMetrics().density;
        view.setMinimumWidth(Math.round(adSize.widthDp * density));
        view.setMinimumHeight(Math.round(adSize.heightDp * density));
        view.setBackgroundColor(0xFF2E7D32);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerAdClicked(placementId);
            }
        });
        listener.onBannerAdLoaded(placementId, view);
    }

    public void destroy() {
        listener = null;
    }
}
