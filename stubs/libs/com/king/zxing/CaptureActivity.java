/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), a QR-scanner library no registry here serves. The camera is a
 * device this build has none of, so this screen decodes nothing: it shows the viewfinder and, when it was handed
 * the text of a QR code (intent extra EXTRA_QR_TEXT, or the static qrText that a test sets), it beeps and
 * finishes with RESULT_OK and that text as the extra SCAN_RESULT, as the real scanner does after a decode.
 * Without a text it waits until the user backs out (RESULT_CANCELED).
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CaptureActivity extends Activity {

    /** Result extra holding the decoded text. */
    public static final String KEY_RESULT = "SCAN_RESULT";

    /** Intent extra with the text of the QR code to hand back as scanned. */
    public static final String EXTRA_QR_TEXT = "com.king.zxing.QR_TEXT";

    /** Text of the QR code the next scan returns, used once; set only by tests. */
    public static volatile String qrText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxl_capture);
        String text = getIntent().getStringExtra(EXTRA_QR_TEXT);
        if (text == null) {
            text = qrText;
            qrText = null;
        }
        if (text != null) {
            final String decoded = text;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onResult(decoded);
                }
            });
        }
    }

    private void onResult(String text) {
        try {
            MediaPlayer beep = MediaPlayer.create(this, R.raw.zxl_beep);
            if (beep != null) {
                beep.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                beep.start();
            }
        } catch (RuntimeException e) {
            // no player for the beep (no audio device or a player that knows no media): the result still goes back
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
