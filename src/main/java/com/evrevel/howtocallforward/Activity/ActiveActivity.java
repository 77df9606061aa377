/*
 * Lets the user enter a 10-character number and opens the phone dialer with a forwarding code
 * built around it. The option number and title come in as intent extras, as OptionActivity sends
 * them. The option number picks the help text, the dial-string prefix and which ad provider fills
 * the native ad area. Leaving the screen and dialing both go through an interstitial call, and the
 * finish or startActivity happens only in its onProceed callback.
 */
package com.evrevel.howtocallforward.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdCallback;
import ads.AdHelper;
import ads.AdmobAds;
import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;
import com.facebook.ads.NativeAdLayout;

public class ActiveActivity extends AppCompatActivity {

    EditText mobileInput;
    /**
     * Option 1 to 4 from the option_no extra. It is read in onCreate and again later by the
     * set-button listener, so it must be set before any click.
     */
    int optionNo;
    TextView detailView;
    String optionTitle = null;

    @Override
    public void onBackPressed() {
        // finish runs only inside onProceed, so closing waits for the AdmobAds interstitial call
        // to hand control back.
        AdmobAds.showInterstitialAd(ActiveActivity.this, new AdCallback() {
            @Override
            public void onProceed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);

        optionTitle = getIntent().getStringExtra("option_title");
        optionNo = getIntent().getIntExtra("option_no", 0);
        // A missing extra gives 0. onBackPressed only starts the interstitial, so onCreate keeps
        // running below with optionNo 0. In that case no detail text or dial data is chosen.
        if (optionNo == 0) {
            Toast.makeText(ActiveActivity.this, "Try gain.", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        if (optionTitle != null)
            ((TextView) findViewById(R.id.tvTitle)).setText(optionTitle);

        mobileInput=findViewById(R.id.etActiveMoNo);
        detailView=findViewById(R.id.tvDetail);

        // Each option from 1 to 4 shows its own string resource. Any other value leaves the detail
        // view as the layout sets it.
        if(optionNo==1){
            detailView.setText(getString(R.string.active1));
        }
        else if(optionNo==2){
            detailView.setText(getString(R.string.active2));
        }
        else if(optionNo==3){
            detailView.setText(getString(R.string.active3));
        }
        else if(optionNo==4){
            detailView.setText(getString(R.string.active4));
        }

        findViewById(R.id.ivSet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobileNo=mobileInput.getText().toString();
                // Only the length is checked: exactly 10 characters passes and 9 or 11 are
                // rejected. The characters themselves are not checked here.
                if(mobileNo.length()!=10){
                    Toast.makeText(getApplicationContext(),"Enter Valid Mobile Number.",Toast.LENGTH_SHORT).show();
                }
                else {
                    // ACTION_DIAL only fills in the dialer, and the user still has to press call.
                    final Intent intent=new Intent(Intent.ACTION_DIAL);

                    // The number sits between a prefix and a URI-encoded hash, because a raw #
                    // would start a fragment in the tel URI. For example, option 2 with 9876543210
                    // gives tel:**67*9876543210%23. Option 4 appends the encoded **10# instead of
                    // a lone #.
                    if(optionNo==1)
                        intent.setData(Uri.parse("tel:" + "**21*" + mobileNo + Uri.encode("#")));
                    else if (optionNo==2)
                        intent.setData(Uri.parse("tel:" + "**67*" + mobileNo + Uri.encode("#")));
                    else if (optionNo==3)
                        intent.setData(Uri.parse("tel:" + "**62*" + mobileNo + Uri.encode("#")));
                    else if(optionNo == 4)
                        intent.setData(Uri.parse("tel:" + "**61*" + mobileNo + Uri.encode("**10#")));

                    // The dialer opens only from onProceed, after the AdHelper interstitial call
                    // hands back control.
                    AdHelper.showInterstitial(ActiveActivity.this, new AdCallback() {
                        @Override
                        public void onProceed() {
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Options 1 and 3 show an AdmobAds native ad. Every other value, 0 included, uses the
        // AdHelper native ad in the NativeAdLayout container. Each wrapper is made visible before
        // its helper is called.
        if (optionNo == 1 || optionNo == 3 ) {
            LinearLayout mAdView = findViewById(R.id.ll_Admob_Native_Ads_Container);
            LinearLayout mAdNativeView = findViewById(R.id.llAdmobNativeAds);
            mAdNativeView.setVisibility(View.VISIBLE);
            AdmobAds.showNativeAd(this, mAdView, mAdNativeView,true, false);
        }
        else{
            NativeAdLayout nativeAdLayout = findViewById(R.id.nl_FB_Native_Ads_Container);
            LinearLayout mFbAdView = findViewById(R.id.llFBNativeAds);
            mFbAdView.setVisibility(View.VISIBLE);
            AdHelper.showNativeAd(this, nativeAdLayout, mFbAdView,true, false);
        }
    }
}
