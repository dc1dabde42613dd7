/*
 * Supplies a FragmentPagerAdapter with tab titles and fragments. The page count and every title
 * come from the items list, whose entries are cast to CharSequence. getItem takes the fragment at
 * the same position from a list held by the source object, whose expected type depends on
 * pageKind.
 */
package unnamed;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
   /**
    * Must match pageKind, or getItem throws ClassCastException on the cast below.
    */
   public final Object source;
   public final java.util.ArrayList items;
   public final int pageKind;
   
   
   public TabPagerAdapter(Object source, androidx.fragment.app.FragmentManager manager, java.util.ArrayList items, int pageKind) {
      // Behaviour 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
      super(manager, 0);
      this.pageKind = pageKind;
      this.source = source;
      this.items = items;
   }
   
   @Override
   public final int getCount() {
      // Every kind returns the size of items, so the source's fragment list needs at least that
      // many entries, or getItem fails with an index error.
      switch (this.pageKind) {
         case 0:
            java.util.ArrayList result = this.items;
            return result.size();
         case 1:
            java.util.ArrayList arr = this.items;
            return arr.size();
         default:
            java.util.ArrayList list = this.items;
            return list.size();
      }
   }
   
   @Override
   public final java.lang.CharSequence getPageTitle(int position) {
      // Every kind casts the item at the position; an item that is not a CharSequence throws
      // ClassCastException.
      switch (this.pageKind) {
         case 0:
            java.util.ArrayList result = this.items;
            return (java.lang.CharSequence)result.get(position);
         case 1:
            java.util.ArrayList arr = this.items;
            return (java.lang.CharSequence)arr.get(position);
         default:
            java.util.ArrayList list = this.items;
            return (java.lang.CharSequence)list.get(position);
      }
   }
   
   @Override
   public final androidx.fragment.app.Fragment getItem(int position) {
      switch (this.pageKind) {
         case 0:
            // Kind 0 expects a WordExpandCallback and reads the fragments of its dialog. Kind 1
            // expects a DialogWordDetail, and any other kind a WordFragment.
            return (androidx.fragment.app.Fragment)((WordExpandCallback)this.source).dialog.tabFragments.get(position);
         case 1:
            return (androidx.fragment.app.Fragment)((DialogWordDetail)this.source).tabFragments.get(position);
         default:
            return (androidx.fragment.app.Fragment)((WordFragment)this.source).expandFragments.get(position);
      }
   }
}
