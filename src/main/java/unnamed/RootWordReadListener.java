package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

import learn.english.words.bean.RootWordListBean;

/**
 * The read button of a root-word row: plays the word's Youdao pronunciation on the activity's
 * shared player. adapter.view remembers the button of the row now playing.
 */
public final class RootWordReadListener implements View.OnClickListener {
    public final RootWordAdapter adapter;
    public final RootWordViewHolder holder;
    public final RootWordListBean.DataEntity entity;

    public RootWordReadListener(RootWordAdapter adapter, RootWordViewHolder holder, RootWordListBean.DataEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.view = holder.readButton;
        MediaPlayer player = adapter.activity.mediaPlayer;
        // Spaces become '+' in the query.
        String text = entity.getWord().replace(" ", "+");
        if (player.isPlaying()) {
            player.stop();
        }
        try {
            player.reset();
            player.setDataSource("http://dict.youdao.com/dictvoice?audio=" + text + "&le=en");
            player.prepareAsync();
            player.setOnPreparedListener(new MediaCallbacks(7));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
