/*
 * Builds one of four expandable detail panels for a single word, picked by the integer function:
 * affix meaning with cognate words (0), word forms, sentences, phrases, synonyms, prefix and
 * suffix words, similar words and definitions (1), derived words (2), or syllable examples (3).
 * The caller packs the arguments with newInstance. onCreate reads them back, or reads saved state,
 * parses jsonInfo into a WordExpandBean and copies into fields only the data that the chosen
 * function needs. onCreateView inflates the shared layout, looks up only that function's views and
 * then calls fillContent, which appends child views built from those fields. The flag first is
 * shared by every section of function 1, and matchedAffix and cognateCount are shared across the
 * cognate loops of function 0. onSaveInstanceState writes the same keys that onCreate reads, so a
 * recreated fragment takes the same path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;
import learn.english.words.bean.Affix_wordlistEntity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.view.ReportDialog;

public class WordExpandFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Selects the panel. Only 0, 1, 2 and 3 are handled in onCreate, onCreateView and fillContent.
     * Any other value inflates the layout and builds nothing. The value must stay the same between
     * onCreate and onCreateView, because each stage reads only its own branch's fields.
     */
    public int function = 0;
    /**
     * Compared with TextUtils.equals against "zh" all through fillContent. Any other value takes
     * the non-"zh" layouts, and in function 0 it is matched with contains() against the country
     * code of each multiTranList entry.
     */
    public String language = "";
    /**
     * Raw JSON that onCreate parses into wordExpand. It is kept as a string so that
     * onSaveInstanceState can store it and a recreated fragment can parse it again.
     */
    public String jsonInfo = "";
    public boolean first = true; // the first section shown hides its divider line
    public String word;
    /**
     * Entries in the form "code:form" for function 1. Only the single-character codes in the
     * switch in fillContent get a label.
     */
    public List exchangeList;
    /**
     * Compared with "KY" to decide whether the sentence section is shown. For function 1, onCreate
     * first cuts everything from "_VB" onward.
     */
    public String bookId;
    public View rootView;
    /**
     * Played by onClick on the play button, and only when it is non-null. The fragment itself
     * never creates one, so it has to be assigned from outside before a tap has any effect.
     */
    public SentencePlayer sentencePlayer;
    public boolean firstSection = true;
    public TextView reportErrorView;
    public ImageView playSentenceIcon;
    /**
     * The substring drawn highlighted in each cognate word. It starts as "" and the search in
     * fillContent only runs while it is still "". Rows past the leading run overwrite it, so after
     * drawing it holds the affix of the last such row.
     */
    public String matchedAffix = "";
    /**
     * Length of the leading run of sorted affixWordlist entries whose word contains matchedAffix.
     * Row icons, the separator line and the per-row affix lookup all branch on this index.
     */
    public int cognateCount = 0;
    public boolean ispro = false;
    public boolean canShowPrime = false;
    /**
     * Screen height in pixels, filled by showBubble on its first call and reused after that to
     * decide whether the bubble opens above or below.
     */
    public int Hei = 0;
    /**
     * Created and registered in onCreate, unregistered in onDestroyView.
     */
    public MultiReceiver receiver_ispro;
    /**
     * This view and primeMsgLayout are hidden in onCreateView when function is 1 or
     * MainActivity.isRunning is true. Otherwise ShowPrimeRunnable is posted to handle them.
     */
    public View primeCoverView;
    public CardView primeMsgLayout;

    /**
     * Read from the "sentenceKy" key, which newInstance does not write. It is therefore null on a
     * first creation unless the caller adds that key to the arguments. Each entry is split on
     * "<br>" into a sentence, a translation and a source.
     */
    public ArrayList sentenceKyList;
    /**
     * Read from the "definition" key, which is likewise only present in saved state or in
     * arguments added by the caller. fillContent draws it one line per row.
     */
    public String definition;
    public LinearLayout affixLayout;
    public TextView affixMeaningView;
    public TextView affixStructureView;
    public TextView affixExplainView;
    public String meaning;
    public String structure;
    public String explain;
    public List multiTranList; // meaning translations per country code
    /**
     * Holds cognate words in function 0 (affix_wordlist) and prefix words in function 1
     * (affix_wordlist2). The same field therefore means different lists depending on function.
     */
    public List affixWordlist;
    public String affix;
    /**
     * Candidate affix strings that are searched for, as substrings, inside a word's structure
     * text.
     */
    public List affixList;
    public LinearLayout cognateLayout;
    public FlexboxLayout cognateFlexLayout;
    public LinearLayout synonymLayout;
    /**
     * fillContent may modify entries in place: a leading space is removed from entries that
     * contain no ". ".
     */
    public List synonymList;
    public LinearLayout phraseLayout;
    public List phraseList;
    public LinearLayout definitionLayout;
    public WordBubbleDialog bubbleDialog;
    public TextView moreCombinationView;
    public List deriveWordlist;
    public LinearLayout deriveLayout;
    public FlexboxLayout deriveFlexLayout;
    public LinearLayout combinationLayout;
    public FlexboxLayout combinationFlexLayout;
    /**
     * The syllable key for function 3. Tokens and example lines whose key equals it are moved to
     * the front, and bold spans are sized by its length.
     */
    public String combination;
    public TextView combinationTerm;
    public LinearLayout exchangeLayout;
    public LinearLayout sentenceKyLayout;

    public TextView prefixWordView;
    public TextView suffixWordView;
    public TextView prefixMeaningView;
    public TextView suffixMeaningView;
    public LinearLayout fixLayout;
    public LinearLayout prefixContainer;
    public LinearLayout suffixContainer;
    public FlexboxLayout prefixLayout;
    public FlexboxLayout suffixLayout;
    public LinearLayout detailLayout;
    /**
     * Suffix words, drawn under suffixAffix in the same way that affixWordlist is drawn under
     * prefixAffix.
     */
    public List affixWordlist3;
    public String prefixAffix;
    public String prefixMeaning;
    public String suffixAffix;
    public String suffixMeaning;
    /**
     * Similar words, each optionally followed by a newline and a translation. At most the first
     * four are drawn.
     */
    public List similarList;
    /**
     * Newline-separated lines in the form "key:items", where items are separated by two spaces.
     * Lines without a ':' are not drawn.
     */
    public String exampleList;
    public String syllable;
    public TextView syllableListView;
    /**
     * Text whose last ':' separates a head from a list of tokens separated by two spaces, e.g.
     * "[ab-cd]:ef  gh".
     */
    public String syllableMeaning;
    public LinearLayout syllableLayout;
    public FlexboxLayout syllableWordLayout;
    public WordExpandBean wordExpand;

    /**
     * These keys must match the ones read back in onCreate(). "book_id" is stored under a different
     * spelling from the field.
     */
    public static WordExpandFragment newInstance(String infoJson, String book_id, String lan, String word, int function) {
        WordExpandFragment fragment = new WordExpandFragment();
        Bundle bundle = new Bundle();
        // "sentenceKy" and "definition" are not written here, so the getters in onCreate return
        // null for them on a first creation.
        bundle.putInt("function", function);
        bundle.putString("language", lan);
        bundle.putString("word", word);
        bundle.putString("jsonInfo", infoJson);
        bundle.putString("book_id", book_id);

        fragment.setArguments(bundle);
        return fragment;
    }

    public static void showBubble(WordExpandFragment aWordExpandFragment, String word) {
        // Nothing is shown while both static WordFragment coordinates are zero. playbackSpeedMin
        // is used as the bubble's arrow position and playbackSpeedMax as a vertical screen
        // coordinate.
        if (WordFragment.playbackSpeedMin != 0 || WordFragment.playbackSpeedMax != 0) {
            if (aWordExpandFragment.Hei == 0) {
                // Cached on the first call. The comparisons below divide it by 2f, so with a
                // height of 2000 a coordinate above 1000 counts as the lower half.
                aWordExpandFragment.Hei = aWordExpandFragment.getResources().getDisplayMetrics().heightPixels;
            }
            BubbleLayout bubbleLayout = new BubbleLayout(aWordExpandFragment.getContext());
            bubbleLayout.setLookPosition((int) WordFragment.playbackSpeedMin);

            aWordExpandFragment.bubbleDialog = new WordBubbleDialog(aWordExpandFragment.getContext(), word);
            // A coordinate in the lower half opens the bubble above the point (TOP), and one in
            // the upper half opens it below (BOTTOM). Both branches attach the same BubbleLayout.
            if (WordFragment.playbackSpeedMax > aWordExpandFragment.Hei / 2f) {
                aWordExpandFragment.bubbleDialog.setBubbleLayout(bubbleLayout);
                aWordExpandFragment.bubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.TOP);
            } else {
                aWordExpandFragment.bubbleDialog.setBubbleLayout(bubbleLayout);
                aWordExpandFragment.bubbleDialog.setPosition(com.xujiaji.happybubble.BubbleDialog.Position.BOTTOM);
            }

            // The window attributes are read and changed after show(). They override the placement
            // so that the window spans the full width, is anchored to the top, and is shifted by
            // wl.y.
            aWordExpandFragment.bubbleDialog.show();

            Window window = aWordExpandFragment.bubbleDialog.getWindow();
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            // With Gravity.TOP, wl.y is an offset from the top of the window area, so the values
            // below work as distances from the top.
            wl.gravity = Gravity.TOP;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (WordFragment.playbackSpeedMax > aWordExpandFragment.Hei / 2f) {
                // Lower-half case: y = coordinate - dp2px(220). For example, with coordinate 1500
                // the window top is placed 220 dp above that point.
                wl.y = (int) WordFragment.playbackSpeedMax - DisplayUtils.dp2px(220, aWordExpandFragment.getContext());
            } else {
                // Upper-half case: y = coordinate - dp2px(70) + 100. The 100 is added in raw
                // pixels, not dp.
                wl.y = ((int) WordFragment.playbackSpeedMax - DisplayUtils.dp2px(70, aWordExpandFragment.getContext())) + 100;
            }

            window.setAttributes(wl);
        }
    }

    /**
     * Returns the longest run of equal characters shared by s1 and s2, starting at any pair of
     * positions, not only at the start. For example, "import" and "export" give "port". A run ends
     * at the first mismatch or at a space, so the result never contains a space. On ties, the
     * strict comparison keeps the run found first, at the lowest i and then the lowest j. An empty
     * argument yields "".
     */
    public static String commonPrefix(String s1, String s2) {
        String sub1;
        char c1;
        char c2;
        char c3;
        String maxSub = "";
        for (int i = 0; i < s1.length(); i++) {
            sub1 = String.valueOf(s1.charAt(i));
            for (int j = 0; j < s2.length(); j++) {
                if (TextUtils.equals(sub1, String.valueOf(s2.charAt(j)))) {
                    // Every pair of equal start characters is tried, so the work grows with the
                    // product of the two lengths times the run length.
                    String ss1 = s1.substring(i);
                    String ss2 = s2.substring(j);

                    StringBuilder sameBuilder = new StringBuilder();

                    for (int k = 0; k < ss1.length() && k < ss2.length(); k++) {
                        c1 = ss1.charAt(k);
                        c2 = ss2.charAt(k);
                        // c3 is the same character as c1. The space test is therefore made on the
                        // character both strings share.
                        c3 = ss1.charAt(k);

                        if (String.valueOf(c1).equals(String.valueOf(c2))) {
                            if (!String.valueOf(c3).equals(" ")) {
                                sameBuilder.append(ss1.charAt(k));
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    String same = sameBuilder.toString();

                    if (same.length() > maxSub.length()) {
                        maxSub = same;
                    }
                }
            }
        }
        return maxSub;
    }

    /**
     * Builds the section chosen by function from fields set in onCreate() and views found in onCreateView(). Views
     * are only appended, never cleared, so every call adds another copy.
     */
    public final void fillContent() {
        if (function == 0) {//Definition
            // The "zh" path shows meaning directly. It falls back to word when there is no
            // structure, and shows explain only when it is non-null.
            if (meaning != null && !meaning.equals("") && TextUtils.equals(language, "zh")) {
                affixLayout.setVisibility(View.VISIBLE);
                affixMeaningView.setText(meaning);
                if (structure != null) {
                    affixStructureView.setText(structure);
                } else {
                    affixStructureView.setText(word);
                }
                if (explain != null) {
                    affixExplainView.setText(explain);
                }
            } else if (!TextUtils.equals(language, "zh")) {
                //多语言数据
                if (multiTranList != null && multiTranList.size() > 0) {
                    // Every entry whose country code contains language updates the same views, so
                    // the last matching entry wins. Containment also lets a code such as "pt_BR"
                    // match language "pt".
                    for (int i = 0; i < multiTranList.size(); i++) {
                        if (((Multi_tranEntity) multiTranList.get(i)).getCountry_code() != null) {
                            if (((Multi_tranEntity) multiTranList.get(i)).getCountry_code().contains(language)) {
                                affixLayout.setVisibility(View.VISIBLE);
                                affixMeaningView.setText(((Multi_tranEntity) multiTranList.get(i)).getTran());
                                if (structure != null) {
                                    // Removes every character except ASCII letters and '+'. For
                                    // example, "in- + spect" becomes "in+spect".
                                    Pattern p = Pattern.compile("[^a-zA-Z+]");
                                    Matcher m = p.matcher(structure);
                                    affixStructureView.setText(m.replaceAll("").trim());
                                } else {
                                    affixStructureView.setText(word);
                                }
                                affixExplainView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // The cognate section needs a non-empty list and a non-null affix. With a null word,
            // the else branch uses affix itself as the highlight.
            if (affixWordlist != null && affixWordlist.size() > 0 && affix != null) {
                cognateLayout.setVisibility(View.VISIBLE);
                if (word != null && !word.contains(affix)) {
                    if (affixList != null) {
                        // The first affixList entry found in structure wins, because of the break.
                        // The loop for later rows below has no break, so there the last match wins
                        // instead.
                        for (int i = 0; i < affixList.size(); i++) {
                            if (structure != null) {
                                if (structure.contains((CharSequence) affixList.get(i))) {
                                    matchedAffix = (String) affixList.get(i);
                                    break;
                                }
                            }
                        }
                    }

                    if (matchedAffix.equals("")) {//没找到，可能在aff里，也可能在meaning里，也可能都没有
                        Pattern p = Pattern.compile("[^a-zA-Z+]");
                        Matcher m = p.matcher(structure != null ? structure : affix);
                        // Splits the cleaned text into pieces, e.g. "in+spect" into ["in",
                        // "spect"]. affix is used when structure is null.
                        String[] strings = m.replaceAll("").trim().split("\\+");
                        for (int i = 0; i < strings.length; i++) {
                            if (meaning != null) {
                                if (meaning.contains(strings[i])) {
                                    matchedAffix = strings[i];
                                    break;
                                }
                            }
                        }

                        if (matchedAffix.equals("")) {//2个都没找到 -> 就是有一个affix的词，它和新词的编辑距离最小的就是
                            // -1 means no piece has been scored yet. The strict comparison keeps
                            // the earlier piece when two pieces score the same
                            // IntentKeys.editDistance.
                            int distance = -1;
                            for (int j = 0; j < strings.length; j++) {
                                int sub = IntentKeys.editDistance(strings[j], affix);

                                if (sub < distance || distance == -1) {
                                    distance = sub;
                                    matchedAffix = strings[j];
                                }
                            }
                        }
                    }
                } else {
                    matchedAffix = affix;
                }

                // The sort order from AffixComparator decides which words form the leading run
                // counted next. Counting stops at the first word without matchedAffix, even if
                // later words contain it.
                Collections.sort(affixWordlist, new AffixComparator(this, 0));
                // count the leading words that contain the matched affix
                cognateCount = 0;
                for (int i = 0; i < affixWordlist.size(); i++) {
                    // An entry with a null word still counts and does not end the run. For
                    // example, with ["inspect", "inspector", "report"] and "spect", cognateCount
                    // becomes 2.
                    if (((Affix_wordlistEntity) affixWordlist.get(i)).getWord() != null) {
                        if (!((Affix_wordlistEntity) affixWordlist.get(i)).getWord().contains(matchedAffix)) {
                            break;
                        }
                    }
                    cognateCount = cognateCount + 1;
                }

                for (int i = 0; i < affixWordlist.size(); i++) {
                    // Entries with a null or empty word are skipped completely. Their index i
                    // still moves on, which affects the index-based icon rules and the ids below.
                    if (!TextUtils.isEmpty(((Affix_wordlistEntity) affixWordlist.get(i)).getWord())) {
                        if (TextUtils.equals(language, "zh")) {
                            View cognateview = View.inflate(getContext(), R.layout.layout_cognate, null);
                            TextView textView = cognateview.findViewById(R.id.word);
                            // Every occurrence of matchedAffix is wrapped in a font tag, and four
                            // non-breaking spaces are appended before Html.fromHtml parses the
                            // markup.
                            String colored = ((Affix_wordlistEntity) (affixWordlist.get(i))).getWord().replace(matchedAffix, "<font color=\"#124DE6\">" + matchedAffix + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;";
                            textView.setText(Html.fromHtml(colored));
                            textView.setOnClickListener(new AffixWordClickListener(this, textView, i, 5));

                            ImageView more = cognateview.findViewById(R.id.more);
                            // Icons: index 0 gets an arrow with ToggleClickListener mode 1, index
                            // cognateCount gets an arrow with mode 0, and all other rows get a
                            // gray point. For example, with 6 words and a run of 3, indexes 0 and
                            // 3 get arrows and the divider line is hidden on rows 2 and 5.
                            if (i > 0) {
                                more.setBackgroundResource(R.drawable.icon_point_gray);

                                if (i == cognateCount) {
                                    more.setBackgroundResource(R.drawable.ic_arrow_right_black);
                                    more.setOnClickListener(new ToggleClickListener(this, more, 0));
                                }

                                if (i == affixWordlist.size() - 1 || i == cognateCount - 1) {
                                    cognateview.findViewById(R.id.line).setVisibility(View.GONE);
                                }
                            } else {
                                more.setBackgroundResource(R.drawable.ic_arrow_right_black);
                                more.setOnClickListener(new ToggleClickListener(this, more, 1));
                            }

                            // Rows past the leading run are given their own highlight. The code
                            // looks first in that entry's structure for an affixList entry, then
                            // for a structure piece that appears in meaning. There is no
                            // edit-distance fallback here.
                            if (i >= cognateCount) {
                                matchedAffix = "";

                                if (affixList != null) {
                                    for (int j = 0; j < affixList.size(); j++) {
                                        if (((Affix_wordlistEntity) affixWordlist.get(i)).getStructure() != null) {
                                            if (((Affix_wordlistEntity) affixWordlist.get(i)).getStructure().contains((CharSequence) affixList.get(j))) {
                                                matchedAffix = (String) affixList.get(j);
                                            }
                                        }
                                    }
                                }

                                if (matchedAffix.equals("")) {
                                    Pattern p = Pattern.compile("[^a-zA-Z+]");
                                    Matcher m = p.matcher(((Affix_wordlistEntity) affixWordlist.get(i)).getStructure() != null ? ((Affix_wordlistEntity) affixWordlist.get(i)).getStructure() : "");
                                    String[] strings = m.replaceAll("").trim().split("\\+");

                                    for (int j = 0; j < strings.length; j++) {
                                        if (meaning != null) {
                                            if (meaning.contains(strings[j])) {
                                                matchedAffix = strings[j];
                                                break;
                                            }
                                        }
                                    }
                                }
                                // If the word does not contain the chosen affix, continue skips
                                // the row. The inflated view is never added, so no separator can
                                // follow a skipped row.
                                if (((Affix_wordlistEntity) affixWordlist.get(i)).getWord() == null
                                        || !((Affix_wordlistEntity) affixWordlist.get(i)).getWord().contains(matchedAffix)) {
                                    continue;
                                }
                                String colored1 = ((Affix_wordlistEntity) (affixWordlist.get(i))).getWord().replace(matchedAffix, "<font color=\"#124DE6\">" + matchedAffix + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;";
                                textView.setText(Html.fromHtml(colored1));
                            }

                            TextView translationView = cognateview.findViewById(R.id.trans);
                            // Gives each row's translation view a distinct id, 10 plus the list
                            // index. For example, index 0 gets 10 and index 4 gets 14.
                            translationView.setId((10 + i));
                            cognateFlexLayout.addView(cognateview);

                            translationView.setText(((Affix_wordlistEntity) (affixWordlist.get(i))).getTranslation());

                            // A separator goes after the last row of the leading run. It is full
                            // width, 1 dp tall, with 8 dp above and below, and it splits the
                            // cognates from the other words.
                            if(i == cognateCount -1) {
                                View sepView = new View(getContext());
                                sepView.setBackgroundColor(Color.parseColor("#1A1A1F2E"));
                                cognateFlexLayout.addView(sepView);

                                // The layout params are read only after addView, because a view
                                // has none until its parent assigns FlexboxLayout's default
                                // params.
                                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) sepView.getLayoutParams();


                                params.topMargin = DisplayUtils.dp2px(8, getContext());
                                params.bottomMargin = DisplayUtils.dp2px(8, getContext());
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = DisplayUtils.dp2px(1, getContext());
                                sepView.setLayoutParams(params);

                            }
                        } else {
                            // Non-"zh" rows all get a gray point and no toggle. They use
                            // AffixWordClickListener mode 6 instead of 5, and the translation view
                            // is left empty.
                            View cognateview = View.inflate(getContext(), R.layout.layout_cognate, null);
                            TextView textView = cognateview.findViewById(R.id.word);
                            String colored = ((Affix_wordlistEntity) (affixWordlist.get(i))).getWord().replace(matchedAffix, "<font color=\"#124DE6\">" + matchedAffix + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;";
                            textView.setText(Html.fromHtml(colored));
                            textView.setOnClickListener(new AffixWordClickListener(this, textView, i, 6));

                            ImageView more = cognateview.findViewById(R.id.more);
                            more.setBackgroundResource(R.drawable.icon_point_gray);

                            if (i >= cognateCount) {
                                matchedAffix = "";

                                if (affixList != null) {
                                    for (int j = 0; j < affixList.size(); j++) {
                                        if (((Affix_wordlistEntity) affixWordlist.get(i)).getStructure() != null) {
                                            if (((Affix_wordlistEntity) affixWordlist.get(i)).getStructure().contains((CharSequence) affixList.get(j))) {
                                                matchedAffix = (String) affixList.get(j);
                                            }
                                        }
                                    }
                                }

                                if (matchedAffix.equals("")) {
                                    Pattern p = Pattern.compile("[^a-zA-Z+]");
                                    Matcher m = p.matcher(((Affix_wordlistEntity) affixWordlist.get(i)).getStructure() != null ? ((Affix_wordlistEntity) affixWordlist.get(i)).getStructure() : "");
                                    String[] strings = m.replaceAll("").trim().split("\\+");

                                    for (int j = 0; j < strings.length; j++) {
                                        if (meaning != null) {
                                            if (meaning.contains(strings[j])) {
                                                matchedAffix = strings[j];
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (((Affix_wordlistEntity) affixWordlist.get(i)).getWord() == null
                                        || !((Affix_wordlistEntity) affixWordlist.get(i)).getWord().contains(matchedAffix)) {
                                    continue;
                                }
                                String colored1 = ((Affix_wordlistEntity) (affixWordlist.get(i))).getWord().replace(matchedAffix, "<font color=\"#124DE6\">" + matchedAffix + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;";
                                textView.setText(Html.fromHtml(colored1));
                            }

                            cognateFlexLayout.addView(cognateview);

                            if(i == cognateCount -1) {
                                View sepView = new View(getContext());
                                sepView.setBackgroundColor(Color.parseColor("#1A1A1F2E"));
                                cognateFlexLayout.addView(sepView);

                                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) sepView.getLayoutParams();

                                params.topMargin = DisplayUtils.dp2px(8, getContext());
                                params.bottomMargin = DisplayUtils.dp2px(8, getContext());
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = DisplayUtils.dp2px(1, getContext());
                                sepView.setLayoutParams(params);
                            }

                        }
                    }
                }
            }
        } else if (function == 1) {//Phrase
            // Word forms are shown only when the first entry is non-empty and a Context exists.
            // Each entry "p:went" becomes a gray past-tense label, four non-breaking spaces, then
            // "went". Entries without a ':' are skipped.
            if (exchangeList != null && exchangeList.size()>0 && !TextUtils.equals((String) exchangeList.get(0), "") && getContext() != null) {
                exchangeLayout.setVisibility(View.VISIBLE);
                if(first){
                    // Each section of function 1 repeats this check in drawing order: forms,
                    // sentences, phrases, synonyms, prefix and suffix, similar words, then
                    // definitions.
                    rootView.findViewById(R.id.exchange_line).setVisibility(View.GONE);
                    first = false;
                }
                for (int i = 0; i < exchangeList.size(); i++) {
                    String[] sub = ((String) exchangeList.get(i)).split(":");

                    if (sub.length >= 2) {
                        TextView textView;
                        StringBuilder exchangeBuilder = new StringBuilder();

                        // A code not listed here leaves the builder empty, yet an empty TextView
                        // is still added for that entry.
                        switch (sub[0]) {
                            case "p":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.past_tense))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "d":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.past_participle))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "i":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.present_participle))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "3":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.third_person_singular))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "r":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.comparative_adjective))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "t":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.superlative_adjective))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "s":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.plural_noun))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "0":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.lemma))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                            case "1":
                                exchangeBuilder.append("<font color=\"#A6A6A6\">")
                                        .append(getString(R.string.lemma_exchange))
                                        .append("</font>&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(sub[1]);
                                break;
                        }

                        textView = new TextView(getContext());
                        textView.setTextSize(14);
                        textView.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
                        textView.setText(Html.fromHtml(String.valueOf(exchangeBuilder)));

                        exchangeLayout.addView(textView);

                        // The first row gets a 16 dp top margin and each later row gets 4 dp. The
                        // params exist only after addView into the LinearLayout.
                        if (i > 0) {
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            param.topMargin = DisplayUtils.dp2px(4, getContext());
                            textView.setLayoutParams(param);
                        } else {
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            param.topMargin = DisplayUtils.dp2px(16, getContext());
                            textView.setLayoutParams(param);
                        }
                    }
                }
            }

            // Requires language "zh" and bookId exactly "KY". A book id such as "KY_VB" passes
            // only because onCreate already cut it to "KY".
            if (sentenceKyList != null && sentenceKyList.size() > 0 && TextUtils.equals(language, "zh") && TextUtils.equals(bookId, "KY")) {
                sentenceKyLayout.setVisibility(View.VISIBLE);
                if(first){
                    rootView.findViewById(R.id.sentence_line).setVisibility(View.GONE);
                    first = false;
                }

                for (int i = 0; i < sentenceKyList.size(); i++) {
                    String[] sub = ((String) sentenceKyList.get(i)).split("<br>");
                    if (sub.length > 0) {
                        // Every case-sensitive occurrence of word in the sentence is highlighted.
                        // The font tag adds no visible characters, so offsets in the parsed text
                        // match those used for spans below.
                        SpannableStringBuilder exampleBuilder = new SpannableStringBuilder(Html.fromHtml(sub[0].replace(word, "<font color=\"#124DE6\">" + word + "</font>")));

                        // Em dashes become spaces, so words joined by a dash split into separate
                        // tokens for linking.
                        String[] common = sub[0].replace("—", " ").split("<br>");
                        String[] commonWords = common[0].split(" ");

                        for (int j = 0; j < commonWords.length; j++) {
                            // skip tokens that are only punctuation
                            if (!"([{/^-$\u00a6}])?*+".contains(commonWords[j])) {
                                String exampleText = commonWords[j];

                                // Pattern.quote makes tokens with regex characters match
                                // literally. Only the first occurrence of each token gets a
                                // LinkSpan, so a repeated word links only once.
                                Pattern pattern = Pattern.compile(Pattern.quote(exampleText));

                                // Matching runs on the parsed plain text, not on the raw HTML.
                                // This keeps offsets aligned with exampleBuilder, but a token that
                                // still carries tags will not be found.
                                Matcher matcher = pattern.matcher(Html.fromHtml(sub[0]));

                                if (matcher.find()) {
                                    String group = matcher.group();
                                    LinkSpan clickableSpan = new LinkSpan(this, group, 1);
                                    exampleBuilder.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                            }
                        }

                        TextView textView = new TextView(getContext());
                        textView.setText(exampleBuilder);
                        textView.setTextSize(16);
                        textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                        // Without LinkMovementMethod, taps on the LinkSpan ranges would not reach
                        // the spans.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                        sentenceKyLayout.addView(textView);
                    }

                    if (sub.length > 1) {
                        TextView translationView = new TextView(getContext());
                        translationView.setText(sub[1]);
                        translationView.setTextSize(14);
                        translationView.setTextColor(getResources().getColor(R.color.colorBlackLight));

                        sentenceKyLayout.addView(translationView);

                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) translationView.getLayoutParams();
                        // The 12 here and the 18 for the source line are raw pixels, unlike the
                        // dp-converted margins elsewhere.
                        param.topMargin = 12;
                        translationView.setLayoutParams(param);
                    }

                    if (sub.length > 2) {
                        TextView sourceView = new TextView(getContext());
                        sourceView.setText(sub[2]);
                        sourceView.setTextSize(14);
                        sourceView.setTextColor(getResources().getColor(R.color.colorBlackLight));

                        sentenceKyLayout.addView(sourceView);

                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) sourceView.getLayoutParams();
                        param.topMargin = 18;
                        sourceView.setLayoutParams(param);
                    }
                }

            }

            if (phraseList != null && phraseList.size() > 0 && getContext() != null) {
                phraseLayout.setVisibility(View.VISIBLE);
                if(first){
                    rootView.findViewById(R.id.phrase_line).setVisibility(View.GONE);
                    first = false;
                }
                for (int i = 0; i < phraseList.size(); i++) {
                    if (!TextUtils.equals((String) phraseList.get(i), "")) {
                        LinearLayout subInfoLayout = new LinearLayout(getContext());
                        subInfoLayout.setOrientation(LinearLayout.HORIZONTAL);

                        TextView phraseView = new TextView(getContext());
                        phraseView.setTextColor(getResources().getColor(R.color.colorBlackP));
                        phraseView.setTextSize(16);
                        subInfoLayout.addView(phraseView);

                        // Splits on each run of exactly two spaces. For example, "take off  leave
                        // the ground" gives the phrase and its gloss. The gloss is shown only for
                        // "zh", and an entry with no double space is shown whole.
                        String[] sub = ((String) phraseList.get(i)).split(" {2}");
                        if (sub.length > 1) {
                            phraseView.setText(sub[0] + "   ");

                            if (TextUtils.equals(language, "zh")) {
                                TextView zh_itemView = new TextView(getContext());
                                zh_itemView.setTextColor(Color.parseColor("#959595"));
                                zh_itemView.setTextSize(14);
                                zh_itemView.setText(sub[1]);
                                subInfoLayout.addView(zh_itemView);
                            }
                        } else {
                            phraseView.setText((String) phraseList.get(i));
                        }
                        phraseLayout.addView(subInfoLayout);
                        if (i > 0) {
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) subInfoLayout.getLayoutParams();
                            param.topMargin = DisplayUtils.dp2px(6, getContext());
                            subInfoLayout.setLayoutParams(param);
                        }
                    }
                }
            }

            if (synonymList != null && synonymList.size() > 0 && getContext() != null) {
                synonymLayout.setVisibility(View.VISIBLE);
                if(first){
                    rootView.findViewById(R.id.synonym_line).setVisibility(View.GONE);
                    first = false;
                }
                for (int i = 0; i < synonymList.size(); i++) {
                    if (!TextUtils.equals((String) synonymList.get(i), "")) {
                        LinearLayout subInfoLayout = new LinearLayout(getContext());
                        subInfoLayout.setOrientation(LinearLayout.HORIZONTAL);

                        FlexboxLayout synonymlayout = new FlexboxLayout(getContext());
                        synonymlayout.setFlexWrap(FlexWrap.WRAP);
                        // The column direction with wrap stacks each line vertically and opens a
                        // new column only when the height runs out.
                        synonymlayout.setFlexDirection(FlexDirection.COLUMN);

                        String[] sub;

                        if (synonymList.get(i) != null && ((String) synonymList.get(i)).contains(". ")) {
                            sub = ((String) synonymList.get(i)).split("\\. ");

                            if (TextUtils.equals(language, "zh")) {
                                TextView phraseView = new TextView(getContext());
                                phraseView.setTextColor(Color.parseColor("#959595"));
                                phraseView.setTextSize(16);

                                if (sub.length > 1) {
                                    phraseView.setText(sub[0] + ". ");

                                    String[] subsub = sub[1].split("\\n");

                                    if (subsub.length > 0) {
                                        for (int j = 0; j < subsub.length; j++) {
                                            TextView textView = new TextView(getContext());

                                            if (j == 0) {
                                                textView.setTextColor(Color.parseColor("#959595"));
                                            } else {
                                                textView.setTextColor(getContext().getResources().getColor(R.color.colorBlackP));

                                                textView.setOnClickListener(new SegmentClickListener(this, textView, subsub, j, 1));
                                            }
                                            textView.setTextSize(16);
                                            textView.setText(subsub[j]);

                                            synonymlayout.addView(textView);
                                        }
                                    }
                                }

                                // The label is added after its lines are built, but synonymlayout
                                // is only added to subInfoLayout later, so the label still appears
                                // to its left.
                                subInfoLayout.addView(phraseView);
                            } else {
                                if (sub.length > 1) {
                                    String[] subsub = sub[1].split("\\n");

                                    if (subsub.length > 0) {
                                        for (int j = 1; j < subsub.length; j++) {
                                            TextView textView = new TextView(getContext());
                                            textView.setTextSize(16);
                                            textView.setText(subsub[j]);
                                            textView.setTextColor(getContext().getResources().getColor(R.color.colorBlackP));
                                            textView.setOnClickListener(new SegmentClickListener(this, textView, subsub, j, 2));
                                            synonymlayout.addView(textView);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A single leading space is removed and written back into synonymList.
                            // A second call therefore sees the trimmed entry.
                            if (TextUtils.equals(String.valueOf(((String) synonymList.get(i)).charAt(0)), " ")) {
                                String value = ((String) synonymList.get(i)).replaceFirst(" ", "");
                                synonymList.set(i, value);
                            }

                            String[] subsub = ((String) synonymList.get(i)).split("\\n");
                            if (TextUtils.equals(language, "zh")) {
                                for (int j = 0; j < subsub.length; j++) {
                                    TextView textView = new TextView(getContext());
                                    textView.setTextColor(getContext().getResources().getColor(R.color.colorBlackP));
                                    textView.setTextSize(16);
                                    textView.setText(subsub[j]);

                                    if (j != 0) {
                                        textView.setOnClickListener(new SegmentClickListener(this, textView, subsub, j, 3));
                                    }

                                    synonymlayout.addView(textView);
                                }
                            } else {
                                if (subsub.length > 1) {
                                    for (int j = 1; j < subsub.length; j++) {
                                        TextView textView = new TextView(getContext());
                                        textView.setTextColor(getContext().getResources().getColor(R.color.colorBlackP));
                                        textView.setTextSize(16);
                                        textView.setText(subsub[j]);

                                        textView.setOnClickListener(new SegmentClickListener(this, textView, subsub, j, 0));
                                        synonymlayout.addView(textView);
                                    }
                                }
                            }
                        }

                        subInfoLayout.addView(synonymlayout);

                        synonymLayout.addView(subInfoLayout);

                        if (i > 0) {
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) subInfoLayout.getLayoutParams();
                            param.topMargin = DisplayUtils.dp2px(10, getContext());
                            subInfoLayout.setLayoutParams(param);
                        }
                    }
                }
            }

            // Prefix and suffix share fixLayout and the fix_line divider. Whichever is drawn first
            // hides the divider when it is the first section.
            if (prefixAffix != null) {
                fixLayout.setVisibility(View.VISIBLE);
                prefixContainer.setVisibility(View.VISIBLE);
                prefixWordView.setText(prefixAffix + " " + getString(R.string.prefix));


                if(first){
                    rootView.findViewById(R.id.fix_line).setVisibility(View.GONE);
                    first = false;
                }
                if (TextUtils.equals(language, "zh")) {
                    prefixMeaningView.setVisibility(View.VISIBLE);
                    prefixMeaningView.setText(prefixMeaning.replace("\n", " "));
                }

                // Words equal to "" are skipped. "zh" adds a translation view after each word
                // (listener mode 0), and other languages show the word alone (mode 1).
                for (int z = 0; z < affixWordlist.size(); z++) {
                    if (!TextUtils.equals(((Affix_wordlistEntity) affixWordlist.get(z)).getWord(), "")) {
                        TextView textView = new TextView(getContext());
                        if (TextUtils.equals(language, "zh")) {
                            textView.setText(((Affix_wordlistEntity) affixWordlist.get(z)).getWord());
                            textView.setOnClickListener(new AffixWordClickListener(this, textView, z, 0));

                            textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView.setTextSize(16);

                            TextView zhMeaning = new TextView(getContext());
                            zhMeaning.setText(((Affix_wordlistEntity) affixWordlist.get(z)).getTranslation());
                            zhMeaning.setTextColor(getResources().getColor(R.color.colorBlackLight));
                            zhMeaning.setTextSize(16);

                            prefixLayout.addView(textView);
                            prefixLayout.addView(zhMeaning);

                            // The top margin uses the list index, so if index 0 was skipped, the
                            // first drawn word still gets the 6 dp margin.
                            if (z > 0) {
                                FlexboxLayout.LayoutParams param = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                                param.topMargin = DisplayUtils.dp2px(6, getContext());
                                textView.setLayoutParams(param);
                            }
                        } else {
                            textView.setText(((Affix_wordlistEntity) affixWordlist.get(z)).getWord());
                            textView.setOnClickListener(new AffixWordClickListener(this, textView, z, 1));

                            textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView.setTextSize(16);

                            prefixLayout.addView(textView);

                            if (z > 0) {
                                FlexboxLayout.LayoutParams param = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                                param.topMargin = DisplayUtils.dp2px(6, getContext());
                                textView.setLayoutParams(param);
                            }
                        }
                    }
                }
            }

            if (suffixAffix != null) {
                fixLayout.setVisibility(View.VISIBLE);
                suffixContainer.setVisibility(View.VISIBLE);
                suffixWordView.setText(suffixAffix + " " + getString(R.string.suffix));

                if(first){
                    rootView.findViewById(R.id.fix_line).setVisibility(View.GONE);
                    first = false;
                }
                if (TextUtils.equals(language, "zh")) {
                    suffixMeaningView.setVisibility(View.VISIBLE);
                    suffixMeaningView.setText(suffixMeaning);
                }

                // Mirrors the prefix loop for suffix words, with listener modes 2 ("zh") and 3.
                for (int z = 0; z < affixWordlist3.size(); z++) {
                    if (!TextUtils.equals(((Affix_wordlistEntity) affixWordlist3.get(z)).getWord(), "")) {
                        TextView textView = new TextView(getContext());
                        if (TextUtils.equals(language, "zh")) {
                            textView.setText(((Affix_wordlistEntity) affixWordlist3.get(z)).getWord());
                            textView.setOnClickListener(new AffixWordClickListener(this, textView, z, 2));
                            textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView.setTextSize(16);

                            TextView zhMeaning = new TextView(getContext());
                            zhMeaning.setText(((Affix_wordlistEntity) affixWordlist3.get(z)).getTranslation());
                            zhMeaning.setTextColor(getResources().getColor(R.color.colorBlackLight));
                            zhMeaning.setTextSize(16);

                            suffixLayout.addView(textView);
                            suffixLayout.addView(zhMeaning);

                            if (z > 0) {
                                FlexboxLayout.LayoutParams param = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                                param.topMargin = DisplayUtils.dp2px(6, getContext());
                                textView.setLayoutParams(param);
                            }
                        } else {
                            textView.setText(((Affix_wordlistEntity) affixWordlist3.get(z)).getWord());
                            textView.setOnClickListener(new AffixWordClickListener(this, textView, z, 3));
                            textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                            textView.setTextSize(16);

                            suffixLayout.addView(textView);

                            if (z > 0) {
                                FlexboxLayout.LayoutParams param = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                                param.topMargin = DisplayUtils.dp2px(6, getContext());
                                textView.setLayoutParams(param);
                            }
                        }
                    }
                }
            }

            if (similarList != null && similarList.size() > 0) {
                // Reuses the combination section for similar words by swapping its title text.
                combinationLayout.setVisibility(View.VISIBLE);
                combinationTerm.setText(getString(R.string.words_similar));

                if(first){
                    rootView.findViewById(R.id.combination_line).setVisibility(View.GONE);
                    first = false;
                }

                String cpre;
                for (int i = 0; i < similarList.size(); i++) {
                    TextView textView = new TextView(getContext());
                    String ss = ((String) similarList.get(i));
                    // With a newline, only the part before it is the word, and the part after it
                    // is a one-line translation shown for "zh". For example, with word "import"
                    // and "export", commonPrefix returns "port", which is highlighted.
                    if (similarList.get(i) != null && ((String) similarList.get(i)).contains("\n")) {
                        String[] siList = ((String) similarList.get(i)).split("\n");
                        ss = siList[0];

                        cpre = commonPrefix(word, ss);

                        String colored = ss.replace(cpre, "<font color=\"#124DE6\">" + commonPrefix(word, ss) + "</font>");
                        textView.setText(Html.fromHtml(colored));

                        textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView.setTextSize(16);

                        combinationFlexLayout.addView(textView);

                        if (TextUtils.equals(language, "zh")) {
                            TextView zhMeaning = new TextView(getContext());
                            zhMeaning.setText(siList[1]);
                            zhMeaning.setMaxLines(1);
                            zhMeaning.setTextColor(getResources().getColor(R.color.colorBlackLight));
                            zhMeaning.setTextSize(16);

                            combinationFlexLayout.addView(zhMeaning);
                        }
                    } else {
                        cpre = commonPrefix(word, ss);

                        String colored = ss.replace(cpre, "<font color=\"#124DE6\">" + commonPrefix(word, ss) + "</font>");
                        textView.setText(Html.fromHtml(colored));

                        textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                        textView.setTextSize(16);

                        combinationFlexLayout.addView(textView);
                    }

                    // The listener receives only the word part, ss, without the translation.
                    textView.setOnClickListener(new ActionClickListener(this, textView, ss, 1));

                    if (i > 0) {
                        FlexboxLayout.LayoutParams param = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                        param.topMargin = DisplayUtils.dp2px(6, getContext());
                        textView.setLayoutParams(param);
                    }

                    // Breaking after index 3 draws at most four entries. The "more" view is hidden
                    // only when there are four or fewer, so it stays visible when entries remain
                    // undrawn.
                    if (i >= 3) {
                        break;
                    }
                }

                if (similarList.size() <= 4) {
                    moreCombinationView.setVisibility(View.GONE);
                }
            }

            if (definition != null && !definition.equals("")) {
                definitionLayout.setVisibility(View.VISIBLE);
                if(first){
                    rootView.findViewById(R.id.definition_line).setVisibility(View.GONE);
                    first = false;
                }

                // 显示 definition
                String[] definitions = definition.replace("\n   ", "").split("\n");

                // Drawing stops at the first null line or once getContext() returns null.
                for (int i = 0; i < definitions.length && getContext() != null && definitions[i] != null; i++) {
                    TextView textView = new TextView(getContext());
                    // With locale direction, right-to-left locales lay out the text from the
                    // right.
                    textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);

                    // The text before the first ". " is rewritten inside a font tag so it renders
                    // gray. For example, "adj. quick" shows "adj. " in gray followed by "quick".
                    if (definitions[i].contains(". ")) {
                        String[] sub = definitions[i].split("\\. ");
                        String colored = definitions[i].replace(AppUtils.appendAndToString(new StringBuilder(), sub[0], ". "), "<font color=\"#959595\">" + sub[0] + ". </font>");
                        textView.setText(Html.fromHtml(colored));
                    } else {
                        textView.setText(definitions[i]);
                    }

                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.colorBlackP));

                    definitionLayout.addView(textView);

                    if (i > 0) {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        param.topMargin = DisplayUtils.dp2px(6, getContext());
                        textView.setLayoutParams(param);
                    }
                }
            }
        } else if (function == 2) {//Derive
            if (deriveWordlist != null && deriveWordlist.size() > 0 && getContext() != null) {
                deriveLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < deriveWordlist.size(); i++) {
                    if (!TextUtils.equals((String) deriveWordlist.get(i), "")) {
                        // The word itself is skipped, either as a whole entry or as the part
                        // before two spaces, so it does not list itself as a derivative.
                        if (!((String) deriveWordlist.get(i)).equals(word) && !((String) deriveWordlist.get(i)).split(" {2}")[0].equals(word)) {
                            LinearLayout subLayout = new LinearLayout(getContext());
                            subLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView deriveView = new TextView(getContext());
                            deriveView.setTextColor(getResources().getColor(R.color.colorBlackP));
                            deriveView.setTextSize(16);
                            subLayout.addView(deriveView);

                            String[] sub = ((String) deriveWordlist.get(i)).split(" {2}");
                            // An entry with a gloss passes the split parts to ActionClickListener
                            // mode 2. A plain entry passes its list index to
                            // AffixWordClickListener mode 4.
                            if (sub.length > 1) {
                                deriveView.setText(sub[0] + "   ");
                                deriveView.setOnClickListener(new ActionClickListener(this, deriveView, sub, 2));

                                if (TextUtils.equals(language, "zh")) {
                                    TextView zh_itemView = new TextView(getContext());
                                    zh_itemView.setTextColor(Color.parseColor("#959595"));
                                    zh_itemView.setTextSize(14);
                                    zh_itemView.setText(sub[1]);
                                    subLayout.addView(zh_itemView);
                                }
                            } else {
                                deriveView.setText((String) deriveWordlist.get(i));
                                deriveView.setOnClickListener(new AffixWordClickListener(this, deriveView, i, 4));
                            }
                            deriveFlexLayout.addView(subLayout);
                            if (i > 0) {
                                FlexboxLayout.LayoutParams param = (FlexboxLayout.LayoutParams) subLayout.getLayoutParams();
                                param.topMargin = DisplayUtils.dp2px(6, getContext());
                                subLayout.setLayoutParams(param);
                            }
                        }
                    }
                }
            }
        } else if (function == 3 && syllableMeaning != null) {
            syllableLayout.setVisibility(View.VISIBLE);
            // Everything after the last ':' is the token list. If there is no ':', index is -1 and
            // the whole string becomes the token list.
            int index = syllableMeaning.lastIndexOf(":");
            String token = syllableMeaning.substring(index + 1);

            if (!TextUtils.equals(token.split(" {2}")[0], combination)) {
                String[] sub = token.split(" {2}");
                // Moves the token equal to combination to the front by swapping. There is no
                // break, so every equal token is swapped with the front in turn. For example, "ab
                // cd  ef" with combination "ef" becomes "ef  cd  ab".
                for (int i = 0; i < sub.length; i++) {
                    if (sub[i].equals(combination)) {
                        String temp = sub[i];
                        sub[i] = sub[0];
                        sub[0] = temp;
                    }
                }

                StringBuilder syllableMeaningBuilder = new StringBuilder();
                for (int i = 0; i < sub.length; i++) {
                    if (i != sub.length - 1) {
                        syllableMeaningBuilder.append(sub[i]);
                        syllableMeaningBuilder.append("  ");
                    } else {
                        syllableMeaningBuilder.append(sub[i]);
                    }
                }

                token = String.valueOf(syllableMeaningBuilder);
            }

            if (TextUtils.equals(language, "zh")) {
                // With index 7 for "[ab-cd]:ef  gh" and combination "ef", the colored span runs
                // from the colon to the end and bold covers characters 0 to 10, i.e. "[ab-cd]:ef".
                // A head of 5 or fewer characters is shown unstyled.
                if (index > 5) {
                    String tempmeaning = syllableMeaning.substring(0, index) + ":" + token;

                    SpannableString syllableListStringBuilder = new SpannableString(tempmeaning);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorBlueDark));
                    syllableListStringBuilder.setSpan(foregroundColorSpan, index, syllableMeaning.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    syllableListStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, index + combination.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    syllableListView.setText(syllableListStringBuilder);
                } else {
                    syllableListView.setText(syllableMeaning);
                }
            } else {
                // The non-"zh" text rebuilds the head from syllable. For example, "ab-cd" gives
                // "[ab-cd]:", so slIndex is 7, and the same color and bold rules apply.
                int slIndex = ("[" + syllable + "]:" + token).indexOf(":");

                SpannableString syllableListStringBuilder = new SpannableString("[" + syllable + "]:" + token);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorBlueDark));
                syllableListStringBuilder.setSpan(foregroundColorSpan, slIndex, ("[" + syllable + "]:" + token).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                syllableListStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, slIndex + combination.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                syllableListView.setText(syllableListStringBuilder);
            }


            String[] examples = exampleList.split("\n");

            if (examples.length > 0) {
                // If the first line's key differs from combination, the first line with that key
                // is swapped to the front. The break stops the search at the first match.
                if (!TextUtils.equals(examples[0].split(":")[0], combination)) {
                    String temp;
                    String[] sub;
                    for (int i = 0; i < examples.length; i++) {
                        sub = examples[i].split(":");
                        if (sub.length > 0) {
                            if (sub[0].equals(combination)) {
                                temp = examples[i];
                                examples[i] = examples[0];
                                examples[0] = temp;
                                break;
                            }
                        }
                    }

                }
            }

            for (int i = 0; i < examples.length; i++) {
                LinearLayout subLayout = new LinearLayout(getContext());

                subLayout.setOrientation(LinearLayout.HORIZONTAL);

                // Only sub[1] is used, so any text after a second ':' on a line is dropped.
                String[] sub = examples[i].split(":");
                if (sub.length > 1) {
                    TextView subWord = new TextView(getContext());
                    subWord.setText(sub[0] + ":  ");
                    subWord.setTextSize(16);
                    subWord.setTextColor(getResources().getColor(R.color.colorBlueDark));
                    subWord.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
                    subLayout.addView(subWord);

                    TextView sublist = new TextView(getContext());
                    sublist.setTextSize(16);
                    sublist.setTextColor(getResources().getColor(R.color.colorBlackP));

                    String exampleSub = sub[1];


                    // On the combination's line, word is moved or inserted first. For example,
                    // "cat  word  dog" becomes "word  cat  dog  ", with exact copies of word
                    // dropped. A line lacking word gets "word  " prepended.
                    if (sub[0].equals(combination)) {
                        if (sub[1].contains(word)) {
                            if (sub[1].indexOf(word) != 0) {
                                String[] exSub = sub[1].split(" {2}");
                                StringBuilder exampleSubBuilder = new StringBuilder();

                                exampleSubBuilder.append(word);
                                exampleSubBuilder.append("  ");

                                for (int j = 0; j < exSub.length; j++) {
                                    if (!exSub[j].equals(word)) {
                                        exampleSubBuilder.append(exSub[j]);
                                        exampleSubBuilder.append("  ");
                                    }
                                }

                                exampleSub = String.valueOf(exampleSubBuilder);
                            }
                        } else {
                            StringBuilder exampleSubBuilder = new StringBuilder();

                            exampleSubBuilder.append(word);
                            exampleSubBuilder.append("  ");
                            exampleSubBuilder.append(sub[1]);

                            exampleSub = String.valueOf(exampleSubBuilder);
                        }
                    }

                    //将两个连续空格替换为全角空格（一个汉字的位置）
                    String replaceS = exampleSub.replace("  ", "\u3000");

                    SpannableStringBuilder exampleBuilder = new SpannableStringBuilder(replaceS);
                    // Tokens are split on the full-width space. Each token's first occurrence gets
                    // a LinkSpan with mode 0, and a token equal to word is also drawn bold and in
                    // the dark-blue color.
                    String[] commonWords = replaceS.split("\u3000");

                    for (int k = 0; k < commonWords.length; k++) {
                        if (!"([{/^-$\u00a6}])?*+".contains(commonWords[k])) {
                            String exampleText = commonWords[k];

                            Pattern pattern = Pattern.compile(Pattern.quote(exampleText));
                                Matcher matcher = pattern.matcher(replaceS);

                                if (matcher.find()) {
                                    String group = matcher.group();
                                    LinkSpan clickableSpan = new LinkSpan(this, group, 0);

                                    if (group.equals(word)) {
                                        exampleBuilder.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorBlueDark));
                                        exampleBuilder.setSpan(foregroundColorSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }

                                    exampleBuilder.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    String lowerGroup = group.toLowerCase();

                                    int subIndex = lowerGroup.indexOf(sub[0]);

                                    if (subIndex >= 0) {
                                        subIndex += replaceS.indexOf(group);
                                    }
                                    int subLength = sub[0].length();

                                    // The bounds check keeps setSpan from throwing when the
                                    // computed range would run past the text.
                                    if (subIndex + subLength <= exampleBuilder.length() && subIndex >= 0) {
                                        WordClickableSpan subClickableSpan = new WordClickableSpan(1);
                                        exampleBuilder.setSpan(subClickableSpan, subIndex, subIndex + subLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }

                        }
                    }

                    sublist.setText(exampleBuilder);
                    sublist.setMovementMethod(LinkMovementMethod.getInstance());
                    subLayout.addView(sublist);
                    syllableWordLayout.addView(subLayout);
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        // The play and report views get this listener only in function 1. The prime button gets it
        // in every function.
        if (viewId == R.id.play_sentence) {
            if (sentencePlayer != null) {
                sentencePlayer.play();
                if (playSentenceIcon != null) {
                    playSentenceIcon.setBackgroundResource(R.drawable.animation_replay_icon);
                    // The background is read back after setBackgroundResource to get the drawable
                    // instance to start.
                    AnimationDrawable animationDrawable = (AnimationDrawable) playSentenceIcon.getBackground();
                    animationDrawable.start();
                }
            }
        } else if (viewId == R.id.reportError) {
            if (getContext() != null) {
                if (word != null) {
                    Context context = getContext();
                    ReportDialog reportErrorDialog = new ReportDialog(context, word);
                    reportErrorDialog.word = word;
                    // The dialog gets the device locale's language, not this fragment's language
                    // field.
                    reportErrorDialog.language = context.getResources().getConfiguration().locale.getLanguage();
                    reportErrorDialog.show();
                }
            }
        } else if (viewId == R.id.prime_msg_button) {
            Intent intent = new Intent(getContext(), PrimeProActivity.class);
            getContext().startActivity(intent);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred because the arguments are cleared at the end of this method.
        // After recreation, only the saved bundle still holds the values.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        function = bundle.getInt("function");
        language = bundle.getString("language");
        word = bundle.getString("word");
        jsonInfo = bundle.getString("jsonInfo");
        bookId = bundle.getString("book_id");

        // wordExpand is null when parsing yields nothing. In that case every data field stays null
        // and fillContent shows no sections.
        wordExpand = (WordExpandBean) JsonUtils.fromJson(JsonParser.parse(jsonInfo), WordExpandBean.class, com.alibaba.fastjson.parser.ParserConfig.getGlobalInstance());

        receiver_ispro = new MultiReceiver(this, 4);
        try {
            // Registration errors are swallowed, so the receiver may not be registered. onDestroyView()
            // ignores errors on unregister for the same reason.
            ParcelReader.registerReceiver(getActivity(), receiver_ispro, new IntentFilter("learn.words.learn.english.user_got_prime_ACTION"), 2);
        } catch (Exception e) {
        }


        if (wordExpand != null) {
            if (function == 0) {
                meaning = wordExpand.getData().getMeaning();
                structure = wordExpand.getData().getStructure();
                explain = wordExpand.getData().getExplain();
                multiTranList = wordExpand.getData().getMeaning_multi_tran();
                affixWordlist = wordExpand.getData().getAffix_wordlist();
                affix = wordExpand.getData().getAffix();
                affixList = wordExpand.getData().getAffix_list();
            } else if (function == 1) {
                // For example, "KY_VB" becomes "KY", which lets the sentence section's equality
                // check pass.
                if (bookId != null && bookId.contains("_VB")) {
                    bookId = bookId.split("_VB")[0];
                }
                sentenceKyList = bundle.getStringArrayList("sentenceKy");
                definition = bundle.getString("definition");
                exchangeList = wordExpand.getData().getExchange();
                phraseList = wordExpand.getData().getPhrase();
                synonymList = wordExpand.getData().getSynonym();
                prefixAffix = wordExpand.getData().getAffix2();
                prefixMeaning = wordExpand.getData().getMeaning2();
                affixWordlist = wordExpand.getData().getAffix_wordlist2();
                suffixAffix = wordExpand.getData().getAffix3();
                suffixMeaning = wordExpand.getData().getMeaning3();
                affixWordlist3 = wordExpand.getData().getAffix_wordlist3();
                similarList = wordExpand.getData().getSimilar();

            } else if (function == 2)//Derive
            {
                deriveWordlist = wordExpand.getData().getDerive_wordlist();
            } else if (function == 3)//Syllable
            {
                combination = wordExpand.getData().getCombination();
                syllable = wordExpand.getData().getSyllable();
                syllableMeaning = wordExpand.getData().getSyllable_meaning();
                exampleList = wordExpand.getData().getExample_list();
            }
        }

        // Clearing the arguments means that later reads depend on onSaveInstanceState. With
        // neither source, getInt yields 0 and getString yields null.
        getArguments().clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same keys that onCreate reads. Lists parsed from jsonInfo are rebuilt from
        // the JSON rather than saved.
        outState.putInt("function", function);
        outState.putString("language", language);
        outState.putString("word", word);
        outState.putString("jsonInfo", jsonInfo);
        outState.putString("book_id", bookId);
        outState.putStringArrayList("sentenceKy", sentenceKyList);
        outState.putString("definition", definition);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_expand_word, container, false);

        TextView primeButton =  rootView.findViewById(R.id.prime_msg_button);
        primeButton.setOnClickListener(this);

        detailLayout = rootView.findViewById(R.id.detail_layout);
        primeCoverView = rootView.findViewById(R.id.prime_cover_view);

        primeMsgLayout = rootView.findViewById(R.id.prime_msg_layout);


        // The prime overlay is removed for function 1 or when MainActivity.isRunning is true.
        // Otherwise ShowPrimeRunnable is posted, so it runs from the view's message queue once the
        // view is attached.
        if (function == 1 || MainActivity.isRunning) {
            primeCoverView.setVisibility(View.GONE);
            primeMsgLayout.setVisibility(View.GONE);
        } else {
            primeMsgLayout.post(new ShowPrimeRunnable(this, 5));
        }

        // Each branch sets only the view fields that fillContent reads for the same function. The
        // other functions' view fields remain null.
        if (function == 0) {//Definition

            affixLayout = rootView.findViewById(R.id.affix_layout);
            affixMeaningView = rootView.findViewById(R.id.affix_meaning);
            affixStructureView = rootView.findViewById(R.id.affix_structure);
            affixExplainView = rootView.findViewById(R.id.affix_explain);
            cognateLayout = rootView.findViewById(R.id.cognate);
            cognateFlexLayout = rootView.findViewById(R.id.cognatelayout);

        } else if (function == 1) {//Phrase

            combinationLayout = rootView.findViewById(R.id.combination);
            combinationFlexLayout = rootView.findViewById(R.id.combinationLayout);
            combinationTerm = rootView.findViewById(R.id.combinationTerm);
            moreCombinationView = rootView.findViewById(R.id.more_combination);//more combinations

            sentenceKyLayout = rootView.findViewById(R.id.sentence_ky);
            reportErrorView = rootView.findViewById(R.id.reportError);
            // The report link is made visible only for function 1. Other functions leave the
            // layout's own visibility.
            reportErrorView.setVisibility(View.VISIBLE);
            reportErrorView.setOnClickListener(this);

            playSentenceIcon = rootView.findViewById(R.id.play_sentence);
            playSentenceIcon.setOnClickListener(this);

            prefixWordView = rootView.findViewById(R.id.prefix_word);//前缀词根
            suffixWordView = rootView.findViewById(R.id.suffix_word);//后缀词根
            fixLayout = rootView.findViewById(R.id.fix);
            prefixContainer = rootView.findViewById(R.id.prefix);
            suffixContainer = rootView.findViewById(R.id.suffix);
            prefixLayout = rootView.findViewById(R.id.prefixlayout);
            suffixLayout = rootView.findViewById(R.id.suffixlayout);
            prefixMeaningView = rootView.findViewById(R.id.prefix_meaning);
            suffixMeaningView = rootView.findViewById(R.id.suffix_meaning);
            definitionLayout = rootView.findViewById(R.id.definition);
            phraseLayout = rootView.findViewById(R.id.phrase);
            synonymLayout = rootView.findViewById(R.id.synonym);
            exchangeLayout = rootView.findViewById(R.id.exchange);


        } else if (function == 2) {//Derive

            deriveLayout = rootView.findViewById(R.id.derive);
            deriveFlexLayout = rootView.findViewById(R.id.derivelayout);
        } else if (function == 3) {//Syllable

            syllableLayout = rootView.findViewById(R.id.syllable_layout);
            syllableListView = rootView.findViewById(R.id.syllable_list);
            syllableWordLayout = rootView.findViewById(R.id.syllable_word_example);
        }

        // This runs last because it needs both the data from onCreate() and the views found above.
        fillContent();

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Releases receiver_ispro, the same instance that onCreate registered with the host
        // activity.
        super.onDestroyView();
        try {
            getActivity().unregisterReceiver(receiver_ispro);
        } catch (Exception e) {
        }
    }
}
