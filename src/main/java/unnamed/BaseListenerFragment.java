/*
 * A fragment base class that keeps registered listeners in insertion order and ignores duplicate
 * registrations.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class BaseListenerFragment extends androidx.fragment.app.b {

   public final LinkedHashSet listeners = new LinkedHashSet();

   public void addListener(FragmentListener listener) {
      this.listeners.add(listener);
   }
}
