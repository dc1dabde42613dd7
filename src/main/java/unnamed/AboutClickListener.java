/*
 * Opens one of two screens for a tapped row of the about screen, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.utils.privacy.HelpActivity;

import learn.english.words.activity.AboutActivity;

/**
 * Rows of AboutActivity: kind 0 opens the privacy policy page (HelpActivity page 205), kind 1 the
 * app's store page.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int kind;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the store branch, not only kind 1.
        if (kind == 0) {
            Intent intent = new Intent(activity, HelpActivity.class);
            // HelpActivity gets the page number 205 under this extra key.
            intent.putExtra("switch_webview_select", 205);
            activity.startActivity(intent);
        } else {
            // The store address is built from the running app's package name, so it follows
            // whichever package id the installed build has.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
