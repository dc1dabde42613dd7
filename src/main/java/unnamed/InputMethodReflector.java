/*
 * Supplier that uses reflection to open the non-public InputMethodManager fields mServedView,
 * mNextServedView and mH and returns them in an InputMethodFields. If any of these fields is
 * missing on the running platform, it returns the shared EmptyFieldHolder instead.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class InputMethodReflector extends LambdaBase implements SupplierFn {
    public static final InputMethodReflector INSTANCE = new InputMethodReflector(0);

    public InputMethodReflector(int switching_field) {
        super(switching_field);
    }

    @Override
    public final Object invoke() {
        try {
            Field field = InputMethodManager.class.getDeclaredField("mServedView");
            field.setAccessible(true);
            Field field2 = InputMethodManager.class.getDeclaredField("mNextServedView");
            field2.setAccessible(true);
            Field field3 = InputMethodManager.class.getDeclaredField("mH");
            field3.setAccessible(true);
            // The constructor takes mH first, then mServedView, then mNextServedView.
            return new InputMethodFields(field3, field, field2);
        } catch (NoSuchFieldException e) {
            return EmptyFieldHolder.INSTANCE;
        }
    }
}
