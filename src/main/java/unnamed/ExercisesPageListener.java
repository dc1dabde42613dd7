package unnamed;

import androidx.viewpager.widget.ViewPager;

import learn.english.words.activity.ExercisesActivity;

/**
 * Page changes of ExercisesActivity's two pagers. Kind 0 is the exercise pager: only pages
 * already answered (below the progress) may be swiped, and the counter shows the exercise. Kind
 * 1 is the word-card pager: the counter shows the card, and its word is read out when automatic
 * pronunciation is on and playing is allowed.
 */
public final class ExercisesPageListener implements ViewPager.OnPageChangeListener {
    public final ExercisesActivity activity;
    public final int kind;

    public ExercisesPageListener(ExercisesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        ExercisesActivity activity = this.activity;
        if (kind == 0) {
            activity.exercisesPager.setCanScroll(position < activity.planProgress.getProgress());
            activity.currentIndex = position;
            activity.pageText.setText((position + 1) + "/" + activity.exercises.size());
            return;
        }
        activity.position = position;
        activity.pageText.setText((position + 1) + "/" + activity.words.size());
        if (activity.autoPronounce && activity.allowPlay && position < activity.words.size()) {
            activity.playAudio(activity.words.get(position), "en");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
