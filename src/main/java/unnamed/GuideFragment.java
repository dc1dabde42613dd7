/*
 * Shows one of five guide sections chosen by an integer sign: 1 a language list, 2 a word-book
 * list, 3 a learning-mode choice plus a book list fetched from the server, 4 two day pickers, 5
 * welcome texts. onCreate resolves the sign from saved state or arguments and starts the book
 * fetch for section 3. onCreateView inflates one layout holding every section, shows the matching
 * one and wires only that section's widgets into fields. setUserVisibleHint later refreshes the
 * section 5 texts through those fields, and the static helpers animate an image's height open and
 * shut.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;
import learn.english.words.view.PickerScrollView;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public class GuideFragment extends androidx.fragment.app.Fragment {
    public static GuideFragment newInstance(int sign) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("sign", sign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are cleared right after the sign is read, so the value is taken only once here.
        guideType = savedInstanceState != null
                ? savedInstanceState.getInt("sign") : getArguments().getInt("sign");
        // Defaults to the second learning mode; onCreateView checks the matching radio from this
        // value.
        selectedMode = 1;
        // Requires arguments to exist, as newInstance guarantees; once cleared, a recreated
        // fragment depends on the saved "sign", because getInt on an empty Bundle returns 0.
        getArguments().clear();

        // The fetch starts before any view exists; Retrofit delivers its result to the callback
        // later, on the main thread.
        if (guideType == 3) loadBookList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed because the arguments were cleared: without it a restored fragment would read 0
        // and show no section.
        outState.putInt("sign", guideType);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);

        // Cleared first because the list is a field that outlives the view, so a second
        // onCreateView on the same instance would otherwise append the 13 values again.
        if (guideType == 4) {
            dayOptions.clear();
            dayOptions.add(5);
            dayOptions.add(10);
            dayOptions.add(15);
            dayOptions.add(20);
            dayOptions.add(25);
            dayOptions.add(30);
            dayOptions.add(40);
            dayOptions.add(50);
            dayOptions.add(60);
            dayOptions.add(70);
            dayOptions.add(80);
            dayOptions.add(90);
            dayOptions.add(100);
        }

        guide1Layout = view.findViewById(R.id.guide1);
        guide2Layout = view.findViewById(R.id.guide2);
        guide3Layout = view.findViewById(R.id.guide3);
        guide4Layout = view.findViewById(R.id.guide4);
        LinearLayout guide5Layout = view.findViewById(R.id.guide5);

        // Values outside 1 to 5 reveal no section; the sections not chosen keep whatever
        // visibility the layout gives them.
        if (guideType == 1) {
            guide1Layout.setVisibility(View.VISIBLE);
        } else if (guideType == 2) {
            guide2Layout.setVisibility(View.VISIBLE);
        } else if (guideType == 3) {
            guide3Layout.setVisibility(View.VISIBLE);
        } else if (guideType == 4) {
            guide4Layout.setVisibility(View.VISIBLE);
        } else if (guideType == 5) {
            guide5Layout.setVisibility(View.VISIBLE);
        }

        if (guideType == 1) {
            languageList = view.findViewById(R.id.languageList);
            RetrofitBuilder.setLayoutManager(languageList, 1);
            languageList.addItemDecoration(new ItemSpacingDecoration(16, 12, 18, getContext()));
            languageAdapter = new LanguageAdapter(this);
            languageList.setAdapter(languageAdapter);
        }

        if (guideType == 2) {
            wordBookList = view.findViewById(R.id.wordBookList);
            RetrofitBuilder.setLayoutManager(wordBookList, 1);
            wordBookList.addItemDecoration(new ItemSpacingDecoration(16, 12, 18, getContext()));
        }

        if (guideType == 3) {
            // The section's top row shows the chosen book; BookListCallback fills it.
            headerView = guide3Layout;
            RadioButton wordsButton = view.findViewById(R.id.wordsButton);
            wordsButton.setVisibility(View.GONE);

            modeOneLabel = view.findViewById(R.id.mode_one);
            modeTwoLabel = view.findViewById(R.id.mode_two);
            modeThreeLabel = view.findViewById(R.id.mode_three);

            modeOneRadio = view.findViewById(R.id.mode_one_rb);
            modeOneImage = view.findViewById(R.id.mode_one_introduce);
            // Listener indexes 0, 1 and 2 line up with the selectedMode values tested below.
            modeOneRadio.setOnCheckedChangeListener(new LearnModeCheckListener(this, 0));

            modeTwoRadio = view.findViewById(R.id.mode_two_rb);
            modeTwoImage = view.findViewById(R.id.mode_two_introduce);
            modeTwoRadio.setOnCheckedChangeListener(new LearnModeCheckListener(this, 1));

            modeThreeRadio = view.findViewById(R.id.mode_three_rb);
            modeThreeImage = view.findViewById(R.id.mode_three_introduce);
            modeThreeRadio.setOnCheckedChangeListener(new LearnModeCheckListener(this, 2));

            // The listeners are attached first, so checking the default radio fires its listener
            // just as a tap would when the state changes; any selectedMode other than 0 or 1
            // checks the third radio.
            if (selectedMode == 0) modeOneRadio.setChecked(true);
            else if (selectedMode == 1) modeTwoRadio.setChecked(true);
            else modeThreeRadio.setChecked(true);
        }

        if (guideType == 4) {
            TextView daysCount = view.findViewById(R.id.days_count);
            dayPicker = view.findViewById(R.id.selector);
            // The day picker receives the 13 preset values built above; the second picker is given
            // no data here.
            dayPicker.setData(dayOptions);
            dayPicker.setSelected(10);
            dayPicker.setDrawWord(true);
            // Both pickers report to the same listener class, told apart by the second argument, 0
            // or 1.
            dayPicker.setOnSelectListener(new PickerSelectListener(this, 0));

            chartView = view.findViewById(R.id.draw_day);
            chartView.setOnTouchListener(new DialogTouchListener(3));
            chartView.setDrawWord(false);
            chartView.setDrawDay(true);
            chartView.setOnSelectListener(new PickerSelectListener(this, 1));

        }

        if (guideType == 5) {
            // Kept in fields so setUserVisibleHint can set their text later; in every other
            // section they stay null.
            welcomeText = view.findViewById(R.id.welcome);
            multiTestText = view.findViewById(R.id.multi);
            picText = view.findViewById(R.id.pic);
            ebfcText = view.findViewById(R.id.ebfc);
            massiveText = view.findViewById(R.id.massive);
            introText = view.findViewById(R.id.intro);
        }

        return view;
    }

    /**
     * Can run before onCreateView or for a section other than 5, so each text view is
     * null-checked; only section 5 does any work.
     */
    @Override
    public final void setUserVisibleHint(boolean menuVisible) {
        super.setUserVisibleHint(menuVisible);
        if (guideType == 2) {
        } else {
            if (guideType == 5) {
                if (welcomeText != null) {
                    welcomeText.setText(getString(R.string.welcome));
                }
                if (multiTestText != null) {
                    multiTestText.setText(getString(R.string.multiple_test_methods));
                }
                if (massiveText != null) {
                    massiveText.setText(getString(R.string.massive_word_book));
                }
                if (picText != null) {
                    picText.setText(getString(R.string.memorize_word_pic));
                }
                if (ebfcText != null) {
                    ebfcText.setText(getString(R.string.ebfc_guide));
                }
                if (introText != null) {
                    introText.setText(getString(R.string.guide_software));
                }
            }
        }
    }

    @Override public final void onDestroy() {
        super.onDestroy();

        if (pendingRequest != null) {
            pendingRequest = null;
        }
    }

    /**
     * Maps the device language to the server's code: any Chinese locale, for example zh_TW, whose
     * getLanguage is "zh", is sent as "zh-CN", and every other code is sent unchanged. Each call
     * builds a fresh Retrofit service with Gson conversion and the app's HTTP client, then queues
     * the request asynchronously so BookListCallback receives the result.
     */
    public final void loadBookList() {
        String language = getResources().getConfiguration().locale.getLanguage();
        if (language.equals("zh")) {
            language = "zh-CN";
        }
        WordApi api = (WordApi) AppUtils.createService(RetrofitBuilder.createBuilder("https://res.wordapp.example/wordapp/").client(HttpClientFactory.createClient(getContext()))
                .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
        Call<BookListBean> call = api.getBookList("v2/engword-book", language);
        call.enqueue(new BookListCallback(this));
    }

    /**
     * Returns null instead of throwing when nothing is loaded or bookIndex is past the end;
     * because bookIndex starts at 1, a list with one book gives null (1 >= 1) until the index
     * changes.
     */
    public final BookListBean.DataEntity getCurrentBook() {
        if (bookList == null || bookList.isEmpty() || bookIndex >= bookList.size()) return null;
        return (BookListBean.DataEntity) bookList.get(bookIndex);
    }

    public int guideType, selectedMode, unusedIndex;
    public RecyclerView languageList, wordBookList;
    public RadioButton modeOneRadio, modeTwoRadio, modeThreeRadio;
    public TextView modeOneLabel, modeTwoLabel, modeThreeLabel;
    public TextView welcomeText, multiTestText, massiveText, picText, ebfcText, introText;
    public ImageView modeOneImage, modeTwoImage, modeThreeImage;
    public final ArrayList dayOptions = new ArrayList<>();
    public final ArrayList bookOptions = new ArrayList<>();
    public int defaultDays = 10;
    public PickerScrollView dayPicker, chartView;
    /** Days needed to finish totalWords at each daily count; filled by the handler (MessageDispatcher 5). */
    public final ArrayList<Integer> dailyWords = new ArrayList<>();
    public int totalWords;
    public View headerView;
    public BookListBean.DataEntity selectedBook;
    public LanguageAdapter languageAdapter;
    public WaitDialog bookAdapter;
    public LinearLayout guide1Layout, guide2Layout, guide3Layout, guide4Layout;
    public int stepCount;
    public boolean loading = false;
    /**
     * Created with the fragment, so it uses the constructing thread's looper; its messages go to
     * MessageDispatcher with kind 5.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 5));
    public final ArrayList words = new ArrayList<>();
    public final ArrayList bookList = new ArrayList<>();
    public int bookIndex = 1;

    public WordBookAdapter pendingRequest;

    /**
     * Measuring with UNSPECIFIED specs gives the image's natural height even while it is collapsed
     * to zero; the animator then grows it from 0 to that height over 500 ms, with
     * ViewHeightUpdateListener applying each value.
     */
    public static void expandImage(GuideFragment fragment, ImageView image) {
        image.setVisibility(View.VISIBLE);
        image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final ValueAnimator animator = ValueAnimator.ofInt(0, image.getMeasuredHeight());
        animator.setDuration(500L);
        animator.addUpdateListener(new ViewHeightUpdateListener(image, 3));
        animator.start();
    }

    /**
     * Shrinks the image from its current laid-out height to 0 over 500 ms and, unlike expandImage,
     * also attaches ImageAnimatorListener to the animation's lifecycle.
     */
    public static void collapseImage(GuideFragment fragment, ImageView image) {
        final ValueAnimator animator = ValueAnimator.ofInt(image.getHeight(), 0);
        animator.setDuration(500L);
        animator.addUpdateListener(new ViewHeightUpdateListener(image, 3));
        animator.addListener(new ImageAnimatorListener(image, 1));
        animator.start();
    }
}
