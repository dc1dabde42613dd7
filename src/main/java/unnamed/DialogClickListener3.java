/*
 * Dialog button listener whose type field picks one of two actions, ignoring the dialog and button
 * index it is given. Type 0 treats being as a WordbookVersionCallback: it resets its activity's
 * list index to 1, sets the word book version from the owner string, then starts a WorkerTask
 * thread. Any other type treats being as a MainFragment and owner as its FragmentActivity, and
 * starts a ShowPrimeRunnable thread.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import learn.english.words.activity.ClockActivity;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object being;
    public final Object owner;

    public DialogClickListener3(int type, Object being, Object owner) {
        this.type = type;
        this.being = being;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (type) {
            case 0:
                WordbookVersionCallback callback = (WordbookVersionCallback) being;

                callback.activity.defaultListIndex = 1;

                String wordbookName = (String) owner;
                callback.activity.englishWordBook.setVersion(wordbookName);


                // The version is set before this thread starts, so the task runs after the change.
                Thread thread4 = new Thread(new WorkerTask(this, 7));
                thread4.start();
                break;
            default:
                MainFragment fragment = (MainFragment) being;

                // The WaitDialog is made only on the first such click; later clicks reuse the one
                // stored on the fragment.
                if(fragment.bookAdapter == null)
                    fragment.bookAdapter = new WaitDialog((FragmentActivity) owner, 0);

                thread4 = new Thread(new ShowPrimeRunnable(this, 9));
                thread4.start();
                break;
        }
    }
}
