package com.evrevel.howtocallforward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.AdHelper;
import ads.AdmobAds;
import config.AdConfig;

/**
 * What the tests share: the ad helpers' state starts anew, as in a new process, and the main
 * looper is run as the host runs it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void newProcess() {
        AdHelper.interstitialAd = null;
        AdHelper.canShowInterstitial = true;
        AdHelper.canLoadInterstitial = true;
        AdHelper.callback = null;
        AdmobAds.interstitialAd = null;
        AdmobAds.canShowAd = true;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The ad unit ids and intervals, as the splash stores them from the remote config. */
    protected static void storeAdConfig() {
        Context context = context();
        AdConfig.putInt(context, AdConfig.admobTimeKey, 30000);
        AdConfig.putString(context, AdConfig.admobBannerKey, "am-banner");
        AdConfig.putString(context, AdConfig.admobNativeKey, "am-native");
        AdConfig.putString(context, AdConfig.admobInterstitialKey, "am-interstitial");
        AdConfig.putInt(context, AdConfig.fbTimeKey, 30000);
        AdConfig.putString(context, AdConfig.fbBannerKey, "fb-banner");
        AdConfig.putString(context, AdConfig.fbNativeKey, "fb-native");
        AdConfig.putString(context, AdConfig.fbNativeBannerKey, "fb-native-banner");
        AdConfig.putString(context, AdConfig.fbInterstitialKey, "fb-interstitial");
    }

    protected static void offline() {
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until done holds, giving the app's worker threads time to post back;
     * its clock moves on as the time passes.
     */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(10);
        }
    }

    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
