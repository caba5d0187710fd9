/*
 * Lists the outcomes a custom network's code reports, with no network id. In the tests, such a
 * call on the plug-in reaches the manager tagged "custom", and networkFailed also makes sdkIsReady
 * false.
 */
package com.solvalio;

/**
 * The callbacks through which a custom ad network reports its SDK's and its ads' outcomes.
 */
public interface CustomIntegrator {

    void networkLoaded();

    void networkFailed();

    void bannerLoaded();

    void interstitialLoaded();

    void rewardedVideoLoaded();

    void bannerFailed();

    void interstitialFailed();

    void rewardedVideoFailed();

    void interstitialClosed();

    void rewardedVideoDidEnd(boolean skipped);

    void rewardedVideoDidReward(boolean rewarded);
}
