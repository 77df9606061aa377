// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it serves a blank ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A full screen ad. It shows nothing: show() reports it displayed and dismissed, and leaves it
 * unloaded for the next load.
 */
public class InterstitialAd implements Ad {
    /**
     * A loaded ad that is not shown within an hour may no longer be shown.
     */
    private static final long VALID_MILLIS = 60 * 60 * 1000;

    private final String placementId;
    private LoadAdConfig config;
    private boolean loaded;
    private long loadedAt;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        this.config = config;
        config.load(this, placementId, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                loadedAt = SystemClock.elapsedRealtime();
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return SystemClock.elapsedRealtime() - loadedAt > VALID_MILLIS;
    }

    /**
     * Reports the ad displayed, then dismissed, later on the main looper; false when none is
     * loaded.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener listener = (InterstitialAdListener) config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
