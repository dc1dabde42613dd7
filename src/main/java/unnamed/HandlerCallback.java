package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import learn.english.words.R;

/**
 * Handler callback shared by several screens, selected by kind. Kind 15 is the Settings tab:
 * message 0 shows the loaded user data, 1 puts the schoolmate products into their list, 4 tells
 * that the Wi-Fi import download started. Returns false so the Handler's own handleMessage runs.
 */
public final class HandlerCallback implements android.os.Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 15) {
            SettingFragment fragment = (SettingFragment) owner;
            Context context = fragment.getContext();
            // Nothing is drawn once the fragment has left its activity.
            if (context == null || !fragment.isAdded()) {
                return false;
            }
            if (msg.what == 0) {
                if (fragment.userInfo != null) {
                    fragment.goldCount.setText(String.valueOf(fragment.userInfo.getGold()));
                    fragment.expCount.setText(String.valueOf(fragment.userInfo.getExp()));
                    int level = fragment.userInfo.getLevel();
                    if (level >= 0 && level < fragment.gradeIcons.length && fragment.gradeIcons[level] != null) {
                        fragment.levelImage.setImageResource(fragment.gradeIcons[level]);
                    }
                }
                fragment.insistText.setText(String.valueOf(Preferences.getInt(context, "DAYS_INSISTED", 1)));
                int fontSize = Preferences.getInt(context, "FONT_SIZE", 0);
                fragment.sizeText.setText(fontSize == 1 ? R.string.large : fontSize == 2 ? R.string.small : R.string.system);
                String language = Preferences.getString(context, "LANGUAGE");
                fragment.languageText.setText(language == null || language.isEmpty() ? context.getString(R.string.system) : language);
                String alarm = Preferences.getString(context, "ALARM_TIME");
                fragment.clockText.setText(alarm == null ? "" : alarm);
                if (fragment.productAdapter != null) {
                    fragment.productAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 1) {
                fragment.productAdapter = new MultiTypeAdapter(fragment, context, 8);
                fragment.productList.setAdapter(fragment.productAdapter);
            } else if (msg.what == 4) {
                Toast.makeText(context, R.string.wifi_transfer, Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }
}
