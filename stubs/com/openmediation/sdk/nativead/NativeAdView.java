// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the ad's views; the stand-in only tracks the call-to-action view, which takes the clicks. */
public class NativeAdView extends FrameLayout {

    View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setTitleView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }
}
