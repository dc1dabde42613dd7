package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A runnable dispatched by type: 0 delivers an activity result, 1 reports a failed IntentSender
 * launch, 2 forwards to a receiver, and any other value plays a recording.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final int index;
    public final Object payload;

    public TaskRunnable(int index, int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Type 3 falls through to the default branch, the playback path.
     */
    public TaskRunnable(RecordDialog target, String payload, int index) {
        type = 3;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        int type = this.type;
        int index = this.index;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0: {
                ResultRegistry registry = (ResultRegistry) target;
                Object result = ((ResultHolder) payload).value;
                String key = (String) registry.requestKeys.get(index);
                // A request code with no registered key is dropped.
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacks.get(key);
                    ResultCallback callback;
                    // With a callback, the result is delivered only if the key was still launched,
                    // and removing the key prevents a second delivery. Without one, the result is
                    // parked in parsedResults for later.
                    if ((entry != null ? entry.callback : null) != null) {
                        callback = entry.callback;
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    } else {
                        registry.pendingResults.remove(key);
                        registry.parsedResults.put(key, result);
                    }
                }
                break;
            }
            case 1: {
                ResultRegistry registry = (ResultRegistry) target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                // The failure is reported as result code 0 (RESULT_CANCELED), with the exception
                // under the androidx intent-sender extra.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                registry.dispatchResult(index, 0, intent);
                break;
            }
            case 2: {
                DispatchHost observer = (DispatchHost) target;
                Object object = payload;
                observer.receiver.deliver(index, object);
                break;
            }
            default: {
                RecordDialog card = (RecordDialog) target;
                String path = (String) payload;
                // The finally block clears playing on every path, so it is true only while the
                // player resets and prepares.
                card.playing = true;
                MediaPlayer player = card.player;
                if (player.isPlaying()) {
                    player.stop();
                }
                try {
                    try {
                        // MediaPlayer accepts a data source only after reset puts it in the idle
                        // state.
                        player.reset();
                        player.setDataSource(path);
                        player.prepare();
                        player.setOnPreparedListener(new PreparedListener2(card, index, 2));
                    } catch (IOException exception2) {
                        exception2.printStackTrace();
                    }
                } catch (IllegalStateException exception3) {
                    exception3.printStackTrace();
                } finally {
                    card.playing = false;
                }
                break;
            }
        }
    }
}
