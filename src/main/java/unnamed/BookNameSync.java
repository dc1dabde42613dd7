/*
 * Renames each book shown by a SelectLanguageActivity to match its language list and saves every
 * renamed book through englishDao. A book that matches a language item takes that item's name. A
 * book whose id contains "MY_BOOK" takes the localized my_book string instead. Either way, a "_VB"
 * suffix in the id is carried over to the new name.
 */
package unnamed;

import learn.english.words.R;
import learn.english.words.activity.SelectLanguageActivity;

public final class BookNameSync implements Runnable {
    public final TaggedDispatcher host;

    public BookNameSync(TaggedDispatcher host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Throws ClassCastException if the host's target is not a SelectLanguageActivity.
        SelectLanguageActivity activity = (SelectLanguageActivity) this.host.target;
        for (int i = 0; i < activity.books.size(); i++) {
            int j;
            for (j = 0; j < activity.languageItems.size(); j++) {
                // The first language item whose book id is the item's id, less any "_VB" suffix, wins.
                if (activity.books.get(i).getBook_id().split("_VB")[0].equals(activity.languageItems.get(j).getBook_id())) {
                    if (activity.books.get(i).getBook_id().contains("_VB")) {
                        // Example: id "A_VB3" splits into ["A", "3"], so the name becomes the
                        // item's name followed by "_VB3".
                        String[] parts = activity.books.get(i).getBook_id().split("_VB");
                        activity.books.get(i).setName(activity.languageItems.get(j).getName() + "_VB" + parts[parts.length - 1]);
                    } else {
                        activity.books.get(i).setName(activity.languageItems.get(j).getName());
                    }
                    activity.englishDao.upData(activity.books.get(i));
                    break;
                }
            }
            // Checked after the language loop, so a MY_BOOK book that also matched an item is
            // renamed again and saved a second time.
            if (activity.books.get(i).getBook_id().contains("MY_BOOK")) {
                if (activity.books.get(i).getBook_id().contains("_VB")) {
                    String[] parts = activity.books.get(i).getBook_id().split("_VB");
                    activity.books.get(i).setName(activity.getString(R.string.my_book) + "_VB" + parts[parts.length - 1]);
                } else {
                    activity.books.get(i).setName(activity.getString(R.string.my_book));
                }
                activity.englishDao.upData(activity.books.get(i));
            }
        }
    }
}
