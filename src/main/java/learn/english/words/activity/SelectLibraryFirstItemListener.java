package learn.english.words.activity;

import unnamed.IntCallback;

/**
 * Receives a chosen grade index, stores it as the fragment's gradeIndex and shows the matching
 * entry of gradeNames. It then reruns applyFilters. The grade must be a valid index into
 * gradeNames.
 */
public final class SelectLibraryFirstItemListener implements IntCallback {
   public final SelectLibraryActivity.LibraryFragment owner;

   public SelectLibraryFirstItemListener(SelectLibraryActivity.LibraryFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(int grade) {
      this.owner.gradeIndex = grade;
      this.owner.gradeText.setText((CharSequence)this.owner.gradeNames.get(grade));
      SelectLibraryActivity.LibraryFragment.applyFilters(this.owner);
   }
}
