/*
 * Shows the About screen: a title, a privacy row and a version row. Each row hands its clicks to
 * AboutClickListener with its own index, 0 or 1.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import learn.english.words.R;

import unnamed.AboutClickListener;

public class AboutActivity extends BaseActivity {
    public static final int pageIndex = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the view lookups below. The version label is the fixed text "6.5", not
        // read from the installed package.
        setContentView(R.layout.activity_about);

        ((TextView) findViewById(R.id.title)).setText(this.getResources().getString(R.string.about));

        ((RelativeLayout) findViewById(R.id.privacy)).setOnClickListener(new AboutClickListener(this, 0));

        ((TextView) findViewById(R.id.versionText)).setText("6.5");

        ((RelativeLayout) findViewById(R.id.version)).setOnClickListener(new AboutClickListener(this, 1));
    }
}
