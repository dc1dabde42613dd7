package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.MainActivity;

/**
 * One object serving many callback interfaces. The type field picks the branch in methods that
 * switch on it, and target holds whatever that branch casts to, so a mismatched target throws
 * ClassCastException.
 */
public final class TaskHolder implements ResourceTranscoder, Rewinder, ResponseHandler, ActionCallback, Consumer, Mapper, DownloadCallback, ObjectProvider, ViewCommand, ChildListener, ModelFactory, VisibilityTarget {
    // Selects which of the combined behaviours this instance provides.
    public final int type;

    public Object target;

    /**
     * Type 12 starts with a null target. Every other type starts with EmptyValue.INSTANCE until
     * something assigns target.
     */
    public TaskHolder(int i) {
        this.type = i;
        switch (i) {
            case 12:
                this.target = null;
                return;
            default:
                this.target = EmptyValue.INSTANCE;
                return;
        }
    }

    public TaskHolder(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final BaseModel create(Class cls) {
        // Always throws, so callers must go through createWithExtras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final void accept(Object obj) {
        ((Action) this.target).run();
    }

    @Override
    public final Object apply(Object apply) {
        switch (this.type) {
            case 14:
                // Case 14 requires exactly two elements, which become the two arguments of the
                // BinaryFunction.
                Object[] objArr = (Object[]) apply;
                if (objArr.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
                }
                return ((BinaryFunction) this.target).apply(objArr[0], objArr[1]);
            case 15:
                // Sorts in place and returns the same list, so the list must be mutable.
                Collections.sort((List) apply, (Comparator) this.target);
                return apply;
            // Type 16 from the TimeUnit constructor lands here. It wraps the value with the
            // current time in that unit.
            default:
                TimeUnit timeUnit = (TimeUnit) this.target;
                return new TimedValue(apply, Scheduler.now(timeUnit), timeUnit);
        }
    }

    @Override
    public final void cleanup() {
        ((RewindableStream) this.target).release();
    }

    @Override
    public final void onPlaybackFinished() {
        ExercisesActivity activity = ((ExercisesCallback) this.target).activity;
        // Does nothing unless auto-play is running.
        if (activity.autoPlaying) {
            // On the last word, auto-play stops instead of advancing. The auto-audio preference is
            // reloaded, defaulting to true, and the play and stop buttons swap back.
            if (activity.currentIndex == activity.words.size() - 1) {
                activity.autoPlayAudio = Preferences.getBoolean(activity, "WORD_AUDIO_PLAY_AUTO", true);
                activity.autoPlaying = false;
                activity.playButton.setVisibility(View.VISIBLE);
                activity.stopButton.setVisibility(View.GONE);
                // Clears window flag 128 so the window stops holding that state once playback
                // ends.
                activity.getWindow().clearFlags(128);
                return;
            }
            activity.playNext();
        }
    }

    @Override
    public final boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Returns false without acting when either check on the view or the drawer fails.
        if (!DrawerLayout.i(view) || drawerLayout.f(view) == 2) {
            return false;
        }
        drawerLayout.b(view);
        return true;
    }

    @Override
    public final Object rewind() {
        RewindableStream stream = (RewindableStream) this.target;
        // Resets to the mark set in the InputStream constructor and returns the same stream
        // instance.
        stream.reset();
        return stream;
    }

    @Override
    public final void onChildAdded(ViewGroup group, View view) {
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 4:
                ValuePair pair = (ValuePair) this.target;
                return new StoreBinding((DataStore) pair.first, (KeyboardHelper) pair.second);
            default:
                ValueGroup group = (ValueGroup) this.target;
                return new AppComponent((Repository) group.first, (Repository) group.second, (Repository) group.third, (Repository) group.fourth, (EventSource) group.fifth, (EventSource) group.sixth, (KeyboardHelper) group.seventh);
        }
    }

    @Override
    public final void onReady() {
        MainActivity mainActivity = (MainActivity) this.target;
        // The flag and counter are updated on the calling thread before the worker thread starts.
        mainActivity.ratePending = true;
        mainActivity.finishedRounds = 0;
        new Thread(new DispatchRunnable(this, 3)).start();
    }

    public TagAction findAction(Class key) {
        return (TagAction) ((Map) this.target).get(key);
    }

    @Override
    public final BaseModel createWithExtras(Class cls, ModelExtras extras) {
        ModelInitializer[] initializers = (ModelInitializer[]) this.target;
        LinkedMapHolder linkedMapHolder = null;
        // The loop does not stop at the first match, and only whether any initializer matches
        // affects the result.
        for (ModelInitializer initializer : initializers) {
            if (initializer.modelClass.equals(cls)) {
                linkedMapHolder = new LinkedMapHolder();
            }
        }
        if (linkedMapHolder != null) {
            return linkedMapHolder;
        }
        // Returns null when no initializer's modelClass equals cls.
        Logger.reportError("No initializer set for given class ".concat(cls.getName()));
        return null;
    }

    public StringBuilder textBuffer() {
        Node node = (Node) this.target;
        // Returns null both for non-text nodes and for an empty buffer, so callers never receive
        // an empty builder.
        if (node instanceof TextNode) {
            StringBuilder sb = ((TextNode) node).buffer.builder;
            if (sb.length() != 0) {
                return sb;
            }
        }
        return null;
    }

    public void notifyHost() {
        ((HostController) this.target).manager.dispatchChange();
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        // Every type only prints the failure, and nothing is passed on to the caller.
        switch (this.type) {
            case 7:
                iOException.printStackTrace();
                return;
            case 24:
                iOException.printStackTrace();
                return;
            default:
                iOException.printStackTrace();
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall call, Response2 response2) {
        // Types 7 and 24 write the body to the EnqueueTask's file. Any other type writes to the
        // CheckLetterTask's image file.
        switch (this.type) {
            case 7:
                Log.d("asyncGetObject", "DownloadSuccess");
                ResponseContent body = response2.body;
                Log.d("Content-Length", "" + body.contentLength());
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(((EnqueueTask) this.target).file);
                    byte[] bytes = body.bytes();
                    // The full byte array is used when available. Otherwise the body's stream is
                    // read.
                    InputStream byteStream = bytes != null ? new ByteArrayInputStream(bytes) : body.byteStream();
                    // Copies in 2048-byte chunks until read returns -1.
                    byte[] buffer = new byte[2048];
                    while (true) {
                        int read = byteStream.read(buffer);
                        if (read == -1) {
                            byteStream.close();
                            fileOutputStream.close();
                            return;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 24:
                Log.d("asyncGetObject", "DownloadSuccess");
                ResponseContent body2 = response2.body;
                Log.d("Content-Length", "" + body2.contentLength());
                try {
                    FileOutputStream fileOutputStream2 = new FileOutputStream(((EnqueueTask) this.target).file);
                    byte[] bytes2 = body2.bytes();
                    InputStream byteStream2 = bytes2 != null ? new ByteArrayInputStream(bytes2) : body2.byteStream();
                    byte[] buffer2 = new byte[2048];
                    while (true) {
                        int read2 = byteStream2.read(buffer2);
                        if (read2 == -1) {
                            byteStream2.close();
                            fileOutputStream2.close();
                            return;
                        }
                        fileOutputStream2.write(buffer2, 0, read2);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                CheckLetterTask checkLetterTask = (CheckLetterTask) this.target;
                Log.d("asyncGetObject", "DownloadSuccess");
                ResponseContent body3 = response2.body;
                Log.d("Content-Length", "" + body3.contentLength());
                try {
                    FileOutputStream fileOutputStream3 = new FileOutputStream((File) checkLetterTask.imageFile);
                    byte[] bytes3 = body3.bytes();
                    InputStream byteStream3 = bytes3 != null ? new ByteArrayInputStream(bytes3) : body3.byteStream();
                    byte[] buffer3 = new byte[2048];
                    while (true) {
                        int read3 = byteStream3.read(buffer3);
                        if (read3 == -1) {
                            byteStream3.close();
                            fileOutputStream3.close();
                            ((ActivityHolder) checkLetterTask.owner).activity.runOnUiThread(new UiTask(16, this, BitmapFactory.decodeByteArray(bytes3, 0, bytes3.length)));
                            return;
                        }
                        fileOutputStream3.write(buffer3, 0, read3);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void setVisibility(int i) {
        ((View) this.target).setVisibility(i);
    }

    /**
     * Static reflection cache shared by all instances. Each loaded flag records that a lookup was
     * attempted, not that it succeeded.
     */
    public static Method ghostViewAddMethod;
    public static boolean ghostViewAddLoaded;
    public TaskHolder(EditText editText) {
        this.type = 2;
        this.target = new DispatchHelper(editText, 25);
    }
    public static Class ghostViewClass;
    public static boolean ghostViewLoaded;
    public TaskHolder(TextView textView) {
        this.type = 3;
        this.target = new TextViewHelper(textView);
    }
    public static Method ghostViewRemoveMethod;
    public static boolean ghostViewRemoveLoaded;
    public TaskHolder(TimeUnit timeUnit, Scheduler scheduler) {
        this.type = 16;
        this.target = timeUnit;
    }
    public TaskHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 20;
        // From API 25 the content info uses ContentInfoWrapper. Earlier versions use
        // KeyboardHelper.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoWrapper(uri, clipDescription, uri2);
        } else {
            this.target = new KeyboardHelper(uri, clipDescription, uri2, 25);
        }
    }
    /**
     * Runs the lookup at most once. If the class is missing, ghostViewClass stays null and the
     * flag still blocks retries.
     */
    public static void loadGhostView() {
        if (!ghostViewLoaded) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }
            ghostViewLoaded = true;
        }
    }
    /**
     * Marks the stream immediately so rewind can return here later.
     */
    public TaskHolder(InputStream inputStream, Options4 options4) {
        this.type = 21;
        RewindableStream stream = new RewindableStream(inputStream, options4);
        this.target = stream;
        // Keep up to 5 MB readable after the mark so the stream can be rewound.
        stream.mark(5242880);
    }
    public TaskHolder(Context context) {
        this.type = 22;
        EmojiConfigHelper emojiConfigHelper = new EmojiConfigHelper(context, false);
        this.target = emojiConfigHelper;
    }
}
