/*
 * Shows book libraries grouped by category in tabs. On create the activity builds a Retrofit
 * service with a Gson converter and requests the category list asynchronously. The result goes to
 * an ActivityHostRef callback while the tab layout and pager are looked up. Each LibraryFragment
 * page reads its category from its arguments, loads its books on a worker thread, and narrows them
 * with three drop-down filters for grade, volume and publisher. The chosen indices live in the
 * fragment, and applyFilters turns them into the list the select adapter shows.
 */
package learn.english.words.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.CategoryBean;
import learn.english.words.bean.LibraryBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.LocalWordBookDao;
import learn.english.words.view.SelectionDialog;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ActivityHostRef;
import unnamed.AppUtils;
import unnamed.HttpClientFactory;
import unnamed.WordApi;

public class SelectLibraryActivity extends BaseActivity {

    public TabLayout tabLayout;

    public ViewPager viewPager;

    /**
     * Holds category entries rather than fragment objects; it starts empty here.
     */
    public List<CategoryBean.DataEntity> fragments = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_library);

        WordApi wordApi = (WordApi) AppUtils.createService(new Retrofit.Builder()
                .baseUrl("https://res.words.example/wordapp/")
                .client(HttpClientFactory.createClient(SelectLibraryActivity.this))
                .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
        String category = "v1/engword-book-cn/category-cn";
        // enqueue returns at once and does not block onCreate; the response goes to the
        // ActivityHostRef built on this activity, which is how it reaches this screen.
        Call call = wordApi.getCategories(category);
        call.enqueue(new ActivityHostRef(this));
        TextView title = findViewById(R.id.title);
        // Drops the literal "3." step prefix from the shared guide string.
        title.setText(getResources().getString(R.string.guide_two).replace("3.", ""));
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.list_viewpager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs within
        // that range does not destroy and rebuild those pages' views.
        viewPager.setOffscreenPageLimit(4);
    }


    /**
     * One page of the pager. Its fields keep the loaded books, the three option lists and the
     * chosen index into each, and onClick opens a SelectionDialog for one of the options.
     */
    public static class LibraryFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
        /**
         * Result of applyFilters; this same list object becomes the select adapter's data, so each
         * later filter run changes the shown list in place.
         */
        public final ArrayList<LibraryBean.DataEntity> filteredList = new ArrayList();
        public final ArrayList<LibraryBean.DataEntity> wordList = new ArrayList();
        /**
         * Grade options; index 0 is the entry applyFilters treats as any grade, and the volume and
         * publisher lists below follow the same rule.
         */
        public final ArrayList gradeNames = new ArrayList();
        public final ArrayList volumeNames = new ArrayList();
        public final ArrayList publisherNames = new ArrayList();
        public LinearLayout conditionLayout;

        public LinearLayout decoration;

        public TextView gradeText;

        public TextView versionText;
        public TextView publishText;

        public ImageView gradeArrow;
        public ImageView versionArrow;
        public ImageView publishArrow;

        public RecyclerView selectList;
        public RecyclerView sumWordList;

        public LibraryAdapter selectAdapter;
        public LibraryAdapter sumAdapter;

        public CategoryPageCallback loadCallback;
        public SelectionDialog popup;
        public List bookList;
        public int category;
        /**
         * Source list for applyFilters; it must be set, together with selectAdapter, before
         * applyFilters runs, or that method throws NullPointerException.
         */
        public List<LibraryBean.DataEntity> dataList;
        /**
         * Positions in gradeNames, volumeNames and publisherNames respectively; all three are
         * reset to 0 in onCreateView.
         */
        public int gradeIndex;
        public int volumeIndex;
        public int publisherIndex;
        public LocalWordBookDao localDao;
        public EnglishWordBookDao englishDao;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments() must be non-null, so the page has to be created with an arguments
            // bundle; a missing category key yields 0.
            this.category = getArguments().getInt("category");
            this.localDao = DataBaseSingleton.getInstance(this.getContext()).localWordBookDao();
            this.englishDao = DataBaseSingleton.getInstance(this.getContext()).englishWordBookDao();
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View v = layoutInflater.inflate(R.layout.layout_select_library, container, false);
            this.conditionLayout = v.findViewById(R.id.conditionLayout);
            ((RelativeLayout) v.findViewById(R.id.grade)).setOnClickListener(this);
            ((RelativeLayout) v.findViewById(R.id.version)).setOnClickListener(this);
            ((RelativeLayout) v.findViewById(R.id.publish)).setOnClickListener(this);
            this.gradeText = v.findViewById(R.id.grade_text);
            this.gradeArrow = v.findViewById(R.id.img_gra);
            this.versionText = v.findViewById(R.id.version_text);
            this.versionArrow = v.findViewById(R.id.img_ver);
            this.publishText = v.findViewById(R.id.publish_text);
            this.publishArrow = v.findViewById(R.id.img_pub);
            this.decoration = v.findViewById(R.id.decoration);
            this.selectList = v.findViewById(R.id.select_list);
            // GridLayoutManager extends LinearLayoutManager, so setOrientation applies; both lists
            // lay items out vertically in three columns.
            LinearLayoutManager manager = new GridLayoutManager(getContext(), 3);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            this.selectList.setLayoutManager(manager);
            this.sumWordList = v.findViewById(R.id.sumwordlist);
            LinearLayoutManager sumManager = new GridLayoutManager(getContext(), 3);
            sumManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.sumWordList.setLayoutManager(sumManager);
            // onCreateView can run again on the same fragment after its view is destroyed, and
            // these final lists outlive the view, so they are emptied first; otherwise the option
            // names below would be added twice.
            this.volumeNames.clear();
            this.wordList.clear();
            this.gradeNames.clear();
            this.filteredList.clear();
            this.publisherNames.clear();
            // Loading runs off the main thread; the runnable is given this fragment, so it can
            // reach the lists and fields set up here.
            new Thread(new LibraryLoadRunnable(this)).start();

            // Every filter starts at index 0, the no-restriction entry.
            publisherIndex = 0;
            volumeIndex = 0;
            gradeIndex = 0;
            volumeNames.add("上册下册");
            volumeNames.add("上册");
            volumeNames.add("下册");

            gradeNames.add("全部年级");
            gradeNames.add("一年级");
            gradeNames.add("二年级");
            gradeNames.add("三年级");
            gradeNames.add("四年级");
            gradeNames.add("五年级");
            gradeNames.add("六年级");

            // Only the no-restriction publisher entry is added here, so 0 is the only valid
            // publisherIndex unless other code appends names.
            publisherNames.add("全部");


            return v;
        }

        // Keeps the books matching the selected grade, volume and publisher; index 0 means no restriction.
        public static void applyFilters(LibraryFragment fragment) {
            ArrayList filteredList = fragment.filteredList;
            filteredList.clear();
            // Example: with gradeIndex 2, volumeIndex 0 and publisherIndex 0, every book whose
            // grade equals gradeNames.get(2) is kept, with no volume or publisher check. A book
            // with an empty grade is never kept, even when gradeIndex is 0.
            for (int i = 0; i < fragment.dataList.size(); ++i) {
                if ((((LibraryBean.DataEntity) fragment.dataList.get(i)).getGrade().equals(fragment.gradeNames.get(fragment.gradeIndex))
                        || fragment.gradeIndex == 0) && !(fragment.dataList.get(i)).getGrade().equals("")) {
                    // A non-zero volumeIndex drops any book whose volume differs from the chosen
                    // volume name.
                    if (fragment.volumeIndex != 0
                            && !((LibraryBean.DataEntity) fragment.dataList.get(i)).getVolume().equals(fragment.volumeNames.get(fragment.volumeIndex))) {
                        continue;
                    }
                    if ((fragment.dataList.get(i)).getPublisher().equals(fragment.publisherNames.get(fragment.publisherIndex))
                            || fragment.publisherIndex == 0) {
                        filteredList.add(fragment.dataList.get(i));
                    }
                }
            }
            // Reassigning the adapter's list does not redraw anything by itself;
            // notifyDataSetChanged makes the RecyclerView rebind every item.
            fragment.selectAdapter.libraries = filteredList;
            fragment.selectAdapter.notifyDataSetChanged();
        }

        @Override
        public final void onClick(View v) {
            int viewID = v.getId();
            // Each branch does the same steps for its option. It shows the drop-down arrow in that
            // option's icon with Glide, then opens a SelectionDialog on the option list with the
            // current index and a title. The item and dismiss listeners it wires are given this
            // fragment.
            if (viewID == R.id.grade) {
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.ic_arrow_drop_down).into(this.gradeArrow);
                Context context = this.getContext();
                int firstIndex = this.gradeIndex;
                ArrayList firstData = this.gradeNames;
                this.popup = new SelectionDialog(context, firstData, firstIndex, "年级");
                // popup keeps only the latest dialog; opening another option replaces the
                // reference.
                this.popup.setOnItemClickListener(new SelectLibraryFirstItemListener(this)::onResult);
                this.popup.setOnDismissListener(new SelectLibraryDismissListener(this));
                this.popup.show();
            } else if (viewID == R.id.version) {
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.ic_arrow_drop_down).into(this.versionArrow);
                Context context = this.getContext();
                int secondIndex = this.volumeIndex;
                ArrayList secondData = this.volumeNames;
                this.popup = new SelectionDialog(context, secondData, secondIndex, "上下册");
                this.popup.setOnItemClickListener(new SelectLibrarySecondItemListener(this)::onResult);
                this.popup.setOnDismissListener(new SelectLibrarySecondDismissListener(this));
                this.popup.show();
            } else if (viewID == R.id.publish) {
                com.bumptech.glide.Glide.with(getContext()).load(R.drawable.ic_arrow_drop_down).into(this.publishArrow);
                Context context5 = this.getContext();
                int threeIndex = this.publisherIndex;
                ArrayList threeData = this.publisherNames;
                this.popup = new SelectionDialog(context5, threeData, threeIndex, "出版社");
                this.popup.setOnItemClickListener(new SelectLibraryThirdItemListener(this)::onResult);
                this.popup.setOnDismissListener(new SelectLibraryThirdDismissListener(this));
                this.popup.show();
            }
        }
    }
}
