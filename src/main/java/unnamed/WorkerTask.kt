// Case 25 and fetchInvalidatedTableIds are Room's refresh work and read InvalidationTracker's
// module-internal members, hence the suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.animation.ValueAnimator
import android.app.Dialog
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ListView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.lang.ref.ReferenceQueue
import java.util.Random
import java.util.concurrent.locks.Lock
import java.util.regex.Pattern
import learn.english.words.R
import learn.english.words.activity.AccountActivity
import learn.english.words.activity.AiArticleActivity
import learn.english.words.activity.ClockActivity
import learn.english.words.activity.DailySettingActivity
import learn.english.words.activity.DictationSetupTask
import learn.english.words.activity.DictationTestActivity
import learn.english.words.activity.GuideActivity
import learn.english.words.activity.LearnActivity
import learn.english.words.bean.Multi_tranEntity
import learn.english.words.bean.WordLocalBean
import learn.english.words.database.Article
import learn.english.words.database.DailyPlan
import learn.english.words.database.EnglishWordBook
import learn.english.words.database.EnglishWordBookDao
import learn.english.words.database.LocalWordBook
import learn.english.words.database.UserInfo
import learn.english.words.database.Word
import learn.english.words.database.sql.DBManager
import learn.english.words.utils.PrefHelper
import learn.english.words.view.GradeView

// Runs one of several small tasks on the given target, selected by type.
class WorkerTask(val target: Any, val type: Int) : Runnable
{

    // Returns the ids of tables marked invalidated in Room's modification log and then clears
    // those marks with the tracker's cleanup statement. Case 25 calls it inside a write
    // transaction, so the read and the cleanup commit or roll back together. It returns an empty
    // set when nothing is invalidated, and then the cleanup is skipped. It returns null, after
    // logging through Logger, when the cleanup statement is missing.
    fun fetchInvalidatedTableIds(): Set<Int>?
    {
        val tracker: InvalidationTracker = target as InvalidationTracker
        val queryBuilder: SimpleSQLiteQuery =
            SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
        // A LinkedHashSet keeps the ids in cursor order, and a table id that appears on several
        // rows is kept only once.
        val invalidatedIds: MutableSet<Int> = LinkedHashSet()
        tracker.database.query(queryBuilder).use(
            // Use ".use(lamda)" to ensure the cursor is closed after use.
            { cursor ->
                while (cursor.moveToNext())
                {
                    // Column 0 of the SELECT * row is read as the table id, so this depends on the
                    // id being the first column of room_table_modification_log.
                    val tableId: Int = cursor.getInt(0)
                    invalidatedIds.add(tableId)
                }
            })
        val nonEmptySet: Set<Int> = invalidatedIds
        // The cleanup runs only when at least one id was found, which spares a write when nothing
        // changed.
        if (!nonEmptySet.isEmpty())
        {
            // The field is checked for null and then read again into a local, so each of the two
            // null paths reports through a different Logger call.
            if (tracker.cleanupStatement != null)
            {
                val statement: SupportSQLiteStatement? = tracker.cleanupStatement
                if (statement != null)
                {
                    // The cleanup must run after the cursor loop above has finished reading, so
                    // the ids are collected before their flags are reset.
                    statement.execute()
                    return nonEmptySet
                }
                Logger.argumentError("Required value was null.")
                return null
            }
            else
            {
                Logger.stateError("Required value was null.")
                return null
            }
        }
        // Reached only when the log had no invalidated rows. The caller treats this empty set as
        // "nothing to notify".
        return nonEmptySet
    }

    // Dispatches on type. Each case casts target, and sometimes target's own target, to the class
    // it expects, so a type paired with the wrong target throws ClassCastException. The else
    // branch takes every type not listed, not only 29.
    override fun run()
    {
        when (type)
        {
            0 ->
            {
                // Posted by case 1 through runOnUiThread with that WorkerTask as target, so the
                // activity is reached through the inner task's target. The adapter is built only
                // after infoList has been reordered.
                val activity: AccountActivity = (target as WorkerTask).target as AccountActivity
                val adapter: AccountSettingsAdapter =
                    AccountSettingsAdapter(activity, 0)
                activity.accountList.setAdapter(adapter)
            }
            1 ->
            {
                // Loads every stored user and moves the current user's entry to index 0. For
                // example, with [B, A, C] and userId A, index 1 matches and is swapped with index
                // 0, giving [A, B, C].
                val activity: AccountActivity = target as AccountActivity
                activity.infoList = activity.userInfoDao.getAllData()
                // Reads element 0 before checking anything, so this path expects infoList to hold
                // at least one user.
                if (!activity.userId.equals((activity.infoList.get(0) as UserInfo).account))
                {
                    // The loop does not stop at the first match. It keeps comparing the remaining
                    // entries against userId after the swap.
                    for (i in 0 until activity.infoList.size)
                    {
                        if ((activity.infoList.get(i) as UserInfo).account
                                .equals(activity.userId)
                        )
                        {
                            val info: UserInfo = activity.infoList.get(0) as UserInfo
                            activity.infoList[0] = activity.infoList.get(i) as UserInfo
                            activity.infoList[i] = info
                        }
                    }
                }
                // Passes this task as target so that case 0 can reach the activity with the
                // reordered list and set the adapter on the UI thread.
                activity.runOnUiThread(WorkerTask(this, 0))
            }
            2 ->
            {
                val watcher: ReferenceWatcher = target as ReferenceWatcher
                // remove() blocks until a reference is enqueued, and each one is handed to
                // onCollected. The loop exits only when the thread is interrupted, so otherwise
                // this thread runs for the life of the process.
                while (true)
                {
                    try
                    {
                        while (true)
                        {
                            watcher.onCollected((watcher.queue as ReferenceQueue<*>).remove() as WatchedReference)
                        }
                    }
                    catch (e: InterruptedException)
                    {
                        // Restores the interrupt flag that InterruptedException cleared, so code
                        // up the stack can still see the interruption, then ends the watcher
                        // thread.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            3 ->
            {
                val loader: ArticleLoader = target as ArticleLoader
                // Polls every 100 ms until the loader reports it has finished generating. An
                // interrupt during the sleep only ends that one wait early.
                while (loader.isGenerating)
                {
                    try
                    {
                        Thread.sleep(100)
                    }
                    catch (e: InterruptedException)
                    {
                    }
                }
                val activity: AiArticleActivity = loader.activity
                // The new article id is one more than the largest existing id, not the list size.
                // Ids 3, 7 and 5 give 8, and an empty list gives 1.
                var lastId = 0
                for (i in 0 until activity.sentences.size)
                {
                    if ((activity.sentences.get(i) as Article).id > lastId) lastId =
                        (activity.sentences.get(i) as Article).id
                }

                val title = loader.titleBuilder.toString()
                val content = loader.content.toString()
                val translation = loader.translation.toString()
                val article = Article(lastId + 1, title, content, translation)
                // Inserted at index 0 so that the newest article shows first in memory, and also
                // written through the DAO so it persists.
                loader.activity.sentences.add(0, article)
                loader.activity.articleDao.insertData(article)
                // The list is refreshed on the UI thread by ArticleUiTask type 1 once the article
                // is in both the list and the database.
                loader.activity.runOnUiThread(ArticleUiTask(loader, 1))
            }
            4 ->
            {
                // One frame of auto-scroll. The task posts itself again with postOnAnimation at
                // the end, so it runs once per animation frame until one of the early returns
                // stops it.
                val scroller: AutoScroller = target as AutoScroller
                val listView: ListView = scroller.listView
                val scrollState: ScrollState = scroller.scrollState
                // running is the off switch. Once it is false, the chain of re-posts ends here.
                if (!scroller.running) return
                // active marks the first frame after a start. That frame resets the timing fields
                // so the interpolation begins at the current animation time.
                if (scroller.active)
                {
                    scroller.active = false
                    scrollState.mStartTime = AnimationUtils.currentAnimationTimeMillis()
                    scrollState.mStartPosition = scrollState.mStartTime
                    scrollState.mLastVirtualTime = -1L
                    scrollState.mDeltaTime = 0.5f
                }

                // Stop once the ramp-down has finished or the target can no longer scroll.
                if ((scrollState.mLastVirtualTime > 0 &&
                            AnimationUtils.currentAnimationTimeMillis() > scrollState.mLastVirtualTime
                            + scrollState.mElapsedTime) ||
                    !scroller.canScroll()
                )
                {
                    scroller.running = false
                    return
                }

                // Cancel any touch gesture the list is still tracking
                if (scroller.engaged)
                {
                    // The ACTION_CANCEL is sent only once per scroll, because engaged is cleared
                    // first. This makes the list drop any tap or drag it was tracking before it is
                    // moved by code.
                    scroller.engaged = false
                    val uptimeMillis: Long = SystemClock.uptimeMillis()
                    val cancelEvent: MotionEvent =
                        MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    listView.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                // A zero start position means the timing was never set up. In that case
                // Assertions.fail is called and no scroll step is taken.
                if (scrollState.mStartPosition == 0L)
                {
                    Assertions.fail(
                        "Cannot compute scroll delta before " + "calling start()"
                    )
                    return
                }
                // The frame time is measured again after the cancel event, and mStartPosition is
                // moved to it so that the next frame's elapsed covers only the gap since this one.
                val now: Long = AnimationUtils.currentAnimationTimeMillis()
                val scrollPos: Float = scrollState.getInterpolatedTime(now)
                val elapsed = now - scrollState.mStartPosition
                scrollState.mStartPosition = now
                // The factor 4p - 4p² is 0 at p = 0 and p = 1 and peaks at 1 when p = 0.5. For
                // example, 16 ms elapsed at p = 0.5 with mVelocityY 2 scrolls by 32 px, while at p
                // = 0.25 the factor is 0.75 and the step is 24 px.
                val delta: Int =
                    (elapsed * (scrollPos * 4.0f + -4.0f * scrollPos * scrollPos) * scrollState.mVelocityY).toInt()
                scroller.targetView.scrollListBy(delta)
                // The repost goes through the ListView so that the next step runs on its next
                // animation frame.
                listView.postOnAnimation(this)
            }
            5 ->
            {
                (target as WordFragment).actionCallback.onComplete()
            }
            6 ->
            {
                val activity: ClockActivity = (target as ClockTask).clockActivity
                // Appending "" converts the Int to text before setText.
                activity.favoriteNumView.setText(activity.clickIndex.toString() + "")
                // Every planMode except 2 gets a fixed height. Mode 2 lets the layout wrap its
                // content.
                if (activity.planMode != 2)
                {
                    val dm: DisplayMetrics = DisplayMetrics()
                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm)
                    val params: ViewGroup.LayoutParams = activity.missionLayout.getLayoutParams()
                    // The height is the screen width in pixels minus DisplayUtils.dpToPx of 40,
                    // computed from the display metrics filled in just above. The layout params
                    // must be set again for the new height to take effect.
                    params.height = dm.widthPixels - DisplayUtils.dpToPx(40f, activity)
                    activity.missionLayout.setLayoutParams(params)
                }
                else
                {
                    val wrapMetrics: DisplayMetrics = DisplayMetrics()
                    activity.getWindowManager().getDefaultDisplay().getMetrics(wrapMetrics)
                    val wrapParams: ViewGroup.LayoutParams = activity.missionLayout.getLayoutParams()
                    wrapParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    activity.missionLayout.setLayoutParams(wrapParams)
                }
            }
            7 ->
            {
                val listener: WordbookVersionCallback = (target as DialogClickListener3).being as WordbookVersionCallback
                // Message 2 goes to the activity handler before the resource download starts. The
                // book record is saved only after downloadWordResources returns.
                listener.activity.handler.sendEmptyMessage(2)
                listener.activity.downloadWordResources()
                val activity: ClockActivity = listener.activity
                activity.englishWordBookDao.upData(activity.englishWordBook)
            }
            8 ->
            {
                val activity: ClockActivity = target as ClockActivity
                // Clears the book's dayone value and persists it before refreshBookState reads the
                // book back into the activity.
                activity.englishWordBook.setDayone("")
                activity.englishWordBookDao.upData(activity.englishWordBook)
                ClockActivity.refreshBookState(activity)
            }
            9 ->
            {
                val activity: ClockActivity = (target as ClockResetTask).clockActivity
                // Resets total days and progress to zero and flags a new day, then saves the book
                // before the plans are touched.
                activity.englishWordBook.setTotalDay(0)
                activity.englishWordBook.setProgress(0)
                activity.englishWordBook.setNewDay(true)
                activity.englishWordBookDao.upData(activity.englishWordBook)
                activity.currentDay = 1
                if (activity.dailyPlans != null)
                {
                    // Each plan's progress is blanked and written back one by one through
                    // DBManager. When dailyPlans is null, only the book reset and the reload
                    // happen.
                    for (index in 0 until activity.dailyPlans.size)
                    {
                        (activity.dailyPlans.get(index) as DailyPlan).setProgress("")
                        DBManager.getInstance(activity)
                            .upDatePlan(activity.bookId, activity.dailyPlans.get(index) as DailyPlan)
                    }
                }
                // loadPlan runs after every write above, so it sees the reset data.
                activity.loadPlan()
            }
            10 ->
            {
                // Case 11 posts this with its own WorkerTask as target, whose target is the
                // ClockTask. The two casts follow that nesting.
                val task: ClockTask = (target as WorkerTask).target as ClockTask
                // Clears the update flag once case 11 has rebuilt the plans, then reloads them and
                // sends message 1 to the handler.
                Preferences.putBoolean(
                    task.clockActivity,
                    "MY_BOOK_IS_UPDATE", false
                )
                task.clockActivity.loadPlan()
                task.clockActivity.handler.sendEmptyMessage(1)
            }
            11 ->
            {
                val activity: ClockActivity =
                    (target as ClockTask).clockActivity
                // The cached word list is loaded from DBManager only when it is null, so an
                // existing cache is reused and extended.
                if (activity.listCache == null)
                {
                    activity.listCache =
                        DBManager.getInstance(activity)
                            .select(
                                activity.bookId
                            )
                }
                val wordList: MutableList<Word> = ArrayList<Word>()
                // Local words are removed from this list as they are matched against the cache.
                // Whatever is left afterwards is new and gets added to the book.
                val localWords: MutableList<LocalWordBook> = activity.localWordBookDao.getAllData()
                if ((activity.listCache == null) || activity.listCache
                        .size <= 0
                )
                {
                    activity.listCache =
                        ArrayList<Word>()
                }
                else
                {
                    // Each cached word is matched by its word text against the local book. Only
                    // the first match is removed, so duplicate local entries survive as new words.
                    for (k in 0 until activity.listCache.size)
                    {
                        var found = false
                        for (index in localWords.indices)
                        {
                            if (localWords.get(index).word
                                    .equals((activity.listCache.get(k) as Word).word)
                            )
                            {
                                // The match is removed before the break, so the index shift from
                                // removeAt cannot skip an element in this loop.
                                localWords.removeAt(index)
                                found = true
                                break
                            }
                        }
                        // Words no longer in the local book are collected separately
                        if (!found)
                        {
                            activity.integerList.add(
                                (activity.listCache.get(k) as Word).word
                            )
                        }
                    }
                }
                // Local words with no cached match become Word rows. They are appended to the
                // cache and collected in wordList for one batch insert.
                for (index in localWords.indices)
                {
                    if (localWords.get(index) != null)
                    {
                        val w: Word = Word(
                            localWords.get(index).id,
                            localWords.get(
                                index
                            ).word, localWords.get(index).data
                        )
                        wordList.add(w)
                        activity.listCache.add(w)
                    }
                }
                // Only the new words are inserted. Cached words that were already stored are not
                // written again.
                DBManager.getInstance(activity)
                    .insert(activity.bookId, wordList)
                val wordBeanList: MutableList<WordLocalBean> = ArrayList<WordLocalBean>()
                // Each cached word's data string is parsed into a WordLocalBean. Words whose data
                // is null are left out of plan building entirely.
                for (index in 0 until activity.listCache.size)
                {
                    if ((activity.listCache.get(index) as Word).data != null)
                    {
                        val order =
                            JsonParser.parse(
                                (activity.listCache.get(index) as Word).data
                            )
                        val bean: WordLocalBean =
                            JsonUtils.convert(
                                order,
                                WordLocalBean::class.java,
                                ParseOptions.DEFAULT
                            ) as WordLocalBean
                        wordBeanList.add(bean)
                    }
                }
                val stringBuilder: StringBuilder = StringBuilder()
                val stringBuilderShow: StringBuilder = StringBuilder()
                val wordIdsBuilder: StringBuilder = StringBuilder()
                // countInDay counts every bean, including those in integerList that are skipped.
                // Skipped words therefore still use up a slot in the day.
                var countInDay = 0
                var i = 0
                while (i < wordBeanList.size)
                {
                    val wordLocalBean: WordLocalBean = wordBeanList[i]
                    // Words collected in integerList are left out of the plan text but still
                    // advance the per-day count below.
                    if (!activity.integerList.contains(wordLocalBean.word))
                    {
                        stringBuilder.append(wordLocalBean.word).append("/")
                        wordIdsBuilder.append(wordLocalBean.id).append("/")
                        // For "en" the shown text comes from the first multi_tran entry whose
                        // country code is "en". For any other language it comes from the bean's
                        // own tran or from the entry at wordCount.
                        if (activity.language.equals("en"))
                        {
                            run appendTranslation@
                            {
                                if (wordLocalBean.multi_tran != null)
                                {
                                    for (j in 0 until wordLocalBean.multi_tran.size)
                                    {
                                        val p: Pattern = Pattern.compile("[0-9]")
                                        if ((wordLocalBean.multi_tran.get(j)
                                                        as Multi_tranEntity).country_code
                                                .equals("en")
                                        )
                                        {
                                            // A non-empty English entry produces text and returns
                                            // from the labelled block. An empty one breaks out of
                                            // the loop and falls through to the bare-word
                                            // fallback.
                                            if (!(wordLocalBean.multi_tran.get(j) as Multi_tranEntity).tran.equals(
                                                    ""
                                                )
                                            )
                                            {
                                                // The text is split on newlines, and trailing empty
                                                // lines are dropped so that a final newline does not
                                                // count as a line.
                                                val trans: List<String> =
                                                    (wordLocalBean.multi_tran.get(j) as Multi_tranEntity).tran
                                                        .split("\n".toRegex())
                                                        .dropLastWhile { it.isEmpty() }
                                                if (trans.size > 1)
                                                {
                                                    // When the first line has no digit, it is joined
                                                    // with the second line minus "1.". For example,
                                                    // "noun\n1. apple" becomes "noun apple/". When the
                                                    // first line contains a digit, only that line is
                                                    // kept.
                                                    if (!p.matcher(trans[0]).find())
                                                    {
                                                        stringBuilderShow.append(trans[0])
                                                            .append(trans[1].replace("1.", ""))
                                                            .append("/")
                                                    }
                                                    else
                                                    {
                                                        stringBuilderShow.append(trans[0]).append("/")
                                                    }
                                                }
                                                else
                                                {
                                                    // A single-line English entry shows the word itself
                                                    // instead of a translation.
                                                    stringBuilderShow.append(wordLocalBean.word).append("/")
                                                }
                                                // Leaves the labelled run block so that the fallback
                                                // append below is not added a second time.
                                                return@appendTranslation
                                            }
                                            break
                                        }
                                    }
                                }
                                // Reached when multi_tran is null, when no "en" entry exists, or
                                // when that entry's text is empty. In each of these cases the word
                                // itself is shown.
                                stringBuilderShow.append(wordLocalBean.word).append("/")
                            }
                        }
                        else
                        {
                            if (wordLocalBean.multi_tran == null)
                            {
                                stringBuilderShow.append(wordLocalBean.tran).append("/")
                            }
                            else
                            {
                                // Uses activity.wordCount as an index into multi_tran, so it has
                                // to be within that list's bounds.
                                stringBuilderShow.append((wordLocalBean.multi_tran.get(activity.wordCount) as Multi_tranEntity).tran).append(
                                    "/"
                                )
                            }
                        }
                    }
                    ++countInDay
                    // A day is closed when it holds wordDayMission beans or when the last bean is
                    // reached. For example, 7 beans with a mission of 3 close days after beans 3,
                    // 6 and 7.
                    if (countInDay == activity.wordDayMission || i == wordBeanList.size - 1)
                    {
                        // A day made up only of skipped words writes no plan, and defaultListIndex
                        // does not advance.
                        if (!stringBuilder.toString().equals(""))
                        {
                            activity.dailyPlan =
                                DBManager.getInstance(activity)
                                    .getPlanByName(
                                        activity.bookId,
                                        activity.defaultListIndex
                                    )
                            // Inserts a new plan when no plan exists for this day index. Otherwise
                            // the existing plan's words, trans and ids are replaced.
                            if (activity.dailyPlan == null)
                            {
                                activity.dailyPlan =
                                    DailyPlan()
                                activity.dailyPlan.day =
                                    activity.defaultListIndex
                                activity.dailyPlan.words = stringBuilder.toString()
                                activity.dailyPlan.trans = stringBuilderShow.toString()
                                activity.dailyPlan.ids = wordIdsBuilder.toString()
                                DBManager.getInstance(activity)
                                    .insertPlan(
                                        activity.bookId,
                                        activity.dailyPlan
                                    )
                            }
                            else
                            {
                                activity.dailyPlan.words = stringBuilder.toString()
                                activity.dailyPlan.trans = stringBuilderShow.toString()
                                activity.dailyPlan.ids = wordIdsBuilder.toString()
                                DBManager.getInstance(activity)
                                    .upDatePlanNewWord(
                                        activity.bookId,
                                        activity.dailyPlan
                                    )
                            }
                            // The builders are emptied so that the next day starts from nothing.
                            // The three strings stay aligned entry by entry, separated by "/".
                            stringBuilder.delete(0, stringBuilder.length)
                            stringBuilderShow.delete(0, stringBuilderShow.length)
                            wordIdsBuilder.delete(0, wordIdsBuilder.length)
                            ++activity.defaultListIndex
                        }
                        // Reset even when no plan was written, so each day window always covers
                        // wordDayMission beans.
                        countInDay = 0
                    }
                    i++
                }
                // The range is inclusive, so it deletes every stored day from the first unused
                // index up to and including dailyPlans.size. This removes plans left over from an
                // earlier, longer book.
                for (day in activity.defaultListIndex..activity.dailyPlans.size)
                {
                    DBManager.getInstance(activity)
                        .deletePlanList(activity.bookId, day)
                }
                // Both counts take the size of the merged cache, which includes words that
                // integerList excluded from the plans.
                activity.pendingCount = activity.listCache.size
                activity.englishWordBook.totalCount = activity.listCache.size
                activity.englishWordBookDao.upData(activity.englishWordBook)
                // Case 10 runs 500 ms later on the handler, with this task as its target, to clear
                // the update flag and reload the plans.
                activity.handler.postDelayed(
                    WorkerTask(
                        this,
                        10
                    ), 500
                )
            }
            12 ->
            {
                val activity: ClockActivity = (target as ClockResetTask).clockActivity
                // The book's words are deleted through DBManager first, then its EnglishWordBook
                // row, and the activity closes only after both.
                DBManager.getInstance(activity).delete(activity.bookId)
                val dao: EnglishWordBookDao = activity.englishWordBookDao
                dao.delete(dao.getDataByName(activity.bookId))
                activity.finish()
            }
            13 ->
            {
                val holder: HelpWebViewClient = target as HelpWebViewClient
                // A destroyed activity is left alone. Otherwise the dialog is dismissed only when
                // it exists and is showing.
                if (!holder.activity.isDestroyed())
                {
                    val dialog: Dialog? = holder.activity.progressDialog
                    if (dialog != null && dialog.isShowing()) holder.activity.progressDialog.dismiss()
                }
            }
            14 ->
            {
                val activity: DailySettingActivity = target as DailySettingActivity
                val books: List<EnglishWordBook> = activity.wordBookDao.getAllData()
                // Every book's account field is set to JSON such as {"learnmode":2} for savedMode 2.
                for (index in books.indices)
                {
                    val book: EnglishWordBook = books[index]
                    // Each book is saved with its own upData call inside the loop.
                    book.account = ("{\"learnmode\":" + activity.savedMode + "}")
                    activity.wordBookDao.upData(book)
                }
            }
            15 ->
            {
                val task: TransitionEndTask = target as TransitionEndTask
                // The container ends the view's transition first, and only then is completion
                // signalled to whoever waits on completionSignal.
                task.container.endViewTransition(task.view)
                task.completionSignal.complete()
            }
            16 ->
            {
                val fragment: DialogFragment = target as DialogFragment
                // When the fragment has no dialog, nothing happens.
                fragment.dialog?.let { fragment.onDismiss(it) }
            }
            17 ->
            {
                val setupTask: DictationSetupTask = (target as DelayedStartTask).task
                // The controller is marked as playing even when the index is past the last word.
                // Playback and the icon refresh depend on the checks below.
                setupTask.owner.activity.controller.setCurrentPlaying(true)
                val activity: DictationTestActivity = setupTask.owner.activity
                // Plays only while currentIndex is inside words and auto-play is on. The replay
                // icon is refreshed after playWord is called.
                if (activity.currentIndex < activity.words.size)
                {
                    if (activity.isAutoPlay)
                    {
                        DictationTestActivity.playWord(
                            activity,
                            activity.words.get(activity.currentIndex) as String
                        )
                        setupTask.owner.activity.controller.refreshReplayIcon(true)
                    }
                }
            }
            18 ->
            {
                val drawable: RefreshingDrawable = target as RefreshingDrawable
                // update(true) changes the drawable's state, and invalidateSelf asks its host to
                // draw it again with that state.
                drawable.update(true)
                drawable.invalidateSelf()
            }
            19 ->
            {
                val callback: DrawerPeekCallback = target as DrawerPeekCallback
                val drawerLayout: DrawerLayout = callback.drawerLayout
                val edgeSize: Int = callback.dragger.edgeSize
                val gravity: Int = callback.gravity
                // Gravity 3 selects the drawer on one edge and 5 the drawer on the other.
                // findDrawer is called with whichever matches.
                val leftEdge: Boolean = gravity == 3
                val view: View?
                val peekLeft: Int
                if (leftEdge)
                {
                    view = callback.findDrawer(3)
                    // The peek position shows edgeSize pixels of the drawer. A 300 px drawer with
                    // a 20 px edge goes to left -280. A missing drawer gives just edgeSize.
                    peekLeft = (if (view != null) -view.width else 0) + edgeSize
                }
                else
                {
                    view = callback.findDrawer(5)
                    // For the opposite edge the drawer's left goes to parent width minus the edge,
                    // for example 1080 - 20 = 1060.
                    peekLeft = drawerLayout.width - edgeSize
                }
                // Slides only when the drawer is still hidden further than the peek position and
                // its lock mode is 0, which is DrawerLayout's unlocked mode. A drawer already at
                // or past the peek is not moved.
                if (view != null && (leftEdge && view.left < peekLeft || !leftEdge && view.left > peekLeft)
                    && drawerLayout.getDrawerLockMode(view) == 0
                )
                {
                    callback.dragger.smoothSlideViewTo(view, peekLeft, view.top)
                    drawerLayout.invalidate()
                    // Close the drawer on the opposite edge
                    val otherDrawer: View? = callback.findDrawer(if (gravity != 3) 3 else 5)
                    if (otherDrawer != null)
                    {
                        drawerLayout.closeDrawer(otherDrawer)
                    }
                    // childrenCanceledTouch ensures the cancel event is sent to the children only
                    // once per peek. Each child gets the same ACTION_CANCEL before it is recycled.
                    if (!callback.childrenCanceledTouch)
                    {
                        val uptimeMillis: Long = SystemClock.uptimeMillis()
                        val cancelEvent: MotionEvent =
                            MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        val childCount: Int = drawerLayout.childCount
                        for (index in 0 until childCount)
                        {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        callback.childrenCanceledTouch = true
                    }
                }
            }
            20 ->
            {
                val listView: AutoScrollListView = target as AutoScrollListView
                // Clears the pending runnable before the state refresh, so the list sees that this
                // posted update has already run.
                listView.pendingRunnable = null
                listView.drawableStateChanged()
            }
            21 ->
            {
                val helper: FadeAnimatorHelper = target as FadeAnimatorHelper
                val animator: ValueAnimator = helper.fadeAnimator
                val state: Int = helper.animationState
                // State 1 cancels the running animator and then fades out, and state 2 fades out
                // without cancelling. Every other state returns without changing anything.
                if (state != 1)
                {
                    if (state != 2)
                    {
                        return
                    }
                }
                else
                {
                    animator.cancel()
                }
                // State 3 is set before the new animation starts. The fade runs from the current
                // animated value down to 0 over 500 ms, so a fade that interrupts another one
                // starts where that one stopped.
                helper.animationState = 3
                animator.setFloatValues(animator.animatedValue as Float, 0.0f)
                animator.duration = 500L
                animator.start()
            }
            22 ->
            {
                (target as FragmentManager).executePendingTransactions()
            }
            23 ->
            {
                val view: GradeView = target as GradeView
                view.userInfo = view.userInfoDao.getDataByName(ArgsUtils.getUserName(view.getContext()))
                // spareIds holds ten tier icons, and spareList gets the ten tier names in the same
                // order, so index i of each refers to the same tier.
                view.spareIds[0] = R.drawable.icon_bronze
                view.spareIds[1] = R.drawable.icon_silver
                view.spareIds[2] = R.drawable.icon_gold
                view.spareIds[3] = R.drawable.icon_sapphire
                view.spareIds[4] = R.drawable.icon_ruby
                view.spareIds[5] = R.drawable.icon_emerald
                view.spareIds[6] = R.drawable.icon_amethyst
                view.spareIds[7] = R.drawable.icon_pearl
                view.spareIds[8] = R.drawable.icon_obsidian
                view.spareIds[9] = R.drawable.icon_diamond
                view.spareList.add(view.getResources().getString(R.string.bronze))
                view.spareList.add(view.getResources().getString(R.string.silver))
                view.spareList.add(view.getResources().getString(R.string.gold))
                view.spareList.add(view.getResources().getString(R.string.sapphire))
                view.spareList.add(view.getResources().getString(R.string.ruby))
                view.spareList.add(view.getResources().getString(R.string.emerald))
                view.spareList.add(view.getResources().getString(R.string.amethyst))
                view.spareList.add(view.getResources().getString(R.string.pearl))
                view.spareList.add(view.getResources().getString(R.string.obsidian))
                view.spareList.add(view.getResources().getString(R.string.diamond))
                // The locked icons start at silver, so tierResIds[i] is the locked form of
                // spareIds[i + 1]. Bronze has no locked icon.
                view.tierResIds[0] = R.drawable.icon_silver_locked
                view.tierResIds[1] = R.drawable.icon_gold_locked
                view.tierResIds[2] = R.drawable.icon_sapphire_locked
                view.tierResIds[3] = R.drawable.icon_ruby_locked
                view.tierResIds[4] = R.drawable.icon_emerald_locked
                view.tierResIds[5] = R.drawable.icon_amethyst_locked
                view.tierResIds[6] = R.drawable.icon_pearl_locked
                view.tierResIds[7] = R.drawable.icon_obsidian_locked
                view.tierResIds[8] = R.drawable.icon_diamond_locked
                // Message 0 tells the view's handler that the user and tier tables are ready. Each
                // run appends ten more names to spareList.
                view.handler.sendEmptyMessage(0)
            }
            24 ->
            {
                val activity: GuideActivity = target as GuideActivity
                val infoList: List<UserInfo> = activity.userInfoDao.getAllData()
                // Builds a six-character id in which each character is either a lowercase ASCII
                // letter or a digit, chosen with equal chance.
                val chars: CharArray = CharArray(6)
                val r: Random = Random()
                for (index in chars.indices)
                {
                    if (r.nextBoolean())
                    {
                        chars[index] = (r.nextInt(25) + 97).toChar()
                    }
                    else
                    {
                        chars[index] = (r.nextInt(9) + 48).toChar()
                    }
                }
                var id: String = String(chars)
                // When any user exists, the random id is dropped and the first stored account is
                // used, so the account stays stable across runs.
                if (infoList.size > 0)
                {
                    id = infoList[0].account
                }
                ArgsUtils.saveAccount(activity, id)
                activity.userInfo = activity.userInfoDao.getDataByName(id)
                // A missing user is created with default companion and bubble values. The
                // list-style fields end with "/" like the other "/"-separated lists in this file.
                if (activity.userInfo == null)
                {
                    activity.userInfo = UserInfo()
                    activity.userInfo.account = id
                    activity.userInfo.nowSchoolmate = "Pete"
                    activity.userInfo.schoolmate = "Pete/"
                    activity.userInfo.nowBubble = "Default"
                    activity.userInfo.bubble = "Default/"
                    activity.userInfoDao.insertData(activity.userInfo)
                }
                // Inserts or updates the selected book. Both branches copy the same fields, and
                // only the insert path sets book_id.
                activity.englishWordBook =
                    activity.englishWordBookDao.getDataByName(activity.selectedBook.book_id)
                if (activity.englishWordBook == null)
                {
                    activity.englishWordBook =
                        EnglishWordBook()
                    activity.englishWordBook.book_id = activity.selectedBook.book_id
                    activity.englishWordBook.name = activity.selectedBook.name
                    activity.englishWordBook.version = activity.selectedBook.version
                    // wordDayMission is taken from selectedBookId.
                    activity.englishWordBook.wordDayMission = activity.selectedBookId
                    activity.englishWordBook.oss = activity.selectedBook.url
                    activity.englishWordBook.picture = activity.selectedBook.preview
                    // The learn mode is stored as JSON, for example {"learnmode":1} when
                    // LEARN_MODE has never been saved.
                    activity.englishWordBook.account = ("{\"learnmode\":" + Preferences.getInt(activity, "LEARN_MODE", 1) + "}")
                    activity.englishWordBook.totalCount = activity.selectedBook.word_num
                    activity.englishWordBookDao.insertData(activity.englishWordBook)
                }
                else
                {
                    activity.englishWordBook.name = activity.selectedBook.name
                    activity.englishWordBook.version = activity.selectedBook.version
                    activity.englishWordBook.wordDayMission = activity.selectedBookId
                    activity.englishWordBook.oss = activity.selectedBook.url
                    activity.englishWordBook.picture = activity.selectedBook.preview
                    activity.englishWordBook.account = ("{\"learnmode\":" + Preferences.getInt(activity, "LEARN_MODE", 1) + "}")
                    activity.englishWordBook.totalCount = activity.selectedBook.word_num
                    activity.englishWordBookDao.upData(activity.englishWordBook)
                }
                activity.selectedBook.book_id
                val book_ID =
                    activity.selectedBook.book_id
                val viewHelper =
                    PrefHelper.with(activity)
                // putStringCommit writes main_book_id under the default preference name before the
                // guide is marked finished.
                viewHelper.putStringCommit(
                    PrefHelper.getDefName(activity), "main_book_id",
                    book_ID
                )
                ArgsUtils.setGuideFinished(activity, true)
                // ShowPrimeRunnable type 7 is posted to the UI thread only after all the database
                // and preference writes above.
                activity.runOnUiThread(
                    ShowPrimeRunnable(
                        activity,
                        7
                    )
                )
            }
            25 ->
            {
                val tracker: InvalidationTracker = target as InvalidationTracker
                // The database close lock is held for the whole check and query, so the database
                // cannot be closed while the log is read. The finally block releases it even on
                // the early return.
                val closeLock: Lock =
                    tracker.database.getCloseLock()
                closeLock.lock()
                var invalidatedTableIds: Set<Int>? = null
                try
                {
                    // Returns without work when the tracker is not initialized, when no refresh is
                    // pending, or when a transaction is open. compareAndSet lets only one caller
                    // take a pending request.
                    if (!tracker.ensureInitialization() ||
                        !tracker.pendingRefresh.compareAndSet(
                            true,
                            false
                        ) ||
                        tracker.database.inTransaction()
                    )
                    {
                        return
                    }
                    // A write transaction is opened because fetchInvalidatedTableIds both reads
                    // the log and runs the cleanup statement.
                    val db: SupportSQLiteDatabase =
                        tracker.database.openHelper.writableDatabase
                    db.beginTransaction()
                    try
                    {
                        // setTransactionSuccessful is reached only if the fetch did not throw.
                        // Otherwise endTransaction rolls back the cleanup.
                        invalidatedTableIds = fetchInvalidatedTableIds()
                        db.setTransactionSuccessful()
                    }
                    finally
                    {
                        db.endTransaction()
                    }
                }
                catch (ex: IllegalStateException)
                {
                    // may happen if db is closed. just log.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    // A closed-database error is turned into an empty set, so no observers are
                    // notified for this run.
                    invalidatedTableIds = emptySet()
                }
                catch (ex: SQLiteException)
                {
                    // may happen if db is closed. just log.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                    invalidatedTableIds = emptySet()
                }
                finally
                {
                    closeLock.unlock()
                }
                // notify observers outside of the close lock
                if (!invalidatedTableIds!!.isEmpty())
                {
                    // The observer map is locked while it is iterated, and each observer wrapper
                    // is given the full set of invalidated ids.
                    synchronized(tracker.observerMap)
                    {
                        val iterator = tracker.observerMap.iterator()
                        while (iterator.hasNext())
                        {
                            ((iterator.next() as Map.Entry<*, *>).value as InvalidationTracker.ObserverWrapper)
                                .notifyByTableInvalidStatus(invalidatedTableIds)
                        }
                    }
                }
            }
            26 ->
            {
                val activity: LearnActivity = (target as LearnActivityTask).activity
                // The loading page is swapped for the card list only while it is still visible, so
                // later runs do nothing.
                if (activity.loadingPage.getVisibility() == View.VISIBLE)
                {
                    activity.loadingPage.setVisibility(View.GONE)
                    activity.autoPlayController = WordExerciseAdapter(activity, null)
                    activity.recyclerCard.setAdapter(activity.autoPlayController)
                    activity.recyclerCard.setVisibility(View.VISIBLE)
                    activity.recyclerCard.scrollToPosition(activity.currentPosition)

                    // With auto-play on, the word at the restored position is pronounced once, and
                    // isFirstPlay is set to true.
                    if (activity.autoPlayAudio)
                    {
                        val word: String =
                            activity.learnWordNames.get(activity.currentPosition) as String
                        activity.playPronunciation(activity.currentPosition, word, "en")
                        activity.isFirstPlay = true
                    }
                }
            }
            27 ->
            {
                val holder: MeaningChoiceHolder = (target as TranOptionClickListener).holder
                // Resets option 2 to the default option background and a translucent black text
                // colour.
                holder.labelText2.setBackgroundResource(R.drawable.bg_tran_option)
                holder.labelText2.setTextColor(Color.parseColor("#8a000000"))
            }
            28 ->
            {
                val holder: MeaningChoiceHolder = (target as TranOptionClickListener).holder
                holder.labelText3.setBackgroundResource(R.drawable.bg_tran_option)
                holder.labelText3.setTextColor(Color.parseColor("#8a000000"))
            }
            else ->
            {
                // Every type without its own case arrives here and resets option 4. Cases 27 and
                // 28 do the same for options 2 and 3.
                val holder: MeaningChoiceHolder = (target as TranOptionClickListener).holder
                holder.labelText4.setBackgroundResource(R.drawable.bg_tran_option)
                holder.labelText4.setTextColor(Color.parseColor("#8a000000"))
            }
        }
    }
}
