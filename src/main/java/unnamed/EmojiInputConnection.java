/*
 * Wraps an editor's input connection so each deletion first goes to a static helper, which may
 * apply it to the EditText's editable and end the call; otherwise the wrapped connection deletes.
 * At construction, when emoji support exists and its load state is 1, it also writes the metadata
 * version and a replace-all flag of false into the editor info extras, creating the bundle if
 * needed.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

/**
 * {@link InputConnectionWrapper} that lets a helper handle
 * {@link InputConnection#deleteSurroundingText(int, int)} and
 * {@link InputConnectionWrapper#deleteSurroundingTextInCodePoints(int, int)} before the wrapped connection.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
  public final CornerTreatmentBase mDeleteHelper = new CornerTreatmentBase(15);
  public final EditText mEditText;

  public EmojiInputConnection(final EditText editText, final InputConnection ic,
                       final EditorInfo outAttrs) {
    // Not mutable, so the wrapped connection cannot be swapped later through setTarget.
    super(ic, /*mutable*/ false);
    mEditText = editText;

    // Nothing is written unless an instance exists and the load state is 1; a null outAttrs also
    // ends setup here, after mEditText is set.
    if (EmojiSupport.instance != null) {
      final EmojiSupport emojiSupport = EmojiSupport.get();
      if (emojiSupport.getLoadState() == 1) {
        if (outAttrs == null) {
          return;
        }
        if (outAttrs.extras == null) {
          outAttrs.extras = new Bundle();
        }
        final EmojiLoaderHelper loaderHelper = emojiSupport.helper;
        final BaseBundle baseBundle = outAttrs.extras;
        final FlatTable metadataList = (MetadataListTable) loaderHelper.metadataRepo.metadataList;
        // Version field of the metadata table; 0 when it is absent.
        final int versionOffset = metadataList.offset(4);

        // The version is read from the table's buffer at the field offset plus the table position;
        // other entries the editor put in the extras stay.
        baseBundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
          versionOffset != 0 ? ((ByteBuffer) metadataList.bb).getInt(versionOffset + metadataList.bbPos) : 0);
        outAttrs.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
      }
    }
  }

  @Override public final boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
    final Editable editable = mEditText.getEditableText();
    // The trailing false treats the lengths as UTF-16 units; true from the helper means it has
    // already edited the text and the wrapped connection is skipped.
    if (CornerTreatmentBase.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false)) {
      return true;
    }
    return super.deleteSurroundingText(beforeLength, afterLength);
  }

  @Override
  public final boolean deleteSurroundingTextInCodePoints(final int beforeLength,
                                                   final int afterLength) {
    final Editable editable = mEditText.getEditableText();
    // Same path with true, so the lengths count code points.
    if (CornerTreatmentBase.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true)) {
      return true;
    }
    return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
  }
}
