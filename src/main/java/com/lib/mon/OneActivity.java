package com.lib.mon;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import unnamed.MultiReceiver;
import unnamed.ParcelReader;

/**
 * One-pixel keep-alive activity in the top-left corner. It finishes when the broadcast
 * "finish_onepixel_activity" arrives (MultiReceiver kind 11).
 */
public class OneActivity extends Activity {
    public MultiReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        finishReceiver = new MultiReceiver(this, 11);
        // 4 is Context.RECEIVER_NOT_EXPORTED: only this app sends the finish broadcast.
        ParcelReader.registerReceiver(this, finishReceiver, new IntentFilter("finish_onepixel_activity"), 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(finishReceiver);
        } catch (Exception ignored) {
            // Not registered: nothing to undo.
        }
    }
}
