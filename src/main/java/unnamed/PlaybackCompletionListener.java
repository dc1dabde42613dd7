/*
 * Each finished clip is sent by kind to the screen that owns the player, and the owner is cast to
 * the type that kind names. The exercise and dictation kinds only stop their replay animations.
 * The learning screen and the two word lists also use the end of a clip to carry on playing:
 * auto-advancing, reading the translation, or reading the next selected word. Kind 2 covers two
 * owner types, so it tells them apart at run time with instanceof.
 */
package unnamed;

import android.media.MediaPlayer;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.activity.DictationTestActivity;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.OnlyExercisesActivity;

/**
 * Resets the replay icons of the screen that owns the player once a clip has finished. The kind
 * picks the owner's type: 0 DictationTestActivity, 1 ExercisesActivity, 2 LearnActivity, 4 OnlyExercisesActivity.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object owner;
    public final int kind;

    /** Kind from the owner's type: 2 AllWordListFragment, 3 WrongWordFragment. */
    public PlaybackCompletionListener(Object owner) {
        // The one-argument form only yields 2 or 3. Any other owner gets -1, which onCompletion
        // ignores, so a LearnActivity reaches case 2 only through the two-argument constructor.
        this(owner, owner instanceof AllWordListFragment ? 2 : owner instanceof WrongWordFragment ? 3 : -1);
    }

    public PlaybackCompletionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                DictationTestActivity activity = (DictationTestActivity) owner;
                // Without a controller the icon refresh is skipped, and nothing else changes.
                if (activity.controller != null) {
                    activity.controller.refreshReplayIcon(false);
                }
                return;
            }
            case 1: {
                ExercisesActivity activity = (ExercisesActivity) owner;
                ExerciseController controller = activity.exerciseController;
                if (controller != null && controller.currentFragment != null) {
                    controller.currentFragment.animateReplayIcons(false);
                }
                // The card adapter and the toolbar icon are reset even when there is no controller
                // or current fragment.
                activity.cardAdapter.setState(false);
                activity.replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
                return;
            }
            case 4: {
                ExerciseController controller = ((OnlyExercisesActivity) owner).controller;
                if (controller != null && controller.currentFragment != null) {
                    controller.currentFragment.animateReplayIcons(false);
                }
                return;
            }
            case 2: {
                if (owner instanceof learn.english.words.activity.LearnActivity) {
                    // The learning screen: the replay icon stops, and auto-play moves on.
                    learn.english.words.activity.LearnActivity activity = (learn.english.words.activity.LearnActivity) owner;
                    activity.replayImage.setBackgroundResource(R.drawable.ic_replay_black);
                    // The learning screen moves to the next item only while auto-play is on;
                    // otherwise the clip just ends.
                    if (activity.autoPlaying) {
                        learn.english.words.activity.LearnActivity.autoAdvance(activity);
                    }
                    return;
                }
                // The word was read: the translation follows, and the list moves on.
                AllWordListFragment fragment = (AllWordListFragment) owner;
                // If playback was stopped while the word was being read, the translation thread is
                // not started.
                if (fragment.isPlaying) {
                    new SpeakWordsThread(fragment).start();
                }
                return;
            }
            case 3: {
                // List playback reads the next selected word until the end of the list.
                WrongWordFragment fragment = (WrongWordFragment) owner;
                if (fragment.playing) {
                    // Worked example with three selected words: at index 0 the increment gives 1,
                    // so that word is highlighted and read. At index 2 it gives 3, which fails the
                    // bound, so playback stops.
                    fragment.playingIndex++;
                    if (fragment.playingIndex < fragment.selectedItems.size()) {
                        if (fragment.adapter != null) {
                            // The highlight index is written before the list is redrawn, so the
                            // redraw marks the word about to be read.
                            fragment.adapter.playingPosition = fragment.playingIndex;
                            fragment.adapter.notifyDataSetChanged();
                        }
                        WrongWordFragment.playPronunciation(fragment,
                                ((WordListBean.DataEntity) fragment.selectedItems.get(fragment.playingIndex)).getWord(), "eng");
                        return;
                    }
                }
                // Reached both when list playback is already off and when the last selected word
                // has been read.
                fragment.stopPlayback();
                return;
            }
            default:
                return;
        }
    }
}
