/*
 * Click handler for one expandable word row. It hides the row's showWordTv, shows its wordLayout,
 * marks the entity as showing its word, and adds that entity to the allItems collection of the
 * adapter's fragment.
 */
package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

public final class ShowWordClickListener implements View.OnClickListener {
    public final WrongWordAdapter presenter;
    public final ExpandableItemHolder holder;
    public final WordListBean.DataEntity entity;

    public ShowWordClickListener(ExpandableItemHolder holder, WrongWordAdapter presenter, WordListBean.DataEntity entity) {
        this.presenter = presenter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        ExpandableItemHolder holder = this.holder;
        holder.showWordTv.setVisibility(View.GONE);
        holder.wordLayout.setVisibility(View.VISIBLE);
        entity.setIsShowWord(true);
        presenter.fragment.allItems.add(entity);
    }
}
