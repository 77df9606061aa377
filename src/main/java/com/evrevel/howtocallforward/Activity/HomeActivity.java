/*
 * Presents the four forwarding choices and opens OptionActivity for the one tapped, passing
 * option_no 1 to 4 and a matching title. One shared onClick handles all four choice buttons by
 * view id. The back arrow and the system back key both run onBackPressed, which finishes only
 * after an AdmobAds interstitial calls back. A native banner ad from AdHelper fills the bottom
 * area.
 */
package com.evrevel.howtocallforward.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;
import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;
import com.facebook.ads.NativeAdLayout;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    public void onBackPressed() {
        AdmobAds.showInterstitialAd(this, new AdCallback() {
            @Override
            public void onProceed() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The intent is final because the anonymous callbacks below read it after onClick has
        // returned.
        final Intent intent=new Intent(HomeActivity.this,OptionActivity.class);
        // The ids map to option numbers: 1 Always, 2 Busy, 3 Unanswered, 4 Unreachable.
        // OptionActivity and the screens after it key their text, dial codes and ads on this
        // number. Options 1 and 3 go through AdmobAds interstitials, and options 2 and 4 go
        // through AdHelper. An unlisted id matches no case, so nothing starts.
        switch (v.getId()){
            case R.id.ivAlways: intent.putExtra("option_no",1);
                intent.putExtra("option_title","Always Call Forward");
                AdmobAds.showInterstitialAd(this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ivBusy: intent.putExtra("option_no",2);
                intent.putExtra("option_title","Forward When Busy");
                AdHelper.showInterstitial(this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ivUnanswered: intent.putExtra("option_no",3);
                intent.putExtra("option_title","Forward When Unanswered");
                AdmobAds.showInterstitialAd(this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ivUnreachable: intent.putExtra("option_no",4);
                intent.putExtra("option_title","Forward When Unreachable");
                AdHelper.showInterstitial(this, new AdCallback() {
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
        setContentView(R.layout.activity_home);

        findViewById(R.id.ivAlways).setOnClickListener(this);
        findViewById(R.id.ivBusy).setOnClickListener(this);
        findViewById(R.id.ivUnanswered).setOnClickListener(this);
        findViewById(R.id.ivUnreachable).setOnClickListener(this);
        // The on-screen back arrow reuses onBackPressed, so it passes through the same
        // interstitial as the system back key.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        NativeAdLayout nativeAdLayout = findViewById(R.id.nl_FB_Banner_Ads_Container);
        LinearLayout mAdView = findViewById(R.id.llFbBannerAds);
        // The wrapper is made visible before AdHelper fills the NativeAdLayout container.
        mAdView.setVisibility(View.VISIBLE);
        AdHelper.showNativeBannerAd(this, nativeAdLayout, mAdView);
    }
}
