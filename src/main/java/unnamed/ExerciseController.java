package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of exercise fragments (WordExerciseFragment) of an exercise screen.
 * The page shown is kept as currentFragment.
 */
public final class ExerciseController extends FragmentPagerAdapter {
    public final FragmentActivity activity;
    public List fragments;
    public WordExerciseFragment currentFragment;
    public final FragmentManager fragmentManager;
    /** The exercise screen (ExercisesActivity or LearnActivity) the pages belong to. */
    public final Object host;
    /** Words whose correct answers were already counted on an exercise screen, at most once each. */
    public final java.util.ArrayList exerciseWords = new java.util.ArrayList();
    /** The same for the learning screen. */
    public final java.util.ArrayList learnWords = new java.util.ArrayList();
    /** Progress row of the word counted last. */
    public learn.english.words.database.WordProgress currentProgress;
    /** Set once the wrong words of a finished round have been queued as a new round. */
    public boolean dataLoaded;
    /** Whether the current page's audio exercise may play (functions 7 and 8). */
    public boolean playable;

    public ExerciseController(FragmentActivity activity, FragmentManager fragmentManager, List fragments) {
        super(fragmentManager, 0);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.host = activity;
        this.fragments = fragments;
    }

    /** Replaces the pages and redraws the pager. */
    public static void setItems(ExerciseController controller, List fragments) {
        controller.fragments = fragments;
        controller.notifyDataSetChanged();
    }

    /** Same as setItems. */
    public static void updateItems(ExerciseController controller, List fragments) {
        setItems(controller, fragments);
    }

    @Override
    public final Fragment getItem(int position) {
        WordExerciseFragment fragment = (WordExerciseFragment) fragments.get(position);
        // each page reports its answer to its screen
        if (host instanceof learn.english.words.activity.LearnActivity) {
            fragment.callback = new WordPlaybackCallback(this, position);
        } else if (host instanceof learn.english.words.activity.ExercisesActivity) {
            fragment.callback = new ExerciseAnswerListener(this, position);
        }
        return fragment;
    }

    /** Pages are keyed by the fragment, so a page moved or re-added in the list is shown at its new place. */
    @Override
    public final long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public final int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (WordExerciseFragment) object;
        if (host instanceof learn.english.words.activity.OnlyExercisesActivity) {
            currentFragment.callback = new OnlyExercisesAnswerListener(this, position);
        } else if (host instanceof learn.english.words.activity.LearnActivity) {
            // a page moved by a wrong answer reports the word now at its place
            currentFragment.callback = new WordPlaybackCallback(this, position);
        } else if (host instanceof learn.english.words.activity.ExercisesActivity) {
            currentFragment.callback = new ExerciseAnswerListener(this, position);
        }
    }

    /** Redraws the pager after the fragment list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void setPlayable(boolean playable) {
        this.playable = playable;
    }
}
