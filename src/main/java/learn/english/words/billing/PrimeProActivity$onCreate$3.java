/*
 * Broadcast receiver that the activity registers for its purchase-failure action. It logs every
 * broadcast it receives and answers each with a failure toast shown over the activity.
 */
package learn.english.words.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import learn.english.words.R;

public final class PrimeProActivity$onCreate$3 extends BroadcastReceiver {
    /**
     * Activity passed in at construction and used as the toast's context.
     */
    public final PrimeProActivity activity;

    public PrimeProActivity$onCreate$3(PrimeProActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String message = PrimeProActivity.lastPurchaseMessage;
        Log.d("PrimeProActivity", "onReceiveFail: ");
        Toast.makeText(this.activity, R.string.prime_fail_msg, 1).show();
        intent.getIntExtra("fail_code", -1);
    }
}
