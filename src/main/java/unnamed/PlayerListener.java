package unnamed;

import android.view.MotionEvent;

/**
 * Word card: remembers where the finger last went down on the screen (WordFragment.playbackSpeedMin
 * x, playbackSpeedMax y), so a tapped word's bubble can point at it.
 */
public final class PlayerListener implements TouchEventListener {

    @Override
    public final void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            WordFragment.playbackSpeedMin = event.getRawX();
            WordFragment.playbackSpeedMax = event.getRawY();
        }
    }
}
