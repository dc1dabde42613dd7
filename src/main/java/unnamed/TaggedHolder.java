package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordBean;
import learn.english.words.database.LocalWordBook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serves many unrelated callbacks, and `kind` picks the behaviour. Each method casts
 * `primary` and `secondary` to the types its constructor stored, so calling a method on a holder
 * built for another kind throws ClassCastException.
 */
public final class TaggedHolder implements Mapper, DialogListener, Factory, BindableQuery,
        ValueObserver, DecodeListener, DataListener, InsetsListener, Callback, ResponseHandler, Listener {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * `kind` decides which containers are created. Any kind not listed gets an ArrayList of names
     * plus a HashMap of lists, which getOrAddList and getResourceClasses rely on.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // A cache plus a pool of ten digest adapters, used by getCachedDigest and
            // computeHexDigest.
            case 6:
                this.primary = new TimedCache(1000L);
                this.secondary = Pools.newPool(10, new DigestAdapterFactory());
                return;
            case 12:
                this.primary = new ArrayList<>();
                this.secondary = new AnimatorListener();
                return;
            // The view-info map and scrap store used by addToPostLayout, consumePendingInfo and
            // removeViewHolder.
            case 16:
                this.primary = new ViewInfoMap();
                this.secondary = new ScrapStore();
                return;
            // Weak keys let registered listeners be collected. notifyListeners copies these maps
            // under their own locks.
            case 23:
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 24:
                {
                    ScrollBarDrawable drawable = ScrollBarDrawable.INSTANCE;
                    this.primary = new SparseIntArray();
                    this.secondary = drawable;
                    return;
                }
            default:
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                return;
        }
    }

    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes `secondary` before `primary`, the reverse of the three-argument constructor.
     */
    public TaggedHolder(int kind, Object secondary, Object primary, boolean z) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Leaves `primary` and `secondary` null, which is the empty state enqueue and poll expect:
     * both null or both set.
     */
    public TaggedHolder(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Failures while setting up the transport are caught, so they only set `failed` and this
     * constructor still stores the holder and record.
     */
    public TaggedHolder(Context context, VersionRecord record) {
        this.kind = 26;
        FactoryHolder holder = new FactoryHolder();
        try {
            LogRuntime.initialize(context);
            LogTransport factory = LogRuntime.getInstance().newFactory(LogDestination.DEFAULT);
            PayloadEncoding encoding = new PayloadEncoding("proto");
            DefaultCodec codec = new DefaultCodec();
            Set encodings = (Set) factory.encodings;
            // Only the "proto" encoding is accepted. An unsupported factory throws here and ends
            // up marked as failed below.
            if (!encodings.contains(encoding)) {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding, encodings));
            }
            holder.factory = new LogTransport((LogContext) factory.context, encoding, codec, (LogRuntime) factory.runtime);
        } catch (Throwable e) {
            holder.failed = true;
        }
        this.secondary = holder;
        this.primary = record;
    }

    public TaggedHolder(TextView textView) {
        this.kind = 14;
        this.secondary = textView;
        this.primary = new ListLoader(this, 20);
    }

    /**
     * The Rect is reused as scratch space on every inset pass in onApplyWindowInsets.
     */
    public TaggedHolder(ViewPager viewPager) {
        this.kind = 17;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * One slot is shared by findChildInRange and isInBounds. Its fields are overwritten on every
     * call, so calls on one holder must not interleave.
     */
    public TaggedHolder(BoundsCallback boundsCallback) {
        this.kind = 15;
        this.primary = boundsCallback;
        ResultPointSlot slot = new ResultPointSlot();
        slot.mode = 0;
        this.secondary = slot;
    }

    private void noopFirst() {
    }

    private void noopSecond() {
    }

    /**
     * Snapshots each map while holding its lock, so callbacks run without the lock held. When `z`
     * is true every entry is selected; otherwise only entries whose value is TRUE.
     */
    public void notifyListeners(boolean z, Status status) {
        Map map;
        Map map2;
        synchronized ((Map) this.primary) {
            map = new HashMap((Map) this.primary);
        }
        synchronized ((Map) this.secondary) {
            map2 = new HashMap((Map) this.secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                Assertions.fail();
                return;
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((StatusCallback) entry2.getKey()).fail(new StatusResult(status));
            }
        }
    }

    /**
     * A null request is ignored. Any error while building or logging is caught and logged, never
     * propagated.
     */
    public void logBillingRequest(RequestRecord request) {
        if (request != null) {
            try {
                BillingEventBuilder create = BillingEvent.create();
                // The setters write straight into `create.instance`, so ensureMutable runs before
                // each of them.
                create.ensureMutable();
                BillingEvent.setRecord((BillingEvent) create.instance, (VersionRecord) this.primary);
                create.ensureMutable();
                BillingEvent.setRequest((BillingEvent) create.instance, request);
                ((FactoryHolder) this.secondary).log((BillingEvent) create.build());
            } catch (Throwable th) {
                Logs.error("BillingLogger", "Unable to log.", th);
            }
        }
    }

    public void logBillingResponse(ResponseRecord response) {
        if (response != null) {
            try {
                BillingEventBuilder create = BillingEvent.create();
                create.ensureMutable();
                BillingEvent.setRecord((BillingEvent) create.instance, (VersionRecord) this.primary);
                create.ensureMutable();
                BillingEvent.setResponse((BillingEvent) create.instance, response);
                ((FactoryHolder) this.secondary).log((BillingEvent) create.build());
            } catch (Throwable th) {
                Logs.error("BillingLogger", "Unable to log.", th);
            }
        }
    }

    public void addAnimatorListener(ValueAnimator valueAnimator) {
        DefaultCodec defaultCodec = new DefaultCodec();
        valueAnimator.addListener((AnimatorListener) this.secondary);
        ((ArrayList) this.primary).add(defaultCodec);
    }

    /**
     * A null from the mapper fails fast with a descriptive NullPointerException before the cast.
     */
    @Override
    public Object apply(Object obj) {
        Object apply = ((Mapper) this.secondary).apply(obj);
        Objects.requireNonNull(apply, "The mapper returned a null ObservableSource");
        SourceObservable source = (SourceObservable) apply;
        return new FlatMapObservable(source, new ArrayQueue(29, (BinaryFunction) this.primary, obj), 3);
    }

    /**
     * Fatal errors are rethrown and other mapper errors go to onError. The downstream onNext sits
     * outside the try, so its own exceptions are not turned into onError.
     */
    @Override
    public void onNext(Object t) {
        Object obj;
        try {
            obj = ((TaskHolder) this.secondary).apply(t);
            Objects.requireNonNull(obj, "The mapper function returned a null value.");
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            onError(e);
            return;
        }
        ((ValueObserver) this.primary).onNext(obj);
    }

    /**
     * When decoding recorded an IOException, the bitmap is returned to the pool before the error
     * is rethrown, so it is not leaked.
     */
    @Override
    public void release(BitmapStore pool, Bitmap bitmap) {
        try {
            IOException iOException = ((ErrorHolder) this.secondary).error;
            if (iOException != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable thrown) {
            // Lets the checked IOException escape a method that does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Callbacks for a request that is no longer current are ignored, so stale loads cannot report
     * failures.
     */
    @Override
    public void onException(Exception exception) {
        LoadCoordinator coordinator = (LoadCoordinator) this.secondary;
        LoadEntry request = (LoadEntry) this.primary;
        if (coordinator.current != null && request == coordinator.current) {
            coordinator.listener.onFailure(coordinator.requestKey, exception, request.target, request.target.getPriority());
        }
    }

    /**
     * Kind 1 finishes the activity before dismissing. Other kinds dismiss and open the overlay
     * permission screen for this app's package.
     */
    @Override
    public void onClick() {
        switch (this.kind) {
            case 1:
                DiyAlertDialog dialog = (DiyAlertDialog) this.primary;
                ((OnlyExercisesActivity) this.secondary).finish();
                dialog.dismiss();
                return;
            default:
                DiyAlertDialog dialog2 = (DiyAlertDialog) this.primary;
                dialog2.dismiss();
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                androidx.fragment.app.b fragment = ((SettingsHolder) this.secondary).fragment;
                intent.setData(Uri.parse("package:" + fragment.f().getPackageName()));
                intent.addFlags(268435456);
                fragment.U(intent);
                return;
        }
    }

    @Override
    public void onResult(Object obj) {
        LoadCoordinator coordinator = (LoadCoordinator) this.secondary;
        LoadEntry request = (LoadEntry) this.primary;
        if (coordinator.current != null && request == coordinator.current) {
            CacheStrategy strategy = coordinator.engine.strategy;
            // A non-null result under a strategy that supports this priority is stored and the
            // listener is only notified. Otherwise the result is handed over directly.
            if (obj != null && strategy.isSupported(request.target.getPriority())) {
                coordinator.result = obj;
                coordinator.listener.notifyReady();
                return;
            }
            coordinator.listener.onResult(request.key, obj, request.target, request.target.getPriority(), coordinator.requestKey);
        }
    }

    @Override
    public void checkKind() {
        int kind = this.kind;
    }

    /**
     * The primary provider is resolved on every call, while the secondary is passed on unresolved.
     */
    @Override
    public Object get() {
        DefaultCodec codec = new DefaultCodec();
        BufferPool bufferPool = new BufferPool(11);
        Object config = ((Provider) this.primary).get();
        Provider provider = (Provider) this.secondary;
        WorkerConfig workerConfig = (WorkerConfig) config;
        DefaultConfig defaultConfig = DefaultConfig.INSTANCE;
        return new ObserverSet(codec, bufferPool, defaultConfig, workerConfig, provider);
    }

    @Override
    public void clear() {
        ChunkBuffer buffer = (ChunkBuffer) this.primary;
        synchronized (buffer) {
            // Restores the limit to full capacity under the buffer's lock. The data itself is not
            // cleared.
            buffer.limit = buffer.data.length;
        }
    }

    public void addToPostLayout(androidx.recyclerview.widget.n viewHolder, ItemInfo info) {
        ViewInfoMap map = (ViewInfoMap) this.primary;
        ViewInfoRecord record = (ViewInfoRecord) map.getOrDefault(viewHolder, null);
        if (record == null) {
            record = ViewInfoRecord.obtain();
            map.put(viewHolder, record);
        }
        record.postInfo = info;
        // Flag 8 marks post-layout info as present; consumePendingInfo reads postInfo for 8 and
        // preInfo for 4.
        record.flags |= 8;
    }

    @Override
    public String getString() {
        return (String) this.primary;
    }

    /**
     * The pooled adapter is released in finally even when hashing throws. DIGEST_CHARS must be
     * exactly twice the digest length: shorter throws, and longer keeps stale trailing characters.
     */
    public String computeHexDigest(CacheKey key) {
        DigestAdapter holder = (DigestAdapter) ((ObjectPool) this.secondary).acquire();
        String result;
        try {
            key.updateDigest(holder.digest);
            byte[] digest = holder.digest.digest();
            char[] chars = HexUtil.DIGEST_CHARS;
            // The shared char buffer is filled under its lock, and the String copies it before the
            // lock is released.
            synchronized (chars) {
                for (int i = 0; i < digest.length; i++) {
                    byte value = digest[i];
                    int index = i * 2;
                    char[] hexChars = HexUtil.HEX_CHARS;
                    // Masking with 0xff avoids sign extension. Byte 0xA7 is -89; masked it is 167,
                    // so the high nibble is 10 and the low nibble is 7.
                    chars[index] = hexChars[(value & 0xff) >>> 4];
                    chars[index + 1] = hexChars[value & 0xf];
                }
                result = new String(chars);
            }
        } finally {
            ((ObjectPool) this.secondary).release(holder);
        }
        return result;
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        switch (this.kind) {
            // Each child receives the insets, and every side is reduced to the smallest value any
            // child returned. With no children the applied insets pass through unchanged.
            case 17:
                {
                    ViewGroup viewPager = (ViewPager) this.secondary;
                    WindowInsetsData applyInsets = ViewCompatHelper.applyInsets(view, windowInsets);
                    // Empty insets skip the child pass and are returned as-is.
                    if (!applyInsets.core.isEmpty()) {
                        Rect rect = (Rect) this.primary;
                        rect.left = applyInsets.getLeft();
                        rect.top = applyInsets.getTop();
                        rect.right = applyInsets.getRight();
                        rect.bottom = applyInsets.getBottom();
                        int childCount = viewPager.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            WindowInsetsData childInsets = ViewCompatHelper.childInsets(viewPager.getChildAt(i), applyInsets);
                            rect.left = Math.min(childInsets.getLeft(), rect.left);
                            rect.top = Math.min(childInsets.getTop(), rect.top);
                            rect.right = Math.min(childInsets.getRight(), rect.right);
                            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
                        }
                        applyInsets = applyInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
                    }
                    return applyInsets;
                }
            default:
                {
                    InsetsApplier applier = (InsetsApplier) this.primary;
                    PaddingState initial = (PaddingState) this.secondary;
                    // Works on a copy so the applier can change padding without altering the
                    // stored initial values.
                    PaddingState padding = new PaddingState();
                    padding.start = initial.start;
                    padding.top = initial.top;
                    padding.end = initial.end;
                    padding.bottom = initial.bottom;
                    return applier.onApplyInsets(view, windowInsets, padding);
                }
        }
    }

    @Override
    public void bindArgs(BindableStatement bindableStatement) {
        Object[] objArr = (Object[]) this.secondary;
        if (objArr != null) {
            int i = 0;
            for (Object obj : objArr) {
                // Indices are 1-based: the first argument binds at 1. A null array binds nothing.
                i++;
                if (obj == null) {
                    bindableStatement.bindNull(i);
                } else if (obj instanceof byte[]) {
                    bindableStatement.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Float is widened to double, integral types to long, and Boolean to 1 or 0.
                    bindableStatement.bindDouble(i, (double) ((Number) obj).floatValue());
                } else if (obj instanceof Double) {
                    bindableStatement.bindDouble(i, ((Number) obj).doubleValue());
                } else if (obj instanceof Long) {
                    bindableStatement.bindLong(i, ((Number) obj).longValue());
                } else if (obj instanceof Integer) {
                    bindableStatement.bindLong(i, (long) ((Number) obj).intValue());
                } else if (obj instanceof Short) {
                    bindableStatement.bindLong(i, (long) ((Number) obj).shortValue());
                } else if (obj instanceof Byte) {
                    bindableStatement.bindLong(i, (long) ((Number) obj).byteValue());
                } else if (obj instanceof String) {
                    bindableStatement.bindString(i, (String) obj);
                } else if (obj instanceof Boolean) {
                    bindableStatement.bindLong(i, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Cannot bind ");
                    sb.append(obj);
                    sb.append(" at index ");
                    sb.append(i);
                    sb.append(" Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                    throw new IllegalArgumentException(sb.toString());
                }
            }
        }
    }

    /**
     * `primary` is the head and `secondary` the tail. A tail without a head, or a head without a
     * tail, is inconsistent.
     */
    public synchronized void enqueue(QueuedTask task) {
        QueuedTask tail = (QueuedTask) this.secondary;
        if (tail != null) {
            tail.next = task;
            this.secondary = task;
        } else if (this.primary == null) {
            this.secondary = task;
            this.primary = task;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        // Wakes any thread waiting in takeBlocking.
        notifyAll();
    }

    /**
     * Walks from start toward end, excluding end, stepping by +1 or -1; equal bounds return null.
     * A match in the first mode returns at once. Each second-mode match replaces the fallback, so
     * the last one found is returned. A mode of zero is skipped.
     */
    public View findChildInRange(int start, int end, int acceptPreviousMatch, int acceptNextMatch) {
        ResultPointSlot slot = (ResultPointSlot) this.secondary;
        BoundsCallback callback = (BoundsCallback) this.primary;
        int startAfterPadding = callback.getStartAfterPadding();
        int endAfterPadding = callback.getEndAfterPadding();
        int endWhere = end > start ? 1 : -1;
        View previousMatch = null;
        while (start != end) {
            View view = callback.getChildAt(start);
            int childStart = callback.getChildStart(view);
            int childEnd = callback.getChildEnd(view);
            slot.parentStart = startAfterPadding;
            slot.parentEnd = endAfterPadding;
            slot.childStart = childStart;
            slot.childEnd = childEnd;
            if (acceptPreviousMatch != 0) {
                slot.mode = acceptPreviousMatch;
                if (slot.matches()) {
                    return view;
                }
            }
            if (acceptNextMatch != 0) {
                slot.mode = acceptNextMatch;
                if (slot.matches()) {
                    previousMatch = view;
                }
            }
            start += endWhere;
        }
        return previousMatch;
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 1:
                ((DiyAlertDialog) this.primary).dismiss();
                return;
            // Besides dismissing, resets the overlay switch to unchecked.
            default:
                SettingsHolder settingsHolder = (SettingsHolder) this.secondary;
                settingsHolder.fragment.overlaySwitch.setChecked(false);
                ((DiyAlertDialog) this.primary).dismiss();
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        ((ValueObserver) this.primary).onError(th);
    }

    @Override
    public void onFailure(RawCall okHttpCall, IOException iOException) {
        iOException.printStackTrace();
    }

    /**
     * Kind 19 closes the bubble if it is showing. Other kinds retry through loadWordDetailByWord
     * with the stored word.
     */
    @Override
    public void onFailure(Call callback, Throwable th) {
        switch (this.kind) {
            case 19:
                WordBubbleDialog wordBubbleDialog = (WordBubbleDialog) this.secondary;
                if (wordBubbleDialog.isShowing()) {
                    wordBubbleDialog.dismiss();
                }
                return;
            default:
                ((WordFragment) this.secondary).loadWordDetailByWord((String) this.primary);
                return;
        }
    }

    /**
     * Writes to newword.zip in the fragment's files directory. Exceptions are only logged.
     */
    @Override
    public void onResponse(RawCall okHttpCall, HttpResponse response) {
        Log.d("asyncGetObject", "DownloadSuccess");
        androidx.fragment.app.b fragmentLearnBook = (LearnBookController) this.secondary;
        File file = new File(fragmentLearnBook.f().getFilesDir().getAbsolutePath() + "/newword.zip");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            HttpBody body = response.body;
            // Decoded bytes replace the raw body when decoding succeeds
            byte[] decoded = PayloadDecoder.decode(IntentKeys.readAllBytes(body.byteStream()));
            InputStream byteStream;
            long contentLength;
            // When decoding succeeds, its bytes and their length replace the body stream and
            // contentLength.
            if (decoded != null) {
                byteStream = new ByteArrayInputStream(decoded);
                contentLength = decoded.length;
            } else {
                byteStream = body.byteStream();
                contentLength = body.contentLength();
            }
            byte[] bArr = new byte[2048];
            int total = 0;
            while (true) {
                int read = byteStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                // Progress is posted to the UI thread after each chunk of up to 2048 bytes. For
                // example, 1024 of 4096 bytes reports 25.
                total += read;
                ((FragmentActivity) this.primary).runOnUiThread(new ProgressRunnable(this, (int) (total * 1.0F / contentLength * 100.0F), 6));
            }
            byteStream.close();
            fileOutputStream.close();
            file.getAbsolutePath();
            String absolutePath2 = file.getAbsolutePath();
            Context context = fragmentLearnBook.d();
            // A detached fragment has no context, so the import is skipped.
            if (context == null) {
                return;
            }
            boolean sameRoot = IntentKeys.isSameRoot(absolutePath2, context.getFilesDir().getAbsolutePath());
            new Thread(new BookImportTask(fragmentLearnBook, sameRoot, context, 6)).start();
        } catch (Exception e) {
            Log.i("downloadfailure", "下载失败" + e.getMessage());
        }
    }

    /**
     * Kind 19 fills the bubble. A null body or null data closes it instead.
     */
    @Override
    public void onResponse(Call callback, Response response) {
        switch (this.kind) {
            case 19:
                WordBubbleDialog wordBubbleDialog = (WordBubbleDialog) this.secondary;
                String language = wordBubbleDialog.language;
                LocalWordBook localWordBook = wordBubbleDialog.localWordBook;
                WordBubbleView wordBubbleView = wordBubbleDialog.views;
                wordBubbleDialog.wordBean = (WordBean) response.body();
                if (wordBubbleDialog.wordBean == null || wordBubbleDialog.wordBean.getData() == null) {
                    if (wordBubbleDialog.isShowing()) {
                        wordBubbleDialog.dismiss();
                    }
                } else {
                    ((TextView) wordBubbleView.wordText).setText((String) this.primary);
                    // "zh" uses the top-level translation. Other languages take the first
                    // multi-translation whose country code contains the language.
                    if (TextUtils.equals(language, "zh")) {
                        ((TextView) wordBubbleView.translationText).setText(wordBubbleDialog.wordBean.getData().getTran());
                        localWordBook.setTran(wordBubbleDialog.wordBean.getData().getTran());
                    } else if (wordBubbleDialog.wordBean.getData().getMulti_tran() != null) {
                        int i = 0;
                        while (true) {
                            if (i >= wordBubbleDialog.wordBean.getData().getMulti_tran().size()) {
                                break;
                            } else if (((Multi_tranEntity) wordBubbleDialog.wordBean.getData().getMulti_tran().get(i)).getCountry_code().contains(language)) {
                                if (!language.equals("en")) {
                                    ((TextView) wordBubbleView.translationText).setText(((Multi_tranEntity) wordBubbleDialog.wordBean.getData().getMulti_tran().get(i)).getTran());
                                    localWordBook.setTran(((Multi_tranEntity) wordBubbleDialog.wordBean.getData().getMulti_tran().get(i)).getTran());
                                    break;
                                } else {
                                    String[] split = ((Multi_tranEntity) wordBubbleDialog.wordBean.getData().getMulti_tran().get(i)).getTran().split("\n");
                                    Pattern compile = Pattern.compile("[0-9]");
                                    // For "en", a single-line translation sets nothing. If the
                                    // first line holds a digit, it is used alone; otherwise the
                                    // first two lines are joined.
                                    if (split.length > 1) {
                                        if (compile.matcher(split[0]).find()) {
                                            ((TextView) wordBubbleView.translationText).setText(split[0].replace("1.", ""));
                                            localWordBook.setTran(split[0].replaceFirst("1.", ""));
                                            break;
                                        } else {
                                            ((TextView) wordBubbleView.translationText).setText(split[0] + split[1].replace("1.", ""));
                                            localWordBook.setTran(split[0] + split[1].replace("1.", ""));
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                i++;
                            }
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    // The US phonetic is preferred over the UK one. The view is hidden when
                    // neither is present.
                    if (!TextUtils.equals(wordBubbleDialog.wordBean.getData().getUsphone(), "")) {
                        sb.append("/" + wordBubbleDialog.wordBean.getData().getUsphone() + "/ ");
                    } else if (!TextUtils.equals(wordBubbleDialog.wordBean.getData().getUkphone(), "")) {
                        sb.append("/" + wordBubbleDialog.wordBean.getData().getUkphone() + "/");
                    }
                    if (TextUtils.equals("", sb.toString())) {
                        ((TextView) wordBubbleView.phoneticText).setVisibility(8);
                    }
                    ((TextView) wordBubbleView.phoneticText).setText(sb.toString());
                    ((LinearLayout) wordBubbleView.wordLayout).setOnClickListener(new DispatchingClickListener(this, 0));
                    ((TextView) wordBubbleView.linkText).setOnClickListener(new ClickHandler(this));
                    ((ImageView) wordBubbleView.iconImage).setOnClickListener(new DispatchingClickListener(this, 1));
                    ((ProgressBar) wordBubbleView.progressBar).setVisibility(8);
                    ((LinearLayout) wordBubbleView.contentLayout).setVisibility(0);
                }
                return;
            // Stores the word data, signals the handler with message 0 and copies id, word and
            // JSON into the local word book.
            default:
                WordFragment wordFragment = (WordFragment) this.secondary;
                if (response.body() != null && ((WordBean) response.body()).getData() != null) {
                    wordFragment.localWord = ((WordBean) response.body()).getData();
                    wordFragment.handler.sendEmptyMessage(0);
                    wordFragment.localWordBook.setId(wordFragment.localWord.getId());
                    wordFragment.localWordBook.setWord(wordFragment.localWord.getWord());
                    wordFragment.localWordBook.setData(JsonUtils.toJson(wordFragment.localWord));
                    return;
                }
                return;
        }
    }

    @Override
    public void onSubscribe(SubscriptionHandle disposable) {
        ((ValueObserver) this.primary).onSubscribe(disposable);
    }

    /**
     * Registers the name once, keeping insertion order. Returns the stored list itself, creating
     * an empty one if needed, so additions change the registry.
     */
    public List getOrAddList(String str) {
        synchronized (this) {
            if (!((ArrayList) this.primary).contains(str)) {
                ((ArrayList) this.primary).add(str);
            }
            List list = (List) ((HashMap) this.secondary).get(str);
            if (list != null) {
                return list;
            }
            ArrayList arrayList = new ArrayList();
            ((HashMap) this.secondary).put(str, arrayList);
            return arrayList;
        }
    }

    /**
     * Shares the lock with getOrAddList. Buckets are walked in registration order, buckets without
     * a list are skipped, and duplicate resource classes are added once.
     */
    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList list = new ArrayList<>();
        ArrayList buckets = (ArrayList) this.primary;
        int size = buckets.size();
        int i = 0;
        while (i < size) {
            Object o = buckets.get(i);
            i++;
            String bucket = (String) o;
            List entries = (List) ((HashMap) this.secondary).get(bucket);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass);
                }
            }
        }
        return list;
    }

    public String getCachedDigest(CacheKey key) {
        String str;
        TimedCache timedCache = (TimedCache) this.primary;
        synchronized (timedCache) {
            str = (String) timedCache.get(key);
        }
        // The cache lock is not held while computing, so two threads may compute the same key.
        if (str == null) {
            str = computeHexDigest(key);
        }
        // Puts the value back on every call, hits included.
        TimedCache timedCache2 = (TimedCache) this.primary;
        synchronized (timedCache2) {
            timedCache2.put(key, str);
        }
        return str;
    }

    public boolean isInBounds(View view) {
        ResultPointSlot slot = (ResultPointSlot) this.secondary;
        BoundsCallback callback = (BoundsCallback) this.primary;
        int startAfterPadding = callback.getStartAfterPadding();
        int endAfterPadding = callback.getEndAfterPadding();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        slot.parentStart = startAfterPadding;
        slot.parentEnd = endAfterPadding;
        slot.childStart = childStart;
        slot.childEnd = childEnd;
        slot.mode = 24579;
        return slot.matches();
    }

    /**
     * Returns null when the queue is empty. Clearing the tail once the head is gone keeps both
     * fields null together.
     */
    public QueuedTask poll() {
        QueuedTask head;
        synchronized (this) {
            head = (QueuedTask) this.primary;
            if (head != null) {
                this.primary = head.next;
                if (this.primary == null) {
                    this.secondary = null;
                }
            }
        }
        return head;
    }

    /**
     * Waits at most one second, and only once. A timeout or spurious wakeup can still return null.
     */
    public synchronized QueuedTask takeBlocking() throws InterruptedException {
        if (this.primary == null) {
            wait(1000L);
        }
        return poll();
    }

    /**
     * `i` must be 4 (pre) or 8 (post). Returns null when there is no record or the flag is not
     * set. Example: flags 12, consume 4 leaves 8; consume 8 leaves 0 and the record is recycled.
     */
    public ItemInfo consumePendingInfo(androidx.recyclerview.widget.n viewHolder, int i) {
        ViewInfoRecord remove;
        ItemInfo info;
        ViewInfoMap map = (ViewInfoMap) this.primary;
        int indexOf = map.indexOf(viewHolder);
        if (indexOf >= 0 && (remove = (ViewInfoRecord) map.valueAt(indexOf)) != null) {
            int i2 = remove.flags;
            if ((i2 & i) != 0) {
                // `i ^ -1` is `~i`, so only the consumed bit is cleared.
                remove.flags = (i ^ -1) & i2;
                if (i == 4) {
                    info = remove.preInfo;
                } else if (i == 8) {
                    info = remove.postInfo;
                } else {
                    // A set flag other than 4 or 8 has already been cleared when this returns
                    // null.
                    Logger.warn("Must provide flag PRE or POST");
                    return null;
                }
                // The record is recycled once neither 4 nor 8 remains, whatever other bits were
                // set.
                if ((remove.flags & 12) == 0) {
                    map.removeAt(indexOf);
                    remove.flags = 0;
                    remove.preInfo = null;
                    remove.postInfo = null;
                    ViewInfoRecord.pool.release(remove);
                }
                return info;
            }
        }
        return null;
    }

    public void removeFromDisappearedInLayout(androidx.recyclerview.widget.n viewHolder) {
        ViewInfoRecord record = (ViewInfoRecord) ((ViewInfoMap) this.primary).getOrDefault(viewHolder, null);
        if (record == null) {
            return;
        }
        // Clears only bit 1. The record stays even when its flags become zero.
        record.flags &= ~1;
    }

    public void removeViewHolder(androidx.recyclerview.widget.n viewHolder) {
        ScrapStore store = (ScrapStore) this.secondary;
        int i = store.size() - 1;
        // Searches from the end and marks only the last occurrence, replacing it with SENTINEL and
        // flagging the store as changed.
        while (i >= 0) {
            if (viewHolder != store.get(i)) {
                i--;
                continue;
            }
            Object[] objArr = store.items;
            Object obj = objArr[i];
            Object obj2 = ScrapStore.SENTINEL;
            if (obj != obj2) {
                objArr[i] = obj2;
                store.changed = true;
            }
            break;
        }
        // Fields are cleared before release so pooled records hold no references.
        ViewInfoRecord remove = (ViewInfoRecord) ((ViewInfoMap) this.primary).remove(viewHolder);
        if (remove != null) {
            remove.flags = 0;
            remove.preInfo = null;
            remove.postInfo = null;
            ViewInfoRecord.pool.release(remove);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased. T is inferred as unchecked at the call site, and the return type
        // lets callers write `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
