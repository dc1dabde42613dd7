package learn.english.words.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import learn.english.words.R;

/**
 * Custom view of a home-screen tab: an icon (id tabIcon) above a label (id tabText). The icon is
 * usually a selector drawable, so it follows the tab's selected state.
 */
public class TabItem extends LinearLayout {
    public final ImageView iconView;
    public final TextView textView;

    public TabItem(Context context, int iconRes, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setId(R.id.tabIcon);
        iconView.setImageResource(iconRes);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setId(R.id.tabText);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
