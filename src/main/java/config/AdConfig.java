package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad unit ids and intervals from the remote config, kept in the app's SharedPreferences so
 * that they outlive a screen. The splash screens write them from a worker thread.
 */
public class AdConfig {
    public static final String admobTimeKey = "admob_time";
    public static final String admobBannerKey = "admob_banner";
    public static final String admobNativeKey = "admob_native";
    public static final String admobInterstitialKey = "admob_interstitial";
    public static final String admobRewardedKey = "admob_rewarded";

    public static final String fbTimeKey = "fb_time";
    public static final String fbBannerKey = "fb_banner";
    public static final String fbNativeKey = "fb_native";
    public static final String fbNativeBannerKey = "fb_native_banner";
    public static final String fbInterstitialKey = "fb_interstitial";
    public static final String fbRewardedKey = "fb_rewarded";

    // AdHelper reads the values the splash stores under the fb keys by these names.
    public static final String FB_INTERSTITIAL_ID = fbInterstitialKey;
    public static final String INTERSTITIAL_INTERVAL = fbTimeKey;
    public static final String FB_BANNER_ID = fbBannerKey;
    public static final String FB_NATIVE_ID = fbNativeKey;
    public static final String FB_NATIVE_BANNER_ID = fbNativeBannerKey;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    public static Integer getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }
}
