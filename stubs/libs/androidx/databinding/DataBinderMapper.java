/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves:
 * maps a layout id and its inflated root to the generated binding class (the app's
 * learn.english.words.DataBinderMapperImpl is one).
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Mappers of the libraries this module's layouts depend on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
