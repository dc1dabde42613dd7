/*
 * Drives a RecyclerView of word cards, where each position is one of three cards: a meaning
 * multiple-choice step, a read-aloud step, or a full word detail page, chosen in getItemViewType
 * from the activity's isLearning and isReviewing flags. onCreateViewHolder inflates the card
 * layout and caches its child views in the holder. onBindViewHolder parses the word's stored JSON
 * into a WordLocalBean, sets the activity-wide controls (tip views, top and bottom bars, detail
 * button) and fills the card. Helper methods format translations for activity.language, highlight
 * the example sentence, load a cached or downloaded picture, and reset or animate the replay icons
 * of the card at activity.currentPosition. The activity object is shared by every card and
 * listener, and correctPosition carries the answer index of the last bound choice card.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.bean.WordPicBean.DataEntity;
import learn.english.words.database.LocalWordBook;
import learn.english.words.view.EnhanceTabLayout;

// 构造 RecyclerView 的适配器
public final class WordExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds nearly all shared state: the word lists, language, mode flags, current position, the
     * word-detail map and the views outside the cards that each bind shows or hides.
     */
    public final LearnActivity activity;
    /**
     * Pool that supplies the three wrong options of the choice step; it is separate from
     * activity.localWordList, which decides the item count and which word each position shows.
     */
    public final List<DataEntity> dataList;
    /**
     * Index, from 0 to 3, of the current word inside the shuffled option list; every bind of a
     * choice card overwrites it, so it matches the most recently bound choice card.
     */
    public int correctPosition = 0;
    /**
     * One-character class of ASCII and full-width punctuation, used to strip punctuation from a
     * headword when the example sentence does not contain the headword as written.
     */
    public final Pattern punctuationPattern;

    /**
     * 构造方法
     *
     * @param activity 学习页面
     * @param dataEntitys 数据列表
     */
    public WordExerciseAdapter(LearnActivity activity, ArrayList<DataEntity> dataEntitys) {
        this.activity  = activity;
        this.dataList  = dataEntitys;
        // Compiled once here, so each bind of a detail card reuses the same Pattern.
        this.punctuationPattern = Pattern.compile("[`~!@#$%^&*()+=|{}:;,\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
    }

    /**
     * @return  返回条目数量
     */
    @Override
    public int getItemCount() {
        // The count comes from the activity's localWordList, not from dataList, so a short
        // distractor pool does not limit the number of cards.
        return activity.localWordList.size();
    }

    /**
     * @return 返回条目类型
     * @param position 条目位置
     */
    @Override
    public int getItemViewType(int position) {
        // View types are 0 for the meaning-choice step (MeaningChoiceHolder), 1 for the read-aloud
        // step (ReadAloudHolder) and 2 for the word detail page (SearchHolder). Review mode always
        // yields 2. In learning mode, position % 3 values 0, 1 and 2 map to types 1, 0 and 2;
        // otherwise they map to 0, 1 and 2. Example: learning mode, position 4 gives 4 % 3 = 1, so
        // type 0.
        if (!activity.isReviewing){
            if (activity.isLearning) {
                switch (position % 3) {
                    case 0:
                        return 1;
                    case 2:
                        return 2;
                }
            }else {
                switch (position % 3) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                }
            }
            // Reached by the remainders that have no case above: remainder 1 in learning mode and
            // remainder 0 otherwise, both of which give the choice card.
            return 0;
        }else {
            return 2;
        }
    }

    /**
     * 填充数据
     * @param holder 视图管理器
     * @param position 条目位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {                           // 填充数据

        // Raw map from headword to WordExpandBean; the detail card uses it to decide which extra
        // tabs (cognate, derive, phonics) it can build.
        HashMap map = activity.wordMap;
        // Each list entry stores its word as a JSON string, which is parsed again on every bind,
        // so later changes to wordLocalBean (such as clearing its definition) last only for this
        // bind.
        WordLocalBean wordLocalBean = (WordLocalBean) JsonUtils.fromJson(
                JsonParser.parse(((LocalWordBook) activity.localWordList.get(position)).getData()),
                WordLocalBean.class, ParseOptions.DEFAULT_OPTIONS);
        //第一阶段：选择释义
        if (holder instanceof MeaningChoiceHolder) {
            // Records that a choice step has been displayed; the flag is set at bind time, which
            // can come before the card is actually visible.
            activity.optionStepShown = true;
            MeaningChoiceHolder holderOne = (MeaningChoiceHolder) holder;
            View rowLayoutUSpronunciation = holderOne.rowLayout2;
            TextView textImgOne = holderOne.labelText5;
            TextView textImageTwo = holderOne.labelText4;
            TextView textImageThree = holderOne.labelText3;
            TextView textImageFour = holderOne.labelText2;
            TextView guideImg = holderOne.headerText2;

            //布局初始化
            activity.bottomLayout.setVisibility(View.INVISIBLE);
            activity.detailButton.setVisibility(View.GONE);
            activity.rightTipView.setVisibility(View.GONE);
            activity.wrongTipView.setVisibility(View.GONE);
            activity.answerView.setVisibility(View.GONE);
            activity.continueView.setVisibility(View.GONE);
            activity.optionTipView.setVisibility(View.VISIBLE);
            activity.topLayout.setVisibility(View.VISIBLE);

            // Holders are recycled, so the check and error marks and containers left over from an
            // earlier answer must be reset before the new word is shown.
            holderOne.containerLayout5.setVisibility(View.VISIBLE);
            holderOne.headerIcon1.setVisibility(View.VISIBLE);
            holderOne.headerIcon2.setVisibility(View.VISIBLE);
            holderOne.headerIcon3.setVisibility(View.VISIBLE);
            holderOne.headerIcon4.setVisibility(View.VISIBLE);
            guideImg.setVisibility(View.VISIBLE);

            // The four image-and-word option containers are hidden; the text options (labelText2
            // to labelText5) are what the user answers with.
            holderOne.containerLayout1.setVisibility(View.GONE);
            holderOne.containerLayout2.setVisibility(View.GONE);
            holderOne.containerLayout3.setVisibility(View.GONE);
            holderOne.containerLayout4.setVisibility(View.GONE);

            holderOne.iconView5.setVisibility(View.GONE);
            holderOne.iconView6.setVisibility(View.GONE);
            holderOne.iconView7.setVisibility(View.GONE);
            holderOne.iconView8.setVisibility(View.GONE);

            holderOne.iconView9.setVisibility(View.GONE);
            holderOne.iconView10.setVisibility(View.GONE);
            holderOne.iconView11.setVisibility(View.GONE);
            holderOne.iconView12.setVisibility(View.GONE);
            holderOne.containerLayout6.setVisibility(View.GONE);

            textImageFour.setVisibility(View.VISIBLE);
            textImageThree.setVisibility(View.VISIBLE);
            textImageTwo.setVisibility(View.VISIBLE);
            textImgOne.setVisibility(View.VISIBLE);
            textImageFour.setBackgroundResource(R.drawable.bg_tran_option);
            textImageThree.setBackgroundResource(R.drawable.bg_tran_option);
            textImageTwo.setBackgroundResource(R.drawable.bg_tran_option);
            textImgOne.setBackgroundResource(R.drawable.bg_tran_option);

            // All four text options go back to the neutral background and semi-transparent black
            // text, undoing any right or wrong colouring from an earlier bind of this holder.
            textImageFour.setTextColor(Color.parseColor("#8a000000"));
            textImageThree.setTextColor(Color.parseColor("#8a000000"));
            textImageTwo.setTextColor(Color.parseColor("#8a000000"));
            textImgOne.setTextColor(Color.parseColor("#8a000000"));

            // 数据填充
            DataEntity properDataEntity = new DataEntity();
            properDataEntity.setWord(wordLocalBean.getWord());
            properDataEntity.setImage(wordLocalBean.getImage());
            properDataEntity.setTran(wordLocalBean.getTran());
            properDataEntity.setImage_oss(wordLocalBean.getImage_oss());
            properDataEntity.setMulti_tran(wordLocalBean.getMulti_tran());

            // 创建一个4条数据数组
            ArrayList<DataEntity> arrayList = new ArrayList<>();
            arrayList.add(properDataEntity);
            // Counts the distractors accepted so far; the loop below runs until three are in
            // place, giving exactly four options.
            int num = 0;
            
            // 随机添加一些干扰项数据
            while (num < 3) {
                if (dataList.size() != 0) {
                    int doubleObjInt = (new Random()).nextInt(dataList.size());
                    if (!arrayList.contains(dataList.get(doubleObjInt))
                            && dataList.get(doubleObjInt).getWord() != properDataEntity.getWord()) {
                        arrayList.add(dataList.get(doubleObjInt));
                        num++;
                    }
                    if (arrayList.size() > 1) {
                        for (int i = 1; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getWord().equals(properDataEntity.getWord())){
                                arrayList.remove(i);
                                num--;
                            }
                            for (int j = i + 1; j < arrayList.size(); j++) {
                                if (arrayList.get(i).getWord().equals(arrayList.get(j).getWord())){
                                    arrayList.remove(j);
                                    num--;
                                }
                            }
                        }
                    }
                }
            }
            // Shuffling moves the correct option off index 0, so its position must be found again
            // afterwards.
            Collections.shuffle(arrayList);

            // Finds the entry that carries the current word and stores its index for the option
            // click listeners, which receive this adapter.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getWord() == wordLocalBean.getWord()){
                    correctPosition = i;
                    break;
                }
            }
            // Options with no multi_tran are hidden. Index i maps to the views in reverse of their
            // local names: 0 to textImageFour (labelText2), 1 to textImageThree, 2 to textImageTwo
            // and 3 to textImgOne (labelText5).
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getMulti_tran() == null) {
                    if (i == 0) {
                        textImageFour.setVisibility(View.GONE);
                    }else if (i == 1) {
                        textImageThree.setVisibility(View.GONE);
                    }else if (i == 2) {
                        textImageTwo.setVisibility(View.GONE);
                    }else if (i == 3) {
                        textImgOne.setVisibility(View.GONE);
                    }
                }
            }
            // Shows the headword; the meaning view below starts with the plain tran and is
            // overwritten when localized translations apply.
            holderOne.headerText1.setText(wordLocalBean.getWord());

            //界面显示单词
            guideImg.setText(wordLocalBean.getTran());
            // Localized formatting is used when the word has multi_tran or the UI language is not
            // Chinese. Only Chinese with no multi_tran falls back to the plain tran field.
            // setOptionText shows the option's word itself when no translation matches the
            // language.
            if (wordLocalBean.getMulti_tran() != null || !activity.language.equals("zh")) {
                setMeaningText(wordLocalBean, guideImg, true);
                // Index 3 is safe because the loop above only ends with one answer and three
                // distractors in the list.
                setOptionText(arrayList.get(0), textImageFour);
                setOptionText(arrayList.get(1), textImageThree);
                setOptionText(arrayList.get(2), textImageTwo);
                setOptionText(arrayList.get(3), textImgOne);
            } else {
                guideImg.setText(wordLocalBean.getTran());
                textImageFour.setText(arrayList.get(0).getTran());
                textImageThree.setText(arrayList.get(1).getTran());
                textImageTwo.setText(arrayList.get(2).getTran());
                textImgOne.setText(arrayList.get(3).getTran());
            }

            // The image-option container was shown during the reset above and is hidden again
            // here, so only the text options stay visible on this card.
            holderOne.containerLayout5.setVisibility(View.GONE);
            //加载单词图片
            if (wordLocalBean.getImage().equals("")) {
                holderOne.guideImage.setVisibility(View.GONE);
            } else {
                loadWordPicture(wordLocalBean.getImage(), holderOne.guideImage, wordLocalBean.getWord());
            }

            //各选项的点击事件
            holderOne.iconView1.setOnClickListener(new OptionClickListener(this, holderOne, wordLocalBean, 0));
            holderOne.iconView2.setOnClickListener(new OptionClickListener(this, holderOne, wordLocalBean, 1));
            holderOne.iconView3.setOnClickListener(new OptionClickListener(this, holderOne, wordLocalBean, 2));
            holderOne.iconView4.setOnClickListener(new OptionClickListener(this, holderOne, wordLocalBean, 3));

            // The same index mapping as the hiding loop above: textImageFour is option 0 and
            // textImgOne is option 3.
            textImageFour.setOnClickListener(new TranOptionClickListener(this, holderOne, 0));
            textImageThree.setOnClickListener(new TranOptionClickListener(this, holderOne, 1));
            textImageTwo.setOnClickListener(new TranOptionClickListener(this, holderOne, 2));
            textImgOne.setOnClickListener(new TranOptionClickListener(this, holderOne, 3));

            // b1 and b2 record which phonetic spellings exist; only when both exist does the
            // accent preference decide which row stays visible.
            boolean b1 = false;
            //判断是否有英式发音
            if (!TextUtils.isEmpty(wordLocalBean.getUkphone())) {
                b1 = true;
                //添加英式发音
                holderOne.rowLayout1.setVisibility(View.VISIBLE);
                holderOne.headerText3.setText("/" + wordLocalBean.getUkphone() + "/");
                //英式发音键点击
                holderOne.badgeIcon1.setOnClickListener(new PronounceClickListener(this, wordLocalBean, position, holderOne, 1));
            }
            boolean b2 = false;
            //判断是否有美式发音
            if (!TextUtils.isEmpty(wordLocalBean.getUsphone())) {
                b2 = true;
                //添加美式发音
                rowLayoutUSpronunciation.setVisibility(View.VISIBLE);
                holderOne.labelText1.setText("/" + wordLocalBean.getUsphone() + "/");
                //美式发音键点击
                holderOne.badgeIcon2.setOnClickListener(new PronounceClickListener(this, wordLocalBean, position, holderOne, 0));
            }
            // With both accents present, ArgsUtils.isUsAccent keeps exactly one row visible; with
            // only one accent, that row stays as set above.
            if (b1 && b2) {
                if (ArgsUtils.isUsAccent(activity)) {
                    holderOne.rowLayout1.setVisibility(View.GONE);
                    rowLayoutUSpronunciation.setVisibility(View.VISIBLE);
                } else {
                    holderOne.rowLayout1.setVisibility(View.VISIBLE);
                    rowLayoutUSpronunciation.setVisibility(View.GONE);
                }
            }

            //单词有英文解释时
            if (activity.language.equals("en") && wordLocalBean.getDefinition() != null && !wordLocalBean.getDefinition().equals("") && guideImg.getText().toString().equals("")) {
                // Lines are split on "\n" after removing the "\n   " continuation indent. A line
                // with ". " has the text before its first ". " wrapped in grey font. d starts as
                // the whole definition and is replaced by each line that is shorter than the
                // current d. Because a wrapped d gains 29 characters of tags, later lines usually
                // win. Example: "n. a fruit\nv. to pick" first sets d to the 39-character wrapped
                // first line, then to the wrapped second line, since 10 is less than 39.
                String[] split = wordLocalBean.getDefinition().replace("\n   ","").split("\n");
                String d = wordLocalBean.getDefinition();
                for (int j = 0; j < split.length; j++) {
                    if (split[j].contains(". ")) {
                        String temp2 = "<font color=\"#959595\">" + split[j].split("\\. ")[0] + ". " + "</font>";
                        String html = split[j].replace(StringUtils.buildString(new StringBuilder(), split[j].split("\\. ")[0], ". "), temp2);
                        if (split[j].length() < d.length()) {
                            d = html;
                        }
                    } else {
                        if (split[j].length() < d.length()) {
                            d = split[j];
                        }
                    }
                }
                guideImg.setText(Html.fromHtml(d));
            }
        //第二阶段：跟读
        } else if (holder instanceof ReadAloudHolder) {
                // The read-aloud card shows the bottom bar and the detail button and hides every
                // answer tip that a choice card may have left on screen.
                activity.answerView.setVisibility(View.GONE);
                activity.rightTipView.setVisibility(View.GONE);
                activity.wrongTipView.setVisibility(View.GONE);
                activity.continueView.setVisibility(View.GONE);
                activity.optionTipView.setVisibility(View.GONE);
                activity.detailButton.setVisibility(View.VISIBLE);
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.topLayout.setVisibility(View.VISIBLE);


                ReadAloudHolder holderTwo = (ReadAloudHolder) holder;
                View rowLayoutUSpronunciation = holderTwo.rightContainer;
                TextView guideImg = holderTwo.subtitleView;
                holderTwo.titleView.setText(wordLocalBean.getWord());

                //两阶段引导说明
                String introduce = activity.getString(R.string.read_step_two);
                SpannableString spannableString = new SpannableString(introduce);
                int indexOf = introduce.indexOf(activity.getString(R.string.by_syllable));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + activity.getString(R.string.by_syllable).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holderTwo.statusView.setText(spannableString);

                //释义
                guideImg.setText(wordLocalBean.getTran());
                if (wordLocalBean.getMulti_tran() != null || !activity.language.equals("zh")) {
                    setMeaningText(wordLocalBean, guideImg, true);
                } else {
                    guideImg.setText(wordLocalBean.getTran());
                }
                // On this card arrowView is the word picture; it is shown or hidden explicitly
                // because the holder may be recycled from a word with a different image state.
                if (wordLocalBean.getImage().equals("")) {
                    holderTwo.arrowView.setVisibility(View.GONE);
                } else {
                    holderTwo.arrowView.setVisibility(View.VISIBLE);
                    loadWordPicture(wordLocalBean.getImage(), holderTwo.arrowView, wordLocalBean.getWord());
                }

                // Here the UK replay button passes 0 and the US one passes 1, the reverse of the
                // choice step, because each listener class reads its own code.
                if (!TextUtils.isEmpty(wordLocalBean.getUkphone())) {
                    holderTwo.leftContainer.setVisibility(View.VISIBLE);
                    holderTwo.countView.setText("/" + wordLocalBean.getUkphone() + "/");
                    holderTwo.iconView.setOnClickListener(new StepTwoPronounceClickListener(this, wordLocalBean, position, holderTwo, 0));
                }

                // Puts the second guide step back to its grey, idle look; showStepTwoGuide applies
                // the same look when the guide is replayed.
                holderTwo.statusView.setTextColor(activity.getResources().getColor(R.color.colorBlackLight));
                com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_guide_step_two_gray).into(holderTwo.checkView);
                holderTwo.divider.setBackgroundResource(R.drawable.vertical_dash_line);
                holderTwo.badgeView.setBackgroundResource(R.drawable.ic_replay_gray);

                if (!TextUtils.isEmpty(wordLocalBean.getUsphone())) {
                    rowLayoutUSpronunciation.setVisibility(View.VISIBLE);
                    holderTwo.priceView.setText("/" + wordLocalBean.getUsphone() + "/");
                    holderTwo.thumbView.setOnClickListener(new StepTwoPronounceClickListener(this, wordLocalBean, position, holderTwo, 1));
                }

                // When both accents exist, the accent preference keeps one row; with only one,
                // that row stays as set above.
                if (!TextUtils.isEmpty(wordLocalBean.getUkphone()) && !TextUtils.isEmpty(wordLocalBean.getUsphone())) {
                    if (ArgsUtils.isUsAccent(activity)) {
                        holderTwo.leftContainer.setVisibility(View.GONE);
                        rowLayoutUSpronunciation.setVisibility(View.VISIBLE);
                    } else {
                        holderTwo.leftContainer.setVisibility(View.VISIBLE);
                        rowLayoutUSpronunciation.setVisibility(View.GONE);
                    }
                }

                // Same shortest-line English definition fallback as the choice step, for when the
                // meaning view is empty.
                if (activity.language.equals("en") && wordLocalBean.getDefinition() != null && !wordLocalBean.getDefinition().equals("") && guideImg.getText().toString().equals("")) {
                    String[] split = wordLocalBean.getDefinition().replace("\n   ","").split("\n");
                    String d = wordLocalBean.getDefinition();
                    for (int j = 0; j < split.length; j++) {
                        if (split[j].contains(". ")) {
                            String temp2 = "<font color=\"#959595\">" + split[j].split("\\. ")[0] + ". " + "</font>";
                            String html = split[j].replace(StringUtils.buildString(new StringBuilder(), split[j].split("\\. ")[0], ". "), temp2);
                            if (split[j].length() < d.length()) {
                                d = html;
                            }
                        } else if (split[j].length() < d.length()) {
                            d = split[j];
                        }
                    }
                    guideImg.setText(Html.fromHtml(d));
                }
            }else {
                // The detail card leaves answerView as it was, but shows the bottom bar and detail
                // button and hides the other tips.
                activity.rightTipView.setVisibility(View.GONE);
                activity.wrongTipView.setVisibility(View.GONE);
                activity.continueView.setVisibility(View.GONE);
                activity.optionTipView.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.detailButton.setVisibility(View.VISIBLE);
                activity.topLayout.setVisibility(View.VISIBLE);
                SearchHolder holderThree = (SearchHolder) holder;
                View tabShadow = holderThree.tabLayoutShadow;
                CompoundButton collinsFrequencyThree = holderThree.frequencyThree;
                ImageView imgLocal = holderThree.localImage;
                View usPronunciation = holderThree.usPronunciation;
                TextView wordSentenceOne = holderThree.sentenceOne;
                TextView wordTranSentenceOne = holderThree.sentenceOneTrans;
                View sentenceOne = holderThree.sentenceLayout;

                TextView wordMeaning = holderThree.meaningText;
                CompoundButton collinsFrequencyTwo = holderThree.frequencyTwo;
                ImageView wordPicture = holderThree.pictureImage;
                CompoundButton collinsFrequencyOne = holderThree.frequencyOne;

                // The picture starts hidden and is shown again further down only when the word has
                // an image name.
                wordPicture.setVisibility(View.GONE);
                holderThree.wordText.setText(wordLocalBean.getWord());
                // A limit of 3 keeps up to three pages alive on each side of the current one;
                // since there are at most four tabs, all expand fragments stay alive.
                holderThree.expandViewPager.setOffscreenPageLimit(3);

                //释义设置
                if (wordLocalBean.getMulti_tran() == null && activity.language.equals("zh")) {
                        wordMeaning.setText(wordLocalBean.getTran());
                } else {
                    setMeaningText(wordLocalBean, wordMeaning, false);
                }

                // For a non-Chinese UI with localized sentences, the first entry whose country
                // code contains the language is used, and only its first line (n is always 0) is
                // shown; the break stops at that entry.
                if (wordLocalBean.getSentence_multi_tran() != null && !activity.language.equals("zh")) {
                    for (int j = 0; j < wordLocalBean.getSentence_multi_tran().size(); j++) {
                        if (wordLocalBean.getSentence_multi_tran().get(j).getCountry_code().contains(activity.language)) {

                            for (int n = 0; n < 1; n++) {
                                String[] split = wordLocalBean.getSentence_multi_tran().get(j).getTran().split("\n");
                                if (split.length > 0) {
                                    sentenceOne.setVisibility(View.VISIBLE);
                                    // The headword is adjusted until the sentence contains it.
                                    // Dots are removed, punctuation is removed if the word is
                                    // still not found, then lower case and upper case are tried,
                                    // and as a last step the case of the first letter is flipped.
                                    // Example: word "go" in "Go now" fails the lower and upper
                                    // case tests and becomes "Go".
                                    String vocabulary = wordLocalBean.getWord().replace(".","");

                                    Matcher matcher = punctuationPattern.matcher(vocabulary);
                                    if (matcher.find() && !split[n].contains(vocabulary)) {
                                        vocabulary = matcher.replaceAll("").trim();
                                    }

                                    if (!split[n].contains(vocabulary)) {
                                        if (split[n].contains(vocabulary.toLowerCase())) {
                                            vocabulary = vocabulary.toLowerCase();
                                        } else if (split[n].contains(vocabulary.toUpperCase())) {
                                            vocabulary = vocabulary.toUpperCase();
                                        } else if (Character.isLowerCase(vocabulary.charAt(0))) {
                                            vocabulary = Character.toUpperCase(vocabulary.charAt(0)) + vocabulary.substring(1);
                                        } else if (Character.isUpperCase(vocabulary.charAt(0))) {
                                            vocabulary = Character.toLowerCase(vocabulary.charAt(0)) + vocabulary.substring(1);
                                        }
                                    }
                                    // Only the first sentence line (n = 0) is passed for
                                    // highlighting; further lines of the localized text are
                                    // ignored.
                                    highlightSentence(split[n], vocabulary, wordTranSentenceOne, wordSentenceOne);//只显示一条句子，第一条即n=0
                                }
                            }
                            break;
                        }
                    }
                } else {
                    // Local sentences are used when there is no localized sentence list or the UI
                    // is Chinese; an empty first sentence leaves the layout visible but its text
                    // views unchanged.
                    if (wordLocalBean.getSentence() != null && wordLocalBean.getSentence().size() > 0) {
                        sentenceOne.setVisibility(View.VISIBLE);
                        if (!wordLocalBean.getSentence().get(0).equals("")) {
                            // Same headword adjustment as the localized branch, done against the
                            // first local sentence.
                            String s11 = wordLocalBean.getWord().replace(".","");

                            Matcher matcher = punctuationPattern.matcher(s11);
                            if (matcher.find() && !wordLocalBean.getSentence().get(0).contains(s11)) {
                                s11 = matcher.replaceAll("").trim();
                            }

                            if (!wordLocalBean.getSentence().get(0).contains(s11)) {
                                if (wordLocalBean.getSentence().get(0).contains(s11.toLowerCase())) {
                                    s11 = s11.toLowerCase();
                                } else if (wordLocalBean.getSentence().get(0).contains(s11.toUpperCase())) {
                                    s11 = s11.toUpperCase();
                                } else if (Character.isLowerCase(s11.charAt(0))) {
                                    s11 = Character.toUpperCase(s11.charAt(0)) + s11.substring(1);
                                } else if (Character.isUpperCase(s11.charAt(0))) {
                                    s11 = Character.toLowerCase(s11.charAt(0)) + s11.substring(1);
                                }
                            }
                            // A non-Chinese UI with no localized sentences passes only the part
                            // before the first "<br>", so highlightSentence hides the translation
                            // view; otherwise the full string goes through and any translation
                            // after "<br>" is shown.
                            if (wordLocalBean.getSentence_multi_tran() == null && !activity.language.equals("zh")) {
                                highlightSentence(wordLocalBean.getSentence().get(0).split("<br>")[0], s11, wordTranSentenceOne, wordSentenceOne);
                            } else {
                                highlightSentence(wordLocalBean.getSentence().get(0), s11, wordTranSentenceOne, wordSentenceOne);
                            }
                        }
                    } else {
                        sentenceOne.setVisibility(View.GONE);
                    }
                }

                //例句播放
                holderThree.sentenceOnePlay.setOnClickListener(new ClickHandler(this, holderThree, position, 0));
                // hasUk lets the US branch below apply the accent preference only when both
                // phonetic rows exist.
                boolean hasUk = false;
                if ((!wordLocalBean.getUkphone().equals(""))) {
                    holderThree.ukPronunciation.setVisibility(View.VISIBLE);
                    holderThree.ukText.setText("/" + wordLocalBean.getUkphone() + "/");
                    holderThree.ukReplay.setOnClickListener(new SentencePronounceClickListener(this, wordLocalBean, position, holderThree, 0));
                    hasUk = true;
                }

                if ((!wordLocalBean.getUsphone().equals(""))) {
                    usPronunciation.setVisibility(View.VISIBLE);
                    holderThree.usText.setText("/" + wordLocalBean.getUsphone() + "/");
                    holderThree.usReplay.setOnClickListener(new SentencePronounceClickListener(this, wordLocalBean, position, holderThree, 1));
                    // When both accents exist, ArgsUtils.isUsAccent decides which single row stays
                    // visible.
                    if (hasUk) {
                        if (ArgsUtils.isUsAccent(activity)) {
                            holderThree.ukPronunciation.setVisibility(View.GONE);
                            usPronunciation.setVisibility(View.VISIBLE);
                        } else {
                            holderThree.ukPronunciation.setVisibility(View.VISIBLE);
                            usPronunciation.setVisibility(View.GONE);
                        }
                    }
                }

                if (wordLocalBean.getImage().equals("")) {
                    wordPicture.setVisibility(View.GONE);
                } else {
                    loadWordPicture(wordLocalBean.getImage(), wordPicture, wordLocalBean.getWord());
                    wordPicture.setVisibility(View.VISIBLE);
                }
                // The bookmark icon shows whether the headword is in activity.bookedWords; clicks
                // on it go to SentencePronounceClickListener with code 2.
                if (activity.bookedWords.contains(wordLocalBean.getWord())) {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
                    StringUtils.loadInto(R.drawable.bg_booked_exercisesword, requestManager, imgLocal);
                } else {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
                    StringUtils.loadInto(R.drawable.bg_book_exercisesword, requestManager, imgLocal);
                }

                // The app bar is expanded at once and again from a Runnable posted to its message
                // queue, which runs after the current layout pass of the recycled card.
                holderThree.appBarLayout.setExpanded(true);
                holderThree.appBarLayout.post(new AppBarExpandRunnable(holderThree));
                imgLocal.setOnClickListener(new SentencePronounceClickListener(this, wordLocalBean, position, holderThree, 2));

                String word = wordLocalBean.getWord();
                TextView wordText = holderThree.wordText;
                // A new thread is started on every bind of a detail card, with the headword and
                // the TextView that shows it.
                new Thread(new WordDetailFetchRunnable(this, word, wordText, 0)).start();

                // Collins frequency is shown as cumulative checked buttons: all five are cleared
                // first for the recycled holder, then buttons one to N are checked. Example: "3"
                // checks one, two and three; any value other than "1" to "5" leaves all five
                // cleared.
                if (wordLocalBean.getCollins() == null) {
                    holderThree.frequencyLayout.setVisibility(View.GONE);
                } else {
                    holderThree.frequencyLayout.setVisibility(View.VISIBLE);
                    collinsFrequencyOne.setChecked(false);
                    collinsFrequencyTwo.setChecked(false);
                    collinsFrequencyThree.setChecked(false);
                    holderThree.frequencyFour.setChecked(false);
                    holderThree.frequencyFive.setChecked(false);
                    switch (wordLocalBean.getCollins()) {
                        case "1":
                            collinsFrequencyOne.setChecked(true);
                            break;
                        case "2":
                            collinsFrequencyTwo.setChecked(true);
                            collinsFrequencyOne.setChecked(true);
                            break;
                        case "3":
                            collinsFrequencyThree.setChecked(true);
                            collinsFrequencyTwo.setChecked(true);
                            collinsFrequencyOne.setChecked(true);
                            break;
                        case "4":
                            holderThree.frequencyFour.setChecked(true);
                            collinsFrequencyThree.setChecked(true);
                            collinsFrequencyTwo.setChecked(true);
                            collinsFrequencyOne.setChecked(true);
                            break;
                        case "5":
                            holderThree.frequencyFive.setChecked(true);
                            holderThree.frequencyFour.setChecked(true);
                            collinsFrequencyThree.setChecked(true);
                            collinsFrequencyTwo.setChecked(true);
                            collinsFrequencyOne.setChecked(true);
                            break;
                    }
                }

                // English UI with a non-empty definition and an empty meaning view: every
                // definition line is added as its own TextView, each with a grey prefix before its
                // first ". ".
                if (activity.language.equals("en") && wordLocalBean.getDefinition() != null && !wordLocalBean.getDefinition().equals("") && wordMeaning.getText().toString().equals("")) {
                    holderThree.definitionLayout.setVisibility(View.VISIBLE);
                    holderThree.definitionLayout.removeAllViews();
                    String[] split = wordLocalBean.getDefinition().replace("\n   ","").split("\n");
                    String d = wordLocalBean.getDefinition();
                    for (int i1 = 0; i1 < split.length; i1++) {
                        TextView textView = new TextView(activity);
                        textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        if (split[i1].contains(". ")) {
                            String temp2 = "<font color=\"#959595\">" + split[i1].split("\\. ")[0] + ". " + "</font>";
                            String html = split[i1].replace(StringUtils.buildString(new StringBuilder(), split[i1].split("\\. ")[0], ". "), temp2);
                            textView.setText(Html.fromHtml(html));
                            if (split[i1].length() < d.length()) {
                                d = html;
                            }
                        } else {
                            textView.setText(split[i1]);
                            if (split[i1].length() < d.length()) {
                                d = split[i1];
                            }
                        }
                        textView.setTextSize(16.0F);
                        textView.setTextColor(activity.getResources().getColor(R.color.colorBlackP));
                        holderThree.definitionLayout.addView(textView);
                        if (i1 > 0) {
                            // The layout params are read after addView because the LinearLayout
                            // assigns LinearLayout.LayoutParams there; each line from the second
                            // on gets a 6 dp top margin.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            layoutParams.topMargin = DisplayUtils.dpToPx(6.0F, activity);
                            textView.setLayoutParams(layoutParams);
                        }
                    }
                    // Clearing the definition on this parsed bean means the detail fragments built
                    // below receive an empty definition, so it is not shown twice; the stored JSON
                    // is untouched and the next bind parses the full text again.
                    wordLocalBean.setDefinition("");
                }

                // The map has expand data for this word: the tab strip is emptied first, because
                // the holder may still carry tabs from an earlier word.
                if (map.containsKey(wordLocalBean.getWord())) {
                    EnhanceTabLayout tabLayout = SearchHolder.tabLayoutOf(holderThree);
                    tabLayout.titles.clear();
                    tabLayout.tabLayout.removeAllTabs();

                    ArrayList fragments = new ArrayList<>();
                    WordExpandBean bean = (WordExpandBean) map.get(wordLocalBean.getWord());
                    // Copies the local sentences and definition into the cached map entry before
                    // serializing it, so each fragment receives one JSON string with both sources.
                    bean.getData().setSentence_ky(wordLocalBean.getSentence_ky());
                    bean.getData().setDefinition(wordLocalBean.getDefinition());
                    String json = JsonUtils.toJson(bean);
                    ArrayList<String> tabList = new ArrayList<>();
                    WordExpandFragment baseInfoFragment = null;
                    // Tabs are added in a fixed order, each with a fragment mode: detail (1) when
                    // data exists, cognate (0) when the affix list is non-empty, derive (2) when
                    // the derive list is non-empty, and phonics (3) when syllable meaning exists.
                    // tabList and fragments stay index-aligned for the pager adapter.
                    if (((WordExpandBean) map.get(wordLocalBean.getWord())).getData() != null) {
                        tabList.add(activity.getString(R.string.detail));
                        SearchHolder.tabLayoutOf(holderThree).addTab(activity.getString(R.string.detail));
                        baseInfoFragment = WordExpandFragment.newInstance(json, activity.bookId, activity.language,
                                wordLocalBean.getWord(), 1);
                        fragments.add(baseInfoFragment);
                    }
                    if ((((WordExpandBean) map.get(wordLocalBean.getWord())).getData() != null)) {
                        if ((((WordExpandBean) map.get(wordLocalBean.getWord())).getData().getAffix_wordlist() != null && ((WordExpandBean) map.get(wordLocalBean.getWord())).getData().getAffix_wordlist().size() > 0)) {
                            tabList.add(activity.getString(R.string.cognate));
                            // The extra tabs use addTab while MainActivity.isRunning is true and
                            // addPrimeTab otherwise; the detail tab always uses addTab.
                            if (MainActivity.isRunning) {
                                SearchHolder.tabLayoutOf(holderThree).addTab(activity.getString(R.string.cognate));
                            } else {
                                SearchHolder.tabLayoutOf(holderThree).addPrimeTab(activity.getString(R.string.cognate));
                            }
                            fragments.add(WordExpandFragment.newInstance(json,
                                    activity.bookId, activity.language, wordLocalBean.getWord(), 0));
                        }
                    }
                    if ((((WordExpandBean) map.get(wordLocalBean.getWord())).getData() != null)) {
                        if ((((WordExpandBean) map.get(wordLocalBean.getWord())).getData().getDerive_wordlist() != null &&
                                ((WordExpandBean) map.get(wordLocalBean.getWord())).getData().getDerive_wordlist().size() > 0)) {
                            tabList.add(activity.getString(R.string.derive));
                            if (MainActivity.isRunning) {
                                SearchHolder.tabLayoutOf(holderThree).addTab(activity.getString(R.string.derive));
                            } else {
                                SearchHolder.tabLayoutOf(holderThree).addPrimeTab(activity.getString(R.string.derive));
                            }
                            fragments.add(WordExpandFragment.newInstance(
                                    json, activity.bookId,
                                    activity.language,
                                    wordLocalBean.getWord(), 2));
                        }
                    }
                    if (((WordExpandBean) map.get(wordLocalBean.getWord())).getData() != null &&
                            ((WordExpandBean) map.get(wordLocalBean.getWord())).getData().getSyllable_meaning() != null) {
                            tabList.add(activity.getResources().getString(R.string.phonics));
                            if (MainActivity.isRunning) {
                                SearchHolder.tabLayoutOf(holderThree).addTab(activity.getResources().getString(R.string.phonics));
                            } else {
                                SearchHolder.tabLayoutOf(holderThree).addPrimeTab(activity.getResources().getString(R.string.phonics));
                            }
                            fragments.add(WordExpandFragment.newInstance(json,
                                    activity.bookId, activity.language,
                                    wordLocalBean.getWord(), 3));
                    }
                    // Only the detail fragment gets a PlayCallback carrying this adapter, the bean
                    // and the position, so that its sentence playback comes back through the
                    // adapter.
                    if (baseInfoFragment != null) {
                        PlayCallback sentencePlayer = new PlayCallback(0);
                        sentencePlayer.adapter = this;
                        sentencePlayer.bean = wordLocalBean;
                        sentencePlayer.position = position;
                        baseInfoFragment.sentencePlayer = sentencePlayer;
                    }
                    // With one fragment or none, the tab strip and its shadow are hidden, and a
                    // lone fragment has firstSection cleared. Example: a word with data but no
                    // affix, derive or syllable lists shows only the detail page, with no tabs.
                    if (fragments.size() <= 1) {
                        SearchHolder.tabLayoutOf(holderThree).setVisibility(View.GONE);
                        tabShadow.setVisibility(View.GONE);
                        if (fragments.size() == 1) {
                            WordExpandFragment fragment = (WordExpandFragment) fragments.get(0);
                            fragment.firstSection = false;
                        }
                    } else {
                        SearchHolder.tabLayoutOf(holderThree).setVisibility(View.VISIBLE);
                        tabShadow.setVisibility(View.VISIBLE);
                    }
                    // A new pager adapter on the activity's fragment manager is set on each bind;
                    // old page-change listeners are cleared before the tab listener is added, so
                    // they do not pile up across rebinds.
                    SearchHolder.viewPagerOf(holderThree).setAdapter(new ExpandPagerAdapter(activity.getSupportFragmentManager(), tabList, fragments, 0));
                    SearchHolder.viewPagerOf(holderThree).clearOnPageChangeListeners();
                    SearchHolder.viewPagerOf(holderThree).addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(SearchHolder.tabLayoutOf(holderThree).getTabLayout()));
                    // The tab strip is linked to the pager only after the adapter is set, so the
                    // tabs reflect the new pages.
                    SearchHolder.tabLayoutOf(holderThree).setupWithViewPager(SearchHolder.viewPagerOf(holderThree));
                } else {
                    EnhanceTabLayout tabLayout = SearchHolder.tabLayoutOf(holderThree);
                    tabLayout.titles.clear();
                    tabLayout.tabLayout.removeAllTabs();

                    ArrayList fragments = new ArrayList<>();
                    // The map has no entry for this word, so its detail is built from the local word alone.
                    WordExpandBean bean = new WordExpandBean();
                    bean.setData(new WordExpandBean.DataEntity());
                    bean.getData().setSentence_ky(wordLocalBean.getSentence_ky());
                    bean.getData().setDefinition(wordLocalBean.getDefinition());
                    String json = JsonUtils.toJson(bean);

                    ArrayList<String> tabList = new ArrayList<>();
                    // Without expand data there is exactly one detail page, so the tab strip and
                    // its shadow are always hidden and the page has firstSection cleared.
                    tabList.add(activity.getString(R.string.detail));
                    SearchHolder.tabLayoutOf(holderThree).addTab(activity.getString(R.string.detail));
                    fragments.add(WordExpandFragment.newInstance(json, activity.bookId, activity.language,
                            wordLocalBean.getWord(), 1));
                    SearchHolder.tabLayoutOf(holderThree).setVisibility(View.GONE);
                    tabShadow.setVisibility(View.GONE);

                    if (fragments.size() == 1) {
                        WordExpandFragment f = (WordExpandFragment) fragments.get(0);
                        f.firstSection = false;
                    }
                    SearchHolder.viewPagerOf(holderThree).setAdapter(new ExpandPagerAdapter(activity.getSupportFragmentManager(),
                            tabList, fragments, 1));
                    SearchHolder.viewPagerOf(holderThree).addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(SearchHolder.tabLayoutOf(holderThree).getTabLayout()));
                    SearchHolder.tabLayoutOf(holderThree).setupWithViewPager(SearchHolder.viewPagerOf(holderThree));
                }
            }
    }

    /**
     * @return 新的holder
     * @param parent 父布局
     * @param viewType 视图类型
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the choice card. Holder field names do not follow the view ids: for example,
        // labelText2 to labelText5 are tran1_text to tran4_text, and the bind code calls them
        // textImageFour down to textImgOne.
        if (viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_word_state_one, parent, false);
            MeaningChoiceHolder holderOne = new MeaningChoiceHolder(view);
            holderOne.headerText1 = (TextView) view.findViewById(R.id.word_pre);
            holderOne.rowLayout1 = (LinearLayout) view.findViewById(R.id.uk_pronunciation_pre);
            holderOne.rowLayout2 = (LinearLayout) view.findViewById(R.id.us_pronunciation_pre);
            holderOne.headerText2 = (TextView) view.findViewById(R.id.meaning_pre);
            holderOne.labelText1 = (TextView) view.findViewById(R.id.us_text_pre);
            holderOne.headerText3 = (TextView) view.findViewById(R.id.uk_text_pre);
            holderOne.badgeIcon1 = (ImageView) view.findViewById(R.id.uk_replay_pre);
            holderOne.badgeIcon2 = (ImageView) view.findViewById(R.id.us_replay_pre);
            holderOne.guideImage = (ImageView) view.findViewById(R.id.guide_img);
            holderOne.containerLayout5 = (LinearLayout) view.findViewById(R.id.learn_options);
            holderOne.containerLayout6 = (LinearLayout) view.findViewById(R.id.learn_tran_options);

            holderOne.iconView1 = (ImageView) view.findViewById(R.id.learn_image1);
            holderOne.iconView2 = (ImageView) view.findViewById(R.id.learn_image2);
            holderOne.iconView3 = (ImageView) view.findViewById(R.id.learn_image3);
            holderOne.iconView4 = (ImageView) view.findViewById(R.id.learn_image4);

            holderOne.containerLayout1 = (LinearLayout) view.findViewById(R.id.learn_text_1);
            holderOne.containerLayout2 = (LinearLayout) view.findViewById(R.id.learn_text_2);
            holderOne.containerLayout3 = (LinearLayout) view.findViewById(R.id.learn_text_3);
            holderOne.containerLayout4 = (LinearLayout) view.findViewById(R.id.learn_text_4);

            holderOne.valueText1 = (TextView) view.findViewById(R.id.learn_text_1_word);
            holderOne.valueText5 = (TextView) view.findViewById(R.id.learn_text_1_wordtran);
            holderOne.valueText2 = (TextView) view.findViewById(R.id.learn_text_2_word);
            holderOne.valueText6 = (TextView) view.findViewById(R.id.learn_text_2_wordtran);
            holderOne.valueText3 = (TextView) view.findViewById(R.id.learn_text_3_word);
            holderOne.valueText7 = (TextView) view.findViewById(R.id.learn_text_3_wordtran);
            holderOne.valueText4 = (TextView) view.findViewById(R.id.learn_text_4_word);
            holderOne.valueText8 = (TextView) view.findViewById(R.id.learn_text_4_wordtran);

            holderOne.iconView5 = (ImageView) view.findViewById(R.id.img1_check_error);
            holderOne.iconView6 = (ImageView) view.findViewById(R.id.img2_check_error);
            holderOne.iconView7 = (ImageView) view.findViewById(R.id.img3_check_error);
            holderOne.iconView8 = (ImageView) view.findViewById(R.id.img4_check_error);
            holderOne.iconView9 = (ImageView) view.findViewById(R.id.img1_check_true);
            holderOne.iconView10 = (ImageView) view.findViewById(R.id.img2_check_true);
            holderOne.iconView11 = (ImageView) view.findViewById(R.id.img3_check_true);
            holderOne.iconView12 = (ImageView) view.findViewById(R.id.img4_check_true);
            // tran1_text becomes option index 0 at bind time and tran4_text becomes index 3.
            holderOne.labelText2 = (TextView) view.findViewById(R.id.tran1_text);
            holderOne.labelText3 = (TextView) view.findViewById(R.id.tran2_text);
            holderOne.labelText4 = (TextView) view.findViewById(R.id.tran3_text);
            holderOne.labelText5 = (TextView) view.findViewById(R.id.tran4_text);
            holderOne.headerIcon1 = (ImageView) view.findViewById(R.id.learn_loading1);
            holderOne.headerIcon2 = (ImageView) view.findViewById(R.id.learn_loading2);
            holderOne.headerIcon3 = (ImageView) view.findViewById(R.id.learn_loading3);
            holderOne.headerIcon4 = (ImageView) view.findViewById(R.id.learn_loading4);
            return holderOne;

        } else if (viewType == 1) {
            // Type 1 is the read-aloud card; UK phonetics go into countView and iconView, US
            // phonetics into priceView and thumbView.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_word_state_two, parent, false);
            ReadAloudHolder holderTwo = new ReadAloudHolder(view);
            holderTwo.titleView = (TextView) view.findViewById(R.id.word_pre);
            holderTwo.leftContainer = (LinearLayout) view.findViewById(R.id.uk_pronunciation_pre);
            holderTwo.rightContainer = (LinearLayout) view.findViewById(R.id.us_pronunciation_pre);
            holderTwo.subtitleView = (TextView) view.findViewById(R.id.meaning_pre);
            holderTwo.priceView = (TextView) view.findViewById(R.id.us_text_pre);
            holderTwo.countView = (TextView) view.findViewById(R.id.uk_text_pre);
            holderTwo.iconView = (ImageView) view.findViewById(R.id.uk_replay_pre);
            holderTwo.thumbView = (ImageView) view.findViewById(R.id.us_replay_pre);
            ConstraintLayout leftBgShade = (ConstraintLayout) view.findViewById(R.id.guide_step);
            holderTwo.divider = view.findViewById(R.id.dashline);
            ConstraintLayout statusRoot = (ConstraintLayout) view.findViewById(R.id.guide_layout_one);
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.guide_layout_two);
            // actionIconView is the first guide play button, which showStepTwoGuide animates;
            // badgeView is the second one, reset to grey on bind.
            holderTwo.actionIconView = (ImageView) view.findViewById(R.id.guide_play_one);
            holderTwo.badgeView = (ImageView) view.findViewById(R.id.guide_play_two);
            TextView guideTextOne = (TextView) view.findViewById(R.id.guide_text_one);
            holderTwo.statusView = (TextView) view.findViewById(R.id.guide_text_two);
            holderTwo.arrowView = (ImageView) view.findViewById(R.id.guide_img);
            TextView readFollowInform = (TextView) view.findViewById(R.id.read_follow_inform);
            ImageView stepIn = (ImageView) view.findViewById(R.id.step_one_img);
            holderTwo.checkView = (ImageView) view.findViewById(R.id.step_two_img);
            return holderTwo;

        } else {
            // Any type other than 0 or 1, which in practice is 2, gets the full detail layout with
            // the app bar, frequency buttons, definition list and expand pager.
            View view = LayoutInflater.from(activity).inflate(R.layout.fragment_word, parent, false);
            SearchHolder holderThree = new SearchHolder(view);
            holderThree.appBarLayout = (AppBarLayout) view.findViewById(R.id.appbarlayout);
            holderThree.wordText = (TextView) view.findViewById(R.id.word);
            holderThree.ukPronunciation = (LinearLayout) view.findViewById(R.id.uk_pronunciation);
            holderThree.ukText = (TextView) view.findViewById(R.id.uk_text);
            holderThree.usPronunciation = (LinearLayout) view.findViewById(R.id.us_pronunciation);
            holderThree.usText = (TextView) view.findViewById(R.id.us_text);
            holderThree.meaningText = (TextView) view.findViewById(R.id.meaning);
            holderThree.frequencyLayout = (LinearLayout) view.findViewById(R.id.frequency);
            holderThree.frequencyOne = (RadioButton) view.findViewById(R.id.frequency_one);
            holderThree.frequencyTwo = (RadioButton) view.findViewById(R.id.frequency_two);
            holderThree.frequencyThree = (RadioButton) view.findViewById(R.id.frequency_three);
            holderThree.frequencyFour = (RadioButton) view.findViewById(R.id.frequency_four);
            holderThree.frequencyFive = (RadioButton) view.findViewById(R.id.frequency_five);
            holderThree.definitionLayout = (LinearLayout) view.findViewById(R.id.definition);
            holderThree.sentenceLayout = (ConstraintLayout) view.findViewById(R.id.sentenceLayout);
            holderThree.sentenceOne = (TextView) view.findViewById(R.id.sentence_one);
            holderThree.sentenceOneTrans = (TextView) view.findViewById(R.id.sentence_one_trans);
            holderThree.sentenceOnePlay = (ImageView) view.findViewById(R.id.sentence_one_play);
            holderThree.tabLayout = (EnhanceTabLayout) view.findViewById(R.id.tab_layout);
            holderThree.tabLayoutShadow = view.findViewById(R.id.tab_layout_shadow);
            holderThree.expandViewPager = (ViewPager) view.findViewById(R.id.expand_viewpager);
            holderThree.localImage = (ImageView) view.findViewById(R.id.local);
            holderThree.usReplay = (ImageView) view.findViewById(R.id.us_replay);
            holderThree.ukReplay = (ImageView) view.findViewById(R.id.uk_replay);
            holderThree.pictureImage = (ImageView) view.findViewById(R.id.picture);
            return holderThree;
        }
    }

    /**
     * 句子高亮显示
     * @param pronSen1 例句，可带以 &lt;br&gt; 分隔的翻译
     * @param pronunciation 要高亮的单词
     * @param wordTranSentence 显示句子翻译的 textView
     * @param wordSentence 显示句子的 textView
     */
    public void highlightSentence(String pronSen1, String pronunciation, TextView wordTranSentence, TextView wordSentence) {
        // pronSen1 keeps the original string, because after pronSen is cut down to the sentence
        // part, the translation after "<br>" is still read from pronSen1.
        String pronSen = pronSen1;
        // With a "<br>" translation part, the target word is tested against the sentence part only
        // and the translation is shown as HTML. Without one, the whole string is the sentence and
        // the translation view is hidden.
        if (pronSen.split("<br>").length > 1) {
            // Five punctuation marks are tried first and a plain space last; the first
            // StringUtils.containsJoined check that succeeds decides which PlanUtils.join form
            // replaces the target before it is searched for.
            if (StringUtils.containsJoined(" ", pronunciation, ",", pronSen.split("<br>")[0])
                    || StringUtils.containsJoined(" ", pronunciation, ".", pronSen.split("<br>")[0])
                    || StringUtils.containsJoined(" ", pronunciation, "-", pronSen.split("<br>")[0])
                    || StringUtils.containsJoined(" ", pronunciation, "?", pronSen.split("<br>")[0])
                    || StringUtils.containsJoined(" ", pronunciation, "!", pronSen.split("<br>")[0])) {
                pronunciation = PlanUtils.join(" ", pronunciation);
            } else if (StringUtils.containsJoined(" ", pronunciation, " ", pronSen.split("<br>")[0])) {
                pronunciation = PlanUtils.join(" ", pronunciation, " ");
            }
            pronSen = pronSen.split("<br>")[0];
            wordTranSentence.setText(Html.fromHtml(pronSen1.split("<br>")[1]));
            wordTranSentence.setVisibility(View.VISIBLE);
        } else {
            if (StringUtils.containsJoined(" ", pronunciation, ",", pronSen)
                    || StringUtils.containsJoined(" ", pronunciation, ".", pronSen)
                    || StringUtils.containsJoined(" ", pronunciation, "-", pronSen)
                    || StringUtils.containsJoined(" ", pronunciation, "?", pronSen)
                    || StringUtils.containsJoined(" ", pronunciation, "!", pronSen)) {
                pronunciation = PlanUtils.join(" ", pronunciation);
            } else if (StringUtils.containsJoined(" ", pronunciation, " ", pronSen)) {
                pronunciation = PlanUtils.join(" ", pronunciation, " ");
            }
            wordTranSentence.setVisibility(View.GONE);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(pronSen);
        int foreIndex = 0;
        // Em dashes count as spaces, so the words on either side become separate clickable tokens.
        String[] array = pronSen.replace("—", " ").split(" ");

        // Each token gets a BubbleClickSpan at its next occurrence at or after foreIndex, so
        // repeated words map to successive places. Example: in "to be or not to be" the second
        // "to" is found after the first "be". Tokens contained in the symbol string are skipped,
        // and this includes empty tokens from double spaces, since every string contains "".
        for (String value : array) {
            if (!"([{/^-$¦}])?*+".contains(value)) {
                // Pattern.quote makes the token match literally, so tokens with regex characters
                // such as "(" or "?" in them are still found.
                Matcher matcher = Pattern.compile(Pattern.quote(value)).matcher(pronSen.substring(foreIndex));
                if (matcher.find()) {
                    String finalValue = matcher.group();
                    sb.setSpan(new BubbleClickSpan(1, finalValue, this), matcher.start() + foreIndex, matcher.end() + foreIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // matcher.end() is relative to the substring, so adding it to foreIndex gives
                    // the absolute position just past the token.
                    foreIndex += matcher.end();
                }
            }
        }
        // The first occurrence of the target is coloured dark blue; the span is applied only if
        // start plus the target's length stays inside the sentence, and a negative start is
        // clamped to 0.
        if (pronSen.contains(pronunciation)) {
            ForegroundColorSpan highLightSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlueDark));
            int start = pronSen.indexOf(pronunciation);
            if ((!pronSen.contains(pronunciation)) && pronunciation.contains(" ")) {
                start = pronSen.indexOf(pronunciation.split(" ")[0]);
            }
            if (start < 0) {
                start = 0;
            }
            if (start + pronunciation.length() <= pronSen.length()) {
                sb.setSpan(highLightSpan, start,
                        start + pronunciation.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        wordSentence.setText(sb);
        // Touch handling for the sentence view goes to DialogTouchListener with code 2.
        wordSentence.setOnTouchListener(new DialogTouchListener(2));
    }

    /**
     * 播放重播图标动画
     * @param view 重播图标
     */
    /**
     * Speaks the word with the given youdao voice type (1 UK, 0 US); the saved choice stays as it
     * was.
     */
    public static void speak(WordExerciseAdapter adapter, String word, int position, int type) {
        // The type is set only for this one call and the saved value is put back right after, so a
        // one-off UK or US playback does not change the user's accent setting.
        LearnActivity activity = adapter.activity;
        int saved = activity.pronunciationType;
        activity.pronunciationType = type;
        activity.playPronunciation(position, word, "en");
        activity.pronunciationType = saved;
    }

    /**
     * A null view is ignored. Otherwise the icons of the current card are reset first, so that
     * only this icon animates.
     */
    public void playReplayAnimation(ImageView view) {
        if (view == null) {
            return;
        }
        resetReplayIcons();
        // The background must be set before the cast, because the cast to AnimationDrawable relies
        // on animation_replay_icon being an animation list.
        view.setBackgroundResource(R.drawable.animation_replay_icon);
        ((AnimationDrawable) view.getBackground()).start();
    }

    /**
     * 把 dataEntity 的释义填充到 textView 中
     * @param dataEntity 单词数据
     * @param textView 显示释义的 textView
     */
    public void setOptionText(DataEntity dataEntity, TextView textView) {
        // The text is cleared first, so the empty check at the end can tell that no translation
        // matched and the headword should be shown.
        textView.setText("");

        // Uses the first multi_tran entry whose country code contains activity.language; a code
        // such as "zh-CN" matches the language "zh".
        if (dataEntity.getMulti_tran() != null) {
            for (int i = 0; i < dataEntity.getMulti_tran().size(); i++) {
                if (dataEntity.getMulti_tran().get(i).getCountry_code().contains(activity.language)) {
                    if (activity.language.equals("en")) {
                        Pattern pattern = Pattern.compile("[0-9]");
                        StringBuilder builder = new StringBuilder();
                        // English translations are blocks separated by blank lines. A block whose
                        // first line has no digit is treated as a heading, and its first newline
                        // becomes "</font><br>". All other newlines become "<br>", and blocks are
                        // joined with "<br>".
                        String[] split = dataEntity.getMulti_tran().get(i).getTran().split("\n\n");
                        for (int j = 0; j < split.length; j++) {
                            Matcher matcher = pattern.matcher(split[j].split("\n")[0]);
                            if (j == 0) {
                                if (matcher.find()) {
                                    builder.append(split[j].replace("\n", "<br>"));
                                } else {
                                    builder.append(split[j].replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                }
                            }else {
                                if (matcher.find()) {
                                    builder.append("<br>").append(split[j].replace("\n", "<br>"));
                                }else {
                                    builder.append("<br>").append(split[j].replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                }
                            }
                        }
                        // Only the start is shown: the first segment without "1." if it has no
                        // heading mark, or else the heading plus the first sense. Example:
                        // "noun\n1. a fruit\n2. a tree" shows "noun" followed by " a fruit".
                        String[] splitText = builder.toString().split("<br>");
                        if (splitText.length > 1) {
                            if (!splitText[0].contains("</font>")) {
                                textView.setText(Html.fromHtml(splitText[0].replace("1.", "")));
                            }else {
                                textView.setText(Html.fromHtml(splitText[0] + splitText[1].replace("1.", "")));
                            }
                        }else {
                            textView.setText(Html.fromHtml(builder.toString()));
                        }
                        break;
                    } else {
                        // Languages other than English show the matched translation as plain text,
                        // without HTML.
                        textView.setText(dataEntity.getMulti_tran().get(i).getTran());
                        break;
                    }
                }
            }
        }
        if (textView.getText().length() == 0) {
            textView.setText(dataEntity.getWord());
        }
    }

    /**
     * 把图片加载到 view 上
     * @param picture 图片地址
     * @param view 要加载到的 view
     * @param word 图片所属单词
     */
    public void loadWordPicture(String picture, ImageView view, String word) {
        // Pictures are cached as <word>.png in a wordPicture folder under the app's private files
        // directory; the word itself is the file name.
        File imageFile = new File(activity.getFilesDir().getAbsolutePath() + File.separator
                + "wordPicture/" + word + ".png");
        // A cached file is shown with Glide, first with 50 dp rounded corners, then with fitCenter
        // and GIF animation turned off, and the method returns without any network work.
        if (imageFile.isFile()) {
            view.setVisibility(View.VISIBLE);
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> manager = com.bumptech.glide.Glide.with(activity)
                    .load(imageFile.getAbsoluteFile());

            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            com.bumptech.glide.load.resource.bitmap.RoundedCorners[] transformations = {new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtils.dpToPx(50.0F, activity))};
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = manager.apply(options.transform(new com.bumptech.glide.load.MultiTransformation<>(transformations)));
            builder.into(view);

            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> build = com.bumptech.glide.Glide.with(view).load(imageFile.getAbsoluteFile())
                    .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
            build.fitCenter().into(view);
            return;
        }
        // With no cached file and an empty image name there is nothing to fetch, and the view's
        // visibility is left as the caller set it.
        if (TextUtils.equals(picture, "")) {
            return;
        }
        // Otherwise CheckLetterTask (code 3) runs on a new thread with the picture name, the
        // target cache file and the view.
        new Thread(new CheckLetterTask(this, picture, imageFile, view, 3)).start();
    }

    /**
     * 按当前语言设置释义
     * @param wordLocalBean 单词数据
     * @param textView 显示释义的 textView
     * @param isTwoLines 是否只显示开头部分
     */
    public void setMeaningText(WordLocalBean wordLocalBean, TextView textView, boolean isTwoLines) {
        // Follows the same block rules as setOptionText, except that English heading lines are
        // wrapped in grey font. A language match with an empty translation, or no match at all,
        // falls back to the headword.
        if (wordLocalBean.getMulti_tran() != null) {
            for (int i = 0; i < wordLocalBean.getMulti_tran().size(); i++) {
                if (wordLocalBean.getMulti_tran().get(i).getCountry_code().contains(activity.language)) {
                    if (activity.language.equals("en")) {
                        Pattern pattern = Pattern.compile("[0-9]");
                        StringBuilder builder = new StringBuilder();
                        String[] split = wordLocalBean.getMulti_tran().get(i).getTran().split("\n\n");
                        for (int j = 0; j < split.length; j++) {
                            Matcher matcher = pattern.matcher(split[j].split("\n")[0]);
                            if (j == 0) {
                                if (matcher.find()) {
                                    builder.append(split[j].replace("\n", "<br>"));
                                } else {
                                    builder.append("<font color=\"#959595\">").append(split[j].replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                }
                            }else {
                                if (matcher.find()) {
                                    builder.append("<br>").append(split[j].replace("\n", "<br>"));
                                }else {
                                    builder.append("<br>").append("<font color=\"#959595\">").append(split[j].replaceFirst("\n", "</font><br>").replace("\n", "<br>"));
                                }
                            }
                        }
                        // isTwoLines is true for the compact choice and read-aloud cards, which
                        // show only the heading and first sense; the detail card passes false and
                        // shows every sense.
                        if (isTwoLines) {
                            String[] splitText = builder.toString().split("<br>");
                            if (splitText.length > 1) {
                                if (!splitText[0].contains("</font>")) {
                                    // A first segment without "</font>" is a numbered sense, so
                                    // its "1." is removed and it is shown alone. Example: "1. a
                                    // fruit<br>2. a tree" shows " a fruit".
                                    textView.setText(Html.fromHtml(splitText[0].replace("1.", "")));
                                }else {
                                    textView.setText(Html.fromHtml(splitText[0] + splitText[1].replace("1.", "")));
                                }
                            }else {
                                textView.setText(Html.fromHtml(builder.toString()));
                            }
                        }else {
                            textView.setText(Html.fromHtml(builder.toString()));
                        }
                        break;
                    }else {
                        textView.setText(wordLocalBean.getMulti_tran().get(i).getTran());
                        break;
                    }
                }
            }
        }
        if (textView.getText().length() == 0) {
            textView.setText(wordLocalBean.getWord());
        }
    }

    /**
     * 重置当前条目的重播图标
     */
    public void resetReplayIcons() {
        // Looks up the card at activity.currentPosition; when that card is not laid out the lookup
        // gives null, no branch matches and nothing is reset.
        if (activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition) instanceof MeaningChoiceHolder) {
            MeaningChoiceHolder itemViewHolder3 = (MeaningChoiceHolder) activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition);
            itemViewHolder3.badgeIcon2.setBackgroundResource(R.drawable.ic_replay_black);
            itemViewHolder3.badgeIcon1.setBackgroundResource(R.drawable.ic_replay_black);
        }else if (activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition) instanceof ReadAloudHolder) {
            ReadAloudHolder itemViewHolder4 = (ReadAloudHolder) activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition);
            itemViewHolder4.thumbView.setBackgroundResource(R.drawable.ic_replay_black);
            itemViewHolder4.iconView.setBackgroundResource(R.drawable.ic_replay_black);
        }else if (activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition) instanceof SearchHolder) {
            SearchHolder searchHolder = (SearchHolder) activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition);
            searchHolder.ukReplay.setBackgroundResource(R.drawable.ic_replay_black);
            searchHolder.usReplay.setBackgroundResource(R.drawable.ic_replay_black);
            // The detail card has three replay icons, including the sentence play button, and all
            // three go back to the static black icon.
            searchHolder.sentenceOnePlay.setBackgroundResource(R.drawable.ic_replay_black);
        }
    }

    /**
     * 获取当前条目的视图类型
     * @param itemAdapter RecyclerView 适配器
     * @return Integer
     */
    public static int getViewTypeOf(WordExerciseAdapter itemAdapter) {
        // Reports the type from the holder class, so a card that is not laid out (a null holder)
        // is reported as 2, the same as a detail card.
        LearnActivity activity = itemAdapter.activity;
        if (activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition) instanceof MeaningChoiceHolder) {
            return 0;
        }
        if (activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition) instanceof ReadAloudHolder) {
            return 1;
        }
        return 2;
    }

    /**
     * 显示第二步引导
     * @param itemAdapter WordExerciseAdapter
     * @param bySyllable 是否按音节显示单词
     */
    public static void showStepTwoGuide(WordExerciseAdapter itemAdapter, boolean bySyllable) {
        LearnActivity activity = itemAdapter.activity;
        // Does nothing unless the current card is a read-aloud card, in which case isGuidePlaying
        // also stays as it was.
        if (activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition) instanceof ReadAloudHolder) {
            // Sets the activity's speech rate to 0.75 for guide playback.
            activity.speechRate = 0.75F;
            ReadAloudHolder itemViewHolder4 = (ReadAloudHolder) activity.recyclerCard.findViewHolderForAdapterPosition(activity.currentPosition);
            // Reads the word from wordLocalList, a different list from the localWordList used for
            // binding, and casts the entry to WordLocalBean; both lists must be index-aligned with
            // the card positions.
            WordLocalBean current = (WordLocalBean) activity.wordLocalList.get(activity.currentPosition);
            if (bySyllable && current.getSyllabify() != null && !current.getSyllabify().equals("")) {
                // The syllable form is shown with each "‧" replaced by "·"; without bySyllable or
                // a non-empty syllabify value, the plain word is shown.
                itemViewHolder4.titleView.setText(current.getSyllabify().replace("‧","·"));
            }else {
                itemViewHolder4.titleView.setText(current.getWord());
            }
            // Animates the first guide play button and puts step two back to its grey idle look,
            // matching the state a fresh bind gives, then clears isGuidePlaying.
            itemAdapter.playReplayAnimation(itemViewHolder4.actionIconView);
            itemViewHolder4.statusView.setTextColor(activity.getResources().getColor(R.color.colorBlackLight));

            com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_guide_step_two_gray).into(itemViewHolder4.checkView);
            itemViewHolder4.divider.setBackgroundResource(R.drawable.vertical_dash_line);
            itemViewHolder4.badgeView.setBackgroundResource(R.drawable.ic_replay_gray);
            activity.isGuidePlaying = false;
        }
    }

}
