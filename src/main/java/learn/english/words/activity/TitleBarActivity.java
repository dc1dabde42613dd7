/*
 * Builds a reusable title bar view rather than an activity. It inflates layout_titlebar into
 * itself and keeps the title, back and right image views. It then applies XML attributes for the
 * title text, right-button visibility and right-button icon. The setters let the host replace the
 * back or right click listener, or change the title later.
 */
package learn.english.words.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import learn.english.words.R;

import unnamed.TitleBackClickListener;

public class TitleBarActivity extends LinearLayout {

    public final TextView titleText;

    public final ImageView rightButton;

    public final ImageView backButton;

    public TitleBarActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        this.titleText = findViewById(R.id.title);
        this.rightButton = findViewById(R.id.ivRight);
        this.backButton = findViewById(R.id.back);
        // Default back handling; setBackBtnListener replaces it.
        this.backButton.setOnClickListener(new TitleBackClickListener(this, 6));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarActivity);
        // getIndexCount covers only attributes that are actually set, so an absent
        // isRightButtonShow leaves the visibility as the layout defines it.
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int e = a.getIndex(i);
            if (e == R.styleable.TitleBarActivity_title) {
                this.titleText.setText(a.getString(e));
            } else if (e == R.styleable.TitleBarActivity_isRightButtonShow) {
                if (a.getBoolean(e, false)) {
                    this.rightButton.setVisibility(View.VISIBLE);
                } else {
                    this.rightButton.setVisibility(View.GONE);
                }
            } else if (e == R.styleable.TitleBarActivity_rightButtonSrc) {
                // The tint is set together with the icon, so any rightButtonSrc image is drawn in
                // colorBlackP.
                this.rightButton.setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.colorBlackP)));
                this.rightButton.setImageDrawable(a.getDrawable(e));
            }
        }
        // A TypedArray must be recycled after use; the loop has read every value before this
        // point.
        a.recycle();
    }

    public void setBackBtnListener(View.OnClickListener listener) {
        this.backButton.setOnClickListener(listener);
    }

    public void setRightBtnListener(View.OnClickListener listener) {
        this.rightButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        this.titleText.setText(title);
    }
}
