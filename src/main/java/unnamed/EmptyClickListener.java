package unnamed;

import android.view.View;

/**
 * Click listener that does nothing; setting it makes a view consume its taps.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public final int type;

    public EmptyClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
    }
}
