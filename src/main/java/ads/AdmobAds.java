package ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import config.AdConfig;

/**
 * The AdMob twin of AdHelper: interstitial, banner and native ads with the unit ids and the
 * interval stored under the admob keys of AdConfig.
 */
public class AdmobAds {
    /**
     * The loaded interstitial, or null. It is taken out when shown, and the next one loads after
     * its dismissal.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Cleared when an interstitial is dismissed and set again after the admobTimeKey interval.
     * ARY_Splash clears and sets it the same way for its splash ad.
     */
    public static boolean canShowAd = true;

    /**
     * Loads an interstitial with the stored unit id when online and none is held. A load that is
     * still running is not counted, so two calls close together may load twice.
     */
    public static void initAds(Activity activity) {
        String unitId = AdConfig.getString(activity, AdConfig.admobInterstitialKey);
        if (interstitialAd != null || unitId == null || !isAdEnabled(activity)) {
            return;
        }
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Ads need a network, as AdHelper checks before each of its loads; nothing else switches
     * them off.
     */
    public static boolean isAdEnabled(Context context) {
        return AdHelper.isNetworkAvailable(context);
    }

    /**
     * Shows the held interstitial when there is one and the interval has passed; the callback then
     * runs after its dismissal and the next ad loads. Otherwise a load is started and the callback
     * runs at once. Either way it runs once.
     */
    public static void showInterstitialAd(final Activity activity, final AdCallback callback) {
        if (interstitialAd == null || !canShowAd) {
            initAds(activity);
            callback.onAdFinished();
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissed: block shows for the interval, notify, then load the next ad.
                canShowAd = false;
                new CountDownTimer(AdConfig.getInt(activity, AdConfig.admobTimeKey), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        canShowAd = true;
                    }
                }.start();
                callback.onAdFinished();
                initAds(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onAdFinished();
                initAds(activity);
            }
        });
        ad.show(activity);
    }

    /**
     * As AdHelper.showBannerAd: the banner goes into bannerContainer once loaded. Offline, with
     * no unit id, or on a failed load, both views are hidden.
     */
    public static void showBannerAd(Activity activity, final FrameLayout bannerContainer, final LinearLayout loadingView) {
        String unitId = AdConfig.getString(activity, AdConfig.admobBannerKey);
        if (!isAdEnabled(activity) || unitId == null) {
            bannerContainer.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadingView.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadingView.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * As AdHelper.showNativeAd: showNativeAdWithTopLayout with no fallback view.
     */
    public static void showNativeAd(Activity activity, LinearLayout adContainer, LinearLayout loadingView, boolean fixHeight, boolean largeView) {
        showNativeAdWithTopLayout(activity, adContainer, loadingView, null, fixHeight, largeView);
    }

    /**
     * As AdHelper.showNativeAdWithTopLayout: the loaded ad goes into adContainer and hides
     * fallbackView; offline, with no unit id, or on a failed load, fallbackView shows instead.
     * fixHeight and largeView size the views as AdHelper does, so both views need a LinearLayout
     * parent.
     */
    public static void showNativeAdWithTopLayout(final Activity activity, final LinearLayout adContainer, final LinearLayout loadingView, final LinearLayout fallbackView, final boolean fixHeight, final boolean largeView) {
        if (fixHeight) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.height = 250;
            layoutParams.weight = 0;
            loadingView.setLayoutParams(layoutParams);
        }
        String unitId = AdConfig.getString(activity, AdConfig.admobNativeKey);
        if (!isAdEnabled(activity) || unitId == null) {
            showFallback(adContainer, loadingView, fallbackView);
            return;
        }
        new AdLoader.Builder(activity, unitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (fallbackView != null) {
                            fallbackView.setVisibility(View.GONE);
                        }
                        loadingView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.VISIBLE);
                        NativeAdView adView = new NativeAdView(activity);
                        adView.setNativeAd(nativeAd);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
                        if (fixHeight) {
                            layoutParams.weight = 0;
                        } else if (!largeView) {
                            layoutParams.height = 0;
                        }
                        adContainer.setLayoutParams(layoutParams);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        showFallback(adContainer, loadingView, fallbackView);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private static void showFallback(LinearLayout adContainer, LinearLayout loadingView, LinearLayout fallbackView) {
        if (fallbackView != null) {
            fallbackView.setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
    }
}
