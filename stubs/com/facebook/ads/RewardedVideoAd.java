/*
 * Stand-in for the Audience Network SDK's RewardedVideoAd (see Ad.java).
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in: a rewarded video; shown, it reports the impression, the completion and the close.
 */
public class RewardedVideoAd extends FullScreenAd {

    /**
     * placementId is ignored here; the SDK uses it to request that placement's ad.
     */
    public RewardedVideoAd(Context context, String placementId) {
        super(context);
    }

    @Override
    void reportShowAndClose() {
        S2SRewardedVideoAdListener rewardedListener = (S2SRewardedVideoAdListener) listener;
        rewardedListener.onLoggingImpression(this);
        rewardedListener.onRewardedVideoCompleted();
        rewardedListener.onRewardedVideoClosed();
    }
}
