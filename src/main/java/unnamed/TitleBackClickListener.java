package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import learn.english.words.activity.TitleBarActivity;

/**
 * Default back-button handler of TitleBarActivity (kind 6): finishes the activity that hosts the
 * title bar.
 */
public final class TitleBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TitleBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 6) {
            Context context = ((TitleBarActivity) target).getContext();
            // The title bar may sit in a themed wrapper, so the activity is looked up through it.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
