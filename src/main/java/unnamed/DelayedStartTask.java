package unnamed;

import java.util.TimerTask;

import learn.english.words.activity.DictationPagerAdapter;
import learn.english.words.activity.DictationSetupTask;
import learn.english.words.activity.DictationTestActivity;

/**
 * Starts the dictation once the pager is set up: on the UI thread the first word is played when
 * auto-play is on, and the keyboard of the first page is shown.
 */
public final class DelayedStartTask extends TimerTask {
    public final DictationSetupTask task;

    public DelayedStartTask(DictationSetupTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        final DictationTestActivity activity = task.owner.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DictationPagerAdapter controller = activity.controller;
                if (activity.currentIndex < activity.words.size()) {
                    if (activity.isAutoPlay) {
                        DictationTestActivity.playWord(activity, activity.words.get(activity.currentIndex));
                        controller.refreshReplayIcon(true);
                    }
                    controller.setCurrentPlaying(true);
                }
            }
        });
    }
}
