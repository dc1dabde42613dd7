/*
 * Click handler whose behaviour is fixed by planIndex. Indexes 0, 1 and 2 select foreverPrice,
 * monthPrice or yearPrice respectively, deselect the other two and set the purchase button's text.
 * Any other index acts as the purchase action: it reads back which price view is selected and
 * starts the billing flow for that plan's product.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;
import learn.english.words.billing.PrimeProActivity;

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
                // Only index 0 uses prime_continue1; the month and year choices share
                // prime_continue.
                activity.getBinding().foreverPrice.setSelected(true);
                activity.getBinding().monthPrice.setSelected(false);
                activity.getBinding().yearPrice.setSelected(false);
                activity.getBinding().purchaseButton.setText(R.string.prime_continue1);
                break;
            case 1:
                activity.getBinding().monthPrice.setSelected(true);
                activity.getBinding().yearPrice.setSelected(false);
                activity.getBinding().foreverPrice.setSelected(false);
                activity.getBinding().purchaseButton.setText(R.string.prime_continue);
                break;
            case 2:
                activity.getBinding().yearPrice.setSelected(true);
                activity.getBinding().monthPrice.setSelected(false);
                activity.getBinding().foreverPrice.setSelected(false);
                activity.getBinding().purchaseButton.setText(R.string.prime_continue);
                break;
            default:
                // While MainActivity.isRunning is set, only a toast appears and no purchase
                // starts, whatever is selected.
                if (MainActivity.isRunning) {
                    Toast.makeText(activity, R.string.prime_user, Toast.LENGTH_LONG).show();
                } else if (activity.getBinding().monthPrice.isSelected()) {
                    BillingManager billingManager = activity.getBillingManager();
                    PurchaseFlowRunnable purchaseTask = new PurchaseFlowRunnable(billingManager, "learn_english_word_prime_monthly", "subs");
                    // With billing ready the flow runs at once; otherwise the same task goes to
                    // startServiceConnection.
                    if (billingManager.billingReady) {
                        purchaseTask.run();
                    } else {
                        billingManager.startServiceConnection(purchaseTask);
                    }
                } else if (activity.getBinding().foreverPrice.isSelected()) {
                    BillingManager billingManager = activity.getBillingManager();
                    // The forever plan is bought as a one-time "inapp" product, while the month
                    // and year plans are "subs" subscriptions, matching Play Billing product
                    // types.
                    PurchaseFlowRunnable purchaseTask = new PurchaseFlowRunnable(billingManager, "learn_english_word_prime", "inapp");
                    if (billingManager.billingReady) {
                        purchaseTask.run();
                    } else {
                        billingManager.startServiceConnection(purchaseTask);
                    }
                } else if (activity.getBinding().yearPrice.isSelected()) {
                    BillingManager billingManager = activity.getBillingManager();
                    PurchaseFlowRunnable purchaseTask = new PurchaseFlowRunnable(billingManager, "learn_english_word_prime_yearly", "subs");
                    if (billingManager.billingReady) {
                        purchaseTask.run();
                    } else {
                        billingManager.startServiceConnection(purchaseTask);
                    }
                }
        }
    }

}
