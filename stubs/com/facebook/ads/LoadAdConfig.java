// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it serves a blank ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The settings of one load, built by an ad's buildLoadAdConfig(); every ad type loads through
 * it.
 */
public class LoadAdConfig {
    AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A blank ad has no media to cache.
     */
    public LoadAdConfig withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /**
     * Reports the load of ad later on the main looper: an error for an empty placement id, as
     * the network has no such placement, else loaded (after onLoaded has run).
     */
    void load(final Ad ad, final String placementId, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId.isEmpty()) {
                    listener.onError(ad, new AdError("No placement id"));
                    return;
                }
                if (onLoaded != null) {
                    onLoaded.run();
                }
                listener.onAdLoaded(ad);
            }
        });
    }
}
