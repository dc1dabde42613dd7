package unnamed;

import android.view.View;
import android.widget.Toast;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;
import learn.english.words.billing.PrimeProActivity;

/**
 * Indexes 0, 1 and 2 select the one-time, monthly and yearly option, keeping exactly one selected.
 * Any other index acts as the continue button.
 */
public final class PrimePlanClickListener implements View.OnClickListener {
    public final PrimeProActivity activity;
    public final int planIndex;

    public PrimePlanClickListener(int planIndex, PrimeProActivity activity) {
        this.planIndex = planIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (planIndex) {
            case 0:
                activity.getBinding().oneTimeOption.setSelected(true);
                activity.getBinding().monthlyOption.setSelected(false);
                activity.getBinding().yearlyOption.setSelected(false);
                // Only the one-time option uses prime_continue1 as the button text.
                activity.getBinding().continueButton.setText(R.string.prime_continue1);
                break;
            case 1:
                activity.getBinding().monthlyOption.setSelected(true);
                activity.getBinding().yearlyOption.setSelected(false);
                activity.getBinding().oneTimeOption.setSelected(false);
                activity.getBinding().continueButton.setText(R.string.prime_continue);
                break;
            case 2:
                activity.getBinding().yearlyOption.setSelected(true);
                activity.getBinding().monthlyOption.setSelected(false);
                activity.getBinding().oneTimeOption.setSelected(false);
                activity.getBinding().continueButton.setText(R.string.prime_continue);
                break;
            default:
                // When MainActivity.isRunning is set, a toast is shown and no purchase starts.
                if (MainActivity.isRunning) {
                    Toast.makeText(activity, R.string.prime_user, Toast.LENGTH_LONG).show();
                } else if (activity.getBinding().monthlyOption.isSelected()) {
                    BillingManager billingManager = activity.getBillingManager();
                    LaunchPurchaseTask purchaseTask = new LaunchPurchaseTask(billingManager, "learn_english_word_prime_monthly", "subs");
                    // Without a connection, the purchase task is handed to startServiceConnection
                    // instead of running now.
                    if (billingManager.isServiceConnected) {
                        purchaseTask.run();
                    } else {
                        billingManager.startServiceConnection(purchaseTask);
                    }
                } else if (activity.getBinding().oneTimeOption.isSelected()) {
                    BillingManager billingManager = activity.getBillingManager();
                    LaunchPurchaseTask purchaseTask = new LaunchPurchaseTask(billingManager, "learn_english_word_prime", "inapp");
                    if (billingManager.isServiceConnected) {
                        purchaseTask.run();
                    } else {
                        billingManager.startServiceConnection(purchaseTask);
                    }
                } else if (activity.getBinding().yearlyOption.isSelected()) {
                    BillingManager billingManager = activity.getBillingManager();
                    LaunchPurchaseTask purchaseTask = new LaunchPurchaseTask(billingManager, "learn_english_word_prime_yearly", "subs");
                    if (billingManager.isServiceConnected) {
                        purchaseTask.run();
                    } else {
                        billingManager.startServiceConnection(purchaseTask);
                    }
                }
        }
    }

}
