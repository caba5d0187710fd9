/*
 * Drives the custom plug-in under Robolectric against a manager that is a dynamic proxy recording
 * every call. Each test starts from a fresh plug-in that has run initAds, with the main looper
 * drained so the SDK, banner and interstitial are loaded. A test then calls the plug-in's API or
 * its outcome callbacks such as bannerFailed directly. It drains the main looper wherever answers
 * arrive there and checks the recorded calls and the returned states.
 */
package com.solvalio.adapter.custom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.RelativeLayout;

import com.solvalio.AdIntegratorManagerInterface;
import com.solvalio.AdLoadState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CustomAdIntegratorTest {

    /**
     * Each entry is a method name plus Arrays.toString of its arguments, as in
     * "bannerLoaded[custom]". JUnit makes a new instance per test, so this list starts empty every
     * time.
     */
    private final List<String> heard = new ArrayList<>();
    private final AdIntegratorManagerInterface manager = (AdIntegratorManagerInterface) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {AdIntegratorManagerInterface.class},
            (proxy, method, args) -> {
                heard.add(method.getName() + Arrays.toString(args));
                return null;
            });
    private final CustomAdIntegrator integrator = new CustomAdIntegrator();
    private Activity activity;

    @Before
    public void startNetwork() {
        // These fields are static and outlive the per-test instance, so they are cleared first to
        // keep one test's banner views and ads out of the next.
        CustomAdIntegrator.adView = null;
        CustomAdIntegrator.bannerLayout = null;
        CustomAdIntegrator.interstitialAd = null;
        CustomAdIntegrator.rewardedVideoAd = null;
        // setup() takes the activity through create, start and resume, so its content view exists
        // for the banner layout to join.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        initAds();
    }

    private void initAds() {
        integrator.initAds(new HashMap<>(), new WeakReference<>(activity), manager);
        // The com.facebook.ads classes here answer each load by posting to the main looper, so
        // load callbacks and the manager calls they cause arrive only when it is drained.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initAdsPutsTheBannerAtTheBottomAndReportsTheLoadsOnce() {
        // initAds loads the SDK, banner and interstitial but not the rewarded video, and reports
        // each once, in this order.
        assertEquals(List.of("sdkLoaded[custom]", "bannerLoaded[custom]", "interstitialLoaded[custom]"), heard);
        assertTrue(integrator.sdkIsReady());
        assertSame(activity.findViewById(android.R.id.content), CustomAdIntegrator.bannerLayout.getParent());
        assertSame(CustomAdIntegrator.bannerLayout, CustomAdIntegrator.adView.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) CustomAdIntegrator.adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // A repeated initAds on a ready SDK must report nothing and must not add a second ad view.
        initAds();
        assertEquals(3, heard.size());
        assertEquals(1, CustomAdIntegrator.bannerLayout.getChildCount());
    }

    @Test
    public void bannerShowsHidesFromTheGameThreadAndIsNotShownUnloaded() throws InterruptedException {
        assertTrue(integrator.showBanner());
        shadowOf(getMainLooper()).idle();
        assertTrue(integrator.isBannerVisible());
        assertTrue(heard.contains("bannerImpression[custom - facebook]"));

        // hideBanner runs on another thread, playing the game's thread. Anything it throws is
        // caught into this reference and must be null, and the hide is checked only after the main
        // looper drains.
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread gameThread = new Thread(integrator::hideBanner);
        gameThread.setUncaughtExceptionHandler((thread, e) -> thrown.set(e));
        gameThread.start();
        gameThread.join();
        assertNull(thrown.get());
        shadowOf(getMainLooper()).idle();
        assertFalse(integrator.isBannerVisible());

        // Calling the failure callback directly marks the banner FAILED, after which showBanner
        // returns false.
        integrator.bannerFailed();
        assertFalse(integrator.showBanner());
    }

    @Test
    public void interstitialShowsClosesAndCannotBeShownTwice() {
        // The InterstitialAd here raises display, impression and dismissal inside show(), so both
        // manager calls are heard with no drain.
        assertTrue(integrator.showInterstitial());
        assertTrue(heard.containsAll(List.of("interstitialImpression[custom - facebook]", "interstitialClosed[custom]")));
        assertEquals(AdLoadState.WAITING.toInt(), integrator.interstitialLoadState());
        assertFalse(integrator.showInterstitial());

        integrator.initInterstitial();
        shadowOf(getMainLooper()).idle();
        assertTrue(integrator.showInterstitial());
    }

    @Test
    public void rewardedVideoLoadsShowsRewardsAndEnds() {
        // initAds does not load the rewarded video, so this first show fails.
        assertFalse(integrator.showRewardedVideo());

        integrator.initRewardedVideo();
        assertFalse(integrator.isRewardedVideoAvailable());
        shadowOf(getMainLooper()).idle();
        assertTrue(integrator.isRewardedVideoAvailable());
        assertTrue(heard.contains("rewardedVideoLoaded[custom]"));

        assertTrue(integrator.showRewardedVideo());
        // Expected order: reward, end with skipped false, then impression. The ad raises its
        // callbacks as impression, completion, close.
        assertEquals(List.of("rewardedVideoDidReward[custom, true]", "rewardedVideoDidEnd[custom, false]",
                "rewardedVideoImpression[custom - facebook]"), heard.subList(heard.size() - 3, heard.size()));
        assertEquals(AdLoadState.WAITING.toInt(), integrator.rewardedVideoLoadState());
    }

    @Test
    public void errorsFromTheSdkReportFailed() {
        // With no active network every load here is answered with an error, which the plug-in must
        // report as failures.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        integrator.initBanner();
        integrator.initInterstitial();
        integrator.initRewardedVideo();
        shadowOf(getMainLooper()).idle();
        assertFalse(integrator.showBanner());
        assertFalse(integrator.showInterstitial());
        assertFalse(integrator.isRewardedVideoAvailable());
        assertEquals(AdLoadState.FAILED.toInt(), integrator.interstitialLoadState());
        assertEquals(AdLoadState.FAILED.toInt(), integrator.rewardedVideoLoadState());
        assertTrue(heard.containsAll(List.of("bannerFailed[custom]", "interstitialFailed[custom]", "rewardedVideoFailed[custom]")));
    }

    @Test
    public void failedStatesAreReportedAndOnlyFailedIsCleared() {
        // A LOADED banner stays LOADED: only FAILED is cleared.
        integrator.clearBannerLoadStateErrors();
        assertEquals(AdLoadState.LOADED.toInt(), integrator.bannerLoadState());

        integrator.bannerFailed();
        integrator.interstitialFailed();
        integrator.rewardedVideoFailed();
        assertEquals(AdLoadState.FAILED.toInt(), integrator.bannerLoadState());
        assertTrue(heard.containsAll(List.of("bannerFailed[custom]", "interstitialFailed[custom]", "rewardedVideoFailed[custom]")));

        // Each FAILED state clears to WAITING, whether the ad had loaded before (banner,
        // interstitial) or never had (rewarded video).
        integrator.clearBannerLoadStateErrors();
        integrator.clearInterstitialLoadStateErrors();
        integrator.clearRewardedVideoLoadStateErrors();
        assertEquals(AdLoadState.WAITING.toInt(), integrator.bannerLoadState());
        assertEquals(AdLoadState.WAITING.toInt(), integrator.interstitialLoadState());
        assertEquals(AdLoadState.WAITING.toInt(), integrator.rewardedVideoLoadState());

        integrator.networkFailed();
        assertFalse(integrator.sdkIsReady());
        assertEquals("sdkFailed[custom]", heard.get(heard.size() - 1));
        // After networkFailed a new initAds starts the SDK again, unlike a repeat on a ready SDK,
        // which changes nothing.
        initAds();
        assertTrue(integrator.sdkIsReady());
    }
}
