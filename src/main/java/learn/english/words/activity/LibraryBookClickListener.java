/*
 * Handles a tap on a library book. If the book id is already in the fragment's bookList, a toast
 * is shown and nothing else happens. Otherwise a BookBean is built from the entry,
 * WordPlanSettingActivity is opened, the bean is posted on the default EventBus, and the activity
 * reached through the fragment's loadCallback is finished.
 */
package learn.english.words.activity;

import android.view.View;
import android.widget.Toast;

import learn.english.words.bean.BookBean;
import learn.english.words.bean.LibraryBean;
import learn.english.words.database.EnglishWordBook;

import org.greenrobot.eventbus.EventBus;

public final class LibraryBookClickListener implements View.OnClickListener {

  public final LibraryAdapter adapter;
  public final LibraryBean.DataEntity entity;

  public LibraryBookClickListener(LibraryAdapter adapter, LibraryBean.DataEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view) {
    SelectLibraryActivity.LibraryFragment host = adapter.host;
    for (int i = 0; i < host.bookList.size(); i++) {
      if (entity.getBook_id().equals(((EnglishWordBook) host.bookList.get(i)).getBook_id())) {
        Toast.makeText(host.getContext(),
            "该单词库已添加在学习列表中", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    BookBean bookBean = new BookBean();
    bookBean.setId(entity.getBook_id());
    bookBean.setTitle(entity.getName());
    bookBean.setPath(entity.getPreview());
    // Fields map across different names: the word count goes to grade, and the oss value goes to
    // publish.
    bookBean.setGrade(entity.getWord_num());
    bookBean.setPublish(entity.getOss());
    bookBean.setVersion(entity.getVersion());
    WordPlanSettingActivity
        .start(host.getContext(), bookBean);
    EventBus.getDefault().post(bookBean);
    host.loadCallback.pagerAdapter.host.activity.finish();
  }
}
