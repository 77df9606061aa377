/*
 * Runs the launch screen that decides the first ad and then opens ARY_MainSplash. Each onResume
 * starts a Remote Config fetch unless isFetchingConfig says one is under way. The fetched JSON is
 * saved into AdConfig, and loadInterstitialAd then either loads and shows an AdMob interstitial or
 * waits two seconds. Every path forwards to ARY_MainSplash, some of them from an AdHelper
 * interstitial callback. After a shown interstitial is dismissed, AdmobAds.canShowAd stays false
 * for the stored AdMob interval, counted in milliseconds.
 */
package com.evrevel.howtocallforward.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONException;
import org.json.JSONObject;

import config.AdConfig;
import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class ARY_Splash extends AppCompatActivity {

    private String remoteConfigJson;
    /**
     * Set true when a fetch starts and cleared after an ad loads or the two-second delay runs out.
     * onResume reads it so a later resume does not start a second fetch.
     */
    boolean isFetchingConfig = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ary_activity_splash);
    }


    /**
     * Turns on analytics collection and then uses the same fetch settings as the main screen: a
     * 3600-second minimum interval and XML defaults. Success, an unsuccessful completion and the
     * failure listener all end in loadInterstitialAd.
     */
    private void fetchRemoteConfig() {
        isFetchingConfig = true;

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = configSettings.build();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // Read on the main thread, and then only the JSON parsing and saving move to
                    // the worker thread.
                    remoteConfigJson = remoteConfig.getString(getResources().getString(R.string.configkey));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The keys are saved in order, so a bad or missing key stops the
                            // saving there and the earlier entries stay. The catch only logs, and
                            // the ad load still follows.
                            try {
                                JSONObject jsonObject = new JSONObject(remoteConfigJson);
                                AdConfig.putInt(ARY_Splash.this, AdConfig.admobTimeKey, jsonObject.getInt("AM_Time"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.admobBannerKey, jsonObject.getString("AM_Banner"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.admobNativeKey, jsonObject.getString("AM_Native"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.admobInterstitialKey, jsonObject.getString("AM_Interstitial"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.admobRewardedKey, jsonObject.getString("AM_Rewarded"));

                                AdConfig.putInt(ARY_Splash.this, AdConfig.fbTimeKey, jsonObject.getInt("FB_Time"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.fbBannerKey, jsonObject.getString("FB_Banner"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.fbNativeKey, jsonObject.getString("FB_Native"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.fbNativeBannerKey, jsonObject.getString("FB_Native_Banner"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.fbInterstitialKey, jsonObject.getString("FB_Interstitial"));
                                AdConfig.putString(ARY_Splash.this, AdConfig.fbRewardedKey, jsonObject.getString("FB_Rewarded"));
                            } catch (JSONException e) {
                                Log.d("TAG", "aaaaaaa4");
                            }
                            // loadInterstitialAd posts a Handler on the calling thread's looper,
                            // so it has to be called back on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadInterstitialAd();
                                }
                            });
                        }
                    }).start();
                } else {
                    loadInterstitialAd();
                    Log.d("TAG", "aaaaaaa2");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                loadInterstitialAd();
                Log.d("TAG", "aaaaaaa3");
            }
        });
    }

    /**
     * Holds the ad from onAdLoaded until it shows. It must be null for loadInterstitialAd to start
     * a new load.
     */
    InterstitialAd interstitialAd;

    /**
     * Initialises AdMob and preloads AdHelper's interstitial first. Its own interstitial is loaded
     * only when ads are enabled, an interstitial unit id is stored and no ad is held; otherwise it
     * forwards after a delay.
     */
    public void loadInterstitialAd() {

        AdmobAds.initAds(this);
        AdHelper.loadInterstitial(this);

        if (AdmobAds.isAdEnabled(this) && AdConfig.getString(ARY_Splash.this, AdConfig.admobInterstitialKey) != null && interstitialAd == null) {
            InterstitialAdLoadCallback load = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load falls back to AdHelper's interstitial, and the main screen
                    // opens and this one finishes only once that callback reports dismissal.
                    final Intent main = new Intent(ARY_Splash.this, ARY_MainSplash.class);
                    AdHelper.showInterstitial(ARY_Splash.this, new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            startActivity(main);
                            finish();
                        }
                    });
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(ARY_Splash.this.interstitialAd);

                    ARY_Splash.this.interstitialAd = interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(ARY_Splash.this);
                        ARY_Splash.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Blocks further AdmobAds ads until the countdown below ends. For
                                // example, a stored interval of 30000 gives 30 one-second ticks
                                // before canShowAd turns true again, and 0 re-enables it at once.
                                AdmobAds.canShowAd = false;

                                // Block further ads until the configured interval has passed
                                new CountDownTimer(AdConfig.getInt(ARY_Splash.this, AdConfig.admobTimeKey), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        AdmobAds.canShowAd = true;
                                    }
                                }.start();

                                Intent mainActivityIntent = new Intent(ARY_Splash.this, ARY_MainSplash.class);
                                startActivity(mainActivityIntent);
                                // Finishing keeps back from returning to this launch screen.
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // If the ad can't be shown, the main screen opens only after
                                // AdHelper's interstitial callback reports dismissal.
                                super.onAdFailedToShowFullScreenContent(adError);
                                Intent mainActivityIntent = new Intent(ARY_Splash.this, ARY_MainSplash.class);
                                AdHelper.showInterstitial(ARY_Splash.this, new AdCallback() {
                                    @Override
                                    public void onAdDismissed() {
                                        startActivity(mainActivityIntent);
                                    }
                                });
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // Clearing the reference once the ad is showing lets the null
                                // check in loadInterstitialAd pass for a later load.
                                ARY_Splash.this.interstitialAd = null;
                            }
                        });
                    } else {
                        // A null ad in the load callback takes the same fallback as a failed load.
                        final Intent main = new Intent(ARY_Splash.this, ARY_MainSplash.class);
                        AdHelper.showInterstitial(ARY_Splash.this, new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                startActivity(main);
                                finish();
                            }
                        });
                    }
                    // Cleared here after the load callback has picked a path, so a later onResume
                    // can fetch again.
                    isFetchingConfig = false;
                }
            };
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdConfig.getString(ARY_Splash.this, AdConfig.admobInterstitialKey), adRequest, load);
        } else {
            // Taken when ads are disabled or no interstitial id is stored: the main screen opens
            // after 2000 ms on the current looper.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent main = new Intent(ARY_Splash.this, ARY_MainSplash.class);
                    startActivity(main);
                    finish();
                    isFetchingConfig =false;
                }
            }, 2000);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes every activity below this one in the task before the normal back handling.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("skdfjs", "onResume:");
        // Each resume starts a fetch, unless one started earlier has not yet reached an ad load
        // result or the delay.
        if (!isFetchingConfig)
            fetchRemoteConfig();
    }

    @Override
    protected void onPause() {
        // Leaving this screen finishes it and the activities below it in the task.
        finishAffinity();
        super.onPause();
    }
}
