/*
 * Runs one scripted session: initAds plus a rewarded-video load, one main-looper drain that
 * delivers every posted load answer, then a banner show and hide, an interstitial show and a
 * rewarded show. It prints each result and load state, and it asserts nothing, so it fails only if
 * a call throws.
 */
package com.solvalio.adapter.custom;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solvalio.AdIntegratorManagerInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The start: plays the game's ad manager and its activity under Robolectric, and calls the plug-in
 * as a game would, printing what the manager hears and what each call returns.
 * Run it with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void playTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Returns null for every call, which each void manager method accepts.
        AdIntegratorManagerInterface manager = (AdIntegratorManagerInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AdIntegratorManagerInterface.class},
                (proxy, method, args) -> {
                    System.out.println("manager heard " + method.getName() + Arrays.toString(args));
                    return null;
                });
        CustomAdIntegrator integrator = new CustomAdIntegrator();

        integrator.initAds(new HashMap<>(), new WeakReference<>(activity), manager);
        // Started before the drain below, so one idle answers this load along with those from
        // initAds.
        integrator.initRewardedVideo();
        shadowOf(getMainLooper()).idle();
        System.out.println("sdkIsReady: " + integrator.sdkIsReady());
        System.out.println("showBanner: " + integrator.showBanner());
        // No drain runs between showBanner and this print, while the tests drain the main looper
        // before they check visibility.
        System.out.println("isBannerVisible: " + integrator.isBannerVisible());
        integrator.hideBanner();
        // Lets any hide work posted to the main looper run before the next print.
        shadowOf(getMainLooper()).idle();
        System.out.println("isBannerVisible after hideBanner: " + integrator.isBannerVisible());
        System.out.println("showInterstitial: " + integrator.showInterstitial());
        // The tests expect WAITING here, as a shown interstitial is used up; a shown rewarded
        // video likewise goes back to WAITING.
        System.out.println("interstitialLoadState: " + integrator.interstitialLoadState());
        System.out.println("isRewardedVideoAvailable: " + integrator.isRewardedVideoAvailable());
        System.out.println("showRewardedVideo: " + integrator.showRewardedVideo());
        System.out.println("rewardedVideoLoadState: " + integrator.rewardedVideoLoadState());
    }
}
