/*
 * Shows the number of coins earned and a receive button that hands control back to the caller
 * through a one-method listener.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import learn.english.words.R;

public class RewardDialog extends AlertDialog {
    private TextView goldValue, receive;
    private int coin;
    public RewardDialog(@NonNull Context context, int coin) {
        super(context);
        this.coin = coin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        goldValue = findViewById(R.id.goldvalue);
        // Shows coin as plain decimal text, so 50 appears as "50".
        goldValue.setText(String.valueOf(coin));
        receive = findViewById(R.id.receive);
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only does something once a listener is set: it calls onSelect and then
                // dismisses. With no listener, the dialog stays open.
                if(selectListener!=null){
                    selectListener.onSelect();
                    dismiss();
                }
            }
        });
    }

    public onSelectListener selectListener;
    public interface onSelectListener{
        void onSelect();
    }
    /**
     * Stores the listener that the receive button calls. A later call replaces the earlier
     * listener.
     */
    public void setOnClickListener(onSelectListener listener){
        this.selectListener=listener;
    }
}
