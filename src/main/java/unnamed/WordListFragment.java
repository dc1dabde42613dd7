/*
 * Fragment showing six word-list pages behind a tab bar over an RtlViewPager. onCreate reads the
 * current book id and registers one MultiReceiver for the "from_partner" and "wrong_word_set"
 * broadcasts; onDestroy unregisters it. When PlanUtils reports the activity alive, onCreateView
 * rebuilds the tab titles and page fragments in matching order and passes the book id to each
 * page. It then connects a QuotePagerAdapter, the tabs and a PagerChangeListener to the pager.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.activity.WordListActivity;

public class WordListFragment extends Fragment {
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final ArrayList pages = new ArrayList<>();
    public RtlViewPager viewPager;
    public TabLayout tabLayout;
    public String bookId;
    public View rootView;
    public MultiReceiver receiver;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId = ArgsUtils.getBookId(getContext());
        receiver = new MultiReceiver(this, 18);
        // Any exception during registration is ignored, and the fragment carries on without those
        // broadcasts.
        try {
            getActivity().registerReceiver(receiver, new IntentFilter("from_partner"), 4);
            getActivity().registerReceiver(receiver, new IntentFilter("wrong_word_set"), 4);
        } catch (Exception ignore) {}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.word_list_fragment_layout, container, false);
        tabLayout = rootView.findViewById(R.id.word_list_tab_layout);
        viewPager = rootView.findViewById(R.id.word_list_fragment_container);
        FragmentActivity activity = getActivity();
        // If the activity is not alive, the inflated view is returned with no tabs or pages.
        if (PlanUtils.isAlive(activity)) {
            // Both lists are fields that survive view recreation, so they are emptied before
            // rebuilding to avoid doubled tabs and pages.
            tabTitles.clear();
            pages.clear();
            // Tab i labels page i, so the titles and the pages below must stay in the same order.
            tabTitles.add(getResources().getString(R.string.plan_list));
            tabTitles.add(getResources().getString(R.string.total));
            tabTitles.add(getResources().getString(R.string.unfamiliar));
            tabTitles.add(getResources().getString(R.string.wrong_word_set));
            tabTitles.add(getResources().getString(R.string.mastered));
            tabTitles.add(getString(R.string.stared));
            {
                for (String tab : tabTitles) {
                    TabLayout tabLayout = this.tabLayout;
                    TabLayout.Tab item = tabLayout.newTab();
                    item.setText(tab);
                    tabLayout.addTab(item);
                }
            }
            String bookId = this.bookId;
            {
                // Page 0 is a WordTableFragment given only the book id.
                Fragment dailyPlanFragment = new WordTableFragment();
                Bundle args = new Bundle();
                args.putString("book_id", bookId);
                dailyPlanFragment.setArguments(args);
                pages.add(dailyPlanFragment);
            }
            String bookId1 = this.bookId;
            {
                Fragment allWorkListFragment = new AllWordListFragment();
                Bundle args = new Bundle();
                args.putInt("sign", 0);
                args.putString("book_id", bookId1);
                allWorkListFragment.setArguments(args);
                pages.add(allWorkListFragment);
            }
            // Pages 2, 4 and 5 come from WordListActivity.WordListFragment.newInstance, called
            // with 1, 2 and 3 and the book id.
            pages.add(WordListActivity.WordListFragment.newInstance(1, this.bookId));
            String bookId2 = this.bookId;
            {
                Fragment wrongWordFragment = new WrongWordFragment();
                Bundle args = new Bundle();
                args.putString("book_id", bookId2);
                wrongWordFragment.setArguments(args);
                pages.add(wrongWordFragment);
            }
            pages.add(WordListActivity.WordListFragment.newInstance(2, this.bookId));
            pages.add(WordListActivity.WordListFragment.newInstance(3, this.bookId));
            // The child fragment manager scopes the page fragments to this fragment rather than to
            // the activity.
            viewPager.setAdapter(new QuotePagerAdapter(this, getChildFragmentManager(), 3));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
            viewPager.addOnPageChangeListener(new PagerChangeListener(this));
            // setupWithViewPager clears the tab bar and refills it from the adapter's page titles,
            // so the labels shown are whatever QuotePagerAdapter supplies.
            this.tabLayout.setupWithViewPager(viewPager);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if registration failed or the activity is gone; the
            // exception is ignored so teardown finishes.
            getActivity().unregisterReceiver(receiver);
        } catch (Exception ignore) {}
    }
}
