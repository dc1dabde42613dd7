/*
 * Shows an HTML string, passed in the "htmlData" intent extra, inside a WebView, with a back
 * control that closes the activity.
 */
package com.jalrodex.about.policy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrodex.about.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public static final int pageIndex = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        //返回点击事件
        findViewById(R.id.back).setOnClickListener(v -> finish());
        final String htmlData = getIntent().getStringExtra("htmlData");
        final WebView webView = findViewById(R.id.webView);
        // With a WebViewClient set, followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // A missing extra shows an empty page. The null base URL leaves relative links with no
        // base to resolve against.
        webView.loadDataWithBaseURL(null, htmlData != null ? htmlData : "", "text/html", "UTF-8", null);
    }
}
