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
public final class TaggedHolder implements LifecycleCallback, Callback, okhttp3.Callback {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * `kind` decides which containers are created. Any kind not listed gets an ArrayList of names
     * plus a HashMap of lists, which getOrAddList relies on.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                // Was Glide's SafeKeyGenerator cache and digest pool (library code, never built here).
                return;
            case 12:
                // Was a library animator-listener registry (never built here).
                return;
            case 16:
                // Was RecyclerView's ViewInfoStore map and scrap store (library code, never built here).
                return;
            // Weak keys let registered listeners be collected. notifyListeners copies these maps
            // under their own locks.
            case 23:
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 24:
                // Was a library scroll-bar drawable cache (never built here).
                return;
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
     * Leaves `primary` and `secondary` null.
     */
    public TaggedHolder(int kind, boolean z) {
        this.kind = kind;
    }

    // TaggedHolder: was Play Billing's event logger setup (kind 26), pasted library code no app code builds; removed.

    // TaggedHolder: was a TextView helper's loader (kind 14), pasted library code no app code builds; removed.

    // TaggedHolder: was ViewPager's window-insets listener (kind 17), pasted library code no app code builds; removed.

    // TaggedHolder: was RecyclerView's ViewBoundsCheck (kind 15), pasted library code no app code builds; removed.

    private void noopFirst() {
    }

    private void noopSecond() {
    }

    // notifyListeners: was play-services' API manager listener notification, pasted library code no app code builds; removed.

    // logBillingRequest: was Play Billing's request logger, pasted library code no app code builds; removed.

    // logBillingResponse: was Play Billing's response logger, pasted library code no app code builds; removed.

    // addAnimatorListener: was an animator-listener registry, pasted library code no app code builds; removed.

    // apply: was RxJava's flatMap combiner, pasted library code no app code builds; removed.

    // onNext: was RxJava's map observer, pasted library code no app code builds; removed.

    // release: was Glide's bitmap decode callback, pasted library code no app code builds; removed.

    // onException: was Glide's source-generator load callback, pasted library code no app code builds; removed.

    /**
     * Kind 1 finishes the activity before dismissing. Other kinds dismiss and open the overlay
     * permission screen for this app's package (secondary is the SettingFragment).
     */
    @Override
    public void onSuccess() {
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
                androidx.fragment.app.Fragment fragment = (SettingFragment) this.secondary;
                intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return;
        }
    }

    // onResult: was Glide's source-generator load callback, pasted library code no app code builds; removed.

    // checkKind: was an empty library hook, pasted library code no app code builds; removed.

    // get: was a library provider (worker config), pasted library code no app code builds; removed.

    // clear: was a library buffer reset, pasted library code no app code builds; removed.

    // addToPostLayout: was RecyclerView's ViewInfoStore, pasted library code no app code builds; removed.

    // getString: was Room's SimpleSQLiteQuery SQL getter, pasted library code no app code builds; removed.

    // computeHexDigest: was Glide's SafeKeyGenerator, pasted library code no app code builds; removed.

    // onApplyWindowInsets: was ViewPager/padding window-insets listeners, pasted library code no app code builds; removed.

    // bindArgs: was Room's SimpleSQLiteQuery argument binding, pasted library code no app code builds; removed.

    // enqueue: was EventBus' PendingPostQueue (kind 2), pasted library code no app code builds; removed.

    // findChildInRange: was RecyclerView's ViewBoundsCheck, pasted library code no app code builds; removed.

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 1:
                ((DiyAlertDialog) this.primary).dismiss();
                return;
            // Besides dismissing, resets the overlay switch to unchecked.
            default:
                SettingFragment settingFragment = (SettingFragment) this.secondary;
                settingFragment.partnerSwitch.setChecked(false);
                ((DiyAlertDialog) this.primary).dismiss();
                return;
        }
    }

    /**
     * The dialogs this holder answers have no middle button, so nothing happens here.
     */
    @Override
    public void onFailure2() {
    }

    // onError: was RxJava's map observer, pasted library code no app code builds; removed.

    @Override
    public void onFailure(okhttp3.Call okHttpCall, IOException iOException) {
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
    public void onResponse(okhttp3.Call okHttpCall, okhttp3.Response response) {
        Log.d("asyncGetObject", "DownloadSuccess");
        androidx.fragment.app.Fragment fragmentLearnBook = (LearnBookController) this.secondary;
        Context fileContext = fragmentLearnBook.getContext();
        // A detached fragment has no context, so nothing is written.
        if (fileContext == null) {
            return;
        }
        File file = new File(fileContext.getFilesDir().getAbsolutePath() + "/newword.zip");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            okhttp3.ResponseBody body = response.body();
            // Decoded bytes replace the raw body when decoding succeeds
            byte[] raw = body.bytes();
            byte[] decoded = PayloadDecoder.decode(raw);
            InputStream byteStream;
            long contentLength;
            // When decoding succeeds, its bytes and their length replace the body stream and
            // contentLength.
            if (decoded != null) {
                byteStream = new ByteArrayInputStream(decoded);
                contentLength = decoded.length;
            } else {
                // the body is read already: its bytes as they came
                byteStream = new ByteArrayInputStream(raw);
                contentLength = raw.length;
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
            Context context = fragmentLearnBook.getActivity();
            // A detached fragment has no context, so the import is skipped.
            if (context == null) {
                return;
            }
            boolean unzipped = IntentKeys.extractArchive(absolutePath2, context.getFilesDir().getAbsolutePath());
            new Thread(new BookImportTask(fragmentLearnBook, unzipped, context, 6)).start();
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
                BubbleViews wordBubbleView = wordBubbleDialog.views;
                wordBubbleDialog.wordBean = (WordBean) response.body();
                if (wordBubbleDialog.wordBean == null || wordBubbleDialog.wordBean.getData() == null) {
                    if (wordBubbleDialog.isShowing()) {
                        wordBubbleDialog.dismiss();
                    }
                } else {
                    ((TextView) wordBubbleView.word).setText((String) this.primary);
                    // "zh" uses the top-level translation. Other languages take the first
                    // multi-translation whose country code contains the language.
                    if (TextUtils.equals(language, "zh")) {
                        ((TextView) wordBubbleView.translation).setText(wordBubbleDialog.wordBean.getData().getTran());
                        localWordBook.setTran(wordBubbleDialog.wordBean.getData().getTran());
                    } else if (wordBubbleDialog.wordBean.getData().getMulti_tran() != null) {
                        int i = 0;
                        while (true) {
                            if (i >= wordBubbleDialog.wordBean.getData().getMulti_tran().size()) {
                                break;
                            } else if (((Multi_tranEntity) wordBubbleDialog.wordBean.getData().getMulti_tran().get(i)).getCountry_code().contains(language)) {
                                if (!language.equals("en")) {
                                    ((TextView) wordBubbleView.translation).setText(((Multi_tranEntity) wordBubbleDialog.wordBean.getData().getMulti_tran().get(i)).getTran());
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
                                            ((TextView) wordBubbleView.translation).setText(split[0].replace("1.", ""));
                                            localWordBook.setTran(split[0].replace("1.", ""));
                                            break;
                                        } else {
                                            ((TextView) wordBubbleView.translation).setText(split[0] + split[1].replace("1.", ""));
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
                    if (!TextUtils.isEmpty(wordBubbleDialog.wordBean.getData().getUsphone())) {
                        sb.append("/" + wordBubbleDialog.wordBean.getData().getUsphone() + "/ ");
                    } else if (!TextUtils.isEmpty(wordBubbleDialog.wordBean.getData().getUkphone())) {
                        sb.append("/" + wordBubbleDialog.wordBean.getData().getUkphone() + "/");
                    }
                    if (TextUtils.equals("", sb.toString())) {
                        ((TextView) wordBubbleView.phonetic).setVisibility(View.GONE);
                    }
                    ((TextView) wordBubbleView.phonetic).setText(sb.toString());
                    ((LinearLayout) wordBubbleView.play).setOnClickListener(new BubbleActionListener(this, 0));
                    ((TextView) wordBubbleView.wordDetail).setOnClickListener(new ClickHandler(this));
                    ((ImageView) wordBubbleView.local).setOnClickListener(new BubbleActionListener(this, 1));
                    ((ProgressBar) wordBubbleView.loadingPb).setVisibility(View.GONE);
                    ((LinearLayout) wordBubbleView.detailLayout).setVisibility(View.VISIBLE);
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

    // onSubscribe: was RxJava's map observer, pasted library code no app code builds; removed.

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

    // getResourceClasses: was Glide's ResourceDecoderRegistry, pasted library code no app code builds; removed.

    // getCachedDigest: was Glide's SafeKeyGenerator, pasted library code no app code builds; removed.

    // isInBounds: was RecyclerView's ViewBoundsCheck, pasted library code no app code builds; removed.

    // poll: was EventBus' PendingPostQueue (kind 2), pasted library code no app code builds; removed.

    // takeBlocking: was EventBus' PendingPostQueue (kind 2), pasted library code no app code builds; removed.

    // consumePendingInfo: was RecyclerView's ViewInfoStore, pasted library code no app code builds; removed.

    // removeFromDisappearedInLayout: was RecyclerView's ViewInfoStore, pasted library code no app code builds; removed.

    // removeViewHolder: was RecyclerView's ViewInfoStore, pasted library code no app code builds; removed.

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased. T is inferred as unchecked at the call site, and the return type
        // lets callers write `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
