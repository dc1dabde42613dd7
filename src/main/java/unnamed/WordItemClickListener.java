/*
 * Click handler for one item row whose action depends on the owning fragment's loading flag. When
 * the flag is set, it opens WordSingleActivity at the item's position in selectedItems and stops
 * playback; when clear, it collapses the row.
 */
package unnamed;

import android.view.View;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

public final class WordItemClickListener implements View.OnClickListener {
    public final WrongWordAdapter ownerHolder;
    public final WordListBean.DataEntity item;
    public final ExpandableItemHolder viewHolder;

    public WordItemClickListener(ExpandableItemHolder holder, WrongWordAdapter ownerHolder, WordListBean.DataEntity item) {
        this.ownerHolder = ownerHolder;
        this.item = item;
        this.viewHolder = holder;
    }

    @Override
    public final void onClick(View v) {
        WrongWordFragment fragment = ownerHolder.fragment;
        if (fragment.loading) {
            // An item missing from selectedItems gives -1, and the click then does nothing.
            int index = fragment.selectedItems.indexOf(item);
            if (index >= 0) {
                WordSingleActivity.launch(index, 9, fragment.getContext(), fragment.bookId);
                fragment.stopPlayback();
            }
        } else {
            // Otherwise the translation is covered again, its detail button hidden, and the row is
            // removed from checkedItems.
            ExpandableItemHolder viewHolder = this.viewHolder;
            viewHolder.transTv.setVisibility(View.GONE);
            viewHolder.showTransTv.setVisibility(View.VISIBLE);
            viewHolder.detail.setVisibility(View.GONE);
            // The item's flag is cleared as well as the views, keeping the data in step with what
            // is shown.
            item.setIsShowChinese(false);
            fragment.checkedItems.remove(item);
        }
    }
}
