/*
 * Shows a screen with gold and exp text views and a help dialog. On create it paints the status
 * and navigation bars white, reads the learning mode with a default of 1, wires the back and help
 * buttons, and starts a TaskRunnable3 with this activity on a new thread. onClick either closes
 * the screen or opens a rule dialog; the dialog sets its coin texts only in learning mode 1.
 */
package learn.english.words.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;

import unnamed.DialogDismissListener;
import unnamed.TaskRunnable3;
import unnamed.Preferences;

public class StoreActivity extends BaseActivity implements View.OnClickListener {

    public UserInfoDao userInfoDao;


    /**
     * Read once in onCreate, so a later change to LEARN_MODE is not seen until the activity is
     * created again.
     */
    public int learnMode;

    public UserInfo userInfo;
    public TextView goldText;
    public TextView expText;

    public StoreActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        Window window = this.getWindow();
        window.setStatusBarColor(this.getResources().getColor(R.color.colorWhite));
        window.setNavigationBarColor(this.getResources().getColor(R.color.colorWhite));
        this.learnMode = Preferences.getInt(this, "LEARN_MODE", 1);
        ((ImageView) this.findViewById(R.id.back)).setOnClickListener(this);
        this.goldText = this.findViewById(R.id.gold);
        this.expText = this.findViewById(R.id.exp);
        ((ImageView) this.findViewById(R.id.ask)).setOnClickListener(this);
        // Assigned before the thread starts, so the background task can see it.
        this.userInfoDao = DataBaseSingleton.getInstance(this).userInfoDao();
        new Thread(new TaskRunnable3(this, 17)).start();
    }

    @Override
    public void onClick(View v) {
        int e = v.getId();
        if (e == R.id.back) {
            this.finish();
        } else if (e == R.id.ask) {
            // The dialog uses the translucent no-title style and is built anew on every tap of the
            // help icon.
            Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_rule);
            ((ImageView) window.findViewById(R.id.bottom)).setOnClickListener(new DialogDismissListener(dialog, 4));
            TextView learnText = window.findViewById(R.id.learn_coin);
            TextView reviewText = window.findViewById(R.id.review_coin);
            // In any mode other than 1, the two coin texts keep whatever the dialog_rule layout
            // defines.
            if (this.learnMode == 1) {
                learnText.setText("+ 20");
                reviewText.setText("+ 20");
            }
            dialog.show();
        }

    }



}
