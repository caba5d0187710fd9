/*
 * Stand-in for the Audience Network SDK's banner view (see Ad.java).
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Stand-in: a plain view as tall as its AdSize that loads a banner.
 */
public class AdView extends RelativeLayout implements Ad {

    /**
     * placementId is ignored here; the SDK uses it to request that placement's ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(getContext(), new Handler(Looper.getMainLooper()));
    }

    public void loadAd(LoadAdConfig config) {
        config.answer(this, () -> { });
    }
}
