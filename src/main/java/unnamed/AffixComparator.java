package unnamed;

import java.util.Comparator;

import learn.english.words.bean.Affix_wordlistEntity;

/**
 * Cognate list of a word's detail page (kind 0): words that contain the fragment's matched affix
 * come first. Collections.sort is stable, so each group keeps its order; a null word counts as a
 * match, as in the count that follows the sort.
 */
public final class AffixComparator implements Comparator {
    public final WordExpandFragment fragment;
    public final int kind;

    public AffixComparator(WordExpandFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        boolean b1 = contains((Affix_wordlistEntity) o1);
        boolean b2 = contains((Affix_wordlistEntity) o2);
        if (b1 && !b2) {
            return -1;
        } else if (!b1 && b2) {
            return 1;
        }
        return 0;
    }

    private boolean contains(Affix_wordlistEntity entity) {
        return entity.getWord() == null || entity.getWord().contains(fragment.matchedAffix);
    }
}
