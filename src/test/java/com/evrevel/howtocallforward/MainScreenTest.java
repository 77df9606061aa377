/*
 * Checks ARY_MainSplash's actions (start, share, rate, more, privacy, back and permission
 * results), as well as ARY_WebActivity and ARY_Thank. Most tests use mainScreen, which stores the
 * AdMob interval and native id so the screen fetches no config itself. The start test leaves the
 * store empty and polls with idleUntil while a worker thread fetches the config and the
 * interstitial loads. Outgoing intents are read with getNextStartedActivity; share sends arrive
 * inside an ACTION_CHOOSER whose EXTRA_INTENT holds the real intent.
 */
package com.evrevel.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrevel.howtocallforward.Activity.HomeActivity;
import com.evrevel.howtocallforward.Splash.ARY_MainSplash;
import com.evrevel.howtocallforward.Splash.ARY_Thank;
import com.evrevel.howtocallforward.Splash.ARY_WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdHelper;
import config.AdConfig;
import constants.AppLinks;

public class MainScreenTest extends AppTest {

    /** The main screen as the splash leaves it: the config stored, so it fetches none itself. */
    private static ARY_MainSplash mainScreen() {
        // Only these two keys are stored, and the test comment says that is enough for the screen
        // to skip its own fetch.
        AdConfig.putInt(context(), AdConfig.admobTimeKey, 30000);
        AdConfig.putString(context(), AdConfig.admobNativeKey, "am-native");
        return Robolectric.buildActivity(ARY_MainSplash.class).setup().get();
    }

    /**
     * Fails if the intent is not a chooser, then returns the wrapped send.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Job 2; with nothing stored, the screen fetches the config and loads the interstitial. */
    @Test
    public void startShowsTheInterstitialThenOpensHome() throws InterruptedException {
        // Nothing is stored, so idleUntil polls up to 500 rounds of 10 ms while the fetch and the
        // load run off the main thread.
        ARY_MainSplash main = Robolectric.buildActivity(ARY_MainSplash.class).setup().get();
        idleUntil(() -> AdHelper.interstitialAd != null && AdHelper.interstitialAd.isAdLoaded());
        // The stored id shows that the fetched config was written under the fb key.
        assertEquals("fb-interstitial-placeholder", AdConfig.getString(main, AdConfig.fbInterstitialKey));

        main.start(null);

        // start first shows a loading dialog and starts nothing yet.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // After 2100 ms the dialog is gone and HomeActivity has started, so the interstitial
        // flow's callback opens home.
        idleFor(2100);
        assertFalse(loading.isShowing());
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 3. */
    @Test
    public void shareSendsTheImageFromTheMediaStoreWithTheShareText() {
        ARY_MainSplash main = mainScreen();

        main.share(null);

        Intent send = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The screen inserts its image into the media store and shares the returned uri, here row
        // 1.
        assertEquals("content://media/external/images/media/1", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals(AppLinks.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A media store that takes no image, as when the device's storage is full. */
    public static class FullMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void shareFallsBackToTheBundledBannerByItsPinnedNumber() {
        // Registered under MediaStore.AUTHORITY, so the screen's insert reaches this provider.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        ARY_MainSplash main = mainScreen();

        main.share(null);

        Intent send = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Without a media uri, the share uses an android.resource uri built from the app package
        // and the drawable's resource number.
        assertEquals("android.resource://com.evrevel.howtocallforward/" + R.drawable.ary_banner, stream.toString());
    }

    /** Job 4. */
    @Test
    public void rateOpensTheStorePageWhenOnline() {
        ARY_MainSplash main = mainScreen();

        main.rate(null);

        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Online, rate opens the store's details page for the app's package.
        assertEquals(Uri.parse("market://details?id=com.evrevel.howtocallforward"), view.getData());
    }

    @Test
    public void rateAndMoreToastWhenTheyCannotOpen() {
        ARY_MainSplash main = mainScreen();
        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException, which the screen turns into a toast.
        shadowOf(main.getApplication()).checkActivities(true);

        main.rate(null);
        assertEquals("You don't have Google Play installed.", ShadowToast.getTextOfLatestToast());
        main.more(null);
        // more's toast text differs from rate's by the final period, and both exact strings are
        // asserted.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        offline();
        // Offline, rate shows the connection toast instead.
        main.rate(null);
        assertEquals("Please Check Your Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5. */
    @Test
    public void moreOpensTheMoreAppsPage() {
        ARY_MainSplash main = mainScreen();

        main.more(null);

        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(AppLinks.moreAppsUrl), view.getData());
    }

    /** Job 6. */
    @Test
    public void privacyOpensThePolicyPage() {
        ARY_MainSplash main = mainScreen();

        main.privacy(null);

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ARY_WebActivity.class.getName(), open.getComponent().getClassName());
        // The web screen is built from the started intent, so it loads the policy url carried
        // there.
        ARY_WebActivity web = Robolectric.buildActivity(ARY_WebActivity.class, open).setup().get();
        WebView webView = web.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AppLinks.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void policyPageHandsOnOtherLinksAndToastsLoadErrors() {
        // Built without an intent; its WebViewClient is read from the WebView.
        ARY_WebActivity web = Robolectric.buildActivity(ARY_WebActivity.class).setup().get();
        WebView webView = web.findViewById(R.id.wvPrivacyPolicy);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Returning false leaves https links to the WebView, and no intent starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/terms"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // A link of another scheme returns true and is handed on as an ACTION_VIEW intent with
        // that uri.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:privacy@example.com"));
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("mailto:privacy@example.com"), view.getData());
        // With no app for the link the page stays.
        shadowOf(web.getApplication()).checkActivities(true);
        // Even when no app takes the link it returns true, and the page does not finish.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0123456789"));
        assertFalse(web.isFinishing());

        // The error description is shown as a toast.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "Host not found", AppLinks.privacyPolicyUrl);
        assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
    }

    /** Job 7. */
    @Test
    public void backAsksBeforeLeavingAndYesThanksAndEndsTheApp() {
        ARY_MainSplash main = mainScreen();

        main.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // No closes the dialog and starts nothing.
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        ask = ShadowDialog.getLatestDialog();
        // Yes closes the dialog and starts ARY_Thank.
        ask.findViewById(R.id.btn_yes).performClick();
        assertFalse(ask.isShowing());
        Intent thank = shadowOf(main).getNextStartedActivity();
        assertEquals(ARY_Thank.class.getName(), thank.getComponent().getClassName());

        ARY_Thank thanks = Robolectric.buildActivity(ARY_Thank.class, thank).setup().get();
        // The thanks screen has not finished at setup; it finishes after 2000 ms.
        assertFalse(thanks.isFinishing());
        idleFor(2000);
        assertTrue(thanks.isFinishing());
    }

    /** Job 8. */
    @Test
    public void permissionResultsOpenHomeOrShareOrToast() {
        ARY_MainSplash main = mainScreen();
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

        // Code 100 granted opens home, code 200 granted shares through a chooser, and code 200
        // denied only toasts.
        main.onRequestPermissionsResult(100, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_SEND, chosen(shadowOf(main).getNextStartedActivity()).getAction());

        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("This Permissoin Required.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Job 9. */
    @Test
    public void nativeAdTakesTheBannerRowsPlaceWhenOnline() {
        ARY_MainSplash main = mainScreen();
        idle();

        // Once the native ad loads online, it replaces the banner row and its loading view goes.
        assertEquals(View.GONE, main.findViewById(R.id.llBanner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_Admob_Native_Ads_Container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llAdmobNativeAds).getVisibility());
    }

    @Test
    public void offlineTheMainScreenStaysAsInflated() {
        // Going offline before the build leaves the banner row visible and the native container
        // gone.
        offline();
        ARY_MainSplash main = mainScreen();
        idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.llBanner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_Admob_Native_Ads_Container).getVisibility());
    }
}
