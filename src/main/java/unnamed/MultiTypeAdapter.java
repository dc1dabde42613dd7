/*
 * Serves nine kinds of list from one adapter class. type, fixed by the constructor, decides what
 * data holds, which layout and holder onCreateViewHolder builds, and how onBindViewHolder fills
 * it. getItemCount, onCreateViewHolder and onBindViewHolder switch on the same values, so a case
 * added to one needs matching cases and holder classes in the other two. Types 0 to 7 have their
 * own cases, and every other value falls to a default that reads a SettingFragment. host is the
 * Context used for inflating and for Glide.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.DictationTestActivity;
import learn.english.words.activity.ExercisesActivity;
import learn.english.words.activity.LearnActivity;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.activity.PartnerBubbleStoreActivity;
import learn.english.words.bean.ProductBean;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.LocalWordBook;
import learn.english.words.database.Quote;
import learn.english.words.view.PartnerStoreView;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Constructors set it: the list constructors give 0, 1, 2 and 4, the MyLibraryActivity one
     * gives 3, and the generic one takes any value.
     */
    public final int type;
    /**
     * A List of WordsBean for types 0, 1, 2 and 4. Otherwise it is the owner whose field holds the
     * rows: allWords (3), products (5), items (6), quotes (7) and unusedItems (default).
     */
    public final Object data;
    /**
     * The MyLibraryActivity constructor leaves this null, so type 3 inflates from data instead.
     */
    public Object host;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int type = this.type;
        Object data = this.data;
        // Each case counts the same list that onBindViewHolder indexes for that type, so every
        // bound position is below that list's size.
        switch (type) {
            case 0:
                return ((List) data).size();
            case 1:
                return ((List) data).size();
            case 2:
                return ((List) data).size();
            case 3:
                // allWords is the field that LoadWordsTask reassigns on each load.
                return ((MyLibraryActivity) data).allWords.size();
            case 4:
                return ((List) data).size();
            case 5:
                return ((PartnerBubbleStoreActivity) data).products.size();
            case 6:
                return ((PartnerStoreView) data).items.size();
            case 7:
                return ((QuoteListFragment) data).quotes.size();
            default:
                // Reached for type 8 and for any value not listed above.
                return ((SettingFragment) data).unusedItems.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = this.type;
        Object data = this.data;
        switch (type) {
            case 0:
                // The word always shows, and the translation shows only when getChinese() differs
                // from getWord(): word "run" with chinese "run" leaves one line. getChinese() must
                // not be null, since equals is called on it.
                DictationWordHolder dictationHolder = (DictationWordHolder) viewHolder;
                dictationHolder.wordView.setText(((WordsBean) ((List) data).get(position)).getWord());
                if (((WordsBean) ((List) data).get(position)).getChinese().equals(((WordsBean) ((List) data).get(position)).getWord())) {
                    dictationHolder.tranView.setVisibility(View.GONE);
                } else {
                    dictationHolder.tranView.setVisibility(View.VISIBLE);
                    dictationHolder.tranView.setText(((WordsBean) ((List) data).get(position)).getChinese());
                }
                // Hidden on every bind, so a recycled holder never shows it.
                dictationHolder.frequencyView.setVisibility(View.GONE);
                return;
            case 1:
                // Same rules as type 0, for the ExercisesActivity list.
                ExerciseWordHolder exerciseHolder = (ExerciseWordHolder) viewHolder;
                exerciseHolder.wordView.setText(((WordsBean) ((List) data).get(position)).getWord());
                if (((WordsBean) ((List) data).get(position)).getChinese().equals(((WordsBean) ((List) data).get(position)).getWord())) {
                    exerciseHolder.tranView.setVisibility(View.GONE);
                } else {
                    exerciseHolder.tranView.setVisibility(View.VISIBLE);
                    exerciseHolder.tranView.setText(((WordsBean) ((List) data).get(position)).getChinese());
                }
                exerciseHolder.frequencyView.setVisibility(View.GONE);
                return;
            case 2:
                // Same text rules as type 0, with the frequency icon held as icon.
                IgnoreListHolder itemViewHolder = (IgnoreListHolder) viewHolder;
                itemViewHolder.primaryText.setText(((WordsBean) ((List) data).get(position)).getWord());
                if (((WordsBean) ((List) data).get(position)).getChinese().equals(((WordsBean) ((List) data).get(position)).getWord())) {
                    itemViewHolder.secondaryText.setVisibility(View.GONE);
                } else {
                    itemViewHolder.secondaryText.setVisibility(View.VISIBLE);
                    itemViewHolder.secondaryText.setText(((WordsBean) ((List) data).get(position)).getChinese());
                }
                itemViewHolder.icon.setVisibility(View.GONE);
                return;
            case 3:
                AnimatedHolder animatedHolder = (AnimatedHolder) viewHolder;
                // Reset to VISIBLE first because holders are recycled. Rows whose isIstop() is
                // false then set it INVISIBLE, which keeps its space, unlike GONE.
                animatedHolder.detailLayout.setVisibility(View.VISIBLE);
                // This listener, and the ones set below, capture this bind's position, so they act
                // on that index of allWords until the row is bound again.
                animatedHolder.readView.setOnClickListener(new ClickHandler(this, animatedHolder, position, 1));
                MyLibraryActivity myLibraryActivity = (MyLibraryActivity) data;
                if (((LocalWordBook) myLibraryActivity.allWords.get(position)).isIstop()) {
                    animatedHolder.detailIcon.setVisibility(View.VISIBLE);
                    // The icon's current drawable is the placeholder, so it keeps its earlier
                    // image while icon_place_top loads.
                    Glide.with(myLibraryActivity).load(R.drawable.icon_place_top).placeholder(animatedHolder.detailIcon.getDrawable()).into(animatedHolder.detailIcon);
                } else {
                    animatedHolder.detailLayout.setVisibility(View.INVISIBLE);
                }
                animatedHolder.wordView.setText(((LocalWordBook) myLibraryActivity.allWords.get(position)).getWord());
                // TextUtils.equals accepts a null languageCode, and only the exact code "en" hides
                // the translation.
                if (TextUtils.equals(myLibraryActivity.languageCode, "en")) {
                    animatedHolder.chineseView.setVisibility(View.GONE);
                } else {
                    animatedHolder.chineseView.setVisibility(View.VISIBLE);
                    animatedHolder.chineseView.setText(((LocalWordBook) myLibraryActivity.allWords.get(position)).getTran());
                }
                // Row taps go to ItemClickListener with 3, long presses to ItemLongClickListener,
                // and the read icon to ClickHandler with 1.
                animatedHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
                animatedHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
                return;
            case 4:
                TextImageViewHolder textImageViewHolder = (TextImageViewHolder) viewHolder;
                textImageViewHolder.titleView.setText(((WordsBean) ((List) data).get(position)).getWord());
                if (((WordsBean) ((List) data).get(position)).getChinese().equals(((WordsBean) ((List) data).get(position)).getWord())) {
                    textImageViewHolder.subtitleView.setVisibility(View.GONE);
                } else {
                    textImageViewHolder.subtitleView.setVisibility(View.VISIBLE);
                    textImageViewHolder.subtitleView.setText(((WordsBean) ((List) data).get(position)).getChinese());
                }
                // Same as type 0, for the OnlyExercisesActivity list, with the frequency icon held
                // as iconView.
                textImageViewHolder.iconView.setVisibility(View.GONE);
                return;
            case 5:
                BubbleProductHolder bubbleHolder = (BubbleProductHolder) viewHolder;
                PartnerBubbleStoreActivity partnerBubbleStoreActivity = (PartnerBubbleStoreActivity) data;
                ProductBean bubbleProduct = (ProductBean) partnerBubbleStoreActivity.products.get(position);
                bubbleHolder.nameView.setText(bubbleProduct.getName());
                // The price goes through String.valueOf so setText gets text; an int passed to
                // setText would be taken as a resource id.
                bubbleHolder.costView.setText(String.valueOf(bubbleProduct.getPrice()));
                Context context = (Context) this.host;
                // Three Glide loads fill the picture, bubble and sharp-angle views from the
                // product's img, bubble and sharpAngle values.
                Glide.with(context).load(bubbleProduct.getImg()).into(bubbleHolder.imageView);
                Glide.with(context).load(bubbleProduct.getBubble()).into(bubbleHolder.bubbleView);
                Glide.with(context).load(bubbleProduct.getSharpAngle()).into(bubbleHolder.sharpAngleView);
                // Owned products (name found in getBubble()) show switch_carton and are enabled.
                // The one equal to getNowBubble() shows using on the switch background and is
                // disabled. Any other product shows buy. getNowBubble() is read only for owned
                // products and must not be null there.
                if (partnerBubbleStoreActivity.userInfo.getBubble() != null && partnerBubbleStoreActivity.userInfo.getBubble().contains(bubbleProduct.getName())) {
                    bubbleHolder.buyView.setText(partnerBubbleStoreActivity.getResources().getString(R.string.switch_carton));
                    bubbleHolder.buyView.setBackgroundDrawable(partnerBubbleStoreActivity.getResources().getDrawable(R.drawable.bg_store_buy));
                    bubbleHolder.buyView.setEnabled(true);
                    if (partnerBubbleStoreActivity.userInfo.getNowBubble().equals(bubbleProduct.getName())) {
                        bubbleHolder.buyView.setBackgroundDrawable(partnerBubbleStoreActivity.getResources().getDrawable(R.drawable.bg_store_switch));
                        bubbleHolder.buyView.setText(partnerBubbleStoreActivity.getResources().getString(R.string.using));
                        bubbleHolder.buyView.setEnabled(false);
                    }
                } else {
                    bubbleHolder.buyView.setBackgroundDrawable(partnerBubbleStoreActivity.getResources().getDrawable(R.drawable.bg_store_buy));
                    bubbleHolder.buyView.setText(partnerBubbleStoreActivity.getResources().getString(R.string.buy));
                }
                // PendingAction gets the holder and product with mode 1; the other lists use modes
                // 2, 3 and 4.
                bubbleHolder.buyView.setOnClickListener(new PendingAction(this, bubbleHolder, bubbleProduct, 1));
                return;
            case 6:
                // Store products follow the same button rules as type 5, but test getSchoolmate()
                // and getNowSchoolmate(); the introduce text goes into subtitleView.
                WordViewHolder wordViewHolder = (WordViewHolder) viewHolder;
                PartnerStoreView partnerStoreView = (PartnerStoreView) data;
                ProductBean storeProduct = (ProductBean) partnerStoreView.items.get(position);
                wordViewHolder.titleView.setText(storeProduct.getName());
                wordViewHolder.detailView.setText(String.valueOf(storeProduct.getPrice()));
                Glide.with((Context) this.host).load(storeProduct.getImg()).into(wordViewHolder.iconView);
                if (partnerStoreView.userInfo.getSchoolmate() != null && partnerStoreView.userInfo.getSchoolmate().contains(storeProduct.getName())) {
                    wordViewHolder.countView.setText(partnerStoreView.getResources().getString(R.string.switch_carton));
                    wordViewHolder.countView.setBackgroundDrawable(partnerStoreView.getResources().getDrawable(R.drawable.bg_store_buy));
                    wordViewHolder.countView.setEnabled(true);
                    if (partnerStoreView.userInfo.getNowSchoolmate().equals(storeProduct.getName())) {
                        wordViewHolder.countView.setBackgroundDrawable(partnerStoreView.getResources().getDrawable(R.drawable.bg_store_switch));
                        wordViewHolder.countView.setText(partnerStoreView.getResources().getString(R.string.using));
                        wordViewHolder.countView.setEnabled(false);
                    }
                } else {
                    wordViewHolder.countView.setBackgroundDrawable(partnerStoreView.getResources().getDrawable(R.drawable.bg_store_buy));
                    wordViewHolder.countView.setText(partnerStoreView.getResources().getString(R.string.buy));
                }
                // Row taps and button taps go to different handlers: ActionClickListener with 4
                // here, and PendingAction with 2 below.
                wordViewHolder.itemView.setOnClickListener(new ActionClickListener(4, this, storeProduct));
                wordViewHolder.subtitleView.setText(storeProduct.getIntroduce());
                wordViewHolder.countView.setOnClickListener(new PendingAction(this, wordViewHolder, storeProduct, 2));
                return;
            case 7:
                QuoteHolder quoteHolder = (QuoteHolder) viewHolder;
                // Quote rows show content, author and a collected icon chosen from getCollected().
                Quote quote = (Quote) ((QuoteListFragment) data).quotes.get(position);
                quoteHolder.contentView.setText(quote.getContent());
                quoteHolder.authorView.setText(quote.getAuthor());
                // The runnable is posted to the content view, so it runs later on the UI thread,
                // after the text set above.
                quoteHolder.contentView.post(new TaskRunnable2(9, this, quoteHolder));
                if (quote.getCollected()) {
                    quoteHolder.collectedView.setImageResource(R.drawable.bg_booked_exercisesword);
                } else {
                    quoteHolder.collectedView.setImageResource(R.drawable.bg_book_exercisesword);
                }
                // Here PendingAction receives the quote before the holder, the reverse of the
                // other modes.
                quoteHolder.collectedView.setOnClickListener(new PendingAction(this, quote, quoteHolder, 3));
                return;
            default:
                // Any type without its own case lands here, so data must be a SettingFragment.
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) viewHolder;
                SettingFragment settingFragment = (SettingFragment) data;
                ProductBean settingProduct = (ProductBean) settingFragment.unusedItems.get(position);
                itemViewHolder2.title.setText(settingProduct.getName());
                // The price goes through String.valueOf for the same reason as type 5.
                itemViewHolder2.progressText.setText(String.valueOf(settingProduct.getPrice()));
                Glide.with((Context) this.host).load(settingProduct.getImg()).into(itemViewHolder2.iconView);
                // Same button rules as type 6, with resources taken from settingFragment.getResources().
                if (settingFragment.userInfo.getSchoolmate() != null && settingFragment.userInfo.getSchoolmate().contains(settingProduct.getName())) {
                    itemViewHolder2.statusText.setText(settingFragment.getResources().getString(R.string.switch_carton));
                    itemViewHolder2.statusText.setBackgroundDrawable(settingFragment.getResources().getDrawable(R.drawable.bg_store_buy));
                    itemViewHolder2.statusText.setEnabled(true);
                    if (settingFragment.userInfo.getNowSchoolmate().equals(settingProduct.getName())) {
                        itemViewHolder2.statusText.setBackgroundDrawable(settingFragment.getResources().getDrawable(R.drawable.bg_store_switch));
                        itemViewHolder2.statusText.setText(settingFragment.getResources().getString(R.string.using));
                        itemViewHolder2.statusText.setEnabled(false);
                    }
                } else {
                    itemViewHolder2.statusText.setBackgroundDrawable(settingFragment.getResources().getDrawable(R.drawable.bg_store_buy));
                    itemViewHolder2.statusText.setText(settingFragment.getResources().getString(R.string.buy));
                }
                // Row taps use ActionClickListener with 6, and button taps use PendingAction with
                // 4.
                itemViewHolder2.itemView.setOnClickListener(new ActionClickListener(6, this, settingProduct));
                itemViewHolder2.countText.setText(settingProduct.getIntroduce());
                itemViewHolder2.statusText.setOnClickListener(new PendingAction(this, itemViewHolder2, settingProduct, 4));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: the layout depends only on this.type, so every row of one adapter
        // uses the same holder class.
        switch (this.type) {
            case 0:
                // host must be the DictationTestActivity stored by the type 0 constructor, or the
                // cast fails. item_ignorelist is shared by types 0, 1, 2 and 4 through the same
                // word, tran and frequency ids.
                DictationWordHolder dictationHolder = new DictationWordHolder(LayoutInflater.from((DictationTestActivity) this.host).inflate(R.layout.item_ignorelist, parent, false));
                dictationHolder.wordView = (TextView) dictationHolder.itemView.findViewById(R.id.word);
                dictationHolder.tranView = (TextView) dictationHolder.itemView.findViewById(R.id.tran);
                ImageView dictationAddView = (ImageView) dictationHolder.itemView.findViewById(R.id.add);
                dictationHolder.frequencyView = (ImageView) dictationHolder.itemView.findViewById(R.id.frequency);
                return dictationHolder;
            case 1:
                // host must be an ExercisesActivity here.
                ExerciseWordHolder exerciseHolder = new ExerciseWordHolder(LayoutInflater.from((ExercisesActivity) this.host).inflate(R.layout.item_ignorelist, parent, false));
                exerciseHolder.wordView = (TextView) exerciseHolder.itemView.findViewById(R.id.word);
                exerciseHolder.tranView = (TextView) exerciseHolder.itemView.findViewById(R.id.tran);
                ImageView exerciseAddView = (ImageView) exerciseHolder.itemView.findViewById(R.id.add);
                exerciseHolder.frequencyView = (ImageView) exerciseHolder.itemView.findViewById(R.id.frequency);
                return exerciseHolder;
            case 2:
                // host must be a LearnActivity here.
                IgnoreListHolder itemViewHolder = new IgnoreListHolder(LayoutInflater.from((LearnActivity) this.host).inflate(R.layout.item_ignorelist, parent, false));
                itemViewHolder.primaryText = (TextView) itemViewHolder.itemView.findViewById(R.id.word);
                itemViewHolder.secondaryText = (TextView) itemViewHolder.itemView.findViewById(R.id.tran);
                itemViewHolder.icon = (ImageView) itemViewHolder.itemView.findViewById(R.id.frequency);
                return itemViewHolder;
            case 3:
                // Inflates from data, the MyLibraryActivity, because host is null for this type.
                AnimatedHolder animatedHolder = new AnimatedHolder(LayoutInflater.from((MyLibraryActivity) this.data).inflate(R.layout.item_words, parent, false));
                animatedHolder.wordView = (TextView) animatedHolder.itemView.findViewById(R.id.word);
                animatedHolder.chineseView = (TextView) animatedHolder.itemView.findViewById(R.id.chinese);
                animatedHolder.readView = (ImageView) animatedHolder.itemView.findViewById(R.id.read);
                animatedHolder.detailLayout = (LinearLayout) animatedHolder.itemView.findViewById(R.id.detail);
                animatedHolder.detailIcon = (ImageView) animatedHolder.itemView.findViewById(R.id.icon_detail);
                return animatedHolder;
            case 4:
                // host must be an OnlyExercisesActivity here.
                TextImageViewHolder textImageViewHolder = new TextImageViewHolder(LayoutInflater.from((OnlyExercisesActivity) this.host).inflate(R.layout.item_ignorelist, parent, false));
                textImageViewHolder.titleView = (TextView) textImageViewHolder.itemView.findViewById(R.id.word);
                textImageViewHolder.subtitleView = (TextView) textImageViewHolder.itemView.findViewById(R.id.tran);
                ImageView onlyExerciseAddView = (ImageView) textImageViewHolder.itemView.findViewById(R.id.add);
                textImageViewHolder.iconView = (ImageView) textImageViewHolder.itemView.findViewById(R.id.frequency);
                return textImageViewHolder;
            case 5:
                // Types 5, 6, 7 and the default need host only to be a Context.
                BubbleProductHolder bubbleHolder = new BubbleProductHolder(LayoutInflater.from((Context) this.host).inflate(R.layout.item_product_bubble, parent, false));
                bubbleHolder.nameView = (TextView) bubbleHolder.itemView.findViewById(R.id.name);
                bubbleHolder.costView = (TextView) bubbleHolder.itemView.findViewById(R.id.cost);
                bubbleHolder.buyView = (TextView) bubbleHolder.itemView.findViewById(R.id.buy);
                bubbleHolder.imageView = (ImageView) bubbleHolder.itemView.findViewById(R.id.img);
                bubbleHolder.bubbleView = (ImageView) bubbleHolder.itemView.findViewById(R.id.bubble);
                bubbleHolder.sharpAngleView = (ImageView) bubbleHolder.itemView.findViewById(R.id.sharp_angle);
                return bubbleHolder;
            case 6:
                // item_product uses the same ids as item_product_setting in the default case, but
                // intro and cost land in subtitleView and detailView here, and in countText and
                // progressText there.
                WordViewHolder wordViewHolder = new WordViewHolder(LayoutInflater.from((Context) this.host).inflate(R.layout.item_product, parent, false));
                wordViewHolder.titleView = (TextView) wordViewHolder.itemView.findViewById(R.id.name);
                wordViewHolder.subtitleView = (TextView) wordViewHolder.itemView.findViewById(R.id.intro);
                wordViewHolder.detailView = (TextView) wordViewHolder.itemView.findViewById(R.id.cost);
                wordViewHolder.countView = (TextView) wordViewHolder.itemView.findViewById(R.id.buy);
                wordViewHolder.iconView = (ImageView) wordViewHolder.itemView.findViewById(R.id.img);
                return wordViewHolder;
            case 7:
                QuoteHolder quoteHolder = new QuoteHolder(LayoutInflater.from((Context) this.host).inflate(R.layout.item_quote, parent, false));
                quoteHolder.contentView = (TextView) quoteHolder.itemView.findViewById(R.id.content);
                quoteHolder.authorView = (TextView) quoteHolder.itemView.findViewById(R.id.author);
                quoteHolder.collectedView = (ImageView) quoteHolder.itemView.findViewById(R.id.collected);
                return quoteHolder;
            default:
                ItemViewHolder2 itemViewHolder2 = new ItemViewHolder2(LayoutInflater.from((Context) this.host).inflate(R.layout.item_product_setting, parent, false));
                itemViewHolder2.title = (TextView) itemViewHolder2.itemView.findViewById(R.id.name);
                itemViewHolder2.countText = (TextView) itemViewHolder2.itemView.findViewById(R.id.intro);
                itemViewHolder2.progressText = (TextView) itemViewHolder2.itemView.findViewById(R.id.cost);
                itemViewHolder2.statusText = (TextView) itemViewHolder2.itemView.findViewById(R.id.buy);
                itemViewHolder2.iconView = (ImageView) itemViewHolder2.itemView.findViewById(R.id.img);
                return itemViewHolder2;
        }
    }

    /**
     * Type 3 with the activity as data. It also creates a new MediaPlayer, stores it in the
     * activity's mediaPlayer field in place of any earlier one, and gives it a completion listener
     * that holds this adapter.
     */
    public MultiTypeAdapter(MyLibraryActivity myLibraryActivity) {
        this.type = 3;
        this.data = myLibraryActivity;
        MediaPlayer mediaPlayer = new MediaPlayer();
        myLibraryActivity.mediaPlayer = mediaPlayer;
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 3));
    }

    /**
     * type decides what data and context must be, since the switches cast them to match.
     */
    public MultiTypeAdapter(Object data, Context context, int type) {
        this.type = type;
        this.data = data;
        this.host = context;
    }

    /**
     * The list is kept by reference, so later changes to it show in the next count and bind; host
     * ends up as the activity.
     */
    public MultiTypeAdapter(DictationTestActivity dictationTestActivity, ArrayList list) {
        this.type = 0;
        this.host = new ArrayList();
        this.host = dictationTestActivity;
        this.data = list;
    }

    /**
     * Type 1, with an ExercisesActivity host.
     */
    public MultiTypeAdapter(ExercisesActivity exercisesActivity, List list) {
        this.type = 1;
        this.host = new ArrayList();
        this.host = exercisesActivity;
        this.data = list;
    }

    /**
     * Type 2, with a LearnActivity host.
     */
    public MultiTypeAdapter(LearnActivity learnActivity, List list) {
        this.type = 2;
        this.host = new ArrayList();
        this.host = learnActivity;
        this.data = list;
    }

    /**
     * Type 4, with an OnlyExercisesActivity host.
     */
    public MultiTypeAdapter(OnlyExercisesActivity onlyExercisesActivity, List list) {
        this.type = 4;
        this.host = new ArrayList();
        this.host = onlyExercisesActivity;
        this.data = list;
    }
}
