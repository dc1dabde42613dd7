package unnamed;

import android.accounts.NetworkErrorException;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

/**
 * Runs one of several unrelated tasks chosen by taskType; payload and target are cast to a
 * different type in each case, so they must match what the chosen case expects.
 */
public final class ServiceRunnable implements Runnable {
    public final Object payload;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0: {
                View view = (View) this.payload;
                int left = view.getLeft();
                ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.target;
                // Centers the view in the strip: x = left - (stripWidth - viewWidth) / 2; left
                // 300, strip 400, view 100 gives 150.
                scrollingTabContainerView.smoothScrollTo(left - (scrollingTabContainerView.getWidth() - view.getWidth()) / 2, 0);
                scrollingTabContainerView.e = null;
                return;
            }
            case 1: {
                Log.d("csc", "run: 这里反复跑了");
                SettingFragment fragment = (SettingFragment) this.target;
                String url = (String) this.payload;
                Handler handler = fragment.handler;
                Log.d("csc", "get: 这里也在反复跑");
                // The file is emptied before downloading, so a failed download leaves it empty
                // rather than holding an earlier import.
                File file = new File(fragment.d().getFilesDir().getAbsolutePath() + "/importWord.apkg");
                try {
                    Writer writer = new FileWriter(file);
                    writer.write("");
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                HttpURLConnection connection = null;
                try {
                    FileOutputStream stream = new FileOutputStream(file);
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    // Both timeouts are 60000 ms, i.e. 60 s.
                    connection.setReadTimeout(60000);
                    connection.setConnectTimeout(60000);
                    int responseCode = connection.getResponseCode();
                    // Any non-200 status is thrown and caught below, so message 4 is sent only for
                    // a 200 response.
                    if (responseCode != 200) {
                        throw new NetworkErrorException("response status is " + responseCode);
                    }
                    handler.sendEmptyMessage(4);
                    InputStream inputStream = connection.getInputStream();
                    byte[] buffer = new byte[2048];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            inputStream.close();
                            stream.close();
                            handler.sendEmptyMessage(5);
                            break;
                        }
                        stream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    Log.d("csc", "get: error", e);
                    e.printStackTrace();
                } finally {
                    Log.d("csc", "get: finally");
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Sent on every path, so after a complete download message 5 arrives twice, and
                // importWords runs even when the download failed.
                handler.sendEmptyMessage(5);
                try {
                    fragment.importWords();
                } catch (IOException e) {
                    Log.d("csc", "run: 导入失败");
                    e.printStackTrace();
                }
                return;
            }
            // Marks the task disposed before dropping it from the registry.
            case 2:
                ((ScheduledTask) this.payload).disposed = true;
                ((TaskRegistry) this.target).tasks.remove((ScheduledTask) this.payload);
                return;
            case 3: {
                WidgetActivity activity = (WidgetActivity) this.target;
                // nextInt(990) picks an id from 0 to 989 inclusive.
                activity.quote = activity.quoteDatabase.getDataById(((Random) this.payload).nextInt(990));
                if (activity.quote != null) {
                    // commit() writes the preference synchronously before the handler is notified.
                    activity.preferences.edit().putInt("quote_id", activity.quote.getId()).commit();
                    activity.handler.sendEmptyMessage(1);
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, R.string.download_quote_tip, 1).show();
                }
                return;
            }
            case 4: {
                // Visibility 0 is View.VISIBLE; the bitmap is set before the view is shown.
                FragmentRef fragmentRef = (FragmentRef) ((ResultDismissListener) this.target).source;
                ((ImageFragment) fragmentRef.fragment).imageView.setImageBitmap((Bitmap) this.payload);
                ((ImageFragment) fragmentRef.fragment).imageView.setVisibility(0);
                return;
            }
            case 5: {
                FragmentActivity activity = (FragmentActivity) this.payload;
                LearnBookController controller = (LearnBookController) this.target;
                // Reloads all local words; the book row below is created or reset with progress
                // and total days at 0, and learnMode stored as JSON such as {"learnmode":2}.
                controller.words = controller.localWordBookDao.getAllData();
                EnglishWordBook dataByName = controller.wordBookDao.getDataByName(controller.bookId);
                if (dataByName == null) {
                    EnglishWordBook book = new EnglishWordBook();
                    book.setBook_id(controller.bookId);
                    book.setName(controller.bookName);
                    book.setPicture(controller.picture);
                    book.setProgress(0);
                    book.setVersion(controller.version);
                    book.setTotalCount(controller.totalCount);
                    book.setTotalDay(0);
                    book.setNewDay(true);
                    book.setOss("");
                    book.setWordDayMission(controller.wordDayMission);
                    book.setAccount("{\"learnmode\":" + controller.learnMode + "}");
                    controller.wordBookDao.insertData(book);
                } else {
                    dataByName.setWordDayMission(controller.wordDayMission);
                    dataByName.setName(controller.bookName);
                    dataByName.setTotalCount(controller.totalCount);
                    dataByName.setVersion(controller.version);
                    dataByName.setProgress(0);
                    dataByName.setTotalDay(0);
                    dataByName.setAccount("{\"learnmode\":" + controller.learnMode + "}");
                    dataByName.setNewDay(true);
                    controller.wordBookDao.upData(dataByName);
                }
                // Sort mode 2 shuffles, 1 sorts with the comparator, any other value keeps the
                // stored order.
                int sortMode = controller.sortMode;
                if (sortMode == 2) {
                    Collections.shuffle(controller.words);
                } else if (sortMode == 1) {
                    Collections.sort(controller.words, new DispatchComparator(this, 18));
                }
                // When a <bookId>_plan table exists, delete(bookId) runs before addListTable.
                if (DBManager.getInstance(activity).exitDataBase(controller.bookId + "_plan")) {
                    DBManager.getInstance(activity).delete(controller.bookId);
                }
                DBManager.getInstance(activity).addListTable(controller.bookId);
                // Each field is a "/"-joined list with a trailing slash, e.g. "apple/pear/"; the
                // US phonetic field stays empty.
                StringBuilder wordsBuilder = new StringBuilder();
                StringBuilder transBuilder = new StringBuilder();
                StringBuilder idsBuilder = new StringBuilder();
                StringBuilder usPhoneBuilder = new StringBuilder();
                int count = 0;
                for (int i = 0; i < controller.words.size(); i++) {
                    wordsBuilder.append(((LocalWordBook) controller.words.get(i)).getWord());
                    wordsBuilder.append("/");
                    WordLocalBean bean = (WordLocalBean) JsonUtil.parseObject(
                            DataCodec.decode(((LocalWordBook) controller.words.get(i)).getData()),
                            WordLocalBean.class, ParseOptions.STANDARD);
                    translation:
                    {
                        if (controller.language.equals("en")) {
                            if (bean.getMulti_tran() != null) {
                                for (int j = 0; j < bean.getMulti_tran().size(); j++) {
                                    Multi_tranEntity entity = (Multi_tranEntity) bean.getMulti_tran().get(j);
                                    if (entity.getCountry_code().equals("en")) {
                                        if (!entity.getTran().equals("")) {
                                            String[] lines = entity.getTran().split("\n");
                                            if (lines.length > 1) {
                                                if (!Pattern.compile("[0-9]").matcher(lines[0]).find()) {
                                                    transBuilder.append(lines[0]);
                                                    transBuilder.append(lines[1].replace("1.", ""));
                                                    transBuilder.append("/");
                                                    // Leaving the labeled block skips the word fallback
                                                    // below.
                                                    break translation;
                                                }
                                                transBuilder.append(lines[0]);
                                                transBuilder.append("/");
                                                break translation;
                                            }
                                            transBuilder.append(bean.getWord());
                                            transBuilder.append("/");
                                            break translation;
                                        }
                                        break;
                                    }
                                }
                            }
                            transBuilder.append(bean.getWord());
                            transBuilder.append("/");
                        } else if (bean.getMulti_tran() == null) {
                            transBuilder.append(bean.getTran());
                            transBuilder.append("/");
                        } else {
                            // Other languages take the entry at translationIndex, or the bean's
                            // own tran when multi_tran is null.
                            transBuilder.append(((Multi_tranEntity) bean.getMulti_tran().get(controller.translationIndex)).getTran());
                            transBuilder.append("/");
                        }
                    }
                    idsBuilder.append(((LocalWordBook) controller.words.get(i)).getId());
                    idsBuilder.append("/");
                    count++;
                    // Flushes a DailyPlan every wordDayMission words and at the last word: 25
                    // words with a mission of 10 give days of 10, 10 and 5. A mission of 0 or less
                    // flushes only at the last word; an empty list writes no plan.
                    if (count == controller.wordDayMission || i == controller.words.size() - 1) {
                        controller.dailyPlan = new DailyPlan();
                        controller.dailyPlan.setDay(controller.day);
                        controller.dailyPlan.setWords(wordsBuilder.toString());
                        controller.dailyPlan.setTrans(transBuilder.toString());
                        controller.dailyPlan.setIds(idsBuilder.toString());
                        controller.dailyPlan.setUsPhone(usPhoneBuilder.toString());
                        DBManager.getInstance(controller.d()).insertPlan(controller.bookId, controller.dailyPlan);
                        wordsBuilder.delete(0, wordsBuilder.length());
                        transBuilder.delete(0, transBuilder.length());
                        idsBuilder.delete(0, idsBuilder.length());
                        usPhoneBuilder.delete(0, usPhoneBuilder.length());
                        controller.day++;
                        count = 0;
                    }
                }
                DBManager.getInstance(activity).addTable(controller.bookId);
                ArrayList<Word> list = new ArrayList<>();
                for (int i = 0; i < controller.words.size(); i++) {
                    list.add(new Word(((LocalWordBook) controller.words.get(i)).getId(),
                            ((LocalWordBook) controller.words.get(i)).getWord(),
                            ((LocalWordBook) controller.words.get(i)).getData()));
                }
                DBManager.getInstance(activity).insert(controller.bookId, list);
                try {
                    // Pauses 500 ms after the inserts before message 0 is sent.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                controller.handler.sendEmptyMessage(0);
                return;
            }
            case 6: {
                ConnectionResult connectionResult = (ConnectionResult) this.payload;
                ReusableBuffer reusableBuffer = (ReusableBuffer) this.target;
                ApiClient client = (ApiClient) reusableBuffer.payload;
                ApiConnection connection = (ApiConnection) ((ApiManager) reusableBuffer.manager).connections.get((ClientKey) reusableBuffer.target);
                // A result for a key with no registered connection is dropped.
                if (connection != null) {
                    if (connectionResult.f == 0) {
                        reusableBuffer.connected = true;
                        // Clients needing sign-in get the service only once an accessor is stored
                        // in this buffer; case 7 stores it and makes the call itself if connected
                        // is already true.
                        if (client.requiresSignIn()) {
                            if (reusableBuffer.connected) {
                                AccountAccessor accessor = (AccountAccessor) reusableBuffer.accessor;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, (Set) reusableBuffer.scopes);
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }
            case 7: {
                SignInCallback signInCallback = (SignInCallback) this.target;
                zak signInResponse = (zak) this.payload;
                ConnectionResult connectionResult = signInResponse.f;
                if (connectionResult.f == 0) {
                    zav resolveResponse = signInResponse.g;
                    Checks.checkNotNull(resolveResponse);
                    ConnectionResult connectionResult2 = resolveResponse.g;
                    if (connectionResult2.f != 0) {
                        String valueOf = String.valueOf(connectionResult2);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        signInCallback.callbacks.onFailure(connectionResult2);
                        signInCallback.signInClient.disconnect();
                        return;
                    }
                    ReusableBuffer reusableBuffer2 = signInCallback.callbacks;
                    IBinder iBinder = resolveResponse.f;
                    AccountAccessor accessor = null;
                    // A same-process binder yields its local AccountAccessor; otherwise calls go
                    // through a proxy.
                    if (iBinder != null) {
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    Set set = signInCallback.scopes;
                    if (accessor != null && set != null) {
                        reusableBuffer2.accessor = accessor;
                        reusableBuffer2.scopes = set;
                        if (reusableBuffer2.connected) {
                            ((ApiClient) reusableBuffer2.payload).getRemoteService(accessor, set);
                        }
                    } else {
                        // A missing accessor or missing scopes is reported as code 4,
                        // ConnectionResult.SIGN_IN_REQUIRED.
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        reusableBuffer2.onFailure(new ConnectionResult(4));
                    }
                } else {
                    signInCallback.callbacks.onFailure(connectionResult);
                }
                // Reached on success and on an initial failure, so the sign-in client is
                // disconnected on every path.
                signInCallback.signInClient.disconnect();
                return;
            }
            case 8: {
                BillingService service = (BillingService) this.payload;
                NullableResultListener listener = (NullableResultListener) this.target;
                // Timeout cases 8 to 10 each report TIMEOUT with an empty result: null here,
                // EmptyLists.EMPTY and a new list below.
                BillingOutcome outcome = BillingOutcomes.TIMEOUT;
                service.logEvent(EventLogs.create(24, 8, outcome));
                listener.onResult(outcome, null);
                return;
            }
            case 9: {
                BillingService service = (BillingService) this.payload;
                BatchResultListener listener = (BatchResultListener) this.target;
                BillingOutcome outcome = BillingOutcomes.TIMEOUT;
                service.logEvent(EventLogs.create(24, 9, outcome));
                listener.onResult(outcome, EmptyLists.EMPTY);
                return;
            }
            case 10: {
                BillingService service = (BillingService) this.payload;
                ListResultListener listener = (ListResultListener) this.target;
                BillingOutcome outcome = BillingOutcomes.TIMEOUT;
                service.logEvent(EventLogs.create(24, 7, outcome));
                listener.onResult(outcome, new ArrayList<>());
                return;
            }
            case 11:
                // The map removal happens under the entry's lock.
                synchronized (((GuardedEntry) this.target).lock) {
                    ((Map) ((ObjectPair) ((GuardedEntry) this.target).entry.secondary).secondary).remove((EntryKey) ((GuardedEntry) this.target).entry.primary);
                }
                return;
            case 12: {
                BillingService service = (BillingService) this.payload;
                BillingOutcome outcome = (BillingOutcome) this.target;
                UpdateListener listener = (UpdateListener) service.broadcastHolder.target;
                ReusableBuffer broadcastHolder = service.broadcastHolder;
                // Without a listener the update is logged and dropped.
                if (listener != null) {
                    ((UpdateListener) broadcastHolder.target).onUpdate(outcome, null);
                } else {
                    BillingLogger.warn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            // Every taskType not listed, including negatives, lands here: a still-running future
            // is cancelled with interrupt, then the optional fallback runnable runs on this
            // thread.
            default:
                Future future = (Future) this.payload;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.target;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final int taskType;

    public ServiceRunnable(int i, Object payload, Object target, boolean unused) {
        this.taskType = i;
        this.payload = payload;
        this.target = target;
    }

    public ServiceRunnable(int i, Object target, Object payload) {
        this.taskType = i;
        this.payload = payload;
        this.target = target;
    }
}
