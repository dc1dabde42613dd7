/*
 * Routes broadcasts for many unrelated screens through one BroadcastReceiver. The kind fixed at
 * construction selects the branch of onReceive and the type that target is cast to. Most branches
 * compare the intent action, then update the target's views, switch its page or tab, or start a
 * background thread. Kinds 1, 2 and 7 ignore every broadcast. In branches that cast, a target of
 * the wrong type fails with a ClassCastException only when a broadcast arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.lib.mon.OneActivity;
import com.jalrodex.about.feedback.FeedBackClientActivity;
import com.jalrodex.about.feedback.GetFeedBackService;
import com.jalrodex.about.feedback.user.MessageInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.view.GradeView;
import learn.english.words.view.PartnerView;
import learn.english.words.view.PartnerViewPreview;

public final class MultiReceiver extends BroadcastReceiver {
    /**
     * Branch selector for onReceive: 0 to 17 have their own cases, and any other value falls to
     * the word-list pager branch.
     */
    public final int kind;
    /**
     * The screen or view each branch acts on; the no-argument constructor leaves it null, and kind
     * 7 never reads it.
     */
    public Object target;

    public MultiReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiReceiver() {
        this.kind = 7;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                AllWordListFragment fragment = (AllWordListFragment) this.target;
                String action = intent.getAction();
                if (TextUtils.equals(action, "from_partner")) {
                    int page = MainFragment.currentList;
                    // Pages at or past the number of sections are skipped, so only existing groups
                    // are scrolled to.
                    if (page < fragment.sectionWords.size()) {
                        // Each earlier group occupies listSize + 1 rows: with currentList 3 and
                        // listSize 20 the row is (3 - 1) * 21 = 42, and currentList 1 gives row 0.
                        int position = (page - 1) * (MainFragment.listSize + 1);
                        // scroll the list so the chosen group starts at the top
                        LinearLayoutManager manager = (LinearLayoutManager) fragment.wordRecyclerView.getLayoutManager();
                        // The saved-state anchor is cleared so a restored state cannot override
                        // the pending position, and the next layout applies it.
                        manager.scrollToPositionWithOffset(position, 0);
                    }
                } else if (TextUtils.equals(action, "refresh_word_list")) {
                    fragment.reloadWords();
                }
                break;
            case 1:
                // was appcompat's auto night-mode time-change receiver; not constructed by the app.
                break;
            case 2:
                // was Glide's connectivity monitor receiver; not constructed by the app.
                break;
            case 3:
                if (TextUtils.equals(intent.getAction(), "add_wrong_word")) {
                    // The log line is written even when the word extra is absent, but only a
                    // non-null word starts a thread running CaseRunnable kind 13, which keeps the
                    // work off the thread that delivers the broadcast.
                    String word = intent.getStringExtra("word");
                    Log.d("AddWrongWord", "ExercisesActivity: " + word);
                    if (word != null) {
                        new Thread(new CaseRunnable(13, this, word)).start();
                    }
                }
                break;
            case 4:
                WordExpandFragment fragment2 = (WordExpandFragment) this.target;
                if (TextUtils.equals(intent.getAction(), "learn.words.learn.english.user_got_prime_ACTION")) {
                    // Gaining prime removes the cover and the message layout entirely; 8 is
                    // View.GONE, so they stop taking up space.
                    fragment2.primeCoverView.setVisibility(8);
                    fragment2.primeMsgLayout.setVisibility(8);
                }
                break;
            case 5:
                FeedBackClientActivity activity = (FeedBackClientActivity) this.target;
                if (TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_UPDATE)) {
                    // New messages arrive as JSON in the data extra and are inserted before the
                    // existing ones; a missing or empty payload changes nothing, not even the
                    // adapter.
                    String json = intent.getStringExtra("data");
                    if (!TextUtils.isEmpty(json)) {
                        activity.messages.addAll(0, MathUtils.parseMessages(json));
                        if (!activity.messages.isEmpty()) {
                            // remember the newest message time
                            long maxTime = 0L;
                            Iterator iterator = activity.messages.iterator();
                            while (iterator.hasNext()) {
                                MessageInfo info = (MessageInfo) iterator.next();
                                if (maxTime < info.getTimeLong()) {
                                    maxTime = info.getTimeLong();
                                }
                            }
                            activity.cacheEditor.putLong("time", maxTime).commit();
                        }
                        // The adapter is told that everything changed, even if parsing added no
                        // messages.
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 6:
                // There is no action check here: every broadcast delivered to this receiver
                // refreshes the grade view.
                GradeView.refreshData((GradeView) this.target);
                break;
            case 7:
                // was zxing's InactivityTimer power-state receiver; not constructed by the app.
                break;
            case 8:
                if (TextUtils.equals(intent.getAction(), "add_wrong_word")) {
                    // Same flow as kind 3, logged for this screen and run as CaseRunnable kind 15.
                    String word = intent.getStringExtra("word");
                    Log.d("AddWrongWord", "LearnActivity: " + word);
                    if (word != null) {
                        new Thread(new CaseRunnable(15, this, word)).start();
                    }
                }
                break;
            case 9:
                MainActivity activity2 = (MainActivity) this.target;
                // Whatever the action, the word-list fragment is shown if it exists, and tab index
                // 1 is selected with its indicator updated to match.
                if (activity2.wordListFragment != null) {
                    activity2.switchFragment(activity2.wordListFragment);
                    TabLayout.Tab tab = activity2.tabLayout.getTabAt(1);
                    TabLayout tabLayout = activity2.tabLayout;
                    tabLayout.selectTab(tab, true);
                }
                break;
            case 10:
                MainFragment fragment3 = (MainFragment) this.target;
                String action2 = intent.getAction();
                if (TextUtils.equals(action2, "learn.words.learn.english.user_got_prime_ACTION")) {
                    fragment3.practicePrimeImage.setImageResource(R.drawable.ic_arrow_right_black);
                    fragment3.cognatePrimeImage.setImageResource(R.drawable.ic_arrow_right_black);
                } else if (TextUtils.equals(action2, "refresh_partner_animation")) {
                    // A partner-animation refresh runs SchoolmateRefreshTask kind 1 on a new
                    // thread.
                    new Thread(new SchoolmateRefreshTask(fragment3, 1)).start();
                }
                break;
            case 11:
                Activity acti = (OneActivity) this.target;
                // This branch alone tolerates a null intent. The isFinishing check keeps a
                // repeated request from finishing the activity twice, and any exception thrown
                // while finishing is swallowed.
                if (intent != null) {
                    String action3 = intent.getAction();
                    if (action3 != null && action3.equals("finish_onepixel_activity")) {
                        try {
                            if (!acti.isFinishing()) {
                                acti.finish();
                            }
                        } catch (Exception ef) {
                        }
                    }
                }
                break;
            case 12:
                if (TextUtils.equals(intent.getAction(), "add_wrong_word")) {
                    String word2 = intent.getStringExtra("word");
                    Log.d("AddWrongWord", "OnlyExercisesActivity: " + word2);
                    if (word2 != null) {
                        new Thread(new CaseRunnable(26, this, word2)).start();
                    }
                }
                break;
            case 13:
                PartnerView bubbleView = (PartnerView) this.target;
                Handler handler = bubbleView.handler;
                String action4 = intent.getAction();
                if (TextUtils.equals(action4, "change_partner") || TextUtils.equals(action4, "refresh_partner_animation")) {
                    // Pending handler messages with what 2 and 3 are removed first, so steps
                    // queued before the change cannot run after the new partner is requested; a
                    // bubble change leaves them queued.
                    handler.removeMessages(2);
                    handler.removeMessages(3);
                    PartnerView.requestPartner(bubbleView);
                } else if (TextUtils.equals(action4, "change_bubble")) {
                    PartnerView.requestBubble(bubbleView);
                }
                break;
            case 14:
                // Mirrors kind 13 for the preview view, including the message removal.
                PartnerViewPreview bubbleViewPreview = (PartnerViewPreview) this.target;
                Handler handler2 = bubbleViewPreview.handler;
                String action5 = intent.getAction();
                if (TextUtils.equals(action5, "change_partner") || TextUtils.equals(action5, "refresh_partner_animation")) {
                    handler2.removeMessages(2);
                    handler2.removeMessages(3);
                    PartnerViewPreview.refreshPartner(bubbleViewPreview);
                } else if (TextUtils.equals(action5, "change_bubble")) {
                    PartnerViewPreview.refreshBubble(bubbleViewPreview);
                }
                break;
            case 15:
                QuoteListFragment fragment4 = (QuoteListFragment) this.target;
                // Reloads on a background thread when the type extra matches this list's category;
                // a list showing the first entry of QUOTE_CATEGORIES reloads on every broadcast,
                // whatever its type.
                if (TextUtils.equals(fragment4.category, intent.getStringExtra("type")) || TextUtils.equals(fragment4.category, QuoteActivity.QUOTE_CATEGORIES[0])) {
                    new Thread(new TaskRunnable3(fragment4, 2)).start();
                }
                break;
            case 16:
                SettingFragment fragment5 = (SettingFragment) this.target;
                String action6 = intent.getAction();
                if (TextUtils.equals(action6, "learn.words.learn.english.user_got_prime_ACTION")) {
                    fragment5.primeImage.setVisibility(8);
                } else if (TextUtils.equals(action6, "show_tip")) {
                    // A new rule dialog is built in the receiving context each time show_tip
                    // arrives; tapping its bottom image dismisses it through DialogDismissListener
                    // kind 3.
                    Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_rule);
                    ((ImageView) window.findViewById(R.id.bottom)).setOnClickListener(new DialogDismissListener(dialog, 3));
                    TextView learnCoin = (TextView) window.findViewById(R.id.learn_coin);
                    TextView reviewCoin = (TextView) window.findViewById(R.id.review_coin);
                    // LEARN_MODE defaults to 1 when unset; in that mode both coin labels read +
                    // 20, and otherwise the layout's own text is kept.
                    if (Preferences.getInt(context, "LEARN_MODE", 1) == 1) {
                        learnCoin.setText("+ 20");
                        reviewCoin.setText("+ 20");
                    }
                    dialog.show();
                } else if (TextUtils.equals(action6, "show_partner") && fragment5.partnerSwitch.isChecked()) {
                    fragment5.showPartnerIfAllowed();
                }
                break;
            case 17:
                WidgetActivity activity4 = (WidgetActivity) this.target;
                String action8 = intent.getAction();
                if (TextUtils.equals(action8, "REQUEST_PIN_WIDGET_ACTION")) {
                    // The widget id comes from the appWidgetId extra, or -1 when that extra is
                    // absent, and is stored before updateWidget runs.
                    activity4.widgetId = intent.getIntExtra("appWidgetId", -1);
                    activity4.updateWidget();
                } else if (TextUtils.equals(action8, "finish_activity")) {
                    activity4.finish();
                }
                break;
            default:
                // Any kind outside 0 to 17 drives the word-list pager: from_partner jumps to page
                // 1 without animation, and wrong_word_set moves to page 3 with a smooth scroll.
                WordListFragment fragment7 = (WordListFragment) this.target;
                String action9 = intent.getAction();
                if (TextUtils.equals(action9, "from_partner")) {
                    fragment7.viewPager.setCurrentItem(1, false);
                } else if (TextUtils.equals(action9, "wrong_word_set")) {
                    fragment7.viewPager.setCurrentItem(3, true);
                }
        }
    }
}
