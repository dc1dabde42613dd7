/*
 * Shows a bundled privacy policy or terms page in a WebView, with a toolbar overlaid on top of the
 * content. The extra "switch_webview_select" picks the asset and the title, and
 * "show_or_hide_title" controls the window title feature. The back key steps back through page
 * history before closing.
 */
package com.utils.privacy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import unnamed.HelpWebViewClient;

public class HelpActivity extends AppCompatActivity {
    public final static int NO_FLAGS = 0;
    public WebView webView = null;
    public final HelpWebViewClient webViewClient = new HelpWebViewClient(this);
    public Toolbar toolbar;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        // An extra of 100 requests a window with no title; any other value, including the default
        // 101, keeps the title. It is requested before the content is set, as the platform
        // requires.
        boolean showTitle = getIntent().getIntExtra("show_or_hide_title", 101) == 100;
        if (showTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.onCreate(bundle);
        // The page goes in first, so the toolbar added next stays above it.
        setContentView(R.layout.help_view);

        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        // The decor view is passed only to build layout params and the view is not attached to it;
        // addContentView then places it above the page.
        View view = LayoutInflater.from(this).inflate(R.layout.base_compat_activity, parent, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 48;
        addContentView(view, layoutParams);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // No layout pass has run yet in onCreate, so the toolbar's minimum height serves as its
        // size.
        int min_height = this.toolbar.getMinimumHeight();
        // push the first content child below the toolbar
        View firstChild = ((ViewGroup) view.getParent()).getChildAt(0);
        if (firstChild != null) {
            ViewGroup.LayoutParams layoutParams1 = firstChild.getLayoutParams();
            if (layoutParams1 instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams1;
                marginLayoutParams.topMargin += min_height;
                firstChild.setLayoutParams(layoutParams1);
            }
        }
        setSupportActionBar(this.toolbar);

        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.setVisibility(View.VISIBLE);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setWebViewClient(this.webViewClient);
        // A missing extra defaults to 205 and shows the privacy page; 206 shows the terms page.
        int intExtra = getIntent().getIntExtra("switch_webview_select", 205);
        String str = null;

        switch (intExtra) {
            case 205:
                setTitle(R.string.pref_privacy_policy);
                Locale.getDefault().getLanguage();
                str = "file:///android_asset/privacy.html";
                break;
            case 206:
                setTitle(R.string.pref_terms_of_service);
                Locale.getDefault().getLanguage();
                str = "file:///android_asset/terms.html";
                break;
        }
        this.webView.loadUrl(str);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back goes back a page while history exists; otherwise the default handling closes the
        // activity.
        if (i != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(i, keyEvent);
        }
        HelpActivity.this.webView.goBack();
        return true;
    }
}
