package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.database.LocalWordBook;

/**
 * Long press on a My Library row (MultiTypeAdapter type 3): a small dialog offers to stick the
 * word on top (or unstick it) and to delete it; DialogClickHandler 0 and 1 do the work.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    /** The library adapter; its data is the MyLibraryActivity. */
    public final MultiTypeAdapter host;
    public final int position;

    public ItemLongClickListener(MultiTypeAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        MyLibraryActivity activity = (MyLibraryActivity) host.data;
        Context context = view.getContext();
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dpToPx(16.0F, context);
        TextView topView = new TextView(context);
        topView.setPadding(padding, padding, padding, padding);
        topView.setText(((LocalWordBook) activity.allWords.get(position)).isIstop() ? R.string.cancel_the_top : R.string.sticky_on_top);
        topView.setOnClickListener(new DialogClickHandler(this, dialog, 0));
        layout.addView(topView);
        TextView deleteView = new TextView(context);
        deleteView.setPadding(padding, padding, padding, padding);
        deleteView.setText(R.string.delete);
        deleteView.setOnClickListener(new DialogClickHandler(this, dialog, 1));
        layout.addView(deleteView);
        dialog.setContentView(layout);
        dialog.show();
        return true;
    }
}
