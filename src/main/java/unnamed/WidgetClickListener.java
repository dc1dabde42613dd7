/*
 * Handles both buttons of the widget editor by the type fixed at construction. Type 0 backs out.
 * Type 1 writes the current choices with commit and only then calls updateWidget, so the widget is
 * refreshed after the settings have been written. Any other type does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import learn.english.words.activity.WidgetActivity;

/**
 * Clicks of the widget editor: 0 back, 1 save. Saving stores the chosen settings in the
 * widget type's preferences ("widget_type_word" / "widget_type_quote") and updates the widget.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final WidgetActivity activity;
    public final int type;

    public WidgetClickListener(WidgetActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Any widget type other than exactly "word", null included, is saved as a quote
                // widget; TextUtils.equals accepts null.
                if (TextUtils.equals(activity.currentWidgetType, "word")) {
                    activity.preferences = activity.getSharedPreferences("widget_type_word", Context.MODE_PRIVATE);
                    // Both branches store background_color, each in its own preferences file, so
                    // word and quote widgets keep separate colours.
                    activity.preferences.edit()
                            .putString("word_list_count", activity.wordListCount)
                            .putInt("background_color", activity.backgroundColor)
                            .commit();
                } else {
                    activity.preferences = activity.getSharedPreferences("widget_type_quote", Context.MODE_PRIVATE);
                    activity.preferences.edit()
                            .putString("quote_replace_time", activity.quoteReplaceTime)
                            .putInt("background_color", activity.backgroundColor)
                            .commit();
                }
                activity.updateWidget();
                return;
        }
    }
}
