package unnamed;

import android.view.View;
import android.widget.TextView;

import learn.english.words.bean.Affix_wordlistEntity;

/**
 * A word in a list of a word's detail page: a tap looks the word up in the bubble dictionary.
 * kind names the list: 0 and 1 the prefix words (affixWordlist on that page), 2 and 3 the suffix
 * words (affixWordlist3), 4 the derived words ("word  meaning" lines), 5 and 6 the cognate words
 * (affixWordlist).
 */
public final class AffixWordClickListener implements View.OnClickListener {
    public final WordExpandFragment fragment;
    public final TextView view;
    public final int index;
    public final int kind;

    public AffixWordClickListener(WordExpandFragment fragment, TextView view, int index, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        String word;
        switch (kind) {
            case 2:
            case 3:
                word = ((Affix_wordlistEntity) fragment.affixWordlist3.get(index)).getWord();
                break;
            case 4:
                word = ((String) fragment.deriveWordlist.get(index)).split(" {2}")[0];
                break;
            default:
                word = ((Affix_wordlistEntity) fragment.affixWordlist.get(index)).getWord();
                break;
        }
        WordExpandFragment.showBubble(fragment, word);
    }
}
