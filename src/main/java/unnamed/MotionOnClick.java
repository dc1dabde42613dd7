/*
 * Reads targetId and clickAction from an OnClick XML element and uses them to let a view drive its
 * SceneTransition. addOnClickListeners attaches this object to the target view, or to the
 * MotionLayout itself when there is no target, but only in states where a flagged action can
 * start. removeOnClickListeners detaches it. onClick reads the clickAction bits to pick a
 * direction, then either animates or jumps the layout along the transition.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.R$styleable;

public final class MotionOnClick implements View.OnClickListener {
    /**
     * -1 means no target id was given: addOnClickListeners then uses the MotionLayout itself, and
     * removeOnClickListeners skips the view.
     */
    public int targetId = -1;
    // Bits: 1 animates to the end, 16 animates to the start, 256 jumps to the end, 4096 jumps to the start.
    public int clickAction = 17;
    public final SceneTransition transition;

    public MotionOnClick(Context context, SceneTransition transition, XmlResourceParser parser) {
        this.transition = transition;
        // Only OnClick_targetId and OnClick_clickAction are read, and a missing attribute keeps
        // the field's default.
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R$styleable.OnClick);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            if (index == R$styleable.OnClick_targetId) {
                this.targetId = attributes.getResourceId(index, this.targetId);
            } else if (index == R$styleable.OnClick_clickAction) {
                this.clickAction = attributes.getInt(index, this.clickAction);
            }
        }
        attributes.recycle();
    }

    public final void addOnClickListeners(MotionLayout motionLayout, int currentState, SceneTransition sceneTransition) {
        View view;
        int id = this.targetId;
        if (id != -1) {
            view = motionLayout.findViewById(id);
        } else {
            view = motionLayout;
        }
        if (view == null) {
            Log.e("MotionScene", "OnClick could not find id " + id);
            return;
        }
        int startId = sceneTransition.startStateId;
        int endId = sceneTransition.endStateId;
        // A transition with no start state gets the listener whatever the current state is.
        if (startId == -1) {
            view.setOnClickListener(this);
            return;
        }
        int action = this.clickAction;
        boolean listen = true;
        // With the default 17 (bits 1 and 16), the listener is set in the start state through
        // animateFromStart and in the end state through animateFromEnd, and is skipped in any
        // other state.
        boolean animateFromStart = (action & 1) != 0 && currentState == startId;
        boolean fromStart = ((action & 256) != 0 && currentState == startId) | animateFromStart;
        boolean animateFromEnd = (action & 16) != 0 && currentState == endId;
        // listen goes false when no flagged action can begin from currentState; setting it false
        // leaves any listener the view already has.
        if (((action & 4096) == 0 || currentState != endId) && !animateFromEnd && !fromStart) {
            listen = false;
        }
        if (listen) {
            view.setOnClickListener(this);
        }
    }

    public final void removeOnClickListeners(MotionLayout motionLayout) {
        int id = this.targetId;
        if (id == -1) {
            return;
        }
        View view = motionLayout.findViewById(id);
        if (view == null) {
            Log.e("MotionScene", " (*)  could not find id " + id);
            return;
        }
        view.setOnClickListener(null);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int endAction;
        int toStart;
        int toEnd;
        SceneTransition transition = this.transition;
        MotionSceneData scene = transition.scene;
        MotionLayout motionLayout = scene.motionLayout;
        // Nothing happens unless motionLayout.E is true.
        if (motionLayout.E) {
            int startId = transition.startStateId;
            // With no start state, a current state of -1 leads to B(endStateId). Otherwise a new
            // SceneTransition from the current state to endStateId is installed and o(1.0f) is
            // called.
            if (startId == -1) {
                int currentState = motionLayout.getCurrentState();
                if (currentState == -1) {
                    motionLayout.B(transition.endStateId);
                    return;
                }
                SceneTransition jump = new SceneTransition(scene, transition);
                jump.startStateId = currentState;
                jump.endStateId = transition.endStateId;
                motionLayout.setTransition(jump);
                motionLayout.o(1.0f);
                return;
            }
            SceneTransition current = scene.currentTransition;
            int action = this.clickAction;
            boolean viable = true;
            // endAction marks bit 1 or 256 (toward the end), and toStart marks bit 16 or 4096
            // (toward the start).
            if ((action & 1) != 0 || (action & 256) != 0) {
                endAction = 1;
            } else {
                endAction = 0;
            }
            if ((action & 16) != 0 || (action & 4096) != 0) {
                toStart = 1;
            } else {
                toStart = 0;
            }
            // When both directions are flagged the click toggles: at the end state, or past
            // progress 0.5, it heads to the start. With 17 at progress 0.3, toEnd becomes 1 and
            // toStart 0.
            if (endAction != 0 && toStart != 0) {
                if (current != transition) {
                    motionLayout.setTransition(transition);
                }
                if (motionLayout.getCurrentState() == motionLayout.getEndState() || motionLayout.getProgress() > 0.5f) {
                    toEnd = 0;
                } else {
                    toEnd = 1;
                    toStart = 0;
                }
            } else {
                toEnd = endAction;
            }
            // current was read before any setTransition above. A transition that isn't current
            // runs only if A equals its start or end, or, when it has no start, only if A isn't
            // its end.
            if (transition != current) {
                int endId = transition.endStateId;
                int fromId = transition.startStateId;
                if (fromId == -1) {
                    if (motionLayout.A == endId) {
                        viable = false;
                    }
                    if (!viable) {
                        return;
                    }
                } else if (motionLayout.A != fromId && motionLayout.A != endId) {
                    viable = false;
                }
                if (!viable) {
                    return;
                }
            }
            // The checks run in a fixed order, so with 257 (bits 1 and 256) heading to the end,
            // the animated branch wins and the jump is never reached.
            if (toEnd != 0 && (action & 1) != 0) {
                motionLayout.setTransition(transition);
                motionLayout.o(1.0f);
                return;
            }
            if (toStart != 0 && (action & 16) != 0) {
                motionLayout.setTransition(transition);
                motionLayout.o(0.0f);
                return;
            }
            if (toEnd != 0 && (action & 256) != 0) {
                motionLayout.setTransition(transition);
                motionLayout.setProgress(1.0f);
            } else if (toStart != 0 && (action & 4096) != 0) {
                motionLayout.setTransition(transition);
                motionLayout.setProgress(0.0f);
            }
        }
    }
}
