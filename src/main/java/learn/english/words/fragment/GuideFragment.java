/*
 * Shows one page of a five-step setup guide, chosen by the integer sign passed to newInstance: 1
 * picks an app language, 2 picks a word book fetched from the server, 3 picks a study mode, 4
 * picks a daily word count and shows how many days it takes, and 5 shows a welcome summary.
 * onCreate reads sign and the stored LEARN_MODE. onCreateView fills the count list for page 4,
 * then setView shows only the matching guide layout and wires only that page's widgets, so widgets
 * of the other pages stay null. Choices are either written to SharedPreferences as they happen
 * (LANGUAGE, LEARN_MODE) or exposed through getVocabulary and getWordDayMission for a caller to
 * read. Later updates arrive through setUserVisibleHint, setFinishD and setModeText.
 */
package learn.english.words.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;
import learn.english.words.internet.Api;
import learn.english.words.internet.NetInterface;
import learn.english.words.utils.ScreenUtils;
import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.utils.VerticalItemDecoration;
import learn.english.words.view.PickerScrollView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GuideFragment extends Fragment {
    private LinearLayout guide1;
    private RecyclerView languageList;
    private LanguageAdapter languageAdapter;
    private RecyclerView wordsList;
    /**
     * Page number 1 to 5 taken from the arguments; every view setup, data load and refresh below
     * branches on it, and any other value matches no page, so no guide layout is shown.
     */
    private int sign;
    private LinearLayout guide2;
    private RadioButton rbModeOne;
    private RadioButton rbModeTwo;
    private RadioButton rbModeThree;
    private ImageView modeOne;
    private ImageView modeTwo;
    private ImageView modeThree;
    private LinearLayout guide3;
    private LinearLayout guide4;
    private LinearLayout guide5;
    private TextView welcome;
    private TextView multi;
    private TextView pic;
    private TextView ebfc;
    private TextView massive;
    /**
     * Study mode stored under LEARN_MODE, defaulting to 1; 0, 1 and 2 select the first, second and
     * third radio button, and any other value selects the third.
     */
    private int mode;
    private TextView modeTextOne;
    private TextView modeTextTwo;
    private TextView modeTextThree;
    /**
     * Last mode picked on page 3; each pick is saved at once, so this field only mirrors the value
     * just written.
     */
    private int newMode;
    private PickerScrollView pickerScrollView;
    private TextView intro;
    private TextView daysCount;
    /**
     * Total number of words to learn, supplied through setFinishD and divided by wordDayCount to
     * get the day count.
     */
    private int wordNum;
    /**
     * Choices for the daily count picker, 5 through 50, filled once by getData and only on page 4.
     */
    private List<Integer> numList =new ArrayList<>();
    /**
     * Words per day; starts at 10 and is replaced by each picker selection.
     */
    private int wordDayCount=10;
    /**
     * Runs setFinishDay on the looper of the thread that created the fragment whenever setFinishD
     * posts a message; returning false lets the Handler's own handleMessage run as well, and that
     * method does nothing by default.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            setFinishDay();
            return false;
        }
    });
    /**
     * Indices in entities where a category header row sits; VocabularyAdapter.getItemViewType
     * checks each row position against this list.
     */
    private List<Integer> positions=new ArrayList<>();
    /**
     * Flattened word book list: each category header entry is followed by the books of that
     * category, in server order.
     */
    private List<BookListBean.DataEntity> entities=new ArrayList<>();
    VocabularyAdapter vocabularyAdapter;
    /**
     * Index in entities of the chosen book; 1 is the first book after the first header, matching
     * the adapter's starting currentPosition.
     */
    private int vocabularyPosition=1;
    /**
     * Most recently created header entry; it only carries a category name, set through setName.
     */
    BookListBean.DataEntity dataEntity;
    public GuideFragment() {
    }

    /**
     * The page number is kept in the arguments, so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static GuideFragment newInstance(int sign) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sign", sign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sign = getArguments().getInt("sign");
        // Read before the view is built so that setView can check the radio button of the stored
        // mode.
        mode = SharedPreferencesUtils.getInt(getContext(), "LEARN_MODE", 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // getData must run before setView, because page 4 hands numList to the picker there.
        getData();
        setView(view);
        return view;
    }

    private void setView(View view) {
        guide1 = view.findViewById(R.id.guide1);
        guide2 = view.findViewById(R.id.guide2);
        guide3 = view.findViewById(R.id.guide3);
        guide4 = view.findViewById(R.id.guide4);
        guide5 = view.findViewById(R.id.guide5);
        selectView();
        if (sign == 1) {
            languageList = view.findViewById(R.id.languageList);
            languageList.setLayoutManager(new LinearLayoutManager(getContext()));
            languageList.addItemDecoration(new VerticalItemDecoration(16, 12, 18, getContext()));
            languageAdapter = new LanguageAdapter();
            languageList.setAdapter(languageAdapter);
        }


        if (sign == 2) {
            wordsList = view.findViewById(R.id.wordBookList);
            wordsList.setLayoutManager(new LinearLayoutManager(getContext()));
            // No adapter is set here; getBookList attaches one when the first book list arrives.
            wordsList.addItemDecoration(new VerticalItemDecoration(16, 12, 18, getContext()));

        }

        if (sign == 3) {
            modeTextOne=view.findViewById(R.id.mode_one);
            modeTextTwo=view.findViewById(R.id.mode_two);
            modeTextThree=view.findViewById(R.id.mode_three);
            rbModeOne = view.findViewById(R.id.mode_one_rb);
            modeOne = view.findViewById(R.id.mode_one_introduce);
            // The three listeners make the buttons act as one group. Checking one unchecks the
            // other two, which fires their listeners with false, and those do nothing. It then
            // collapses the other two pictures and saves its own mode index, 0, 1 or 2.
            rbModeOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        animateOpen(modeOne);
                        rbModeTwo.setChecked(false);
                        rbModeThree.setChecked(false);
                        animateClose(modeTwo);
                        animateClose(modeThree);
                        newMode = 0;
                        SharedPreferencesUtils.setInt(getContext(), "LEARN_MODE", newMode);
                    }
                }
            });
            rbModeTwo = view.findViewById(R.id.mode_two_rb);
            modeTwo = view.findViewById(R.id.mode_two_introduce);
            rbModeTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        animateOpen(modeTwo);
                        rbModeOne.setChecked(false);
                        rbModeThree.setChecked(false);
                        animateClose(modeOne);
                        animateClose(modeThree);
                        newMode = 1;
                        SharedPreferencesUtils.setInt(getContext(), "LEARN_MODE", newMode);
                    }
                }
            });
            rbModeThree = view.findViewById(R.id.mode_three_rb);
            modeThree = view.findViewById(R.id.mode_three_introduce);
            rbModeThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        animateOpen(modeThree);
                        rbModeOne.setChecked(false);
                        rbModeTwo.setChecked(false);
                        animateClose(modeOne);
                        animateClose(modeTwo);
                        newMode = 2;
                        SharedPreferencesUtils.setInt(getContext(), "LEARN_MODE", newMode);
                    }
                }
            });
            // Checking the stored mode's button fires its listener, which expands that mode's
            // picture and writes the same value back to LEARN_MODE.
            if (mode == 0) {
                rbModeOne.setChecked(true);
            } else if (mode == 1) {
                rbModeTwo.setChecked(true);
            } else {
                rbModeThree.setChecked(true);
            }
        }

        if (sign == 4) {
            daysCount=view.findViewById(R.id.days_count);
            pickerScrollView=view.findViewById(R.id.selector);
            pickerScrollView.setData(numList);
            pickerScrollView.setSelected(10);
            pickerScrollView.setDrawWord(true);
            // Each selection replaces the daily count and refreshes the days shown at once, using
            // the last wordNum given to setFinishD.
            pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(int pickers){
                    wordDayCount=pickers;
                    setFinishDay();
                }
            });
        }

        if (sign == 5) {
            welcome = view.findViewById(R.id.welcome);
            multi = view.findViewById(R.id.multi);
            pic = view.findViewById(R.id.pic);
            ebfc = view.findViewById(R.id.ebfc);
            massive = view.findViewById(R.id.massive);
            intro=view.findViewById(R.id.intro);
        }
    }
    /**
     * Reloads the three mode labels from resources, so they pick up a locale applied by
     * setLanguage; the labels are bound only on page 3, so this is only usable there.
     */
    public void setModeText(){
        modeTextOne.setText(getString(R.string.study_mode_one));
        modeTextTwo.setText(getString(R.string.study_mode_two));
        modeTextThree.setText(getString(R.string.study_mode_three));
    }
    /**
     * Ignored on every page but 4, the only page where daysCount is bound. The label is updated
     * through the handler rather than directly, so setFinishDay runs on the handler's thread.
     */
    public void setFinishD(int finishNum){
        if (sign!=4){
            return;
        }
        this.wordNum=finishNum;
        handler.sendEmptyMessage(0);
    }
    private void selectView() {
        if (sign == 1) {
            guide1.setVisibility(View.VISIBLE);
        } else if (sign == 2) {
            guide2.setVisibility(View.VISIBLE);
        } else if (sign == 3) {
            guide3.setVisibility(View.VISIBLE);
        }else if (sign == 4) {
            guide4.setVisibility(View.VISIBLE);
        } else if (sign == 5) {
            guide5.setVisibility(View.VISIBLE);
        }
    }
    private void getData(){
        if (sign!=4){
            return ;
        }else {
            for (int i = 5; i < 51; i++) {
                numList.add(i);
            }
        }
    }
    /**
     * Days needed equals the word total divided by the daily count, rounded up so that a partial
     * last day counts as a full one. For example, 95 words at 10 a day gives 9.5, which ROUND_UP
     * turns into 10, and 100 words gives exactly 10. Until setFinishD is called, wordNum is 0 and
     * the label shows 0.
     */
    private void setFinishDay(){
        float wordCount;
        wordCount=(float) wordNum/wordDayCount;
        BigDecimal bigDecimal=new BigDecimal(wordCount);
        BigDecimal ii=bigDecimal.setScale(0,BigDecimal.ROUND_UP);
        int finishDay=ii.intValue();
        daysCount.setText(String.valueOf(finishDay));
    }
    /**
     * Current daily count for a caller to read; it stays 10 until the picker is moved.
     */
    public int getWordDayMission(){
        return wordDayCount;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (sign == 2) {
            getBookList();
        }else if (sign == 5) {
            welcome.setText(getString(R.string.welcome));
            multi.setText(getString(R.string.multiple_test_methods));
            massive.setText(getString(R.string.massive_word_book));
            pic.setText(getString(R.string.memorize_word_pic));
            ebfc.setText(getString(R.string.ebfc_guide));
            intro.setText(getString(R.string.guide_software));

        }
    }
    /**
     * Sends the device language as a request parameter; Chinese is sent as zh-CN, and every other
     * language as its bare language code. The Retrofit client is rebuilt on each call.
     */
    private void getBookList( ) {
        String language = getResources().getConfiguration().locale.getLanguage();
        if (language.equals("zh")) {
            language = "zh-CN";        //获取用户当前的语言环境,如果为中文，则加CN以区分;
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8003/wordapp/")
                .client(Api.newJsonClient(getContext()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        NetInterface netInterface = retrofit.create(NetInterface.class);
        // Retrofit runs the request in the background and delivers both callbacks on the Android
        // main thread, which is why onResponse can touch views directly.
        netInterface.getBookList("v1/engword-book",language).enqueue(new Callback<BookListBean>() {
            @Override
            public void onResponse(Call<BookListBean> call, Response<BookListBean> response) {
                // An empty body, or a body without data, leaves the previous list as it was.
                if (response.body()==null||response.body().getData()==null){
                    return;
                }

                // Rebuilds entities and positions from scratch, inserting a header entry whenever
                // a book's category differs from the previous book's. For categories A, A, B the
                // result is [A header, A1, A2, B header, B1]. The B header lands at
                // positions.size() + i = 1 + 2 = 3, because each earlier header shifts later rows
                // down by one.
                entities.clear();
                positions.clear();
                List<BookListBean.DataEntity> dataEntityList=response.body().getData();
                for (int i=0;i<dataEntityList.size();i++){
                    if (i==0){
                        dataEntity=new BookListBean.DataEntity();
                        dataEntity.setName(dataEntityList.get(i).getCategory());
                        entities.add(dataEntity);
                        entities.add(dataEntityList.get(i));
                        positions.add(i);
                    }else if (dataEntityList.get(i).getCategory().equals(dataEntityList.get(i-1).getCategory())){
                        entities.add(dataEntityList.get(i));
                    }else {
                        dataEntity=new BookListBean.DataEntity();
                        dataEntity.setName(dataEntityList.get(i).getCategory());
                        entities.add(dataEntity);
                        entities.add(dataEntityList.get(i));
                        positions.add(positions.size()+i);
                    }
                }
                // The adapter reads entities and positions directly, so after the first response a
                // refresh is enough.
                if (vocabularyAdapter == null) {
                    vocabularyAdapter = new VocabularyAdapter(getContext());
                    wordsList.setAdapter(vocabularyAdapter);
                } else {
                    vocabularyAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<BookListBean> call, Throwable t) {

            }
        });
    }

    /**
     * Returns null before any list has arrived; otherwise returns the entry at the selected index,
     * which is 1 until a book row is tapped.
     */
    public BookListBean.DataEntity getVocabulary(){
        if (entities.size()==0){
            return null;
        }
        return entities.get(vocabularyPosition);
    }

    /**
     * Lists languages with the device's own language first and preselected; tapping a row applies
     * that locale to the resources and saves its name.
     */
    class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
        private List<String> language = new ArrayList<>();
        /**
         * These names are compared as exact strings with the device language name in the
         * constructor and in both switch statements, so a change here has to be made in all three
         * places.
         */
        private String[] strings = {"English", "中文", "日本語", "한국어", "français", "العربية", "português",
                "Deutsch", "русский", "español","हिन्दी","বাংলা"};
        private int nowSelect = 0;

        /**
         * Saves the device language name as LANGUAGE and skips any entry equal to it, so it
         * appears once, at the top. A device language missing from strings is still shown first,
         * but it gets the English flag and maps to English when tapped.
         */
        public LanguageAdapter() {
            Locale locale = getResources().getConfiguration().locale;  //获取手机默认语言
            SharedPreferencesUtils.setString(getContext(), "LANGUAGE", locale.getDisplayLanguage(locale));
            language.add(locale.getDisplayLanguage(locale));
            for (int i = 0; i < strings.length; i++) {
                if (!strings[i].equals(language.get(0))) {
                    language.add(strings[i]);
                }
            }

        }

        @NonNull
        @Override
        public LanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_language, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageAdapter.ViewHolder holder, int position) {
            holder.language.setText(language.get(position));
            // nowSelect starts at 0, the device language row.
            if (position == nowSelect) {
                holder.languageBt.setChecked(true);
            } else {
                holder.languageBt.setChecked(false);
            }
            int flagRes;
            switch (language.get(position)) {
                case "中文":flagRes = R.drawable.flag_cn;break;
                case "français":flagRes = R.drawable.flag_fr;break;
                case "日本語":flagRes = R.drawable.flag_ja;break;
                case "한국어":flagRes = R.drawable.flag_ko;break;
                case "Deutsch":flagRes = R.drawable.flag_de;break;
                case "español":flagRes = R.drawable.flag_es;break;
                case "русский":flagRes = R.drawable.flag_ru;break;
                case "العربية":flagRes = R.drawable.flag_ar;break;
                case "português":flagRes = R.drawable.flag_pt;break;
                case "हिन्दी":flagRes = R.drawable.flag_hi;break;
                case "বাংলা":flagRes = R.drawable.flag_bn;break;
                default:flagRes = R.drawable.flag_en;
            }
            Glide.with(requireContext()).load(flagRes).into(holder.flag);
            // The radio button ignores clicks; taps on the whole row drive the selection, so the
            // button always follows nowSelect.
            holder.languageBt.setClickable(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row, so the tapped row's button becomes
                    // checked and the previous one is cleared.
                    nowSelect = position;
                    languageAdapter.notifyDataSetChanged();
                    setLanguage(language.get(position));
                }
            });
        }

        /**
         * Changes the locale of the fragment's Resources in place and stores the chosen name.
         * Texts already on screen keep their old strings until they are reloaded, as setModeText
         * and the page 5 branch of setUserVisibleHint do.
         */
        private void setLanguage(String language) {
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            switch (language) {
                case "中文":config.setLocale(Locale.SIMPLIFIED_CHINESE);break;
                case "français":config.setLocale(Locale.FRANCE);break;
                case "العربية":config.setLocale(new Locale("ar"));break;
                case "português":config.setLocale(new Locale("pt"));break;
                case "Deutsch":config.setLocale(Locale.GERMANY);break;
                case "русский":config.setLocale(new Locale("ru"));break;
                case "español":config.setLocale(new Locale("es"));break;
                case "日本語":config.setLocale(Locale.JAPANESE);break;
                case "한국어":config.setLocale(Locale.KOREAN);break;
                case "हिन्दी":config.setLocale(new Locale("hi"));break;
                case "বাংলা":config.setLocale(new Locale("bn"));break;
                // Any unmatched name, English included, falls back to English.
                default:config.setLocale(Locale.ENGLISH);
            }
            resources.updateConfiguration(config, dm);
            SharedPreferencesUtils.setString(getContext(), "LANGUAGE", language);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives each row its own view type, so a holder is never reused for
         * a different row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return language.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView language;
            private RadioButton languageBt;
            private ImageView flag;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                language = itemView.findViewById(R.id.languageText);
                languageBt = itemView.findViewById(R.id.languageButton);
                flag = itemView.findViewById(R.id.flag);
            }
        }
    }

    /**
     * Shows entities as two row kinds. View type 0 is a category header, using
     * VocabularyViewHolder with only a name. View type 1 is a book, using TopicViewHolder with
     * name, word count, preview image and a selection button.
     */
    class VocabularyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Highlighted row; starts at 1, the first book after the first header, and moves only when
         * a book row is tapped.
         */
        private int currentPosition = 1;
        private Context context;

        public VocabularyAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new VocabularyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vocabulary, parent, false));
                default:
                    return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_guide_words, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header rows get no click listener, so tapping can never make a header the selection.
            if (holder instanceof VocabularyViewHolder) {
                VocabularyViewHolder v = (VocabularyViewHolder) holder;
                v.topic.setText(entities.get(position).getName());
            } else {
                BookListBean.DataEntity dataEntity=entities.get(position);
                TopicViewHolder t = (TopicViewHolder) holder;
                t.title.setText(dataEntity.getName());
                t.total.setText(String.valueOf(dataEntity.getWord_num()));
                // Loads the entry's preview with corners rounded by 5 dp, converted to pixels for
                // this context.
                Glide.with(context)
                        .load(dataEntity.getPreview())
                        .apply(new RequestOptions().transforms(new RoundedCorners(ScreenUtils.dp2px(5.0f, context))))
                        .into(t.img);
                if (currentPosition == position) {
                    t.radioButton.setChecked(true);
                } else {
                    t.radioButton.setChecked(false);
                }
                t.radioButton.setClickable(false);
                t.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates both the adapter's highlight and the fragment's
                        // vocabularyPosition, then rebinds every row so the old selection's button
                        // clears.
                        currentPosition = position;
                        vocabularyPosition =position;
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Linear search: a position found in positions is a header (type 0), and any other
         * position is a book (type 1).
         */
        @Override
        public int getItemViewType(int position) {
            int value = 1;
            for (int i=0;i<positions.size();i++) {
                if (position == positions.get(i)) {
                    value = 0;
                    break;
                }
            }
            return value;
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

        class VocabularyViewHolder extends RecyclerView.ViewHolder {
            private TextView topic;

            public VocabularyViewHolder(@NonNull View itemView) {
                super(itemView);
                topic = itemView.findViewById(R.id.topic);
            }
        }

        class TopicViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private TextView total;
            private RadioButton radioButton;
            private ImageView img;

            public TopicViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.wordbookText);
                total = itemView.findViewById(R.id.wordBookNum);
                radioButton = itemView.findViewById(R.id.wordsButton);
                img=itemView.findViewById(R.id.wordbookImg);
            }
        }
    }

    /**
     * Dropping the adapter makes the next successful getBookList create a new one and attach it to
     * the new view's RecyclerView, instead of only refreshing an adapter that belongs to the
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vocabularyAdapter != null) {
            vocabularyAdapter = null;
        }
    }
    /**
     * Measures with UNSPECIFIED width and height to get the view's natural height, even while it
     * is collapsed or not yet laid out.
     */
    public int unDisplayViewSize(View view){
        int width= View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int height=View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        view.measure(width,height);
        return view.getMeasuredHeight();
    }
    /**
     * The view is made visible first so it takes part in layout, then its height grows from 0 to
     * the measured natural height.
     */
    private void animateOpen(final ImageView view) {
        view.setVisibility(View.VISIBLE);
        int temp = unDisplayViewSize(view);
        ValueAnimator animator = createDropAnimator(view, 0, temp);
        animator.start();
    }
    /**
     * Shrinks from the current on-screen height to 0, and only then hides the view with GONE, so
     * the collapse is seen before the view leaves the layout.
     */
    private void animateClose(final ImageView view) {
        int origHeight = view.getHeight();
        final ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new
                                     AnimatorListenerAdapter() {
                                         @Override
                                         public void onAnimationEnd(Animator animation) {
                                             view.setVisibility(View.GONE);
                                         }
                                          });
        animator.start();
    }
    /**
     * On each frame over 500 ms, writes the animated integer into the view's layout height and
     * reapplies the params, which is what makes the picture grow or shrink.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(500);
        animator.addUpdateListener(new
                                           ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                     ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = value;
                    view.setLayoutParams(layoutParams);
                }
            });
        return animator;
    }

}
