// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.promotion;

import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public interface PromotionAdListener {

    void onPromotionAdAvailabilityChanged(boolean available);

    void onPromotionAdShowed(Scene scene);

    void onPromotionAdShowFailed(Scene scene, Error error);

    void onPromotionAdClicked(Scene scene);

    void onPromotionAdHidden(Scene scene);
}
