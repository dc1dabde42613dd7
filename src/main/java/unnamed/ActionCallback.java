/*
 * A single no-argument hook that a caller runs when an action completes.
 */
package unnamed;

public interface ActionCallback {

   void onComplete();
}
