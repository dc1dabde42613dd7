/*
 * Handles a dialog button or item click by dispatching on a type code fixed at construction. The
 * stored View.OnClickListener doubles as the object to act on. Type 0 switches the account: it
 * stores 0 as DAILY_PROGRESS, saves the account of the clicked row, opens GuideActivity and
 * finishes the account screen. Type 1 applies a barrage speed choice: the clicked index is stored
 * as BARRAGE_SPEED and picks preset word and set intervals, which are saved and shown. Any other
 * type just finishes a WordPlanSettingActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import learn.english.words.activity.AccountActivity;
import learn.english.words.activity.BarrageActivity;
import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.database.UserInfo;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final View.OnClickListener listener;

    public DialogClickListener2(View.OnClickListener onClickListener, int i) {
        this.type = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        View.OnClickListener onClickListener = this.listener;
        // The type must match the listener: 0 needs an ItemClickListener whose target is an
        // AccountSettingsAdapter over AccountActivity, 1 a BarrageActivity, and anything else a
        // WordPlanSettingActivity. A mismatch throws ClassCastException.
        switch (type) {
            case 0:
                ItemClickListener itemClickListener = (ItemClickListener) onClickListener;
                AccountSettingsAdapter activityHolder = (AccountSettingsAdapter) itemClickListener.target;
                // The progress value is written under the account activity's context before the
                // new account is saved.
                Preferences.putInt((AccountActivity) activityHolder.activity, "DAILY_PROGRESS", 0);
                AccountActivity accountActivity = (AccountActivity) activityHolder.activity;
                // The clicked row's position indexes infoList, which must hold a UserInfo at that
                // index or get throws.
                ArgsUtils.saveAccount(accountActivity, ((UserInfo) accountActivity.infoList.get(itemClickListener.position)).getAccount());
                ((AccountActivity) activityHolder.activity).startActivity(new Intent((AccountActivity) activityHolder.activity, GuideActivity.class));
                ((AccountActivity) activityHolder.activity).finish();
                return;
            case 1:
                BarrageActivity barrageActivity = (BarrageActivity) onClickListener;
                int defaultValue = BarrageActivity.defaultValue;
                Preferences.putInt(barrageActivity, "BARRAGE_SPEED", which);
                dialog.dismiss();
                // The value of which indexes speedNames, so it must lie within that array's
                // length.
                barrageActivity.speedText.setText(barrageActivity.speedNames[which]);
                // Presets by index: 0 gives word interval 13 and set interval 60, and 1 gives 7
                // and 30. Any other index, for example 2, gives 5 and 15. Each value is both saved
                // and shown in its text view.
                if (which == 0) {
                    Preferences.putInt(barrageActivity, "BARRAGE_WORD_INTERVAL", 13);
                    barrageActivity.wordIntervalText.setText(String.valueOf(13));
                    Preferences.putInt(barrageActivity, "BARRAGE_SET_INTERVAL", 60);
                    barrageActivity.intervalText.setText(String.valueOf(60));
                    return;
                } else if (which == 1) {
                    Preferences.putInt(barrageActivity, "BARRAGE_WORD_INTERVAL", 7);
                    barrageActivity.wordIntervalText.setText(String.valueOf(7));
                    Preferences.putInt(barrageActivity, "BARRAGE_SET_INTERVAL", 30);
                    barrageActivity.intervalText.setText(String.valueOf(30));
                    return;
                } else {
                    Preferences.putInt(barrageActivity, "BARRAGE_WORD_INTERVAL", 5);
                    barrageActivity.wordIntervalText.setText(String.valueOf(5));
                    Preferences.putInt(barrageActivity, "BARRAGE_SET_INTERVAL", 15);
                    barrageActivity.intervalText.setText(String.valueOf(15));
                    return;
                }
            // Every type other than 0 and 1, such as 2, lands here.
            default:
                ((WordPlanSettingActivity) onClickListener).finish();
                return;
        }
    }
}
