package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A language row: name label, radio button and flag; the adapter assigns the views.
 */
public final class GuideLanguageHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RadioButton radioButton;
    public ImageView flag;

    public GuideLanguageHolder(View view) {
        super(view);
    }
}
