/*
 * Handles a click on a vocabulary list row's replay icon. It resets the icon that was animating
 * before, records this icon as the playing one in the shared PlayerHolder, streams the word's
 * pronunciation through the activity's single MediaPlayer from a dictionary audio URL, and starts
 * the icon's frame animation.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import learn.english.words.R;
import learn.english.words.activity.VocabularyListActivity;
import learn.english.words.bean.WordOnlineListBean;

public final class WordAudioClickListener implements View.OnClickListener{
    public final PlayerHolder holder;
    public final ItemViewHolder2 itemHolder;
    public final WordOnlineListBean.DataEntity.Entity word;

    public WordAudioClickListener(PlayerHolder holder, ItemViewHolder2 itemHolder, WordOnlineListBean.DataEntity.Entity word){
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.word = word;
    }

    @Override
    public void onClick(View view) {
        View v = itemHolder.replayIcon;
        // Restores the static icon on the row that was animating before, so it stops showing
        // playback.
        if (holder.playingView != null) {//停止动画
            holder.playingView.setBackgroundResource(R.drawable.ic_replay_black);
        }
        holder.playingView = v;
        VocabularyListActivity activity = holder.activity;
        String text = word.getWord();
        MediaPlayer player = activity.mediaPlayer;
        if (!text.isEmpty()) {//播放单词发音
            // Stopping first lets a new click interrupt a word still being spoken.
            if (player.isPlaying()) {
                player.stop();
            }
            try {
                // URLEncoder already turns spaces into '+', so after a successful encode the
                // replace below finds nothing; if encoding fails, the raw word is used.
                text = URLEncoder.encode(text, "utf-8");
                if (text.contains(" ")) {
                    text = text.replace(" ", "+");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = StringConcat.concat("http://dict.youdao.com/dictvoice?audio=", text, "&le=en");
            try {
                // reset clears the previous source so the player accepts a new data source.
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
                player.setOnPreparedListener(new MediaCallbacks(7));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The animation starts even when the word is empty and nothing is played.
        v.setBackgroundResource(R.drawable.animation_replay_icon);//开启动画
        AnimationDrawable animationDrawable = (AnimationDrawable) v.getBackground();
        animationDrawable.start();
    }
}
