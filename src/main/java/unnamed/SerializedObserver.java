/*
 * Wraps an Observer so that onNext, onError and onComplete reach it one at a time, even when
 * called from several threads. The first caller sets emitting and delivers directly. Callers that
 * arrive meanwhile append to a chunked queue, which the emitting thread drains after its own item
 * until no queue remains. done marks a terminal state: after it, items are dropped and later
 * errors go to RxJavaPlugins.
 */
package unnamed;

public final class SerializedObserver<T>
        implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public Disposable upstream;

    public boolean emitting;
    public LinkedArrayQueue queue;
    public volatile boolean done;

    public SerializedObserver(Observer<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this wrapper, so its dispose calls come through dispose() here.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item disposes the upstream and is turned into an error instead of being
        // delivered.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createException("onNext called with a null value."));
            return;
        }
        LinkedArrayQueue objectArr;
        synchronized (this) {
            // Checked again under the lock, because another thread may have finished between the
            // unlocked check and taking the lock.
            if (done) {
                return;
            }
            if (emitting) {
                objectArr = queue;
                if (objectArr == null) {
                    objectArr = new LinkedArrayQueue();
                    queue = objectArr;
                }
                objectArr.add(t);
                return;
            }
            emitting = true;
        }
        downstream.onNext(t);
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else if (emitting) {
                done = true;
                LinkedArrayQueue objectArr = queue;
                if (objectArr == null) {
                    objectArr = new LinkedArrayQueue();
                    queue = objectArr;
                }
                ((Object[]) objectArr.head)[0] = new ErrorNotification(t);
                return;
            } else {
                done = true;
                // Setting emitting blocks any later caller from delivering after the error.
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                LinkedArrayQueue objectArr = queue;
                if (objectArr == null) {
                    objectArr = new LinkedArrayQueue();
                    queue = objectArr;
                }
                // Completion is queued as a marker, so it reaches downstream after the items
                // queued before it.
                objectArr.add(NotificationLite.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // Once done is set, later signals are ignored.
        done = true;
        upstream.dispose();
    }

    void drainQueue() {
        for (; ; ) {
            LinkedArrayQueue queue;
            synchronized (this) {
                // The whole queue is taken and the field cleared under the lock. New items then
                // start a fresh queue while this batch is delivered outside the lock. emitting is
                // cleared only once no queue is left.
                queue = this.queue;
                if (queue == null) {
                    emitting = false;
                    return;
                }
                this.queue = null;
            }

            Observer<? super T> downstream = this.downstream;
            // Each chunk holds four items; slot 4 links to the next chunk.
            for (Object[] chunk = (Object[]) queue.head; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object o = chunk[i];
                    // A null slot marks the end of a partly filled chunk.
                    if (o == null) {
                        break;
                    }
                    // A true result stops draining and leaves emitting set, so no further
                    // deliveries start.
                    if (NotificationLite.accept(downstream, o)) {
                        return;
                    }
                }
            }
        }
    }
}
