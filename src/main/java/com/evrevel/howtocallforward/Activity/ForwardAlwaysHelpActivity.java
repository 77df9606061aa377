/*
 * Shows a help screen titled from the option_title extra, with a back button and an AdmobAds
 * banner. Leaving goes through an AdHelper interstitial, and its onProceed callback finishes the
 * activity.
 */
package com.evrevel.howtocallforward.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;
import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;

public class ForwardAlwaysHelpActivity extends AppCompatActivity {

    String optionTitle = null;

    @Override
    public void onBackPressed() {
        AdHelper.showInterstitial(ForwardAlwaysHelpActivity.this, new AdCallback() {
            @Override
            public void onProceed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_always_help);
        optionTitle = getIntent().getStringExtra("option_title");
        // A missing title starts the exit path, but onCreate carries on. The title view still
        // receives the null value, and the banner still loads.
        if(optionTitle==null){
            onBackPressed();
        }
        ((TextView) findViewById(R.id.tvTitle)).setText(optionTitle);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FrameLayout mAdView = findViewById(R.id.fl_Admob_Banner_Ads_Container);
        LinearLayout mBannerView = findViewById(R.id.llAdmobBannerAds);
        // The banner wrapper is made visible before AdmobAds is asked to fill the frame.
        mBannerView.setVisibility(View.VISIBLE);
        AdmobAds.showBannerAd(this, mAdView, mBannerView);
    }
}
