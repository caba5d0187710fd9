/*
 * Declares the calls a game's ad manager makes on one ad-network plug-in. initAds hands over keys,
 * the activity behind a WeakReference and the manager that hears results, and the init methods
 * start loads whose outcomes return through that manager. The game then polls load states and
 * availability and calls show and hide, while the lifecycle, screen, scene and consent calls pass
 * the host's events on.
 */
package com.solvalio;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * What the game's ad manager calls on an ad network's plug-in.
 */
public interface AdIntegratorInterface {

    void initAds(HashMap<String, String> keys, WeakReference<Activity> activity, AdIntegratorManagerInterface adIntegratorManager);

    boolean sdkNeedsInit();

    boolean sdkIsReady();

    boolean isRewardedVideoAvailable();

    void initBanner();

    void initInterstitial();

    void initRewardedVideo();

    /**
     * The tests read these ints as AdLoadState.toInt() values, such as LOADED, WAITING or FAILED.
     */
    int bannerLoadState();

    int interstitialLoadState();

    int rewardedVideoLoadState();

    boolean showBanner();

    void hideBanner();

    /**
     * In the custom plug-in's tests, a shown interstitial is used up: a second call returns false
     * until initInterstitial reloads it.
     */
    boolean showInterstitial();

    boolean showRewardedVideo();

    boolean isBannerVisible();

    boolean buttonVisible(String buttonType);

    void buttonActivated(String buttonType);

    /**
     * In the custom plug-in's tests, clearing turns FAILED into WAITING and leaves any other
     * state, such as LOADED, as it is.
     */
    void clearBannerLoadStateErrors();

    void clearInterstitialLoadStateErrors();

    void clearRewardedVideoLoadStateErrors();

    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityCreated(Activity activity);

    void loadingDidComplete();

    void cleanup();

    void screenOnEnter(String screenName);

    void screenOnExit(String screenName);

    void sceneOnEnter(String sceneName);

    void sceneOnExit(String sceneName);

    void setUserConsent(boolean consent);

    void setTargetsChildren(boolean targetsChildren);
}
