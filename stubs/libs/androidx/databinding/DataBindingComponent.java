/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves:
 * the component handed to bindings for custom binding adapters. The app declares none, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
