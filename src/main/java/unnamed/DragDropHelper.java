package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Helpers for accepting drops on views.
 */
public abstract class DragDropHelper {

  /**
   * Requests drop permissions and hands the dropped clip to the view.
   *
   * @return always true
   */
  public static boolean handleViewDrop(
    DragEvent dragEvent,
    View target,
    Activity host
  ) {
    // Permissions must be requested before the clip is read, so its content URIs are accessible.
    host.requestDragAndDropPermissions(dragEvent);

    ClipData data = dragEvent.getClipData();

    DragContentBuilder builder;
    // Android 12 and later use the platform-backed builder, older releases the legacy one. Both
    // get the same clip and source value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      builder = new ModernDragContentBuilder(data, 3);
    } else {
      LegacyDragContentBuilder legacyBuilder = new LegacyDragContentBuilder();
      builder = legacyBuilder;
      legacyBuilder.clip = data;
      legacyBuilder.source = 3;
    }

    ViewCompatHelper.setContent(target, builder.build());
    return true;
  }

  /**
   * Requests drop permissions, moves the selection to the drop position and hands
   * the dropped clip to the text view within a batch edit.
   *
   * @return always true
   */
  public static boolean handleTextDrop(
    DragEvent dragEvent,
    TextView target,
    Activity host
  ) {
    host.requestDragAndDropPermissions(dragEvent);

    // Set the insertion location for the clip
    int dropPosition = target.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());

    // The selection move and the insertion happen as one batch edit. The finally block ends the
    // batch even if setting the content throws.
    target.beginBatchEdit();
    try {
      Selection.setSelection((Spannable) target.getText(), dropPosition);
      ClipData data = dragEvent.getClipData();

      DragContentBuilder builder;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder = new ModernDragContentBuilder(data, 3);
      } else {
        LegacyDragContentBuilder legacyBuilder = new LegacyDragContentBuilder();
        builder = legacyBuilder;
        legacyBuilder.clip = data;
        legacyBuilder.source = 3;
      }

      ViewCompatHelper.setContent(target, builder.build());
    } finally {
      target.endBatchEdit();
    }

    return true;
  }
}
