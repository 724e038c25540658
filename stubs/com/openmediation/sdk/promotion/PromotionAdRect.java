// Stand-in for the ad mediation SDK, which is not served here: no network, no threads, every callback runs at once.
package com.openmediation.sdk.promotion;

/** The promotion's size in pixels, its scale and its angle in degrees. */
public class PromotionAdRect {

    int width;
    int height;
    float scaleX = 1f;
    float scaleY = 1f;
    float angle;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
