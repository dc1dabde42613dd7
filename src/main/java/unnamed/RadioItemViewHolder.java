/*
 * RecyclerView row holder with title, radio button and icon fields; the constructor leaves all
 * three null for the caller to set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public final class RadioItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView title;
    public RadioButton radioButton;
    public ImageView icon;

    public RadioItemViewHolder(View itemView) {
        super(itemView);
    }
}
