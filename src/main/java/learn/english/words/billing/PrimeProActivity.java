/*
 * Runs the premium purchase screen and serves as the callback target for BillingManager. onCreate
 * binds the layout, makes the window full screen, labels the three price cards, and fills them
 * with fixed default prices, replacing each with a price cached in the default shared preferences
 * when one is stored. It also registers the failure receiver, sets up the preview pager, marks the
 * yearly card selected and attaches click listeners. onListLoaded turns the returned purchases
 * into the stored premium state, onLoadFailed builds and starts CheckLetterTask runs for the
 * product ids, detail responses are handed to the UI thread, and onDestroy unregisters the
 * receiver.
 */
package learn.english.words.billing;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import learn.english.words.R;
import learn.english.words.activity.BaseActivity;

import unnamed.ActivityPrimeProBinding;
import unnamed.BillingManager;
import unnamed.BuildFlags;
import unnamed.CheckLetterTask;
import unnamed.DispatchingClickListener;
import unnamed.ListCallback;
import unnamed.Preferences;
import unnamed.PremiumStore;
import unnamed.PrimeInsetsListener;
import unnamed.PrimePageChangeCallback;
import unnamed.PrimePlanClickListener;
import unnamed.ReceiverHelper;
import unnamed.SpanWatcher;
import unnamed.TaskRunnable2;
import unnamed.WindowParamsHelper;

public final class PrimeProActivity extends BaseActivity implements ListCallback, SkuDetailsResponseListener, ProductDetailsResponseListener, View.OnClickListener, SpanWatcher {
    /**
     * Kept so that onDestroy can unregister the same instance.
     */
    public PrimeProActivity$onCreate$3 failReceiver;
    public BillingManager mBillingManager;
    /**
     * Static, so it outlives any one activity instance; onDestroy resets it to empty.
     */
    public static String lastPurchaseMessage = "";
    public final Point displaySize = new Point();
    public ActivityPrimeProBinding binding;

    /**
     * Acts only on a zero response code with a non-empty list, and passes each SkuDetails to
     * runOnUiThread in its own TaskRunnable2 so that the work runs on the UI thread.
     */
    @Override
        public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
            billingResult.getClass();
            int responseCode = billingResult.getResponseCode();
            Log.i("PrimeProActivity", "onSkuDetailsResponse: ");
            if (responseCode == 0 && skuDetails != null && (skuDetails.isEmpty() ^ true)) {
                int i = 0;
                int size = skuDetails.size();
                while (i < size) {
                    SkuDetails details = (SkuDetails) skuDetails.get(i);
                    runOnUiThread(new TaskRunnable2(7, details, PrimeProActivity.this));
                    i++;
                }
            }
        }

        /**
         * Unlike the SkuDetails path, the whole list goes to the UI thread in one task and is not
         * checked here for null or emptiness.
         */
        @Override
        public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
            billingResult.getClass();
            int responseCode = billingResult.getResponseCode();
            Log.i("PrimeProActivity", "onProductDetailsResponse: " + productDetails);
            if (responseCode == 0) {
                runOnUiThread(new TaskRunnable2(8, productDetails, PrimeProActivity.this));
            }
        }

    /**
     * Sets the premium state by matching substrings in each purchase's JSON; an empty list leads
     * to setSubscribed with false and no toast.
     */
    @Override
    public final void onListLoaded(ArrayList purchases) {
        purchases.getClass();
        boolean isPrime = false;
        int i = 0;
        int size = purchases.size();
        while (i < size) {
            Purchase purchase = (Purchase) purchases.get(i);
            // Subscription ids are tested first because the lifetime id is a prefix of both, so a
            // yearly or monthly purchase also contains it. The else branch therefore marks a
            // lifetime purchase only when neither subscription id appears.
            if (purchase.getOriginalJson().contains("learn_english_word_prime_yearly") || purchase.getOriginalJson().contains("learn_english_word_prime_monthly")) {
                isPrime = true;
            } else if (purchase.getOriginalJson().contains("learn_english_word_prime")) {
                PremiumStore.markLifetimePurchase(this);
                isPrime = true;
            }
            i++;
        }
        // Runs on every call, with false when no purchase matched.
        PremiumStore.setSubscribed(this, isPrime);
        if (isPrime) {
            Toast.makeText(this, R.string.prime_user, 1).show();
        }
    }

    /**
     * When product details are supported, one CheckLetterTask covers both the one-time id and the
     * two subscription ids. Otherwise two tasks are built: one with type "inapp" for the one-time
     * id and one with "subs" for the subscriptions.
     */
    @Override
        public final void onLoadFailed() {
            if (getBillingManager().areProductDetailsSupported()) {
                ArrayList oneTimeId = new ArrayList<>(Arrays.asList(new String[]{"learn_english_word_prime"}));
                ArrayList subscriptionIds = new ArrayList<>(Arrays.asList(new String[]{"learn_english_word_prime_yearly", "learn_english_word_prime_monthly"}));
                BillingManager billingManager = getBillingManager();
                CheckLetterTask task = new CheckLetterTask(billingManager, oneTimeId, PrimeProActivity.this, subscriptionIds);
                // Runs the task directly when billingReady is set and otherwise hands it to
                // startServiceConnection; each of the three tasks in this method follows the same
                // rule.
                if ((billingManager.billingReady ^ true) != false) {
                    billingManager.startServiceConnection(task);
                    return;
                } else {
                    task.run();
                    return;
                }
            }
            ArrayList oneTimeId = new ArrayList<>(Arrays.asList(new String[]{"learn_english_word_prime"}));
            BillingManager billingManager2 = getBillingManager();
            CheckLetterTask task2 = new CheckLetterTask(billingManager2, oneTimeId, "inapp", PrimeProActivity.this, 1);
            if ((billingManager2.billingReady ^ true) != false) {
                billingManager2.startServiceConnection(task2);
            } else {
                task2.run();
            }
            ArrayList subscriptionIds = new ArrayList<>(Arrays.asList(new String[]{"learn_english_word_prime_yearly", "learn_english_word_prime_monthly"}));
            BillingManager billingManager3 = getBillingManager();
            CheckLetterTask task3 = new CheckLetterTask(billingManager3, subscriptionIds, "subs", PrimeProActivity.this, 1);
            if ((billingManager3.billingReady ^ true) != false) {
                billingManager3.startServiceConnection(task3);
            } else {
                task3.run();
            }
        }

    @Override
    public void onClick(View v) {
        v.getClass();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding and the billing manager are assigned first because getBinding and
        // getBillingManager throw while they are null.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prime_pro);
        binding = (ActivityPrimeProBinding) dataBinding;
        mBillingManager = new BillingManager(this, this);
        Window window = getWindow();
        boolean enabled = BuildFlags.enabled;
        try {
            View decorView = window.getDecorView();
            window.setFlags(1024, 1024);
            // lay the content out behind the status bar and hide it
            decorView.setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 0x504);
            if (BuildFlags.adjustAttributes) {
                WindowParamsHelper.apply(window.getAttributes());
            }
        } catch (Exception e) {
            // full screen is optional
        }
        Window currentWindow = getWindow();
        // On API 28 and later, setAttributes passes the edited attributes back so that the window
        // applies them.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = currentWindow.getAttributes();
            WindowParamsHelper.apply(attributes);
            currentWindow.setAttributes(attributes);
        }
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The listener receives the full display height in pixels, read once here.
        getBinding().rootLayout.setOnApplyWindowInsetsListener(new PrimeInsetsListener(heightPixels, this));
        getBinding().backButton.setOnClickListener(new DispatchingClickListener(this, 16));
        PrimePriceView yearView = getBinding().yearPrice;
        String yearMeal = getString(R.string.prime_per_year);
        yearView.setSetMeal(yearMeal);
        PrimePriceView monthView = getBinding().monthPrice;
        String monthMeal = getString(R.string.prime_per_month);
        monthView.setSetMeal(monthMeal);
        PrimePriceView foreverView = getBinding().foreverPrice;
        String foreverMeal = getString(R.string.prime_per_Forever);
        foreverView.setSetMeal(foreverMeal);
        // Fixed defaults are set first so that the cached prices read below can replace them; an
        // empty or missing cached value keeps the default.
        getBinding().monthPrice.setPrice("$2.99");
        getBinding().yearPrice.setPrice("$12.99");
        getBinding().foreverPrice.setPrice("$29.99");
        // prices cached from earlier billing queries
        String oneTimePrice = PreferenceManager.getDefaultSharedPreferences(this).getString("one_time_price", "");
        if (!TextUtils.isEmpty(oneTimePrice)) {
            getBinding().foreverPrice.setPrice(oneTimePrice);
        }
        String yearPrice = PreferenceManager.getDefaultSharedPreferences(this).getString("year_sub_price", "");
        if (!TextUtils.isEmpty(yearPrice)) {
            getBinding().yearPrice.setPrice(yearPrice);
        }
        String monthPrice = PreferenceManager.getDefaultSharedPreferences(this).getString("month_sub_price", "");
        if (!TextUtils.isEmpty(monthPrice)) {
            getBinding().monthPrice.setPrice(monthPrice);
        }
        failReceiver = new PrimeProActivity$onCreate$3(this);
        // The action is this class's name followed by the fixed suffix, so a sender must build the
        // same concatenation.
        ReceiverHelper.register(this, failReceiver,
                new IntentFilter(PrimeProActivity.class.getName()
                .concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT")), 2);
        getBinding().infoPager.setAdapter(new PrimePreviewAdapter());
        // Keeps up to six pages on each side of the visible one attached.
        getBinding().infoPager.setOffscreenPageLimit(6);
        // let the neighbouring pages show beside the current one
        if (getBinding().infoPager.getChildCount() > 0) {
            ViewGroup group = getBinding().infoPager;
            if (group.getChildCount() <= 0) {
                throw new NoSuchElementException("Sequence is empty.");
            }
            View childAt = group.getChildAt(0);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            // Clipping is turned off on the pager's first child only when that child is a
            // RecyclerView.
            if (childAt instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) childAt;
                recyclerView.setClipToPadding(false);
                recyclerView.setClipChildren(false);
                recyclerView.setOverScrollMode(2);
            }
        }
        ViewPager2 pager = getBinding().infoPager;
        PrimePageChangeCallback pageCallback = new PrimePageChangeCallback(this);
        pager.registerOnPageChangeCallback(pageCallback);
        // The yearly card starts selected, which makes PrimePriceView draw it in its gradient
        // style.
        getBinding().yearPrice.setSelected(true);
        // Each listener receives a distinct tag from 0 to 3, along with the activity.
        getBinding().foreverPrice.setOnClickListener(new PrimePlanClickListener(0, this));
        getBinding().monthPrice.setOnClickListener(new PrimePlanClickListener(1, this));
        getBinding().yearPrice.setOnClickListener(new PrimePlanClickListener(2, this));
        getBinding().purchaseButton.setOnClickListener(new PrimePlanClickListener(3, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(failReceiver);
        } catch (Exception e) {
            // receiver was not registered
        }
        // Cleared because the static field would otherwise carry over into the next instance of
        // this screen.
        lastPurchaseMessage = "";
    }

    /**
     * Throws if called before onCreate assigns the binding, so every caller must run after
     * onCreate.
     */
    public final ActivityPrimeProBinding getBinding() {
        ActivityPrimeProBinding current = this.binding;
        if (current == null) {
            Preferences.throwUninitialized("binding");
            throw null;
        }
        return current;
    }

    /**
     * Applies the same guard to the billing manager, which is created in onCreate.
     */
    public final BillingManager getBillingManager() {
        BillingManager billingManager = this.mBillingManager;
        if (billingManager == null) {
            Preferences.throwUninitialized("mBillingManager");
            throw null;
        }
        return billingManager;
    }

    /**
     * Image view that clips its drawing to a rounded rectangle inset from its edges.
     */
    public static final class MyImageView extends AppCompatImageView {
        public final Path clipPath;
        public final float cornerRadius;
        public final float strokeInset;

        public MyImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
            context.getClass();
            // The corner radius is 25 raw pixels, while the inset is 1 dp converted with the
            // system display density.
            this.cornerRadius = 25.0f;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
            paint.setColor(-1973791);
            this.strokeInset = 1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
            this.clipPath = new Path();
        }

        public MyImageView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            context.getClass();
            this.cornerRadius = 25.0f;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
            paint.setColor(-1973791);
            this.strokeInset = 1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
            this.clipPath = new Path();
        }

        public MyImageView(Context context) {
            super(context);
            this.cornerRadius = 25.0f;
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density);
            paint.setColor(-1973791);
            this.strokeInset = 1.0f * android.content.res.Resources.getSystem().getDisplayMetrics().density;
            this.clipPath = new Path();
        }

        @Override
        public final void onDraw(Canvas canvas) {
            canvas.getClass();
            Path clipPath = this.clipPath;
            // The path is rebuilt from the current size on each draw, so a resize needs no extra
            // handling.
            clipPath.reset();
            Path path = clipPath;
            float width = (float) getWidth();
            float inset = this.strokeInset;
            float height = (float) getHeight();
            float top = this.strokeInset;
            float radius = this.cornerRadius;
            path.addRoundRect(inset, top, width - inset, height - inset, radius, radius, Path.Direction.CW);
            // save and restore limit the clip to the superclass's image drawing and return the
            // canvas to its earlier state for later drawing.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        }
    }
}
