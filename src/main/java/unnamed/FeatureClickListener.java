package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import learn.english.words.activity.CognateWordMemorized;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.PracticeActivity;
import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.SearchActivity;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.billing.PrimeProActivity;

/**
 * Cards and buttons of the home tab, selected by kind: 0 wrong-word set, 1 schoolmate, 2 search
 * button, 3 practice, 4 cognate words, 5 quotes, 6 widget. Practice and cognate words are Prime
 * cards: without Prime (MainActivity.isRunning false) they open PrimeProActivity instead.
 */
public final class FeatureClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final int kind;

    public FeatureClickListener(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        switch (kind) {
            case 0: {
                // MainActivity switches to the word-list tab and the word list opens its
                // wrong-word page; the broadcast stays inside this app.
                Intent intent = new Intent("wrong_word_set");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                return;
            }
            case 1:
                // Tapping the schoolmate ends its rest at once and shows the next walk frame.
                fragment.walking = true;
                fragment.handler.sendEmptyMessage(3);
                return;
            case 2:
                SearchActivity.start(context, 1);
                return;
            case 3:
            case 4: {
                if (!MainActivity.isRunning) {
                    context.startActivity(new Intent(context, PrimeProActivity.class));
                    return;
                }
                // The plan's book, or the main book when no plan is loaded yet.
                String bookId = fragment.currentBook != null ? fragment.currentBook.getBook_id() : ArgsUtils.getBookId(context);
                Intent intent = new Intent(context, kind == 3 ? PracticeActivity.class : CognateWordMemorized.class);
                intent.putExtra("book_id", bookId);
                context.startActivity(intent);
                return;
            }
            case 5:
                context.startActivity(new Intent(context, QuoteActivity.class));
                return;
            default:
                context.startActivity(new Intent(context, WidgetActivity.class));
        }
    }
}
