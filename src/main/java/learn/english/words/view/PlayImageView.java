/*
 * An image view that adds only a single context-only constructor to AppCompatImageView.
 */
package learn.english.words.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PlayImageView extends androidx.appcompat.widget.AppCompatImageView {
    public PlayImageView(Context context) {
        super(context);
    }
}
