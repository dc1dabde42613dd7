/*
 * Adapts an ApiObservable to a blocking Iterator. The first hasNext that needs a value subscribes
 * the BlockingSubscriber to the source, once, and every value is then taken from that subscriber's
 * queue as a Notification. hasNext fetches and caches one value, and next hands it out and marks a
 * fetch as pending, so repeated hasNext calls consume nothing extra. A null notification value
 * ends iteration. An error notification ends it by throwing, and that error is kept and rethrown
 * by every later call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingObservableIterator implements Iterator {

    public Throwable terminalError;
    public Object nextValue;
    public final ApiObservable source;
    public final BlockingSubscriber subscriber;
    public boolean subscribed;
    public boolean hasMore = true;
    public boolean nextPending = true;

    public BlockingObservableIterator(ApiObservable source, BlockingSubscriber subscriber) {
        this.source = source;
        this.subscriber = subscriber;
    }

    @Override
    public final boolean hasNext() {
        if (terminalError != null) {
            throw ExceptionHelper.propagate(terminalError);
        }
        if (!hasMore) {
            return false;
        }
        if (nextPending) {
            BlockingSubscriber s = subscriber;
            AtomicInteger count = s.count;
            if (!subscribed) {
                subscribed = true;
                count.set(1);
                new SubscribeOnTask(source, 5).subscribe(s);
            }
            Notification notification = null;
            try {
                s.count.set(1);
                // Blocks until a notification arrives; an interrupt disposes the subscriber and
                // becomes the terminal error.
                notification = (Notification) subscriber.queue.take();
            } catch (InterruptedException e) {
                s.dispose();
                terminalError = e;
                throw ExceptionHelper.propagate(e);
            }
            Object o = notification.value;
            if (o == null || o instanceof ErrorNotification) {
                hasMore = false;
                if (o != null) {
                    terminalError = notification.error();
                    throw ExceptionHelper.propagate(terminalError);
                }
                return false;
            }
            nextPending = false;
            nextValue = (o == null || o instanceof ErrorNotification) ? null : o;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (terminalError != null) {
            throw ExceptionHelper.propagate(terminalError);
        }
        if (!hasNext()) {
            throw new NoSuchElementException("No more elements");
        }
        // Setting the flag makes the following hasNext block for a fresh value instead of
        // returning the cached one.
        nextPending = true;
        return nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Read only iterator");
    }
}
