/*
 * Takes a Retrofit response with word-root data and fills a CognateWordMemorized screen, reaching
 * the activity through the owner's WordLoader. When the body has data, it serializes the body to
 * JSON once and adds three tabs titled root, prefix and suffix. Each tab gets a
 * WordCategoryFragment built from the same JSON, with type 0, 1 or 2 and the book id. It then
 * attaches a pager adapter and ties the pager and tab layout together. With no body or no data it
 * shows the hint text instead, and in both cases it finally dismisses the loading dialog when that
 * is possible.
 */
package learn.english.words.activity;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import learn.english.words.R;
import learn.english.words.bean.WordRootBean;

import retrofit2.Response;

import unnamed.AnimatorHolder;
import unnamed.QuotePagerAdapter;
import unnamed.WordLoader;

public final class CognateWordLoader implements Runnable {
   public final AnimatorHolder owner;
    public final Response response;

   public CognateWordLoader(AnimatorHolder owner, Response response) {
      this.owner = owner;
        this.response = response;
    }

   @Override
   public final void run() {
      // The owner's value must be the WordLoader that holds the target activity, or this cast
      // throws.
      WordLoader callback = (WordLoader) this.owner.value;
      WordRootBean bean = (WordRootBean) this.response.body();
      if (bean != null && bean.getData() != null) {
         String data = new Gson().toJson(bean);
         CognateWordMemorized activity = callback.activity;
         // Titles, tabs and fragments are appended in the same order, so index i of each list
         // refers to the same tab.
         activity.titles.add(activity.getString(R.string.root));
         activity = callback.activity;
         activity.tabLayout.addTab(activity.getString(R.string.root));
         activity = callback.activity;
         activity.fragments.add(CognateWordMemorized.WordCategoryFragment.newInstance(0, data, activity.bookId));
         activity = callback.activity;
         activity.titles.add(activity.getString(R.string.prefix));
         activity = callback.activity;
         activity.tabLayout.addTab(activity.getString(R.string.prefix));
         activity = callback.activity;
         activity.fragments.add(CognateWordMemorized.WordCategoryFragment.newInstance(1, data, activity.bookId));
         activity = callback.activity;
         activity.titles.add(activity.getString(R.string.suffix));
         activity = callback.activity;
         activity.tabLayout.addTab(activity.getString(R.string.suffix));
         activity = callback.activity;
         activity.fragments.add(CognateWordMemorized.WordCategoryFragment.newInstance(2, data, activity.bookId));
         activity = callback.activity;
         // The adapter is set only after all three fragments are in fragments.
         activity.viewPager.setAdapter(new QuotePagerAdapter(this, activity.getSupportFragmentManager(), 0));
         activity = callback.activity;
         // This keeps the tab strip in step when the user swipes between pages.
         activity.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout.getTabLayout()));
         activity = callback.activity;
         activity.tabLayout.setupWithViewPager(activity.viewPager);
      } else {
         callback.activity.hintText.setVisibility(View.VISIBLE);
      }

      // The isDestroyed check avoids touching the dialog of an activity that has already been torn
      // down, since this runnable can run after the screen closed.
      if (!callback.activity.isDestroyed()) {
         Dialog dialog = callback.activity.loadingDialog;
         if (dialog != null && dialog.isShowing()) {
                 callback.activity.loadingDialog.dismiss();
              }
      }

   }
}
