/*
 * Stand-in for the Audience Network SDK's S2SRewardedVideoAdListener (see Ad.java).
 */
package com.facebook.ads;

/**
 * Stand-in: hears a rewarded video's load, completion and close, and the reward server's answer
 * (asked only for an ad that carries reward data, which the plug-in never sets).
 */
public interface S2SRewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardServerSuccess();

    void onRewardServerFailed();
}
