/*
 * Checks both ad networks' interstitials and the banner and native slots on the app's screens.
 * Each test starts from the ad config that AppTest stores and from a HomeActivity that has been
 * set up and idled. A shared AdCallback counts onProceed, which onAdFinished runs once per ended
 * ad flow. Time moves only through idle and idleFor on the main looper, so the 30000 ms intervals
 * and the loading dialog's delay pass on a fake clock. openOption opens a screen for an option,
 * and assertShown and assertHidden check only the visibility and child count of the slots.
 */
package com.evrevel.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evrevel.howtocallforward.Activity.ActiveActivity;
import com.evrevel.howtocallforward.Activity.HomeActivity;
import com.evrevel.howtocallforward.Activity.OptionActivity;
import com.evrevel.howtocallforward.Activity.StopActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;
import config.AdConfig;

public class AdsTest extends AppTest {

    private Activity screen;
    /**
     * Starts at 0 in each test, because JUnit makes a new test instance for every test method.
     */
    private int finished;
    /**
     * Only onProceed is overridden, so onAdFinished adds exactly 1 per finished flow.
     */
    private final AdCallback countFinished = new AdCallback() {
        @Override
        public void onProceed() {
            finished++;
        }
    };

    @Before
    public void openAScreen() {
        // The ids are stored before HomeActivity is built, so the ads it loads on creation find
        // them; idle then runs what those loads posted.
        storeAdConfig();
        screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    /**
     * Idles after setup, so the slots are filled or hidden before any assertion reads them.
     */
    private static <T extends Activity> T openOption(Class<T> screen, int optionNo) {
        Intent intent = new Intent(context(), screen).putExtra("option_no", optionNo);
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    /**
     * A filled slot has exactly one child, so a second ad view added to it would fail this check.
     */
    private static void assertShown(Activity screen, int containerId, int loadingId) {
        ViewGroup container = screen.findViewById(containerId);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, screen.findViewById(loadingId).getVisibility());
    }

    private static void assertHidden(Activity screen, int... viewIds) {
        for (int viewId : viewIds) {
            assertEquals(View.GONE, screen.findViewById(viewId).getVisibility());
        }
    }

    /** Job 16: the Audience Network interstitial. */
    @Test
    public void interstitialShowsOnceLoadedAndNotAgainInsideTheInterval() {
        AdHelper.loadInterstitial(screen);
        idle();

        AdHelper.showInterstitial(screen, countFinished);
        // With a loaded ad the show first puts up a dialog and holds the callback.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second tap while the loading dialog shows adds no dialog and no show.
        AdHelper.showInterstitial(screen, countFinished);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The callback has not run at 2000 ms but has by 2100 ms. finished ends at 1, so the
        // second tap's callback did not run as well.
        idleFor(2000);
        assertEquals(0, finished);
        idleFor(100);
        assertEquals(1, finished);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Right after the show the next ad is loaded, yet the show inside the interval calls back
        // at once (2) and keeps the ad.
        assertTrue(AdHelper.interstitialAd.isAdLoaded());
        AdHelper.showInterstitial(screen, countFinished);
        assertEquals(2, finished);
        assertTrue(AdHelper.interstitialAd.isAdLoaded());

        // 30000 ms matches fbTimeKey. After it the show goes through the dialog again: still 2,
        // then 3 after 2100 ms.
        idleFor(30000);
        AdHelper.showInterstitial(screen, countFinished);
        assertEquals(2, finished);
        idleFor(2100);
        assertEquals(3, finished);
    }

    @Test
    public void failedInterstitialLoadWaitsOutTheIntervalBeforeLoadingAgain() {
        AdConfig.putString(screen, AdConfig.fbInterstitialKey, "");
        AdHelper.loadInterstitial(screen);
        idle();
        // After a load with this id, canLoadInterstitial is false.
        assertFalse(AdHelper.canLoadInterstitial);

        AdConfig.putString(screen, AdConfig.fbInterstitialKey, "fb-interstitial");
        // The ad is cleared by hand, so only the interval can stop this load; the null check comes
        // straight after the call.
        AdHelper.interstitialAd = null;
        AdHelper.loadInterstitial(screen);
        assertNull(AdHelper.interstitialAd);

        // Once the fbTimeKey interval has run out, loading works again.
        idleFor(30000);
        AdHelper.loadInterstitial(screen);
        idle();
        assertTrue(AdHelper.interstitialAd.isAdLoaded());
    }

    /** Job 16: the AdMob interstitial, also as AdHelper's fallback. */
    @Test
    public void admobInterstitialReportsAfterDismissalAndNotAgainInsideTheInterval() {
        AdmobAds.initAds(screen);
        idle();
        assertNotNull(AdmobAds.interstitialAd);

        // No Audience Network ad is held, so the held AdMob ad shows. finished stays 0 until idle
        // delivers the dismissal.
        AdHelper.showInterstitial(screen, countFinished);
        assertEquals(0, finished);
        idle();
        assertEquals(1, finished);

        // The dismissal loaded the next ad but cleared canShowAd, so this show calls back at once
        // and a later idle adds nothing.
        assertNotNull(AdmobAds.interstitialAd);
        AdmobAds.showInterstitialAd(screen, countFinished);
        assertEquals(2, finished);
        idle();
        assertEquals(2, finished);

        // After admobTimeKey's 30000 ms the CountDownTimer has set canShowAd again, so the
        // callback waits for dismissal.
        idleFor(30000);
        AdmobAds.showInterstitialAd(screen, countFinished);
        assertEquals(2, finished);
        idle();
        assertEquals(3, finished);
    }

    @Test
    public void withNoAdToShowTheCallbackRunsAtOnce() {
        // No interstitial is held, so each show calls back synchronously, with no idle needed.
        AdHelper.showInterstitial(screen, countFinished);
        assertEquals(1, finished);
        AdmobAds.showInterstitialAd(screen, countFinished);
        assertEquals(2, finished);
    }

    /** Job 16: banner, native and native banner ads of both networks fill their slots. */
    @Test
    public void loadedAdsFillTheirSlots() {
        assertShown(screen, R.id.nl_FB_Banner_Ads_Container, R.id.llFbBannerAds);

        // Option 3 pairs the Audience Network native ad with the AdMob banner. llTop, which the
        // offline test sees shown instead, stays hidden.
        OptionActivity withFbNative = openOption(OptionActivity.class, 3);
        assertShown(withFbNative, R.id.nl_FB_Native_Ads_Container, R.id.llFBNativeAds);
        assertShown(withFbNative, R.id.fl_Admob_Banner_Ads_Container, R.id.llAdmobBannerAds);
        assertHidden(withFbNative, R.id.llTop);

        // Option 2 swaps the two networks between the native and banner slots.
        OptionActivity withAdmobNative = openOption(OptionActivity.class, 2);
        assertShown(withAdmobNative, R.id.ll_Admob_Native_Ads_Container, R.id.llAdmobNativeAds);
        assertShown(withAdmobNative, R.id.ll_FB_Banner_Ads_Container, R.id.llFbBannerAds);
        assertHidden(withAdmobNative, R.id.llTop);

        assertShown(openOption(ActiveActivity.class, 1), R.id.ll_Admob_Native_Ads_Container, R.id.llAdmobNativeAds);
        assertShown(openOption(ActiveActivity.class, 2), R.id.nl_FB_Native_Ads_Container, R.id.llFBNativeAds);
        assertShown(openOption(StopActivity.class, 2), R.id.fl_Admob_Banner_Ads_Container, R.id.llAdmobBannerAds);
    }

    @Test
    public void offlineTheSlotsHideAndTheFallbackShows() {
        // With no active network, the network checks fail before any load starts.
        offline();

        OptionActivity withFbNative = openOption(OptionActivity.class, 3);
        assertHidden(withFbNative, R.id.nl_FB_Native_Ads_Container, R.id.llFBNativeAds, R.id.fl_Admob_Banner_Ads_Container, R.id.llAdmobBannerAds);
        // Only the fallback row stays visible.
        assertEquals(View.VISIBLE, withFbNative.findViewById(R.id.llTop).getVisibility());

        OptionActivity withAdmobNative = openOption(OptionActivity.class, 2);
        assertHidden(withAdmobNative, R.id.ll_Admob_Native_Ads_Container, R.id.llAdmobNativeAds, R.id.ll_FB_Banner_Ads_Container, R.id.llFbBannerAds);
        assertEquals(View.VISIBLE, withAdmobNative.findViewById(R.id.llTop).getVisibility());

        assertHidden(openOption(StopActivity.class, 1), R.id.nl_FB_Banner_Ads_Container, R.id.llFbBannerAds);
    }
}
