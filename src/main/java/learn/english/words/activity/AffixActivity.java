/*
 * Shows one word with its pronunciations and, below it, a list built from the intent: words
 * sharing a root or affix, derived words, or dictionary words containing a search term. startUp
 * fills the intent, and onCreate binds views in setView before getData reads the extras and fills
 * cognateLayout according to the function code. For root words, getData picks a fragment to
 * highlight, sorts entries holding it to the front and counts them, then adds rows whose
 * translations arrow icons can toggle. Tapping a listed word opens a bubble dialog placed from the
 * last touch recorded in dispatchTouchEvent, and the two replay icons play audio through one
 * shared MediaPlayer.
 */
package learn.english.words.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.Word;
import learn.english.words.utils.ScreenUtils;
import unnamed.WordBubbleDialog;

/**
 * Implements the click listener itself, so both replay icons are handled in onClick.
 */
public class AffixActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, word, meaning, ukText, usText, affixMeaning, affixStructure, affixExplain;
    private ImageView ukReplay, usReplay;
    private LinearLayout ukLayout, usLayout, affixLayout;
    /**
     * Root or affix record with its word list, meaning, structure and explanation; read from the
     * intent only when function is not 3.
     */
    private WordExpandBean.DataEntity affix_wordlistEntities;
    private String language;
    private FlexboxLayout cognateLayout;
    /**
     * One player serves both replay icons; each play resets it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String wordString, ukString, usString, trans;
    /**
     * Fragment highlighted in each row. It starts empty and is chosen once in getData before the
     * sort, which reads it. It is then overwritten for each row past count.
     */
    String cog = "";
    /**
     * Number of entries, after the sort, whose word contains the first chosen fragment; rows
     * 0..count-1 form the first group, and row count holds the arrow for the rest.
     */
    int count = 0;
    /**
     * Whether translations of the first group are shown; the arrow on row 0 flips it.
     */
    private boolean isCognateShow = false;
    /**
     * Whether translations of rows from count onward are shown; the arrow on row count flips it.
     */
    private boolean isShow = false;
    /**
     * 1表示同根词，2表示派生词，其他表示搜索的单词数据
     */
    private int function;
    /**
     * Position of the last ACTION_DOWN, used to place the word dialog.
     */
    private float down_x, down_y;
    WordBubbleDialog wordBubbleDialog;
    /**
     * Screen height in pixels, read on the first showDialog call; 0 means it has not been read
     * yet.
     */
    private int screenHeight = 0;
    /**
     * Search results, filled only when function is 3.
     */
    private List<Word> words;
    /**
     * Search term shown in the title and highlighted in each result.
     */
    private String term;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affix);
        // Language code such as zh; it selects the root-word row style and the translation picked
        // for search results.
        language = getResources().getConfiguration().locale.getLanguage();
        // setView must run first, because getData writes into the views it looks up.
        setView();
        getData();
        // When playback ends, both icons drop the running animation; the isDestroyed check skips
        // this once the activity is gone.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (!AffixActivity.this.isDestroyed()) {
                    usReplay.setBackgroundResource(R.drawable.ic_replay_black);
                    ukReplay.setBackgroundResource(R.drawable.ic_replay_black);
                }
            }
        });
    }

    private void getData() {
        // A missing function extra counts as 1.
        function = getIntent().getIntExtra("function", 1);
        if (function == 1) {
            title.setText(getString(R.string.cognate));
        } else if (function == 2) {
            title.setText(getString(R.string.derive));
        } else {
            term = getIntent().getStringExtra("term");
            title.setText(String.format(getString(R.string.words_with_combination), term));
        }
        wordString = getIntent().getStringExtra("word");
        trans = getIntent().getStringExtra("meaning");
        usString = getIntent().getStringExtra("us");
        ukString = getIntent().getStringExtra("uk");
        // Any function other than 3 reads data as a root entity, while 3 reads a word list, so the
        // cast must match what startUp put in.
        if (function != 3)
            affix_wordlistEntities = (WordExpandBean.DataEntity) getIntent().getSerializableExtra("data");
        else
            words = (List<Word>) getIntent().getSerializableExtra("data");
        word.setText(wordString);
        meaning.setText(trans);
        // uk and us must be non-null. An empty string leaves that pronunciation row as laid out,
        // and any other value is wrapped in slashes, so abc becomes /abc/.
        if (!ukString.equals("")) {
            ukLayout.setVisibility(View.VISIBLE);
            ukText.setText("/" + ukString + "/");
        }
        if (!usString.equals("")) {
            usLayout.setVisibility(View.VISIBLE);
            usText.setText("/" + usString + "/");
        }
        if (function == 1) {
            // Nothing in this block runs for a missing or empty word list; only the affix details
            // below can still appear.
            if (affix_wordlistEntities.getAffix_wordlist() != null && affix_wordlistEntities.getAffix_wordlist().size() > 0) {
                // If the word itself holds the affix, the affix is the fragment; otherwise the
                // parts of the structure are tried.
                if (!wordString.contains(affix_wordlistEntities.getAffix())) {
                    // Removing every character except letters and plus signs, then splitting on
                    // plus, turns a structure like "bio- + logy" into the parts bio and logy.
                    String math = "[^a-zA-Z+]";
                    Pattern pat = Pattern.compile(math);
                    Matcher mat = pat.matcher(affix_wordlistEntities.getStructure());
                    String s = mat.replaceAll("");
                    String[] str = s.trim().split("\\+");
                    // The first part found inside the root's meaning text wins.
                    for (int i1 = 0; i1 < str.length; i1++) {
                        if (affix_wordlistEntities.getMeaning() != null && affix_wordlistEntities.getMeaning().contains(str[i1])) {
                            cog = str[i1];
                            break;
                        }
                    }
                    // If no part appears in the meaning, the part nearest the affix by edit
                    // distance wins, and strict less-than keeps the earliest part on ties. For
                    // affix bi with parts bio and logy, the distances are 1 and 4, so bio is
                    // chosen.
                    if (cog.equals("")) {
                        int n = -1;

                        for (int i = 0; i < str.length; i++) {
                            int distance = minDistance(str[i], affix_wordlistEntities.getAffix());
                            if (distance < n || n == -1) {
                                cog = str[i];
                                n = distance;
                            }
                        }
                    }
                } else {
                    cog = affix_wordlistEntities.getAffix();
                }

                // Collections.sort is stable, so entries holding the fragment move ahead of the
                // rest while each group keeps its incoming order.
                Collections.sort(affix_wordlistEntities.getAffix_wordlist(), new Comparator<WordExpandBean.DataEntity.Affix_wordlistEntity>() {
                    @Override
                    public int compare(WordExpandBean.DataEntity.Affix_wordlistEntity o1, WordExpandBean.DataEntity.Affix_wordlistEntity o2) {
                        boolean b1 = o1.getWord().contains(cog);
                        boolean b2 = o2.getWord().contains(cog);
                        if (b1 && !b2) {
                            return -1;
                        } else if (!b1 && b2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });

                // After the sort all matching entries come first, so stopping at the first miss
                // counts every match; the toggles and the divider rely on this boundary.
                count = 0;
                for (int i = 0; i < affix_wordlistEntities.getAffix_wordlist().size(); i++) {
                    if (affix_wordlistEntities.getAffix_wordlist().get(i).getWord().contains(cog)) {
                        count++;
                    } else {
                        break;
                    }
                }
                // Entries with empty words add no row, but the index still counts them, so ids and
                // the count boundary use positions in the full list.
                for (int i = 0; i < affix_wordlistEntities.getAffix_wordlist().size(); i++) {
                    if (!TextUtils.isEmpty(affix_wordlistEntities.getAffix_wordlist().get(i).getWord())) {
                        // Rows for the zh locale carry a translation and toggle icons; other
                        // locales get plain rows.
                        if (language.equals("zh")) {

                            View view = View.inflate(this, R.layout.layout_cognate, null);
                            final TextView word = view.findViewById(R.id.word);
                            // Every occurrence of the fragment is wrapped in a blue font tag, and
                            // four non-breaking spaces follow the word before the HTML is
                            // rendered.
                            word.setText(Html.fromHtml(affix_wordlistEntities.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));

                            // The loop index is copied to a final variable so the click listener
                            // can read it.
                            final int finalI = i;
                            word.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialog(affix_wordlistEntities.getAffix_wordlist().get(finalI).getWord());
                                }
                            });
                            final ImageView imageView = view.findViewById(R.id.more);
                            // Row 0 takes the else branch and gets the arrow for the first group;
                            // later rows get a gray dot unless they sit at count.
                            if (i > 0) {
                                imageView.setBackgroundResource(R.drawable.icon_point_gray);
                                if (i == count) {
                                    imageView.setBackgroundResource(R.drawable.ic_arrow_right_black);
                                    // The arrow on row count shows or hides translations of rows
                                    // from count onward, found by the id index + 10; the null
                                    // check covers rows that were skipped and so never got that
                                    // id.
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            for (int i = AffixActivity.this.count; i < affix_wordlistEntities.getAffix_wordlist().size(); i++) {
                                                TextView textView = (TextView) findViewById(i + 10);
                                                if (textView != null) {
                                                    if (!isShow) {
                                                        textView.setVisibility(View.VISIBLE);
                                                    } else {
                                                        textView.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                            if (isShow) {
                                                isShow = false;
                                                imageView.setBackgroundResource(R.drawable.ic_arrow_right_black);
                                            } else {
                                                isShow = true;
                                                imageView.setBackgroundResource(R.drawable.icon_more);
                                            }
                                        }
                                    });
                                }
                                // The row's own line is hidden on the last row and on the last row
                                // of the first group, where the divider follows instead.
                                if (i == affix_wordlistEntities.getAffix_wordlist().size() - 1 || i == count - 1) {
                                    view.findViewById(R.id.line).setVisibility(View.GONE);
                                }
                            } else {
                                imageView.setBackgroundResource(R.drawable.ic_arrow_right_black);
                                // Toggles translations of rows 0..count-1 through their index + 10
                                // ids; with count 0 the loop is empty.
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        for (int i = 0; i < count; i++) {
                                            TextView textView = (TextView) findViewById(i + 10);
                                            if (!isCognateShow) {
                                                textView.setVisibility(View.VISIBLE);
                                            } else {
                                                textView.setVisibility(View.GONE);
                                            }
                                        }
                                        if (isCognateShow) {
                                            isCognateShow = false;
                                            imageView.setBackgroundResource(R.drawable.ic_arrow_right_black);
                                        } else {
                                            isCognateShow = true;
                                            imageView.setBackgroundResource(R.drawable.icon_more);
                                        }
                                    }
                                });
                            }
                            // Rows past the first group choose their own fragment from their own
                            // structure, again by nearest edit distance to the affix.
                            if (i >= count) {
                                String math = "[^a-zA-Z+]";
                                Pattern pat = Pattern.compile(math);
                                Matcher mat = pat.matcher(affix_wordlistEntities.getAffix_wordlist().get(i).getStructure());
                                String s = mat.replaceAll("");
                                String[] str = s.trim().split("\\+");
                                int n = -1;

                                for (int i1 = 0; i1 < str.length; i1++) {
                                    int distance = minDistance(str[i1], affix_wordlistEntities.getAffix());
                                    if (n == -1 || distance < n) {
                                        n = distance;
                                        cog = str[i1];
                                    }
                                }
                                // The nearest part gives way to the affix itself when its distance
                                // equals the affix length or its first letter differs. For
                                // structure ex-port and affix port, the only part is export, with
                                // distance 2, but it starts with e, so port is used.
                                if (minDistance(cog, affix_wordlistEntities.getAffix()) == affix_wordlistEntities.getAffix().length() ||
                                        !String.valueOf(cog.charAt(0)).equals(String.valueOf(affix_wordlistEntities.getAffix().charAt(0)))) {
                                    cog = affix_wordlistEntities.getAffix();
                                }
                                // Rows whose word does not contain the chosen fragment are not
                                // added at all, except row count, which carries the expand arrow.
                                if (i != count && !affix_wordlistEntities.getAffix_wordlist().get(i).getWord().contains(cog)) {
                                    continue;
                                }
                                word.setText(Html.fromHtml(affix_wordlistEntities.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));
                            }
                            final TextView trans = view.findViewById(R.id.trans);
                            // The translation gets id index + 10, which the arrow handlers look
                            // up; the id is set before the row joins the layout.
                            trans.setId(i + 10);
                            cognateLayout.addView(view);
                            trans.setText(affix_wordlistEntities.getAffix_wordlist().get(i).getTranslation());
                            // A divider follows the last row of the first group, separating
                            // matches of the first fragment from the rest.
                            if (i == count - 1) {
                                View view1 = new View(this);
                                view1.setBackgroundColor(Color.parseColor("#1A1A1F2E"));
                                cognateLayout.addView(view1);
                                // The cast works because addView gave the child layout params
                                // generated by the FlexboxLayout. Width -1 is MATCH_PARENT, giving
                                // a full-width 1dp line with 8dp above and below.
                                FlexboxLayout.LayoutParams lp1 = (FlexboxLayout.LayoutParams) view1.getLayoutParams();
                                lp1.topMargin = ScreenUtils.dp2px(8, this);
                                lp1.bottomMargin = ScreenUtils.dp2px(8, this);
                                lp1.width = -1;
                                lp1.height = ScreenUtils.dp2px(1, this);
                                view1.setLayoutParams(lp1);
                            }
                        } else {
                            // Rows here show only the word and a gray dot; the translation view
                            // gets no text and no id.
                            View view = View.inflate(this, R.layout.layout_cognate, null);
                            final TextView word = view.findViewById(R.id.word);
                            word.setText(Html.fromHtml(affix_wordlistEntities.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));

                            final int finalI = i;
                            word.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialog(affix_wordlistEntities.getAffix_wordlist().get(finalI).getWord());
                                }
                            });
                            final ImageView imageView = view.findViewById(R.id.more);
                            imageView.setBackgroundResource(R.drawable.icon_point_gray);
                            if (i >= count) {
                                String math = "[^a-zA-Z+]";
                                Pattern pat = Pattern.compile(math);
                                Matcher mat = pat.matcher(affix_wordlistEntities.getAffix_wordlist().get(i).getStructure());
                                String s = mat.replaceAll("");
                                String[] str = s.trim().split("\\+");
                                int n = -1;

                                for (int i1 = 0; i1 < str.length; i1++) {
                                    int distance = minDistance(str[i1], affix_wordlistEntities.getAffix());
                                    if (n == -1 || distance < n) {
                                        n = distance;
                                        cog = str[i1];
                                    }
                                }
                                if (minDistance(cog, affix_wordlistEntities.getAffix()) == affix_wordlistEntities.getAffix().length() ||
                                        !String.valueOf(cog.charAt(0)).equals(String.valueOf(affix_wordlistEntities.getAffix().charAt(0)))) {
                                    cog = affix_wordlistEntities.getAffix();
                                }
                                // Unlike the zh branch, every row lacking its fragment is skipped
                                // here, including row count.
                                if (!affix_wordlistEntities.getAffix_wordlist().get(i).getWord().contains(cog)) {
                                    continue;
                                }
                                word.setText(Html.fromHtml(affix_wordlistEntities.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));
                            }
                            cognateLayout.addView(view);
                            // Same divider as in the zh branch, after the last row of the first
                            // group.
                            if (i == count - 1) {
                                View view1 = new View(this);
                                view1.setBackgroundColor(Color.parseColor("#1A1A1F2E"));
                                cognateLayout.addView(view1);
                                FlexboxLayout.LayoutParams lp1 = (FlexboxLayout.LayoutParams) view1.getLayoutParams();
                                lp1.topMargin = ScreenUtils.dp2px(8, this);
                                lp1.bottomMargin = ScreenUtils.dp2px(8, this);
                                lp1.width = -1;
                                lp1.height = ScreenUtils.dp2px(1, this);
                                view1.setLayoutParams(lp1);
                            }
                        }
                    }
                }
            }
            // The root's meaning, structure and explanation appear only for the zh locale and a
            // non-empty meaning, even when the word list was empty.
            if (affix_wordlistEntities.getMeaning() != null && !affix_wordlistEntities.getMeaning().equals("") && language.equals("zh")) {
                affixLayout.setVisibility(View.VISIBLE);
                affixMeaning.setText(affix_wordlistEntities.getMeaning());
                affixStructure.setText(affix_wordlistEntities.getStructure());
                affixExplain.setText(affix_wordlistEntities.getExplain());
            }
        } else if (function == 2) {
            if (affix_wordlistEntities.getDerive_wordlist() != null && affix_wordlistEntities.getDerive_wordlist().size() > 0) {
                for (int i = 0; i < affix_wordlistEntities.getDerive_wordlist().size(); i++) {
                    // Empty strings add nothing; each derived word becomes a tappable 16sp text
                    // with a 16dp top margin.
                    if (!TextUtils.equals(affix_wordlistEntities.getDerive_wordlist().get(i), "")) {
                        TextView textView = new TextView(this);
                        textView.setText(affix_wordlistEntities.getDerive_wordlist().get(i));
                        final int finalI = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(affix_wordlistEntities.getDerive_wordlist().get(finalI));
                            }
                        });
                        textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView.setTextSize(16);
                        cognateLayout.addView(textView);
                        // Layout params are read after addView, once the FlexboxLayout has
                        // supplied them.
                        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                        lp.topMargin = ScreenUtils.dp2px(16, this);
                        textView.setLayoutParams(lp);
                    }
                }
            }
        } else if (function == 3) {
            // Each search result adds, in order, a divider, the bold word with every occurrence of
            // the term highlighted, and its translation.
            for (int i = 0; i < words.size(); i++) {
                final TextView textView = new TextView(this);
                textView.setText(Html.fromHtml(words.get(i).getWord().replace(term, "<font color=\"#124DE6\">" + term + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));
                final TextView textView1 = new TextView(this);
                // The word's stored JSON data is parsed to pick a translation: the first entry
                // whose country code contains the language, such as zh. With no match the
                // translation text stays empty.
                WordLocalBean wordLocalBean = JSON.toJavaObject(JSONObject.parseObject(words.get(i).getData()), WordLocalBean.class);
                for (int j = 0; j < wordLocalBean.getMulti_tran().size(); j++) {
                    if (wordLocalBean.getMulti_tran().get(j).getCountry_code().contains(language)) {
                        textView1.setText(wordLocalBean.getMulti_tran().get(j).getTran());
                        break;
                    }
                }
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(words.get(finalI).getWord());
                    }
                });
                // The line is added first so that it sits above its word.
                View line = new View(this);
                cognateLayout.addView(line);
                cognateLayout.addView(textView);
                cognateLayout.addView(textView1);
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                textView.setTextSize(16);
                TextPaint tp = textView.getPaint();
                tp.setFakeBoldText(true);
                lp.topMargin = ScreenUtils.dp2px(16, this);
                textView.setLayoutParams(lp);

                FlexboxLayout.LayoutParams lp1 = (FlexboxLayout.LayoutParams) textView1.getLayoutParams();
                lp1.topMargin = ScreenUtils.dp2px(8, this);
                textView1.setTextColor(getResources().getColor(R.color.colorBlackP));
                textView1.setTextSize(13);
                textView1.setLayoutParams(lp1);

                line.setBackgroundColor(Color.parseColor("#1A1A1F2E"));
                FlexboxLayout.LayoutParams lp2 = (FlexboxLayout.LayoutParams) line.getLayoutParams();
                // Width -1 is MATCH_PARENT, so the 1dp line spans the layout, with 16dp above it.
                lp2.width = -1;
                lp2.height = ScreenUtils.dp2px(1, this);
                lp2.topMargin = ScreenUtils.dp2px(16, this);
                line.setLayoutParams(lp2);
            }


        }
    }

    //计算二个字符串之间的最小编辑距离
    public static int minDistance(String word1, String word2) {
        int len1 = word1.length();
        int len2 = word2.length();
        // dp[i][j] holds the edits needed to turn the first i characters of word1 into the first j
        // characters of word2; row 0 and column 0 hold pure insertion or deletion counts.
        int[][] dp = new int[len1 + 1][len2 + 1];
        for (int i = 0; i <= len1; i++) {
            dp[i][0] = i;
        }
        for (int j = 0; j <= len2; j++) {
            dp[0][j] = j;
        }
        //迭代计算
        for (int i = 0; i < len1; i++) {
            char c1 = word1.charAt(i);
            for (int j = 0; j < len2; j++) {
                char c2 = word2.charAt(j);
                //如果最后一个字母相同，则不需要改变
                if (c1 == c2) {
                    dp[i + 1][j + 1] = dp[i][j];
                } else {
                    //否则取最小的编辑距离值+1
                    int replace = dp[i][j] + 1;
                    int insert = dp[i][j + 1] + 1;
                    int delete = dp[i + 1][j] + 1;
                    int min = replace > insert ? insert : replace;
                    min = min > delete ? delete : min;
                    dp[i + 1][j + 1] = min;
                }
            }
        }
        // Bio against bi needs one deletion and gives 1; equal strings give 0, and any string
        // against an empty one gives its length. The work grows with the product of the two
        // lengths.
        return dp[len1][len2];
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again, which is why the completion callback
        // checks isDestroyed.
        mediaPlayer.release();
    }

    private void playAnimation(ImageView imageView) {
        // The animated drawable stays as the background until onCompletion, or a click on the
        // other icon, sets the static icon back.
        imageView.setBackgroundResource(R.drawable.animation_replay_icon);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    private void showDialog(String word) {
        // Read once and kept, since each dialog compares the touch height against half the screen.
        if (screenHeight == 0)
            screenHeight = getResources().getDisplayMetrics().heightPixels;
        BubbleLayout bubbleLayout = new BubbleLayout(this);
        // The bubble's pointer is placed at the horizontal touch position.
        bubbleLayout.setLookPosition((int) down_x);
        wordBubbleDialog = new WordBubbleDialog(this, word);

        // A touch in the lower half opens the bubble above it, otherwise below. On a 2000px screen
        // a touch at y 1500 opens above, with the window top at 1500 minus 220dp.
        if (down_y > screenHeight / 2f) {
            wordBubbleDialog.setBubbleLayout(bubbleLayout).setPosition(BubbleDialog.Position.TOP)
                    .calBar(true);
        } else {
            wordBubbleDialog.setBubbleLayout(bubbleLayout).setPosition(BubbleDialog.Position.BOTTOM)
                    .calBar(true);
        }
        // Window attributes are changed after show(), once the dialog window exists, and decor
        // padding is cleared so the content spans the full window width.
        wordBubbleDialog.show();
        Window dialogWindow = wordBubbleDialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (down_y > screenHeight / 2f) {
            lp.y = (int) down_y - ScreenUtils.dp2px(220, this);
        } else {
            // Below the touch, the window top is 70dp above it plus 100 raw pixels.
            lp.y = (int) down_y - ScreenUtils.dp2px(70, this) + 100;
        }
        dialogWindow.setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is recorded. Clicks fire after the press, so showDialog sees the press
        // position, and the event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            down_x = ev.getX();
            down_y = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setView() {
        title = findViewById(R.id.title);
        word = findViewById(R.id.word);
        meaning = findViewById(R.id.meaning);
        ukLayout = findViewById(R.id.uk_pronunciation);
        usLayout = findViewById(R.id.us_pronunciation);
        ukText = findViewById(R.id.uk_text);
        usText = findViewById(R.id.us_text);
        ukReplay = findViewById(R.id.uk_replay);
        usReplay = findViewById(R.id.us_replay);
        // Both replay icons go to this activity's onClick.
        ukReplay.setOnClickListener(this);
        usReplay.setOnClickListener(this);
        affixLayout = findViewById(R.id.affix_layout);
        affixMeaning = findViewById(R.id.affix_meaning);
        affixStructure = findViewById(R.id.affix_structure);
        affixExplain = findViewById(R.id.affix_explain);
        cognateLayout = findViewById(R.id.cognatelayout);
    }

    @Override
    public void onClick(View v) {
        // uk plays with audio type 1 and us with type 0; the other icon is reset, since one player
        // serves both.
        switch (v.getId()) {
            case R.id.uk_replay:
                playMp(wordString, 1);
                playAnimation(ukReplay);
                usReplay.setBackgroundResource(R.drawable.ic_replay_black);
                break;
            case R.id.us_replay:
                playMp(wordString, 0);
                playAnimation(usReplay);
                ukReplay.setBackgroundResource(R.drawable.ic_replay_black);
                break;
        }
    }

    private void playMp(String text, int type) {
        // Spaces become plus signs for the URL query; the cached file name uses the same replaced
        // text.
        if (text.contains(" ")) {
            text = text.replace(" ", "+");
        }
        String path = "http://dict.youdao.com/dictvoice?type=" + type + "&audio=" + text + "&le=en";
        // A cached mp3 under the app's files directory, in music, is played instead of the online
        // voice when it exists.
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "music" + "/" + text + ".mp3");
        if (file.isFile()) {
            path = file.getAbsolutePath();
        }
        // A playing track is stopped before reset, so the new word replaces it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            // reset returns the player to idle so a new source can be set; prepareAsync returns at
            // once, and the prepared listener starts playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // If setting the source fails, the cached file is deleted so the next play uses the
            // online voice.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Opens the screen for function 1, root words, or 2, derived words, with a root entity as
     * data.
     */
    public static void startUp(Context context, String word, String meaning, String uk, String us, WordExpandBean.DataEntity affix_wordlistEntities, int function) {
        Intent intent = new Intent(context, AffixActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("meaning", meaning);
        intent.putExtra("uk", uk);
        intent.putExtra("function", function);
        intent.putExtra("us", us);
        intent.putExtra("data", affix_wordlistEntities);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for search results, normally with function 3. The cast to Serializable
     * throws ClassCastException if the list's runtime type is not Serializable.
     */
    public static void startUp(Context context, String word, String meaning, String uk, String us, List<Word> affix_wordlistEntities, String term, int function) {
        Intent intent = new Intent(context, AffixActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("meaning", meaning);
        intent.putExtra("uk", uk);
        intent.putExtra("function", function);
        intent.putExtra("term", term);
        intent.putExtra("us", us);
        intent.putExtra("data", (Serializable) affix_wordlistEntities);
        context.startActivity(intent);
    }
}
