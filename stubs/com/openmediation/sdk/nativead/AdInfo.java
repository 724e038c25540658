// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.nativead;

public class AdInfo {

    private final String title;
    private final String callToActionText;

    AdInfo(String title, String callToActionText) {
        this.title = title;
        this.callToActionText = callToActionText;
    }

    public String getTitle() {
        return title;
    }

    public String getCallToActionText() {
        return callToActionText;
    }
}
