/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves:
 * inflates a layout (or sets it as an activity's content) and returns the generated binding for it, found
 * through the app's DataBinderMapperImpl.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = new DataBinderMapperImpl();
        }
        return sMapper;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(parent, startChildren, layoutId);
        }
        return bind(view, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        markLayoutRoot(children[0], layoutId);
        @SuppressWarnings("unchecked")
        T binding = (T) mapper().getDataBinder(null, children, layoutId);
        return binding;
    }

    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        markLayoutRoot(root, layoutId);
        @SuppressWarnings("unchecked")
        T binding = (T) mapper().getDataBinder(null, root, layoutId);
        return binding;
    }

    /**
     * The data-binding compiler tags the root of each layout it processes "layout/<name>_0", and the mappers
     * check that tag. The layouts here are plain XML, so the root gets that tag when it is inflated.
     */
    private static void markLayoutRoot(View root, int layoutId) {
        if (root.getTag() == null) {
            root.setTag("layout/" + root.getResources().getResourceEntryName(layoutId) + "_0");
        }
    }
}
