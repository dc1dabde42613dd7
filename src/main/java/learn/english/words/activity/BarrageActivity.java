/*
 * Settings screen for the floating barrage overlay. onCreate shows the stored word interval, track
 * interval, track count and speed. onClick opens a SelectDialog with a BarrageSlot callback, or a
 * single-choice dialog for speed. onResume keeps the switch in line with BarrageView.working and
 * the overlay permission. showBarrage gets the BarrageView through getInstance once per activity,
 * then only toggles its visibility and working state.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import learn.english.words.R;
import learn.english.words.view.BarrageView;
import learn.english.words.view.SelectDialog;

import unnamed.BarrageSlot;
import unnamed.BarrageSwitchListener;
import unnamed.DialogClickListener2;
import unnamed.Preferences;

public class BarrageActivity extends BaseActivity implements View.OnClickListener {
    public SwitchCompat barrageSwitch;
    public TextView barrageText,intervalText,sizeText;
    public TextView wordIntervalText,speedText;
    public BarrageView barrageView;
    /**
     * The last SelectDialog opened, kept so that onDestroy can dismiss it.
     */
    public SelectDialog settingDialog;
    public final static int defaultValue = 0;
    public final static String barrage_set_size_key = "BARRAGE_SET_SIZE", barrage_word_interval_key = "BARRAGE_WORD_INTERVAL",
            barrage_set_interval_key = "BARRAGE_SET_INTERVAL";
    /**
     * Indexed by the stored BARRAGE_SPEED: 0 slow, 1 middle, 2 fast; a stored value outside 0 to 2
     * makes the lookup in onCreate throw.
     */
    public final String[] speedNames = new String[3];
    public final Handler handler = new Handler();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barrage);
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.barrage_settings));
        barrageSwitch = findViewById(R.id.barrage_switch);
        barrageText = findViewById(R.id.barrage_text);
        // The switch is set from the static flag before its listener is attached, so this does not
        // trigger BarrageSwitchListener.
        if(BarrageView.working){
            barrageSwitch.setChecked(true);
            barrageText.setText(getString(R.string.stop_barrage));
        }
        barrageSwitch.setOnCheckedChangeListener(new BarrageSwitchListener(this, 0));
        RelativeLayout wordInterval = findViewById(R.id.word_interval);
        wordInterval.setOnClickListener(this);
        RelativeLayout setInterval = findViewById(R.id.list_interval);
        setInterval.setOnClickListener(this);
        RelativeLayout setSize = findViewById(R.id.list_size);
        setSize.setOnClickListener(this);
        RelativeLayout speed = findViewById(R.id.speed);
        speed.setOnClickListener(this);
        speedNames[0] = getString(R.string.slow);
        speedNames[1] = getString(R.string.middle);
        speedNames[2] = getString(R.string.fast);
        intervalText = findViewById(R.id.now_set_interval);
        // Each label shows the stored preference or, if it is unset, the default passed here.
        intervalText.setText(String.valueOf(Preferences.getInt(this, "BARRAGE_SET_INTERVAL",65)));
        sizeText = findViewById(R.id.now_size);
        sizeText.setText(String.valueOf(Preferences.getInt(this, "BARRAGE_SET_SIZE",10)));
        wordIntervalText = findViewById(R.id.now_word_interval);
        wordIntervalText.setText(String.valueOf(Preferences.getInt(this, "BARRAGE_WORD_INTERVAL", 13)));
        speedText = findViewById(R.id.now_speed);
        speedText.setText(speedNames[Preferences.getInt(this, "BARRAGE_SPEED", 1)]);

    }

    @Override
    public void onClick(View v) {
        // Each row opens its own dialog. The SelectDialog mode and BarrageSlot selector differ per
        // row, and each new dialog replaces settingDialog.
        int id = v.getId();
        if(id == R.id.word_interval){ // 单词间距
            settingDialog = new SelectDialog(this, getString(R.string.word_interval), 1);
            settingDialog.setOnSelectListener(new BarrageSlot(this, 0)::onConfirm);
            settingDialog.show();
        }else if(id == R.id.list_interval){ // 跑道间距
            settingDialog = new SelectDialog(this, getString(R.string.set_interval), 2);
            settingDialog.setOnSelectListener(new BarrageSlot(this, 1)::onConfirm);
            settingDialog.show();
        }else if(id == R.id.speed){ // 速度
            // Preselects the stored speed; the choice goes to DialogClickListener2 with selector
            // 1, and this dialog is not kept in settingDialog.
            new AlertDialog.Builder(this).setSingleChoiceItems(speedNames, Preferences.getInt(this, "BARRAGE_SPEED", 1),
                            new DialogClickListener2(this, 1))
                    .show();
        }else if(id == R.id.list_size){ // 跑道数量
            settingDialog = new SelectDialog(this, getString(R.string.set_size), 0);
            settingDialog.setOnSelectListener(new BarrageSlot(this, 2)::onConfirm);
            settingDialog.show();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-open dialog from outliving the activity's window.
        if(settingDialog != null){
            settingDialog.dismiss();
            settingDialog = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only on API 23 and later, where Settings.canDrawOverlays exists. With the switch on
        // and overlay permission granted, the barrage starts if it is not running. Otherwise the
        // flag is cleared and the switch is turned off, for example when permission was denied
        // while the switch was on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(barrageSwitch.isChecked() && Settings.canDrawOverlays(this)){
                if(!BarrageView.working) showBarrage();
            }else{
                BarrageView.working = false;
                barrageSwitch.setChecked(false);
                barrageText.setText(getString(R.string.start_barrage));
            }
        }
    }

    /**
     * The first call takes the view from BarrageView.getInstance and shows it only if it is
     * already attached to a window; later calls show the held view directly.
     */
    public final void showBarrage(){
        if(barrageView == null){
            barrageView = BarrageView.getInstance(this);
            if(barrageView.isAttachedToWindow()){
                barrageView.setVisibility(View.VISIBLE);
                barrageView.setWorking(true);
            }
        }else{
            barrageView.setVisibility(View.VISIBLE);
            barrageView.setWorking(true);
        }
    }
}
