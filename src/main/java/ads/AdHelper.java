/*
 * Loads and shows ads from the com.facebook.ads SDK (interstitial, banner, native and native
 * banner) for an Activity, switching caller-supplied placeholder views as each load succeeds,
 * fails or runs out of time. Interstitial state lives in static fields shared across all
 * activities: one reused InterstitialAd, two flags that gate showing and reloading, the pending
 * AdCallback and the loading dialog. loadInterstitial fills the shared ad. showInterstitial either
 * shows it behind a short loading dialog or starts a new load and hands off to AdmobAds, and the
 * callback's onAdFinished fires once the flow ends. Ad unit IDs and the interstitial interval come
 * from AdConfig, and every load path first checks connectivity through isNetworkAvailable.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrevel.howtocallforward.R;
import com.evrevel.howtocallforward.Splash.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import config.AdConfig;

public class AdHelper {
    /**
     * The single shared interstitial. loadInterstitial creates it lazily. showInterstitial
     * destroys it and sets it to null when the ad is invalidated, so the next load builds a fresh
     * instance.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set to false when an interstitial is dismissed, and set back to true after
     * INTERSTITIAL_INTERVAL milliseconds. For example, an interval of 30000 blocks further
     * Facebook interstitials for 30 seconds. While it is false, showInterstitial takes its
     * fallback path.
     */
    public static boolean canShowInterstitial = true;
    /**
     * Set to false after a load error and set back to true after the same interval, so a failing
     * ad unit is not retried on every call.
     */
    public static boolean canLoadInterstitial = true;
    /**
     * The callback from the most recent showInterstitial call. The dismissal listener reads it
     * later, so a newer call replaces the callback that an earlier ad will notify.
     */
    public static AdCallback callback;
    /**
     * The dialog shown during the delay before an interstitial appears. While it is showing,
     * showInterstitial ignores new calls.
     */
    public static Dialog loadingDialog;

    /**
     * Starts loading the shared interstitial only when the network is up, loading is not blocked,
     * an ID is configured and no ad is already loaded. Any exception is swallowed, so the caller
     * gets no failure signal.
     */
    public static void loadInterstitial(final Activity activity) {
        try {
            // Uses the application context, so the check does not depend on the state of the
            // passed activity.
            if (!isNetworkAvailable(MyApplication.getAppContext())) {
                return;
            }
            if (canLoadInterstitial && AdConfig.getString(activity, AdConfig.FB_INTERSTITIAL_ID) != null) {

                // The instance is built once with the ID from the first call and the application
                // context, and reused afterwards. Each new load attaches a fresh listener that
                // captures this call's activity.
                if (interstitialAd == null) {
                    interstitialAd = new InterstitialAd(activity.getApplicationContext(), AdConfig.getString(activity, AdConfig.FB_INTERSTITIAL_ID));
                }
                // An ad that is already loaded is kept. A load request is only sent when there is
                // nothing ready to show.
                if (!interstitialAd.isAdLoaded()) {
                    InterstitialAdListener listener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Log.d("TAGfb", "onInterstitialDisplayed: " + activity.getClass().getName());
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Dismissal blocks further shows for the interval, tells the waiting
                            // caller the ad is over, and then requests the next ad.
                            canShowInterstitial = false;
                            // The timer runs for the configured number of milliseconds with 1000
                            // ms ticks. onTick does nothing, so only onFinish matters.
                            CountDownTimer timer = new CountDownTimer(AdConfig.getInt(activity, AdConfig.INTERSTITIAL_INTERVAL).intValue(), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    canShowInterstitial = true;
                                }


                            };
                            timer.start();
                            if (callback != null) {
                                callback.onAdFinished();
                            } else {
                                Log.d("ContentValues", "1nullcallback");
                            }
                            // Requests the next ad with the same captured activity, so an ad can
                            // be ready by the time canShowInterstitial becomes true again.
                            loadInterstitial(activity);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // No callback is called here. A caller waiting in showInterstitial
                            // gets onAdFinished through that method's own fallback path instead.
                            canLoadInterstitial = false;
                            Log.d("ContentValues", "onError:werfwsd " + ad + adError.getErrorMessage());
                            CountDownTimer timer = new CountDownTimer(AdConfig.getInt(activity, AdConfig.INTERSTITIAL_INTERVAL).intValue(), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    canLoadInterstitial = true;
                                }
                            };
                            timer.start();

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    // The listener is attached to this load request through the SDK's load config.
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(listener)
                                    .build());
                    Log.d("TAG", "fbactivityname" + activity.getLocalClassName());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a new 50dp-high banner AdView on each call. The container receives the AdView only
     * after a successful load, and the loading view is hidden on success, on error or after a 10
     * second cap, whichever comes first.
     */
    public static void showBannerAd(final Activity activity, final LinearLayout bannerContainer, final LinearLayout loadingView) {
        try {
            if (isNetworkAvailable(activity) && AdConfig.getString(activity, AdConfig.FB_BANNER_ID) != null) {
                final AdView adView = new AdView(activity, AdConfig.getString(activity, AdConfig.FB_BANNER_ID), AdSize.BANNER_HEIGHT_50);
                AdListener listener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadingView.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loadingView.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.VISIBLE);
                        // The AdView is added only on success, so a failed load leaves the
                        // container empty and gone.
                        bannerContainer.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                adView.loadAd(
                        adView.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
                // Looper.myLooper ties the timeout to the calling thread. This is needed because
                // the views passed in may only be changed on their own thread.
                Handler handler = new Handler(Looper.myLooper());
                // The 10000 ms cap hides the loading view even if the SDK never calls the
                // listener.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                }, 10000);
            } else {
                // With no network or no configured ID, both views are hidden so no empty space is
                // left.
                bannerContainer.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            // An exception during setup leads to the same hidden state as having no network.
            bannerContainer.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The callback is stored before the try block so that every path, including the catch, can
     * report onAdFinished. When the ad is shown here, onAdFinished comes later from
     * onInterstitialDismissed, not from this method. A call made while an earlier one's loading
     * dialog shows is dropped, so that ad is shown once and its callback kept.
     */
    public static void showInterstitial(final Activity activity, final AdCallback adCallback) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        callback = adCallback;
        try {
            // Shows the Facebook ad only when one exists, has loaded, and the post-dismissal
            // interval has passed.
            if (interstitialAd != null && interstitialAd.isAdLoaded() && canShowInterstitial) {
                // An invalidated ad is destroyed rather than shown, and the caller is released at
                // once.
                if (!interstitialAd.isAdInvalidated()) {
                    // The dialog cannot be cancelled, so the user cannot dismiss it during the
                    // 2100 ms wait.
                    loadingDialog = new Dialog(activity, R.style.ThemeRateDialog);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setContentView(R.layout.ary_ads_loading);
                    loadingDialog.show();
                    // After 2100 ms on the main looper, the ad is shown first and the dialog is
                    // dismissed afterwards, so the screen stays covered during the switch.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.show();
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }, 2100);

                } else {
                    interstitialAd.destroy();
                    // Clearing the field makes the null check in loadInterstitial build a new
                    // InterstitialAd on the next load.
                    interstitialAd = null;
                    if (callback != null) {
                        callback.onAdFinished();
                    } else {
                        Log.d("ContentValues", "1nullcallback");
                    }
                }
            } else {
                // Starts a Facebook load for a later call, then tries AdmobAds with the same
                // callback. If AdmobAds has no ad or may not show one yet, the caller is released
                // immediately.
                loadInterstitial(activity);
                if (AdmobAds.interstitialAd != null && AdmobAds.canShowAd) {
                    AdmobAds.showInterstitialAd(activity, callback);
                } else {
                    if (callback != null) {
                        callback.onAdFinished();
                    } else {
                        // A null callback returns here without logging, unlike the other branches.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onAdFinished();
            } else {
                Log.d("ContentValues", "1nullcallback");
            }
            Log.d("TAG", "ShowFBInit:" + e.getMessage());
        }
    }

    /**
     * Shows a native ad in adLayout, and shows fallbackView whenever no ad can be shown. fixHeight
     * pins the loading view and the ad area to fixed heights, and largeView reveals the media
     * view. The loadingView and adLayout must sit inside a LinearLayout, because their params are
     * cast to LinearLayout.LayoutParams.
     */
    public static void showNativeAdWithTopLayout(final Activity activity, final NativeAdLayout adLayout, final LinearLayout loadingView, final LinearLayout fallbackView, boolean fixHeight, boolean largeView) {

        if (fixHeight) {
            // This cast runs outside the try block, so a parent that is not a LinearLayout throws
            // to the caller instead of reaching the catch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
            // 250 is in raw pixels, and a weight of 0 stops the weight from resizing the view.
            layoutParams.height = 250;
            layoutParams.weight = 0;
            loadingView.setLayoutParams(layoutParams);
        }
        try {
            if (isNetworkAvailable(activity) && AdConfig.getString(activity, AdConfig.FB_NATIVE_ID) != null) {
                // A new NativeAd is created on each call. It is held only by the listener closure
                // and the inflated views.
                final NativeAd nativeAd = new NativeAd(activity, AdConfig.getString(activity, AdConfig.FB_NATIVE_ID));
                NativeAdListener listener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                        if (nativeAd != null && nativeAd == ad) {
                            nativeAd.downloadMedia();
                        }

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadingView.setVisibility(View.GONE);
                        fallbackView.setVisibility(View.VISIBLE);
                        adLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Hides the fallback and the loading views before inflating, so only the
                        // ad is visible.
                        fallbackView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        adLayout.setVisibility(View.VISIBLE);
                        inflateNativeAd(nativeAd, adLayout, activity, fixHeight, largeView);
                        LinearLayout.LayoutParams layoutParams;
                        // With fixHeight, the weight is cleared so the layout keeps its own
                        // height. Otherwise, unless largeView is set, the height is set to 0 so
                        // the weight decides the size.
                        if (fixHeight) {
                            layoutParams = (LinearLayout.LayoutParams) adLayout.getLayoutParams();
                            layoutParams.weight = 0;
                        } else {
                            layoutParams = (LinearLayout.LayoutParams) adLayout.getLayoutParams();
                            if (!largeView) {
                                layoutParams.height = 0;
                            }
                        }
                        adLayout.setLayoutParams(layoutParams);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .withAdListener(listener)
                                .build());
                // new Handler() binds to the calling thread's looper, like the banner timeout.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                }, 10000);
            } else {
                // With no network or no ID, the fallback view takes the place of the ad.
                fallbackView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            fallbackView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        }
    }


    /**
     * This works like showNativeAdWithTopLayout but has no fallback view. On failure the ad area
     * is simply hidden.
     */
    public static void showNativeAd(final Activity activity, final NativeAdLayout adLayout, final LinearLayout loadingView, boolean fixHeight, boolean largeView) {

        if (fixHeight) {
            // Same LinearLayout precondition as in showNativeAdWithTopLayout. This cast also runs
            // outside the try block.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.height = 250;
            layoutParams.weight = 0;
            loadingView.setLayoutParams(layoutParams);
        }
        try {
            if (isNetworkAvailable(activity) && AdConfig.getString(activity, AdConfig.FB_NATIVE_ID) != null) {
                final NativeAd nativeAd = new NativeAd(activity, AdConfig.getString(activity, AdConfig.FB_NATIVE_ID));
                NativeAdListener listener = new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadingView.setVisibility(View.GONE);
                        adLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loadingView.setVisibility(View.GONE);
                        adLayout.setVisibility(View.VISIBLE);
                        inflateNativeAd(nativeAd, adLayout, activity, fixHeight, largeView);
                        LinearLayout.LayoutParams layoutParams;
                        if (fixHeight) {
                            layoutParams = (LinearLayout.LayoutParams) adLayout.getLayoutParams();
                            layoutParams.weight = 0;
                        } else {
                            layoutParams = (LinearLayout.LayoutParams) adLayout.getLayoutParams();
                            if (!largeView) {
                                layoutParams.height = 0;
                            }
                        }
                        adLayout.setLayoutParams(layoutParams);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                };
                // Unlike the top-layout variant, this load sets no media cache flag.
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                }, 10000);
            } else {
                loadingView.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            loadingView.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a native banner ad in adLayout, with no height or size options. The layout is filled
     * on load and hidden on error, with no network, with no ID, on exception, or when the loading
     * view times out after 10 seconds.
     */
    public static void showNativeBannerAd(final Activity activity, final NativeAdLayout adLayout, final LinearLayout loadingView) {
        try {
            if (isNetworkAvailable(activity) && AdConfig.getString(activity, AdConfig.FB_NATIVE_BANNER_ID) != null) {
                final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, AdConfig.getString(activity, AdConfig.FB_NATIVE_BANNER_ID));
                NativeAdListener listener = new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadingView.setVisibility(View.GONE);
                        adLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loadingView.setVisibility(View.GONE);
                        adLayout.setVisibility(View.VISIBLE);
                        inflateNativeBannerAd(nativeBannerAd, adLayout, activity);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }
                };
                nativeBannerAd.loadAd(
                        nativeBannerAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                }, 10000);
            } else {
                adLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            adLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the native ad UI inside adView. It inflates the content layout, fills in the text,
     * and registers the views with the SDK. unregisterView runs first so the ad can be bound to
     * the newly inflated views.
     */
    private static void inflateNativeAd(NativeAd nativeAd, NativeAdLayout adView, Activity activity, boolean fixHeight, boolean largeView) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with attachToRoot set to false and then added explicitly, so the
        // NativeAdLayout's params are used without attaching twice.
        LinearLayout adContentView = (LinearLayout) inflater.inflate(R.layout.ary_ad_content_fb_native, adView, false);
        adView.addView(adContentView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adContentView.findViewById(R.id.ad_choices_container);
        // The options view is built against the outer NativeAdLayout. Its container is cleared
        // first so it holds exactly one options view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adContentView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContentView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContentView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContentView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContentView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContentView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adContentView.findViewById(R.id.native_ad_call_to_action);


        // largeView shows the media view and limits the body to 2 lines. With fixHeight, the media
        // params also get a height of 300 px.
        if (largeView) {
            nativeAdMedia.setVisibility(View.VISIBLE);
            nativeAdBody.setMaxLines(2);
            if (fixHeight) {
                Log.d("ContentValues", "inflateAdwere: ");
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nativeAdMedia.getLayoutParams();
                layoutParams.height = 300;
            }


        } else {
            nativeAdMedia.setVisibility(View.GONE);
        }
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(sponsoredLabel);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);

        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(
                adContentView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Inflates the banner-style native layout into adView, fills it with the ad's data, and
     * registers the clickable views. The order is the same as in inflateNativeAd, starting with
     * unregisterView.
     */
    public static void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd, NativeAdLayout adView, Activity activity) {
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout adContentView = (LinearLayout) inflater.inflate(R.layout.ary_ad_content_fb_banner, adView, false);
        adView.addView(adContentView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adContentView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adContentView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adContentView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adContentView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adContentView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adContentView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // When there is a call to action, its parent gets width 0 and weight 2.5, so its share of
        // the row follows that weight against its siblings' weights.
        if (nativeBannerAd.hasCallToAction()) {
            LinearLayout llActionParant = adContentView.findViewById(R.id.llActionParant);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llActionParant.getLayoutParams();
            layoutParams.weight = 2.5f;
            layoutParams.width = 0;
            llActionParant.setLayoutParams(layoutParams);

        }
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title, the call to action, the social context and the icon are clickable. The
        // sponsored label is not in the list.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(nativeAdIconView);
        // Register the clickable views to listen for clicks.

        nativeBannerAd.registerViewForInteraction(
                adContentView,
                nativeAdIconView,
                clickableViews);


    }

    /**
     * Returns true when an active network exists and is connected or still connecting. With no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available, so a load may start before the
        // link is fully up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


}
