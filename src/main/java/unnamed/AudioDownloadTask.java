package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one audio clip (a word's voice) into the cache file at path, on its own thread. The
 * kind only tells the calling screens apart (0 ExercisesActivity, 1 LearnActivity, 2
 * OnlyExercisesActivity). The clip is written to path + ".tmp" first and renamed when complete,
 * so a reader never finds a partial file at path.
 */
public final class AudioDownloadTask extends Thread {
    public final int kind;
    public final String url;
    public final String path;

    public AudioDownloadTask(int kind, String url, String path) {
        this.kind = kind;
        this.url = url;
        this.path = path;
    }

    @Override
    public final void run() {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File temp = new File(path + ".tmp");
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            temp.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
