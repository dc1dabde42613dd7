package learn.english.words.activity;

import unnamed.IntCallback;

/**
 * Receives a chosen index, stores it as the fragment's volumeIndex and shows the matching entry of
 * volumeNames. It then reruns applyFilters. The index must be valid for volumeNames.
 */
public final class SelectLibrarySecondItemListener implements IntCallback {
   public final SelectLibraryActivity.LibraryFragment owner;

   public SelectLibrarySecondItemListener(SelectLibraryActivity.LibraryFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(int version) {
      this.owner.volumeIndex = version;
      this.owner.versionText.setText((CharSequence)this.owner.volumeNames.get(version));
      SelectLibraryActivity.LibraryFragment.applyFilters(this.owner);
   }
}
