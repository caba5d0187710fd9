package com.solvalio.adapter.custom;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solvalio.AdIntegratorInterface;
import com.solvalio.AdIntegratorManagerInterface;
import com.solvalio.AdLoadState;
import com.solvalio.CustomIntegrator;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Bridges the Facebook Audience Network banner, interstitial and rewarded video to the ad manager.
 * The activity, manager, ad objects and banner container are static, so every instance shares
 * them, while the load states are per instance.
 */
public class CustomAdIntegrator implements AdIntegratorInterface, CustomIntegrator {

    private static String TAG = "AdIntegratorCustom";
    private static WeakReference<Activity> activity;
    private static AdIntegratorManagerInterface adIntegratorManager;
    private static String adNetworkId = "custom";
    private static String customNetworkName = "facebook";
    private AdLoadState bannerLoadState, interstitialLoadState, rewardedVideoLoadState, sdkLoadState;
    private static String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    private static String interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private static String rewardedVideoId = "";


    public static AdView adView;
    public static RelativeLayout bannerLayout;
    public static InterstitialAd interstitialAd;
    public static RewardedVideoAd rewardedVideoAd;
    AdListener adListener;

    public CustomAdIntegrator() {
        bannerLoadState = interstitialLoadState = rewardedVideoLoadState = sdkLoadState = AdLoadState.NONE;
    }

    /**
     * Initialization for the Ad SDK.
     * Sets up the banner and interstitial, then reports that the SDK finished loading.
     */
    @Override
    public void initAds(HashMap<String, String> keys, WeakReference<Activity> activity, AdIntegratorManagerInterface adIntegratorManager) {
        // A second call while the SDK is LOADING or LOADED returns here, so the views and ads are
        // not created twice.
        if (!sdkNeedsInit()) {
            return;
        }

        // Both must be set before initBanner and initInterstitial run, because those use
        // activity.get() and the loaded callbacks call the manager.
        this.activity = activity;
        this.adIntegratorManager = adIntegratorManager;

        sdkLoadState = AdLoadState.LOADING;
        bannerLoadState = interstitialLoadState = rewardedVideoLoadState = AdLoadState.NONE;

        // The rewarded video is not created here; it only starts once initRewardedVideo is called.
        initBanner();
        initInterstitial();
        networkLoaded();
    }

    /**
     * Marks the SDK as loaded and notifies the manager
     */
    @Override
    public void networkLoaded() {
        Log.d(TAG, "Network loaded");
        sdkLoadState = AdLoadState.LOADED;
        // The manager identifies this network by adNetworkId, while the impression calls use the
        // label "custom - facebook".
        adIntegratorManager.sdkLoaded(adNetworkId);

    }

    /**
     * Marks the SDK as failed and notifies the manager
     */
    @Override
    public void networkFailed() {
        Log.d(TAG, "network failed");
        sdkLoadState = AdLoadState.FAILED;
        adIntegratorManager.sdkFailed(adNetworkId);
    }


    /**
     * True if sdkLoadState is None, Waiting, or Failed.
     */
    @Override
    public boolean sdkNeedsInit() {
        // LOADING and LOADED return false, which is what keeps initAds from running again.
        return sdkLoadState == AdLoadState.NONE || sdkLoadState == AdLoadState.WAITING || sdkLoadState == AdLoadState.FAILED;
    }

    /**
     * If sdkLoadState is Loaded
     */
    @Override
    public boolean sdkIsReady() {
        return sdkLoadState == AdLoadState.LOADED;
    }

    /**
     * If rewardedVideoLoadState is Loaded
     */
    @Override
    public boolean isRewardedVideoAvailable() {
        return rewardedVideoLoadState == AdLoadState.LOADED;
    }

    /**
     * Initializes the banner ad
     */
    @Override
    public void initBanner() {
        // The banner container is added once to the content view and is then reused. The cast
        // throws ClassCastException if that view is not a FrameLayout.
        if (bannerLayout == null) {
            bannerLayout = new RelativeLayout(activity.get());
            ((FrameLayout) activity.get().findViewById(android.R.id.content)).addView(bannerLayout);
        }
        // The AdView is built only on the first call; later calls keep it and just request another
        // load.
        if (adView == null) {
            adView = new AdView(activity.get(), bannerId, AdSize.BANNER_HEIGHT_50);

            // Set the Layout Parameters for the banner
            RelativeLayout.LayoutParams adViewLayoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            adViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            adView.setLayoutParams(adViewLayoutParams);
            bannerLayout.addView(adView);
        }

        // Kept in a field so that showBanner can reuse the same listener when it asks for a
        // reload.
        adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.v(TAG, "ERROR with code: " + adError.getErrorMessage());
                bannerFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.v(TAG, "Banner Loaded");
                bannerLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.v(TAG, "Banner Clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.v(TAG, "Banner Impression");
            }
        };
        // Load an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        // The manager is told the banner is loaded or failed when the SDK answers.
        bannerLoadState = AdLoadState.LOADING;
    }

    /**
     * Initializes the interstitial ad.
     */
    @Override
    public void initInterstitial() {
        // Any previous interstitial is destroyed before a new one replaces it, so each call starts
        // from a fresh object.
        if (interstitialAd != null) {
            interstitialAd.destroy();

            interstitialAd = null;

        }
        // Create the interstitial
        interstitialAd = new InterstitialAd(activity.get(), interstitialId);

        // Set the listener
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "Interstitial ad displayed!");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "Interstitial ad dismissed!");
                // Dismissal moves the state to WAITING through interstitialClosed.
                interstitialClosed();

            }


            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                Log.v(TAG, "interstitial ERROR with code: " + error.getErrorMessage());
                // As with the banner, an error moves the state to FAILED and notifies the manager.
                interstitialFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.v(TAG, "interstitial Loaded");
                interstitialLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.v(TAG, "interstitial CLICKED");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");

            }
        };


        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        // As with the banner, the state becomes LOADED in onAdLoaded.
        interstitialLoadState = AdLoadState.LOADING;
    }

    /**
     * Initializes the rewarded video.
     */
    @Override
    public void initRewardedVideo() {
        // Destroy the previous ad object
        if (rewardedVideoAd != null) {
            // The old object is destroyed before the field is replaced, so only one rewarded ad is
            // held at a time.
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        rewardedVideoAd = new RewardedVideoAd(activity.get(), rewardedVideoId);

        // Set the listener
        S2SRewardedVideoAdListener rewardedVideoListener  = new S2SRewardedVideoAdListener() {
            private boolean completed;

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
                // Completion reports the reward to the manager before the close callback reports
                // the end.
                completed = true;
                rewardedVideoDidReward(true);
            }


            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
                // Skipped unless the video was watched to its completion.
                rewardedVideoDidEnd(!completed);
                // Rewarded Video View is closed
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(TAG, "Rewarded video ad failed to load: "
                        + error.getErrorMessage() + "||" + error.getErrorCode());
                // Rewarded video ad failed to load
                rewardedVideoFailed();
            }

            // The identity check means a callback from a replaced object is neither logged nor
            // reported to the manager as the current ad.
            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
                if (ad == rewardedVideoAd) {
                    Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
                    rewardedVideoLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardServerSuccess() {
                Log.d(TAG, "Reward Video Server Succeeded");
            }

            @Override
            public void onRewardServerFailed() {
                Log.d(TAG, "Reward Video Server Failed");
            }

        };

        // With fail-on-cache-failure set, the load reports onError when the media cannot be
        // cached.
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoListener)
                .withFailOnCacheFailureEnabled(true)
                .build());
        rewardedVideoLoadState = AdLoadState.LOADING;

    }

    @Override
    public int bannerLoadState() {
        // The manager receives the integer form of the enum.
        return bannerLoadState.toInt();
    }

    @Override
    public int interstitialLoadState() {
        return interstitialLoadState.toInt();
    }

    @Override
    public int rewardedVideoLoadState() {
        return rewardedVideoLoadState.toInt();
    }

    /**
     * Show the banner
     *
     * @return boolean if successful
     */
    @Override
    public boolean showBanner() {

        // The banner shows only when the state is LOADED. The visibility change is posted to the
        // UI thread, and the impression is reported at once rather than when the view is drawn.
        if (adView != null && bannerLoadState == AdLoadState.LOADED) {
            activity.get().runOnUiThread(() -> adView.setVisibility(View.VISIBLE));
            adIntegratorManager.bannerImpression(adNetworkId + " - " + customNetworkName);
            return true;
        }

        Log.e(TAG,"Failed to show banner: bannerAdView is null or not loaded");
        if (adView != null) {
            // On a failed show, a new load is requested with the stored listener, and the call
            // still returns false.
            adView.loadAd(
                    adView.buildLoadAdConfig().withAdListener(adListener).build());
        }
        return false;
    }

    /**
     * Hides the Banner
     */
    @Override
    public void hideBanner() {
        if (adView != null) {
            // Posted to the UI thread like showBanner, since the manager may call from its own thread.
            activity.get().runOnUiThread(() -> adView.setVisibility(View.GONE));
        }
    }

    /**
     * Show interstitial on top of the view
     *
     * @return Returns on whether it shows successfully. False if the interstitial isn't ready.
     */
    @Override
    public boolean showInterstitial() {
        // Readiness comes from the SDK's isAdLoaded, not from interstitialLoadState.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            Log.e(TAG, "Failed to show interstitial: interstitialAd is null or not loaded");
            return false;
        } else {
            // show() is posted to the UI thread, so the impression is reported before the ad has
            // actually appeared.
            activity.get().runOnUiThread(() -> interstitialAd.show());
            adIntegratorManager.interstitialImpression(adNetworkId + " - " + customNetworkName);
            return true;
        }

    }

    /**
     * Show rewarded video on top of the view
     *
     * @return Returns on whether it shows successfully. False if the rewarded video isn't ready.
     */

    @Override
    public boolean showRewardedVideo() {
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            Log.e(TAG, "Rewarded video ad not loaded");
            return false;
        } else {
            // As with the interstitial, readiness comes from the SDK, and the impression is
            // reported before show() runs.
            activity.get().runOnUiThread(() -> rewardedVideoAd.show());
            adIntegratorManager.rewardedVideoImpression(adNetworkId + " - " + customNetworkName);
            return true;
        }
    }

    /**
     * Called when an interstitial was closed
     */
    @Override
    public void interstitialClosed() {
        Log.d(TAG, "interstitial closed");
        // Once closed, the interstitial is no longer reported as ready; the state stays WAITING
        // until another load marks it LOADED.
        interstitialLoadState = AdLoadState.WAITING;
        adIntegratorManager.interstitialClosed(adNetworkId); // notify when ad is closed
    }

    /**
     * Called when a rewarded video ends
     */
    @Override
    public void rewardedVideoDidEnd(boolean skipped) {
        Log.d(TAG, "rewarded video did end " + skipped);
        // The rewarded video likewise drops to WAITING after it ends.
        rewardedVideoLoadState = AdLoadState.WAITING;
        adIntegratorManager.rewardedVideoDidEnd(adNetworkId, skipped);

    }

    // Reports the reward result to the manager
    @Override
    public void rewardedVideoDidReward(boolean rewarded) {
        Log.d(TAG, "rewarded video did reward " + rewarded);
        adIntegratorManager.rewardedVideoDidReward(adNetworkId, rewarded);
    }


    /**
     * Checks if the banner is visible or not
     *
     * @return isVisible
     */
    @Override
    public boolean isBannerVisible() {
        // This reflects only the view's visibility, so a banner that was loaded but hidden returns
        // false.
        return (adView != null && adView.getVisibility() == View.VISIBLE);
    }

    /**
     * Check if the button should be visible. Always false here.
     *
     * @param buttonType Identifier you provide for the button
     * @return Returns whether the button should be visible or not
     */

    @Override
    public boolean buttonVisible(String buttonType) {
        return false;
    }

    /**
     * When a button is activated (ie the player clicks the button)
     *
     * @param buttonType Identifier you provide for the button
     */
    @Override
    public void buttonActivated(String buttonType) {
    }


    /**
     * When a banner is acquired, call this
     */
    @Override
    public void bannerLoaded() {
        bannerLoadState = AdLoadState.LOADED;
        adIntegratorManager.bannerLoaded(adNetworkId);
    }


    /**
     * When an interstitial is acquired, call this
     */
    @Override
    public void interstitialLoaded() {
        interstitialLoadState = AdLoadState.LOADED;
        adIntegratorManager.interstitialLoaded(adNetworkId); // notify when ad is ready to show
    }

    /**
     * When rewarded video is acquired, call this
     */
    @Override
    public void rewardedVideoLoaded() {
        Log.d(TAG, "rewarded loaded");
        rewardedVideoLoadState = AdLoadState.LOADED;
        adIntegratorManager.rewardedVideoLoaded(adNetworkId);

    }


    @Override
    public void bannerFailed() {
        Log.d(TAG, "banner failed");
        bannerLoadState = AdLoadState.FAILED;
        adIntegratorManager.bannerFailed(adNetworkId);
    }


    @Override
    public void interstitialFailed() {
        Log.d(TAG, "interstitial failed");
        interstitialLoadState = AdLoadState.FAILED;
        adIntegratorManager.interstitialFailed(adNetworkId);
    }

    @Override
    public void rewardedVideoFailed() {
        Log.d(TAG, "rewarded video failed");
        rewardedVideoLoadState = AdLoadState.FAILED;
        adIntegratorManager.rewardedVideoFailed(adNetworkId);
    }


    @Override
    public void clearBannerLoadStateErrors() {
        // Only FAILED is reset to WAITING; LOADING and LOADED are left as they are.
        if (bannerLoadState == AdLoadState.FAILED) {
            bannerLoadState = AdLoadState.WAITING;
        }
    }


    @Override
    public void clearInterstitialLoadStateErrors() {
        if (interstitialLoadState == AdLoadState.FAILED) {
            interstitialLoadState = AdLoadState.WAITING;
        }
    }

    @Override
    public void clearRewardedVideoLoadStateErrors() {
        if (rewardedVideoLoadState == AdLoadState.FAILED) {
            rewardedVideoLoadState = AdLoadState.WAITING;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivityCreated(Activity activity) { }

    @Override
    public void loadingDidComplete() { }

    @Override
    public void cleanup() { }

    @Override
    public void screenOnEnter(String screenName) { }

    @Override
    public void screenOnExit(String screenName) { }

    @Override
    public void sceneOnEnter(String sceneName) { }

    @Override
    public void sceneOnExit(String sceneName) { }

    @Override
    public void setUserConsent(boolean consent) { }

    @Override
    public void setTargetsChildren(boolean targetsChildren) { }
}
