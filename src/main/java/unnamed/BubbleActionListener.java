/*
 * Handles taps on a word bubble's buttons using state kept in the WordBubbleDialog held as
 * holder.secondary: its media player, word, word bean, DAO and handler. The play action builds the
 * audio URL on each tap from the saved pronunciation type and starts playback once the player has
 * prepared asynchronously. The library action does its database work on a new thread and then
 * signals the dialog's handler.
 */
package unnamed;

import android.view.View;

import java.io.IOException;

import learn.english.words.database.LocalWordBook;

/**
 * The buttons of a filled word bubble (TaggedHolder kind 19): 0 plays the word from the dictionary's voice
 * service, 1 adds it to My Library (the bubble's handler then shows the star filled).
 */
public final class BubbleActionListener implements View.OnClickListener {
    public final TaggedHolder holder;
    public final int action;

    public BubbleActionListener(TaggedHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        final WordBubbleDialog dialog = (WordBubbleDialog) holder.secondary;
        if (action == 0) {
            // Spaces in the word become '+', so a phrase such as "look up" is sent as "look+up".
            String url = "http://dict.youdao.com/dictvoice?type=" + Preferences.getInt(dialog.context, "PRONUNCIATION_TYPE", 0)
                    + "&audio=" + dialog.word.replace(" ", "+") + "&le=en";
            try {
                // An earlier word may still be playing; stop and reset put the player back into
                // the idle state that setDataSource needs, which would otherwise throw
                // IllegalStateException.
                if (dialog.mediaPlayer.isPlaying()) {
                    dialog.mediaPlayer.stop();
                }
                dialog.mediaPlayer.reset();
                dialog.mediaPlayer.setDataSource(url);
                dialog.mediaPlayer.setOnPreparedListener(player -> player.start());
                // prepareAsync returns at once, and the listener above starts the sound when the
                // stream is ready, so isPlaying is set before any audio plays.
                dialog.mediaPlayer.prepareAsync();
                dialog.isPlaying = true;
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            }
            return;
        }
        // A word already starred needs no database work.
        if (dialog.starred) {
            return;
        }
        new Thread(() -> {
            // A word already in the library is not inserted again, yet the handler is still told,
            // so the star shows filled either way.
            if (dialog.localWordBookDao.getDataByName(dialog.word) == null) {
                LocalWordBook book = dialog.localWordBook;
                book.setId(dialog.wordBean.getData().getId());
                book.setWord(dialog.wordBean.getData().getWord());
                book.setData(JsonParser.toJson(dialog.wordBean.getData()));
                book.setBook_id("");
                book.setAddtime(System.currentTimeMillis());
                dialog.localWordBookDao.insertData(book);
            }
            dialog.handler.sendEmptyMessage(0);
        }).start();
    }
}
