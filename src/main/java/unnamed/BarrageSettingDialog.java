package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Asks for one barrage number with a slider. `mode` picks the setting: 0 lane count
 * (BARRAGE_SET_SIZE, 1-20), 1 word interval (BARRAGE_WORD_INTERVAL, 1-30), 2 lane interval
 * (BARRAGE_SET_INTERVAL, 10-100). OK hands the value to onConfirmListener.
 */
public final class BarrageSettingDialog extends AlertDialog {
    public static final String[] KEYS = {"BARRAGE_SET_SIZE", "BARRAGE_WORD_INTERVAL", "BARRAGE_SET_INTERVAL"};
    public static final int[] MIN = {1, 1, 10};
    public static final int[] MAX = {20, 30, 100};
    public static final int[] DEFAULTS = {10, 13, 65};

    public final int mode;
    public BarrageSlot onConfirmListener;
    public int value;

    public BarrageSettingDialog(Context context, String title, int mode) {
        super(context);
        this.mode = mode;
        this.value = Preferences.getInt(context, KEYS[mode], DEFAULTS[mode]);
        setTitle(title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        final TextView valueText = new TextView(context);
        valueText.setText(String.valueOf(value));
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(MAX[mode] - MIN[mode]);
        seekBar.setProgress(value - MIN[mode]);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                value = progress + MIN[BarrageSettingDialog.this.mode];
                valueText.setText(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        layout.addView(valueText);
        layout.addView(seekBar);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            onConfirmListener.onConfirm(value);
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dismiss());
    }
}
