/*
 * Removes the item's word from the word book's slash-separated wrong-word list and saves the book
 * through its DAO. With "apple/pear/fig" and the item "pear", the stored list becomes
 * "apple/fig/". A null list leaves everything unchanged.
 */
package unnamed;

import android.text.TextUtils;

public final class WrongWordRemover implements Runnable {
    public final RemoveWrongWordClickListener target;

    public WrongWordRemover(RemoveWrongWordClickListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        RemoveWrongWordClickListener target = this.target;
        String wrongList = target.owner.fragment.wordBook.getWrongList();
        if (wrongList != null) {
            String[] split = wrongList.split("/");
            String line = "";
            for (String word : split) {
                if (!TextUtils.equals(target.item.getWord(), word)) {
                    line = line + word + "/";
                }
            }
            target.owner.fragment.wordBook.setWrongList(line);
            target.owner.fragment.wordBookDao.upData(target.owner.fragment.wordBook);
        }
    }
}
