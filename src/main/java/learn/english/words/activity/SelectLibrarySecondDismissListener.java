/*
 * When a dialog is dismissed, whether by choice or by cancel, reloads the right-arrow drawable
 * into the LibraryFragment's versionArrow view through Glide, resetting that arrow's icon.
 */
package learn.english.words.activity;

import android.content.DialogInterface;

import learn.english.words.R;

public final class SelectLibrarySecondDismissListener implements DialogInterface.OnDismissListener {
   public final SelectLibraryActivity.LibraryFragment owner;

   public SelectLibrarySecondDismissListener(SelectLibraryActivity.LibraryFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      com.bumptech.glide.Glide.with(this.owner.getContext()).load(R.drawable.ic_arrow_right).into(this.owner.versionArrow);
   }
}
