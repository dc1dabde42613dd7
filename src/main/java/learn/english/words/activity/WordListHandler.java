package learn.english.words.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import learn.english.words.R;

/**
 * Handles messages for the word list fragment. 0 stops playback and resets the play button, 1
 * clears the playing-row mark, and any other value rebuilds the list.
 */
public final class WordListHandler
    implements Handler.Callback {
  public final WordListActivity.WordListFragment host;

  public WordListHandler(WordListActivity.WordListFragment wordListFragment) {
    this.host = wordListFragment;
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Messages are dropped when host.o() returns false.
    if (!host.o()) {
      return false;
    }
    if (message.what == 0) {
      host.isPlaying = false;
      host.player.stop();
      host.playButtonText
          .setText(host.k().getString(R.string.play_list));
      Context context = host.O();
      com.bumptech.glide.a.c(context).b(context).p(R.drawable.icon_play_wordlist)
          .into(host.playIcon);
      return false;
    }
    if (message.what == 1) {
      // -1 means no row is marked as playing.
      host.adapter.playingPosition = -1;
      host.adapter.e();
      return false;
    }
    // The adapter is replaced only when host.f() is non-null. The visibility and count updates
    // below run either way.
    if (host.f() != null) {
      host.adapter =
          new WordListAdapter(host, host.f());
      host.recyclerView.setAdapter(host.adapter);
    }
    if (host.words.size() > 0) {
      host.contentLayout.setVisibility(View.VISIBLE);
      host.emptyText.setVisibility(View.GONE);
      host.listLayout.setVisibility(View.VISIBLE);
    } else {
      // loadType 3 gets its own empty-list text.
      if (host.loadType == 3) {
        host.emptyText.setText(host.l(R.string.word_book_toast));
      }
      host.emptyText.setVisibility(View.VISIBLE);
      host.listLayout.setVisibility(View.GONE);
    }
    host.totalText.setText(String.format(host.k()
        .getString(R.string.total_words), host.words.size()));
    host.loadingView.setVisibility(View.GONE);
    host.progressBar.setVisibility(View.GONE);
    // Set only after all views are updated.
    host.isLoaded = true;
    return false;
  }
}
