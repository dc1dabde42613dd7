/*
 * Bubble dialog that looks up one word. The constructor inflates the bubble layout into a view
 * holder, normalizes the word, opens the local word-book DAO, sends a word-detail request through
 * Retrofit with a TaggedHolder callback, starts a WordFetchTask thread and attaches a completion
 * listener to its MediaPlayer. The player is created with the dialog and is stopped and released
 * when the dialog is detached from its window, so it must not be used after that.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.bean.WordBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.LocalWordBookDao;

import retrofit2.converter.gson.GsonConverterFactory;

public final class WordBubbleDialog extends com.xujiaji.happybubble.BubbleDialog {
    public final BubbleViews views;
    public final Context context;
    public final LocalWordBookDao localWordBookDao;
    public WordLocalBean localWordBean;
    public final LocalWordBook localWordBook;
    public String word;
    public WordBean wordBean;
    public final MediaPlayer mediaPlayer;
    public boolean isPlaying;
    public final String language;
    public final Handler handler;
    public boolean starred;


    public WordBubbleDialog(Context context, String word) {
        super(context, com.xujiaji.happybubble.R.style.bubble_dialog);
        this.setCancelable(true);
        // The context is cast to Activity, so any other kind of Context throws ClassCastException
        // here.
        Activity activity = (Activity) context;
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // The display width comes from the default display's metrics, reached through the
            // application's WindowManager.
            android.view.Display display = ((WindowManager)
                    this.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int displayWidth;
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            displayWidth = metrics.widthPixels;

            // status bar height from the internal dimen resource, -1 when it cannot be read
            Context dialogContext = this.getContext();
            int statusBarHeight;
            try {
                // The resource id is read by reflection from the platform's internal R$dimen
                // class; any failure, such as a missing class or field, lands in the catch.
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                statusBarHeight = dialogContext.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
                statusBarHeight = -1;
            }
        }
        this.localWordBook = new LocalWordBook();
        this.isPlaying = false;
        // Messages sent to this handler are handled by a MessageDispatcher bound to this dialog.
        this.handler = new Handler(new MessageDispatcher(this, 20));
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_wordbubble, null);
        BubbleViews viewHolder = new BubbleViews();
        viewHolder.word = contentView.findViewById(R.id.word);
        viewHolder.phonetic = contentView.findViewById(R.id.phonetic);
        viewHolder.translation = contentView.findViewById(R.id.translation);
        viewHolder.play = contentView.findViewById(R.id.play);
        viewHolder.wordDetail = contentView.findViewById(R.id.word_detail);
        viewHolder.local = contentView.findViewById(R.id.local);
        viewHolder.replay = contentView.findViewById(R.id.replay);
        viewHolder.detailLayout = contentView.findViewById(R.id.detail_layout);
        viewHolder.loadingPb = contentView.findViewById(R.id.loading_pb);
        // The nine views are looked up once from the inflated layout and kept in the holder.
        this.views = viewHolder;
        this.addContentView(contentView);
        this.word = word;
        this.context = context;
        this.localWordBookDao = DataBaseSingleton.getInstance(context).localWordBookDao();
        this.mediaPlayer = new MediaPlayer();
        // Removes ASCII and full-width punctuation; together with the trim below, "Hello! "
        // becomes "Hello".
        Pattern specialChars = Pattern.compile("[`~!@#$%^&*\"()+=|{}:;,\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");//特殊符号正则
        Matcher matcher = specialChars.matcher(word);
        String strWithoutSpecialChars = matcher.replaceAll("");
        strWithoutSpecialChars = strWithoutSpecialChars.trim();
        this.word = strWithoutSpecialChars;
        // Only the exact string "I" keeps its case, so "Hello" becomes "hello".
        if (!TextUtils.equals(this.word, "I")) {
            this.word = strWithoutSpecialChars.toLowerCase();

        }

        // Language code of the current configuration locale, such as "en".
        this.language = context.getResources().getConfiguration().locale.getLanguage();
        final String url = "https://dictionary.example/wordapp/";
        WordApi wordApi = (WordApi) AppUtils.createService(RetrofitBuilder.baseUrl(url).client(HttpClientFactory.createClient(this.getContext()))
                .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
        // The request carries the normalized word and runs asynchronously, and its result goes to
        // the TaggedHolder callback.
        wordApi.getWordByName("v1/dict/detail-by-word", this.word).enqueue(new TaggedHolder(19, this, this.word, false));

        // WordFetchTask runs on a new thread rather than on the thread running the constructor.
        new Thread(new WordFetchTask(this, 0)).start();
        this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 8));

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is stopped before it is released; after release the MediaPlayer cannot be
        // used again.
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
    }
}
