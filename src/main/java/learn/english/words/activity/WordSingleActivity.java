/*
 * Shows a book's words as swipeable cards, one word per page, with previous and next buttons, a
 * replay control that toggles pronunciation audio, and a bottom sheet of playback settings.
 * onCreate reads the launch extras and stored preferences, sets up the pager and a single reusable
 * MediaPlayer, and starts a background WordFetchTask. The button handlers step from the position
 * field and index wordList. Audio plays from a cached mp3 in the app's files directory when one
 * exists, and otherwise streams from an online dictionary voice URL. Every touch event is first
 * handed to the registered touch listeners and then dispatched as usual.
 */
package learn.english.words.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.view.AutoViewpager;

import unnamed.BuildFlags;
import unnamed.CardPageChangeListener;
import unnamed.DispatchingClickListener;
import unnamed.DownloadThread;
import unnamed.PlayCompletionListener;
import unnamed.Preferences;
import unnamed.PreparedListener;
import unnamed.SettingSwitchListener;
import unnamed.TouchEventListener;
import unnamed.WordFetchTask;
import unnamed.WordFragment;
import unnamed.WordSinglePagerAdapter;

public class WordSingleActivity extends BaseActivity implements View.OnClickListener {
   public WordSinglePagerAdapter adapter;
   public AutoViewpager cardPager;
   public MediaPlayer mMediaPlayer;
   public boolean ifFirstAutoPlay = true;
   public int pronunciationType;
   public boolean autoPlay;
   /**
    * Index of the current card in wordList. It starts from the "position" extra and is the base
    * for the last and next buttons.
    */
   public int position = 0;
   public List wordList = new ArrayList();
   public String bookId;
   public String language;
   public EnglishWordBook Book;
   public LocalWordBookDao localDao;
   public EnglishWordBookDao englishDao;
   public ImageView lastButton;
   public ImageView nextButton;
   public ImageView backButton;
   public List likeList;

   public boolean playagain = true;
   public ImageView replayIcon;
   public String[] extra;
   public TextView pageView;
   public int function;
   /**
    * Slash-terminated words already finished, such as "cat/dog/". The next button checks it on the
    * last card in function 8.
    */
   public String finishedWords = "";
   public int mode;
   public boolean stopFresh = false;
   public int day;
   public int progress;

   public int audioReadTimes;
   public static final int DEFAULT_MODE = 0;


   /**
    * Starts this screen with an explicit word list. Because of the cast, data must be a
    * Serializable list type such as ArrayList, or a ClassCastException is thrown here.
    */
   public static void launchWithData(Context context, int position, List data, int function, String bookId) {
      Intent intent = new Intent(context, WordSingleActivity.class);
      intent.putExtra("position", position);
      intent.putExtra("id", bookId);
      intent.putExtra("data",(Serializable) data);
      intent.putExtra("function",function);
      context.startActivity(intent);
   }

   /**
    * Same as launchWithData but without a word list. Note that context is the third argument here.
    */
   public static void launch(int position, int function, Context context, String bookId) {
      Intent intent = new Intent(context, WordSingleActivity.class);
      intent.putExtra("position", position);
      intent.putExtra("id", bookId);
      intent.putExtra("function",function);
      context.startActivity(intent);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_learn);

      this.language = this.getResources().getConfiguration().locale.getLanguage();

      // Defaults to 0 when the extra is absent. The value 8 changes what the next button does on
      // the last card.
      this.function = this.getIntent().getIntExtra("function",0);

      this.backButton = (ImageView)findViewById(R.id.back);
      this.backButton.setVisibility(View.VISIBLE);
      this.backButton.setOnClickListener(new DispatchingClickListener(this,24));

      ((ImageView)this.findViewById(R.id.setting)).setOnClickListener(this);

      this.cardPager = (AutoViewpager)findViewById(R.id.showCard);
      this.cardPager.setVisibility(View.VISIBLE);
      // Clearing first means CardPageChangeListener starts as the pager's only page listener.
      this.cardPager.clearOnPageChangeListeners();
      // Keeps three pages on each side of the current card, so nearby word fragments are not
      // rebuilt while paging.
      this.cardPager.setOffscreenPageLimit(3);
      this.cardPager.addOnPageChangeListener(new CardPageChangeListener(this));

      this.lastButton = (ImageView)findViewById(R.id.last);
      lastButton.setOnClickListener(this);

      nextButton = (ImageView)findViewById(R.id.next);
      nextButton.setOnClickListener(this);

      replayIcon = (ImageView)findViewById(R.id.replay);

      ((RelativeLayout)this.findViewById(R.id.replaybg)).setOnClickListener(this);

      this.pageView = (TextView)findViewById(R.id.page);
      ((ProgressBar)findViewById(R.id.plan_progress)).setVisibility(View.GONE);

      audioReadTimes = Preferences.getInt(this, "WORD_AUDIO_READ_TIMES", 1);

      localDao = DataBaseSingleton.getInstance(this).localWordBookDao();
      englishDao = DataBaseSingleton.getInstance(this).englishWordBookDao();

      // Defaults to false. The settings switch for this value is shown inverted.
      this.splitRead = Preferences.getBoolean(this, "WORD_AUDIO_PLAY_MODE", false);
      this.pronunciationType = Preferences.getInt(this, "PRONUNCIATION_TYPE", 0);

      this.autoPlay = Preferences.getBoolean(this, "WORD_AUDIO_PLAY_AUTO", true);

      // One player is reused for every word. playWord resets it before setting each new source.
      this.mMediaPlayer = new MediaPlayer();
      this.mMediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));

      position = this.getIntent().getIntExtra("position", 0);

      bookId = getIntent().getStringExtra("id");

      // Started after position and bookId are read, so both are set before the task runs. day and
      // progress are read only afterwards.
      new Thread(new WordFetchTask(this, 4)).start();

      day = getIntent().getIntExtra("day", 0);
      progress = getIntent().getIntExtra("progress", 0);

      if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
              != PackageManager.PERMISSION_GRANTED) {
         // Asks for the microphone with request code 1 only when it has not already been granted.
         androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.mMediaPlayer.isPlaying()) {
         this.mMediaPlayer.stop();
      }

      if (this.mMediaPlayer != null) {
         // Frees the native player, so it must not be used after this point.
         this.mMediaPlayer.release();
      }

      if (this.adapter != null) {
         WordFragment fragment = this.adapter.currentFragment;
         if (fragment != null) {
            // Also stops playback inside the current word fragment. This passes true, where the
            // replay control passes false.
            fragment.stopPlayback(true);
         }
      }

   }

   @Override
   public final void onStop() {
      super.onStop();
      if (this.mMediaPlayer != null) {
         // Stopping in onStop ends audio whenever the screen is hidden. The icon is set to the
         // same image the replay control shows after it stops audio.
         this.mMediaPlayer.stop();
         this.replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
      }

   }

   /**
    * Plays the pronunciation of wordEng; a null word does nothing. Spaces become "+" for both the
    * URL and the cache name, so "ice cream" is looked up as music/ice+cream.mp3. If that file
    * exists it is played. Otherwise the URL streams, and only when lang is "en" is a download to
    * the cache path also started. The replay control passes "eng", which is not "en", so it
    * streams without starting a download.
    */
   public final void playWord(String wordEng, String lang) {
      if (wordEng != null) {
         if (this.isDestroyed()) {
            return;
         }

         if (wordEng.contains(" ") == true) {
            wordEng = wordEng.replace(" ", "+");
         }

         String audio = "http://dict.youdao.com/dictvoice?type=" + this.pronunciationType + "&audio=" + wordEng + "&le=" + lang;
         File mp3 = new File(this.getFilesDir().getAbsolutePath() + File.separator + "music/" + wordEng + ".mp3");
         if (!mp3.isFile()) {
            if (lang.equals("en")) {
               new DownloadThread(3, audio, mp3.getAbsolutePath()).start();
            }
         } else {
            audio = mp3.getAbsolutePath();
         }

         try {
            // Stopping and then resetting returns the player to the idle state that setDataSource
            // needs, whatever state the previous word left it in.
            if (this.mMediaPlayer.isPlaying()) {
               this.mMediaPlayer.stop();
            }

            try {
               this.mMediaPlayer.reset();
               this.mMediaPlayer.setDataSource(audio);
               // prepareAsync returns at once, and the prepared player is handled by the listener
               // registered on the next line.
               this.mMediaPlayer.prepareAsync();
               mMediaPlayer.setOnPreparedListener(new PreparedListener(this, 3));
            } catch (IOException e) {
               e.printStackTrace();
            }
         } catch (IllegalStateException e) {
            e.printStackTrace();
         }

         BuildFlags.check(this);
      }

   }

   /**
    * Hides both arrows only when exactly one word is loaded. It never shows them again, and with
    * zero words they stay visible.
    */
   public static void hideNavArrows(WordSingleActivity activity) {
      if (activity.wordList.size() == 1) {
         activity.lastButton.setVisibility(View.INVISIBLE);
         activity.nextButton.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.last) {
         // Jumps without animation. On the first card this asks for item -1, which ViewPager
         // clamps to 0.
         this.cardPager.setCurrentItem(this.position - 1, false);
      } else if (id == R.id.next) {
         // With function 8 on the last card, the words not yet finished are sent to
         // OnlyExercisesActivity and this screen closes. If none are left, a toast names the list
         // as "list N" with N = day + 1, so day 0 gives "list 1".
         if (function == 8 && position == wordList.size() - 1) {
            // collect the words of this list that are not finished yet, separated by "/"
            StringBuilder data = new StringBuilder();
            for (int i = 0; i < wordList.size(); i++) {
               // For example, with finishedWords "cat/dog/" and a list of cat, dog and fox, cat
               // and dog are skipped and data becomes "fox/".
               if(!finishedWords.contains("/"+((WordListBean.DataEntity) wordList.get(i)).getWord()+"/") && !finishedWords.contains(((WordListBean.DataEntity) wordList.get(i)).getWord()+"/")){
                  data.append(((WordListBean.DataEntity) wordList.get(i)).getWord());
                  data.append("/");
               }
            }

            // Non-empty data means at least one word is still unfinished.
            if(!TextUtils.equals(data.toString(),"")){
               Intent intent = new Intent(this, OnlyExercisesActivity.class);
               intent.putExtra("word", data.toString());
               intent.putExtra("book_id", bookId);
               intent.putExtra("day", day);
               intent.putExtra("progress", progress);
               intent.putExtra("round", 10);
               startActivity(intent);
               finish();
            }else{
               String ps = "list " + (day+1);
               Toast.makeText(this, String.format(getString(R.string.list_had_finish), ps), Toast.LENGTH_SHORT).show();
            }

         }else if(position== wordList.size()-1){
            Toast.makeText(this, getString(R.string.last_word), Toast.LENGTH_SHORT).show();
         }

         this.cardPager.setCurrentItem(this.position + 1, false);
      } else if (id == R.id.replaybg) {
         // When idle, this plays the current word. When audio is playing, it stops the player and
         // the fragment's audio and resets the icon.
         if (!this.mMediaPlayer.isPlaying()) {
            // Guards against a position past the end, which includes an empty wordList.
            if (this.position < this.wordList.size()) {
               this.playWord(((WordListBean.DataEntity) this.wordList.get(this.position)).getWord(), "eng");
            }

            this.playagain = true;
         } else {
            this.mMediaPlayer.stop();
            this.adapter.setFragmentUserVisible(this.position, false);
            WordFragment fragment = adapter.currentFragment;
            if (fragment != null) {
               fragment.stopPlayback(false);
            }
            this.replayIcon.setBackgroundResource(R.drawable.ic_replay_black);
         }

      } else if (id == R.id.setting) {
         // Builds a fresh bottom sheet each time it is opened, with the autoplay row hidden. The
         // three switches report changes to SettingSwitchListener with indexes 0, 1 and 2.
         Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
         LinearLayout contentView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.dialog_setting_bottom, null);
         contentView.findViewById(R.id.autoplay).setVisibility(View.GONE);
         SwitchCompat autoPlay = (SwitchCompat) contentView.findViewById(R.id.autoprounciation);
         autoPlay.setChecked(this.autoPlay);
         autoPlay.setOnCheckedChangeListener(new SettingSwitchListener(this,0));
         SwitchCompat audioExercisesForbid = (SwitchCompat) contentView.findViewById(R.id.audioForbid);
         audioExercisesForbid.setChecked(Preferences.getBoolean(this, "AUDIO_EXERCISES_FORBID", false));
         audioExercisesForbid.setOnCheckedChangeListener(new SettingSwitchListener(this,1));
         SwitchCompat splitRead = (SwitchCompat) contentView.findViewById(R.id.split_read);
         // Shown inverted: the switch is checked when splitRead is false.
         splitRead.setChecked(!this.splitRead);
         splitRead.setOnCheckedChangeListener(new SettingSwitchListener(this,2));
         bottomDialog.setContentView(contentView);
         android.view.Window window = bottomDialog.getWindow();
         window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
         android.view.WindowManager.LayoutParams params = window.getAttributes();
         params.x = 0;
         params.y = 0;
         // The sheet spans the full screen width.
         params.width = this.getResources().getDisplayMetrics().widthPixels;
         // measure(0, 0) passes UNSPECIFIED specs, so the height becomes the content's natural
         // height.
         contentView.measure(0,0);
         params.height = contentView.getMeasuredHeight();
         params.alpha = 9f;  //设置属性
         window.setAttributes(params);
         bottomDialog.show();  //显示对话框
      }

   }

   public boolean splitRead;
   public boolean paused;

   public int counter = 0;
   public int likeCounter = 0;
   public String[] selectWords = new String[0];
   public String[] notselectWords = new String[0];


   /**
    * Every touch event goes to these listeners before normal dispatch, and null entries are
    * skipped. The 10 is only the initial capacity.
    */
   public final ArrayList touchListeners = new ArrayList(10);
   public final ArrayList startListeners = new ArrayList();
   public final ArrayList stopListeners = new ArrayList();

   @Override
   public final boolean dispatchTouchEvent(MotionEvent ev) {
      // Listeners see each event but cannot consume it, because the result always comes from
      // super.
      Iterator iterator = this.touchListeners.iterator();

      while(iterator.hasNext()) {
         TouchEventListener listener = (TouchEventListener)iterator.next();
         if (listener != null) {
            listener.onTouchEvent(ev);
         }
      }

      return super.dispatchTouchEvent(ev);
   }

   /**
    * Changes speed only on API 23 (M) and later, where PlaybackParams exists. On older versions,
    * or after the activity is destroyed, it does nothing. An IllegalStateException from the player
    * is printed and ignored.
    */
   public static void setPlaybackSpeed(WordSingleActivity activity, float speed) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.isDestroyed()) {
         PlaybackParams params = activity.mMediaPlayer.getPlaybackParams();
         params.setSpeed(speed);

         try {
            activity.mMediaPlayer.setPlaybackParams(params);
         } catch (IllegalStateException e) {
            e.printStackTrace();
         }
      }

   }


}
