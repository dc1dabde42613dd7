/*
 * Holds a MotionLayout swipe setup read from OnSwipe XML attributes. The constructor copies each
 * attribute that is present into a field. It turns the touchAnchorSide and dragDirection indices
 * into an anchor point and a direction vector by looking them up in two static tables.
 * updateAnchorsForDirection rewrites the direction-dependent table rows for left-to-right or
 * right-to-left layout and recomputes those four values, and fillTouchRegionRect resolves
 * touchRegionId into view bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.R;

public final class OnSwipeConfig {

  public int touchAnchorSide = 0;
  public int dragDirection = 0;
  public int onTouchUp = 0;
  /**
   * touchAnchorId, touchRegionId and limitBoundsTo keep -1 until an attribute sets them.
   */
  public int touchAnchorId = -1;
  public int touchRegionId = -1;
  public int limitBoundsTo = -1;
  public float touchAnchorX = 0.5f;
  public float touchAnchorY = 0.5f;
  public float dragDirectionX = 0f;
  /**
   * The defaults, anchor (0.5, 0.5) and direction (0, 1), stay until an attribute or
   * updateAnchorsForDirection changes them.
   */
  public float dragDirectionY = 1f;
  public boolean dragEnabled = false;
  public final float[] scratchPoint = new float[2];
  public float maxVelocity = 4f;
  public float maxAcceleration = 1.2f;
  public boolean moveWhenScrollAtTop = true;
  public float dragScale = 1f;
  public float dragThreshold = 10f;
  public int nestedScrollFlags = 0;
  public float touchOffsetX;
  public float touchOffsetY;
  public final MotionLayout motionLayout;
  /**
   * Anchor point for each touchAnchorSide, as (x, y); side 0 gives (0.5, 0). The tables are
   * static, so rows 5 and 6, which updateAnchorsForDirection rewrites, are shared by every
   * instance.
   */
  public static final float[][] touchSidePositions = new float[][]{
      {.5f,0},
      {0,.5f},
      {1,.5f},
      {.5f,1},
      {.5f,.5f},
      {0,.5f},
      {1,.5f}
  };
  /**
   * Direction vector for each dragDirection, as (x, y); direction 1 gives (0, 1). Rows 4 and 5 are
   * rewritten by updateAnchorsForDirection.
   */
  public static final float[][] dragDirectionVectors = new float[][]{
      {0f,-1f},
      {0f,1f},
      {-1f,0f},
      {1f,0f},
      {-1f,0f},
      {1f,0f}
  };

  public OnSwipeConfig(Context context, MotionLayout motionLayout, XmlResourceParser parser) {
    this.motionLayout = motionLayout;

    // Reads the attributes of the parser's current element. The array is recycled after the loop,
    // so it must not be used after that point.
    TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.OnSwipe);
    int count = array.getIndexCount();
    for (int i = 0; i < count; i++) {
      int attr = array.getIndex(i);
      if (attr == R.styleable.OnSwipe_touchAnchorId) {
        touchAnchorId = array.getResourceId(attr, touchAnchorId);
      } else if (attr == R.styleable.OnSwipe_touchAnchorSide) {
        // The value indexes touchSidePositions directly, so it must be from 0 to 6.
        touchAnchorSide = array.getInt(attr, touchAnchorSide);
        touchAnchorX = touchSidePositions[touchAnchorSide][0];
        touchAnchorY = touchSidePositions[touchAnchorSide][1];
      } else if (attr == R.styleable.OnSwipe_dragDirection) {
        // The value must be from 0 to 5 to index dragDirectionVectors.
        dragDirection = array.getInt(attr, dragDirection);
        dragDirectionX = dragDirectionVectors[dragDirection][0];
        dragDirectionY = dragDirectionVectors[dragDirection][1];
      } else if (attr == R.styleable.OnSwipe_maxVelocity) {
        maxVelocity = array.getFloat(attr, maxVelocity);
      } else if (attr == R.styleable.OnSwipe_maxAcceleration) {
        maxAcceleration = array.getFloat(attr, maxAcceleration);
      } else if (attr == R.styleable.OnSwipe_moveWhenScrollAtTop) {
        moveWhenScrollAtTop = array.getBoolean(attr, moveWhenScrollAtTop);
      } else if (attr == R.styleable.OnSwipe_dragScale) {
        dragScale = array.getFloat(attr, dragScale);
      } else if (attr == R.styleable.OnSwipe_dragThreshold) {
        dragThreshold = array.getFloat(attr, dragThreshold);
      } else if (attr == R.styleable.OnSwipe_touchRegionId) {
        touchRegionId = array.getResourceId(attr, touchRegionId);
      } else if (attr == R.styleable.OnSwipe_onTouchUp) {
        onTouchUp = array.getInt(attr, onTouchUp);
      } else if (attr == R.styleable.OnSwipe_nestedScrollFlags) {
        nestedScrollFlags = array.getInteger(attr, 0);
      } else if (attr == R.styleable.OnSwipe_limitBoundsTo) {
        limitBoundsTo = array.getResourceId(attr, 0);
      }
    }
    array.recycle();
  }

  /**
   * Finds the rectangle containing the touch region view and places it into the
   * {@code outRect}, then returns the {@code outRect}.
   *
   * @param layout The layout the touch region view is found within
   * @param outRect The rect to be populated with the touch region view bounds
   * @return the reference to {@code outRect} or {@code null} if the view was not found
   */
  public final RectF fillTouchRegionRect(ViewGroup layout, RectF outRect) {
    // -1 means no touch region was configured, so null is returned without a view lookup.
    if(touchRegionId == -1) {
      return null;
    }
    View touchRegionView = layout.findViewById(touchRegionId);
    if(touchRegionView != null) {
      outRect.set(touchRegionView.getLeft(),touchRegionView.getTop(),touchRegionView.getRight(),touchRegionView.getBottom());
      return outRect;
    }
    return null;
  }

  /**
   * With rtl, row 4 of the direction table takes row 3's vector (1, 0) and row 5 takes row 2's
   * (-1, 0); without rtl they swap back. Rows 5 and 6 of the anchor table swap in the same way.
   */
  public final void updateAnchorsForDirection(boolean rtl) {
    if(rtl){
      dragDirectionVectors[4] = dragDirectionVectors[3];
      dragDirectionVectors[5] = dragDirectionVectors[2];
      touchSidePositions[5] = touchSidePositions[2];
      touchSidePositions[6] = touchSidePositions[1];
    } else {
      dragDirectionVectors[4] = dragDirectionVectors[2];
      dragDirectionVectors[5] = dragDirectionVectors[3];
      touchSidePositions[5] = touchSidePositions[1];
      touchSidePositions[6] = touchSidePositions[2];
    }
    // The fields hold copies of table values taken at construction, so they are recomputed from
    // the current rows.
    touchAnchorX = touchSidePositions[touchAnchorSide][0];
    touchAnchorY = touchSidePositions[touchAnchorSide][1];
    dragDirectionX = dragDirectionVectors[dragDirection][0];
    dragDirectionY = dragDirectionVectors[dragDirection][1];
  }

  @Override
  public final String toString() {
    // Reports only the drag direction vector.
    return dragDirectionX + " , " + dragDirectionY;
  }
}
