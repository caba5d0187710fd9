/*
 * Stand-in for the Audience Network SDK's load configuration and its builder, in one (see Ad.java).
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * Stand-in: what loadAd takes, the listener that hears the load and the show; it also answers the
 * load in the place of the ad service.
 */
public final class LoadAdConfig {

    private final Context context;
    private final Handler handler;
    AdListener listener;

    LoadAdConfig(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /** Nothing is cached here, so no cache failure can happen. */
    public LoadAdConfig withFailOnCacheFailureEnabled(boolean failOnCacheFailure) {
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /** Answers the load later on the handler's thread: an error without a network, else the ad. */
    void answer(Ad ad, Runnable loaded) {
        // Only connectivity decides the answer here; the SDK can also fail while online, for
        // instance with no fill.
        handler.post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onError(ad, new AdError(1000, "Network Error"));
            } else {
                loaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
