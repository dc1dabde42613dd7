package learn.english.words.activity;

import unnamed.IntCallback;

/**
 * Receives a chosen index, stores it as the fragment's publisherIndex and shows the matching entry
 * of publisherNames. It then reruns applyFilters. The index must be valid for publisherNames.
 */
public final class SelectLibraryThirdItemListener implements IntCallback {
   public final SelectLibraryActivity.LibraryFragment owner;

   public SelectLibraryThirdItemListener(SelectLibraryActivity.LibraryFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(int version) {
      this.owner.publisherIndex = version;
      this.owner.publishText.setText((CharSequence) this.owner.publisherNames.get(version));
      SelectLibraryActivity.LibraryFragment.applyFilters(this.owner);
   }
}
