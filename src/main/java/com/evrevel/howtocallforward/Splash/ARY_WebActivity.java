/*
 * Shows the privacy policy page in a fullscreen WebView with JavaScript enabled. The WebViewClient
 * keeps http and https links inside the view, sends other schemes to an external app and shows
 * load errors as a short toast.
 */
package com.evrevel.howtocallforward.Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import constants.AppLinks;

public class ARY_WebActivity extends AppCompatActivity {
    private WebView webView;

    /**
     * Only calls super, so back closes the activity rather than stepping back through the
     * WebView's page history.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ary_activity_web);
        FirebaseAnalytics.getInstance(ARY_WebActivity.this).setAnalyticsCollectionEnabled(true);
        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(ARY_WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-web links are handed to an external app
                if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles the link, so the page stays as it is.
                    }
                    // Returning true tells the WebView the URL was handled, so it does not try to
                    // load the non-web scheme itself.
                    return true;
                }
                // False lets the WebView load http and https pages itself.
                return false;
            }
        });
        webView.loadUrl(AppLinks.privacyPolicyUrl);
    }
}
