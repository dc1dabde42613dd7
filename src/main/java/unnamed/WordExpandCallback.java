/*
 * Fills a DialogWordDetail with tabs once word-expansion data arrives from a Retrofit call.
 * onResponse stores the body, copies the dialog's sentence and definition into it and serializes
 * it to JSON once. It then adds a tab and a WordExpandFragment for each available section, in the
 * order detail, cognate, derive, phonics. The tab bar is hidden when at most one section exists,
 * and the pager is then wired to the tabs; a failed call leaves the dialog untouched.
 */
package unnamed;

import android.view.View;
import learn.english.words.R;
import java.util.ArrayList;

import learn.english.words.activity.MainActivity;
import learn.english.words.bean.WordExpandBean;
import learn.english.words.view.EnhanceTabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WordExpandCallback implements Callback<WordExpandBean> {
    public final DialogWordDetail dialog;

    public WordExpandCallback(DialogWordDetail dialogWordDetail) {
        this.dialog = dialogWordDetail;
    }

    @Override
    public final void onFailure(Call<WordExpandBean> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<WordExpandBean> call, Response<WordExpandBean> response) {
        DialogWordDetail wordDetail = this.dialog;
        String book_name = wordDetail.bookName;
        ArrayList<WordExpandFragment> tabFragments = wordDetail.tabFragments;
        // Stops when the dialog is not attached, so the getString and getFragmentManager calls
        // below never run on a detached fragment.
        if (!wordDetail.isAdded()) {
            return;
        }
        WordExpandBean wordExpandBean = response.body();
        // expandBean is replaced even by a null body; every section check below then skips,
        // leaving no fragments.
        wordDetail.expandBean = wordExpandBean;
        if (wordExpandBean != null && wordExpandBean.getData() != null) {
            // Copied before serialization so each fragment's JSON carries the dialog's own
            // sentence and definition.
            wordExpandBean.getData().setSentence_ky(wordDetail.wordData.getSentence_ky());
            wordDetail.expandBean.getData().setDefinition(wordDetail.wordData.getDefinition());
        }
        // Only the fragment list is cleared here; tabs already in tabLayout are not removed.
        tabFragments.clear();
        ArrayList<String> titles = new ArrayList<>();
        String json = JsonParser.toJson(wordDetail.expandBean);
        if (!(wordDetail.expandBean == null || wordDetail.expandBean.getData() == null)) {
            titles.add(wordDetail.getString(R.string.detail));
            wordDetail.tabLayout.addTab(wordDetail.getString(R.string.detail));
            // The final argument is a section number: 1 for detail, then 0 for cognate, 2 for
            // derive and 3 for phonics; fragments and titles are appended in step so their indexes
            // line up.
            tabFragments.add(WordExpandFragment.newInstance(json, book_name, wordDetail.language, wordDetail.wordData.getWord(), 1));
        }
        if (!(wordDetail.expandBean == null || wordDetail.expandBean.getData() == null || wordDetail.expandBean.getData().getAffix_wordlist() == null || wordDetail.expandBean.getData().getAffix_wordlist().size() <= 0)) {
            titles.add(wordDetail.getString(R.string.cognate));
            // MainActivity.isRunning chooses between addTab and addPrimeTab for the later tabs;
            // the detail tab always uses addTab.
            if (MainActivity.isRunning) {
                wordDetail.tabLayout.addTab(wordDetail.getString(R.string.cognate));
            } else {
                wordDetail.tabLayout.addPrimeTab(wordDetail.getString(R.string.cognate));
            }
            tabFragments.add(WordExpandFragment.newInstance(json, book_name, wordDetail.language, wordDetail.wordData.getWord(), 0));
        }
        if (!(wordDetail.expandBean == null || wordDetail.expandBean.getData() == null || wordDetail.expandBean.getData().getDerive_wordlist() == null || wordDetail.expandBean.getData().getDerive_wordlist().size() <= 0)) {
            titles.add(wordDetail.getString(R.string.derive));
            if (MainActivity.isRunning) {
                wordDetail.tabLayout.addTab(wordDetail.getString(R.string.derive));
            } else {
                wordDetail.tabLayout.addPrimeTab(wordDetail.getString(R.string.derive));
            }
            tabFragments.add(WordExpandFragment.newInstance(json, book_name, wordDetail.language, wordDetail.wordData.getWord(), 2));
        }
        // Phonics needs only a non-null syllable meaning, with no size check, and reads its title
        // through getContext.
        if (!(wordDetail.expandBean == null || wordDetail.expandBean.getData() == null || wordDetail.expandBean.getData().getSyllable_meaning() == null)) {
            titles.add(wordDetail.getContext().getString(R.string.phonics));
            if (MainActivity.isRunning) {
                wordDetail.tabLayout.addTab(wordDetail.getContext().getString(R.string.phonics));
            } else {
                wordDetail.tabLayout.addPrimeTab(wordDetail.getContext().getString(R.string.phonics));
            }
            tabFragments.add(WordExpandFragment.newInstance(json, book_name, wordDetail.language, wordDetail.wordData.getWord(), 3));
        }
        // With zero or one fragments, the tab bar and its shadow are hidden, and a lone fragment
        // has firstSection cleared.
        if (tabFragments.size() <= 1) {
            wordDetail.tabLayout.setVisibility(View.GONE);
            wordDetail.tabLayoutShadow.setVisibility(View.GONE);
            if (tabFragments.size() == 1) {
                tabFragments.get(0).firstSection = false;
            }
        }
        // The adapter receives titles, kept parallel to tabFragments; the page listener and
        // setupWithViewPager keep tab selection and pager position in step.
        wordDetail.viewPager.setAdapter(new TabPagerAdapter(this, wordDetail.getFragmentManager(), titles, 0));
        wordDetail.viewPager.addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(wordDetail.tabLayout.getTabLayout()));
        wordDetail.tabLayout.setupWithViewPager(wordDetail.viewPager);
    }
}
