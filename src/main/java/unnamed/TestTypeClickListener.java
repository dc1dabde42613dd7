/*
 * Click listener for TestTypeActivity buttons, with mode fixed at construction. Mode 0 calls
 * finishIfChecked on the activity. Every other mode starts OnlyExercisesActivity with an exercise
 * type derived from mode, a second argument of 1 and the activity's bookId. One class serves all
 * buttons, so a new button needs a new mode and case here.
 */
package unnamed;

import android.view.View;

import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.activity.TestTypeActivity;

public final class TestTypeClickListener implements View.OnClickListener {
    
    public final int mode;
    public final TestTypeActivity activity;
    
    public TestTypeClickListener(TestTypeActivity activity, int mode) {
        
        this.mode = mode;
        this.activity = activity;
        
    }
    
    @Override
    public final void onClick(View view) {
        
        final int mode = this.mode;
        final TestTypeActivity activity = this.activity;
        switch (mode) {
            
            case 0:
                int none = TestTypeActivity.NONE;
                activity.finishIfChecked();
                return;
            // modes 1..7 and above start the exercise type (mode - 1), capped at 7
            case 1:
                // bookId is read at click time, so it reflects the activity's current value rather
                // than the value at construction.
                OnlyExercisesActivity.start(0, 1, activity, activity.bookId);
                return;
            case 2:
                OnlyExercisesActivity.start(1, 1, activity, activity.bookId);
                return;
            case 3:
                OnlyExercisesActivity.start(2, 1, activity, activity.bookId);
                return;
            case 4:
                OnlyExercisesActivity.start(3, 1, activity, activity.bookId);
                return;
            case 5:
                OnlyExercisesActivity.start(4, 1, activity, activity.bookId);
                return;
            case 6:
                OnlyExercisesActivity.start(5, 1, activity, activity.bookId);
                return;
            case 7:
                OnlyExercisesActivity.start(6, 1, activity, activity.bookId);
                return;
            // Negative modes also fall through here and start type 7.
            default:
                OnlyExercisesActivity.start(7, 1, activity, activity.bookId);
            
        }
        
    }
    
}
