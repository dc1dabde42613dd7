package unnamed;

import android.content.Intent;

import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.database.EnglishWordBook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks of the learning screen, chosen by kind: 13 receives the v1/word-extra reply for a word
 * (first = LearnActivity, second = the word) and keeps it in the screen's word map; 14 is the
 * "exit study" dialog (first = LearnActivity, second = the DiyAlertDialog): quit closes the screen,
 * cancel closes the dialog; 16 is the home learn card (first = the home MessageDispatcher, second =
 * the EnglishWordBook): any tab opens that book's plan screen.
 */
public final class ArrayQueue implements Callback, LifecycleCallback, LearnModeListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ArrayQueue(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (kind == 13 && response.body() != null) {
            ((LearnActivity) first).wordMap.put((String) second, (WordExpandBean) response.body());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onSuccess() {
        if (kind == 14) {
            ((DiyAlertDialog) second).dismiss();
            ((LearnActivity) first).finish();
        }
    }

    @Override
    public final void onFailure2() {
        if (kind == 14) {
            ((DiyAlertDialog) second).dismiss();
        }
    }

    @Override
    public final void onCancel() {
        if (kind == 14) {
            ((DiyAlertDialog) second).dismiss();
        }
    }

    @Override
    public final void onTabClick(int tab) {
        if (kind == 16) {
            MainFragment fragment = (MainFragment) ((MessageDispatcher) first).owner;
            Intent intent = new Intent(fragment.getContext(), ClockActivity.class);
            intent.putExtra("book_id", ((EnglishWordBook) second).getBook_id());
            fragment.startActivity(intent);
        }
    }
}
