/*
 * Stand-in for the Audience Network SDK's InterstitialAd (see Ad.java).
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in: an interstitial; shown, it reports displayed, the impression and the dismissal.
 */
public class InterstitialAd extends FullScreenAd {

    /**
     * placementId is ignored here; the SDK uses it to request that placement's ad.
     */
    public InterstitialAd(Context context, String placementId) {
        super(context);
    }

    @Override
    void reportShowAndClose() {
        InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
        interstitialListener.onInterstitialDisplayed(this);
        interstitialListener.onLoggingImpression(this);
        interstitialListener.onInterstitialDismissed(this);
    }
}
