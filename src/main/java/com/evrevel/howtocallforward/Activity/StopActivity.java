/*
 * Shows how to turn off forwarding for one option and offers two dialer shortcuts for it, one with
 * a single-hash code and one with a double-hash code. option_no and option_title come from the
 * intent. They choose the detail text, both dial strings and the bottom ad: an AdHelper native
 * banner for options 1 and 3, and an AdmobAds banner otherwise. Back and each shortcut take effect
 * only inside an interstitial's onProceed callback.
 */
package com.evrevel.howtocallforward.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;
import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;
import com.facebook.ads.NativeAdLayout;

public class StopActivity extends AppCompatActivity {

    int optionNo;
    String optionTitle = null;
    TextView detailView;

    @Override
    public void onBackPressed() {
        AdHelper.showInterstitial(StopActivity.this, new AdCallback() {
            @Override
            public void onProceed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop);

        optionTitle = getIntent().getStringExtra("option_title");
        optionNo = getIntent().getIntExtra("option_no", 0);
        // A missing extra gives 0. onBackPressed only starts the interstitial, so setup continues
        // and neither shortcut gets dial data for 0.
        if (optionNo == 0) {
            Toast.makeText(StopActivity.this, "Try gain.", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        if (optionTitle != null) {
            ((TextView) findViewById(R.id.tvTitle)).setText(optionTitle);
        }
        detailView=findViewById(R.id.tvDetail);

        // Each option from 1 to 4 shows its own stop string. Any other value leaves the detail
        // view as the layout sets it.
        if(optionNo==1){
            detailView.setText(getString(R.string.stop1));
        }
        else if(optionNo==2){
            detailView.setText(getString(R.string.stop2));
        }
        else if(optionNo==3){
            detailView.setText(getString(R.string.stop3));
        }
        else if(optionNo==4){
            detailView.setText(getString(R.string.stop4));
        }


        findViewById(R.id.ivClickToStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent=new Intent(Intent.ACTION_DIAL);


                // The codes are fully URI-encoded, so option 2 gives tel:%2367%23. Unencoded, the
                // # would be read as the start of a fragment and cut the tel URI short.
                if(optionNo==1)
                    intent.setData(Uri.parse("tel:" + Uri.encode("#21#")));
                else if (optionNo==2)
                    intent.setData(Uri.parse("tel:" + Uri.encode("#67#")));
                else if (optionNo==3)
                    intent.setData(Uri.parse("tel:" + Uri.encode("#62#")));
                else if(optionNo == 4)
                    intent.setData(Uri.parse("tel:" + Uri.encode("#61#")));
                // This shortcut waits on an AdmobAds interstitial, while the second one uses
                // AdHelper.
                AdmobAds.showInterstitialAd(StopActivity.this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
            }
        });

        findViewById(R.id.ivEraseAllCallForward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent=new Intent(Intent.ACTION_DIAL);
                // Uses the same option mapping as the first shortcut, but each code starts with
                // two hashes. For example, option 4 gives tel:%23%2361%23. For 0 no data is set,
                // so the dialer intent carries no number.
                if(optionNo==1)
                    intent.setData(Uri.parse("tel:" + Uri.encode("##21#")));
                else if (optionNo==2)
                    intent.setData(Uri.parse("tel:" + Uri.encode("##67#")));
                else if (optionNo==3)
                    intent.setData(Uri.parse("tel:" + Uri.encode("##62#")));
                else if(optionNo == 4)
                    intent.setData(Uri.parse("tel:" + Uri.encode("##61#")));
                AdHelper.showInterstitial(StopActivity.this, new AdCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(intent);
                    }
                });
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Options 1 and 3 load an AdHelper native banner into the NativeAdLayout. Other values,
        // including 0, load an AdmobAds banner into the frame layout. Each wrapper is made visible
        // before its helper call.
        if (optionNo == 1 || optionNo == 3 ) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.nl_FB_Banner_Ads_Container);
            LinearLayout mFbAdView = findViewById(R.id.llFbBannerAds);
            mFbAdView.setVisibility(View.VISIBLE);
            AdHelper.showNativeBannerAd(this, nativeAdLayout, mFbAdView);
        }
        else{
            FrameLayout mAdView = findViewById(R.id.fl_Admob_Banner_Ads_Container);
            LinearLayout mBannerView = findViewById(R.id.llAdmobBannerAds);
            mBannerView.setVisibility(View.VISIBLE);
            AdmobAds.showBannerAd(this, mAdView, mBannerView);
        }
    }
}
