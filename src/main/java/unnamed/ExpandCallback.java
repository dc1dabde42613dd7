/*
 * Handles the result of the word-expansion request by rebuilding a WordFragment's pager. It
 * refills the fragment's shared tempList with one WordExpandFragment per available section,
 * collects the matching tab titles in a second list, adds the tabs, attaches an
 * ExpandPagerAdapter, then links the pager and the tab layout. On success the response body
 * replaces the fragment's wordExpandBean; on failure the bean the fragment already holds is
 * reused, and at most a detail page is built. In both paths the local word's sentence and
 * definition overwrite the bean's values before it is serialized to JSON for the pages.
 */
package unnamed;

import learn.english.words.R;
import android.view.View;

import java.util.ArrayList;

import learn.english.words.activity.MainActivity;
import learn.english.words.bean.WordExpandBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Builds the word detail tabs from the expand response, or from the cached data on failure.
public final class ExpandCallback implements Callback {
    /**
     * The fragment whose fields both callbacks read and replace.
     */
    public final WordFragment fragment;

    public ExpandCallback(WordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        WordFragment wordFragment = this.fragment;
        ArrayList arrayList = wordFragment.tempList;
        // Both callbacks do nothing while isAdded() is false.
        if (wordFragment.isAdded()) {
            // A null body leaves wordExpandBean null, which Retrofit gives for a non-success
            // status. Then no page is built, and the tab bar is hidden.
            wordFragment.wordExpandBean = (WordExpandBean) response.body();
            if (wordFragment.wordExpandBean != null && wordFragment.wordExpandBean.getData() != null) {
                // The local sentence and definition take precedence over the server's values.
                wordFragment.wordExpandBean.getData().setSentence_ky(wordFragment.localWord.getSentence_ky());
                wordFragment.wordExpandBean.getData().setDefinition(wordFragment.localWord.getDefinition());
            }
            // tempList is cleared before it is refilled, so pages from an earlier result are
            // dropped; the titles go into a separate list that is passed to the adapter.
            arrayList.clear();
            ArrayList arrayList2 = new ArrayList();
            // The bean is serialized after the merge, so every page gets the same JSON that
            // already carries the local fields.
            String json = JsonParser.toJson(wordFragment.wordExpandBean);
            WordExpandBean wordExpandBean = wordFragment.wordExpandBean;
            if (wordExpandBean != null && wordExpandBean.getData() != null) {
                arrayList2.add(wordFragment.getString(R.string.detail));
                // The detail tab always uses addTab, while the later sections choose addTab or
                // addPrimeTab by MainActivity.isRunning.
                wordFragment.tabLayout.addTab(wordFragment.getString(R.string.detail));
                // The last argument differs per section: 1 for detail, 0 for cognate, 2 for derive
                // and 3 for phonics. Only the detail page is kept in wordExpandFragment.
                WordExpandFragment newInstance = WordExpandFragment.newInstance(json, wordFragment.bookId, wordFragment.locale, wordFragment.localWord.getWord(), 1);
                wordFragment.wordExpandFragment = newInstance;
                arrayList.add(newInstance);
            }
            WordExpandBean wordExpandBean2 = wordFragment.wordExpandBean;
            if (wordExpandBean2 != null && wordExpandBean2.getData() != null) {
                if (wordFragment.wordExpandBean.getData().getAffix_wordlist() != null) {
                    // The cognate and derive pages each need a non-empty list, while the phonics
                    // page needs only a non-null syllable meaning.
                    if (wordFragment.wordExpandBean.getData().getAffix_wordlist().size() > 0) {
                        arrayList2.add(wordFragment.getString(R.string.cognate));
                        if (MainActivity.isRunning) {
                            wordFragment.tabLayout.addTab(wordFragment.getString(R.string.cognate));
                        } else {
                            wordFragment.tabLayout.addPrimeTab(wordFragment.getString(R.string.cognate));
                        }
                        WordExpandFragment newInstance2 = WordExpandFragment.newInstance(json, wordFragment.bookId, wordFragment.locale, wordFragment.localWord.getWord(), 0);
                        arrayList.add(newInstance2);
                    }
                }
            }
            WordExpandBean wordExpandBean3 = wordFragment.wordExpandBean;
            if (wordExpandBean3 != null && wordExpandBean3.getData() != null) {
                if (wordFragment.wordExpandBean.getData().getDerive_wordlist() != null) {
                    if (wordFragment.wordExpandBean.getData().getDerive_wordlist().size() > 0) {
                        arrayList2.add(wordFragment.getString(R.string.derive));
                        if (MainActivity.isRunning) {
                            wordFragment.tabLayout.addTab(wordFragment.getString(R.string.derive));
                        } else {
                            wordFragment.tabLayout.addPrimeTab(wordFragment.getString(R.string.derive));
                        }
                        WordExpandFragment newInstance3 = WordExpandFragment.newInstance(json, wordFragment.bookId, wordFragment.locale, wordFragment.localWord.getWord(), 2);
                        arrayList.add(newInstance3);
                    }
                }
            }
            WordExpandBean wordExpandBean4 = wordFragment.wordExpandBean;
            if (wordExpandBean4 != null && wordExpandBean4.getData() != null && wordFragment.wordExpandBean.getData().getSyllable_meaning() != null) {
                arrayList2.add(wordFragment.getResources().getString(R.string.phonics));
                if (MainActivity.isRunning) {
                    wordFragment.tabLayout.addTab(wordFragment.getResources().getString(R.string.phonics));
                } else {
                    wordFragment.tabLayout.addPrimeTab(wordFragment.getResources().getString(R.string.phonics));
                }
                WordExpandFragment newInstance4 = WordExpandFragment.newInstance(json, wordFragment.bookId, wordFragment.locale, wordFragment.localWord.getWord(), 3);
                arrayList.add(newInstance4);
            }
            WordExpandFragment wordExpandFragment = wordFragment.wordExpandFragment;
            if (wordExpandFragment != null) {
                // A sentence player is attached only when a detail page was built.
                wordExpandFragment.sentencePlayer = new ResultDismissListener(this, 5);
            }
            // A single page needs no tab bar.
            if (arrayList.size() <= 1) {
                wordFragment.tabLayout.setVisibility(View.GONE);
                wordFragment.tabLayoutShadow.setVisibility(View.GONE);
                // Example: data with no affix list, no derive list and no syllable meaning yields
                // only the detail page, so the tab bar is hidden and that page's firstSection is
                // cleared.
                if (arrayList.size() == 1) {
                    ((WordExpandFragment) arrayList.get(0)).firstSection = false;
                }
            }
            // Adapter variant 0 is used on success and variant 1 on failure; both receive the
            // title list.
            wordFragment.expandViewPager.setAdapter(new ExpandPagerAdapter(this, wordFragment.getChildFragmentManager(), arrayList2, 0));
            wordFragment.expandViewPager.addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(wordFragment.tabLayout.getTabLayout()));
            // The pager and tabs are linked even when the tab bar is hidden.
            wordFragment.tabLayout.setupWithViewPager(wordFragment.expandViewPager);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        WordFragment wordFragment = this.fragment;
        ArrayList arrayList = wordFragment.tempList;
        if (wordFragment.isAdded()) {
            arrayList.clear();
            // The whole bean is serialized here, after the local fields are merged into it.
            String json = null;
            ArrayList arrayList2 = new ArrayList();
            // Unlike onResponse, the bean is not replaced here. If the fragment holds none, no
            // page is built and json stays null.
            WordExpandBean wordExpandBean = wordFragment.wordExpandBean;
            if (wordExpandBean != null && wordExpandBean.getData() != null) {
                wordExpandBean.getData().setSentence_ky(wordFragment.localWord.getSentence_ky());
                wordFragment.wordExpandBean.getData().setDefinition(wordFragment.localWord.getDefinition());
                json = JsonParser.toJson(wordFragment.wordExpandBean);
                arrayList2.add(wordFragment.getString(R.string.detail));
                wordFragment.tabLayout.addTab(wordFragment.getString(R.string.detail));
                WordExpandFragment newInstance = WordExpandFragment.newInstance(json, wordFragment.bookId, wordFragment.locale, wordFragment.localWord.getWord(), 1);
                wordFragment.wordExpandFragment = newInstance;
                arrayList.add(newInstance);
            }
            // The tab bar is hidden on this path whatever the outcome, since at most one page can
            // exist.
            wordFragment.tabLayout.setVisibility(View.GONE);
            wordFragment.tabLayoutShadow.setVisibility(View.GONE);
            if (arrayList.size() == 1) {
                ((WordExpandFragment) arrayList.get(0)).firstSection = false;
            }
            // The title list holds the detail title or nothing, matching the page count in
            // tempList.
            wordFragment.expandViewPager.setAdapter(new ExpandPagerAdapter(this, wordFragment.getChildFragmentManager(), arrayList2, 1));
            wordFragment.expandViewPager.addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(wordFragment.tabLayout.getTabLayout()));
            wordFragment.tabLayout.setupWithViewPager(wordFragment.expandViewPager);
        }
    }
}
