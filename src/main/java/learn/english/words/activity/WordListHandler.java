/*
 * Handles the fragment's messages on the handler's thread. Message 0 ends list playback and resets
 * the play button, message 1 clears the row highlight, and any other value, such as the 2 the
 * loaders send, rebuilds the adapter and shows either the list or an empty notice along with the
 * total count. Every path returns false.
 */
package learn.english.words.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import learn.english.words.R;

public final class WordListHandler
    implements Handler.Callback {
  public final WordListActivity.WordListFragment host;

  public WordListHandler(WordListActivity.WordListFragment wordListFragment) {
    this.host = wordListFragment;
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Messages are dropped when host.isAdded() returns false.
    if (!host.isAdded()) {
      return false;
    }
    if (message.what == 0) {
      host.playing = false;
      host.mediaPlayer.stop();
      host.playAlertText
          .setText(host.getResources().getString(R.string.play_list));
      // requireContext throws when the fragment has no context.
      Context context = host.requireContext();
      com.bumptech.glide.Glide.with(context).load(R.drawable.icon_play_wordlist)
          .into(host.playIcon);
      return false;
    }
    if (message.what == 1) {
      // The value -1 matches no row, so no row is highlighted after the refresh.
      host.adapter.playingPosition = -1;
      host.adapter.notifyDataSetChanged();
      return false;
    }
    // The adapter is replaced only when host.getContext() is non-null. The visibility and count updates
    // below run either way.
    if (host.getContext() != null) {
      host.adapter =
          new WordListAdapter(host, host.getContext());
      host.recyclerView.setAdapter(host.adapter);
    }
    if (host.filteredWords.size() > 0) {
      host.wordListLayout.setVisibility(View.VISIBLE);
      host.informText.setVisibility(View.GONE);
      host.wordListLayout.setVisibility(View.VISIBLE);
    } else {
      // Only sign 3 replaces the text of the empty notice; for other signs the current text stays.
      if (host.sign == 3) {
        host.informText.setText(host.getString(R.string.word_book_toast));
      }
      host.informText.setVisibility(View.VISIBLE);
      host.wordListLayout.setVisibility(View.GONE);
    }
    // total_words is formatted with the filtered count, for example 0 when the list is empty.
    host.totalText.setText(String.format(host.getResources()
        .getString(R.string.total_words), host.filteredWords.size()));
    host.loadingTipsText.setVisibility(View.GONE);
    host.loadingProgress.setVisibility(View.GONE);
    // isLoaded is set even when the list is empty.
    host.isLoaded = true;
    return false;
  }
}
