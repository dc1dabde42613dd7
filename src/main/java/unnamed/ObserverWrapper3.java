/*
 * Observer that acts in one of three ways chosen by mode. Mode 0 counts the items and emits the
 * count before completing, and mode 1 drops the first remaining items and forwards the rest. Any
 * other mode counts the items and hands the count to a ValueObserver's onSuccess. downstream is
 * untyped and cast on each call, so it must be an Observer for modes 0 and 1 and a ValueObserver
 * otherwise.
 */
package unnamed;

public final class ObserverWrapper3 implements Observer, Disposable {
    public final int mode;
    public final Object downstream;
    public Disposable upstream;
    /**
     * Holds the items counted so far in mode 0 and in modes above 1; in mode 1 it holds the number
     * still to skip.
     */
    public long remaining;
    @Override
    public final void dispose() {
        switch (mode){
            case 0:
                upstream.dispose();
                break;
            case 1:
                upstream.dispose();
                break;
            default:
                upstream.dispose();
               upstream =DisposableHelper.DISPOSED;
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (mode){
            // Emits the count boxed as a Long, so an empty source emits 0.
            case 0:
                ((Observer) downstream).onNext( remaining );
                ((Observer) downstream).onComplete();
                break;
            case 1:
                ((Observer) downstream).onComplete();
                break;
            default:
                // Swapping in DISPOSED before signalling means a later dispose() acts on that
                // marker rather than on the finished upstream.
                upstream =DisposableHelper.DISPOSED;
                ((ValueObserver)downstream).onSuccess( remaining );
                break;
        }

    }

    @Override
    public final void onError(Throwable t) {
        switch (mode){
            case 0:
                ((Observer) downstream).onError( t);
                break;
            case 1:
                ((Observer) downstream).onError( t);
                break;
            default:
                upstream =DisposableHelper.DISPOSED;
                ((ValueObserver)downstream).onError( t);
                break;
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (mode){
            case 0:
                remaining++;
                break;
            case 1:
                long r = remaining;

                // With remaining 2, the first two items are dropped and items from the third
                // onward are forwarded.
                if (r != 0) {
                    remaining = r - 1;
                } else {
                    ((Observer) downstream).onNext( value );
                }
                break;
            default:
                remaining++;
                break;
        }


    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (mode){
            case 0:
                // validate accepts d only while no upstream is set, so a repeated onSubscribe is
                // refused.
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((Observer) downstream).onSubscribe(this);
                }
                break;
            case 1:
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((Observer) downstream).onSubscribe(this);
                }
                break;
            default:
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((ValueObserver)downstream).onSubscribe(this);
                }
                break;

        }

    }
    public ObserverWrapper3(Object actual,int mode) {
        this.mode = mode;
        this.downstream = actual;
    }

    public ObserverWrapper3(Observer actual, long remaining) {
        this.mode = 1;
        this.downstream = actual;
        this.remaining = remaining;
    }


}
