/*
 * Handles the response to a word-book package download and passes the result to an import step.
 * onResponse reads the body and uses PayloadDecoder's output when it returns one. It writes the
 * bytes to files/newword.zip, posting percentage progress to the fragment's wait dialog on the UI
 * thread. It then extracts the archive into the files directory with unzip. Whether or not that
 * worked, it posts DispatchRunnable 7 for the dialog and starts BookImportTask 2 on a new thread,
 * passing whether extraction succeeded.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Download of a word-book package, selected by kind. Kind 18 is the home tab's download of
 * currentBook.oss: the body (decoded by PayloadDecoder when it decodes) is written to
 * files/newword.zip with progress on the wait dialog, unzipped into the files directory, and then
 * imported by BookImportTask kind 2 on a new thread.
 */
public final class RequestCallback implements Callback {
    public final int kind;
    public final MainFragment fragment;
    public final FragmentActivity activity;
    public final boolean flag;

    public RequestCallback(int kind, MainFragment fragment, FragmentActivity activity, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i("downloadfailure", "download failed " + e.getMessage());
        // A network failure runs the same dialog step on the UI thread, but unlike onResponse it
        // starts no import.
        activity.runOnUiThread(new DispatchRunnable(fragment.bookAdapter, 7));
    }

    @Override
    public void onResponse(Call call, Response response) {
        File file = new File(activity.getFilesDir().getAbsolutePath() + "/newword.zip");
        boolean unzipped = false;
        try {
            ResponseBody body = response.body();
            // The whole body is read into memory. When decode returns null, the raw bytes are
            // written unchanged.
            byte[] raw = body.bytes();
            byte[] decoded = PayloadDecoder.decode(raw);
            byte[] data = decoded != null ? decoded : raw;
            try (FileOutputStream out = new FileOutputStream(file)) {
                InputStream in = new ByteArrayInputStream(data);
                // Copying in 2048-byte chunks gives one progress update per chunk.
                byte[] buffer = new byte[2048];
                int total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    // Float math avoids the int overflow that total * 100 would hit past about 21
                    // MB. For 10000 bytes, the first chunk gives 2048 * 100 / 10000 = 20.48, so
                    // 20, and the last chunk gives 100. With an empty body the loop never runs, so
                    // there is no division by zero.
                    final int progress = (int) (total * 100.0F / data.length);
                    // The dialog is read again for each chunk and skipped when null; final locals
                    // let the lambda capture this chunk's values.
                    final WaitDialog dialog = fragment.bookAdapter;
                    if (dialog != null) {
                        activity.runOnUiThread(() -> dialog.progressBar.setProgress(progress));
                    }
                }
                in.close();
                out.close();
            }
            // Stays false when writing or extraction throws, or when the file holds no entries.
            unzipped = unzip(file, activity.getFilesDir());
        } catch (Exception e) {
            Log.i("downloadfailure", "download failed " + e.getMessage());
        }
        // Runs after success and failure alike, so the import task always starts and checks
        // unzipped itself.
        activity.runOnUiThread(new DispatchRunnable(fragment.bookAdapter, 7));
        new Thread(new BookImportTask(2, fragment, activity, unzipped)).start();
    }

    /** Extracts every entry of the archive into the folder; entries leaving the folder are skipped. */
    public static boolean unzip(File archive, File folder) {
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(archive))) {
            // The trailing separator stops a sibling folder such as files2 from passing the prefix
            // check for files.
            String root = folder.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[4096];
            ZipEntry entry;
            boolean any = false;
            while ((entry = zip.getNextEntry()) != null) {
                // Set for skipped entries too, so an archive whose entries are all skipped still
                // returns true.
                any = true;
                File target = new File(folder, entry.getName());
                // Canonical paths resolve "..", so an entry such as ../x lands outside the folder
                // and is skipped.
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created because a file entry can arrive without its directory
                // entry before it.
                target.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(target)) {
                    int read;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, not of
                    // the whole archive.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            // an empty or non-zip file (a failed download) is no archive
            return any;
        } catch (IOException e) {
            // Any I/O error, such as a corrupt archive, gives false, and files already extracted
            // stay on disk.
            return false;
        }
    }
}
