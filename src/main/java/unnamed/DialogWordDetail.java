/*
 * Shows a bottom sheet with the details of one vocabulary word: its headword, translation or
 * definitions, two example sentences, phonetics, a picture and tabbed pages of extended data. The
 * word bean, book name and answer come from the constructor or, after re-creation, from the
 * arguments. onCreate then loads the word's local record from the database and reads the locale
 * language. onCreateDialog builds every view from that state, so it expects wordData and language
 * to be set first. One MediaPlayer held in the mediaPlayer field plays pronunciations through
 * playAudio, and onDestroy releases it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.EnhanceTabLayout;


import retrofit2.converter.gson.GsonConverterFactory;

public final class DialogWordDetail extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * The word being shown; onCreate only reads it back from the arguments when it is still null.
     */
    public WordSExercisesBean.WordBean wordBean;
    public String bookName;
    public MediaPlayer mediaPlayer;
    /**
     * Holds the pages for the view pager, in the same order as the tab titles built beside them.
     * onCreateDialog clears and refills it, and its size decides whether the tab strip is shown at
     * all.
     */
    public final ArrayList tabFragments = new ArrayList<>();

    public DialogHelper dialogHelper;


    public WordExpandBean expandBean;
    /**
     * The parsed local record set in onCreate; every section of onCreateDialog reads from it, and
     * it stays null when the database has no row for the word.
     */
    public WordLocalBean wordData;
    /**
     * Language code of the current locale, such as "en" or "zh"; it picks which translation entry
     * and sentence source are used and is sent with the remote request.
     */
    public String language;
    public ExpandableBottomSheetDialog dialog;

    public NestedScrollView scrollView;
    public TextView meaningView;
    public LinearLayout ukPronunciation, usPronunciation,
            definitionLayout;
    public TextView ukText, usText,
            sentenceOne, sentenceTwo, sentenceOneTrans, sentenceTwoTrans;
    public EnhanceTabLayout tabLayout;
    public View tabLayoutShadow;
    public ViewPager viewPager;
    public ConstraintLayout sentenceLayout;
    public ImageView pictureView;
    public ImageView usReplay, ukReplay;


    /**
     * Handed on to the dialog's answer field in onCreateDialog.
     */
    public String answer;

    /** The system re-creates the dialog through this; onCreate takes the word back from the arguments. */
    public DialogWordDetail() {
        this(null, null, null);
    }

    /**
     * Creates the player eagerly and copies all three values into the arguments Bundle, so a
     * re-created instance can read them back in onCreate.
     */
    public DialogWordDetail(WordSExercisesBean.WordBean wordBean, String bookName, String answer) {
        mediaPlayer = new MediaPlayer();
        this.wordBean = wordBean;
        this.bookName = bookName;
        this.answer = answer;
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        Bundle arguments = new Bundle();
        arguments.putSerializable("word_bean", wordBean);
        arguments.putString("book_name", bookName);
        arguments.putString("answer", answer);
        setArguments(arguments);
    }

    /**
     * Builds the remote voice request and prefers a local file when one exists. For example, "ice
     * cream" becomes "ice+cream", so the query uses audio=ice+cream and the local path ends in
     * music/ice+cream.mp3. The type goes into the query and to the prepared listener; the replay
     * buttons pass 0 for the US button and 1 for the UK button.
     */
    public static void playAudio(DialogWordDetail dialog, String audioName, final int type) {
        final MediaPlayer mediaPlayer = dialog.mediaPlayer;
        String finalAudioName = (audioName.contains(" ")) ? (audioName.replace(" ", "+")) : audioName;
        String dataSource = "http://dict.youdao.com/dictvoice?type=" + type + "&audio=" + finalAudioName + "&le=en";
        Context context = dialog.getContext();
        if (context != null) {
            File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "music/" + finalAudioName + ".mp3");
            if (file.isFile()) dataSource = file.getAbsolutePath();
        }
        try {
            // Playback is stopped and the player reset before a new source is set, because the
            // MediaPlayer state machine only accepts setDataSource in the idle state that reset
            // returns to.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener(dialog, type, 0));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String tag = "BottomSheetBehavior";
        int bottom_sheet_dialog = R.layout.layout_bottom_word;
        // requireNonNull makes this throw when the fragment has no activity; the flags let a tap
        // outside or the back key cancel the sheet.
        ExpandableBottomSheetDialog dialog = new ExpandableBottomSheetDialog(Objects.requireNonNull(this.getActivity()), R.style.BottomDialog);
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;
        dialog.canceledOnTouchOutsideSet = false;
        // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog window has no title bar.
        dialog.getDelegate().requestWindowFeature(1);
        View sheetView = LayoutInflater.from(dialog.getContext()).inflate(bottom_sheet_dialog, null);
        // The content is set first so the sheet view gets a parent. BottomSheetBehavior.from then
        // reads the behavior from that parent's layout params, and it throws if none is attached.
        dialog.setContentInternal(sheetView);
        ViewParent parent = sheetView.getParent();
        // noinspection ConstantConditions
        final BottomSheetBehavior behavior = dialog.behavior = BottomSheetBehavior.from((View) parent);
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback
                = new SheetCallback(dialog, 1);
        behavior.setBottomSheetCallback(bottomSheetCallback);


        Window window = dialog.getWindow();
        // noinspection ConstantConditions
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // Makes the window as wide as the display and anchors it at the bottom with zero offsets.
        params.width = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        params.alpha = 9f;
        window.setAttributes(params);
        this.dialog = dialog;
        dialog.answer = answer;
        // The dialog keeps the answer and a callback holder that points back to this fragment.
        this.dialog.callback = new AnimatorHolder(this, 16);


        // All later findViewById lookups go through this inflated view, which becomes the dialog
        // content.
        View view = View.inflate(getContext(), R.layout.layout_bottom_word, null);
        dialog.setContentView(view);
        scrollView = view.findViewById(R.id.scrollview);
        LinearLayout parentView = view.findViewById(R.id.parentView);
        //setBackground
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.colorWhite));
        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top two corners are rounded, at 50 px.
        drawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
        parentView.setBackground(drawable);

        // The sheet opens collapsed at a peek height of 150 dp.
        BottomSheetBehavior.from(((View) view.getParent())).setPeekHeight(DisplayUtils.dp2px(150f, getContext()));

        //单词
        TextView wordText = view.findViewById(R.id.word);
        wordText.setText(wordData.getWord());
        //释义
        meaningView = view.findViewById(R.id.meaning);
        // Without per-language translations the plain translation is shown. Otherwise the first
        // entry whose country code contains the language is used, and the break stops at that
        // entry.
        if (wordData.getMulti_tran() == null) {
            meaningView.setText(wordData.getTran());
        } else {
            if (wordData.getMulti_tran() != null) {
                for (int i = 0; i < wordData.getMulti_tran().size(); i++) {
                    if (wordData.getMulti_tran().get(i).getCountry_code().contains(language)) {
                        if (language.equals("en")) {
                            // Each blank-line-separated block is checked for a digit in its first
                            // line. For example, in "noun\n1. a cold sweet food" the first line
                            // "noun" has no digit, so it is wrapped in grey, its newline becomes
                            // </font><br>, and the rest follows on the next line. A first line
                            // such as "1. food" has a digit, so its newlines only become <br>.
                            Pattern p = Pattern.compile("[0-9]");
                            StringBuilder stringBuilder = new StringBuilder();
                            String[] lines = wordData.getMulti_tran().get(i).getTran().split("\n\n");
                            for (int j = 0; j < lines.length; j++) {
                                Matcher m = p.matcher((lines[j].split("\n"))[0]);
                                if (j == 0) {
                                    if (m.find()) {
                                        stringBuilder.append(lines[j].replace("\n", "<br>"));
                                    } else {
                                        stringBuilder.append("<font color=\"#959595\">").append(lines[j].replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                    }
                                } else {
                                    // Blocks after the first start with one <br>, because
                                    // splitting on "\n\n" removed the gap between blocks.
                                    if (m.find()) {
                                        stringBuilder.append("<br>").append(lines[j].replace("\n", "<br>"));
                                    } else {
                                        stringBuilder.append("<br><font color=\"#959595\">").append(lines[j].replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                    }
                                }
                            }
                            meaningView.setText(Html.fromHtml(stringBuilder.toString()));
                        } else {
                            // Languages other than English show the matched translation text
                            // unformatted.
                            meaningView.setText(wordData.getMulti_tran().get(i).getTran());
                        }
                        break;
                    }
                }
            }
            // Hides the translation view when nothing was set on it.
            if (meaningView.getText().equals("")) {
                meaningView.setVisibility(View.GONE);
            }

        }
        //发音校对
        ukPronunciation = view.findViewById(R.id.uk_pronunciation);
        ukText = view.findViewById(R.id.uk_text);
        usPronunciation = view.findViewById(R.id.us_pronunciation);
        usText = view.findViewById(R.id.us_text);

        //播放发音
        usReplay = view.findViewById(R.id.us_replay);
        usReplay.setOnClickListener(new DetailReplayClickListener(this, 0));

        ukReplay = view.findViewById(R.id.uk_replay);
        ukReplay.setOnClickListener(new DetailReplayClickListener(this, 1));


        definitionLayout = view.findViewById(R.id.definition);


        sentenceLayout = view.findViewById(R.id.sentenceLayout);
        sentenceOne = view.findViewById(R.id.sentence_one);
        sentenceTwo = view.findViewById(R.id.sentence_two);
        sentenceOneTrans = view.findViewById(R.id.sentence_one_trans);
        sentenceTwoTrans = view.findViewById(R.id.sentence_two_trans);


        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayoutShadow = view.findViewById(R.id.tab_layout_shadow);

        viewPager = view.findViewById(R.id.expand_viewpager);
        // Keeps up to three pages on each side alive; there are at most four pages, so none of
        // them is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        pictureView = view.findViewById(R.id.picture);

        boolean hasUkPronunciation = false;
        boolean hasUsPronunciation = false;
        // Matches a single ASCII or full-width punctuation mark; it is used to strip punctuation
        // from the headword before searching the sentences.
        Pattern q1 = Pattern.compile("[`~!@#$%^&*()+=|{}:;,\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

        // Uses the local sentence list when there are no per-language sentence translations or the
        // language is Chinese. Otherwise it uses the first per-language sentence entry whose
        // country code contains the language.
        if (wordData.getSentence_multi_tran() == null || language.equals("zh")) {
            if (wordData.getSentence() != null && wordData.getSentence().size() > 0) {
                if (!wordData.getSentence().get(0).equals("")) {
                    // Works out the form of the headword that appears in the sentence, so it can
                    // be highlighted. Dots are removed, then other punctuation is stripped if the
                    // word is still not found. After that, all-lowercase and all-uppercase forms
                    // are tried, and finally the case of the first letter is flipped. For example,
                    // "apple" in "Apple pie is sweet" finds neither form, so it becomes "Apple".
                    String get = wordData.getWord().replace(".", "");
                    Matcher m = q1.matcher(get);
                    if (m.find() && !(wordData.getSentence().get(0).contains(get))) {
                        get = m.replaceAll("").trim();
                    }
                    if (!(wordData.getSentence().get(0).contains(get))) {
                        if (wordData.getSentence().get(0).contains(get.toLowerCase()))
                            get = get.toLowerCase();
                        else if (wordData.getSentence().get(0).contains(get.toUpperCase()))
                            get = get.toUpperCase();
                        else if (Character.isLowerCase(get.charAt(0))) {
                            get = Character.toUpperCase(get.charAt(0)) + get.substring(1);
                        } else if (Character.isUpperCase(get.charAt(0))) {
                            get = Character.toLowerCase(get.charAt(0)) + get.substring(1);
                        }
                    }
                    // In this case only the part before <br> is passed, so bindSentence finds no
                    // translation part and hides the translation view. In the Chinese case the
                    // whole string is passed, and the part after <br> is shown as the translation.
                    if (wordData.getSentence_multi_tran() == null && !language.equals("zh")) {
                        String[] s = wordData.getSentence().get(0).split("<br>");
                        bindSentence(s[0], get, sentenceOneTrans, sentenceOne);
                    } else {
                        bindSentence(wordData.getSentence().get(0), get, sentenceOneTrans, sentenceOne);

                    }
                }
            } else {
                // With no sentences the whole sentence area is hidden; a missing second sentence
                // only hides the second sentence view.
                sentenceLayout.setVisibility(View.GONE);
            }
            if (wordData.getSentence() != null && wordData.getSentence().size() > 1) {
                if (!wordData.getSentence().get(1).equals("")) {
                    String get = wordData.getWord().replace(".", "");
                    Matcher m = q1.matcher(get);
                    if (m.find() && !(wordData.getSentence().get(1).contains(get))) {
                        get = m.replaceAll("").trim();
                    }
                    if (!(wordData.getSentence().get(1).contains(get))) {
                        if (wordData.getSentence().get(1).contains(get.toLowerCase()))
                            get = get.toLowerCase();
                        else if (wordData.getSentence().get(1).contains(get.toUpperCase()))
                            get = get.toUpperCase();
                        else if (Character.isLowerCase(get.charAt(0))) {
                            get = Character.toUpperCase(get.charAt(0)) + get.substring(1);
                        } else if (Character.isUpperCase(get.charAt(0))) {
                            get = Character.toLowerCase(get.charAt(0)) + get.substring(1);
                        }
                    }
                    if (wordData.getSentence_multi_tran() == null && !language.equals("zh")) {
                        String[] s = wordData.getSentence().get(1).split("<br>");
                        bindSentence(s[0], get, sentenceTwoTrans, sentenceTwo);
                    } else {
                        bindSentence(wordData.getSentence().get(1), get, sentenceTwoTrans, sentenceTwo);
                    }
                }
            } else {
                sentenceTwo.setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < wordData.getSentence_multi_tran().size(); i++) {
                if (wordData.getSentence_multi_tran().get(i).getCountry_code().contains(language)) {
                    // Each line of the matched entry is one example sentence, which may itself
                    // hold "English<br>translation"; only the first two lines are used.
                    String[] s = wordData.getSentence_multi_tran().get(i).getTran().split("\n");
                    if (s.length > 0) {
                        String get = wordData.getWord().replace(".", "");
                        Matcher m = q1.matcher(get);
                        if (m.find() && !(s[0].contains(get))) {
                            get = m.replaceAll("").trim();
                        }
                        if (!(s[0].contains(get))) {
                            if (s[0].contains(get.toLowerCase())) get = get.toLowerCase();
                            else if (s[0].contains(get.toUpperCase())) get = get.toUpperCase();
                            else if (Character.isLowerCase(get.charAt(0))) {
                                get = Character.toUpperCase(get.charAt(0)) + get.substring(1);
                            } else if (Character.isUpperCase(get.charAt(0))) {
                                get = Character.toLowerCase(get.charAt(0)) + get.substring(1);
                            }
                        }
                        bindSentence(s[0], get, sentenceOneTrans, sentenceOne);
                    } else {
                        sentenceLayout.setVisibility(View.GONE);
                    }
                    if (s.length > 1) {
                        String get = wordData.getWord().replace(".", "");
                        Matcher m = q1.matcher(get);
                        if (m.find() && !(s[1].contains(get))) {
                            get = m.replaceAll("").trim();
                        }
                        if (!(s[1].contains(get))) {
                            if (s[1].contains(get.toLowerCase())) get = get.toLowerCase();
                            else if (s[1].contains(get.toUpperCase())) get = get.toUpperCase();
                            else if (Character.isLowerCase(get.charAt(0))) {
                                get = Character.toUpperCase(get.charAt(0)) + get.substring(1);
                            } else if (Character.isUpperCase(get.charAt(0))) {
                                get = Character.toLowerCase(get.charAt(0)) + get.substring(1);
                            }
                        }
                        bindSentence(s[1], get, sentenceTwoTrans, sentenceTwo);
                    } else {
                        sentenceTwo.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
        //发音
        if (!wordData.getUkphone().equals("")) {
            hasUkPronunciation = true;
            ukPronunciation.setVisibility(View.VISIBLE);
            ukText.setText("/" + wordData.getUkphone() + "/");
        }
        if (!wordData.getUsphone().equals("")) {
            hasUsPronunciation = true;
            usPronunciation.setVisibility(View.VISIBLE);
            usText.setText("/" + wordData.getUsphone() + "/");
        }
        if (hasUkPronunciation && hasUsPronunciation) {
            if (ArgsUtils.isUsAccent(getContext())) {
                ukPronunciation.setVisibility(View.GONE);
                usPronunciation.setVisibility(View.VISIBLE);
            } else {
                ukPronunciation.setVisibility(View.VISIBLE);
                usPronunciation.setVisibility(View.GONE);
            }
        }
        String pictureUrl = wordData.getImage();
        Context context = getContext();
        if (context != null) {
            // A cached picture under wordPicture/<word>.png is preferred and is loaded with a
            // center crop and 50 dp rounded corners. Otherwise, when the record has a non-empty
            // URL, the image is downloaded with OkHttp, and the callback is given this fragment
            // and the target file.
            File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + wordData.getWord() + ".png");
            if (file.isFile()) {
                pictureView.setVisibility(ImageView.VISIBLE);
                Glide.with(context).load(file.getAbsoluteFile()).apply(new com.bumptech.glide.request.RequestOptions()
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtils.dp2px(50f, context)))).into(pictureView);
            } else if (!TextUtils.equals(pictureUrl, "")) {
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                requestBuilder.url(pictureUrl);
                okhttp3.Request req = requestBuilder.build();
                client.newCall(req)
                        .enqueue(new DispatchHelper(14, this, file, false));
            }
        }


        // English definitions are only shown when the translation view ended up empty. Indented
        // continuation lines ("\n   ") are first joined to the line before them, and each
        // remaining line becomes its own TextView.
        if (language.equals("en")) {
            if (wordData.getDefinition() != null && !wordData.getDefinition().equals("") && meaningView.getText().toString().equals("")) {
                definitionLayout.setVisibility(View.VISIBLE);
                String def = wordData.getDefinition().replace("\n   ", "");
                String[] definition = def.split("\n");
                for (int i = 0; i < definition.length && getContext() != null; i++) {
                    TextView textView = new TextView(getContext());
                    // Direction 5 is View.TEXT_DIRECTION_LOCALE, which takes text direction from
                    // the locale.
                    textView.setTextDirection(5);
                    if (definition[i].contains(". ")) {
                        // The part before the first ". " is greyed as a label; for example, "n. a
                        // round fruit" shows "n. " in grey followed by the definition.
                        String[] n = definition[i].split("\\. ");
                        textView.setText(Html.fromHtml(definition[i].replace(n[0] + ". ", "<font color=\"#959595\">" + n[0] + ". </font>")));
                    } else {
                        textView.setText(definition[i]);
                    }
                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                    definitionLayout.addView(textView);
                    // The layout params are read after addView, because addView is what assigns
                    // the LinearLayout params being cast here. Every line but the first gets a 6
                    // dp top margin.
                    if (i > 0) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        linearParams.topMargin = DisplayUtils.dp2px(6f, requireContext());
                        textView.setLayoutParams(linearParams);
                    }
                }
            }
        }
        // A record without exchange data has no extended data stored locally, so it is requested
        // remotely. The request is only sent while the fragment is added, with "zh" sent as
        // "zh-CN", and the callback is given this fragment.
        if (wordData.getExchange() == null) {
            String word = wordBean.getWord();
            if (isAdded()) {
                String get = language;
                if (TextUtils.equals(get, "zh")) get = "zh-CN";
                ((WordApi) AppUtils.createService(RetrofitBuilder.createBuilder("https://api.example/wordapp/").client(HttpClientFactory.create(getContext()))
                        .addConverterFactory(GsonConverterFactory.create()), WordApi.class))
                        .getWordExpand("v1/word-extra", word, get).enqueue(new WordExpandCallback(this));
            }
        } else {
            // Copies the locally stored extended fields into a bean and serializes it to JSON
            // once; every page gets the same JSON.
            WordExpandBean bean = new WordExpandBean();
            WordExpandBean.DataEntity data = new WordExpandBean.DataEntity();
            data.setAffix(wordData.getAffix());
            data.setAffix2(wordData.getAffix2());
            data.setAffix3(wordData.getAffix3());
            data.setAffix_list(wordData.getAffix_list());
            data.setAffix_wordlist(wordData.getAffix_wordlist());
            data.setCombination(wordData.getCombination());
            data.setAffix_wordlist2(wordData.getAffix_wordlist2());
            data.setAffix_wordlist3(wordData.getAffix_wordlist3());
            data.setDerive_wordlist(wordData.getDerive_wordlist());
            data.setExample_list(wordData.getExample_list());
            data.setExchange(wordData.getExchange());
            data.setExplain(wordData.getExplain());
            data.setId(wordData.getId());
            data.setSentence_ky(wordData.getSentence_ky());
            data.setDefinition(wordData.getDefinition());
            data.setMeaning(wordData.getMeaning());
            data.setMeaning2(wordData.getMeaning2());
            data.setMeaning2_multi_tran(wordData.getMeaning2_multi_tran());
            data.setMeaning3(wordData.getMeaning3());
            data.setMeaning3_multi_tran(wordData.getMeaning3_multi_tran());
            data.setMeaning_multi_tran(wordData.getMeaning_multi_tran());
            data.setPhrase(wordData.getPhrase());
            data.setSimilar(wordData.getSimilar());
            data.setStructure(wordData.getStructure());
            data.setSyllable(wordData.getSyllable());
            data.setSyllable_meaning(wordData.getSyllable_meaning());
            data.setSynonym(wordData.getSynonym());
            bean.setData(data);

            tabFragments.clear();
            ArrayList<String> tabTitle = new ArrayList<>();
            String json = JsonParser.toJson(bean);
            tabTitle.add(getString(R.string.detail));
            tabLayout.addTab(getString(R.string.detail));
            // Each page gets the same JSON and a different mode number: 1 for detail, 0 for
            // cognates, 2 for derived words and 3 for phonics. While MainActivity.isRunning is
            // false, extra tabs are added with addPrimeTab instead of addTab.
            tabFragments.add(WordExpandFragment.newInstance(json, bookName, language, wordData.getWord(), 1));
            // The cognate page needs a non-empty affix word list plus either an affix or an affix
            // list.
            if (wordData.getAffix_wordlist() != null && wordData.getAffix_wordlist().size() > 0 &&
                    (wordData.getAffix() != null || wordData.getAffix_list() != null)) {
                tabTitle.add(getString(R.string.cognate));
                if (MainActivity.isRunning) {
                    tabLayout.addTab(getString(R.string.cognate));
                } else {
                    tabLayout.addPrimeTab(getString(R.string.cognate));
                }
                tabFragments.add(WordExpandFragment.newInstance(json, bookName, language, wordData.getWord(), 0));
            }
            if (wordData.getDerive_wordlist() != null && wordData.getDerive_wordlist().size() > 0) {
                tabTitle.add(getString(R.string.derive));
                if (MainActivity.isRunning) {
                    tabLayout.addTab(getString(R.string.derive));
                } else {
                    tabLayout.addPrimeTab(getString(R.string.derive));
                }
                tabFragments.add(WordExpandFragment.newInstance(json, bookName, language, wordData.getWord(), 2));
            }
            if (wordData.getSyllable_meaning() != null) {
                tabTitle.add(getResources().getString(R.string.phonics));
                if (MainActivity.isRunning) {
                    tabLayout.addTab(getResources().getString(R.string.phonics));
                } else {
                    tabLayout.addPrimeTab(getResources().getString(R.string.phonics));
                }
                tabFragments.add(WordExpandFragment.newInstance(json, bookName, language, wordData.getWord(), 3));
            }

            // With a single page the tab strip and its shadow are hidden, and that page has
            // firstSection set to false.
            if (tabFragments.size() <= 1) {
                tabLayout.setVisibility(View.GONE);
                tabLayoutShadow.setVisibility(View.GONE);
                if (tabFragments.size() == 1) {
                    ((WordExpandFragment) tabFragments.get(0)).firstSection = false;
                }
            }
            // The adapter gets the titles in page order. The page-change listener and
            // setupWithViewPager keep the selected tab and the visible page in step.
            TabPagerAdapter adapter = new TabPagerAdapter(this, getChildFragmentManager(), tabTitle, 1);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
            tabLayout.setupWithViewPager(viewPager);
        }
        return dialog;
    }

    /**
     * Takes a sentence that may be "English<br>translation". The translation part goes into
     * textView, or textView is hidden when there is none. The English part goes into textView1,
     * where each word can be tapped and the headword is highlighted.
     */
    public final void bindSentence(String sentence, String get, TextView textView, TextView textView1) {
        String engSentence;
        String[] s = sentence.split("<br>");
        if (s.length > 1) {
            // The AppUtils helpers are given a leading space, the word, and a following
            // punctuation mark or space, and are checked against the English part. When one
            // matches, get is replaced by a space-padded form, so the highlight aims at a whole
            // word rather than a match inside a longer word.
            if (AppUtils.containsConcat(" ", get, ",", s[0]) || AppUtils.containsConcat(" ", get, ".", s[0])
                    || AppUtils.containsConcat(" ", get, "-", s[0])
                    || AppUtils.containsConcat(" ", get, "?", s[0]) ||
                    AppUtils.containsConcat(" ", get, "!", s[0])) {
                get = AppUtils.concat2(" ", get);
            } else if (AppUtils.containsConcat(" ", get, " ", s[0])) {
                get = AppUtils.appendAndToString(new StringBuilder(" "), get, " ");
            }
            engSentence = s[0];
            textView.setText(Html.fromHtml(s[1]));
        } else {
            if (AppUtils.containsConcat(" ", get, ",", sentence) || AppUtils.containsConcat(" ", get, ".", sentence) ||
                    AppUtils.containsConcat(" ", get, "-", sentence) || AppUtils.containsConcat(" ", get, "?", sentence) ||
                    AppUtils.containsConcat(" ", get, "!", sentence)) {
                get = AppUtils.concat2(" ", get);
            } else if (AppUtils.containsConcat(" ", get, " ", sentence)) {
                get = AppUtils.appendAndToString(new StringBuilder(" "), get, " ");
            }
            engSentence = sentence;
            textView.setVisibility(View.GONE);
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(engSentence);

        // Each space-separated token gets a clickable span over its first occurrence in the
        // sentence. Tokens that are substrings of the listed symbol string are skipped; this
        // includes the empty token that two spaces in a row produce, since every string contains
        // "". Pattern.quote makes the token match literally.
        String[] lines = engSentence.split(" ");
        for (String line : lines) {
            if ("([{/^-$¦}])?*+".contains(line)) continue;
            String pattern = Pattern.quote(line);
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(engSentence);
            if (m.find()) {
                m.group();
                spannableString.setSpan(new WordClickableSpan(0), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Colors the first occurrence of get; the bounds check stops the span from running past
        // the end of the text. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take
        // the same color.
        if (engSentence.contains(get)) {
            ForegroundColorSpan aa = new ForegroundColorSpan(getResources().getColor(R.color.colorBlueDark));
            int start = engSentence.indexOf(get);
            if (!engSentence.contains(get) && get.contains(" "))
                start = engSentence.indexOf(get.split(" ")[0]);
            if (start < 0) start = 0;

            if (start + get.length() <= engSentence.length())
                spannableString.setSpan(aa, start, start + get.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView1.setText(spannableString);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null word bean means the no-argument constructor ran, so all three values are read
        // back from the arguments.
        if (wordBean == null) {
            wordBean = (WordSExercisesBean.WordBean) getArguments().getSerializable("word_bean");
            bookName = getArguments().getString("book_name");
            answer = getArguments().getString("answer");
        }
        // A dialog shown again after dismissal needs a new player; the old one was released.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        }

        DBManager dbManager = DBManager.getInstance(getContext());
        // Looks the word up by book name and word. The stored data is decoded and parsed into a
        // WordLocalBean; if no row is found, wordData stays null.
        Word word = dbManager.getWordByName(bookName, wordBean.getWord());
        if (word != null) {
            wordData = (WordLocalBean) JsonUtils.parse(JsonParser.decodeData(word.getData()), WordLocalBean.class, ParseOptions.DEFAULT);
        }
        // The style is set here, before onCreateDialog creates the dialog.
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.BottomDialog;
        // A theme of 0 would keep the current theme.
        setStyle(style, theme);

        // The language code of the current configuration drives the choice of translations and the
        // remote request.
        Locale locale = getResources().getConfiguration().locale;
        language = locale.getLanguage();

    }

    @Override
    public final void onDestroy() {
        // The player is copied before super.onDestroy. After it is stopped if playing and
        // released, the field is set to null, so a later onCreate builds a new player; an
        // IllegalStateException from the player is printed instead of thrown.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        super.onDestroy();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            this.mediaPlayer = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
