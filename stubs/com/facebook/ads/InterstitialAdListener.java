/*
 * Stand-in for the Audience Network SDK's InterstitialAdListener (see Ad.java).
 */
package com.facebook.ads;

/**
 * Stand-in: hears an interstitial's load, show and dismissal.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
