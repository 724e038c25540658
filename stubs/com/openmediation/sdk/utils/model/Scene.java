// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.utils.model;

/** The placement scene an ad is shown in; the stand-in has the default one only. */
public class Scene {

    public static final Scene DEFAULT = new Scene();

    @Override
    public String toString() {
        return "default";
    }
}
