package unnamed;

import android.text.TextUtils;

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

/**
 * kind selects the host activity: 0 DailyPlanWordsActivity, 1 DictationTestActivity, 2
 * GuideActivity, 3 LearnActivity, otherwise OnlyExercisesActivity. The casts below fail if the
 * host does not match.
 */
public final class PageChangeHandler implements OnPageChangeListener {
    public final int kind;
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
        switch (kind) {
            // These kinds do nothing on a state change.
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // State 1: the user started dragging
                if (state == 1) {
                    // At drag start currentPosition has not been updated by onPageSelected yet, so
                    // it names the page being left.
                    ExerciseController controller = ((LearnActivity) host).exerciseController;
                    LearnActivity learnActivity = (LearnActivity) controller.activity;
                    // The bound check keeps get() inside the fragment list.
                    if (learnActivity.currentPosition < controller.learnFragments.size()) {
                        ((WordExerciseFragment) controller.learnFragments.get(learnActivity.currentPosition)).animateReplayIcons(false);
                    }
                }
                break;
            default:
                if (state == 1) {
                    ExerciseController controller = ((OnlyExercisesActivity) host).exerciseController;
                    OnlyExercisesActivity exercisesActivity = (OnlyExercisesActivity) controller.activity;
                    if (exercisesActivity.currentPosition < controller.onlyFragments.size()) {
                        ((WordExerciseFragment) controller.onlyFragments.get(exercisesActivity.currentPosition)).animateReplayIcons(false);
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
                // position is zero-based, so page 0 shows as "list 1".
                activity.listNumberText.setText("list " + (position + 1));
                activity.currentListIndex = position;
                return;
            }
            case 1: {
                DictationTestActivity activity = (DictationTestActivity) host;
                activity.currentPosition = position;
                // For example, position 0 with 20 words shows "1/20".
                activity.progressText.setText(position + 1 + "/" + activity.dictationWords.size());
                return;
            }
            case 2: {
                GuideActivity activity = (GuideActivity) host;
                activity.currentPage = position;
                boolean channelFlag = ChannelConfig.enabled;
                boolean equals = TextUtils.equals("googleplay", "googleplay");
                int page = activity.currentPage;
                if (equals) {
                    if (page == 0) {
                        activity.guideText.setText(activity.getString(R.string.guide_five));
                    } else if (page == 1) {
                        activity.guideText.setText(activity.getResources().getString(R.string.guide_one));
                    } else if (page == 2) {
                        // replace swaps every "4" in the loaded string, not just the first.
                        activity.guideText.setText(activity.getResources().getString(R.string.guide_three).replace("4", "3"));
                    } else if (page == 3) {
                        activity.guideText.setText(activity.getResources().getString(R.string.guide_four).replace("5", "4"));
                    }
                } else if (page == 0) {
                    activity.guideText.setText(activity.getString(R.string.guide_five));
                } else if (page == 1) {
                    activity.guideText.setText(activity.getResources().getString(R.string.guide_two).replace("3", "2"));
                } else if (page == 2) {
                    activity.guideText.setText(activity.getResources().getString(R.string.guide_three).replace("4", "3"));
                } else if (page == 3) {
                    activity.guideText.setText(activity.getResources().getString(R.string.guide_four).replace("5", "4"));
                }
                activity.pageNumberText.setText(String.valueOf(position + 1));
                return;
            }
            case 3: {
                LearnActivity activity = (LearnActivity) host;
                int progress = activity.progressBar.getProgress();
                ForbidTouchViewpager viewPager = activity.viewPager;
                // Scrolling is enabled only for positions below progress. With progress 5, pages 0
                // to 4 may scroll and page 5 is locked.
                if (position < progress) {
                    viewPager.setCanScroll(true);
                } else {
                    viewPager.setCanScroll(false);
                }
                activity.currentPosition = position;
                activity.pageText.setText(activity.currentPosition + 1 + "/" + activity.totalWords);
                return;
            }
            default: {
                OnlyExercisesActivity activity = (OnlyExercisesActivity) host;
                ArrayList wordList = activity.wordList;
                int progress = activity.progressBar.getProgress();
                ForbidTouchViewpager viewPager = activity.viewPager;
                if (position < progress) {
                    viewPager.setCanScroll(true);
                } else {
                    viewPager.setCanScroll(false);
                }

                activity.currentPosition = position;
                activity.pageText.setText(activity.currentPosition + 1 + "/" + activity.totalWords);
                // This guard keeps get() within wordList when totalWords and the list size differ.
                if (activity.currentPosition < wordList.size()) {
                    String word = ((WordsBean) wordList.get(activity.currentPosition)).getWord();
                    // Either test marks the word mastered. The second one matches word + "/", so
                    // "apple" matches "apple/" anywhere in masteredList.
                    if (!AppUtils.containsConcat("/", word, "/", activity.masteredList) && !activity.masteredList.contains(word + "/")) {
                        // icon_master_pre is shown for unmastered words, and icon_mastered is
                        // shown otherwise.
                        com.bumptech.glide.a.c(activity).c(activity).p(R.drawable.icon_master_pre).w(activity.masterIcon);
                    } else {
                        com.bumptech.glide.a.c(activity).c(activity).p(R.drawable.icon_mastered).w(activity.masterIcon);
                    }
                }
                return;
            }
        }
    }
}
