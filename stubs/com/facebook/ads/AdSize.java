/*
 * Stand-in for the Audience Network SDK's AdSize (see Ad.java).
 */
package com.facebook.ads;

/**
 * Stand-in: a banner's height in dp.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
