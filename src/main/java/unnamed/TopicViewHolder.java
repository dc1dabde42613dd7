package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A book-list row holder used for topic headers; the adapters assign the views they use.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public TextView topicText;
    public TextView titleView;
    public TextView subtitleView;
    public RadioButton radioButton;
    public ImageView iconView;

    public TopicViewHolder(View view) {
        super(view);
    }
}
