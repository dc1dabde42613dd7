/*
 * Handles clicks on two home cards of MainFragment, chosen by the action code given at
 * construction: 0 opens the AI article screen and any other value opens the word mind screen. Both
 * paths start PrimeProActivity instead while MainActivity.isRunning is false. After opening a
 * screen, each path stores a clicked flag in SettingsStore and replaces the card's prime image
 * with a plain arrow. The fragment's fields are read at click time, not at construction, so they
 * reflect its current state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.AiArticleActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.WordMindActivity;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.database.EnglishWordBook;

public final class HomeCardClickListener implements View.OnClickListener {
    public final int action;
    public final MainFragment fragment;

    public HomeCardClickListener(MainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MainFragment fragment = this.fragment;
        switch (action) {
            case 0: // AI Article card click
                // A null dailyPlans stops here with the download dialog, before isRunning is even
                // checked.
                if (fragment.dailyPlans == null) {
                    fragment.showDownloadDialog();
                    return;
                }
                if (MainActivity.isRunning) {
                    EnglishWordBook currentBook = fragment.currentBook;
                    // Falls back to the first entry of books when no current book is set; with no
                    // current book and no books the click does nothing.
                    if (currentBook == null) {
                        List books = fragment.books;
                        if (books != null && books.size() > 0) {
                            currentBook = (EnglishWordBook) fragment.books.get(0);
                        }
                    }
                    if (currentBook != null) {
                        Context context = fragment.getActivity();
                        int totalDay = currentBook.getTotalDay();
                        String bookId = currentBook.getBook_id();
                        // The article screen receives the book's total days and id as the extras
                        // "totalDay" and "book_id".
                        Intent intent = new Intent(context, AiArticleActivity.class);
                        intent.putExtra("totalDay", totalDay);
                        intent.putExtra("book_id", bookId);
                        context.startActivity(intent);
                        Context appCtx = fragment.getContext();
                        // Marks the card as visited in the preferences file named by
                        // getPreferencesName; the image swap is skipped when the fragment has no
                        // image view.
                        SettingsStore.getInstance(appCtx).putBoolean(SettingsStore.getPreferencesName(appCtx), "is_click_ai_article", true);
                        ImageView arrow = fragment.aiArticlePrimeImage;
                        if (arrow != null) {
                            arrow.setImageResource(R.drawable.ic_arrow_right_black);
                        }
                    }
                } else {
                    Intent intent = new Intent(fragment.getActivity(), PrimeProActivity.class);
                    fragment.getActivity().startActivity(intent);
                }
                break;
            default: // Word Mind card click
                if (MainActivity.isRunning) {
                    Context context = fragment.getActivity();
                    int initial = WordMindActivity.INITIAL_SIGN;
                    Intent intent = new Intent(context, WordMindActivity.class);
                    context.startActivity(intent);
                    Context appCtx = fragment.getContext();
                    SettingsStore.getInstance(appCtx).putBoolean(SettingsStore.getPreferencesName(appCtx), "is_click_word_mind", true);
                    ImageView arrow = fragment.wordMindPrimeImage;
                    if (arrow != null) {
                        arrow.setImageResource(R.drawable.ic_arrow_right_black);
                    }
                } else {
                    Intent intent = new Intent(fragment.getActivity(), PrimeProActivity.class);
                    fragment.getActivity().startActivity(intent);
                }
                break;
        }
    }
}
