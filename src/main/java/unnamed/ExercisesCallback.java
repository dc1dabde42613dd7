package unnamed;

import learn.english.words.activity.ExercisesActivity;

/**
 * Holds the exercises screen for callbacks that act on it when playback ends.
 */
public final class ExercisesCallback {
    public final ExercisesActivity activity;

    public ExercisesCallback(ExercisesActivity activity) {
        this.activity = activity;
    }
}
