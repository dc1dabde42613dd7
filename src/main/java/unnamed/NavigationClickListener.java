package unnamed;

import android.app.Activity;
import android.view.View;

import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.SearchActivity;

/**
 * Navigation taps of a screen. Kind 0 closes the host activity; kind 1 opens the quote search
 * (SearchActivity type 2) on the quotes screen and closes the host everywhere else.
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
        host.finish();
    }
}
