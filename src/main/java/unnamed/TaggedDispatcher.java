/*
 * Implements many unrelated callback interfaces in one class, choosing behavior by the integer
 * kind fixed at construction and acting on one untyped target that each method casts to the type
 * it needs. Retrofit callbacks branch on kind to refresh a stored quote set, search results, a
 * language list or a progress dialog. The OkHttp callback streams a downloaded body into a task's
 * file, and encode copies a stream to a file with a pooled buffer. Other methods record Room
 * migrations, decode bytes against a running checksum state and log profile-install results.
 * Callers must pair each kind and target with the methods they invoke, since a mismatch fails at
 * the cast.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.gson.Gson;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;

import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.SearchActivity;
import learn.english.words.activity.SelectLanguageActivity;
import learn.english.words.bean.BookListBean;
import learn.english.words.bean.WordListBean;
import learn.english.words.internet.JsonResult;

import androidx.room.migration.Migration;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelCache;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaggedDispatcher implements BinaryFunction, Consumer, Mapper, okhttp3.Callback, SourceCallback, Callback, ItemSelectedListener, SpeedDialView.OnActionSelectedListener, Encoder {
    /**
     * Selects the branch taken by onFailure, onResponse and toString; the single-argument
     * constructor also reads it.
     */
    public final int kind;
    /**
     * Its type depends on the method called: an ArrayPool for encode, a Crc32Accumulator for
     * decrypt, a LinkedHashMap for addMigrations, a ProfileInstallReceiver for setItem, or an
     * activity or holder for the network callbacks; a wrong type throws ClassCastException.
     */
    public Object target;

    public TaggedDispatcher(int kind) {
        this.kind = kind;
        // Kind 16 gets the empty LinkedHashMap that addMigrations fills; every other kind gets a
        // ModelCache built with 500.
        switch (kind) {
            case 16:
                this.target = new LinkedHashMap();
                return;
            default:
                this.target = new ModelCache(500L);
                return;
        }
    }

    /**
     * Leaves target null, so only methods that never read it work, such as reset, the OkHttp
     * onFailure, or the Retrofit onFailure for kind 18 and the default.
     */
    public TaggedDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onCallAborted(Call call, Throwable th) {
    }

    private final void onCallFailed(Call call, Throwable th) {
    }

    @Override
    public boolean onActionSelected(SpeedDialActionItem actionItem) {
        // SpeedDialView's own wrapper around its private listener field; not constructed by the app.
        return false;
    }

    @Override
    public void accept(Object obj) {
        // rxjava internal (disposable holder setOnce); not constructed by the app.
    }

    @Override
    public Object apply(Object obj) {
        // rxjava internal (zip singleton-array function); not constructed by the app.
        return null;
    }

    @Override
    public Object apply(Object collection, Object item) {
        // rxjava internal (collect-into accumulator); not constructed by the app.
        return collection;
    }

    @Override
    public void onItemSelected(int position) {
        // library internal (selected-index holder); not constructed by the app.
    }

    @Override
    public boolean encode(Object obj, File file, Options loadOptions) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool byteArrayPool = (ArrayPool) this.target;
        // Borrows a 65536-byte array from the pool; both exit paths below put it back so the pool
        // stays balanced.
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            try {
                outputStream = new FileOutputStream(file);
                // Copies until read returns -1; only the first read bytes of each chunk are
                // written, since a read may fill the buffer partly.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
                success = true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
            throw th;
        }
        // On success the stream was already closed once, and closing a FileOutputStream again does
        // nothing; this close matters when the copy failed before the first close.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        byteArrayPool.put(buffer);
        return success;
    }

    // dismissView(View): material SwipeDismissBehavior accessibility internals; not constructed by the app (removed).

    public int decrypt(byte[] buffer, int offset, int count) {
        // Decodes buffer[offset .. offset+count) in place, in order, and returns count.
        Crc32Accumulator crc32Accumulator = (Crc32Accumulator) this.target;
        if (offset >= 0 && count >= 0) {
            for (int index = offset; index < offset + count; index++) {
                // The keystream byte is bits 8 to 15 of key*(key^1) with key = state[2]|2; for
                // example state[2] = 0 gives key 2, product 6, shifted byte 0, so the input byte
                // passes through unchanged.
                int key = crc32Accumulator.state[2] | 2;
                byte decoded = (byte) (((buffer[index] & 255) ^ (byte) ((key * (key ^ 1)) >>> 8)) & 255);
                // The decoded byte is fed back into the accumulator, so each later key depends on
                // every earlier decoded byte and the bytes must be processed strictly in sequence.
                crc32Accumulator.update(decoded);
                buffer[index] = decoded;
            }
            return count;
        }
        // A negative offset or count skips decoding, reports through Assertions.fail and returns 0
        // if control comes back.
        Assertions.fail("one of the input parameters were null in standard decrypt data");
        return 0;
    }

    /**
     * Requires the kind-16 map: start version maps to a TreeMap of end version to migration, so
     * adding 1→2 and 1→3 leaves one inner map under key 1 ordered {2, 3}.
     */
    public void addMigrations(Migration... migrationArr) {
        for (Migration migration : migrationArr) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            LinkedHashMap map = (LinkedHashMap) this.target;
            TreeMap treeMap = (TreeMap) map.get(Integer.valueOf(startVersion));
            if (treeMap == null) {
                treeMap = new TreeMap();
                map.put(Integer.valueOf(startVersion), treeMap);
            }
            // A second migration with the same start and end replaces the first, with a warning
            // logged.
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            treeMap.put(Integer.valueOf(endVersion), migration);
        }
    }

    // Corrects the received coefficients in place from their syndromes.
    public void decodeErrors(int syndromeCount, int[] received) {
        // zxing ReedSolomonDecoder internals (GenericGF/GenericGFPoly); no zxing core is served (removed).
    }

    @Override
    public void reset() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void setItem(int code, Object obj) {
        String str;
        // Maps install result codes to labels; 9 and any unknown code log an empty string.
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log as errors with obj as the cause, so obj must be a Throwable or
        // null; the code is then stored on the receiver.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    // onApplyWindowInsets(View, WindowInsetsCompat): material ScrimInsetsFrameLayout internals; not constructed by the app (removed).

    public void onCancel() {
        // library internal (cancellation listener); not constructed by the app.
    }

    @Override
    public void onFailure(okhttp3.Call httpCall, IOException exception) {
        // OkHttp download failures are only printed; the target file is left as it is.
        exception.printStackTrace();
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Kind 12 ignores failures; kind 14 closes its progress dialog as a success does.
        switch (this.kind) {
            case 12:
                onCallAborted(call, th);
                return;
            case 14:
                ((ProgressHolder) this.target).dialog.dismiss();
                return;
            case 18:
                // Appending "" makes a null message print as "null" instead of failing.
                Log.i("request_failure", th.getMessage() + "");
                return;
            default:
                Log.i("request_failure", th.getMessage() + "");
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 12:
                // Kind 12 parses the body as JsonResult with Gson and compares its version with
                // the stored "quote_version" setting.
                if (response.body() != null) {
                    try {
                        String string = ((ResponseBody) response.body()).string();
                        JsonResult jsonResult = (JsonResult) new Gson().fromJson(string, JsonResult.class);
                        QuoteActivity quoteActivity = (QuoteActivity) this.target;
                        // Only a differing version starts the background QuoteUpdateTask (tag 28),
                        // which is handed this dispatcher and the parsed result.
                        if (jsonResult.version != SettingsStore.getInstance(quoteActivity).getInt(SettingsStore.getPreferencesName(quoteActivity), "quote_version")) {
                            new Thread(new QuoteUpdateTask(28, this, jsonResult)).start();
                            return;
                        }
                        return;
                    } catch (IOException ignored) {
                        return;
                    }
                }
                return;
            case 14:
                ((ProgressHolder) this.target).dialog.dismiss();
                return;
            case 18:
                SearchActivity searchActivity = (SearchActivity) this.target;
                // Results are ignored while wordLanguage is empty.
                if (!searchActivity.wordLanguage.equals("")) {
                    WordListBean wordListBean = (WordListBean) response.body();
                    // The body is stored even when null, replacing earlier results, but the list
                    // is only redrawn when data is present.
                    searchActivity.wordList = wordListBean;
                    if (wordListBean != null && wordListBean.getData() != null) {
                        WordListAdapter adapter = searchActivity.adapter;
                        WordListBean wordList = searchActivity.wordList;
                        // The existing adapter is reused by swapping its data and notifying; the
                        // first response creates the adapter and attaches it to the recycler.
                        if (adapter != null) {
                            adapter.data = wordList.getData();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        WordListAdapter wordListAdapter = new WordListAdapter(searchActivity, searchActivity, wordList.getData());
                        searchActivity.adapter = wordListAdapter;
                        searchActivity.wordRecycler.setAdapter(wordListAdapter);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The default kind stores the book list on the SelectLanguageActivity and
                // continues on a BookNameSync thread.
                if (response.body() != null) {
                    SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) this.target;
                    selectLanguageActivity.languageItems = ((BookListBean) response.body()).getData();
                    new Thread(new BookNameSync(this)).start();
                    return;
                }
                return;
        }
    }

    @Override
    public void onResponse(okhttp3.Call httpCall, okhttp3.Response response2) {
        // Unsuccessful responses are closed without touching the file.
        if (!response2.isSuccessful()) {
            response2.close();
            return;
        }
        Log.d("asyncGetObject", "DownloadSuccess");
        ResponseBody responseBody = response2.body();
        // OkHttp reports -1 here when the length is unknown.
        Log.d("Content-Length", responseBody.contentLength() + "");
        try (FileOutputStream fileOutputStream = new FileOutputStream(((EnqueueTask) this.target).file)) {
            // bytes() reads the whole body into memory first; the copy then runs from that array
            // in 2048-byte chunks.
            byte[] bytes = responseBody.bytes();
            InputStream inputStream = bytes != null ? new ByteArrayInputStream(bytes) : responseBody.byteStream();
            byte[] buffer = new byte[2048];
            try {
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        // Both streams are closed on the normal end; the finally block and
                        // try-with-resources close them again, which has no further effect.
                        inputStream.close();
                        fileOutputStream.close();
                        return;
                    }
                }
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            // Any failure while writing deletes the file so no partial download remains.
            e.printStackTrace();
            ((EnqueueTask) this.target).file.delete();
        }
    }

    @Override
    public String toString() {
        // Every branch returns the default Object string of this dispatcher.
        switch (this.kind) {
            case 15:
                // androidx fragment internal's toString; not constructed by the app.
                return super.toString();
            case 26:
                // androidx fragment internal's toString; not constructed by the app.
                return super.toString();
            default:
                return super.toString();
        }
    }
}
