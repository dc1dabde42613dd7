package unnamed;

import com.jalrodex.about.AboutClient;
import learn.english.words.R;
import learn.english.words.activity.MainActivity;

/**
 * Choice on the rate screen opened from a tab visit (kind 0 home tab, kind 1 settings tab):
 * 1 sends feedback; 2 opens the store page and starts counting the seconds spent away
 * (DispatchRunnable 4 or 5), which MainActivity.onResume turns into IS_RANK.
 */
public final class RateDialogListener implements RateStarListener {
    public final TabSelectedListener listener;
    public final int kind;

    public RateDialogListener(TabSelectedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onRate(int choice) {
        MainActivity activity = (MainActivity) listener.target;
        String appName = activity.getResources().getString(R.string.app_name);
        if (choice == 2) {
            activity.ratePending = true;
            activity.finishedRounds = 0;
            AppUtils.rateApp(activity, appName);
            new Thread(new DispatchRunnable(this, kind == 0 ? 4 : 5)).start();
        } else {
            AboutClient.startFeedBack(activity, appName);
        }
    }
}
