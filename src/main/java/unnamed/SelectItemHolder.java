package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A selectable text row: label and radio button; the adapter assigns the views.
 */
public final class SelectItemHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RadioButton radioButton;

    public SelectItemHolder(View view) {
        super(view);
    }
}
