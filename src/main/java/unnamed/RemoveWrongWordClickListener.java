/*
 * Click handler for one wrong-word list item. When the owning adapter's fragment has a book id, it
 * starts a new thread running WrongWordRemover with this listener; with no book id the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

public final class RemoveWrongWordClickListener implements View.OnClickListener {
    public final WrongWordAdapter owner;
    public final WordListBean.DataEntity item;

    public RemoveWrongWordClickListener(WrongWordAdapter owner, WordListBean.DataEntity item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (owner.fragment.bookId != null) {
            new Thread(new WrongWordRemover(this)).start();
        }
    }
}
