/*
 * Shows a view's text in uppercase using the locale field, without changing the stored text.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UpperCaseTransformation implements TransformationMethod {
   public Locale locale;

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // The result is a plain String, so any styling spans in source are dropped.
      return source != null ? source.toString().toUpperCase(this.locale) : null;
   }

   /**
    * Focus changes need no handling here.
    */
   @Override
   public final void onFocusChanged(View view, CharSequence source, boolean focused, int direction, Rect previouslyFocusedRect) {
   }
}
