package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

/**
 * Switches of the Settings tab, selected by kind: 0 floating partner (PARTNER_SWITCH), 1 slide down
 * to search (SLIDE_DOWN_SEARCH), 2 hide translations (HIDE_TRANSLATION_SWITCH). Each stores its
 * state; the partner switch also shows or hides the overlay, asking for the overlay permission
 * first when it is missing.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;
    public final int kind;

    public SwitchListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (fragment.getContext() == null) {
            return;
        }
        switch (kind) {
            case 0:
                Preferences.putBoolean(fragment.getContext(), "PARTNER_SWITCH", isChecked);
                if (!isChecked) {
                    fragment.hidePartnerView();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragment.getContext())) {
                    fragment.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + fragment.getContext().getPackageName())));
                } else {
                    fragment.showPartnerIfAllowed();
                }
                return;
            case 1:
                Preferences.putBoolean(fragment.getContext(), "SLIDE_DOWN_SEARCH", isChecked);
                return;
            default:
                Preferences.putBoolean(fragment.getContext(), "HIDE_TRANSLATION_SWITCH", isChecked);
        }
    }
}
