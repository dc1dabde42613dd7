/*
 * Bundles many unrelated callbacks into one class: each instance pairs an int type with a target
 * object, and each callback method casts target to the class it needs and acts on it. Constructors
 * fix that pair, so an instance must be used through the interface matching its type, since
 * calling a method whose cast doesn't match fails. apply, get, onFailure and onResponse branch on
 * type, while the rating flow chains onRate into onReady, which flags MainActivity and starts a
 * background thread. Downloads stream an OkHttp response body into a file and, for image tasks,
 * pass the decoded bitmap back to the UI thread.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.utils.privacy.HelpActivity;
import com.utils.privacy.LauncherLoadingTermsView;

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
import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.MainActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TaskHolder implements DataRewinder, Callback, ActionCallback, Consumer, Mapper, DownloadCallback, ObjectProvider, AccessibilityViewCommand, ChildListener, ViewModelProvider.Factory, VisibilityTarget, TermsCallback, RateStarListener {
    // Selects which of the combined behaviours this instance provides.
    public final int type;

    /**
     * Object every callback acts on, cast to whatever class that callback needs; only the
     * constructors assign it.
     */
    public Object target;

    public TaskHolder(int i) {
        this.type = i;
        // Type 12 is the only kind this constructor leaves with a null target; any other type
        // passed here gets EmptyValue.INSTANCE instead.
        switch (i) {
            case 12:
                this.target = null;
                return;
            default:
                this.target = EmptyValue.INSTANCE;
                return;
        }
    }

    /**
     * General constructor: the caller must pair the type with a target of the class the matching
     * methods cast to, for example type 14 with a BinaryFunction and type 15 with a Comparator for
     * apply.
     */
    public TaskHolder(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    /**
     * Type 26: choice on the rate screen MainActivity opened after a finished round. 2 opens the
     * store page and counts the seconds spent away (onReady); otherwise feedback.
     */
    @Override
    public final void onRate(int choice) {
        MainActivity activity = (MainActivity) this.target;
        String appName = activity.getResources().getString(learn.english.words.R.string.app_name);
        if (choice == 2) {
            AppUtils.rateApp(activity, appName);
            onReady();
        } else {
            com.jalrodex.about.AboutClient.startFeedBack(activity, appName);
        }
    }

    @Override
    public final ViewModel create(Class cls) {
        // Always throws, so callers must go through create(Class, CreationExtras).
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Ignores the consumed value and just runs the Action held in target.
     */
    @Override
    public final void accept(Object obj) {
        ((Action) this.target).run();
    }

    @Override
    public final Object apply(Object apply) {
        switch (this.type) {
            case 14:
                Object[] objArr = (Object[]) apply;
                // Expects exactly one pair of arguments: {a, b} becomes target.apply(a, b), while
                // an array of length 3 throws IllegalArgumentException before the function runs.
                if (objArr.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
                }
                return ((BinaryFunction) this.target).apply(objArr[0], objArr[1]);
            case 15:
                // Collections.sort reorders the given list in place with the target Comparator, so
                // the returned object is the same list the caller passed in.
                Collections.sort((List) apply, (Comparator) this.target);
                return apply;
            // Type 16 from the TimeUnit constructor lands here. It wraps the value with the
            // current time in that unit, taken from the scheduler when one was given.
            default:
                TimeUnit timeUnit = (TimeUnit) this.target;
                // Without a scheduler the wall clock is converted and truncated to the unit, so
                // 90,500 ms in TimeUnit.SECONDS gives 90. Any type besides 14 and 15 reaches this
                // branch and needs a TimeUnit target.
                long now = this.scheduler != null ? this.scheduler.now(timeUnit) : timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                return new TimedValue(apply, now, timeUnit);
        }
    }

    /**
     * Releases the buffered stream that the type 21 constructor wrapped around its input.
     */
    @Override
    public final void cleanup() {
        ((RecyclableBufferedInputStream) this.target).release();
    }

    /**
     * Runs after each word during an auto-play round and does nothing while autoPlayRound is
     * false.
     */
    @Override
    public final void onComplete() {
        ExercisesActivity activity = ((ExercisesCallback) this.target).activity;
        if (activity.autoPlayRound) {
            // On the last word the round ends instead of advancing: with 10 words, index 9 stops
            // here while index 3 calls next(). Ending rereads WORD_AUDIO_PLAY_AUTO (default true),
            // swaps the autoplay controls back for the bottom layout and clears
            // FLAG_KEEP_SCREEN_ON (128).
            if (activity.currentIndex == activity.words.size() - 1) {
                activity.autoPronounce = Preferences.getBoolean(activity, "WORD_AUDIO_PLAY_AUTO", true);
                activity.autoPlayRound = false;
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.autoplayController.setVisibility(View.GONE);
                activity.getWindow().clearFlags(128);
                return;
            }
            activity.next();
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN, so a drawer locked open, or one that
        // is not open, is left alone, and false reports the accessibility action as not handled.
        if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == 2) {
            return false;
        }
        drawerLayout.closeDrawer(view);
        return true;
    }

    @Override
    public final Object rewindAndGet() throws IOException {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.target;
        // reset() moves back to the mark taken in the constructor, so each call hands out the same
        // stream positioned at its start again.
        stream.reset();
        return stream;
    }

    @Override
    public final void onChildAdded(ViewGroup group, View view) {
    }

    @Override
    public final Object get() {
        // Type 4 wraps a two-value pair; every other type reads a seven-value group. Each call
        // builds a new object rather than reusing one.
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
        // Marks a rate prompt as pending and resets the finished-round count to 0, then starts a
        // new thread running a DispatchRunnable built with this holder and 3; each call starts
        // another thread.
        mainActivity.ratePending = true;
        mainActivity.finishedRounds = 0;
        new Thread(new DispatchRunnable(this, 3)).start();
    }

    public TagAction getCached(Class key) {
        // Map.get gives null for a class with no entry, and the TagAction cast lets that null
        // through.
        return (TagAction) ((Map) this.target).get(key);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        ModelInitializer[] initializers = (ModelInitializer[]) this.target;
        LinkedMapHolder linkedMapHolder = null;
        // Only whether some initializer's modelClass equals cls counts: a match yields a new
        // LinkedMapHolder, and a later match replaces it with another new one.
        for (ModelInitializer initializer : initializers) {
            if (initializer.modelClass.equals(cls)) {
                linkedMapHolder = new LinkedMapHolder();
            }
        }
        // With no matching initializer the message goes to Logger.error and null is returned in
        // place of a model.
        if (linkedMapHolder != null) {
            return linkedMapHolder;
        }
        Logger.error("No initializer set for given class ".concat(cls.getName()));
        return null;
    }

    public StringBuilder textBuffer() {
        // commonmark's text-node buffer (pasted library code; nothing in the app calls it).
        return null;
    }

    /**
     * Forwards to dispatchChange on the manager of the HostController held in target.
     */
    public void notifyHost() {
        ((HostController) this.target).manager.dispatchChange();
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // All branches only print the stack trace; nothing is written, deleted or retried.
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
    public final void onResponse(Call call, Response response2) {
        // A response outside the 2xx range is closed here so its connection is released, and no
        // file is touched.
        if (!response2.isSuccessful()) {
            response2.close();
            return;
        }
        // Types 7 and 24 save to the file of an EnqueueTask target; any other type saves to the
        // imageFile of a CheckLetterTask and then shows the image.
        switch (this.type) {
            case 7:
                Log.d("asyncGetObject", "DownloadSuccess");
                ResponseBody body = response2.body();
                Log.d("Content-Length", "" + body.contentLength());
                try (FileOutputStream fileOutputStream = new FileOutputStream(((EnqueueTask) this.target).file)) {
                    // bytes() loads the whole body into memory before the copy loop, which then
                    // writes 2048-byte chunks: a 5,000-byte body is written as 2048, 2048 and 904
                    // bytes before read returns -1.
                    byte[] bytes = body.bytes();
                    InputStream byteStream = bytes != null ? new ByteArrayInputStream(bytes) : body.byteStream();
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
                    // A failed download deletes the file so a partly written copy is not left
                    // behind.
                    e.printStackTrace();
                    ((EnqueueTask) this.target).file.delete();
                    return;
                }
            case 24:
                Log.d("asyncGetObject", "DownloadSuccess");
                ResponseBody body2 = response2.body();
                Log.d("Content-Length", "" + body2.contentLength());
                try (FileOutputStream fileOutputStream2 = new FileOutputStream(((EnqueueTask) this.target).file)) {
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
                    ((EnqueueTask) this.target).file.delete();
                    return;
                }
            default:
                CheckLetterTask checkLetterTask = (CheckLetterTask) this.target;
                Log.d("asyncGetObject", "DownloadSuccess");
                ResponseBody body3 = response2.body();
                Log.d("Content-Length", "" + body3.contentLength());
                try (FileOutputStream fileOutputStream3 = new FileOutputStream((File) checkLetterTask.imageFile)) {
                    byte[] bytes3 = body3.bytes();
                    InputStream byteStream3 = bytes3 != null ? new ByteArrayInputStream(bytes3) : body3.byteStream();
                    byte[] buffer3 = new byte[2048];
                    while (true) {
                        int read3 = byteStream3.read(buffer3);
                        if (read3 == -1) {
                            byteStream3.close();
                            fileOutputStream3.close();
                            // The bitmap is decoded from the in-memory bytes rather than reread
                            // from the file, and posted through runOnUiThread because OkHttp calls
                            // onResponse on a background thread; decodeByteArray returns null when
                            // the bytes are not an image.
                            checkLetterTask.adapter.activity.runOnUiThread(new UiTask(16, this, BitmapFactory.decodeByteArray(bytes3, 0, bytes3.length)));
                            return;
                        }
                        fileOutputStream3.write(buffer3, 0, read3);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    ((File) checkLetterTask.imageFile).delete();
                    return;
                }
        }
    }

    /**
     * Type 18 (GuideActivity): accepting clears IsFirstRunWelcome in the default preferences and
     * removes the overlay, so the first guide page shows.
     */
    @Override
    public final void onAccept(LauncherLoadingTermsView termsView) {
        GuideActivity activity = (GuideActivity) this.target;
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IsFirstRunWelcome", false).apply();
        ((ViewGroup) termsView.getParent()).removeView(termsView);
    }

    /**
     * Type 18: exit closes the app without accepting.
     */
    @Override
    public final void onExit(LauncherLoadingTermsView termsView) {
        ((GuideActivity) this.target).finish();
    }

    /**
     * Type 18: link 0 opens the terms of service (206), link 1 the privacy policy (205).
     */
    @Override
    public final void onLinkClicked(int link) {
        GuideActivity activity = (GuideActivity) this.target;
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("switch_webview_select", link == 0 ? 206 : 205);
        activity.startActivity(intent);
    }

    /**
     * Applies the given visibility value, such as View.GONE, to the View held in target.
     */
    @Override
    public final void setVisibility(int i) {
        ((View) this.target).setVisibility(i);
    }

    public static Method ghostViewAddMethod;
    public static boolean ghostViewAddLoaded;
    /**
     * Type 2: target is a DispatchHelper wrapped around the EditText.
     */
    public TaskHolder(EditText editText) {
        this.type = 2;
        this.target = new DispatchHelper(editText, 25);
    }
    /**
     * Filled by loadGhostView; it stays null if android.view.GhostView can't be found.
     */
    public static Class ghostViewClass;
    public static boolean ghostViewLoaded;
    /**
     * Type 3: target is a TextViewHelper for the given TextView.
     */
    public TaskHolder(TextView textView) {
        this.type = 3;
        this.target = new TextViewHelper(textView);
    }
    public static Method ghostViewRemoveMethod;
    public static boolean ghostViewRemoveLoaded;
    /**
     * Set only by the type 16 constructor and null for every other instance, which makes apply
     * fall back to the system clock.
     */
    private io.reactivex.rxjava3.core.Scheduler scheduler;
    /**
     * Type 16: target holds the TimeUnit that apply reports timestamps in.
     */
    public TaskHolder(TimeUnit timeUnit, io.reactivex.rxjava3.core.Scheduler scheduler) {
        this.type = 16;
        this.target = timeUnit;
        this.scheduler = scheduler;
    }
    public TaskHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 20;
        // androidx.core's content info (pasted library code; nothing in the app constructs this kind).
        this.target = new InputContentInfoCompat(uri, clipDescription, uri2);
    }
    /**
     * Looks the class up at most once: ghostViewLoaded becomes true even when the lookup fails, so
     * a missing class is not retried and ghostViewClass stays null.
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
     * Type 21: target is the buffered stream that rewindAndGet and cleanup work on, drawing its
     * buffers from the given ArrayPool.
     */
    public TaskHolder(InputStream inputStream, ArrayPool options4) {
        this.type = 21;
        RecyclableBufferedInputStream stream = new RecyclableBufferedInputStream(inputStream, options4);
        this.target = stream;
        // Keep up to 5 MB readable after the mark so the stream can be rewound.
        stream.mark(5242880);
    }
    public TaskHolder(Context context) {
        this.type = 22;
        // emoji2's config (pasted library code; nothing in the app constructs this kind).
        this.target = context;
    }
}
