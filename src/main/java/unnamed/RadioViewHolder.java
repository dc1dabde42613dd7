/*
 * Row holder for a RecyclerView list with title, subtitle, radio button and icon views; the
 * constructor leaves all four null for the creator to fill.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public RadioButton radioButton;
    public ImageView iconView;

    public RadioViewHolder(View view) {
        super(view);
    }
}
