/*
 * Shows a FAQ screen in a JavaScript-enabled WebView under a transparent toolbar. The back key
 * steps back through page history before it leaves the activity. onCreate sets up the toolbar,
 * window and view, and onDestroy releases the WebView.
 */
package com.jalrodex.about.feedback;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrodex.about.R;

import androidx.appcompat.app.ActionBar;

@Deprecated
public class FeedbackFAQActivity extends AppCompatActivity {
    public WebView faqWebView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.feedback_faq_view);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The window changes sit inside this null check, so they apply only when the toolbar
            // produced an action bar.
            Window window = this.getWindow();
            actionBar.show();
            // transparent status bar; ignored where the platform lacks support
            try {
                window.clearFlags(67108864 | 134217728);
                window.addFlags(-2147483648);
                window.setStatusBarColor(0);

            } catch (Exception | NoSuchMethodError e) {
            }

            actionBar.setTitle("FAQ");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(0));
            actionBar.setElevation(0);
        }

        this.faqWebView = (WebView) this.findViewById(R.id.feedback_faq_view);
        this.faqWebView.setVisibility(View.VISIBLE);
        this.faqWebView.getSettings().setJavaScriptEnabled(true);
        this.faqWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.faqWebView.setWebViewClient(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.faqWebView != null) {
            // Destroyed after super and then nulled, so no later call reaches a destroyed view.
            this.faqWebView.destroy();
            this.faqWebView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back is consumed to go back a page while history exists. Every other key, and back with
        // no history, takes the default handling.
        if (i != KeyEvent.KEYCODE_BACK || !this.faqWebView.canGoBack()) {
            return super.onKeyDown(i, keyEvent);
        }
        this.faqWebView.goBack();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
