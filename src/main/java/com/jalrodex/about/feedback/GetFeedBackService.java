/*
 * Service that holds a per-user request JSON and sends POST requests whose results are signalled
 * through an UpdateHandler. onCreate builds the JSON from the uid, product name and saved "time"
 * in the shared "cache" preferences, and creates a main-looper handler. onBind starts one tracked
 * PollThread, which onUnbind interrupts; each onStartCommand launches another, untracked
 * PollThread. postReply does one blocking POST, keeps the last line of a 200 response in
 * lastReply, and then sends the caller's message code to the handler.
 */
package com.jalrodex.about.feedback;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Message;

import com.jalrodex.about.feedback.user.MessageInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeedbackUtils;
import unnamed.PollThread;
import unnamed.RequestEncoder;
import unnamed.UpdateHandler;

public class GetFeedBackService extends Service {
    /**
     * The value is fixed once, when this class is initialized, from whatever productName holds
     * then. The concatenation involves a non-constant field, so the first read of this field
     * triggers that initialization.
     */
    public static final String ACTION_UPDATE = "feedback.intent.action.UPDATE." + FeedBackClientActivity.productName;
    /**
     * 600000 ms is ten minutes.
     */
    public final int pollIntervalMillis = 600000;
    public SharedPreferences prefs;
    public JSONObject requestJson;
    public PollThread pollThread;
    public ArrayList messageList;
    public JSONArray cacheArray;
    public UpdateHandler handler;
    public String statusText;
    public String lastReply;

    /**
     * Never throws, because I/O and URL errors are caught and printed. On a non-200 status, or on
     * any error, no message is sent and lastReply keeps its old value. The handler is created in
     * onCreate, so that must run first.
     */
    public final void postReply(int what, String content) {
        try {
            URL url = new URL("https://feedback.example/feedback_reply.php");
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setRequestProperty("Charset", "utf-8");
            httpURLConnection.connect();
            OutputStream outputStream = httpURLConnection.getOutputStream();
            // on an encoding failure the raw content is sent
            try {
                content = RequestEncoder.encode(content);
                // A null from the encoder ends the call before any body is written, after
                // releasing the stream and connection.
                if (content == null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeException) {
                    }
                    httpURLConnection.disconnect();
                    return;
                }
            } catch (Exception encodeException) {
            }
            try {
                outputStream.write(content.getBytes());
                if (httpURLConnection.getResponseCode() == 200) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    this.lastReply = "";
                    // Keeps only the last line. For a body "ok\ndone", lastReply ends as "done";
                    // for an empty body it stays "".
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        this.lastReply = line;
                    }

                    inputStream.close();
                    outputStream.close();
                    httpURLConnection.disconnect();
                    Message message = new Message();
                    // The caller chooses what; the handler receives it only after lastReply has
                    // been filled.
                    message.what = what;
                    this.handler.sendMessage(message);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                try {
                    outputStream.close();
                } catch (IOException closeException) {
                }
                httpURLConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        if (this.pollThread == null) {
            this.pollThread = new PollThread(this, 0);
            this.pollThread.start();
        }
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.cacheArray = new JSONArray();
        this.requestJson = new JSONObject();
        this.messageList = new ArrayList();
        new MessageInfo();
        this.prefs = getSharedPreferences("cache", 0);
        try {
            this.requestJson.put("uid", FeedbackUtils.getUid(this));
            this.requestJson.put("product_name", FeedBackClientActivity.productName);
            // Defaults to 0 when no time has been saved.
            this.requestJson.put("time", prefs.getLong("time", 0L));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (this.handler == null) {
            // Bound to the main looper, so messages from postReply are handled on the main thread
            // whichever thread made the call.
            this.handler = new UpdateHandler(this, this.getMainLooper());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.cacheArray = null;
        this.messageList = null;
        this.lastReply = null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command adds a new thread that no field keeps, so onUnbind does not interrupt
        // it.
        new PollThread(this, 1).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        if (this.pollThread != null) {
            // interrupt only sets the thread's flag and wakes blocking waits; the thread stops
            // only if its own loop reacts.
            this.pollThread.interrupt();
        }
        return super.onUnbind(intent);
    }
}
