/*
 * Plays a right or wrong sound when an answer-check animation starts, and decides what happens
 * next when it ends. Kind 0 treats the target as a LearnActivity and any other kind as a
 * WordExerciseFragment, while flag says whether the answer was correct. On start, the host's media
 * player is reset, pointed at the matching raw sound and prepared asynchronously. On end, the
 * activity path hides its check image and then either advances or shows a word detail dialog. The
 * fragment path hides its check icon and then either schedules a follow-up task, reports through
 * its callback, or shows a result dialog.
 */
package unnamed;

import android.animation.Animator;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.database.LocalWordBook;

public final class AnimationStateListener implements Animator.AnimatorListener {
    /**
     * Chooses the branch in every callback: 0 for the activity host, any other value for the
     * fragment host.
     */
    public final int kind;
    public final Object target;
    /**
     * A boxed Boolean that is unboxed in conditions, so a null flag throws NullPointerException
     * when the animation starts or ends.
     */
    public final Boolean flag;

    public AnimationStateListener(Object obj, Boolean flag, int kind) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
    }


    private final void onStartHook(Animator animator) { }

    private final void onEndHook(Animator animator) { }

    private final void onCancelHook(Animator animator) { }

    private final void onRepeatHook(Animator animator) { }

    /**
     * Cancelling does nothing for either kind. Animator still calls onAnimationEnd after
     * onAnimationCancel, so all end handling lives in onAnimationEnd.
     */
    @Override
    public final void onAnimationCancel(Animator p0) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                LearnActivity activity = (LearnActivity) this.target;
                activity.checkImage.setVisibility(View.INVISIBLE);
                // This branch and the final else advance the same way, so a correct answer always
                // advances once, or twice when advanceTwice is set. hasSpoken only matters for
                // wrong answers.
                if (this.flag && activity.hasSpoken) {
                    activity.advance();
                    if (activity.advanceTwice) {
                        activity.advance();
                    }
                } else if (!this.flag) {
                    // On a wrong answer, a word detail dialog is shown only when hasSpoken is set;
                    // otherwise the activity simply advances.
                    if (activity.hasSpoken) {
                        ArrayList wordList = activity.localWordList;
                        DialogWordDetail detailDialog;
                        // The dialog is created lazily and cached in eventHandler, so later wrong
                        // answers can reuse it.
                        if (activity.eventHandler == null) {
                            String title;
                            // Inside this branch hasSpoken is already true, so the title comes out
                            // as test_again and hasSpoken is cleared.
                            if (activity.hasSpoken) {
                                title = activity.getString(R.string.test_again);
                                activity.hasSpoken = false;
                            } else {
                                title = activity.getString(R.string.ex_continue);
                            }

                            // Copies the id, word and translation of the LocalWordBook at
                            // currentPosition into a WordBean. The list must hold LocalWordBook
                            // items, and currentPosition must be in range.
                            LocalWordBook book = (LocalWordBook) wordList.get(activity.currentPosition);
                            WordSExercisesBean.WordBean bean = new WordSExercisesBean.WordBean();
                            bean.setId(book.getId());
                            bean.setWord(book.getWord());
                            bean.setTrans(book.getTran());
                            detailDialog = new DialogWordDetail(bean, activity.bookId, title);
                            activity.eventHandler = detailDialog;
                            detailDialog.dialogHelper = new CookieJar(29);
                        }

                        String wordDetailDialog;
                        // If the cached dialog is already added to the fragment manager, only its
                        // underlying Dialog is shown again, with no new transaction.
                        if (activity.eventHandler.isAdded()) {
                            activity.eventHandler.dialog.show();
                        } else {
                            // hasSpoken picks both the dialog title and its answer text:
                            // test_again, which also clears the flag, or ex_continue.
                            if (activity.hasSpoken) {
                                wordDetailDialog = activity.getString(R.string.test_again);
                                activity.eventHandler.answer = activity.getString(R.string.test_again);
                                activity.hasSpoken = false;
                            } else {
                                wordDetailDialog = activity.getString(R.string.ex_continue);
                                activity.eventHandler.answer = activity.getString(R.string.ex_continue);
                            }

                            LocalWordBook book = (LocalWordBook) wordList.get(activity.currentPosition);
                            WordSExercisesBean.WordBean bean = new WordSExercisesBean.WordBean();
                            bean.setId(book.getId());
                            bean.setWord(book.getWord());
                            bean.setTrans(book.getTran());
                            // Whenever the cached dialog is not added, a fresh DialogWordDetail
                            // replaces it in eventHandler before being shown.
                            detailDialog = new DialogWordDetail(bean, activity.bookId, wordDetailDialog);
                            activity.eventHandler = detailDialog;
                            // If show throws IllegalStateException, the dialog is removed in its
                            // own transaction and shown once more; a second failure propagates out
                            // of the listener.
                            try {
                                detailDialog.show(activity.getSupportFragmentManager(), "dialog");
                            } catch (IllegalStateException e) {
                                androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction helper = manager.beginTransaction();
                                helper.remove(activity.eventHandler);
                                helper.commit();
                                activity.eventHandler.show(activity.getSupportFragmentManager(), "dialog");
                            }
                        }
                    } else {
                        activity.advance();
                    }
                } else {
                    activity.advance();
                    if (activity.advanceTwice) {
                        activity.advance();
                    }
                }

                return;
            default:
                // For any nonzero kind the target must be a WordExerciseFragment, or the cast
                // throws.
                WordExerciseFragment fragment = (WordExerciseFragment) this.target;
                fragment.checkIcon.setVisibility(View.INVISIBLE);
                Handler handler;
                Runnable task;
                if (this.flag) {
                    // When the exercise function is 11, a WordFetchTask is posted 2000 ms later on
                    // a Handler bound to the calling thread's looper. Any other function reports
                    // lastCorrect through the callback at once.
                    if (fragment.exerciseBean.getFunction() == 11) {
                        handler = new Handler();
                        task = (Runnable) (new WordFetchTask(this, 1));
                        handler.postDelayed(task, 2000L);
                    } else {
                        fragment.callback.setBusy(fragment.lastCorrect);
                    }
                } else {
                    // A wrong answer shows the result dialog first and then broadcasts the wrong
                    // word.
                    WordExerciseFragment.showResultDialog(fragment);
                    fragment.sendWrongWordBroadcast();
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator p0) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator p0) {
        switch (this.kind) {
            case 0:
                LearnActivity activity = (LearnActivity) this.target;

                try {
                    // setDataSource is only legal in MediaPlayer's idle state, so reset comes
                    // first; this also stops a sound that is still playing.
                    activity.mediaPlayer.reset();
                    AssetFileDescriptor afd;
                    if (this.flag) {
                        afd = activity.getResources().openRawResourceFd(R.raw.correct);
                    } else {
                        afd = activity.getResources().openRawResourceFd(R.raw.wrong);
                    }

                    activity.mediaPlayer.setVolume(0.5F, 0.5F);
                    activity.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // MediaPlayer allows the descriptor to be closed as soon as setDataSource
                    // returns.
                    afd.close();
                    // Preparation finishes later on the looper, so the prepared listener set on
                    // the next line still receives the callback.
                    activity.mediaPlayer.prepareAsync();
                    activity.mediaPlayer.setOnPreparedListener((new PlayerPreparedListener(3)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Mirrors the activity path, using the fragment's player and a
                // PlayerPreparedListener of kind 9.
                WordExerciseFragment fragment = (WordExerciseFragment) this.target;

                try {
                    fragment.player.reset();
                    AssetFileDescriptor afd;
                    if (this.flag) {
                        afd = fragment.getResources().openRawResourceFd(R.raw.correct);
                    } else {
                        afd = fragment.getResources().openRawResourceFd(R.raw.wrong);
                    }

                    fragment.player.setVolume(0.5F, 0.5F);
                    fragment.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    fragment.player.prepareAsync();
                    fragment.player.setOnPreparedListener((new PlayerPreparedListener(9)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
