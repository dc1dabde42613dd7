/*
 * Each poll writes the stored "time" (0 if none) into the service's shared request JSON and posts
 * it with postReply kind 1.
 */
package unnamed;

import com.jalrodex.about.feedback.GetFeedBackService;

import org.json.JSONException;

/**
 * Asks the feedback server for replies newer than the stored "time". Kind 0 repeats every
 * pollIntervalMillis until interrupted, kind 1 asks once.
 */
public final class PollThread extends Thread {
    public final GetFeedBackService service;
    public final int kind;

    public PollThread(GetFeedBackService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    private void poll() {
        try {
            // The same JSON object is changed in place on every poll, so its other fields carry
            // over from one request to the next.
            service.requestJson.put("time", service.prefs.getLong("time", 0L));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        service.postReply(1, service.requestJson.toString());
    }

    @Override
    public final void run() {
        if (kind != 0) {
            poll();
            return;
        }
        // An interrupt during sleep ends the thread through the catch, because sleep clears the
        // interrupted flag. An interrupt during a poll is caught by this loop test.
        while (!isInterrupted()) {
            poll();
            try {
                Thread.sleep(service.pollIntervalMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
