/*
 * Binds the Prime purchase layout's views into final fields. The public constructor asks
 * mapBindings for an 8-slot array, with slot 0 for the root and slots 1 to 7 for the ids in
 * sViewsWithIds, then casts each slot to its field. Since no expression is bound, executeBindings
 * only clears the dirty flag. hasPendingBindings therefore reports true only between construction
 * and the first executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import learn.english.words.R;
import learn.english.words.billing.PrimeInfoIndicator;
import learn.english.words.billing.PrimePriceView;

/**
 * Binding for the Prime purchase layout (activity_prime_pro): the feature pages with their
 * indicator, the three plan prices and the purchase button. No expressions are bound.
 */
public final class ActivityPrimeProBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final ImageView backButton;
    public final ViewPager2 infoPager;
    public final PrimeInfoIndicator primeInfoIndicator;
    public final PrimePriceView yearPrice;
    public final PrimePriceView monthPrice;
    public final PrimePriceView foreverPrice;
    public final TextView purchaseButton;
    public long dirtyFlags;

    public ActivityPrimeProBinding(View view) {
        // The size 8 is one more than the highest slot index in sViewsWithIds (7), so every mapped
        // view has a place.
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private ActivityPrimeProBinding(View view, Object[] bindings) {
        // Passing zero local field ids means no observable fields are tracked.
        super(null, view, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.infoPager = (ViewPager2) bindings[2];
        this.primeInfoIndicator = (PrimeInfoIndicator) bindings[3];
        this.yearPrice = (PrimePriceView) bindings[4];
        this.monthPrice = (PrimePriceView) bindings[5];
        this.foreverPrice = (PrimePriceView) bindings[6];
        this.purchaseButton = (TextView) bindings[7];
        // Tags the root view so the binding can be found again from it.
        setRootTag(view);
        synchronized (this) {
            // Bit 0x1 marks the initial binding as pending until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.vpInfo, 2);
        sViewsWithIds.put(R.id.primeInfoIndicator, 3);
        sViewsWithIds.put(R.id.ppvYear, 4);
        sViewsWithIds.put(R.id.ppvMonth, 5);
        sViewsWithIds.put(R.id.ppvForever, 6);
        sViewsWithIds.put(R.id.tvContinue, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so resetting the flags is the whole binding step and
            // makes hasPendingBindings false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
