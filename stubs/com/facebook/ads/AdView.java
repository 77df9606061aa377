// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it serves a blank ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner: a plain view of the banner's height, blank once loaded.
 */
public class AdView extends LinearLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.load(this, placementId, null);
    }
}
