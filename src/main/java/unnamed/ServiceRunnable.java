/*
 * Runs one of several background tasks chosen by taskType; most case numbers simply return, and
 * only cases 1, 3 and 5 do work. Case 1 downloads a file for a SettingFragment, reporting through
 * its handler before importing it. Case 3 loads a random quote for a WidgetActivity. Case 5
 * rebuilds a word book's record, database tables and daily plans for a LearnBookController. Each
 * case casts target and payload to the types it expects, so the task number and the objects passed
 * to the constructor must match.
 */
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

public final class ServiceRunnable implements Runnable {
    /**
     * Second input of a task: a URL string in case 1, a Random in case 3 and a FragmentActivity in
     * case 5.
     */
    public final Object payload;
    /**
     * Object the task works on and writes results into: the fragment, activity or controller that
     * each case casts it to.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // was appcompat ScrollingTabContainerView's scroll-to-tab runnable; not constructed by the app.
                return;
            case 1: {
                Log.d("csc", "run: 这里反复跑了");
                SettingFragment fragment = (SettingFragment) this.target;
                String url = (String) this.payload;
                Handler handler = fragment.handler;
                Log.d("csc", "get: 这里也在反复跑");
                // Fixed path in the app's files directory, so each run overwrites the same
                // importWord.apkg.
                File file = new File(fragment.getActivity().getFilesDir().getAbsolutePath() + "/importWord.apkg");
                // Opening a FileWriter and writing nothing truncates any earlier download to zero
                // bytes before the new one starts.
                try {
                    Writer writer = new FileWriter(file);
                    writer.write("");
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                HttpURLConnection connection = null;
                FileOutputStream stream = null;
                InputStream inputStream = null;
                try {
                    stream = new FileOutputStream(file);
                    // Both timeouts are 60000 ms, so a stalled connect or read fails after one
                    // minute and ends in the catch block.
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setReadTimeout(60000);
                    connection.setConnectTimeout(60000);
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200 is thrown as NetworkErrorException, which skips
                    // message 4 and everything after it.
                    if (responseCode != 200) {
                        throw new NetworkErrorException("response status is " + responseCode);
                    }
                    // Message 4 is sent once the server has answered 200, before any body bytes
                    // are read.
                    handler.sendEmptyMessage(4);
                    inputStream = connection.getInputStream();
                    byte[] buffer = new byte[2048];
                    // Copies the body in 2048-byte chunks until read returns -1; the streams
                    // closed here are closed again in the finally block.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            inputStream.close();
                            stream.close();
                            break;
                        }
                        stream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    // Any failure, from the file or the connection, is logged and ends the task,
                    // leaving whatever bytes were already written in the file.
                    Log.d("csc", "get: error", e);
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs on both paths, so the connection is disconnected after a success as
                    // well as after a failure.
                    Log.d("csc", "get: finally");
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Reached only after a complete download; a failed download returns above, so
                // message 5 and the import run once and only on success.
                handler.sendEmptyMessage(5);
                try {
                    // An IOException from importWordBook is only logged; message 5 has already
                    // been sent by then.
                    fragment.importWordBook();
                } catch (IOException e) {
                    Log.d("csc", "run: 导入失败");
                    e.printStackTrace();
                }
                return;
            }
            case 2:
                // was a library scheduler's task-removal runnable (ScheduledTask/TaskRegistry); not constructed by the app.
                return;
            case 3: {
                WidgetActivity activity = (WidgetActivity) this.target;
                // nextInt(990) picks an id from 0 to 989 inclusive; a null result shows a toast on
                // the UI thread instead.
                activity.quote = activity.quoteDao.getDataById(((Random) this.payload).nextInt(990));
                if (activity.quote != null) {
                    // commit writes the chosen id synchronously on this background thread before
                    // message 1 is sent.
                    activity.preferences.edit().putInt("quote_id", activity.quote.getId()).commit();
                    activity.handler.sendEmptyMessage(1);
                } else {
                    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.download_quote_tip, Toast.LENGTH_LONG).show());
                }
                return;
            }
            case 4: {
                // was an image fragment's picture callback (FragmentRef/ImageFragment); not constructed by the app.
                return;
            }
            case 5: {
                FragmentActivity activity = (FragmentActivity) this.payload;
                LearnBookController controller = (LearnBookController) this.target;
                // Reloads every local word first; the rest of the case sorts, splits and stores
                // this list.
                controller.words = controller.localWordBookDao.getAllData();
                // The lookup passes bookId, so a book is matched by its id; a miss creates a fresh
                // record and a hit is reset in place.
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
                    // Builds a small JSON object by concatenation, so a learnMode of 2 gives
                    // {"learnmode":2}.
                    book.setAccount("{\"learnmode\":" + controller.learnMode + "}");
                    controller.wordBookDao.insertData(book);
                } else {
                    // The update resets progress and totalDay to 0 and sets newDay, but keeps the
                    // stored picture and oss values.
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
                // A sortMode of 2 shuffles the words, 1 sorts them with SortComparator, and any
                // other value keeps the order getAllData returned.
                int sortMode = controller.sortMode;
                if (sortMode == 2) {
                    Collections.shuffle(controller.words);
                } else if (sortMode == 1) {
                    Collections.sort(controller.words, new SortComparator(this, 7));
                }
                // Checks for the book's _plan table and calls delete for the book before the list
                // table is added again.
                if (DBManager.getInstance(activity).exitDataBase(controller.bookId + "_plan")) {
                    DBManager.getInstance(activity).delete(controller.bookId);
                }
                DBManager.getInstance(activity).addListTable(controller.bookId);
                StringBuilder wordsBuilder = new StringBuilder();
                StringBuilder transBuilder = new StringBuilder();
                StringBuilder idsBuilder = new StringBuilder();
                // Never appended to, so the usPhone of every plan is an empty string.
                StringBuilder usPhoneBuilder = new StringBuilder();
                int count = 0;
                for (int i = 0; i < controller.words.size(); i++) {
                    wordsBuilder.append(((LocalWordBook) controller.words.get(i)).getWord());
                    wordsBuilder.append("/");
                    // Each word's data column is parsed as JSON into a WordLocalBean to pick its
                    // translation.
                    WordLocalBean bean = (WordLocalBean) JsonUtils.parseObject(
                            JsonParser.parse(((LocalWordBook) controller.words.get(i)).getData()),
                            WordLocalBean.class, ParseOptions.STANDARD);
                    // The labelled block lets each branch append exactly one translation and
                    // separator per word, then jump past the rest.
                    translation:
                    {
                        // For English, the first multi_tran entry coded en is used. With tran
                        // "adj.\n1. big" the first line has no digit, so "adj. big/" is appended.
                        // A first line that has a digit is appended alone, and a single-line tran
                        // falls back to the word itself.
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
                                        // An en entry with an empty tran stops the search and
                                        // falls through to appending the word itself, as a missing
                                        // entry or a null list also does.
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
                            // Other languages take the entry at translationIndex, which must lie
                            // within the multi_tran list.
                            transBuilder.append(((Multi_tranEntity) bean.getMulti_tran().get(controller.translationIndex)).getTran());
                            transBuilder.append("/");
                        }
                    }
                    idsBuilder.append(((LocalWordBook) controller.words.get(i)).getId());
                    idsBuilder.append("/");
                    count++;
                    // Flushes a plan every wordDayMission words and once more at the last word, so
                    // 25 words with a mission of 10 give plans of 10, 10 and 5 for day, day+1 and
                    // day+2. A mission of 0 or less never equals count, so all the words go into
                    // one plan.
                    if (count == controller.wordDayMission || i == controller.words.size() - 1) {
                        controller.dailyPlan = new DailyPlan();
                        controller.dailyPlan.setDay(controller.day);
                        controller.dailyPlan.setWords(wordsBuilder.toString());
                        controller.dailyPlan.setTrans(transBuilder.toString());
                        controller.dailyPlan.setIds(idsBuilder.toString());
                        controller.dailyPlan.setUsPhone(usPhoneBuilder.toString());
                        // Uses controller.getActivity() here, while the other DBManager calls use
                        // the payload activity.
                        DBManager.getInstance(controller.getActivity()).insertPlan(controller.bookId, controller.dailyPlan);
                        // The builders are emptied and count is zeroed so the next plan starts
                        // with none of this plan's words.
                        wordsBuilder.delete(0, wordsBuilder.length());
                        transBuilder.delete(0, transBuilder.length());
                        idsBuilder.delete(0, idsBuilder.length());
                        usPhoneBuilder.delete(0, usPhoneBuilder.length());
                        controller.day++;
                        count = 0;
                    }
                }
                // After the plans, the full word list is written in its sorted order to the book's
                // word table.
                DBManager.getInstance(activity).addTable(controller.bookId);
                ArrayList<Word> list = new ArrayList<>();
                for (int i = 0; i < controller.words.size(); i++) {
                    list.add(new Word(((LocalWordBook) controller.words.get(i)).getId(),
                            ((LocalWordBook) controller.words.get(i)).getWord(),
                            ((LocalWordBook) controller.words.get(i)).getData()));
                }
                DBManager.getInstance(activity).insert(controller.bookId, list);
                try {
                    // A fixed 500 ms pause comes before message 0 is sent; an interruption is only
                    // logged and the message still goes out.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                controller.handler.sendEmptyMessage(0);
                return;
            }
            case 6:
                // was Play services GoogleApiManager's connection-result runnable; not constructed by the app.
                return;
            case 7:
                // was Play services SignInCoordinator's sign-in-result runnable; not constructed by the app.
                return;
            case 8:
                // was Play Billing client internals (timeout reply, null result); not constructed by the app.
                return;
            case 9:
                // was Play Billing client internals (timeout reply, empty batch); not constructed by the app.
                return;
            case 10:
                // was Play Billing client internals (timeout reply, empty list); not constructed by the app.
                return;
            case 11:
                // was a library cache's guarded entry-removal runnable; not constructed by the app.
                return;
            case 12:
                // was Play Billing BroadcastManager's purchases-updated runnable; not constructed by the app.
                return;
            default:
                // was Play Billing client internals (cancel a too-slow async future); not constructed by the app.
                return;
        }
    }

    /**
     * Selects the branch in run; it is final, so each instance runs exactly one task type.
     */
    public final int taskType;

    /**
     * Takes payload before target; the trailing boolean is ignored.
     */
    public ServiceRunnable(int i, Object payload, Object target, boolean unused) {
        this.taskType = i;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Takes target before payload, the reverse of the four-argument constructor, so callers must
     * match the argument order to the casts in that case.
     */
    public ServiceRunnable(int i, Object target, Object payload) {
        this.taskType = i;
        this.payload = payload;
        this.target = target;
    }
}
