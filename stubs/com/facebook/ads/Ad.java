/*
 * Stand-in for the Audience Network SDK (com.facebook.ads, the API of audience-network-sdk 5.8.0)
 * and its ad service, which this machine cannot reach. Only the members the plug-in calls are here.
 * Each load is answered later on the main thread: an error when the device has no network, else
 * the ad is loaded. A shown ad shows no screen: it reports its impression and its close at once.
 */
package com.facebook.ads;

/**
 * Stand-in: an ad that the SDK loads and reports on.
 */
public interface Ad {
}
