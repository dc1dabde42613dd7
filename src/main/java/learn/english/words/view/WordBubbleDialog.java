/*
 * Shows a bubble popup for one word. The constructor cleans the given text, starts a network
 * lookup, and on a background thread checks the local word book to set the star state. When the
 * lookup returns data, the response callback fills the word, translation and phonetic views. It
 * also wires three click handlers: play the pronunciation, open the word's detail screen, and
 * toggle saving the word in the local word book. Those handlers share the isStared flag, the
 * localWord record and the fetched wordBean, and the media player lives until the dialog leaves
 * the window.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.xujiaji.happybubble.BubbleDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordBean;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.internet.Api;
import learn.english.words.internet.NetInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Popup built on the bubble dialog library; its content view is inflated once in the constructor
 * and kept in a ViewHolder, so every later view update goes through mViewHolder.
 */
public class WordBubbleDialog extends BubbleDialog {

    private ViewHolder mViewHolder;

    private Context context;

    /**
     * After the constructor runs this holds the cleaned, lowercased form, not the raw text passed
     * in; the audio address and both DAO lookups by name use this value.
     */
    private String word;                                        /*查询单词*/

    /**
     * Language code of the device's primary locale, such as "zh" or "en", used to pick which
     * translation to show.
     */
    private String language;                                    /*语言*/

    /**
     * Null until the lookup succeeds; the click handlers are only installed once it and its data
     * are non-null, so they can dereference it freely.
     */
    private WordBean wordBean;

    private MediaPlayer mediaPlayer;

    /**
     * Row written to the word book; its translation is set from the response, and the remaining
     * columns only when the user stars the word, so a saved row carries the translation that was
     * shown.
     */
    private LocalWordBook localWord = new LocalWordBook();

    private LocalWordBookDao localWordBookDao;

    private WordLocalBean wordLocalBean;

    /**
     * Whether the word is in the word book; set by the background check through the handler and
     * flipped by the star button, which uses it to choose between insert and delete.
     */
    private boolean isStared = false;

    /**
     * Handler created on the constructing thread's looper, so the message sent by the worker
     * thread is handled on that thread, where Glide may update the star view; any message means
     * the word was found.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            isStared = true;
            Glide.with(context).load(R.drawable.bg_booked_exercisesword).into(mViewHolder.local);
            return false;
        }
    });

    public WordBubbleDialog(Context mContext , String mWord) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wordbubble , null);
        mViewHolder = new ViewHolder(view);
        addContentView(view);

        this.word = mWord;
        this.context = mContext;
        localWordBookDao = DataBaseSingleton.getInstance(mContext).localWordBookDao();
        mediaPlayer = new MediaPlayer();

        /*格式化单词，去掉首尾空格以及各种符号*/
        word = Pattern.compile("[`~!@#$%^&*()+=|{}:;,\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(word).replaceAll("").trim();
        // Everything except a bare "I" is lowercased, so " Apple, " ends as "apple" while "I"
        // keeps its case for the lookup and the word book key.
        if (!TextUtils.equals(word , "I")){
            word = word.toLowerCase();
        }
        language = context.getResources().getConfiguration().locale.getLanguage();

        // The lookup is asynchronous; the views keep their inflated text until onResponse runs.
        getWordInfo(word);

        //查询本地数据库，看该词是否收藏过
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This local shadows the field and is only tested for existence; the icon change
                // is posted through the handler because this runs off the main thread.
                LocalWordBook localWord = localWordBookDao.getDataByName(word);
                if (localWord != null){
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();

        // Puts back the static replay icon once audio finishes, replacing the frame animation
        // started by playAnimation.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mViewHolder.playIcon.setBackgroundResource(R.drawable.ic_replay_black);
            }
        });
    }

    /**
     * Sets the animated drawable as the background and starts it; the cast holds only if that
     * resource is an animation list.
     */
    private void playAnimation(ImageView imageView){
        imageView.setBackgroundResource(R.drawable.animation_replay_icon);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    /**
     * Builds a Retrofit client for each call and requests the detail for mWord; data fills the
     * views, an empty body or missing data dismisses the popup, and a transport failure only logs.
     */
    private void getWordInfo(String mWord){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8003/wordapp/")
                .client(Api.newJsonClient(getContext()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        NetInterface netInterface = retrofit.create(NetInterface.class);
        Call<WordBean> call = netInterface.getWord("v1/dict/detail-by-word" , mWord);
        // Retrofit on Android delivers these callbacks on the main thread, so views are set
        // directly here.
        call.enqueue(new Callback<WordBean>() {
            @Override
            public void onResponse(Call<WordBean> call, Response<WordBean> response) {
                wordBean = response.body();
                if (wordBean != null && wordBean.getData() != null){
                    mViewHolder.word.setText(mWord);

                    //多语言version
                    if (TextUtils.equals(language , "zh")){                                      /*根据设备语言显示对应的翻译*/
                        // On a Chinese-language device the plain tran field is shown and stored.
                        mViewHolder.translation.setText(wordBean.getData().getTran());
                        localWord.setTran(wordBean.getData().getTran());
                    }else{
                        // Other languages scan multi_tran and take the first entry whose country
                        // code contains the device language, e.g. "en" matches "en" or "en_US";
                        // with no match the view keeps its layout text and localWord's translation
                        // stays unset.
                        if (wordBean.getData().getMulti_tran() != null){
                            for(int i = 0; i < wordBean.getData().getMulti_tran().size(); i++){
                                if (wordBean.getData().getMulti_tran().get(i).getCountry_code().contains(language)){
                                    mViewHolder.translation.setText(wordBean.getData().getMulti_tran().get(i).getTran());
                                    localWord.setTran(wordBean.getData().getMulti_tran().get(i).getTran());
                                    break;
                                }
                            }
                        }
                    }

                    // US then UK phonetics are each wrapped in slashes, e.g. US "X" and UK "Y"
                    // give "/X/ /Y/"; when both are empty the phonetic view is hidden.
                    StringBuilder phonetic = new StringBuilder();
                    if (!TextUtils.equals(wordBean.getData().getUsphone() , "")){
                        phonetic.append("/" + wordBean.getData().getUsphone() + "/ ");
                    }
                    if (!TextUtils.equals(wordBean.getData().getUkphone() , "")){
                        phonetic.append("/" + wordBean.getData().getUkphone() + "/");
                    }
                    if (TextUtils.equals("" , phonetic.toString())){
                        mViewHolder.phonetic.setVisibility(View.GONE);
                    }
                    mViewHolder.phonetic.setText(phonetic.toString());

                    mViewHolder.play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The audio address is built from the cleaned word field, not from the
                            // response, and the icon animation starts right after the request is
                            // issued.
                            playMp("http://dict.youdao.com/dictvoice?type=1&audio=" + word);
                            playAnimation(mViewHolder.playIcon);
                        }
                    });

                    mViewHolder.detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Packs id, word and translation into a one-element list handed to the
                            // detail screen.
                            WordListBean.DataEntity data = new
                                    WordListBean.DataEntity(
                                            wordBean.getData().getId(),
                                            wordBean.getData().getWord() ,
                                            wordBean.getData().getTran());
                            WordSingleActivity.launchWithData(getContext(), 0, new java.util.ArrayList<>(java.util.Collections.singletonList(data)), 3, "");
                        }
                    });

                    mViewHolder.local.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unstarring swaps the icon at once, then deletes on a worker thread
                            // by looking the row up again by word.
                            if (isStared){
                                isStared = false;
                                Glide.with(context).load(R.drawable.bg_book_exercisesword).into(mViewHolder.local);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LocalWordBook localWord = localWordBookDao.getDataByName(word);
                                        localWordBookDao.delete(localWord);
                                    }
                                }).start();
                            }else{
                                // Starring copies the response into a WordLocalBean, serialises it
                                // to JSON as the row's data column, and inserts it with the
                                // current time as add time, all off the main thread.
                                isStared = true;
                                Glide.with(context).load(R.drawable.bg_booked_exercisesword).into(mViewHolder.local);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        wordLocalBean = new WordLocalBean();
                                        wordLocalBean.setWord(wordBean.getData().getWord());
                                        wordLocalBean.setDefinition(wordBean.getData().getDefinition());
                                        wordLocalBean.setId(wordBean.getData().getId());
                                        wordLocalBean.setImage(wordBean.getData().getImage());

                                        // Each multi-language translation is copied entry by
                                        // entry; when the response list is null the field is left
                                        // unset rather than given an empty list.
                                        List<learn.english.words.bean.Multi_tranEntity> multi_tran = null;
                                        if (wordBean.getData().getMulti_tran() != null){
                                            multi_tran = new ArrayList<>();
                                            for(int i = 0; i < wordBean.getData().getMulti_tran().size(); i++){
                                              WordLocalBean.Multi_tranEntity multi_tranEntity = new WordLocalBean.Multi_tranEntity();
                                              multi_tranEntity.setTran(wordBean.getData().getMulti_tran().get(i).getTran());
                                              multi_tranEntity.setCountry_code(wordBean.getData().getMulti_tran().get(i).getCountry_code());
                                              multi_tran.add(multi_tranEntity);
                                            }
                                            wordLocalBean.setMulti_tran(multi_tran);
                                        }

                                        // Sentence translations follow the same copy rule as
                                        // multi_tran above.
                                        List<learn.english.words.bean.Multi_tranEntity> sentence_multi_tran = null;
                                        if (wordBean.getData().getSentence_multi_tran() != null){
                                            sentence_multi_tran = new ArrayList<>();
                                            for(int i = 0; i < wordBean.getData().getSentence_multi_tran().size(); i++){
                                                WordLocalBean.Sentence_multi_tranEntity sentence_multi_tranEntity = new WordLocalBean.Sentence_multi_tranEntity();
                                                sentence_multi_tranEntity.setTran(wordBean.getData().getSentence_multi_tran().get(i).getTran());
                                                sentence_multi_tranEntity.setCountry_code(wordBean.getData().getSentence_multi_tran().get(i).getCountry_code());
                                                sentence_multi_tran.add(sentence_multi_tranEntity);
                                            }
                                            wordLocalBean.setSentence_multi_tran(sentence_multi_tran);
                                        }

                                        wordLocalBean.setSyllabify(wordBean.getData().getSyllabify());
                                        wordLocalBean.setImage_oss(wordBean.getData().getImage_oss());
                                        wordLocalBean.setSentence(wordBean.getData().getSentence());
                                        wordLocalBean.setTran(wordBean.getData().getTran());
                                        wordLocalBean.setUkphone(wordBean.getData().getUkphone());
                                        wordLocalBean.setUsphone(wordBean.getData().getUsphone());

                                        // The shared localWord field is filled here, so the
                                        // translation set in onResponse is saved alongside these
                                        // columns.
                                        localWord.setId(wordBean.getData().getId());
                                        localWord.setWord(wordBean.getData().getWord());
                                        localWord.setData(JSON.toJSONString(wordLocalBean));
                                        localWord.setAddtime(System.currentTimeMillis());
                                        localWordBookDao.insertData(localWord);
                                    }
                                }).start();
                            }
                        }
                    });
                }else{
                    // No usable data for the word closes the popup.
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<WordBean> call, Throwable t) {
                // A network failure leaves the popup open showing the layout's initial text.
                Log.i("request_failure" , t.getMessage());
            }
        });
    }

    /**
     * Stops any clip in progress, resets the player and loads the new source with the synchronous
     * prepare, so the calling thread waits until the source is ready or an IOException is printed.
     */
    private void playMp(String uri){
        if (uri == null)return;
        if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping and releasing here ends playback with the window; a released player cannot be
     * reused, which ties the player's lifetime to one showing of this dialog.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * Caches the popup's child views, found once by id from the inflated layout.
     */
    private static class ViewHolder{
        private TextView word;
        private TextView phonetic;
        private TextView translation;
        private LinearLayout play;
        private TextView detail;
        private ImageView local;
        private ImageView playIcon;

        public ViewHolder(View view) {
            word = view.findViewById(R.id.word);
            phonetic = view.findViewById(R.id.phonetic);
            translation = view.findViewById(R.id.translation);
            play = view.findViewById(R.id.play);
            detail = view.findViewById(R.id.word_detail);
            local = view.findViewById(R.id.local);
            playIcon = view.findViewById(R.id.replay);
        }
    }
}
