/*
 * Holds the views of one book row for a RecyclerView; the constructor does not look them up, so
 * the fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

public final class BookViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RadioButton selectRadio;
    public TextView subtitle;
    public ImageView icon;
    public ImageView cover;
    public TextView title;
    public TextView count;
    public ProgressBar progressBar;

    public BookViewHolder(View view) {
        super(view);
    }
}
