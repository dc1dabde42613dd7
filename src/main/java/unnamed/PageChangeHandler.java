/*
 * Routes ViewPager page events to one of five host activities, picked by the kind given at
 * construction: 0 daily plan words, 1 dictation test, 2 guide, 3 learn, and any other value the
 * exercises-only screen. onPageSelected writes the new position into the host's index field and
 * refreshes its title or counter text, and on the two exercise screens it also locks or unlocks
 * swiping against the progress bar. On those same two screens, onPageScrollStateChanged stops the
 * replay-icon animation of the current exercise fragment when a drag starts. Each callback casts
 * the host to the type its kind implies, so kind and activity must match or a ClassCastException
 * follows.
 */
package unnamed;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.activity.BaseActivity;
import learn.english.words.activity.DailyPlanWordsActivity;
import learn.english.words.activity.DictationTestActivity;
import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.bean.WordsBean;
import learn.english.words.view.ForbidTouchViewpager;

public final class PageChangeHandler implements ViewPager.OnPageChangeListener {
    /**
     * Selects the branch each callback takes; every value other than 0 to 3 falls to the
     * exercises-only branch.
     */
    public final int kind;
    /**
     * Host activity, cast in each callback to the concrete type that kind names.
     */
    public final BaseActivity activity;

    public PageChangeHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void resetPageIndex(int position) {
    }

    private final void updateTabIndex(int position) {
    }

    private final void notifyPageChanged(int position) {
    }

    private final void onScrollProgress(int position, float offset, int offsetPixels) {
    }

    private final void onScrollOffset(int position, float offset, int offsetPixels) {
    }

    private final void onScrollUpdate(int position, float offset, int offsetPixels) {
    }

    private final void onScrollChanged(int position, float offset, int offsetPixels) {
    }

    private final void onScrollStep(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        int kind = this.kind;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int kind = this.kind;
        BaseActivity host = this.activity;
        // Kinds 0 to 2 have no drag handling; only the two exercise screens react to a state
        // change.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // State 1: the user started dragging
                if (state == 1) {
                    ExerciseController controller = ((LearnActivity) host).exerciseAdapter;
                    LearnActivity learnActivity = (LearnActivity) controller.activity;
                    // The index is read from the activity rather than the pager and checked
                    // against the fragment list, so an index past the last fragment does nothing
                    // instead of throwing.
                    if (learnActivity.currentPosition < controller.fragments.size()) {
                        ((WordExerciseFragment) controller.fragments.get(learnActivity.currentPosition)).animateReplayIcons(false);
                    }
                }
                break;
            default:
                if (state == 1) {
                    ExerciseController controller = ((OnlyExercisesActivity) host).controller;
                    OnlyExercisesActivity exercisesActivity = (OnlyExercisesActivity) controller.activity;
                    // Same guard as the learn branch, using the exercises-only activity's
                    // currentIndex.
                    if (exercisesActivity.currentIndex < controller.fragments.size()) {
                        ((WordExerciseFragment) controller.fragments.get(exercisesActivity.currentIndex)).animateReplayIcons(false);
                    }
                }
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        BaseActivity host = this.activity;
        switch (kind) {
            case 0: {
                DailyPlanWordsActivity activity = (DailyPlanWordsActivity) host;
                // Titles are 1-based, so position 0 shows "list 1".
                activity.titleView.setText("list " + (position + 1));
                activity.currentIndex = position;
                return;
            }
            case 1: {
                DictationTestActivity activity = (DictationTestActivity) host;
                activity.currentIndex = position;
                // The index is stored first, then the counter shows position+1 over the word
                // count; position 4 of 20 words shows "5/20".
                activity.pageText.setText(position + 1 + "/" + activity.words.size());
                return;
            }
            case 2: {
                GuideActivity activity = (GuideActivity) host;
                activity.pageIndex = position;
                boolean channelFlag = ChannelConfig.enabled;
                boolean equals = TextUtils.equals("googleplay", "googleplay");
                // The title is chosen from pageIndex, which was just set from position; positions
                // past 3 leave the title unchanged.
                int page = activity.pageIndex;
                if (equals) {
                    if (page == 0) {
                        activity.titleView.setText(activity.getString(R.string.guide_five));
                    } else if (page == 1) {
                        activity.titleView.setText(activity.getResources().getString(R.string.guide_one));
                    } else if (page == 2) {
                        // Every '4' character in the resource text becomes '3' before display; the
                        // page-3 branch likewise turns each '5' into '4'.
                        activity.titleView.setText(activity.getResources().getString(R.string.guide_three).replace("4", "3"));
                    } else if (page == 3) {
                        activity.titleView.setText(activity.getResources().getString(R.string.guide_four).replace("5", "4"));
                    }
                } else if (page == 0) {
                    activity.titleView.setText(activity.getString(R.string.guide_five));
                } else if (page == 1) {
                    activity.titleView.setText(activity.getResources().getString(R.string.guide_two).replace("3", "2"));
                } else if (page == 2) {
                    activity.titleView.setText(activity.getResources().getString(R.string.guide_three).replace("4", "3"));
                } else if (page == 3) {
                    activity.titleView.setText(activity.getResources().getString(R.string.guide_four).replace("5", "4"));
                }
                // The page number is shown 1-based whichever title branch ran.
                activity.guidePageView.setText(String.valueOf(position + 1));
                return;
            }
            case 3: {
                LearnActivity activity = (LearnActivity) host;
                int progress = activity.progressBar.getProgress();
                ForbidTouchViewpager viewPager = activity.exercisesPager;
                // Swiping is allowed only back over answered pages: with progress 3, positions 0
                // to 2 can scroll, while position 3 locks the pager until the progress bar moves
                // on.
                if (position < progress) {
                    viewPager.setCanScroll(true);
                } else {
                    viewPager.setCanScroll(false);
                }
                // The drag handler above reads currentPosition, so it must follow the selected
                // page.
                activity.currentPosition = position;
                activity.pageText.setText(activity.currentPosition + 1 + "/" + activity.totalWords);
                return;
            }
            default: {
                OnlyExercisesActivity activity = (OnlyExercisesActivity) host;
                // Raw list; each element is cast to WordsBean when read.
                ArrayList wordList = activity.wordsBeanList;
                int progress = activity.planProgress.getProgress();
                ForbidTouchViewpager viewPager = activity.exercisesPager;
                if (position < progress) {
                    viewPager.setCanScroll(true);
                } else {
                    viewPager.setCanScroll(false);
                }

                activity.currentIndex = position;
                activity.pageText.setText(activity.currentIndex + 1 + "/" + activity.totalCount);
                // totalCount and the list size are kept separately, so the icon is refreshed only
                // when the index falls inside the list.
                if (activity.currentIndex < wordList.size()) {
                    String word = ((WordsBean) wordList.get(activity.currentIndex)).getWord();
                    // Either test marks the word mastered. The second one matches word + "/" at
                    // the start, so "apple" matches a leading "apple/" in ignoreList.
                    if (!AppUtils.containsConcat("/", word, "/", activity.ignoreList) && !activity.ignoreList.startsWith(word + "/")) {
                        // When the word is not found in ignoreList, the not-yet-mastered icon is
                        // shown; otherwise the mastered one.
                        Glide.with(activity).load(R.drawable.icon_master_pre).into(activity.exceptView);
                    } else {
                        Glide.with(activity).load(R.drawable.icon_mastered).into(activity.exceptView);
                    }
                }
                return;
            }
        }
    }
}
