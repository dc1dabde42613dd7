/*
 * Terms prompt with a go button, an exit text and a header text whose "Terms" and "Privacy" words
 * become colored, underlined LinkSpan ranges. Everything is wired in onFinishInflate, so the
 * inflated layout must contain the terms_go, terms_detail and terms_exit children. Callers then
 * pass a view to hide with setBrother and a TermsCallback with setCallback.
 */
package com.utils.privacy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionClickListener;
import unnamed.EmptyClickListener;
import unnamed.LinkSpan;
import unnamed.TermsCallback;

public class LauncherLoadingTermsView extends RelativeLayout {
    public final static int NO_FLAGS = 0;
    public View goButton;
    public TextView exitTextView;
    public TextView detailTextView;
    public TermsCallback callback;
    public View brotherView;

    public LauncherLoadingTermsView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.terms_logo);
        this.goButton = findViewById(R.id.terms_go);
        // The go button is shown at 90% of its size.
        this.goButton.setScaleX(0.9F);
        this.goButton.setScaleY(0.9F);
        TextView textView2 = (TextView) findViewById(R.id.terms_title);

        this.detailTextView = (TextView) findViewById(R.id.terms_detail);
        this.detailTextView.setText(getResources().getString(R.string.teams_service_header));
        this.exitTextView = (TextView) findViewById(R.id.terms_exit);
        this.exitTextView.setPaintFlags(9);
        // Registering a listener makes this layout clickable, so taps on its empty area are
        // consumed here instead of reaching views behind it.
        setOnClickListener(new EmptyClickListener(0));
        // ActionClickListener gets this view plus 0 for go and 1 for exit; LinkSpan likewise gets
        // 0 for "Terms" and 1 for "Privacy".
        this.goButton.setOnClickListener(new ActionClickListener(this, 0));
        this.exitTextView.setOnClickListener(new ActionClickListener(this, 1));

        // make the "Terms" and "Privacy" words clickable links
        String textString = getContext().getResources().getString(R.string.teams_service_header);
        SpannableStringBuilder builder = new SpannableStringBuilder(textString);
        int indexTerms = textString.indexOf("Terms");
        // The span length matches the word: for "Read our Terms", indexTerms is 9 and the range is
        // 9 to 14.
        builder.setSpan(new LinkSpan(this, 0), indexTerms, indexTerms + 5, 33);
        builder.setSpan(new ForegroundColorSpan(-11830040), indexTerms, indexTerms + 5, 33);
        builder.setSpan(new UnderlineSpan(), indexTerms, indexTerms + 5, 33);
        int indexPrivacy = textString.indexOf("Privacy");
        builder.setSpan(new LinkSpan(this, 1), indexPrivacy, indexPrivacy + 7, 33);
        builder.setSpan(new ForegroundColorSpan(-11830040), indexPrivacy, indexPrivacy + 7, 33);
        builder.setSpan(new UnderlineSpan(), indexPrivacy, indexPrivacy + 7, 33);
        // The movement method routes taps on the text to its click spans, and the spanned text
        // replaces the plain header set above.
        this.detailTextView.setMovementMethod(LinkMovementMethod.getInstance());
        this.detailTextView.setText(builder);
    }

    /**
     * The view is hidden at once; passing null just clears the stored reference.
     */
    public void setBrother(View view) {
        this.brotherView = view;
        if (this.brotherView != null) {
            this.brotherView.setVisibility(View.GONE);
        }
    }

    public void setCallback(TermsCallback termsCallback) {
        this.callback = termsCallback;
    }
}
