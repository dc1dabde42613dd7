/*
 * Runnable that performs one of three deferred UI actions, chosen by kind. Kind 0 reports the
 * current permission states to a FragmentActivity, kind 1 applies a typeface and style to a
 * TextView, and any other kind sets a BottomSheetBehavior state. All fields are fixed at
 * construction. run casts target and arg according to kind, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredAction implements Runnable {
    
    /**
     * 0 means the permission report, 1 means the typeface, and any other value means the
     * bottom-sheet state.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    /**
     * Used as the request code for kind 0, the typeface style for kind 1, and the sheet state
     * otherwise.
     */
    public final int code;
    
    /**
     * The first parameter is code, which is not the field order, so check argument positions when
     * adding callers.
     */
    public DeferredAction(int code, int kind, Object target, Object arg) {
        
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.code = code;
        
    }
    
    /**
     * Stores the behavior in arg and the view in target, but run never reads the view for this
     * kind.
     */
    public DeferredAction(BottomSheetBehavior behavior, View view, int state) {
        
        this.kind = 2;
        this.arg = behavior;
        this.target = view;
        this.code = state;
        
    }
    
    @Override
    public final void run() {
        
        final int kind = this.kind;
        final int code = this.code;
        final Object target = this.target;
        final Object arg = this.arg;
        switch (kind) {
            
            case 0:
                // reports the current grant state of each permission back to the activity
                String[] permissions = (String[]) target;
                // grantResults[i] pairs with permissions[i]. An empty array still triggers the
                // callback, with empty results.
                int[] grantResults = new int[permissions.length];
                // The same object must also be a FragmentActivity for the callback cast below.
                Context context = (Activity) arg;
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    
                }

                ((FragmentActivity) context).onRequestPermissionsResult(code, permissions, grantResults);
                return;
            case 1:
                ((TextView) target).setTypeface((Typeface) arg, code);
                return;
            // Every kind other than 0 and 1 lands here, including negative values.
            default:
                ((BottomSheetBehavior) arg).setState(code);
            
        }
        
    }
    
}
