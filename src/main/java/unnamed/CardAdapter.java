package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.activity.ExercisesActivity;

/**
 * Word cards of ExercisesActivity before its practice: one WordFragment per word, loaded by word.
 * The card on screen is kept as currentFragment.
 */
public final class CardAdapter extends FragmentStatePagerAdapter {
    public final ExercisesActivity host;
    public final ArrayList items = new ArrayList();
    public WordFragment currentFragment;

    public CardAdapter(ExercisesActivity host, FragmentManager fragmentManager, List words) {
        super(fragmentManager, 0);
        this.host = host;
        for (Object word : words) {
            items.add(WordFragment.newInstance(3, (String) word, host.bookId));
        }
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (WordFragment) object;
    }

    /**
     * Stops the audio of the card on screen and resets its play icons. With block true the card
     * stays blocked from playing afterwards (the screen is about to change page or pause).
     */
    public final void setState(boolean block) {
        if (currentFragment != null) {
            currentFragment.stopPlayback(block);
        }
    }

    /** Same as setState for the card at position, which need not be on screen. */
    public final void updateItem(int position, boolean block) {
        if (position < items.size()) {
            ((WordFragment) items.get(position)).stopPlayback(block);
        }
    }

    /** Same as updateItem; used when a page is shown from code. */
    public final void selectPage(int position, boolean block) {
        updateItem(position, block);
    }
}
