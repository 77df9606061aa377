/*
 * Robolectric tests of the launcher activity ARY_Splash. Each test builds it through setup(), then
 * checks the intent it starts next, what AdConfig holds afterward, and whether it is finishing.
 * One test swaps the shared FirebaseRemoteConfig singleton, through reflection, for one that
 * serves a config with a single key, and restores it afterward. Another presses back right after
 * setup.
 */
package com.evrevel.howtocallforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evrevel.howtocallforward.Splash.ARY_MainSplash;
import com.evrevel.howtocallforward.Splash.ARY_Splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import config.AdConfig;

public class SplashTest extends AppTest {

    /** Job 1, and the README's start command: the launcher reaches the main screen. */
    @Test
    public void launchStoresTheRemoteConfigAndOpensTheMainScreen() throws InterruptedException {
        ARY_Splash splash = Robolectric.buildActivity(ARY_Splash.class).setup().get();

        Intent next = nextStarted(splash);

        assertEquals(ARY_MainSplash.class.getName(), next.getComponent().getClassName());
        // fetchAndActivate copies the defaults read from the XML resource into the active values,
        // so these expected values are that resource's entries.
        assertEquals(30000, AdConfig.getInt(splash, AdConfig.admobTimeKey).intValue());
        assertEquals("am-banner-placeholder", AdConfig.getString(splash, AdConfig.admobBannerKey));
        assertEquals("am-native-placeholder", AdConfig.getString(splash, AdConfig.admobNativeKey));
        assertEquals("am-interstitial-placeholder", AdConfig.getString(splash, AdConfig.admobInterstitialKey));
        assertEquals("am-rewarded-placeholder", AdConfig.getString(splash, AdConfig.admobRewardedKey));
        assertEquals("fb-rewarded-placeholder", AdConfig.getString(splash, AdConfig.fbRewardedKey));
        // AdHelper reads what the splash stores under the fb keys by its own names.
        assertEquals(30000, AdConfig.getInt(splash, AdConfig.INTERSTITIAL_INTERVAL).intValue());
        assertEquals("fb-banner-placeholder", AdConfig.getString(splash, AdConfig.FB_BANNER_ID));
        assertEquals("fb-native-placeholder", AdConfig.getString(splash, AdConfig.FB_NATIVE_ID));
        assertEquals("fb-native-banner-placeholder", AdConfig.getString(splash, AdConfig.FB_NATIVE_BANNER_ID));
        assertEquals("fb-interstitial-placeholder", AdConfig.getString(splash, AdConfig.FB_INTERSTITIAL_ID));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aConfigMissingItsKeysStillOpensTheMainScreen() throws Exception {
        // What a server would serve: a config with only its first key.
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        // The field is private and static, so it must be made accessible, and the target object
        // passed to set is null.
        instance.setAccessible(true);
        instance.set(null, new FirebaseRemoteConfig() {
            @Override
            public String getString(String key) {
                // The same JSON comes back for every key, so only AM_Time is present and every
                // other ad key is absent.
                return "{\"AM_Time\":30000}";
            }
        });
        try {
            ARY_Splash splash = Robolectric.buildActivity(ARY_Splash.class).setup().get();

            Intent next = nextStarted(splash);

            assertEquals(ARY_MainSplash.class.getName(), next.getComponent().getClassName());
            assertEquals(30000, AdConfig.getInt(splash, AdConfig.admobTimeKey).intValue());
        } finally {
            // Clearing the field makes the next getInstance build a fresh instance that serves the
            // defaults. Doing this in finally keeps a failed assertion from leaking the override
            // into later tests.
            instance.set(null, null);
        }
    }

    @Test
    public void backOnTheSplashEndsTheTask() throws InterruptedException {
        ARY_Splash splash = Robolectric.buildActivity(ARY_Splash.class).setup().get();

        splash.onBackPressed();

        assertTrue(splash.isFinishing());
        // The config fetch runs on; its worker thread must not reach into the next test.
        nextStarted(splash);
    }
}
