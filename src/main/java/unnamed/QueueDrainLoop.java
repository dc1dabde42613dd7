/*
 * Runnable that hands queued tasks to a dispatcher one at a time until the queue is empty, then
 * marks itself not running.
 */
package unnamed;

import java.util.logging.Level;

public final class QueueDrainLoop implements Runnable {
   public QueueDrainLoop(TaskDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      queue = new TaggedHolder(2, false);
   }

   @Override public final void run() {
      try {
         while (true) {
            QueuedTask task = queue.takeBlocking();
            if (task == null) {
               // The empty check is repeated under this object's lock, so for code synchronizing
               // on this loop, finding the queue empty and clearing running happen together.
               synchronized (this) {
                  task = queue.poll();
                  if (task == null) {
                     running = false;
                     break;
                  }
               }
            }
            dispatcher.dispatch(task);
         }
      } catch (InterruptedException e) {
         dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
      } finally {
         running = false;
      }
   }

   public final TaskDispatcher dispatcher;
   public final TaggedHolder queue;
   public volatile boolean running;
}
