/*
 * Handles taps on the speed dial actions of a MainFragment. One action opens the plan settings
 * screen. Another starts or stops the word barrage after checking for books and barrage messages
 * and, from Android 6.0, the overlay permission. A third opens the zxing CaptureActivity once
 * camera permission is granted and Wi-Fi is connected. Empty states appear in a short message
 * dialog, and every path returns false.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.king.zxing.CaptureActivity;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import learn.english.words.R;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.view.BarrageView;

public final class SpeedDialClickListener implements SpeedDialView.OnActionSelectedListener, SlideDownListener {

    public final MainFragment homeFragment;

    public SpeedDialClickListener(MainFragment homeFragment) {

        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onActionSelected(SpeedDialActionItem actionItem) {
        // Used to post a DispatchRunnable for each message dialog 3000 ms after the dialog is
        // shown.
        Handler handler = homeFragment.handler;
        int id = actionItem.getId();
        if (id == R.id.fab_add_plan) {
            // A detached fragment has no context, so the tap is ignored.
            if (homeFragment.getContext() != null) {
                Intent intent = new Intent(homeFragment.getContext(), WordPlanSettingActivity.class);
                intent.putExtra("function", 0);
                homeFragment.getContext().startActivity(intent);
            }
        } else if (id == R.id.fab_start_barrage) {
            if (homeFragment.getContext() != null) {

                // With no books, shows the barrage_empty message instead of starting.
                if (homeFragment.books == null || homeFragment.books.size() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeFragment.getContext());
                    builder.setView(R.layout.dialog_message);
                    AlertDialog dialog = builder.show();
                    TextView textView = (TextView) dialog.findViewById(R.id.message);
                    if (textView != null) {
                        textView.setText(homeFragment.getString(R.string.barrage_empty));
                    }
                    handler.postDelayed(new DispatchRunnable(dialog, 7), 3000L);
                    return false;
                } else {
                    // BarrageView.messages is static, so this checks shared barrage content rather
                    // than anything on the fragment.
                    if (BarrageView.messages.size() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(homeFragment.getContext());
                        builder.setView(R.layout.dialog_message);
                        AlertDialog dialog = builder.show();
                        TextView textView = (TextView) dialog.findViewById(R.id.message);
                        if (textView != null) {
                            textView.setText(homeFragment.getString(R.string.barrage_empty_word));
                        }
                        handler.postDelayed(new DispatchRunnable(dialog, 7), 3000L);
                        return false;
                    } else {
                        // Starting: from Android 6.0, without overlay permission, a non-cancelable
                        // DiyAlertDialog is shown with a DialogActionListener as its callback, and
                        // the barrage is not started. Otherwise startBarrage runs.
                        if (!BarrageView.working) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0动态权限
                                if (!Settings.canDrawOverlays(homeFragment.getContext())) {
                                    DiyAlertDialog diyAlertDialog = new DiyAlertDialog(homeFragment.getContext(),
                                            homeFragment.getString(R.string.display_over),
                                            homeFragment.getString(R.string.display_grant),
                                            1);
                                    diyAlertDialog.setCancelable(false);
                                    diyAlertDialog.callback = new DialogActionListener(this, diyAlertDialog, null, 17, false);
                                    diyAlertDialog.show();
                                    return false;
                                }
                                homeFragment.startBarrage();
                                return false;
                            }

                            homeFragment.startBarrage();
                            return false;
                        } else {
                            // Stopping: below Android 6.0 it stops at once; from 6.0 on it stops
                            // only while overlay permission is still granted and does nothing
                            // otherwise.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0动态权限
                                MainFragment.stopBarrage(homeFragment);
                                return false;
                            }

                            if (Settings.canDrawOverlays(homeFragment.getContext())) {
                                MainFragment.stopBarrage(homeFragment);
                                return false;
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.fab_scan) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without camera permission, asks for it with request code 2 and returns, so the
                // scanner is not opened on this tap.
                if (ContextCompat.checkSelfPermission(homeFragment.getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(homeFragment.getActivity(), new String[]{android.Manifest.permission.CAMERA}
                            , 2);
                    return false;
                }
            }

            // Scanning requires Wi-Fi to be both enabled and connected; otherwise a connect_wifi
            // toast is shown.
            if (NetworkUtils.isWifiEnabled() && NetworkUtils.isWifiConnected()) {

                Intent intent = new Intent(homeFragment.getActivity(), CaptureActivity.class);
                // Started through the fragment with request code 1, so the result comes back to
                // the fragment.
                homeFragment.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(homeFragment.getContext(), R.string.connect_wifi, Toast.LENGTH_SHORT).show();
            }

        }

        return false;
    }

}
