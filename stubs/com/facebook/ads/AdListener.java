/*
 * Stand-in for the Audience Network SDK's AdListener (see Ad.java).
 */
package com.facebook.ads;

/**
 * Stand-in: hears an ad's load and show.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
