/*
 * Offers the actions for one forwarding option by opening ActiveActivity, StopActivity or
 * StatusActivity with the same option_no and a fixed title, plus a how-to screen for option 1. The
 * option number from the intent decides which buttons get the shared onClick and which ad provider
 * fills the native and banner slots. Every navigation, back included, happens only in an
 * interstitial's onProceed callback. AdHelper handles Active, Status and back, and AdmobAds
 * handles Stop and how-to.
 */
package com.evrevel.howtocallforward.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;
import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;
import com.facebook.ads.NativeAdLayout;

public class OptionActivity extends AppCompatActivity implements View.OnClickListener{

    ImageView howToUseIcon;
    /**
     * Passed unchanged to the three action screens. A value of 0 means the extra was missing.
     */
    int optionNo;
    String optionTitle = null;

    @Override
    public void onBackPressed() {
        AdHelper.showInterstitial(OptionActivity.this, new AdCallback() {
            @Override
            public void onProceed() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Assigned once per case and captured by the callback, so it has to be final. The how-to
        // case adds no option_no, because the help screen reads only a title.
        final Intent intent;
        switch (v.getId()){
            case R.id.ivActive:
                intent=new Intent(OptionActivity.this, ActiveActivity.class);
                intent.putExtra("option_no",optionNo);
                intent.putExtra("option_title","Active Service");
                AdHelper.showInterstitial(this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ivStop:
                intent=new Intent(OptionActivity.this, StopActivity.class);
                intent.putExtra("option_no",optionNo);
                intent.putExtra("option_title","Stop Service");
                AdmobAds.showInterstitialAd(this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ivStatus:
                intent=new Intent(OptionActivity.this, StatusActivity.class);
                intent.putExtra("option_no",optionNo);
                intent.putExtra("option_title","Status Service");
                AdHelper.showInterstitial(this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ivHowToUse:
                intent=new Intent(OptionActivity.this, ForwardAlwaysHelpActivity.class);
                intent.putExtra("option_title","How To Use?");
                AdmobAds.showInterstitialAd(this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);

        optionTitle = getIntent().getStringExtra("option_title");

        optionNo = getIntent().getIntExtra("option_no", 0);
        // With option 0 the three action buttons get no listener, so tapping them does nothing.
        // onBackPressed only starts the interstitial, so the rest of onCreate still runs.
        if (optionNo != 0) {
            findViewById(R.id.ivActive).setOnClickListener(this);
            findViewById(R.id.ivStop).setOnClickListener(this);
            findViewById(R.id.ivStatus).setOnClickListener(this);

        } else {
            Toast.makeText(OptionActivity.this, "Try gain.", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

        howToUseIcon = findViewById(R.id.ivHowToUse);
        // The how-to icon is shown and made clickable only when a title is present and the option
        // is 1. For other options it stays as the layout sets it, and the title is also left unset
        // when the extra is missing.
        if (optionTitle != null) {
            if(optionNo == 1) {
                howToUseIcon.setVisibility(View.VISIBLE);
                howToUseIcon.setOnClickListener(this);
            }
            ((TextView) findViewById(R.id.tvTitle)).setText(optionTitle);
        }

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayout mMainLayout = findViewById(R.id.llTop);
        // Options 1 and 3 put an AdHelper native ad with the top layout, and option 3 alone also
        // adds an AdmobAds banner. Options 2, 4 and 0 get an AdmobAds native ad plus an AdHelper
        // banner. In both branches the native wrapper is set to GONE and the top layout is made
        // visible before both are passed to the helper.
        if(optionNo == 1 || optionNo == 3 ) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.nl_FB_Native_Ads_Container);
            LinearLayout mFbAdView = findViewById(R.id.llFBNativeAds);
            mFbAdView.setVisibility(View.GONE);
            mMainLayout.setVisibility(View.VISIBLE);
            AdHelper.showNativeAdWithTopLayout(this, nativeAdLayout, mFbAdView, mMainLayout,false,true);
            if (optionNo != 1) {
                FrameLayout mAdView = findViewById(R.id.fl_Admob_Banner_Ads_Container);
                LinearLayout mBannerView = findViewById(R.id.llAdmobBannerAds);
                mBannerView.setVisibility(View.VISIBLE);
                AdmobAds.showBannerAd(this, mAdView, mBannerView);
            }
        }
        else{
            LinearLayout mAdView = findViewById(R.id.ll_Admob_Native_Ads_Container);
            LinearLayout mAdNativeView = findViewById(R.id.llAdmobNativeAds);
            mAdNativeView.setVisibility(View.GONE);
            mMainLayout.setVisibility(View.VISIBLE);
            AdmobAds.showNativeAdWithTopLayout(this,mAdView, mAdNativeView, mMainLayout,false,true);
            LinearLayout mIvBannerview = findViewById(R.id.ll_FB_Banner_Ads_Container);
            LinearLayout mFbBannerView = findViewById(R.id.llFbBannerAds);
            mFbBannerView.setVisibility(View.VISIBLE);
            AdHelper.showBannerAd(this, mIvBannerview, mFbBannerView);
        }
    }
}
