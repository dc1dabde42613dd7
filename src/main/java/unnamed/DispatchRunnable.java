/*
 * Runs one of many small UI, database and lifecycle tasks, chosen by the integer kind given to the
 * constructor, on a target that each branch casts to the type it needs. Several branches chain. A
 * branch that changes data posts a new DispatchRunnable wrapping itself to the UI thread with a
 * follow-up kind: 11 to 10, 13 to 12, 21 to 20 and 25 to 24. The follow-up reaches the original
 * object through this.target.target. Callers must pair kind and target type correctly, or run
 * throws ClassCastException. Any kind outside 0 to 28, negative ones included, falls to the
 * default branch, which sets up the practice screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.mon.OneActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.activity.PartnerBubbleStoreActivity;
import learn.english.words.activity.PartnerStoreActivity;
import learn.english.words.activity.PracticeActivity;
import learn.english.words.bean.ProductBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.UserInfo;
import learn.english.words.database.sql.DBManager;
import learn.english.words.service.NotifiService;
import learn.english.words.view.PartnerStoreView;

/**
 * Runs one of several small tasks, selected by {@link #kind}, on the given target.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch of run; fixed at construction and never changed.
     */
    public final int kind;
    /**
     * Object the chosen branch casts to its own expected type; which type is needed depends
     * entirely on kind.
     */
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kinds 1, 14, 15 and 16 this returns without doing anything.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a TranOptionClickListener, and works on the view holder that
                // listener carries.
                TranOptionClickListener translationOptionClickListener = (TranOptionClickListener) this.target;
                MeaningChoiceHolder itemViewHolder3 = translationOptionClickListener.holder;
                // Restores the option label's default background and a semi-transparent black text
                // colour (alpha 0x8a in ARGB), clearing any highlighted look.
                itemViewHolder3.labelText5.setBackgroundResource(R.drawable.bg_tran_option);
                itemViewHolder3.labelText5.setTextColor(Color.parseColor("#8a000000"));
                return;
            case 1:
                // was LiveData's postValue runnable (mPendingData hand-off, library internals); not constructed by the app.
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                // Starts NotifiService as a foreground service; ContextCompat calls
                // startForegroundService on API 26 and above and plain startService below.
                Intent intent = new Intent(mainActivity, (Class<?>) NotifiService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextCompat.startForegroundService(mainActivity, intent);
                return;
            case 3:
                // Blocks the calling thread, checking ratePending once a second and counting each
                // elapsed second in finishedRounds, so it has to run off the UI thread. An
                // interrupt is only logged and the loop goes on, so it ends only when ratePending
                // turns false.
                MainActivity mainActivity2 = (MainActivity) ((TaskHolder) this.target).target;
                while (mainActivity2.ratePending) {
                    try {
                        Thread.sleep(1000L);
                        mainActivity2.finishedRounds++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 4:
                // Same wait-and-count loop as kind 3, but the activity is reached through the
                // RateDialogListener's listener target.
                MainActivity mainActivity3 = (MainActivity) ((RateDialogListener) this.target).listener.target;
                while (mainActivity3.ratePending) {
                    try {
                        Thread.sleep(1000L);
                        mainActivity3.finishedRounds++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 5:
                // Identical to kind 4, reaching the activity the same way.
                MainActivity mainActivity4 = (MainActivity) ((RateDialogListener) this.target).listener.target;
                while (mainActivity4.ratePending) {
                    try {
                        Thread.sleep(1000L);
                        mainActivity4.finishedRounds++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 6:
                // Kind 6 starts the current day's study: target is a pair whose first element is
                // the dispatcher owning the MainFragment and whose second element is the word
                // book.
                ArrayQueue arrayQueue = (ArrayQueue) this.target;
                MessageDispatcher messageDispatcher = (MessageDispatcher) arrayQueue.first;
                EnglishWordBook englishWordBook = (EnglishWordBook) arrayQueue.second;
                int duration = 0;
                // Starts empty, so when no day plan is available the loop below runs zero times.
                // Then ignoredCount and split.length are both 0, and the day is treated as fully
                // done.
                String[] split = new String[0];
                // Books other than MY_BOOK need the day plans loaded; when they are still null the
                // download dialog is shown and nothing else runs.
                if (!TextUtils.equals(englishWordBook.getBook_id(), "MY_BOOK")) {
                    MainFragment mainFragment = (MainFragment) messageDispatcher.owner;
                    if (mainFragment.dailyPlans == null) {
                        mainFragment.showDownloadDialog();
                        return;
                    }
                }
                MainFragment mainFragment2 = (MainFragment) messageDispatcher.owner;
                List list = mainFragment2.dailyPlans;
                // dayIndex is 1-based, so day 3 reads plan element 2; a plan's words are stored as
                // one string joined with '/'.
                if (list != null && mainFragment2.dayIndex - 1 < list.size()) {
                    MainFragment mainFragment3 = (MainFragment) messageDispatcher.owner;
                    split = ((DailyPlan) mainFragment3.dailyPlans.get(mainFragment3.dayIndex - 1)).getWords().split("/");
                }
                int index = 0;
                int ignoredCount = 0;
                // Counts the day's words while each one is on the book's ignore list
                while (true) {
                    if (index < split.length) {
                        // The word is looked up in the ignore list twice, once with the builder
                        // seeded as '/' and once with an empty builder. The loop stops at the
                        // first word neither lookup finds, or at once when the book has no ignore
                        // list.
                        if (englishWordBook.getIgnoreList() == null || (!PlanUtils.containsWord(new StringBuilder("/"), split[index], "/", englishWordBook.getIgnoreList()) && !PlanUtils.containsWord(new StringBuilder(), split[index], "/", englishWordBook.getIgnoreList()))) {
                            break;
                        }
                        if (englishWordBook.getIgnoreList() != null) {
                            ignoredCount++;
                        }
                        index++;
                    } else {
                        break;
                    }
                }
                // Only a day whose words are all ignored counts as done. For example, 5 words with
                // all 5 listed gives 5 == 5. If the loop stops at index 2, ignoredCount is 2 and
                // learning starts instead.
                if (ignoredCount == split.length) {
                    // With book progress above 1 the next-day dialog is offered; otherwise a
                    // complete_review toast is shown.
                    if (englishWordBook.getProgress() > 1) {
                        MainFragment.showNextDayDialog((MainFragment) messageDispatcher.owner);
                    } else {
                        IntentKeys.makeText(((MainFragment) messageDispatcher.owner).getContext(), ((MainFragment) messageDispatcher.owner).getResources().getString(R.string.complete_review), duration).show();
                    }
                } else {
                    // The learn key is "list" followed by the day number, e.g. "list3" for
                    // dayIndex 3, passed with the book id to startLearn.
                    StringBuilder sb = new StringBuilder("list");
                    sb.append(((MainFragment) messageDispatcher.owner).dayIndex);
                    LearnActivity.startLearn(((MainFragment) messageDispatcher.owner).getContext(), sb.toString(), englishWordBook.getBook_id(), false);
                }
                return;
            case 7:
                // Dismisses only a dialog that is still showing, so running this after the dialog
                // has closed has no effect.
                android.app.Dialog popupDialog = (android.app.Dialog) this.target;
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                    return;
                }
                return;
            case 8:
                // Clears the book's day-one value to an empty string and writes the book back
                // through the DAO before refreshing the daily state, so the refresh sees the
                // stored value.
                MainFragment mainFragment4 = (MainFragment) this.target;
                mainFragment4.currentBook.setDayone("");
                mainFragment4.wordBookDao.upData(mainFragment4.currentBook);
                MainFragment.refreshDailyState(mainFragment4);
                return;
            case 9:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            case 10:
                // Posted by kind 11: this.target is that runnable, whose target is the dialog
                // handler, and host.data on its owner is the library activity.
                MyLibraryActivity myLibraryActivity = (MyLibraryActivity) ((DialogClickHandler) ((DispatchRunnable) this.target).target).owner.host.data;
                // Re-applies the activity's current sort mode after a word has moved: 0 sorts
                // ascending, 1 shuffles, 2 sorts descending, and any other value sorts by order.
                int defaultSortMode = myLibraryActivity.defaultSortMode;
                if (defaultSortMode == 0) {
                    MyLibraryActivity.sortAscending(myLibraryActivity);
                    return;
                } else if (defaultSortMode == 1) {
                    MyLibraryActivity.shuffleWords(myLibraryActivity);
                    return;
                } else if (defaultSortMode == 2) {
                    MyLibraryActivity.sortDescending(myLibraryActivity);
                    return;
                } else {
                    MyLibraryActivity.sortByOrder(myLibraryActivity);
                    return;
                }
            case 11:
                // Toggles the long-pressed word between the review and new lists, saves it through
                // the DAO, then posts kind 10 to the UI thread to re-sort with the current mode.
                ItemLongClickListener bookItemHolder = ((DialogClickHandler) this.target).owner;
                // The index arithmetic expects allWords to hold the reviewWords entries first and
                // then the newWords entries. A review word's index equals position; a new word's
                // index is position minus reviewWords.size(). With 3 review words, position 5 maps
                // to newWords index 2. A moved word is appended to the end of the other list.
                if (((LocalWordBook) ((MyLibraryActivity) bookItemHolder.host.data).allWords.get(bookItemHolder.position)).isIstop()) {
                    ((LocalWordBook) ((MyLibraryActivity) bookItemHolder.host.data).allWords.get(bookItemHolder.position)).setIstop(false);
                    ((MyLibraryActivity) bookItemHolder.host.data).reviewWords.remove(bookItemHolder.position);
                    ((MyLibraryActivity) bookItemHolder.host.data).newWords.add((LocalWordBook) ((MyLibraryActivity) bookItemHolder.host.data).allWords.get(bookItemHolder.position));
                } else {
                    ((LocalWordBook) ((MyLibraryActivity) bookItemHolder.host.data).allWords.get(bookItemHolder.position)).setIstop(true);
                    ((MyLibraryActivity) bookItemHolder.host.data).newWords.remove(bookItemHolder.position - ((MyLibraryActivity) bookItemHolder.host.data).reviewWords.size());
                    ((MyLibraryActivity) bookItemHolder.host.data).reviewWords.add((LocalWordBook) ((MyLibraryActivity) bookItemHolder.host.data).allWords.get(bookItemHolder.position));
                }
                ((MyLibraryActivity) bookItemHolder.host.data).localWordBookDao.upData((LocalWordBook) ((MyLibraryActivity) bookItemHolder.host.data).allWords.get(bookItemHolder.position));
                ((MyLibraryActivity) bookItemHolder.host.data).runOnUiThread(new DispatchRunnable(this, 10));
                return;
            case 12:
                // Posted by kind 13 after a delete: this.target is that runnable, and its target
                // is the dialog handler.
                DialogClickHandler myLibraryActivity2 = (DialogClickHandler) ((DispatchRunnable) this.target).target;
                // With no words left, the total, the sort bar and the list are hidden and the info
                // text is shown instead of an empty list.
                if (((MyLibraryActivity) myLibraryActivity2.owner.host.data).allWords.isEmpty()) {
                    ((MyLibraryActivity) myLibraryActivity2.owner.host.data).totalText.setVisibility(View.GONE);
                    ((MyLibraryActivity) myLibraryActivity2.owner.host.data).sortOrderLayout.setVisibility(View.GONE);
                    ((MyLibraryActivity) myLibraryActivity2.owner.host.data).libraryList.setVisibility(View.GONE);
                    ((MyLibraryActivity) myLibraryActivity2.owner.host.data).informText.setVisibility(View.VISIBLE);
                } else {
                    MyLibraryActivity myLibraryActivity3 = (MyLibraryActivity) myLibraryActivity2.owner.host.data;
                    TextView textView = myLibraryActivity3.totalText;
                    Resources resources = myLibraryActivity3.getResources();
                    int totalWordsId = R.string.total_words;
                    Object[] formatArgs = new Object[1];
                    // The remaining count fills total_words; e.g. 12 words left formats the string
                    // with 12.
                    formatArgs[0] = Integer.valueOf(((MyLibraryActivity) myLibraryActivity2.owner.host.data).allWords.size());
                    textView.setText(String.format(resources.getString(totalWordsId), formatArgs));
                }
                // Notified in both branches, so the list reflects the removal that kind 13 already
                // made from allWords.
                myLibraryActivity2.owner.host.notifyDataSetChanged();
                return;
            case 13:
                // Deletes the long-pressed word from the database, removes it from allWords by
                // position, and posts kind 12 to update the views on the UI thread. The delete
                // must come first, because it reads the entry at that position before removal
                // shifts the list.
                ItemLongClickListener bookItemHolder2 = ((DialogClickHandler) this.target).owner;
                ((MyLibraryActivity) bookItemHolder2.host.data).localWordBookDao.delete((LocalWordBook) ((MyLibraryActivity) bookItemHolder2.host.data).allWords.get(bookItemHolder2.position));
                ((MyLibraryActivity) bookItemHolder2.host.data).allWords.remove(bookItemHolder2.position);
                ((MyLibraryActivity) bookItemHolder2.host.data).runOnUiThread(new DispatchRunnable(this, 12));
                return;
            case 14:
                // was an RxJava completion runnable (observer.onComplete, then dispose); not constructed by the app.
                return;
            case 15:
                // was an RxJava dispose runnable (DisposableHolder.disposable.dispose()); not constructed by the app.
                return;
            case 16:
                // was a library task runnable (Task.execute()); not constructed by the app.
                return;
            case 17:
                // Finishes the activity unless it is already finishing; any exception thrown on
                // the way is swallowed and the runnable simply returns.
                OneActivity oneActivity = (OneActivity) this.target;
                try {
                    if (!oneActivity.isFinishing()) {
                        oneActivity.finish();
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 18:
                // Turns playback on only when the first exercise's function is 7 or 8, and off for
                // any other value. With no controller or an empty exercise list, nothing changes.
                OnlyExercisesActivity onlyExercisesActivity = ((OnlyExercisesRunnable) this.target).activity;
                if (onlyExercisesActivity.controller == null || onlyExercisesActivity.exerciseBeans.size() <= 0) {
                    return;
                }
                if (((WordSExercisesBean) onlyExercisesActivity.exerciseBeans.get(0)).getFunction() == 7 || ((WordSExercisesBean) onlyExercisesActivity.exerciseBeans.get(0)).getFunction() == 8) {
                    onlyExercisesActivity.controller.setPlayable(true);
                    return;
                } else {
                    onlyExercisesActivity.controller.setPlayable(false);
                    return;
                }
            case 19:
                // Appends this session's value from the "progress" intent extra (0 if absent) to
                // the current day plan's '/'-terminated progress string and saves the plan. The
                // activity finishes even when no plans are loaded.
                ExercisesActivity exercisesActivity = (ExercisesActivity) this.target;
                if (exercisesActivity.dailyPlans != null) {
                    int intExtra = exercisesActivity.getIntent().getIntExtra("progress", 0);
                    ExercisesActivity planActivity = (ExercisesActivity) this.target;
                    String progress = ((DailyPlan) planActivity.dailyPlans.get(planActivity.currentIndex)).getProgress();
                    // Existing progress "2/" with an extra of 5 becomes "2/5/"; a null or empty
                    // string becomes "5/".
                    if (progress != null && !progress.equals("")) {
                        ExercisesActivity updatedActivity = (ExercisesActivity) this.target;
                        ((DailyPlan) updatedActivity.dailyPlans.get(updatedActivity.currentIndex)).setProgress(progress + intExtra + "/");
                    } else {
                        ExercisesActivity updatedActivity = (ExercisesActivity) this.target;
                        ((DailyPlan) updatedActivity.dailyPlans.get(updatedActivity.currentIndex)).setProgress(intExtra + "/");
                    }
                    // Saves the updated plan under the activity's bookId, using the same
                    // currentIndex that picked the plan above.
                    DBManager instance = DBManager.getInstance((ExercisesActivity) this.target);
                    ExercisesActivity onlyExercisesActivity2 = (ExercisesActivity) this.target;
                    instance.upDatePlan(onlyExercisesActivity2.bookId, (DailyPlan) onlyExercisesActivity2.dailyPlans.get(onlyExercisesActivity2.currentIndex));
                }
                ((ExercisesActivity) this.target).finish();
                return;
            case 20:
                // Posted by kind 21 after the products are built: this.target is that runnable,
                // and its target is the bubble store activity.
                PartnerBubbleStoreActivity partnerBubbleStoreActivity = (PartnerBubbleStoreActivity) ((DispatchRunnable) this.target).target;
                // Skips all view updates when the activity is already destroyed by the time this
                // reaches the UI thread.
                if (partnerBubbleStoreActivity.isDestroyed()) {
                    return;
                }
                // Shows the gold of the user loaded in kind 21, then attaches a fresh adapter so
                // the list shows the products just added.
                partnerBubbleStoreActivity.goldText.setText(String.valueOf(partnerBubbleStoreActivity.userInfo.getGold()));
                partnerBubbleStoreActivity.productAdapter = new MultiTypeAdapter(partnerBubbleStoreActivity, partnerBubbleStoreActivity, 5);
                partnerBubbleStoreActivity.productList.setAdapter(partnerBubbleStoreActivity.productAdapter);
                return;
            case 21:
                PartnerBubbleStoreActivity partnerBubbleStoreActivity2 = (PartnerBubbleStoreActivity) this.target;
                // Loads the user record by the current user name, then appends six fixed bubble
                // styles to products, the first free and the rest priced 300. Only then does it
                // post kind 20, so the UI step sees both the user and the full list.
                partnerBubbleStoreActivity2.userInfo = partnerBubbleStoreActivity2.userInfoDao.getDataByName(ArgsUtils.getUserName(partnerBubbleStoreActivity2));
                ProductBean productBean = new ProductBean();
                productBean.setName("Default");
                productBean.setPrice(0);
                productBean.setImg(R.drawable.bubble_preview1);
                partnerBubbleStoreActivity2.products.add(productBean);
                ProductBean productBean2 = new ProductBean();
                productBean2.setName("Cyan line");
                productBean2.setPrice(300);
                productBean2.setImg(R.drawable.bubble_preview2);
                partnerBubbleStoreActivity2.products.add(productBean2);
                ProductBean productBean3 = new ProductBean();
                productBean3.setName("Cat");
                productBean3.setPrice(300);
                productBean3.setImg(R.drawable.bubble_preview3);
                partnerBubbleStoreActivity2.products.add(productBean3);
                ProductBean productBean4 = new ProductBean();
                productBean4.setName("Pink bubble");
                productBean4.setPrice(300);
                productBean4.setImg(R.drawable.bubble_preview4);
                partnerBubbleStoreActivity2.products.add(productBean4);
                ProductBean productBean5 = new ProductBean();
                productBean5.setName("Star");
                productBean5.setPrice(300);
                productBean5.setImg(R.drawable.bubble_preview5);
                partnerBubbleStoreActivity2.products.add(productBean5);
                ProductBean productBean6 = new ProductBean();
                productBean6.setName("Hard candy");
                productBean6.setPrice(300);
                productBean6.setImg(R.drawable.bubble_preview6);
                partnerBubbleStoreActivity2.products.add(productBean6);
                // Wraps this runnable so kind 20 can reach the activity through
                // this.target.target.
                partnerBubbleStoreActivity2.runOnUiThread(new DispatchRunnable(this, 20));
                return;
            case 22:
                // Buys a bubble: the price is taken from gold, the bubble becomes the current one
                // and is added to the '/'-separated owned list. The user is then saved and
                // change_bubble is broadcast.
                PendingAction pendingAction = ((PendingActionHolder) this.target).action;
                ((UserInfo) ((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).userInfo).setGold(((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).userInfo.getGold() - ((ProductBean) pendingAction.product).getPrice());
                ((UserInfo) ((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).userInfo).setNowBubble(((ProductBean) pendingAction.product).getName());
                // Owned "Default" plus a purchase of "Cat" gives "Default/Cat"; a null owned list
                // becomes just "Cat".
                if (((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).userInfo.getBubble() != null) {
                    ((UserInfo) ((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).userInfo).setBubble(((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).userInfo.getBubble() + "/" + ((ProductBean) pendingAction.product).getName());
                } else {
                    ((UserInfo) ((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).userInfo).setBubble(((ProductBean) pendingAction.product).getName());
                }
                PartnerBubbleStoreActivity partnerBubbleStoreActivity3 = (PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data;
                partnerBubbleStoreActivity3.userInfoDao.upData(partnerBubbleStoreActivity3.userInfo);
                Intent intent2 = new Intent("change_bubble");
                // setPackage restricts the broadcast to receivers inside this app.
                intent2.setPackage(((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).getPackageName());
                ((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction.adapter).data).sendBroadcast(intent2);
                return;
            case 23:
                // Selects a bubble the user already owns: only the current bubble changes, with no
                // gold deduction or owned-list update, before the save and the change_bubble
                // broadcast.
                PendingAction pendingAction2 = ((PendingActionHolder) this.target).action;
                ((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction2.adapter).data).userInfo.setNowBubble(((ProductBean) pendingAction2.product).getName());
                PartnerBubbleStoreActivity partnerBubbleStoreActivity4 = (PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction2.adapter).data;
                partnerBubbleStoreActivity4.userInfoDao.upData(partnerBubbleStoreActivity4.userInfo);
                Intent intent3 = new Intent("change_bubble");
                intent3.setPackage(((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction2.adapter).data).getPackageName());
                ((PartnerBubbleStoreActivity) ((MultiTypeAdapter) pendingAction2.adapter).data).sendBroadcast(intent3);
                return;
            case 24:
                // Posted by kind 25: this.target is that runnable, and its target is the partner
                // store activity.
                PartnerStoreActivity partnerStoreActivity = (PartnerStoreActivity) ((DispatchRunnable) this.target).target;
                // Leaves the gold label alone if the activity has been destroyed before this ran.
                if (partnerStoreActivity.isDestroyed()) {
                    return;
                }
                partnerStoreActivity.goldText.setText(String.valueOf(partnerStoreActivity.userInfo.getGold()));
                return;
            case 25:
                PartnerStoreActivity partnerStoreActivity2 = (PartnerStoreActivity) this.target;
                // Reloads the user record, then hands the gold label update to the UI thread
                // through kind 24, which reaches this activity through this.target.target.
                partnerStoreActivity2.userInfo = partnerStoreActivity2.userInfoDao.getDataByName(ArgsUtils.getUserName(partnerStoreActivity2));
                partnerStoreActivity2.runOnUiThread(new DispatchRunnable(this, 24));
                return;
            case 26:
                // Loads the user and appends five fixed partner products with their prices and
                // introductions. It then sends empty message 0 to the view's handler rather than
                // touching the views here.
                PartnerStoreView partnerStoreView = (PartnerStoreView) this.target;
                partnerStoreView.userInfo = partnerStoreView.userInfoDao.getDataByName(ArgsUtils.getUserName(partnerStoreView.getContext()));
                ProductBean productBean7 = new ProductBean();
                productBean7.setName("Ellie");
                productBean7.setPrice(200);
                productBean7.setImg(R.drawable.ellie);
                productBean7.setIntroduce("This cute girl is an elf who loves to learn. Her name is Ellie and she likes to learn human language in her free time.");
                partnerStoreView.items.add(productBean7);
                ProductBean productBean8 = new ProductBean();
                productBean8.setName("Tiramisu");
                productBean8.setPrice(500);
                productBean8.setImg(R.drawable.tiramisu);
                productBean8.setIntroduce("This black and white cat is called Tiramisu. He is fat and round, just like a real Tiramisu.He just loves to stay by your side and study with you.");
                partnerStoreView.items.add(productBean8);
                ProductBean productBean9 = new ProductBean();
                productBean9.setName("Oreo");
                productBean9.setPrice(500);
                productBean9.setImg(R.drawable.oreo);
                productBean9.setIntroduce("This rabbit just looks very smart, but in fact he is also very hardworking. His name is Oreo, and you will become very clever when you study with him.");
                partnerStoreView.items.add(productBean9);
                ProductBean productBean10 = new ProductBean();
                productBean10.setName("Pumpkin");
                productBean10.setPrice(1000);
                productBean10.setImg(R.drawable.pumpkin);
                productBean10.setIntroduce("Corgi is one of the cutest dogs ever, and it just so happens that Pumpkin is a Corgi. He's your best study buddy.");
                partnerStoreView.items.add(productBean10);
                ProductBean productBean11 = new ProductBean();
                productBean11.setName("Pete");
                productBean11.setPrice(0);
                productBean11.setImg(R.drawable.pete);
                productBean11.setIntroduce("");
                partnerStoreView.items.add(productBean11);
                partnerStoreView.handler.sendEmptyMessage(0);
                return;
            case 27:
                // Buys a partner: same steps as the bubble purchase of kind 22, but on the
                // schoolmate fields. It saves through the view's DAO and broadcasts
                // change_partner.
                PendingAction pendingAction3 = ((PendingSchoolmateHolder) this.target).action;
                ((PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data).userInfo.setGold(((PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data).userInfo.getGold() - ((ProductBean) pendingAction3.product).getPrice());
                ((PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data).userInfo.setNowSchoolmate(((ProductBean) pendingAction3.product).getName());
                // A null owned list becomes just the bought name; otherwise the name is appended
                // after a '/'.
                if (((PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data).userInfo.getSchoolmate() != null) {
                    ((PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data).userInfo.setSchoolmate(((PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data).userInfo.getSchoolmate() + "/" + ((ProductBean) pendingAction3.product).getName());
                } else {
                    ((PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data).userInfo.setSchoolmate(((ProductBean) pendingAction3.product).getName());
                }
                PartnerStoreView partnerStoreView2 = (PartnerStoreView) ((MultiTypeAdapter) pendingAction3.adapter).data;
                partnerStoreView2.userInfoDao.upData(partnerStoreView2.userInfo);
                Intent intent4 = new Intent("change_partner");
                // The package name and broadcast go through the adapter's host cast to Context,
                // while the user data lives on the PartnerStoreView held as the adapter's data.
                intent4.setPackage(((Context) ((MultiTypeAdapter) pendingAction3.adapter).host).getPackageName());
                ((Context) ((MultiTypeAdapter) pendingAction3.adapter).host).sendBroadcast(intent4);
                return;
            case 28:
                // Switches to a partner the user already owns: only the current schoolmate changes
                // before the save and the change_partner broadcast, with no gold change.
                PendingAction pendingAction4 = ((PendingSchoolmateHolder) this.target).action;
                ((PartnerStoreView) ((MultiTypeAdapter) pendingAction4.adapter).data).userInfo.setNowSchoolmate(((ProductBean) pendingAction4.product).getName());
                PartnerStoreView partnerStoreView3 = (PartnerStoreView) ((MultiTypeAdapter) pendingAction4.adapter).data;
                partnerStoreView3.userInfoDao.upData(partnerStoreView3.userInfo);
                Intent intent5 = new Intent("change_partner");
                intent5.setPackage(((Context) ((MultiTypeAdapter) pendingAction4.adapter).host).getPackageName());
                ((Context) ((MultiTypeAdapter) pendingAction4.adapter).host).sendBroadcast(intent5);
                return;
            default:
                // Builds the practice screen: title text, plan label, and a word list with a
                // PracticeAdapter. The label is filled only when a book is loaded.
                PracticeActivity practiceActivity = (PracticeActivity) ((TaskRunnable3) this.target).target;
                int initState = PracticeActivity.DEFAULT_POSITION;
                ((TextView) practiceActivity.findViewById(R.id.title)).setText(practiceActivity.getString(R.string.word_detection));
                practiceActivity.titleText = (TextView) practiceActivity.findViewById(R.id.tv_plan);
                practiceActivity.wordList = (RecyclerView) practiceActivity.findViewById(R.id.id_type_list);
                // A span count of 1 makes the grid a single column.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(practiceActivity, 1);
                practiceActivity.wordList.setLayoutManager(gridLayoutManager);
                practiceActivity.wordList.setAdapter(new PracticeAdapter(practiceActivity, 5));
                if (practiceActivity.currentBook != null) {
                    // The self_practice_title format gets the book's name and currentIndex as a
                    // string; with no book the label keeps its layout text.
                    practiceActivity.titleText.setText(String.format(practiceActivity.getString(R.string.self_practice_title), practiceActivity.currentBook.getName(), String.valueOf(practiceActivity.currentIndex)));
                    return;
                }
                return;
        }
    }
}
