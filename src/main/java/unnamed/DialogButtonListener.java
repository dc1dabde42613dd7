package unnamed;

import android.content.DialogInterface;

/**
 * Positive button of the home tab's "download the word book" dialog (kind 1): starts the download
 * of the current book's package.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainFragment fragment;
    public final Object activity;

    public DialogButtonListener(int kind, MainFragment fragment, Object activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            MainFragment.downloadWordBookOss(fragment);
        }
    }
}
