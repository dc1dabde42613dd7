package unnamed;

import android.view.View;

/**
 * Button handler of DiyAlertDialog. Button 0 (left) reports onCancel, button 1 (right1)
 * onFailure2 and button 2 (right2) onSuccess to the dialog's callback.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DiyAlertDialog dialog;
    public final int button;

    public ButtonClickListener(DiyAlertDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        LifecycleCallback callback = dialog.callback;
        switch (button) {
            case 0:
                callback.onCancel();
                break;
            case 1:
                callback.onFailure2();
                break;
            default:
                callback.onSuccess();
                break;
        }
    }
}
