package unnamed;

import java.util.Comparator;

import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.LocalWordBook;

/**
 * Orders word lists; kind picks the rule. My Library (LocalWordBook): 5 and 6 oldest added first,
 * 7 and 8 A to Z (case-insensitive, see MyLibraryActivity.compareWords), 9 and 10 newest first.
 * A book's words (WordLocalBean) when its plans are built: 14 and 16 A to Z; other kinds keep the order.
 */
public final class SortComparator implements Comparator {
    public final Object owner;
    public final int kind;

    public SortComparator(int kind) {
        this(null, kind);
    }

    public SortComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 5:
            case 6:
                return Long.compare(((LocalWordBook) o1).getAddtime(), ((LocalWordBook) o2).getAddtime());
            case 7:
            case 8:
                return MyLibraryActivity.compareWords(0, ((LocalWordBook) o1).getWord(), ((LocalWordBook) o2).getWord());
            case 14:
            case 16:
                return MyLibraryActivity.compareWords(0, ((WordLocalBean) o1).getWord(), ((WordLocalBean) o2).getWord());
            case 9:
            case 10:
                return Long.compare(((LocalWordBook) o2).getAddtime(), ((LocalWordBook) o1).getAddtime());
            default:
                return 0;
        }
    }
}
