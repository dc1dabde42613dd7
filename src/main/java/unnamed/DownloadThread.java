/*
 * Streams an HTTP response into a .tmp file beside the target and renames it into place only after
 * the whole body was written, so path never holds a half-written download. A non-200 reply ends
 * the thread without writing anything. Any exception deletes the temp file.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the file at path, creating its folder; failures are logged and leave no
 * partial file. kind tells the callers apart (3: a word's pronunciation for the audio cache).
 */
public final class DownloadThread extends Thread {
    public final int kind;
    public final String url;
    public final String path;

    public DownloadThread(int kind, String url, String path) {
        this.kind = kind;
        this.url = url;
        this.path = path;
    }

    @Override
    public final void run() {
        File file = new File(path);
        File temp = new File(path + ".tmp");
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 20 s; a stall longer than that throws and lands in the catch.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = null;
            try {
                out = new FileOutputStream(temp);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                if (out != null) {
                    out.close();
                }
                in.close();
                connection.disconnect();
            }
            // Reached only after the copy loop finished without throwing, so only a complete file
            // is renamed to path.
            temp.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
        }
    }
}
