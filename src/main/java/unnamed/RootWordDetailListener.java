package unnamed;

import android.view.View;

import java.util.ArrayList;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.RootWordListBean;
import learn.english.words.bean.WordListBean;

/**
 * The detail button of a root-word row opens the word page over the whole list, starting at the
 * row's position (function 5).
 */
public final class RootWordDetailListener implements View.OnClickListener {
    public final RootWordAdapter adapter;
    public final int position;

    public RootWordDetailListener(RootWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<WordListBean.DataEntity> list = new ArrayList<>();
        for (RootWordListBean.DataEntity entity : adapter.activity.rootWordList.getData()) {
            list.add(new WordListBean.DataEntity(entity.getId(), entity.getWord(), entity.getTran()));
        }
        WordSingleActivity.launchWithData(adapter.activity, position, list, 5, adapter.activity.bookId);
    }
}
