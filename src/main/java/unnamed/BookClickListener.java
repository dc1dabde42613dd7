package unnamed;

import android.content.Intent;
import android.view.View;

import learn.english.words.activity.SelectWordsActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.bean.BookListBean;

/**
 * A book row of the older choose-book screen: the book becomes the screen's selection and its
 * plan settings open (20 words a day to start with).
 */
public final class BookClickListener implements View.OnClickListener {
    public final BookListAdapter adapter;
    public final BookListBean.DataEntity book;

    public BookClickListener(BookListAdapter adapter, BookListBean.DataEntity book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public final void onClick(View view) {
        SelectWordsActivity activity = adapter.activity;
        activity.selected = book;
        Intent intent = new Intent(activity, WordPlanSettingActivity.class);
        intent.putExtra("book_id", book.getBook_id());
        intent.putExtra("name", book.getName());
        intent.putExtra("pic", book.getPreview());
        intent.putExtra("wordDayMission", 20);
        intent.putExtra("count", book.getWord_num());
        intent.putExtra("oss", book.getUrl());
        intent.putExtra("version", book.getVersion());
        activity.startActivity(intent);
    }
}
