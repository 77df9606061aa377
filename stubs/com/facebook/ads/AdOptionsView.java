// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it serves a blank ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The ad choices mark of a native ad: a plain view.
 */
public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
