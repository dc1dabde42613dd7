/*
 * Handles a click on a word row: shows the translation views and hides the definition view. It
 * then marks the item as showing Chinese and adds it to the adapter owner's shownChineseItems
 * collection, so the flag lives on the item and owner, not only the views.
 */
package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

public final class WordListClickListener implements View.OnClickListener {
    public final AllWordsViewHolder viewHolder;
    public final WordListBean.DataEntity item;
    public final AllWordListAdapter adapter;

    public WordListClickListener(AllWordsViewHolder viewHolder, AllWordListAdapter adapter,  WordListBean.DataEntity dataEntity) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = dataEntity;

    }
    @Override
    public final void onClick(View v) {

        this.viewHolder.tranText.setVisibility(View.VISIBLE);
        this.viewHolder.showDefinitionText.setVisibility(View.GONE);
        this.viewHolder.tranLayout.setVisibility(View.VISIBLE);

        this.item.setIsShowChinese(Boolean.TRUE);
        this.adapter.owner.shownChineseItems.add(this.item);

    }
}
