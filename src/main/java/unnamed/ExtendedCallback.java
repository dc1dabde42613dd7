/*
 * Marker interface extending LifecycleHooks without adding any methods.
 */
package unnamed;

public interface ExtendedCallback extends LifecycleHooks {
}
