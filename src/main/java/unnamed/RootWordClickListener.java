package unnamed;

import android.view.View;

import java.util.ArrayList;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.RootWordListBean;
import learn.english.words.bean.WordListBean;

/**
 * A tap on a root-word row opens that word alone on the word page (function 5, as for a searched
 * word).
 */
public final class RootWordClickListener implements View.OnClickListener {
    public final RootWordAdapter adapter;
    public final RootWordListBean.DataEntity entity;

    public RootWordClickListener(RootWordAdapter adapter, RootWordListBean.DataEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<WordListBean.DataEntity> list = new ArrayList<>();
        list.add(new WordListBean.DataEntity(entity.getId(), entity.getWord(), entity.getTran()));
        WordSingleActivity.launchWithData(adapter.activity, 0, list, 5, "");
    }
}
