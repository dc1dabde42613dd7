/*
 * Shows a scroll picker of whole numbers for one of three barrage settings, chosen by function,
 * and starts from the value stored in shared preferences. onCreate fills the option list, reads
 * the stored value and hands both to the picker. It then keeps selectValue in step with the
 * picker's selection. Confirm passes selectValue to the listener, while cancel just closes. The
 * dialog itself writes nothing to preferences.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.BarrageActivity;
import learn.english.words.utils.SharedPreferencesUtils;
import unnamed.ItemSelectedListener;

public class SelectDialog extends AlertDialog {
    private TextView title, cancel, confirm;
    private PickerScrollView pickerScrollView;
    private List<Integer> integers = new ArrayList<>();
    private String titleText;
    /**
     * function picks the setting: 0 is text size, 1 is word interval and 2 is barrage interval.
     * Any other value leaves the list empty and selectValue at 0.
     */
    private int selectValue, function;
    public SelectDialog(@NonNull Context context, String titleText, int function) {
        super(context);
        this.titleText = titleText;
        this.function = function;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        title = findViewById(R.id.title);
        pickerScrollView = findViewById(R.id.selecter);
        title.setText(titleText);
        //textSize
        if(function == 0) {
            // Sizes 5 to 20 inclusive, which is 16 options. The default is 10 when nothing is
            // stored.
            for (int i = 5; i <= 20; i++) {
                integers.add(i);
            }
            selectValue = SharedPreferencesUtils.getInt(getContext(), BarrageActivity.barrage_set_size_key, 10);
        }
        //textInterval
        if(function == 1) {
            // Intervals 5 to 35 inclusive, which is 31 options, with a default of 13. This if is
            // separate from the one above, but function 0 cannot match 1 or 2, so only one list is
            // filled.
            for (int i = 5; i <= 35; i++) {
                integers.add(i);
            }
            selectValue = SharedPreferencesUtils.getInt(getContext(), BarrageActivity.barrage_word_interval_key, 13);
        }
        //barrage interval
        else if (function == 2){
            // Only four fixed choices here, with a default of 60.
            integers.add(15); integers.add(30); integers.add(60); integers.add(90);
            selectValue = SharedPreferencesUtils.getInt(getContext(), BarrageActivity.barrage_set_interval_key, 60);
        }
        pickerScrollView.setData(integers);
        pickerScrollView.setOnSelectListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(int pickers) {
                // selectValue follows the picker, which reports the index in its rotated list (the
                // same list as integers). If the user never scrolls, it keeps the stored value.
                selectValue = integers.get(pickers);
            }
        });
        // The stored setting is passed after setData and after the listener is attached.
        pickerScrollView.setSelected(selectValue);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm still closes the dialog and the choice is dropped.
                if(listener!=null){
                    listener.onSelect(selectValue);
                }
                dismiss();
            }
        });
    }

    private onSelectListener listener;
    public interface onSelectListener{
        void onSelect(int value);
    }
    public void setOnSelectListener(onSelectListener listener){
        this.listener = listener;
    }
}
