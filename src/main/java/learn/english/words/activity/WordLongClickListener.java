/*
 * Opens a full-width bottom dialog for a long-pressed row. Its delete button is wired to
 * DeleteWordClickListener for that row's word, and its cancel button just closes the dialog.
 */
package learn.english.words.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;

public final class WordLongClickListener implements View.OnLongClickListener
{
    public final WordListAdapter adapter;

    public final WordListBean.DataEntity entry;

    public final WordListRowHolder holder;

    public WordLongClickListener(final WordListAdapter adapter, final WordListBean.DataEntity entry,
                                 final WordListRowHolder holder)
    {
        this.adapter = adapter;
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v)
    {
        // The word is captured at press time and passed to the delete action along with the
        // holder, whose position is read only when delete is tapped.
        final String targetWord = entry.getWord();
        WordListAdapter adapter = this.adapter;
        WordListActivity.WordListFragment fragment = adapter.fragment;
        final Dialog dialog = new Dialog(fragment.getContext(), R.style.BottomDialog);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_bottom
                , null);
        contentView.findViewById(R.id.delete).setOnClickListener(new DeleteWordClickListener(adapter, targetWord,
                holder, dialog));
        contentView.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog));
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // An x and y of 0 place the window with no offset from its bottom gravity.
        lp.x = 0;
        lp.y = 0;
        lp.width = fragment.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) uses unspecified size specs, so the height is the content's natural
        // height.
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
