/*
 * Opens a bottom dialog for a LearnActivity popup-menu item, then dismisses that popup. Mode 0
 * shows a choice between simple and complex page modes, and any other mode shows a panel of
 * settings switches. Each option starts from the activity's current flags and gets a listener
 * built with the activity, and for some also the dialog, so changes are applied by those listener
 * classes rather than here.
 */
package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import learn.english.words.R;
import learn.english.words.activity.LearnActivity;

public final class LearnMenuClickListener implements View.OnClickListener {

  /**
   * 0 picks the page-mode dialog; every other value picks the settings dialog.
   */
  public final int mode;
  public final LearnActivity learnActivity;
  /**
   * Popup that launched the click; it is dismissed only after the new dialog is shown.
   */
  public final PopupWindow popupWindow;

  public LearnMenuClickListener(LearnActivity learnActivity, PopupWindow popupWindow, int mode) {


    this.mode = mode;
    this.learnActivity = learnActivity;
    this.popupWindow = popupWindow;
  }

  @Override
  public final void onClick(View v) {
    LearnActivity activity;
    switch (mode) {

      default: {
        activity = learnActivity;
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dialog_setting_bottom, null);
        RelativeLayout autoPlay = (RelativeLayout) view.findViewById(R.id.autoplay);
        SwitchCompat autoPlayStageRound = (SwitchCompat) view.findViewById(R.id.autoplayround);
        autoPlayStageRound
                .setChecked(activity.autoPlaying);
        // The autoplay row is hidden whenever the exercise pager is visible, though its switch is
        // still set up either way.
        if (learnActivity.exercisesPager.getVisibility() == View.VISIBLE) {
          autoPlay.setVisibility(View.GONE);
        } else {
          autoPlay.setVisibility(View.VISIBLE);
        }
        autoPlayStageRound
                .setOnCheckedChangeListener(new LearnSwitchListener( activity, dialog, 0));

        SwitchCompat autoPro = (SwitchCompat) view.findViewById(R.id.autoprounciation);
        autoPro.setChecked(activity.autoPlayAudio);
        autoPro.setOnCheckedChangeListener(new LearnCompoundListener(activity,0));
        // The no-audio-test row is always hidden in this dialog.
        view.findViewById(R.id.no_audio_test_container)
                .setVisibility(View.GONE);
        SwitchCompat audioForbid = (SwitchCompat) view.findViewById(R.id.audioForbid);
        audioForbid
                .setChecked(activity.audioExercisesForbidden);
        audioForbid
                .setOnCheckedChangeListener(new LearnSwitchListener(activity, dialog, 1));
        SwitchCompat splitRead = (SwitchCompat) view.findViewById(R.id.split_read);
        // The split-read switch shows the inverse of audioPlayMode: it is checked when
        // audioPlayMode is false.
        splitRead
                .setChecked(!activity.audioPlayMode);
        splitRead
                .setOnCheckedChangeListener(new LearnCompoundListener(activity, 1));
        dialog.setContentView((View)view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = 0;
        // Width is taken from the screen width in pixels, so the dialog spans the display.
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes unspecified specs, so the measured height is the content's natural
        // height, and that becomes the window height.
        view.measure(0, 0);
        params.height = view.getMeasuredHeight();
        params.alpha = 9.0f;
        dialogWindow.setAttributes(params);
        dialog.show();
        popupWindow.dismiss();
        break;
      }
      case 0: {
        activity = learnActivity;
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View view2 =
            LayoutInflater.from(activity)
                .inflate(R.layout.dialog_learn_page_mode_bottom, null);
        View simpleMode =
            view2.findViewById(R.id.simple_mode);
        View complexMode =
            view2.findViewById(R.id.complex_mode);
        // Exactly one option starts selected, following simpleMode; both listeners get the two
        // views and the dialog, with 0 for simple and 1 for complex.
        complexMode
            .setSelected(!activity.simpleMode);
        simpleMode.setSelected(activity.simpleMode);
        simpleMode
            .setOnClickListener(
                new ViewClickListener(activity, complexMode, simpleMode, dialog, 0));
        complexMode
            .setOnClickListener(
                new ViewClickListener(activity, complexMode, simpleMode, dialog, 1));
        dialog.setContentView(view2);
        Window dialogWindow =
            dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp =
            dialogWindow
                .getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Unlike the settings dialog, no height is set here, so the window keeps whatever height
        // its attributes already held.
        lp.width =
                activity.getResources().getDisplayMetrics().widthPixels;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
        popupWindow.dismiss();
        break;
      }
    }
  }
}
