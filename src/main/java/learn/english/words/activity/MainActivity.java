/*
 * Hosts the app's three tabbed screens (main, word list and settings) as fragments that are added
 * once and then shown or hidden. currentFragment marks the visible one and is saved as position 0,
 * 1 or 2 across recreation. onCreate also copies night mode and subscription state into static
 * fields, starts billing, and listens for the "wrong_word_set" broadcast. It then prepares storage
 * folders, prunes old music, manages NotifiService by Android version and reschedules a periodic
 * background job. onResume decides when to show the rate prompt, and the billing callback turns
 * purchased product ids into premium state.
 */
package learn.english.words.activity;

import com.jalrodex.about.AboutClient;
import android.app.UiModeManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lib.mon.AJobService;
import com.jalrodex.about.star.RateStarActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.service.NotifiService;
import learn.english.words.view.TabItem;

import unnamed.BillingManager;
import unnamed.DispatchRunnable;
import unnamed.FragmentHost;
import unnamed.ListCallback;
import unnamed.MainFragment;
import unnamed.MultiReceiver;
import unnamed.ObjectPoolBase;
import unnamed.ParcelReader;
import unnamed.Preferences;
import unnamed.PremiumStore;
import unnamed.SettingFragment;
import unnamed.SpanWatcher;
import unnamed.TabSelectedListener;
import unnamed.TaskHolder;
import unnamed.WordListFragment;

public class MainActivity extends BaseActivity
    implements ListCallback, SpanWatcher, FragmentHost {

  /**
   * Set to the most recently created activity in onCreate and not cleared in this class.
   */
  public static MainActivity instance;
  /**
   * Holds the "is_subscribed" preference copied in onCreate.
   */
  public static boolean isRunning;
  /**
   * True only for MODE_NIGHT_YES; automatic or unset night modes count as day.
   */
  public static boolean isNightMode;
  public static boolean firstRun = true;
  /** Cleared once the notification prompt has been shown, so it appears at most once per process. */
  public static boolean showNotificationAlert = true;
  public MainFragment mainFragment;
  public WordListFragment wordListFragment;
  public SettingFragment settingFragment;
  public Fragment currentFragment;
  public TabLayout tabLayout;
  public TabLayout.Tab mainTab;
  public TabLayout.Tab wordListTab;
  public TabLayout.Tab settingTab;
  public MultiReceiver networkReceiver;
  /**
   * Starts at 0, so the first back press is always more than 2000 ms later and shows the toast.
   */
  public long lastBackPressTime;
  public boolean firstResume = true;
  /**
   * This and mainResumeCount are loaded in onCreate and written back to preferences in
   * onBackPressed.
   */
  public int setResumeCount = 0;
  public int mainResumeCount = 0;
  /**
   * When onResume finds this set, it clears it and, once finishedRounds reaches 10, stores
   * "IS_RANK" so the rate prompt stops.
   */
  public boolean ratePending = false;
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * -1 means no tab is tinted yet; highlightTab resets the tab named here when another one is
   * highlighted.
   */
  public int selectedTab = -1;
  public int finishedRounds = 0;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);
    Window window = MainActivity.this.getWindow();
    int loadingBgcolor = getResources().getColor(R.color.colorGrayBackground);
    window.setStatusBarColor(loadingBgcolor);
    window.setNavigationBarColor(getResources().getColor(R.color.colorWhite));
    UiModeManager um = (UiModeManager) this.getSystemService(Context.UI_MODE_SERVICE);
    isNightMode = um.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    instance = this;

    SharedPreferences sharedPreferences = PreferenceManager
        .getDefaultSharedPreferences(this);

    boolean isSubscribed =
        sharedPreferences.getBoolean("is_subscribed", false);

    isRunning = isSubscribed;

    // The manager is not kept in a field. This activity implements ListCallback, whose
    // onListLoaded below turns purchases into premium state.
    new BillingManager(this, this);

    tabLayout = findViewById(R.id.kid_displace_tab);

    FragmentManager fragmentManager =
        getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // After recreation the fragment manager has already restored the fragments, so they are looked
    // up by the keys written in onSaveInstanceState rather than built again.
    if (savedInstanceState != null) {
      mainFragment =
          (MainFragment) fragmentManager.getFragment(savedInstanceState, "MainFragment");
      wordListFragment = (WordListFragment) fragmentManager.getFragment(savedInstanceState, "WordListFragment");
      settingFragment = (SettingFragment) fragmentManager.getFragment(savedInstanceState, "SettingFragment");
      // A missing key reads as 0 and selects the main fragment.
      int position = savedInstanceState.getInt("FragmentPosition");
      if (position == 1) {
        currentFragment = wordListFragment;
      } else if (position == 2) {
        currentFragment = settingFragment;
      } else {
        currentFragment = mainFragment;
      }
    } else {
      if (mainFragment == null) {
        mainFragment = new MainFragment();
      }
      if (wordListFragment == null) {
        wordListFragment = new WordListFragment();
      }
      if (settingFragment == null) {
        settingFragment = new SettingFragment();
      }

      // Adding all three and hiding two lets switchFragment change tabs by visibility alone, so
      // each fragment keeps its view and state.
      currentFragment = mainFragment;
      transaction.add(R.id.fragment_container, mainFragment);
      transaction.add(R.id.fragment_container, wordListFragment);
      transaction.add(R.id.fragment_container, settingFragment);
      transaction.hide(wordListFragment);
      transaction.hide(settingFragment);
      transaction.commit();
    }

    mainTab = tabLayout.newTab();
    wordListTab = tabLayout.newTab();
    settingTab = tabLayout.newTab();

    tabLayout.addTab(mainTab);
    tabLayout.addTab(wordListTab);
    tabLayout.addTab(settingTab);

    TabItem mainTabItem =
        new TabItem(this, R.drawable.ic_main_selector,
            getResources().getString(R.string.today));
    TabItem wordListItem =
        new TabItem(this, R.drawable.ic_list_selector,
            getResources().getString(R.string.word_list));
    TabItem settingTabItem =
        new TabItem(this, R.drawable.ic_setting_selector,
            getResources().getString(R.string.setting));

    mainTab.setCustomView(mainTabItem);
    wordListTab.setCustomView(wordListItem);
    settingTab.setCustomView(settingTabItem);

    // Only the main tab is tinted here, and only in night mode; selectedTab then becomes 0 so
    // highlightTab can reset it later.
    if (currentFragment == mainFragment) {
      tabLayout.selectTab(mainTab, true);
      if (isNightMode) {
        highlightTab(0);
        selectedTab = 0;
      }
    } else if (currentFragment == wordListFragment) {
      tabLayout.selectTab(wordListTab, true);
    } else if (currentFragment == settingFragment) {
      tabLayout.selectTab(settingTab, true);
    }

    // Added after the initial selectTab calls, so restoring the tab does not reach this listener.
    tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));

    networkReceiver = new MultiReceiver(this, 9);

    // The receiver only hears the "wrong_word_set" action. A failure to register is ignored, and
    // onDestroy guards the matching unregister.
    IntentFilter filter = new IntentFilter("wrong_word_set");

    try {
      ParcelReader
          .registerReceiver(this, networkReceiver, filter, 4);
    } catch (Exception e) {

    }

    // Makes the wordPicture and music folders under the app's private files directory; mkdir
    // creates only this last level.
    File centerPictureFile =
        new File(getFilesDir().getAbsolutePath()
            + File.separator
            + "wordPicture");
    if (!centerPictureFile.isDirectory()) {
      centerPictureFile.mkdir();
    }
    File centerMusicFile =
        new File(getFilesDir().getAbsolutePath() + File.separator + "music");
    if (!centerMusicFile.isDirectory()) {
      centerMusicFile.mkdir();
    }
    File musicFile =
        new File(getFilesDir().getAbsolutePath() + "/music");
    if (musicFile.isDirectory()) {
      File[] files = musicFile.listFiles();

      long currentTime = System.currentTimeMillis();
      //循环删除过期文件
      if (files != null) {
        for (File file : files) {
          long time = currentTime - file.lastModified();
          // Entries older than 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms (ten days) are removed: a
          // file touched 11 days ago goes, and one from 9 days ago stays.
          if (time > 10 * 24 * 60 * 60 * 1000L) {
            file.delete();
          }
        }
      }
    }

    setResumeCount =
        Preferences.getInt(this, "SET_RESUME_COUNT", 0);
    mainResumeCount =
        Preferences.getInt(this, "MAIN_RESUME_COUNT", 0);
    try {
      // From Android O the service is stopped, and below S a DispatchRunnable runs 3 s later;
      // older versions start the service directly. Any exception is printed so onCreate continues.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        stopService(new Intent(this, NotifiService.class));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
          Handler handler = new Handler();
          handler.postDelayed(new DispatchRunnable(this, 2), 3_000);
        }
      } else {
        Intent startNotifiServiceIntent = new Intent(this, NotifiService.class);
        startNotifiServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(startNotifiServiceIntent);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    Preferences.putInt(this, "key_primary_version", 64);

    // replace any pending job with the same id and schedule it again
    JobScheduler jobScheduler =
        (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // Any pending job 1010 is cancelled first so schedule replaces it with these settings: any
    // network, kept across reboots, no charging needed, repeating every 7,200,000 ms (two hours).
    if (jobScheduler != null) {
      List<JobInfo> pendingJobs;
      try {
        pendingJobs = jobScheduler.getAllPendingJobs();
      } catch (NullPointerException e) {
        // If listing pending jobs throws, onCreate ends here without scheduling; nothing else
        // follows, so only the job is skipped.
        return;
      }
      if (pendingJobs != null) {
        for (JobInfo pendingJob : pendingJobs) {
          if (pendingJob.getId() == 1010) {
            jobScheduler.cancel(1010);
            break;
          }
        }
      }
      JobInfo.Builder builder =
          new JobInfo.Builder(1010, new ComponentName(this, AJobService.class));
      builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
      builder.setPersisted(true);
      builder.setRequiresCharging(false);
      builder.setPeriodic(7200000L);
      JobInfo jobInfo = builder.build();
      Log.i("com.lib.mon.AJobService", "\u542f\u52a8\u5b9a\u65f6");
      try {
        jobScheduler.schedule(jobInfo);
      } catch (Exception e) {

      }
    }
  }

  @Override public final void onResume() {
    super.onResume();
    // The rate prompt needs "IS_RANK" unset, a finished round, and more than 48 h (172,800,000 ms)
    // since "ASK_RANK". abs makes the sign of the difference irrelevant, so a prompt 47 h ago
    // means waiting and one 49 h ago means prompting.
    if (!Preferences
        .getBoolean(this,
            "IS_RANK", false)) {
      if (Preferences
          .getBoolean(this,
              "FINISH_ONE_ROUND", false)) { // 是否完成了一轮学习
        long firstAskTime = Preferences
            .getLong(this,
                "ASK_RANK");
        long timeDiff = firstAskTime - System.currentTimeMillis();

        if (Math.abs(timeDiff) > 48 * 60 * 60 * 1000L) {
          AboutClient
              .startRateStar(this, this.getResources().getString(R.string.app_name));
          // Stamping the time and clearing the round flag means the next prompt needs another
          // finished round and another 48 h.
          Preferences
              .putLong(this, "ASK_RANK",
                  System.currentTimeMillis());
          Preferences
              .putBoolean(this,
                  "FINISH_ONE_ROUND", false);
          RateStarActivity.listener = new TaskHolder(this, 26);
        }
      }
    }

    if (ratePending) {
      ratePending = false;
      if (finishedRounds >= 10) {
        Preferences
            .putBoolean(this, "IS_RANK", true);
      }
    }
  }

  /**
   * putFragment throws for a fragment not attached to this manager, hence the isAdded checks. Any
   * current fragment other than the word list or settings, null included, saves position 0.
   */
  @Override public final void onSaveInstanceState(Bundle savedInstanceState) {
    FragmentManager manager = getSupportFragmentManager();
    if (mainFragment != null && mainFragment
        .isAdded()) {
      manager.putFragment(savedInstanceState, "MainFragment", mainFragment);
    }
    if (wordListFragment != null && wordListFragment
        .isAdded()) {
      manager.putFragment(savedInstanceState, "WordListFragment", wordListFragment);
    }
    if (settingFragment != null && settingFragment
        .isAdded()) {
      manager.putFragment(savedInstanceState, "SettingFragment", settingFragment);
    }
    if (currentFragment == wordListFragment) {
      savedInstanceState.putInt("FragmentPosition", 1);
    } else if (currentFragment == settingFragment) {
      savedInstanceState.putInt("FragmentPosition", 2);
    } else {
      savedInstanceState.putInt("FragmentPosition", 0);
    }
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override public final void onDestroy() {
    super.onDestroy();
    try {
      // unregisterReceiver throws if the receiver was never registered, as when registration
      // failed in onCreate.
      unregisterReceiver(networkReceiver);
    } catch (Exception e) {

    }
  }

  @Override public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // When the "isFromPartner" extra is true, the word-list tab is shown and selected, then
    // "from_partner" is broadcast, limited to this package by setPackage.
    boolean showsWordList = intent.getBooleanExtra("isFromPartner", false);
    if (showsWordList && wordListFragment != null) {
      switchFragment(wordListFragment);
      tabLayout.selectTab(tabLayout.getTabAt(1), true);
      Intent loadWordInfoIntent = new Intent("from_partner");
      loadWordInfoIntent.setPackage(this.getPackageName());
      MainActivity.this.sendBroadcast(loadWordInfoIntent);
    }
  }

  @Override public final void onBackPressed() {
    // Both counters are saved on every back press, before the two-press check.
    Preferences
        .putInt(this, "SET_RESUME_COUNT", setResumeCount);
    Preferences
        .putInt(this, "MAIN_RESUME_COUNT", mainResumeCount);

    // mainFragment comes from onCreate; its speed dial is closed whether or not the app goes to
    // the background.
    mainFragment.speedDialView.close(true);

    // Two presses within 2000 ms send the task to the background instead of finishing. A press 1.5
    // s after the last one leaves, and one 2.5 s later shows the toast again and restarts the
    // window.
    if (System.currentTimeMillis() - lastBackPressTime < 2000) {
      MainActivity.this.moveTaskToBack(true);
    } else {
      Toast.makeText(this, getResources().getString(R.string.exit_toast),
          Toast.LENGTH_SHORT).show();
      lastBackPressTime = System.currentTimeMillis();
    }
  }

  /**
   * Hides the visible fragment and shows the target, adding it to the container first if it is not
   * attached; passing the current fragment does nothing. currentFragment changes before commit,
   * and onSaveInstanceState reads it.
   */
  public final void switchFragment(Fragment targetFragment) {
    if (currentFragment != targetFragment) {
      FragmentManager fragmentManager =
          getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.hide(currentFragment);
      currentFragment = targetFragment;
      if (targetFragment.isAdded()) {
        transaction.show(targetFragment);
        transaction.commit();
      } else {
        transaction.add(R.id.fragment_container, targetFragment);
        transaction.show(targetFragment);
        transaction.commit();
      }
    }
  }

  /**
   * Tints tab position 0, 1 or 2 with 0xFF75A3FF, then clears the tint and sets white text on
   * selectedTab if it names a different tab. It does not update selectedTab, so the caller sets it
   * afterwards, as onCreate does. Positions outside 0 to 2 tint nothing.
   */
  public final void highlightTab(int position) {
    if (position == 0) {
      ((ImageView) mainTab.getCustomView().findViewById(R.id.tabIcon))
          .setColorFilter(0xFF75A3FF);
      ((TextView) mainTab.getCustomView().findViewById(R.id.tabText))
          .setTextColor(0xFF75A3FF);
    } else if (position == 1) {
      ((ImageView) wordListTab.getCustomView().findViewById(R.id.tabIcon))
          .setColorFilter(0xFF75A3FF);
      ((TextView) wordListTab.getCustomView().findViewById(R.id.tabText))
          .setTextColor(0xFF75A3FF);
    } else if (position == 2) {
      ((ImageView) settingTab.getCustomView().findViewById(R.id.tabIcon))
          .setColorFilter(0xFF75A3FF);
      ((TextView) settingTab.getCustomView().findViewById(R.id.tabText))
          .setTextColor(0xFF75A3FF);
    }
    if (selectedTab != -1 && selectedTab != position) {
      if (selectedTab == 0) {
        ((ImageView) mainTab.getCustomView().findViewById(R.id.tabIcon))
            .clearColorFilter();
        ((TextView) mainTab.getCustomView().findViewById(R.id.tabText))
            .setTextColor(0xFFFFFFFF);
      } else if (selectedTab == 1) {
        ((ImageView) wordListTab.getCustomView().findViewById(R.id.tabIcon))
            .clearColorFilter();
        ((TextView) wordListTab.getCustomView().findViewById(R.id.tabText))
            .setTextColor(0xFFFFFFFF);
      } else if (selectedTab == 2) {
        ((ImageView) settingTab.getCustomView().findViewById(R.id.tabIcon))
            .clearColorFilter();
        ((TextView) settingTab.getCustomView().findViewById(R.id.tabText))
            .setTextColor(0xFFFFFFFF);
      }
    }
  }

  @Override public final void onPurchasesQueried(ObjectPoolBase billingResult,
      ArrayList purchaseList) {

  }

  @Override public final void onProductDetailsResult(ObjectPoolBase billingResult,
      List skuDetailsList) {

  }

  /**
   * A purchase whose products include the yearly or monthly id counts as premium. One with only
   * "learn_english_word_prime" counts too and also records a lifetime purchase, and any other is
   * skipped. setSubscribed runs with false when nothing matched, an empty list included.
   */
  @Override public final void onListLoaded(ArrayList purchaseList) {
    Log.d("MainActivity", "onPurchasesUpdated: " + purchaseList.size());
    boolean isPrime = false;
    for (int i = 0; i < purchaseList.size(); i++) {
      Purchase purchase = (Purchase) purchaseList.get(i);
      if (!purchase.getProducts().contains("learn_english_word_prime_yearly")
          && !purchase.getProducts().contains("learn_english_word_prime_monthly")) {
        if (!purchase.getProducts().contains("learn_english_word_prime")) {
          continue;
        }
        PremiumStore.markLifetimePurchase(this);
      }
      isPrime = true;
    }
    PremiumStore.setSubscribed(this, isPrime);
  }

  @Override public final void onLoadFailed() {

  }

}
