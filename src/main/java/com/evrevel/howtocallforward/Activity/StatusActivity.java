/*
 * Shows how to check the state of a forwarding option and opens the dialer with a fixed status
 * code for it. option_no and option_title come from the intent. The number picks the detail
 * string, the dial code and the native ad provider. Leaving and dialing both wait on an AdmobAds
 * interstitial's onProceed callback.
 */
package com.evrevel.howtocallforward.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;
import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;
import com.facebook.ads.NativeAdLayout;

public class StatusActivity extends AppCompatActivity {

    int optionNo;
    String optionTitle = null;
    TextView detailView;

    @Override
    public void onBackPressed() {
        AdmobAds.showInterstitialAd(StatusActivity.this, new AdCallback() {
            @Override
            public void onProceed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        optionTitle = getIntent().getStringExtra("option_title");
        optionNo = getIntent().getIntExtra("option_no", 0);

        // A missing extra gives 0. The exit is only started, so setup continues, and no detail
        // text or dial data is chosen for 0.
        if (optionNo == 0) {
            Toast.makeText(StatusActivity.this, "Try gain.", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        if (optionTitle != null) {
            ((TextView) findViewById(R.id.tvTitle)).setText(optionTitle);
        }

        detailView=findViewById(R.id.tvDetail);

        // Options 1 to 4 each show their own status string resource.
        if(optionNo==1){
            detailView.setText(getString(R.string.status1));
        }
        else if(optionNo==2){
            detailView.setText(getString(R.string.status2));
        }
        else if(optionNo==3){
            detailView.setText(getString(R.string.status3));
        }
        else if(optionNo==4){
            detailView.setText(getString(R.string.status4));
        }

        findViewById(R.id.ivCheckStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No number is entered here, so the dial string is fixed for each option.
                final Intent intent=new Intent(Intent.ACTION_DIAL);

                // The whole code is URI-encoded, so each # becomes %23 while * is left as is. For
                // example, option 1 dials tel:*%2321%23.
                if(optionNo==1)
                    intent.setData(Uri.parse("tel:" + Uri.encode("*#21#")));
                else if (optionNo==2)
                    intent.setData(Uri.parse("tel:" + Uri.encode("*#67#")));
                else if (optionNo==3)
                    intent.setData(Uri.parse("tel:" + Uri.encode("*#62#")));
                else if(optionNo == 4)
                    intent.setData(Uri.parse("tel:" + Uri.encode("*#61#")));
                AdmobAds.showInterstitialAd(StatusActivity.this, new AdCallback() {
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
        // Options 1 and 3 use the AdHelper native ad, and all other values use the AdmobAds one.
        // The two flags are passed as false, true, the reverse of ActiveActivity's pair.
        if (optionNo == 1 || optionNo == 3) {
            NativeAdLayout nativeAdLayout = findViewById(R.id.nl_FB_Native_Ads_Container);
            LinearLayout mFbAdView = findViewById(R.id.llFBNativeAds);
            mFbAdView.setVisibility(View.VISIBLE);
            AdHelper.showNativeAd(this, nativeAdLayout, mFbAdView,false, true);
        }
        else{
            LinearLayout mAdView = findViewById(R.id.ll_Admob_Native_Ads_Container);
            LinearLayout mAdNativeView = findViewById(R.id.llAdmobNativeAds);
            mAdNativeView.setVisibility(View.VISIBLE);
            AdmobAds.showNativeAd(this, mAdView, mAdNativeView,false, true);
        }
    }
}
