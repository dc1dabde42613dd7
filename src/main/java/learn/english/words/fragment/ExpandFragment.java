/*
 * Builds one of three word-detail panels inside a fragment, chosen by an integer mode passed to a
 * factory. Mode 0 shows an affix explanation and a cognate list. Mode 1 shows prefix and suffix
 * word lists, synonyms, phrases, inflected forms, numbered definitions and up to four combination
 * words. Mode 2 shows up to four derived words. The factories pack everything into the argument
 * bundle, onCreate unpacks it into fields, and onCreateView binds only the current mode's views
 * before calling setData to fill them; tapping a listed word opens a bubble dialog placed from the
 * touch coordinates held as statics on WordFragment.
 */
package learn.english.words.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.AffixActivity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.Word;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.view.ReportDialog;
import learn.english.words.view.WordBubbleDialog;

/**
 * Also acts as the click listener for the report, more-combination and more-derive links, but each
 * listener is registered only on the links of the active mode.
 */
public class ExpandFragment extends Fragment implements View.OnClickListener {
    private LinearLayout affixLayout;
    /**
     * Views of the affix block (mode 0) and of the prefix and suffix headers (mode 1); each stays
     * null outside its own mode because onCreateView binds them per mode.
     */
    private TextView affixMeaning, prefix, suffix, affixStructure, affixExplain, prefixMeaning, suffixMeaning;
    /**
     * cog is the substring highlighted in each cognate row. It starts out derived from the main
     * word's affix and structure, and is reassigned per row once the rows after the leading
     * cognate group are reached.
     */
    private String cog = "", ukphone, usphone, meaning, word, language, termCombination, wordDefinition;
    /**
     * function picks the panel: 0 for affix and cognates, 1 for affixes, synonyms, phrases, forms,
     * definitions and combinations, 2 for derived words. count is how many rows at the head of the
     * sorted cognate list contain cog.
     */
    private int function = 0, count = 0;
    private LinearLayout cognate, combination, derive, phrase, synonym, definition, exchange, prefixLayout, suffixLayout, fixLayout;
    private FlexboxLayout cognateLayout, combinationLayout, prefixFlexLayout, suffixFlexLayout, derivelayout;
    /**
     * In mode 0 a null bean ends setData at once. Mode 1 still shows the definition and
     * combination sections without it, since those come from separate arguments.
     */
    private WordExpandBean.DataEntity dataEntity;
    /**
     * Words sharing termCombination, set only in mode 1; the more-combination link also passes the
     * whole list on to AffixActivity.
     */
    private List<Word> combinationWords;
    /**
     * Replaced by a new dialog on every showDialog call.
     */
    private WordBubbleDialog wordBubbleDialog;
    private TextView report, moreCombination, combinationTerm, moreDerive;
    /**
     * Expanded state of the two cognate arrows: isCognateShow for the leading group whose words
     * contain cog, isShow for the rows after it. Each flips on every tap of its arrow.
     */
    private boolean isCognateShow = false, isShow = false;
    /**
     * Display height in pixels, read on the first showDialog call and reused to decide whether the
     * bubble opens above or below the touch point.
     */
    private int screenHeight = 0;

    /**
     * Factory for modes that need no definition, term or combination list; those three fields stay
     * null after onCreate.
     */
    public static ExpandFragment newInstance(WordExpandBean.DataEntity dataEntity, String language, String word, String meaning, String us, String uk, int function) {
        ExpandFragment expandFragment = new ExpandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("function", function);
        bundle.putString("language", language);
        bundle.putSerializable("data", dataEntity);
        bundle.putString("word", word);
        bundle.putString("meaning", meaning);
        bundle.putString("uk", uk);
        bundle.putString("us", us);
        expandFragment.setArguments(bundle);
        return expandFragment;
    }

    /**
     * Factory for mode 1, which alone reads definition, term and combinationWords in onCreate. The
     * list enters the bundle through a cast to Serializable, so the List implementation passed in
     * must itself be Serializable or the cast throws.
     */
    public static ExpandFragment newInstance(String definition, List<Word> combinationWord, String term, WordExpandBean.DataEntity dataEntity, String language, String word, String meaning, String us, String uk, int function) {
        ExpandFragment expandFragment = new ExpandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("function", function);
        bundle.putString("language", language);
        bundle.putSerializable("data", dataEntity);
        bundle.putString("definition", definition);
        bundle.putString("term", term);
        bundle.putSerializable("combinationWords", (Serializable) combinationWord);
        bundle.putString("word", word);
        bundle.putString("meaning", meaning);
        bundle.putString("uk", uk);
        bundle.putString("us", us);
        expandFragment.setArguments(bundle);
        return expandFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set by one of the factories, since getArguments() is
        // dereferenced directly.
        function = getArguments().getInt("function");
        language = getArguments().getString("language");
        dataEntity = (WordExpandBean.DataEntity) getArguments().getSerializable("data");
        word = getArguments().getString("word");
        meaning = getArguments().getString("meaning");
        ukphone = getArguments().getString("uk");
        usphone = getArguments().getString("us");
        // The extra keys are read only in mode 1, matching the second factory; in other modes
        // termCombination, wordDefinition and combinationWords remain null.
        if (function == 1) {
            termCombination = getArguments().getString("term");
            wordDefinition = getArguments().getString("definition");
            combinationWords = (List<Word>) getArguments().getSerializable("combinationWords");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All three modes share one layout. Each branch below binds only the views its mode fills,
        // so setData must touch only the views bound for the same mode.
        View rootView = inflater.inflate(R.layout.layout_expand_word, container, false);
        if (function == 0) {
            affixLayout = rootView.findViewById(R.id.affix_layout);
            affixMeaning = rootView.findViewById(R.id.affix_meaning);
            affixStructure = rootView.findViewById(R.id.affix_structure);
            affixExplain = rootView.findViewById(R.id.affix_explain);
            cognate = rootView.findViewById(R.id.cognate);
            cognateLayout = rootView.findViewById(R.id.cognatelayout);
        } else if (function == 1) {
            combination = rootView.findViewById(R.id.combination);
            combinationLayout = rootView.findViewById(R.id.combinationLayout);
            combinationTerm = rootView.findViewById(R.id.combinationTerm);
            moreCombination = rootView.findViewById(R.id.more_combination);
            moreCombination.setOnClickListener(this);
            report = rootView.findViewById(R.id.reportError);
            // Only mode 1 makes the report link visible and wires it to onClick.
            report.setVisibility(View.VISIBLE);
            report.setOnClickListener(this);
            prefix = rootView.findViewById(R.id.prefix_word);
            suffix = rootView.findViewById(R.id.suffix_word);
            fixLayout = rootView.findViewById(R.id.fix);
            prefixLayout = rootView.findViewById(R.id.prefix);
            suffixLayout = rootView.findViewById(R.id.suffix);
            prefixFlexLayout = rootView.findViewById(R.id.prefixlayout);
            suffixFlexLayout = rootView.findViewById(R.id.suffixlayout);
            prefixMeaning = rootView.findViewById(R.id.prefix_meaning);
            suffixMeaning = rootView.findViewById(R.id.suffix_meaning);
            definition = rootView.findViewById(R.id.definition);
            phrase = rootView.findViewById(R.id.phrase);
            synonym = rootView.findViewById(R.id.synonym);
            exchange = rootView.findViewById(R.id.exchange);
        } else if (function == 2) {
            derive = rootView.findViewById(R.id.derive);
            derivelayout = rootView.findViewById(R.id.derivelayout);
            moreDerive = rootView.findViewById(R.id.more_derive);
            moreDerive.setOnClickListener(this);
        }
        // setData must run after the view lookups above because it writes straight into those
        // fields.
        setData();
        return rootView;
    }

    /**
     * Fills the views bound in onCreateView from dataEntity and the other argument fields,
     * creating each list row as a new view. Where a row gets a top margin, the margin is set after
     * addView, because a freshly created view has no layout params until it joins its parent and
     * then receives the parent's default type.
     */
    private void setData() {
        if (function == 0) {
            if (dataEntity == null) return;
            // The affix explanation block appears only when the meaning is non-empty and the
            // language is "zh"; the cognate list below is handled independently of it.
            if (dataEntity.getMeaning() != null && !dataEntity.getMeaning().equals("") && language.equals("zh")) {
                affixLayout.setVisibility(View.VISIBLE);
                affixMeaning.setText(dataEntity.getMeaning());
                affixStructure.setText(dataEntity.getStructure());
                affixExplain.setText(dataEntity.getExplain());
            }
            // Cognate rows are built only when the affix word list has entries; a null or empty
            // list leaves the cognate section untouched.
            if (dataEntity.getAffix_wordlist() != null && dataEntity.getAffix_wordlist().size() > 0) {
                cognate.setVisibility(View.VISIBLE);
                // When the headword does not contain the affix, the substring to highlight comes
                // from the structure instead. Every character except ASCII letters and '+' is
                // stripped, then the rest is split on '+': structure "in + spect" gives "in+spect"
                // and the parts in and spect. The first part found inside the meaning wins.
                if (!word.contains(dataEntity.getAffix())) {
                    String structure = Pattern.compile("[^a-zA-Z+]").matcher(dataEntity.getStructure()).replaceAll("").trim();
                    cog = "";
                    String[] strings = structure.split("\\+");
                    for (int i = 0; i < strings.length; i++) {
                        if (dataEntity.getMeaning().contains(strings[i])) {
                            cog = strings[i];
                            break;
                        }
                    }
                    // If no part appears in the meaning, the part with the lowest
                    // AffixActivity.minDistance score against the affix is taken. Ties keep the
                    // earliest part because only a strictly smaller score replaces the pick, and
                    // -1 marks that nothing has been scored yet.
                    if (cog.equals("")) {
                        int minDistance = -1;
                        for (int i = 0; i < strings.length; i++) {
                            int min = AffixActivity.minDistance(strings[i], dataEntity.getAffix());
                            if (min < minDistance || minDistance == -1) {
                                minDistance = min;
                                cog = strings[i];
                            }
                        }
                    }
                } else {
                    cog = dataEntity.getAffix();
                }
                // 排序
                Collections.sort(dataEntity.getAffix_wordlist(), new Comparator<WordExpandBean.DataEntity.Affix_wordlistEntity>() {
                    @Override
                    public int compare(WordExpandBean.DataEntity.Affix_wordlistEntity o1, WordExpandBean.DataEntity.Affix_wordlistEntity o2) {
                        // Words containing cog sort before words that do not, and all other pairs
                        // compare equal. Collections.sort is stable, so each group keeps its
                        // original order: [inspect, aspire, respect] with cog spect becomes
                        // [inspect, respect, aspire].
                        boolean contains1 = o1.getWord().contains(cog);
                        boolean contains2 = o2.getWord().contains(cog);
                        if (contains1 && !contains2) {
                            return -1;
                        } else if (!contains1 && contains2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                // count is the length of the leading run that contains cog, which after the sort
                // is every row containing it; for the example above it is 2. moreArrowAdded limits
                // the expand arrow to one row from count onward.
                count = 0;
                boolean moreArrowAdded = false;
                // Stops at the first row lacking cog, which after the sort marks the end of the
                // group.
                for (int i = 0; i < dataEntity.getAffix_wordlist().size(); i++) {
                    if (dataEntity.getAffix_wordlist().get(i).getWord().contains(cog)) count += 1;
                    else break;
                }
                // Rows with an empty word, and rows dropped by the cog check further down, are
                // never added, so their translation view gets no id. The handler for the rows
                // after the group checks for null for that reason.
                for (int i = 0; i < dataEntity.getAffix_wordlist().size(); i++) {
                    if (TextUtils.isEmpty(dataEntity.getAffix_wordlist().get(i).getWord())) continue;
                    // With language "zh" each row carries a translation line and an arrow or dot
                    // icon; any other language gets plain rows, each with a grey dot.
                    if (language.equals("zh")) {
                        View view = View.inflate(getContext(), R.layout.layout_cognate, null);
                        TextView textView = view.findViewById(R.id.word);
                        // Every occurrence of cog in the word is wrapped in a font tag to colour
                        // it, and four non-breaking spaces pad the end. Rows from count onward are
                        // re-highlighted further down with their own cog.
                        textView.setText(Html.fromHtml(dataEntity.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));
                        int finalI = i;
                        // finalI captures the index because the listener runs later and Java lets
                        // an inner class capture only effectively final locals.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(textView, dataEntity.getAffix_wordlist().get(finalI).getWord());
                            }
                        });
                        // The more icon serves as a bullet or as a toggle arrow, depending on the
                        // row's position.
                        ImageView imageView = view.findViewById(R.id.more);
                        // Only rows after the first get a grey dot, and the first too when count
                        // is zero. The first row shown from count onward gets the arrow that
                        // expands the remaining rows instead.
                        if (i > 0 || count == 0) {
                            imageView.setBackgroundResource(R.drawable.icon_point_gray);
                            if (i >= count && !moreArrowAdded) {
                                imageView.setBackgroundResource(R.drawable.ic_arrow_right_black);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Toggles every translation from index count to the end,
                                        // found by its id k + 10, then flips isShow and swaps the
                                        // icon so the next tap reverses the change.
                                        for (int k = count; k < dataEntity.getAffix_wordlist().size(); k++) {
                                            TextView textView1 = getView().findViewById(k + 10);
                                            if (textView1 == null) continue;
                                            if (!isShow) textView1.setVisibility(View.VISIBLE);
                                            else textView1.setVisibility(View.GONE);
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
                            // The divider inside the row is hidden on the last row of the whole
                            // list and on the last row of the cog group, where a full-width
                            // separator is added instead.
                            if (i == dataEntity.getAffix_wordlist().size() - 1 || i == count - 1) {
                                view.findViewById(R.id.line).setVisibility(View.GONE);
                            }
                        } else {
                            // Reached only for i == 0 with count > 0, the first row of the cog
                            // group, which gets the arrow that toggles that group's translations.
                            imageView.setBackgroundResource(R.drawable.ic_arrow_right_black);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The arrow on the first row toggles the translations of the
                                    // cog group, indices 0 to count - 1. The arrow on the first
                                    // row shown from count onward toggles the rest.
                                    for (int k = 0; k < count; k++) {
                                        TextView textView1 = getView().findViewById(k + 10);
                                        if (!isCognateShow) textView1.setVisibility(View.VISIBLE);
                                        else textView1.setVisibility(View.GONE);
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
                        // Rows past the cog group get their own highlight. cog becomes the part of
                        // the row's structure with the lowest minDistance score; if that score
                        // equals the affix length, or its first letter differs from the affix's,
                        // the affix itself is used. A row whose word still lacks the chosen cog is
                        // dropped. cog changes only here, at i >= count, so every group row is
                        // rendered with the original cog first.
                        if (i >= count) {
                            String structure = Pattern.compile("[^a-zA-Z+]").matcher(dataEntity.getAffix_wordlist().get(i).getStructure()).replaceAll("").trim();
                            String[] strings = structure.split("\\+");
                            int minDistance = -1;
                            for (int k = 0; k < strings.length; k++) {
                                int min = AffixActivity.minDistance(strings[k], dataEntity.getAffix());
                                if (minDistance == -1 || min < minDistance) {
                                    minDistance = min;
                                    cog = strings[k];
                                }
                            }
                            if (AffixActivity.minDistance(cog, dataEntity.getAffix())
                                    == dataEntity.getAffix().length() || !String.valueOf(cog.charAt(0)).equals(String.valueOf(dataEntity.getAffix().charAt(0)))) {
                                cog = dataEntity.getAffix();
                            }
                            if (!dataEntity.getAffix_wordlist().get(i).getWord().contains(cog)) continue;
                            textView.setText(Html.fromHtml(dataEntity.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));
                        }
                        TextView trans = view.findViewById(R.id.trans);
                        // The translation view gets id i + 10 so the arrow handlers can find it
                        // through getView().findViewById. Only rows that pass the checks above
                        // reach this point and are added.
                        trans.setId(i + 10);
                        cognateLayout.addView(view);
                        // Set once the first row from count onward is added, so no later row
                        // receives a second expand arrow.
                        if (i >= count) moreArrowAdded = true;
                        trans.setText(dataEntity.getAffix_wordlist().get(i).getTranslation());
                        // After the last row of the cog group, a 1dp full-width separator with 8dp
                        // above and below is inserted. Its FlexboxLayout params exist only after
                        // addView, hence the order. With count 0 no separator appears.
                        if (i == count - 1) {
                            View view2 = new View(getContext());
                            view2.setBackgroundColor(Color.parseColor("#1A1A1F2E"));
                            cognateLayout.addView(view2);
                            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) view2.getLayoutParams();
                            layoutParams.topMargin = ScreenUtils.dp2px(8, getContext());
                            layoutParams.bottomMargin = ScreenUtils.dp2px(8, getContext());
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ScreenUtils.dp2px(1, getContext());
                            view2.setLayoutParams(layoutParams);
                        }
                    } else {
                        // Non-"zh" rows use the same highlighting, but they have no translation id
                        // and no toggles, and each gets a grey dot.
                        View view = View.inflate(getContext(), R.layout.layout_cognate, null);
                        TextView textView = view.findViewById(R.id.word);
                        textView.setText(Html.fromHtml(dataEntity.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));
                        int finalI = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(textView, dataEntity.getAffix_wordlist().get(finalI).getWord());
                            }
                        });
                        ImageView imageView = view.findViewById(R.id.more);
                        imageView.setBackgroundResource(R.drawable.icon_point_gray);
                        // Same per-row cog selection and drop rule as in the "zh" branch.
                        if (i >= count) {
                            String structure = Pattern.compile("[^a-zA-Z+]").matcher(dataEntity.getAffix_wordlist().get(i).getStructure()).replaceAll("").trim();
                            String[] strings = structure.split("\\+");
                            int minDistance = -1;
                            for (int k = 0; k < strings.length; k++) {
                                int min = AffixActivity.minDistance(strings[k], dataEntity.getAffix());
                                if (minDistance == -1 || min < minDistance) {
                                    minDistance = min;
                                    cog = strings[k];
                                }
                            }
                            if (AffixActivity.minDistance(cog, dataEntity.getAffix())
                                    == dataEntity.getAffix().length() || !String.valueOf(cog.charAt(0)).equals(String.valueOf(dataEntity.getAffix().charAt(0)))) {
                                cog = dataEntity.getAffix();
                            }
                            if (!dataEntity.getAffix_wordlist().get(i).getWord().contains(cog)) continue;
                            textView.setText(Html.fromHtml(dataEntity.getAffix_wordlist().get(i).getWord().replace(cog, "<font color=\"#124DE6\">" + cog + "</font>") + "&nbsp;&nbsp;&nbsp;&nbsp;"));
                        }
                        cognateLayout.addView(view);
                        if (i == count - 1) {
                            View view2 = new View(getContext());
                            view2.setBackgroundColor(Color.parseColor("#1A1A1F2E"));
                            cognateLayout.addView(view2);
                            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) view2.getLayoutParams();
                            layoutParams.topMargin = ScreenUtils.dp2px(8, getContext());
                            layoutParams.bottomMargin = ScreenUtils.dp2px(8, getContext());
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ScreenUtils.dp2px(1, getContext());
                            view2.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
        } else if (function == 1) {
            // The prefix block uses affix2, meaning2 and affix_wordlist2. It shows only when
            // affix2 is non-null, and it also reveals the container fixLayout shared with the
            // suffix block.
            if (dataEntity != null && dataEntity.getAffix2() != null) {
                fixLayout.setVisibility(View.VISIBLE);
                prefixLayout.setVisibility(View.VISIBLE);
                prefix.setText(dataEntity.getAffix2() + " " + getString(R.string.prefix));
                if (language.equals("zh")) {
                    prefixMeaning.setVisibility(View.VISIBLE);
                    // Newlines in the prefix meaning are turned into spaces; the suffix meaning
                    // below is shown unchanged.
                    prefixMeaning.setText(dataEntity.getMeaning2().replace("\n", " "));
                }
                // Empty words are skipped. For "zh" each word is followed by its translation as a
                // second view in the flex layout; otherwise only the tappable word is added.
                for (int i = 0; i < dataEntity.getAffix_wordlist2().size(); i++) {
                    if (TextUtils.equals(dataEntity.getAffix_wordlist2().get(i).getWord(), "")) continue;
                    TextView tv1 = new TextView(getContext());
                    // 判断语言
                    if (language.equals("zh")) {
                        tv1.setText(dataEntity.getAffix_wordlist2().get(i).getWord());
                        int finalI = i;
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(tv1, dataEntity.getAffix_wordlist2().get(finalI).getWord());
                            }
                        });
                        tv1.setTextColor(getResources().getColor(R.color.colorBlackP));
                        tv1.setTextSize(16);
                        TextView tv2 = new TextView(getContext());
                        tv2.setText(dataEntity.getAffix_wordlist2().get(i).getTranslation());
                        tv2.setTextColor(getResources().getColor(R.color.colorBlackLight));
                        tv2.setTextSize(16);
                        prefixFlexLayout.addView(tv1);
                        prefixFlexLayout.addView(tv2);
                        // Spacing keys on the index i rather than on the rows actually added, so
                        // if entry 0 was skipped, entry 1 still gets the 6dp margin. The margin
                        // goes on the word view only.
                        if (i > 0) {
                            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) tv1.getLayoutParams();
                            lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                            tv1.setLayoutParams(lp);
                        }
                    } else {
                        tv1.setText(dataEntity.getAffix_wordlist2().get(i).getWord());
                        int finalI = i;
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(tv1, dataEntity.getAffix_wordlist2().get(finalI).getWord());
                            }
                        });
                        tv1.setTextColor(getResources().getColor(R.color.colorBlackP));
                        tv1.setTextSize(16);
                        prefixFlexLayout.addView(tv1);
                        if (i > 0) {
                            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) tv1.getLayoutParams();
                            lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                            tv1.setLayoutParams(lp);
                        }
                    }
                }
            }
            // Mirror of the prefix block, using affix3, meaning3 and affix_wordlist3 and the
            // suffix views.
            if (dataEntity != null && dataEntity.getAffix3() != null) {
                fixLayout.setVisibility(View.VISIBLE);
                suffixLayout.setVisibility(View.VISIBLE);
                suffix.setText(dataEntity.getAffix3() + " " + getString(R.string.suffix));
                if (language.equals("zh")) {
                    suffixMeaning.setVisibility(View.VISIBLE);
                    suffixMeaning.setText(dataEntity.getMeaning3());
                }
                for (int i = 0; i < dataEntity.getAffix_wordlist3().size(); i++) {
                    if (TextUtils.equals(dataEntity.getAffix_wordlist3().get(i).getWord(), "")) continue;
                    TextView tv1 = new TextView(getContext());
                    if (language.equals("zh")) {
                        tv1.setText(dataEntity.getAffix_wordlist3().get(i).getWord());
                        int finalI = i;
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(tv1, dataEntity.getAffix_wordlist3().get(finalI).getWord());
                            }
                        });
                        tv1.setTextColor(getResources().getColor(R.color.colorBlackP));
                        tv1.setTextSize(16);
                        TextView tv2 = new TextView(getContext());
                        tv2.setText(dataEntity.getAffix_wordlist3().get(i).getTranslation());
                        tv2.setTextColor(getResources().getColor(R.color.colorBlackLight));
                        tv2.setTextSize(16);
                        suffixFlexLayout.addView(tv1);
                        suffixFlexLayout.addView(tv2);
                        if (i > 0) {
                            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) tv1.getLayoutParams();
                            lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                            tv1.setLayoutParams(lp);
                        }
                    } else {
                        tv1.setText(dataEntity.getAffix_wordlist3().get(i).getWord());
                        int finalI = i;
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(tv1, dataEntity.getAffix_wordlist3().get(finalI).getWord());
                            }
                        });
                        tv1.setTextColor(getResources().getColor(R.color.colorBlackP));
                        tv1.setTextSize(16);
                        suffixFlexLayout.addView(tv1);
                        if (i > 0) {
                            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) tv1.getLayoutParams();
                            lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                            tv1.setLayoutParams(lp);
                        }
                    }
                }
            }

            // Each synonym entry becomes a horizontal row holding an optional label and a wrapping
            // column of words. Rows after the first are spaced 10dp apart.
            if (dataEntity != null && dataEntity.getSynonym() != null && dataEntity.getSynonym().size() > 0 && getContext() != null) {
                synonym.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataEntity.getSynonym().size(); i++) {
                    if (TextUtils.equals(dataEntity.getSynonym().get(i), "")) continue;
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Column direction with wrapping stacks the synonym words vertically beside
                    // the label.
                    FlexboxLayout flexLayout = new FlexboxLayout(getContext());
                    flexLayout.setFlexWrap(FlexWrap.WRAP);
                    flexLayout.setFlexDirection(FlexDirection.COLUMN);
                    // An entry with ". " is split into a label and a list: "n.
                    // similar\nlike\nalike" shows a grey "n. " and then a column of similar, like
                    // and alike. The first line is grey and not tappable, and the later lines open
                    // the word dialog. Only the first two pieces of the split are used, and with
                    // no second piece just an empty label is added.
                    if (dataEntity.getSynonym().get(i).contains(". ")) {
                        String[] strings = dataEntity.getSynonym().get(i).split("\\. ");
                        TextView textView1 = new TextView(getContext());
                        textView1.setTextColor(Color.parseColor("#959595"));
                        textView1.setTextSize(16);
                        if (strings.length > 1) {
                            textView1.setText(strings[0] + ". ");
                            String[] words = strings[1].split("\\n");
                            if (words.length > 0) {
                                for (int k = 0; k < words.length; k++) {
                                    TextView textView = new TextView(getContext());
                                    if (k == 0) {
                                        textView.setTextColor(Color.parseColor("#959595"));
                                    } else {
                                        textView.setTextColor(requireContext().getResources().getColor(R.color.colorBlackP));
                                        int finalT = k;
                                        textView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDialog(textView, words[finalT]);
                                            }
                                        });
                                    }
                                    textView.setTextSize(16);
                                    textView.setText(words[k]);
                                    flexLayout.addView(textView);
                                }
                            }
                        }
                        linearLayout.addView(textView1);
                    } else {
                        // An entry without ". " is shown whole, and tapping it looks up the whole
                        // text.
                        TextView textView2 = new TextView(getContext());
                        textView2.setTextColor(requireContext().getResources().getColor(R.color.colorBlackP));
                        textView2.setTextSize(16);
                        textView2.setText(dataEntity.getSynonym().get(i));
                        int finalI = i;
                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(textView2, dataEntity.getSynonym().get(finalI));
                            }
                        });
                        flexLayout.addView(textView2);
                    }
                    linearLayout.addView(flexLayout);
                    synonym.addView(linearLayout);
                    if (i > 0) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                        lp.topMargin = ScreenUtils.dp2px(10, requireContext());
                        linearLayout.setLayoutParams(lp);
                    }
                }
            }

            // Phrases are split on two consecutive spaces: "take off  leave" shows "take off" plus
            // three spaces, then "leave" grey and smaller. Any third piece is dropped, and text
            // without a double space is shown whole. Phrase rows are not tappable.
            if (dataEntity != null && dataEntity.getPhrase() != null && dataEntity.getPhrase().size() > 0 && getContext() != null) {
                phrase.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataEntity.getPhrase().size(); i++) {
                    if (TextUtils.equals(dataEntity.getPhrase().get(i), "")) continue;
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView1 = new TextView(getContext());
                    textView1.setTextColor(getResources().getColor(R.color.colorBlackP));
                    textView1.setTextSize(16);
                    linearLayout.addView(textView1);
                    String[] strings = dataEntity.getPhrase().get(i).split(" {2}");
                    if (strings.length > 1) {
                        textView1.setText(strings[0] + "   ");
                        TextView textView2 = new TextView(getContext());
                        textView2.setTextColor(Color.parseColor("#959595"));
                        textView2.setTextSize(14);
                        textView2.setText(strings[1]);
                        linearLayout.addView(textView2);
                    } else {
                        textView1.setText(dataEntity.getPhrase().get(i));
                    }
                    phrase.addView(linearLayout);
                    if (i > 0) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                        lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                        linearLayout.setLayoutParams(lp);
                    }
                }
            }

            // The forms section shows only if the first entry is non-empty. Each entry is
            // "code:form", for example "p:went", where the code picks a label string and the row
            // reads label, four non-breaking spaces, then the form.
            if (dataEntity != null && dataEntity.getExchange() != null && dataEntity.getExchange().size() > 0 && !TextUtils.equals(dataEntity.getExchange().get(0), "") && getContext() != null) {
                exchange.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataEntity.getExchange().size(); i++) {
                    String[] strings = dataEntity.getExchange().get(i).split(":");
                    // Entries with fewer than two pieces after splitting on ':' are skipped, and
                    // anything after a second colon is dropped. An unrecognised code matches no
                    // case, so a row with empty text is still added.
                    if (strings.length >= 2) {
                        StringBuilder stringBuilder = new StringBuilder();
                        switch (strings[0]) {
                            case "0":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.lemma)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "1":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.lemma_exchange)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "p":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.past_tense)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "d":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.past_participle)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "i":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.present_participle)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "3":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.third_person_singular)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "r":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.comparative_adjective)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "t":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.superlative_adjective)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                            case "s":
                                stringBuilder.append("<font color=\"#A6A6A6\">").append(getString(R.string.plural_noun)).append("</font>").append("&nbsp;&nbsp;&nbsp;&nbsp;")
                                        .append(strings[1]);
                                break;
                        }
                        TextView textView = new TextView(requireContext());
                        textView.setTextSize(14);
                        textView.setTextColor(requireContext().getResources().getColor(R.color.colorBlack));
                        textView.setText(Html.fromHtml(stringBuilder.toString()));
                        exchange.addView(textView);
                        if (i > 0) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            lp.topMargin = ScreenUtils.dp2px(4, requireContext());
                            textView.setLayoutParams(lp);
                        }
                    }
                }
            }

            // Each newline followed by three spaces is removed, which joins continuation lines
            // onto the line before. Every remaining line then becomes a numbered row, "(1)  ...",
            // "(2)  ..." and so on, and the loop returns early if the fragment has no context.
            if (wordDefinition != null && !wordDefinition.equals("")) {
                definition.setVisibility(View.VISIBLE);
                String st = wordDefinition.replace("\n   ", "");
                String[] split = st.split("\n");
                for (int i = 0; i < split.length; i++) {
                    if (getContext() == null) return;
                    TextView textView = new TextView(getContext());
                    textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                    textView.setText("(" + (i + 1) + ")  " + split[i]);
                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.colorBlackP));
                    definition.addView(textView);
                    if (i > 0) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                        textView.setLayoutParams(lp);
                    }
                }
            }

            // This section needs combinationWords to be non-null, which only the ten-argument
            // factory provides.
            if (combinationWords.size() > 0) {
                combination.setVisibility(View.VISIBLE);
                combinationTerm.setText(String.format(getString(R.string.words_with_combination), termCombination));
                // At most four words are listed, because the break after index 3 stops the loop
                // once indices 0 to 3 are added. The more link stays visible only with five or
                // more words.
                for (int i = 0; i < combinationWords.size(); i++) {
                    TextView tv1 = new TextView(getContext());
                    tv1.setText(combinationWords.get(i).getWord());
                    int finalI = i;
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(tv1, combinationWords.get(finalI).getWord());
                        }
                    });
                    tv1.setTextColor(getResources().getColor(R.color.colorBlackP));
                    tv1.setTextSize(16);
                    combinationLayout.addView(tv1);

                    // 判断语言
                    if (!language.equals("en")) {
                        TextView tv2 = new TextView(getContext());
                        // Parsed with fastjson; getData must hold a JSON object with a multi_tran
                        // list, whose size is read directly.
                        JSONObject array = JSONObject.parseObject(combinationWords.get(i).getData());
                        WordLocalBean wordLocalBean = JSON.toJavaObject(array, WordLocalBean.class);
                        for (int j = 0; j < wordLocalBean.getMulti_tran().size(); j++) {
                            if (wordLocalBean.getMulti_tran().get(j).getCountry_code().contains(language)) {
                                tv2.setText(wordLocalBean.getMulti_tran().get(j).getTran());
                                break;
                            }
                        }
                        tv2.setMaxLines(1);
                        tv2.setTextColor(getResources().getColor(R.color.colorBlackLight));
                        tv2.setTextSize(16);
                        combinationLayout.addView(tv2);
                    }

                    // The top margin goes on the word view only, from the second word on.
                    if (i > 0) {
                        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) tv1.getLayoutParams();
                        lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                        tv1.setLayoutParams(lp);
                    }

                    if (i >= 3) break;
                }
                if (combinationWords.size() <= 4) {
                    moreCombination.setVisibility(View.GONE);
                }
            }
        } else if (function == 2) {
            // Derived words follow the same four-row cap and more-link rule as the combination
            // list. An entry with a double space shows its head word, which is tappable and looked
            // up on its own, followed by the grey remainder; an entry without one is shown and
            // looked up whole.
            if (dataEntity != null && dataEntity.getDerive_wordlist() != null && dataEntity.getDerive_wordlist().size() > 0 && getContext() != null) {
                derive.setVisibility(View.VISIBLE);
                for (int i = 0; i < dataEntity.getDerive_wordlist().size(); i++) {
                    if (TextUtils.equals(dataEntity.getDerive_wordlist().get(i), "")) continue;
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    TextView textView1 = new TextView(getContext());
                    textView1.setTextColor(getResources().getColor(R.color.colorBlackP));
                    textView1.setTextSize(16);
                    linearLayout.addView(textView1);
                    final String[] strings = dataEntity.getDerive_wordlist().get(i).split(" {2}");
                    if (strings.length > 1) {
                        textView1.setText(strings[0] + "   ");
                        textView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(textView1, strings[0]);
                            }
                        });
                        TextView textView2 = new TextView(getContext());
                        textView2.setTextColor(Color.parseColor("#959595"));
                        textView2.setTextSize(14);
                        textView2.setText(strings[1]);
                        linearLayout.addView(textView2);
                    } else {
                        textView1.setText(dataEntity.getDerive_wordlist().get(i));
                        int finalI = i;
                        textView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(textView1, dataEntity.getDerive_wordlist().get(finalI));
                            }
                        });
                    }
                    derivelayout.addView(linearLayout);
                    if (i > 0) {
                        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) linearLayout.getLayoutParams();
                        lp.topMargin = ScreenUtils.dp2px(6, requireContext());
                        linearLayout.setLayoutParams(lp);
                    }
                    // The cap counts indices, not rows added, so skipped empty entries still use
                    // up slots. The size check below also counts them.
                    if (i >= 3) break;
                }
                if (dataEntity.getDerive_wordlist().size() <= 4) {
                    moreDerive.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the lookup bubble for a tapped word near the last touch point. The arrow's x position
     * comes from WordFragment.down_x, and down_y decides both the side and the vertical offset.
     */
    private void showDialog(View v, String word) {
        if (screenHeight == 0) {
            screenHeight = getResources().getDisplayMetrics().heightPixels;
        }

        final BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setLookPosition((int) WordFragment.down_x);

        // Each tap creates a new dialog and overwrites the wordBubbleDialog field.
        wordBubbleDialog = new WordBubbleDialog(getContext(), word);

        // down_y is compared with half the screen height as a float. A touch in the lower half
        // opens the bubble above it; a touch exactly at the middle opens it below.
        if (WordFragment.down_y > screenHeight / 2f) {
            wordBubbleDialog.setBubbleLayout(bubbleLayout)
                    .setPosition(BubbleDialog.Position.TOP)
                    .calBar(true)
            ;
        } else {
            wordBubbleDialog.setBubbleLayout(bubbleLayout)
                    .setPosition(BubbleDialog.Position.BOTTOM)
                    .calBar(true)
            ;
        }
        wordBubbleDialog.show();

        // After show, the dialog window is stretched to full width and pinned to the top with no
        // decor padding, so attributes.y is an offset from the top of the screen.
        Window window = wordBubbleDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // On a 2000 px screen, down_y 1500 places the bubble above with y = 1500 minus 220dp in
        // pixels, while down_y 600 places it below with y = 600 minus 70dp plus 100 px.
        if (WordFragment.down_y > screenHeight / 2f) {
            attributes.y = (int) WordFragment.down_y - ScreenUtils.dp2px(220, getContext());
        } else {
            attributes.y = (int) WordFragment.down_y - ScreenUtils.dp2px(70, getContext()) + 100;
        }
        window.setAttributes(attributes);
    }

    /**
     * Dispatches by view id. The report link opens a ReportDialog for the headword when a context
     * and word exist. The two more links open AffixActivity, passing either the combination list
     * and term with mode 3, or the whole dataEntity with mode 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reportError:
                if (getContext() != null && word != null)
                    new ReportDialog(getContext(), word).show();
                break;
            case R.id.more_combination: {
                AffixActivity.startUp(getContext(), word, meaning, ukphone, usphone, combinationWords, termCombination, 3);
            }
            break;
            case R.id.more_derive: {
                AffixActivity.startUp(getContext(), word, meaning, ukphone, usphone, dataEntity, 2);
            }
        }
    }
}
