/*
 * Stores a kind value passed at construction, which updatePath switches on; the context and args
 * go to AbstractPathView.
 */
package unnamed;

public final class FixedCallbackTask extends unnamed.AbstractPathView {
   public final int kind;
   
   
   public FixedCallbackTask(unnamed.ActionContext context, unnamed.ActionArgs args, int kind) {
      super(context, args);
      this.kind = kind;
   }
   
   private final void recycle() {
   }
   
   private final void clearUp() {
   }
   
   @Override
   public final void updatePath() {
      switch (this.kind) {
         default:
      }
   }
}
