/*
 * Models one connection point of a layout widget and the links between such points. An anchor
 * points at one target anchor, and that target keeps a set of the anchors pointing at it, so
 * changes to target should go through connectTo and reset to keep both sides in step. canConnect
 * decides which type pairs may link. getEffectiveMargin picks the margin to apply depending on
 * which widgets are gone. The solver variable and final value hold layout results for the anchor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class Anchor {
	public final WidgetBase owner;
	public final int type;

	/**
	 * Anchor this one is connected to, or null when unconnected; isConnected tests only this
	 * field.
	 */
	public Anchor target;

	/**
	 * Anchors whose target is this one; created on first connect and set back to null when the
	 * last one leaves, so null means none.
	 */
	public HashSet dependents = null;
	public int margin = 0;
	/**
	 * Margin used when the target's widget is gone; -1 means none, and getEffectiveMargin then
	 * falls back to margin.
	 */
	public int goneMargin = -1;
	
	public SolverVariable solverVariable;

	public boolean finalValueSet;
	public int finalValue;

	public Anchor(WidgetBase widget, int type) {
		this.owner = widget;
		this.type = type;
	}

	/**
	 * Checks whether this anchor may be connected to another one
	 *
	 * @param to the anchor to connect to
	 * @return true if the connection is allowed
	 */
	public final boolean canConnect(Anchor to) {
		if (to == null) {
			return false;
		} else {
			WidgetBase toOwner = to.owner;
			int toType = to.type;
			if (toType == type) {
				// type 6 only connects between widgets that both have a baseline
				if (type == 6 && (!toOwner.hasBaseline || !this.owner.hasBaseline)) return false;
			} else {
				// Different types: the rule depends on this anchor's side index but compares the
				// raw type of the other anchor. For example, with side index 1 a target of type 4
				// passes and type 3 fails, while type 8 passes only when the target's owner is a
				// Guideline.
				switch (RetrofitBuilder.toSideIndex(type)) {
					case 0:
					case 5:
					case 7:
					case 8:
						return false;
					case 1:
					case 3:
						boolean isValid;
						if (toType == 2 || toType == 4) {
							isValid = true;
						} else {
							isValid = false;
						}

                        if (toOwner instanceof Guideline) {
							if (!isValid && toType != 8) return false;
							break;
                        }

						return isValid;
					case 2:
					case 4:
						if (toType == 3 || toType == 5) {
							isValid = true;
						} else {
							isValid = false;
						}

						if (toOwner instanceof Guideline) {
							if (!isValid && toType != 9) return false;
							break;
						}

						return isValid;
					case 6:
						// Side index 6 accepts any other type except 6, 8 and 9.
						if (toType != 6 && toType != 8 && toType != 9) break;
						return false;
					default:
						throw new AssertionError(RetrofitBuilder.typeName(type));
				}
			}
		}
		return true;
	}

	public final boolean connectTo(Anchor target, int margin, int goneMargin, boolean forceConnect) {
		if (target == null) {
			reset();
			return true;
		} else
			if (!forceConnect && !canConnect(target)) {
			return false;
		} else {
			this.target = target;
			// Creates the target's dependents set lazily, then registers this anchor in it so the
			// target can find who depends on it.
			if (target.dependents == null) target.dependents = new HashSet();

			HashSet dependents = this.target.dependents;
			if (dependents != null) dependents.add(this);

			// Negative margins are stored as 0, so -5 becomes 0; goneMargin is kept exactly as
			// given.
			if (margin > 0) this.margin = margin;
			else this.margin = 0;

			this.goneMargin = goneMargin;
			return true;
		}
	}

	public final void collectDependents(int depth, DependencyPass pass, ArrayList result) {
		HashSet dependents = this.dependents;
		if (dependents != null) {
			Iterator iter = dependents.iterator();
			while (iter.hasNext()) {
				Anchor anchor = (Anchor)iter.next();
				// Each dependent's owning widget, not the anchor itself, is handed on together
				// with the depth and pass.
				ColorUtils.findDependents(anchor.owner, depth, result, pass);
			}
		}
	}
	
	public final int getEffectiveMargin() {
		// visibility 8 means the widget is gone
		if (owner.visibility == 8) return 0;
		// Example: margin 16, goneMargin 4 and a gone target widget give 4; with goneMargin -1 the
		// result is 16.
		if (goneMargin > -1 && target != null && target.owner.visibility == 8) return goneMargin;
		return margin;
	}
	
	public final Anchor getOwnerAnchor() {
		switch (RetrofitBuilder.toSideIndex(type)) {
			case 0:
			case 5:
			case 6:
			case 7:
			case 8:
				// Side indexes 0 and 5 to 8 have no opposite anchor.
				return null;
			// the owner's anchor on the opposite side
			case 1:
				return owner.right;
			case 2:
				return owner.bottom;
			case 3:
				return owner.left;
			case 4:
				return owner.top;
			default:
				throw new AssertionError(RetrofitBuilder.typeName(type));
		}
	}

	public final int getFinalValue() {
		// Reads 0 until setFinalValue runs; reset clears it again.
		if (!finalValueSet) return 0;
		return finalValue;
	}

	public final boolean hasConnectedDependent() {
		HashSet dependents = this.dependents;
		if (dependents == null) { 
			return false;
		} else {
			Iterator iter = dependents.iterator();

			while (iter.hasNext()) {
				Anchor anchor = (Anchor)iter.next();
				// True as soon as one dependent's opposite anchor on its own widget has a target.
				if (anchor.getOwnerAnchor().isConnected()) return true;
			}
			return false;
		}
	}

	public final boolean isConnected() {
		return target != null;
	}

	/**
	 * Reset the current anchor
	 */
	public final void reset() {
		Anchor target = this.target;
		if (target != null) {
			HashSet dependents = target.dependents;
			if (dependents != null) {
				dependents.remove(this);
				// Drops the emptied set so the target's dependents stays null when unused.
				if (this.target.dependents.size() == 0) this.target.dependents = null;
			}
		}

		this.dependents = null;
		this.target = null;
		// Restores the same defaults that the field initializers give.
		margin = 0;
		goneMargin = -1;
		finalValueSet = false;
		finalValue = 0;
	}
	
	public final void ensureSolverVariable() {
		SolverVariable variable = solverVariable;
		// Keeps one variable per anchor: created on the first call, reset in place afterwards.
		if (variable == null) solverVariable = new SolverVariable(1);
		else variable.reset();
	}
	
	public final void setFinalValue(int value) {
		finalValue = value;
		finalValueSet = true;
	}

	@Override
	public final String toString() {
		return owner.debugName + ":" + RetrofitBuilder.typeName(type);
	}
	
	public final void connect(Anchor target, int margin) {
		// No gone margin and no forcing, so canConnect can refuse the link.
		connectTo(target, margin, -1, false);
	}
}
