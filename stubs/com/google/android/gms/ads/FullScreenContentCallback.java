// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it serves a blank ad.
package com.google.android.gms.ads;

/**
 * The events of a full screen ad: d() when it shows, a() when it is dismissed.
 */
public abstract class FullScreenContentCallback {

    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
