/*
 * Runs the main menu screen. On create it shows the layout and tries a native ad in place of the
 * banner strip. If AdConfig has no AdMob interval yet (it reads 0), it fetches Firebase Remote
 * Config and parses one JSON string into ad unit ids and intervals saved through AdConfig. After
 * that fetch it loads the interstitial, initialises AdMob and retries the native ad. The
 * View-taking handlers open the home screen behind an interstitial, share a bundled banner image,
 * open the store listing, the more-apps link or the privacy page. Back press opens a rating dialog
 * whose yes button leads through an interstitial to the thank-you screen.
 */
package com.evrevel.howtocallforward.Splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.Activity.HomeActivity;
import com.evrevel.howtocallforward.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import constants.AppLinks;
import config.AdConfig;
import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class ARY_MainSplash extends AppCompatActivity {

    /**
     * Found in onCreate before the first loadNativeAdSection call, which hides it and hands it to
     * the native-ad helper, so it must be set by then.
     */
    LinearLayout bannerLayout;

    /**
     * Raw Remote Config JSON, written on the worker thread started in loadRemoteConfig and read
     * only there.
     */
    private String remoteConfigJson;
    FirebaseRemoteConfig remoteConfig;

    /**
     * The minimum fetch interval of 3600 seconds makes a fetch within an hour of the last one
     * reuse cached values, and the defaults come from R.xml.remote_config. Parsing runs on a
     * background thread, and the ad and view work goes back to the UI thread afterwards.
     */
    private void loadRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = configSettings.build();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // An unsuccessful task does nothing here; the failure listener below is what loads
                // ads in that case.
                if (task.isSuccessful()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The key name comes from a string resource, and the value is expected
                            // to be a JSON object with the AM_ and FB_ fields read below.
                            remoteConfigJson = remoteConfig.getString(getResources().getString(R.string.configkey));
                            // Keys are saved in order, so a missing or mistyped key throws at that
                            // point. Entries before it stay saved and the rest keep their old
                            // values; the empty catch still lets ads load.
                            try {
                                JSONObject jsonObject = new JSONObject(remoteConfigJson);
                                AdConfig.putInt(ARY_MainSplash.this, AdConfig.admobTimeKey, jsonObject.getInt("AM_Time"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.admobBannerKey, jsonObject.getString("AM_Banner"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.admobNativeKey, jsonObject.getString("AM_Native"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.admobInterstitialKey, jsonObject.getString("AM_Interstitial"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.admobRewardedKey, jsonObject.getString("AM_Rewarded"));

                                // Same pattern for the second network's interval and unit ids, and
                                // they are saved only if every AM_ key parsed first.
                                AdConfig.putInt(ARY_MainSplash.this, AdConfig.fbTimeKey, jsonObject.getInt("FB_Time"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.fbBannerKey, jsonObject.getString("FB_Banner"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.fbNativeKey, jsonObject.getString("FB_Native"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.fbNativeBannerKey, jsonObject.getString("FB_Native_Banner"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.fbInterstitialKey, jsonObject.getString("FB_Interstitial"));
                                AdConfig.putString(ARY_MainSplash.this, AdConfig.fbRewardedKey, jsonObject.getString("FB_Rewarded"));
                            } catch (JSONException e) {
                            }
                            // Ad loading and the view lookups in loadNativeAdSection must run on
                            // the main thread, not this worker.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdHelper.loadInterstitial(ARY_MainSplash.this);
                                    AdmobAds.initAds(ARY_MainSplash.this);
                                    loadNativeAdSection();
                                }
                            });
                        }
                    }).start();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed fetch still loads ads with whatever AdConfig holds.
                AdHelper.loadInterstitial(ARY_MainSplash.this);
                AdmobAds.initAds(ARY_MainSplash.this);
                loadNativeAdSection();
            }
        });
    }

    /**
     * Offline gives a short toast without trying the store link. A market: URI needs an installed
     * store app to handle it, and without one this shows a long toast.
     */
    private void rateApp() {
        int duration;
        String text;
        if (isNetworkAvailable()) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);
                // Returning here skips the toast once the store intent has started.
                return;
            } catch (ActivityNotFoundException e) {
                duration = Toast.LENGTH_LONG;
                text = "You don't have Google Play installed.";
            }
        } else {
            duration = Toast.LENGTH_SHORT;
            text = "Please Check Your Internet Connection..";
        }
        Toast.makeText(this, text, duration).show();

    }

    /**
     * Does nothing offline. Otherwise it shows the AdMob native container, hides the banner strip
     * and passes both to AdmobAds. It runs from onCreate and again after a Remote Config fetch, so
     * it can run twice on one launch.
     */
    private void loadNativeAdSection() {
        if (isNetworkAvailable()) {
            LinearLayout containerAdView = findViewById(R.id.ll_Admob_Native_Ads_Container);
            LinearLayout admobLyt = findViewById(R.id.llAdmobNativeAds);
            admobLyt.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
            AdmobAds.showNativeAdWithTopLayout(this, containerAdView, admobLyt, bannerLayout, false, true);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means no active network. A network that is still connecting already counts
        // as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Decodes the banner drawable and inserts it into MediaStore to get a content URI for
     * EXTRA_STREAM, together with the share text. Any exception in these steps drops to the catch,
     * which shares an android.resource URI to the same drawable without text instead.
     */
    public void shareImage() {
        try {

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ary_banner);


            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, bytes);

            String path = MediaStore.Images.Media.insertImage(
                    getContentResolver(), icon,
                    "Title", null);
            Uri imageUri = Uri.parse(path);

            share.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(share, "Share"));

        } catch (Exception e) {

            // Fall back to sharing the bundled drawable resource directly
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            share.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.ary_banner));

            startActivity(Intent.createChooser(share, "Share Image using"));
            e.printStackTrace();
        }
    }

    /**
     * Opens the more-apps link through ACTION_VIEW, and shows a long toast when no installed app
     * can handle it.
     */
    public void more(View view) {
        Uri uri;
        uri = Uri.parse(AppLinks.moreAppsUrl);
        Intent google = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(google);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does not call super, so back alone never closes this screen. The dialog's no button or a
     * touch outside just dismisses it, and yes dismisses it and asks AdmobAds for an interstitial.
     */
    @Override
    public void onBackPressed() {
        final Dialog custom_dialog = new Dialog(this, R.style.ThemeRateDialog);
        custom_dialog.setCanceledOnTouchOutside(true);
        custom_dialog.setContentView(R.layout.ary_rate_dlg);
        custom_dialog.getWindow().getAttributes().windowAnimations = R.style.RateEffect;

        final ImageView yes, no;
        yes = custom_dialog.findViewById(R.id.btn_yes);
        no = custom_dialog.findViewById(R.id.btn_no);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom_dialog.dismiss();
                final Intent home = new Intent(ARY_MainSplash.this, ARY_Thank.class);
                AdmobAds.showInterstitialAd(ARY_MainSplash.this, new AdCallback() {

                    @Override
                    public void onAdDismissed() {
                        // The thank-you screen starts only from this dismissal callback, not
                        // straight from the button press.
                        startActivity(home);
                    }
                });
            }
        });
        custom_dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView so the layout is first drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ary_activity_main);

        // Must be assigned before loadNativeAdSection, which touches it.
        bannerLayout = findViewById(R.id.llBanner);
        loadNativeAdSection();

        // A stored AdMob interval of 0 triggers the fetch. Any other value means config saved on
        // an earlier run is reused and this screen does not fetch.
        if (AdConfig.getInt(this, AdConfig.admobTimeKey) == 0) {
            loadRemoteConfig();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults[0] is the result of the first permission in the request. Code 100 leads to
        // the home screen after an interstitial, code 200 runs shareImage, and a denial in either
        // shows a short toast.
        switch (requestCode) {
            case 100: {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AdHelper.showInterstitial(this, new AdCallback() {

                        @Override
                        public void onAdDismissed() {
                            startActivity(new Intent(ARY_MainSplash.this, HomeActivity.class));
                        }
                    });
                } else {

                    Toast.makeText(this, "This Permissoin Required.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 200: {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    shareImage();
                } else {

                    Toast.makeText(this, "This Permissoin Required.", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            default:
                // Any other request code goes to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void privacy(View view) {
        Intent privacyIntent = new Intent(this, ARY_WebActivity.class);
        startActivity(privacyIntent);
    }

    public void rate(View view) {
        rateApp();
    }

    /**
     * Guards the share flow so an exception from shareImage, including one from its fallback
     * chooser, is only logged.
     */
    public void share(View view) {
        try {

            shareImage();
        } catch (Exception e) {

            Log.d("ART_MainSplashError: ", "" + e.getMessage());
        }
    }

    /**
     * The home screen opens only once AdHelper reports the interstitial dismissed.
     */
    public void start(View view) {
        AdHelper.showInterstitial(ARY_MainSplash.this, new AdCallback() {

            @Override
            public void onAdDismissed() {
                startActivity(new Intent(ARY_MainSplash.this, HomeActivity.class));
            }
        });
    }

}
