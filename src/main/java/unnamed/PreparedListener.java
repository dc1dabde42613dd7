/*
 * Starts a prepared MediaPlayer and animates the matching replay icons, with mode choosing the
 * host: 0 exercises, 1 learn, 2 only-exercises, anything else single-word. The cast in each branch
 * means mode must match the activity's type or onPrepared throws ClassCastException. Modes 0, 1
 * and the default set playback speed before start(), while mode 2 leaves speed unchanged.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import learn.english.words.R;
import learn.english.words.activity.BaseActivity;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.activity.WordSingleActivity;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

	public final int mode;
	public final BaseActivity activity;

	public PreparedListener(final BaseActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onPrepared(final MediaPlayer p) {
		switch (this.mode) {
			case 0: {
				final ExercisesActivity exercisesActivity = (ExercisesActivity) this.activity;
				ExercisesActivity.setPlaybackSpeed(exercisesActivity, 1.0f);
				p.start();
				if (exercisesActivity.exerciseController != null && exercisesActivity.exercisesPager.getVisibility() == View.VISIBLE) {
					WordExerciseFragment f = exercisesActivity.exerciseController.currentFragment;
					if (f != null) {
						f.animateReplayIcons(true);
					}
				}

				if (exercisesActivity.cardAdapter != null && exercisesActivity.cardPager.getVisibility() == View.VISIBLE) {
					exercisesActivity.cardAdapter.setState(true);
				}

				if (exercisesActivity.cardPager.getVisibility() == View.VISIBLE && !exercisesActivity.isDestroyed()) {
					final View view = exercisesActivity.replayIcon;
					// The background must be set before the cast, since only the animation
					// resource yields an AnimationDrawable.
					view.setBackgroundResource(R.drawable.animation_replay_icon);
					((AnimationDrawable) view.getBackground()).start();
				}
				break;
			}
			case 1: {
				final LearnActivity learnActivity = (LearnActivity) this.activity;
				LearnActivity.setPlaybackSpeed(learnActivity, 1.0f);
				p.start();
				// The icon animates only while the card list is visible, the activity is not
				// destroyed, and a replay or speech was requested.
				if (learnActivity.recyclerCard.getVisibility() == View.VISIBLE && !learnActivity.isDestroyed() && (learnActivity.isReplaying || learnActivity.isSpeaking)) {
					final View view = learnActivity.replayImage;
					view.setBackgroundResource(R.drawable.animation_replay_icon);
					((AnimationDrawable) view.getBackground()).start();
				}

				if (learnActivity.exerciseAdapter != null && learnActivity.exercisesPager.getVisibility() == View.VISIBLE) {
					WordExerciseFragment f = learnActivity.exerciseAdapter.currentFragment;
					if (f != null) {
						f.animateReplayIcons(true);
					}
				}

				// If the clip runs longer than the estimate, a task is posted for when the
				// estimate elapses: duration 3000 with estimate 2000 posts it 2000 ms later, while
				// duration 1500 posts nothing.
				if (p.getDuration() > learnActivity.estimatedDurationMs) {
					learnActivity.handler.postDelayed(new IndexedRunnable(14, this, p), (long) learnActivity.estimatedDurationMs);
				}
				break;
			}
			case 2: {
				p.start();
				// Mode 2 neither sets speed nor checks visibility or activity state before
				// animating.
				final ExerciseController controller = ((OnlyExercisesActivity) this.activity).controller;
				if (controller != null && controller.currentFragment != null) {
					controller.currentFragment.animateReplayIcons(true);
				}

				return;
			}
			default: {
				final WordSingleActivity wordSingleActivity = (WordSingleActivity) this.activity;
				// A paused flag yields one playback at 0.75 speed; clearing it means the next
				// prepare plays at 1.0.
				if (wordSingleActivity.paused) {
					WordSingleActivity.setPlaybackSpeed(wordSingleActivity, 0.75f);
					wordSingleActivity.paused = false;
				} else {
					WordSingleActivity.setPlaybackSpeed(wordSingleActivity, 1.0f);
				}

				WordSinglePagerAdapter adapter = wordSingleActivity.adapter;
				WordFragment fragment = null;
				if (adapter != null) {
					fragment = adapter.currentFragment;
				}

				if (fragment != null) {
					// The current word fragment's playback is stopped before this player starts.
					fragment.stopPlayback(true);
				}

				p.start();
				if (wordSingleActivity.cardPager.getVisibility() == View.VISIBLE && !wordSingleActivity.isDestroyed()) {
					final View view = wordSingleActivity.replayIcon;
					view.setBackgroundResource(R.drawable.animation_replay_icon);
					((AnimationDrawable) view.getBackground()).start();
				}
				break;
			}
		}
	}
}
