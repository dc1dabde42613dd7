/*
 * Handles a Retrofit reply that lists wordbook versions for a ClockActivity. For each entry it
 * compares the book id with the activity's book id, taking only the text before any "_VB", so
 * "abc_VB2" matches "abc". When a matching entry's version differs from the local one, it checks
 * that the activity is not destroyed and is the top activity of the most recent task. Only then
 * does it show a dialog offering the update. Failures are ignored.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.ClockActivity;
import learn.english.words.bean.VersionBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WordbookVersionCallback implements Callback {

    public final ClockActivity activity;

    public WordbookVersionCallback(ClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A missing body ends handling without showing a dialog.
        if (response.body() == null) {
            return;
        }
        VersionBean versionBean = (VersionBean) response.body();
        // Every entry is checked, so several matching entries for one book can show more than one
        // dialog.
        for (int index = 0; index < versionBean.getData().getWordbook_version().size(); index++) {
            // A "_VB" variant takes the version of its base book.
            if (!activity.englishWordBook.getBook_id().split("_VB")[0].equals(((VersionBean.DataEntity.Wordbook_versionEntity) versionBean.getData().getWordbook_version().get(index)).getBook_id())) {
                continue;
            }
            String version = ((VersionBean.DataEntity.Wordbook_versionEntity) versionBean.getData().getWordbook_version().get(index)).getVersion();
            // An equal version means the local book is already current.
            if (version.equals(activity.englishWordBook.getVersion())) {
                continue;
            }
            if (activity.isDestroyed()) {
                continue;
            }
            String clockValue = ClockActivity.class.getName();
            boolean buildFlags = BuildFlags.enabled;
            if (TextUtils.isEmpty(clockValue)) {
                continue;
            }
            // getRunningTasks(1) returns at most the most recent task, and only that task's top
            // activity is compared.
            List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            if (runningTasks == null || runningTasks.size() <= 0) {
                continue;
            }
            ComponentName topActivity = runningTasks.get(0).topActivity;
            if (topActivity == null) {
                continue;
            }
            // The positive button gets the new version through DialogClickListener3; the negative
            // button uses NegativeButtonListener.
            if (topActivity.getClassName().equals(clockValue)) {
                new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.library_updata_inform)).setPositiveButton(activity.getResources().getString(R.string.confirm), new DialogClickListener3(0, this, version)).setNegativeButton(activity.getResources().getString(R.string.cancel), new NegativeButtonListener(1)).show();
            }
        }
    }
}
