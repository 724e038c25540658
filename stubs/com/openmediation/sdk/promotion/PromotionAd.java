// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.promotion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.model.Scene;

/** Once the SDK is ready a promotion is always available; it shows as a solid view on the activity. */
public class PromotionAd {

    private static PromotionAdListener sListener = null;
    private static View sView = null;

    public static void setAdListener(PromotionAdListener listener) {
        sListener = listener;
        notifyAvailable();
    }

    public static void notifyAvailable() {
        if (sListener != null && OmAds.isReady()) {
            sListener.onPromotionAdAvailabilityChanged(true);
        }
    }

    public static boolean isReady() {
        return OmAds.isReady();
    }

    public static void showAd(Activity activity, PromotionAdRect rect) {
        if (!OmAds.isReady()) {
            if (sListener != null) {
                sListener.onPromotionAdShowFailed(Scene.DEFAULT, OmAds.notReady());
            }
            return;
        }
        removeView();
        sView = new View(activity);
        sView.setBackgroundColor(0xFFEF6C00);
        sView.setScaleX(rect.scaleX);
        sView.setScaleY(rect.scaleY);
        sView.setRotation(rect.angle);
        activity.addContentView(sView, new ViewGroup.LayoutParams(rect.width, rect.height));
        if (sListener != null) {
            sListener.onPromotionAdShowed(Scene.DEFAULT);
        }
    }

    public static void hideAd() {
        if (removeView() && sListener != null) {
            sListener.onPromotionAdHidden(Scene.DEFAULT);
        }
    }

    private static boolean removeView() {
        if (sView == null) {
            return false;
        }
        ((ViewGroup) sView.getParent()).removeView(sView);
        sView = null;
        return true;
    }
}
