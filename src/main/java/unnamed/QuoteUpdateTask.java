/*
 * Replaces the stored quotes with a downloaded package, on whatever thread runs the task. run()
 * fetches jsonResult.quote_cfg with the client from HttpClientFactory and writes the body to
 * files/quote/quote.zip. It unzips the archive in that folder and parses the text file that
 * findTxtFile finds as a QuoteResult. Only after the quotes are saved does it record
 * jsonResult.version as quote_version, post message 0 to the activity's handler and broadcast
 * refresh_quote within the app's own package.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import learn.english.words.activity.QuoteActivity;
import learn.english.words.bean.QuoteResult;
import learn.english.words.internet.JsonResult;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the quote package named by quote_cfg, unzips it next to the download, reads the .txt
 * file inside as a QuoteResult and replaces the stored quotes. The new version is then kept in
 * quote_version and the quote pages are told to reload. Runs on a worker thread.
 */
public final class QuoteUpdateTask implements Runnable {
    public final int kind;
    public final TaggedDispatcher dispatcher;
    public final JsonResult jsonResult;

    public QuoteUpdateTask(int kind, TaggedDispatcher dispatcher, JsonResult jsonResult) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.jsonResult = jsonResult;
    }

    @Override
    public void run() {
        // The dispatcher's target supplies the files directory, the storage methods and the
        // handler used below.
        QuoteActivity activity = (QuoteActivity) dispatcher.target;
        File dir = new File(activity.getFilesDir(), "quote");
        dir.mkdirs();
        File zip = new File(dir, "quote.zip");
        try {
            Request request = new Request.Builder().url(jsonResult.quote_cfg).build();
            // The try-with-resources closes the response after the copy, and also on the early
            // return for a failed request.
            try (Response response = HttpClientFactory.getClient(activity).newCall(request).execute()) {
                // An error code or a missing body only logs the code. The stored quotes and
                // quote_version stay as they were.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.i("request_failure", "quote package " + response.code());
                    return;
                }
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(zip);
                try {
                    QuoteActivity.copyStream(in, out);
                } finally {
                    out.close();
                }
            }
            QuoteActivity.unzipFile(zip);
            String txtPath = QuoteActivity.findTxtFile(dir.getAbsolutePath());
            // No text file after unzipping ends the run quietly, again without touching the stored
            // version.
            if (txtPath == null || txtPath.isEmpty()) {
                return;
            }
            FileInputStream fis = new FileInputStream(txtPath);
            String text = QuoteActivity.readTextFile(fis);
            fis.close();
            QuoteResult quoteResult = new Gson().fromJson(text, QuoteResult.class);
            // Gson gives null for empty text, and a result without data carries no quotes; both
            // leave the old quotes in place.
            if (quoteResult == null || quoteResult.data == null) {
                return;
            }
            activity.saveQuotes(quoteResult);
            // The version is written only after saveQuotes returns, so any earlier failure leaves
            // the previous version recorded.
            SettingsStore.getInstance(activity).putInt(SettingsStore.getPreferencesName(activity), "quote_version", jsonResult.version);
            activity.messageHandler.sendEmptyMessage(0);
            Intent intent = new Intent("refresh_quote");
            // setPackage limits the refresh broadcast to receivers in this app.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
