/*
 * Drives a RecyclerView scroll animation one frame at a time with an OverScroller. startScroll
 * chooses a duration and an interpolator, starts the scroller at (0,0) and posts this runnable.
 * Each run turns the scroller's new position into a delta from lastX/lastY, lets the view's
 * helpers consume that delta, and reposts itself until the scroll is done. The running and
 * rerunRequested flags defer any postFling made during run until run ends, so only one callback is
 * queued at a time.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class FlingRunnable implements java.lang.Runnable {
   /**
    * Scroller position seen at the previous frame. startScroll resets it to 0 because the scroller
    * always starts at the origin.
    */
   public int lastX;
   public int lastY;
   public final RecyclerView recyclerView;
   public Interpolator interpolator;
   public boolean running;
   public boolean rerunRequested;
   public OverScroller scroller;
   
   public FlingRunnable(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      this.interpolator = RecyclerView.E0;
      this.running = false;
      this.rerunRequested = false;
      this.scroller = new OverScroller(recyclerView.getContext(), this.interpolator);
   }
   
   /**
    * While run is executing, this only sets a flag, and run reposts itself once it finishes.
    * Otherwise any pending callback is removed first, so exactly one is queued for the next
    * animation frame.
    */
   public final void postFling() {
      if (this.running) {
         this.rerunRequested = true;
         return;
      }
      RecyclerView view = this.recyclerView;
      view.removeCallbacks(this);
      view.postOnAnimation(this);
   }
   
   public final void startScroll(int velocityX, int velocityY, int duration, Interpolator interpolator) {
      RecyclerView recyclerView = this.recyclerView;
      // Without an explicit duration, derive one from the distance relative to the view size.
      if (duration == Integer.MIN_VALUE) {
         int absVelX = Math.abs(velocityX);
         int absVelY = Math.abs(velocityY);
         // The larger component picks the axis whose view size scales the duration; a tie goes to
         // the vertical axis and the height.
         boolean horizontal = absVelX > absVelY;
         int totalDelta;
         int velocity = (int)Math.sqrt(0.0);
         int delta = (int)Math.sqrt(velocityY * velocityY + velocityX * velocityX);
         int containerSize;
         if (horizontal) {
            containerSize = recyclerView.getWidth();
         } else {
            containerSize = recyclerView.getHeight();
         }
         
         int halfContainerSize = containerSize / 2;
         float containerSizef = (float)containerSize;
         float distanceRatio = Math.min(1.0f, (1.0f * delta) / containerSizef);
         float halfSize = (float)halfContainerSize;
         float distance = halfSize + (float)Math.sin((distanceRatio - 0.5f) * 0.47123894f) * halfSize;
         if (velocity > 0) {
            totalDelta = Math.round(1000.0f * Math.abs(distance / (float)velocity)) * 4;
         } else {
            float pageDelta = (float)(horizontal ? absVelX : absVelY);
            // Example: horizontal, absVelX 600 and width 1200 give (0.5 + 1) * 300 = 450 ms.
            totalDelta = (int)((pageDelta / containerSizef + 1.0f) * 300.0f);
         }
         
         // Long moves are capped: absVelX 6000 on width 1000 gives 2100, which becomes 2000 ms.
         duration = Math.min(totalDelta, 2000);
      }
      
      // A null interpolator falls back to RecyclerView.E0. The scroller is rebuilt only when the
      // interpolator changes, because an OverScroller takes its interpolator at construction.
      if (interpolator == null) {
         interpolator = RecyclerView.E0;
      }
      
      if (this.interpolator != interpolator) {
         this.interpolator = interpolator;
         this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
      }
      
      this.lastY = 0;
      this.lastX = 0;
      // Scroll state is set to 2 here; run sets it back to 0 when the animation ends.
      recyclerView.setScrollState(2);
      this.scroller.startScroll(0, 0, velocityX, velocityY, duration);
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         this.scroller.computeScrollOffset();
      }
      
      this.postFling();
   }
   
   @Override public final void run() {
      RecyclerView recyclerView = this.recyclerView;
      // reusablePair, preScrollPair and nestedScrollPair are all the same v0 array. Each use
      // zeroes it first, and each read after a call sees what that call wrote.
      int[] reusablePair = recyclerView.v0;
      // With no q, the fling is cancelled without touching the running flag or the scroll state.
      if (recyclerView.q == null) {
         recyclerView.removeCallbacks(this);
         this.scroller.abortAnimation();
         return;
      }
      
      this.rerunRequested = false;
      this.running = true;
      recyclerView.m();
      OverScroller scroller = this.scroller;
      if (scroller.computeScrollOffset()) {
         int currX = scroller.getCurrX();
         int currY = scroller.getCurrY();
         // These are increments since the last frame: currX 120 after lastX 100 gives dx 20.
         int dx = currX - this.lastX;
         int dy = currY - this.lastY;
         this.lastX = currX;
         this.lastY = currY;
         int[] preScrollPair = recyclerView.v0;
         preScrollPair[0] = 0;
         preScrollPair[1] = 0;
         // When s returns true, the amounts it wrote into v0 are taken off dx/dy before anything
         // else uses them.
         if (recyclerView.s(dx, dy, preScrollPair, null, 1)) {
            dx -= reusablePair[0];
            dy -= reusablePair[1];
         }
         
         // Mode 2 is View.OVER_SCROLL_NEVER, so l is skipped when over-scroll is disabled.
         if (recyclerView.getOverScrollMode() != 2) {
            recyclerView.l(dx, dy);
         }
         
         int consumedX;
         int consumedY;
         // b0 writes the consumed amounts into v0. Only those amounts count as consumed; without
         // p, nothing is consumed.
         if (recyclerView.p != null) {
            reusablePair[0] = 0;
            reusablePair[1] = 0;
            recyclerView.b0(dx, dy, reusablePair);
            consumedX = reusablePair[0];
            consumedY = reusablePair[1];
            dx -= consumedX;
            dy -= consumedY;
            SmoothScrollTask smoothScroller = recyclerView.q.i;
            if (smoothScroller != null && !smoothScroller.pendingInitialRun && smoothScroller.running) {
               int itemCount = recyclerView.j0.b();
               // With no items the smooth scroller stops. A target past the end is clamped to the
               // last index, so a target of 12 with 10 items becomes 9.
               if (itemCount == 0) {
                  smoothScroller.stop();
               } else if (smoothScroller.targetPosition >= itemCount) {
                  smoothScroller.targetPosition = itemCount - 1;
                  smoothScroller.onAnimation(consumedX, consumedY);
               } else {
                  smoothScroller.onAnimation(consumedX, consumedY);
               }
            }
         } else {
            consumedX = 0;
            consumedY = 0;
         }
         
         if (!recyclerView.r.isEmpty()) {
            recyclerView.invalidate();
         }
         
         int[] nestedScrollPair = recyclerView.v0;
         nestedScrollPair[0] = 0;
         nestedScrollPair[1] = 0;
         recyclerView.t(consumedX, consumedY, dx, dy, null, 1, nestedScrollPair);
         // t overwrote v0 just above, so the unconsumed remainder is dx/dy minus what t reported.
         int unconsumedX = dx - reusablePair[0];
         int unconsumedY = dy - reusablePair[1];
         if (consumedX != 0 || consumedY != 0) {
            recyclerView.u(consumedX, consumedY);
         }
         
         if (!RecyclerView.d(recyclerView)) {
            recyclerView.invalidate();
         }
         
         boolean reachedFinalX = scroller.getCurrX() == scroller.getFinalX();
         boolean reachedFinalY = scroller.getCurrY() == scroller.getFinalY();
         // done is false only while the scroller still runs and some axis is short of its final
         // position with nothing left unconsumed. For example, unconsumedY of 5 while X has
         // reached its end ends the fling.
         boolean done = !(!scroller.isFinished() && (!reachedFinalX && unconsumedX == 0 || !reachedFinalY && unconsumedY == 0));
         SmoothScrollTask pendingScroller = recyclerView.q.i;
         // A smooth scroller waiting for its first run keeps the animation going even when the
         // fling is done.
         if (pendingScroller != null && pendingScroller.pendingInitialRun || !done) {
            this.postFling();
            PrefetchWorker prefetchWorker = recyclerView.h0;
            if (prefetchWorker != null) {
               prefetchWorker.postFromTraversal(recyclerView, consumedX, consumedY);
            }
         } else {
            if (recyclerView.getOverScrollMode() != 2) {
               // The scroller's current speed is signed by the direction of the leftover delta on
               // each axis.
               int velocity = (int)scroller.getCurrVelocity();
               int velocityX;
               if (unconsumedX < 0) {
                  velocityX = -velocity;
               } else if (unconsumedX > 0) {
                  velocityX = velocity;
               } else {
                  velocityX = 0;
               }
               
               // velocityY starts positive, so a positive leftover keeps that sign, a negative one
               // flips it, and zero clears it.
               int velocityY = velocity;
               if (unconsumedY < 0) {
                  velocityY = -velocity;
               } else if (unconsumedY <= 0) {
                  velocityY = 0;
               }
               
               // The sign picks K or M for X, and L or N for Y. The chosen one receives onAbsorb
               // with the positive magnitude only if it reports isFinished.
               if (velocityX < 0) {
                  recyclerView.w();
                  if (recyclerView.K.isFinished()) {
                     recyclerView.K.onAbsorb(-velocityX);
                  }
               } else if (velocityX > 0) {
                  recyclerView.x();
                  if (recyclerView.M.isFinished()) {
                     recyclerView.M.onAbsorb(velocityX);
                  }
               }
               
               if (velocityY < 0) {
                  recyclerView.y();
                  if (recyclerView.L.isFinished()) {
                     recyclerView.L.onAbsorb(-velocityY);
                  }
               } else if (velocityY > 0) {
                  recyclerView.v();
                  if (recyclerView.N.isFinished()) {
                     recyclerView.N.onAbsorb(velocityY);
                  }
               }
               
               if (velocityX != 0 || velocityY != 0) {
                  recyclerView.postInvalidateOnAnimation();
               }
            }
            
            // When C0 is set, the prefetch registry is cleared: every slot becomes -1 and the
            // count becomes 0.
            if (RecyclerView.C0) {
               PrefetchRegistry registry = recyclerView.i0;
               int[] prefetchArray = registry.prefetchArray;
               if (prefetchArray != null) {
                  Arrays.fill(prefetchArray, -1);
               }
               registry.count = 0;
            }
         }
      }
      
      SmoothScrollTask smoothScroller = recyclerView.q.i;
      // This runs even after the scroller finishes, so a pending smooth scroller always gets its
      // first onAnimation call.
      if (smoothScroller != null && smoothScroller.pendingInitialRun) {
         smoothScroller.onAnimation(0, 0);
      }
      
      this.running = false;
      // A postFling made during this run only set the flag, so the repost happens here. Without a
      // repost, the scroll state returns to 0.
      if (this.rerunRequested) {
         recyclerView.removeCallbacks(this);
         recyclerView.postOnAnimation(this);
         return;
      }
      
      recyclerView.setScrollState(0);
      recyclerView.h0(1);
   }
}
