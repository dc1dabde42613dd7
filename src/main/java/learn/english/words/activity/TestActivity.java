/*
 * Marks every regex match of each word of a fixed sentence as a clickable, non-underlined span
 * that logs the matched text, then colours one character range.
 */
package learn.english.words.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;

public class TestActivity extends BaseActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        String name = "What do you usually do in the evening (";
        final String[] split = name.split(" ");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
        for (String s : split) {
            // Tokens that occur in this set of regex metacharacters are skipped, so the lone "("
            // is never compiled as a pattern.
            if ("([{/^-$¦}])?*+".contains(s)) {
                continue;
            }
            // Each token is used as a pattern over the whole sentence, so repeats and substrings
            // match too: "do" gets two spans and "in" also matches inside "evening".
            Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(name);
            while (matcher.find()) {
                final String group = matcher.group();
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Log.e("TestActivity","group = "+group);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Indexes 8 to 11 cover "you" in the sentence.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#009CFF")), 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
