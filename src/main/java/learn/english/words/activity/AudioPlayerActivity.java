/*
 * Loads the stored read count, play mode, auto-play flag and pronunciation type and reflects them
 * in a switch, a label and two radio pairs. It attaches AudioSettingListener instances, told apart
 * by selectors 0 to 4, plus a DispatchingClickListener on the read-times row.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import learn.english.words.R;

import unnamed.AudioSettingListener;
import unnamed.DispatchingClickListener;
import unnamed.Preferences;

public class AudioPlayerActivity extends BaseActivity {
    public SwitchCompat autoPlaySwitch;
    public RadioButton modeOneRadio,modeTwoRadio,usRadio,ukRadio;
    public RelativeLayout playTimesLayout;
    public TextView readTimesView;
    /**
     * Stored read count, default 1; here it only picks the label text.
     */
    public int readTimes;
    public boolean playModeRandom;
    public final static int defaultValue = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audioplayer);
        readTimes = Preferences.getInt(this,"WORD_AUDIO_READ_TIMES",1);
        playModeRandom = Preferences.getBoolean(this,"WORD_AUDIO_PLAY_MODE",false);
        TextView title= findViewById(R.id.title);
        title.setText(getResources().getString(R.string.audioplay));
        autoPlaySwitch= findViewById(R.id.auto);
        // Checked before its listener is attached, so restoring the stored value does not reach
        // AudioSettingListener.
        autoPlaySwitch.setChecked(Preferences.getBoolean(this, "WORD_AUDIO_PLAY_AUTO", true));
        autoPlaySwitch.setOnCheckedChangeListener(new AudioSettingListener(this, 0));
        modeOneRadio = findViewById(R.id.mode_one_rb);
        modeOneRadio.setOnCheckedChangeListener(new AudioSettingListener(this, 1));
        modeTwoRadio = findViewById(R.id.mode_two_rb);  
        modeTwoRadio.setOnCheckedChangeListener(new AudioSettingListener(this, 2));
        playTimesLayout = findViewById(R.id.play_times);
        readTimesView = findViewById(R.id.read_times);
        // Any stored count other than 1 is shown as twice.
        if(readTimes == 1){
            readTimesView.setText(getString(R.string.once)); 
        }else{
            readTimesView.setText(getString(R.string.twice));
        }
        playTimesLayout.setOnClickListener(new DispatchingClickListener(this, 3));
        usRadio = findViewById(R.id.us);
        usRadio.setOnCheckedChangeListener(new AudioSettingListener(this, 3));
        ukRadio = findViewById(R.id.uk);
        ukRadio.setOnCheckedChangeListener(new AudioSettingListener(this, 4));
        // These setChecked calls come after the listeners are attached, so they reach the
        // listeners whenever a button changes state.
        if(playModeRandom){
            modeOneRadio.setChecked(true);
        }else{
            modeTwoRadio.setChecked(true);
        }
        // PRONUNCIATION_TYPE 0 selects US; any other value selects UK.
        if(Preferences.getInt(this, "PRONUNCIATION_TYPE", 0) == 0){
            usRadio.setChecked(true);
        }else{
            ukRadio.setChecked(true);
        }
    }
}
