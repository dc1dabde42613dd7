/*
 * Feeds another source's signals into an outer subject: each value asks it to emit, and the first
 * error or completion disposes the subject's upstream, marks it finished and drains it.
 */
package unnamed;

public final class SourceObserver extends BaseObserver {
   public SourceObserver(ObservableSubject outer) { this.outer = outer; }

   @Override public final void onNext(final Object value) {
      if (!this.done) {
         outer.emit();
      }
   }

   @Override public final void onError(final Throwable t) {
      // Errors that arrive after a terminal event go to the global RxJavaPlugins handler instead
      // of being dropped.
      if (done) {
         RxJavaPlugins.onError(t);
         return;
      }
      done = true;
      final ObservableSubject o = outer;
      DisposableHelper.dispose(o.upstream);
      if (o.errors.addError(t)) {
         o.finished = true;
         o.drain();
      }
   }

   @Override public final void onComplete() {
      if (done) {
         return;
      }
      done = true;
      final ObservableSubject o = outer;
      DisposableHelper.dispose(o.upstream);
      o.finished = true;
      o.drain();
   }

   public final ObservableSubject outer;

   public boolean done;
}
