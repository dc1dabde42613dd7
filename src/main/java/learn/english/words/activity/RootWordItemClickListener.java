/*
 * Opens RootWordActivity for the tapped affix row. It reads the row's entity from the host
 * fragment's words list at the holder's adapter position. The affix and its meaning are stored on
 * the shared static CognateWordMemorized.bookBean through setPath and setVersion. Only the book id
 * and type go as intent extras.
 */
package learn.english.words.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import learn.english.words.bean.BookBean;
import learn.english.words.bean.WordRootBean;

public final class RootWordItemClickListener implements View.OnClickListener {
    public final CognateRootAdapter adapter;
    public final RootWordViewHolder holder;

    public RootWordItemClickListener(CognateRootAdapter adapter, RootWordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The affix and meaning travel through this shared static object rather than through the
        // intent.
        BookBean emptyBook = CognateWordMemorized.bookBean;
        CognateWordMemorized.WordCategoryFragment host = this.adapter.host;
        List words = host.words;
        // The position is read at click time, so it follows rows that moved after binding.
        emptyBook.setPath(((WordRootBean.DataEntity.Entity) words.get(this.holder.getAdapterPosition())).getAffix());
        emptyBook.setVersion(((WordRootBean.DataEntity.Entity) host.words.get(this.holder.getAdapterPosition())).getMeaning());
        Context context = host.getContext();
        Intent intent = new Intent(context, RootWordActivity.class);
        intent.putExtra("book_id", host.bookId);
        intent.putExtra("type", host.type);
        context.startActivity(intent);
    }
}
