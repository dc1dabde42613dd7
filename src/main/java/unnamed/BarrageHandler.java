package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import learn.english.words.view.BarrageView;

/**
 * Drives the barrage: `what` 0 shows the next bubble while the barrage works and there are
 * words, then comes back after the word interval (BARRAGE_WORD_INTERVAL, in tenths of a
 * second; 13 by default).
 */
public final class BarrageHandler extends Handler {
    public final BarrageView barrageView;
    public final int type;

    public BarrageHandler(BarrageView barrageView, int type) {
        super(Looper.getMainLooper());
        this.barrageView = barrageView;
        this.type = type;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0 && BarrageView.working) {
            if (BarrageView.messages.size() > 0) {
                BarrageView.showBarrage(barrageView);
            }
            sendEmptyMessageDelayed(0,
                    Preferences.getInt(barrageView.getContext(), "BARRAGE_WORD_INTERVAL", 13) * 100L);
        }
    }
}
