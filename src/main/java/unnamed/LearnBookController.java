package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.BookBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.view.PickerScrollView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The "learning plan" tab of the plan settings screen: words per day (and the days that gives),
 * learn mode and word order for one book. Saving writes the book row and rebuilds its daily plans
 * (BookPlanTask 0); a book with no local words yet is downloaded first (startNewBook), and
 * MY_BOOK is built from the local word list (ServiceRunnable 5). Message 0 on handler
 * (MessageDispatcher 23) closes the loading dialog and the screen.
 */
public class LearnBookController extends androidx.fragment.app.Fragment {
    /** App language code, e.g. "en"; picks the translation stored in the plans. */
    public String language;
    /** Selectable words-per-day values (5 to 30 by 5, then 40 to 100 by 10). */
    public final ArrayList<Integer> dailyCountOptions = new ArrayList<>();
    /** Days the book takes for each entry of dailyCountOptions. */
    public final ArrayList<Integer> dayOptions = new ArrayList<>();
    public EnglishWordBookDao wordBookDao;
    public LocalWordBookDao localWordBookDao;
    /** 0, 1 or 2 (the three mode radios), stored as "LEARN_MODE". */
    public int learnMode;
    /** Word order: 0 the book's own order, 1 A to Z, 2 random; stored as "WORD_ORDER". */
    public int sortMode;
    public int wordDayMission;
    public int originalWordDayMission;
    public int totalCount;
    public String bookId;
    public String bookName;
    public String version;
    public String oss;
    public String picture;
    /** A newly chosen book that is not saved yet. */
    public boolean bookDirty;
    /** Changed plan settings that are not saved yet. */
    public boolean settingsDirty;
    /** Words already learned in the book; while not 0, changing the word order asks first. */
    public int pendingChanges;
    /** 0 when saving inserted the book row, 1 when it updated an existing one. */
    public int bookState;
    /** Index of the app language in the words' multi_tran lists. */
    public int translationIndex;
    public DailyPlan dailyPlan;
    /** Number of the next daily plan written. */
    public int day = 1;
    /** MY_BOOK's local words while its plans are built. */
    public List words;
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 23));
    public AlertDialog loadingDialog;
    /** Percentage text of the loading dialog while the book package downloads. */
    public TextView progressText;

    public PickerScrollView stepSeekBar;
    public PickerScrollView countSeekBar;
    public RadioButton modeRadio1;
    public RadioButton modeRadio2;
    public RadioButton modeRadio3;
    public RadioButton orderRadio1;
    public RadioButton orderRadio2;
    public RadioButton orderRadio3;
    public ImageView bookImage;
    public TextView bookNameText;
    public TextView bookCountText;

    public LearnBookController() {
    }

    /** Takes the book picked in the library (word count in grade, oss address in publish). */
    public void setBook(BookBean bean) {
        bookId = bean.getId();
        bookName = bean.getTitle();
        picture = bean.getPath();
        totalCount = bean.getGrade();
        oss = bean.getPublish();
        version = bean.getVersion();
        updateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wordplansetting_config, container, false);
        if (wordBookDao == null) {
            wordBookDao = DataBaseSingleton.getInstance(inflater.getContext()).englishWordBookDao();
        }
        localWordBookDao = DataBaseSingleton.getInstance(inflater.getContext()).localWordBookDao();
        bookImage = view.findViewById(R.id.book_img);
        bookNameText = view.findViewById(R.id.book_name);
        bookCountText = view.findViewById(R.id.book_num);
        stepSeekBar = view.findViewById(R.id.word_nums);
        stepSeekBar.setDrawWord(true);
        stepSeekBar.setOnSelectListener(new SeekBarChangeListener(this, 0));
        countSeekBar = view.findViewById(R.id.days);
        countSeekBar.setDrawDay(true);
        countSeekBar.setOnSelectListener(new SeekBarChangeListener(this, 1));
        modeRadio1 = view.findViewById(R.id.mode_one_rb);
        modeRadio2 = view.findViewById(R.id.mode_two_rb);
        modeRadio3 = view.findViewById(R.id.mode_three_rb);
        modeRadio1.setOnCheckedChangeListener(new ModeListener(this, 0));
        modeRadio2.setOnCheckedChangeListener(new ModeListener(this, 1));
        modeRadio3.setOnCheckedChangeListener(new ModeListener(this, 2));
        orderRadio1 = view.findViewById(R.id.order_by_frequency);
        orderRadio2 = view.findViewById(R.id.order_by_name);
        orderRadio3 = view.findViewById(R.id.order_by_random);
        orderRadio1.setOnClickListener(new SortOrderClickListener(this, getActivity(), 0));
        orderRadio2.setOnClickListener(new SortOrderClickListener(this, getActivity(), 1));
        orderRadio3.setOnClickListener(new SortOrderClickListener(this, getActivity(), 2));
        view.findViewById(R.id.save).setOnClickListener(new SaveListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateViews();
    }

    /** Shows the book and the current settings; does nothing before the view exists. */
    public void updateViews() {
        if (getView() == null || stepSeekBar == null) {
            return;
        }
        bookNameText.setText(bookName);
        bookCountText.setText(String.valueOf(totalCount));
        if (!TextUtils.isEmpty(picture)) {
            com.bumptech.glide.Glide.with(this).load(picture).into(bookImage);
        }
        dayOptions.clear();
        for (Integer count : dailyCountOptions) {
            int days = daysFor(count);
            if (!dayOptions.contains(days)) {
                dayOptions.add(days);
            }
        }
        stepSeekBar.setData(new ArrayList<>(dailyCountOptions));
        countSeekBar.setData(new ArrayList<>(dayOptions));
        if (wordDayMission > 0) {
            stepSeekBar.setSelected(wordDayMission);
            countSeekBar.setSelected(daysFor(wordDayMission));
        }
        modeRadio1.setChecked(learnMode == 0);
        modeRadio2.setChecked(learnMode == 1);
        modeRadio3.setChecked(learnMode == 2);
        orderRadio1.setChecked(sortMode != 1 && sortMode != 2);
        orderRadio2.setChecked(sortMode == 1);
        orderRadio3.setChecked(sortMode == 2);
    }

    /** Days needed for the whole book at the given words per day, rounded up. */
    public int daysFor(int perDay) {
        if (perDay <= 0) {
            return 0;
        }
        return (totalCount + perDay - 1) / perDay;
    }

    /** Saves the plan: nothing changed closes the screen, otherwise the plans are rebuilt. */
    public void save() {
        FragmentActivity activity = getActivity();
        if (activity == null || TextUtils.isEmpty(bookId)) {
            return;
        }
        Preferences.putInt(activity, "LEARN_MODE", learnMode);
        if (!bookDirty && !settingsDirty && wordDayMission == originalWordDayMission) {
            activity.finish();
            return;
        }
        loadingDialog = new AlertDialog.Builder(activity, R.style.TransparentDialog)
                .setView(R.layout.layout_loading).setCancelable(false).show();
        progressText = loadingDialog.findViewById(R.id.download_progress);
        bookDirty = false;
        settingsDirty = false;
        new Thread(new BookPlanTask(this, 0)).start();
    }

    /** Shows the download progress of the book package, e.g. "25%". */
    public void showProgress(int percent) {
        if (progressText != null) {
            progressText.setText(percent + "%");
        }
    }

    /**
     * Fills a book that has no local words yet: MY_BOOK from the local word list, any other book by
     * downloading its package (oss) into files/newword.zip, which BookImportTask then imports.
     */
    public static void startNewBook(LearnBookController controller) {
        FragmentActivity activity = controller.getActivity();
        if (activity == null) {
            return;
        }
        if (TextUtils.equals(controller.bookId, "MY_BOOK")) {
            new Thread(new ServiceRunnable(5, controller, activity)).start();
            return;
        }
        if (TextUtils.isEmpty(controller.oss)) {
            controller.handler.sendEmptyMessage(0);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(controller.oss).build();
        } catch (Exception e) {
            controller.handler.sendEmptyMessage(0);
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new TaggedHolder(18, activity, controller));
    }

    /** Checking one learn-mode radio unchecks the other two and marks the settings changed. */
    public static final class ModeListener implements CompoundButton.OnCheckedChangeListener {
        public final LearnBookController owner;
        public final int mode;

        public ModeListener(LearnBookController owner, int mode) {
            this.owner = owner;
            this.mode = mode;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                return;
            }
            LearnBookController owner = this.owner;
            if (mode != 0) {
                owner.modeRadio1.setChecked(false);
            }
            if (mode != 1) {
                owner.modeRadio2.setChecked(false);
            }
            if (mode != 2) {
                owner.modeRadio3.setChecked(false);
            }
            if (owner.learnMode != mode) {
                owner.learnMode = mode;
                owner.settingsDirty = true;
            }
        }
    }

    public static final class SaveListener implements View.OnClickListener {
        public final LearnBookController owner;

        public SaveListener(LearnBookController owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.save();
        }
    }
}
