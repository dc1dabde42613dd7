/*
 * A confirm-style dialog with a transparent window that shows a title and a message and hands
 * clicks on its three buttons to an onSelectListener set after construction. The integer passed to
 * the constructor picks the layout and the button meaning: 0 makes the left button report onDont,
 * 1 hides the middle button and relabels the left one as cancel, and 2 hides the left button but
 * keeps its space. The dialog never dismisses itself, so the listener must close it.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import learn.english.words.R;

public class DIYAlertDialog extends AlertDialog {

    //接口
    public interface onSelectListener {
        void onConfirm();

        void onCancel();

        void onDont();
    }

    private String titleText, msgText;
    public onSelectListener selectListener;
    private TextView title, msg, left, right1, right2;
    /**
     * Mode chosen at construction: 0, 1 or 2 change which buttons show and what the left one
     * reports; any other value keeps all three buttons with the left one reporting onCancel.
     */
    private int function;

    //构造方法
    public DIYAlertDialog(Context context, String title, String msg, int function) {
        super(context);
        this.titleText = title;
        this.msgText = msg;
        this.function = function;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diy_alert);

        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        title = findViewById(R.id.title);
        msg = findViewById(R.id.message);

        left = findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // In mode 0 the left button means "don't", while every other mode treats it
                    // the same as the middle cancel button.
                    if (function == 0) {
                        selectListener.onDont();
                    } else {
                        selectListener.onCancel();
                    }
                }
            }
        });

        right1 = findViewById(R.id.right1);
        right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onCancel();
                }
            }
        });

        right2 = findViewById(R.id.right2);
        right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onConfirm();
                }
            }
        });

        title.setText(titleText);
        msg.setText(msgText);

        // Runs after the listeners are attached, so the buttons hidden here keep listeners that
        // can no longer be clicked.
        if (function == 1) {
            right1.setVisibility(View.GONE);
            left.setText(getContext().getString(R.string.cancel));
        } else if (function == 2) {
            // INVISIBLE rather than GONE keeps the left button's space, so the other buttons stay
            // where they were.
            left.setVisibility(View.INVISIBLE);
        }
    }


    //注册监听器的方法，供外部调用
    public void setOnClickListener(onSelectListener selectListener) {
        // Until this is called every click is ignored, because each handler checks for a null
        // listener first.
        this.selectListener = selectListener;
    }
}
