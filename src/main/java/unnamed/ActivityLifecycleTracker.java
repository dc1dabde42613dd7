/*
 * Counts, in the static MyApplication.activityCount, how many activities across the app are
 * between onStart and onStop; the other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import learn.english.words.MyApplication;

/**
 * Counts the started activities in MyApplication.activityCount.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public ActivityLifecycleTracker(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // With one activity on screen the count is 1. Moving between two activities briefly reads
        // 2, since the new one starts before the old one stops.
        MyApplication.activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count falls back to 0 once every started activity has stopped, e.g. when the app
        // goes to the background.
        MyApplication.activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
