/*
 * Reacts to transition events in one of three modes chosen at construction. The no-arg constructor
 * picks mode 2, whose handlers cast target to TransitionSet, so target must be assigned before
 * either handler runs.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionCallback extends i62 {

	public final int mode;
	public Object target;

	public TransitionCallback() {
		mode = 2;
	}

	public TransitionCallback(Object obj, int mode) {
		this.mode = mode;
		this.target = obj;
	}

	@Override
	public void b(final Transition transition) {
		switch (this.mode) {
			case 2: {
				final TransitionSet set = (TransitionSet) this.target;
				if (!set.E) {
					set.D();
					set.E = true;
				}
				break;
			}
		}
	}

	@Override
	public final void e(Transition transition) {
		switch (this.mode) {
			case 0: {
				zb2.b((View) this.target, 1.0f);
				zb2.a.getClass();
				transition.u(this);
				break;
			}
			case 1: {
				((Transition) this.target).w();
				transition.u(this);
				break;
			}
			default: {
				final TransitionSet set = (TransitionSet) target;
				// The set's D counter goes down once per call; only the call that takes it to 0,
				// say from 1, clears E and calls l().
				--set.D;
				if (set.D == 0) {
					set.E = false;
					set.l();
				}
				transition.u(this);
				break;
			}
		}
	}
}
