/*
 * A click handler that moves the ViewPager holding a tab strip one page back when direction is 0,
 * and one page forward otherwise.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerNavListener implements View.OnClickListener {
   public final int direction;
   public final PagerTabStrip pagerStrip;


   public PagerNavListener(PagerTabStrip strip, int direction) {
      this.direction = direction;
      this.pagerStrip = strip;
   }

   @Override
   public final void onClick(View view) {
      int direction = this.direction;
      PagerTitleStrip strip = this.pagerStrip;
      ViewPager pager;
      if(direction != 0) {
         // The strip's parent must be a ViewPager or the cast throws. setCurrentItem clamps the
         // index, so stepping back from page 0 stays on page 0.
         pager = (ViewPager) strip.getParent();
         pager.setCurrentItem(pager.getCurrentItem() + 1);
      } else {
         pager = (ViewPager) strip.getParent();
         pager.setCurrentItem(pager.getCurrentItem() - 1);
      }

   }
}
