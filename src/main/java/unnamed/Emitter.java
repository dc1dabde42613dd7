/*
 * A Task2 whose mode comes from its owner's type (2 for a LightTaskOwner, otherwise 3), and whose
 * first completion records the result and notifies each registered listener.
 */
package unnamed;

import java.util.ArrayList;

public class Emitter
extends Task2 {
    public int depth;

    public Emitter(TaskOwner owner) {
        super(owner);
        if (owner instanceof LightTaskOwner) {
            this.mode = 2;
            return;
        }
        this.mode = 3;
    }

    @Override
    public final void complete(int n) {
        // The done flag turns later calls into no-ops, so listeners are notified once.
        if (!this.done) {
            this.done = true;
            this.result = n;
            ArrayList arrayList = this.listeners;
            int n2 = arrayList.size();
            for (int i = 0; i < n2; ++i) {
                Listener listener = (Listener)arrayList.get(i);
                listener.onComplete(this);
            }
        }
    }
}
