/*
 * Stand-in for what the Audience Network SDK's interstitial and rewarded video share (see Ad.java).
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in: a full-screen ad that loads, is shown once and can be destroyed.
 */
abstract class FullScreenAd implements Ad {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    AdListener listener;

    FullScreenAd(Context context) {
        this.context = context;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(context, handler);
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        config.answer(this, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows no screen: a loaded ad reports its impression and its close at once, and is used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            reportShowAndClose();
        }
    }

    abstract void reportShowAndClose();

    /** Drops the ad and any load not yet answered. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
