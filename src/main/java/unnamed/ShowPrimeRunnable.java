package unnamed;

import android.content.Intent;

import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.MainActivity;

/**
 * Small UI step posted by several screens; kind selects what runs on the owner.
 */
public final class ShowPrimeRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ShowPrimeRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                // The guide has saved the account and the first book: the home screen takes over.
                GuideActivity activity = (GuideActivity) owner;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            case 2:
                // An AudioView's recorder failed: the recording is ended.
                ((learn.english.words.view.AudioView) owner).stopRecording();
                return;
            default:
                return;
        }
    }
}
