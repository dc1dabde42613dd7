package unnamed;

import android.app.Activity;
import android.view.View;

import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.SearchActivity;

/**
 * Navigation taps of a screen. Kind 0 goes back as the back key does; kind 1 opens the quote search
 * (SearchActivity type 2) on the quotes screen and goes back everywhere else.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity host;
    public final int kind;

    public NavigationClickListener(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1 && host instanceof QuoteActivity) {
            SearchActivity.start(host, 2);
            return;
        }
        host.onBackPressed();
    }
}
