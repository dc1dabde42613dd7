/*
 * Drives a spinner dialog and an offline fallback for a help-page WebView owned by HelpActivity.
 * The dialog is shown when a page starts and dismissed when it finishes or fails. On a load error
 * in the default cache mode, the WebView switches to cache-first and reloads the failing URL.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.utils.privacy.HelpActivity;

/**
 * 帮助页网页显示
 */

public final class HelpWebViewClient extends WebViewClient {
    public final HelpActivity activity;

    public HelpWebViewClient(HelpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The spinner appears only in default cache mode, so the cache-first retry after an error
        // loads without it.
        if (view.getSettings().getCacheMode() == WebSettings.LOAD_DEFAULT) {
            // Created once, kept on the activity and reused for each later page.
            if (activity.progressDialog == null) {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog.setMessage("loading\u2026");
                activity.progressDialog.setCancelable(true);
            }
            activity.progressDialog.show();
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // 出错时改为优先使用缓存并重新加载
        if (view.getSettings().getCacheMode() == WebSettings.LOAD_DEFAULT) {
            view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            view.loadUrl(failingUrl);
        }

        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

}
