// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it serves a blank ad.
package com.google.android.gms.ads;

/**
 * Why an ad could not load or show.
 */
public class AdError {
}
