/*
 * Passes a list item click to params.l with the dialog held in dialogHolder.b and the clicked
 * position, then dismisses that dialog unless params.n is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final ButtonHolder dialogHolder;

    public DialogItemClickListener(DialogParams dialogParams, ButtonHolder holder) {
        params = dialogParams;
        dialogHolder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.l.onClick(dialogHolder.b, position);
        if (!params.n)
            dialogHolder.b.dismiss();
    }
}
