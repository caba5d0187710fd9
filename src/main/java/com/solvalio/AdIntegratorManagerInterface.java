/*
 * Receives one plug-in's outcomes: the SDK's start or failure, each ad's load or failure,
 * impressions, an interstitial's close, and a rewarded video's end and reward, each tagged with
 * the reporting network's id.
 */
package com.solvalio;

/**
 * The game's ad manager, as an ad network's plug-in reports to it. Each call names the network.
 */
public interface AdIntegratorManagerInterface {

    void sdkLoaded(String adNetworkId);

    void sdkFailed(String adNetworkId);

    void bannerLoaded(String adNetworkId);

    void interstitialLoaded(String adNetworkId);

    void rewardedVideoLoaded(String adNetworkId);

    void bannerFailed(String adNetworkId);

    void interstitialFailed(String adNetworkId);

    void rewardedVideoFailed(String adNetworkId);

    /**
     * The custom plug-in's tests see impressions tagged "custom - facebook" and every other call
     * tagged "custom".
     */
    void bannerImpression(String adNetworkId);

    void interstitialImpression(String adNetworkId);

    void rewardedVideoImpression(String adNetworkId);

    void interstitialClosed(String adNetworkId);

    void rewardedVideoDidEnd(String adNetworkId, boolean skipped);

    void rewardedVideoDidReward(String adNetworkId, boolean rewarded);
}
