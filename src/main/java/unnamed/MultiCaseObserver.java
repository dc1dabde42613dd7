/*
 * One observer class that plays five upstream roles, chosen by kind. Kinds 0 and 2 keep only the
 * latest item and deliver it on completion, to a Maybe or an Observable consumer. Kind 1 relays
 * everything and lets a predicate turn errors into completion. Kind 3 and any other kind add every
 * item to a collection emitted once, as an Observable item or a Single success. It is also the
 * Disposable handed downstream, so disposing it disposes the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Collection;

public final class MultiCaseObserver implements Observer, Disposable {

    /**
     * Cast on each call to the type its kind needs: MaybeObserver for 0, Observer for 1 to 3,
     * SingleObserver for any other kind.
     */
    public final Object downstream;

    /**
     * Set by the first valid onSubscribe; dispose and isDisposed read it without a null check, so
     * they need a prior subscription.
     */
    public Disposable upstream;

    /**
     * Kinds 0 and 2: latest item, or null if none; kind 1: the error Predicate; other kinds: the
     * collection being filled.
     */
    public Object value;

    public final int kind;

    /**
     * value is cast directly, so the third argument must be the Predicate for kind 1 and the
     * Collection itself for kind 3 and other kinds.
     */
    public MultiCaseObserver(int kind, Object child, Object collectionSupplier) {
        this.kind = kind;
        this.downstream = child;
        this.value = collectionSupplier;
    }

    public MultiCaseObserver(Object observer, int kind) {
        this.kind = kind;
        this.downstream = observer;
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0: {
                MaybeObserver downstream = (MaybeObserver) this.downstream;
                upstream = DisposableHelper.DISPOSED;
                Object o = value;
                // A null value means no item arrived, which becomes an empty completion; items a
                // then b followed by completion deliver onSuccess(b).
                if (o != null) {
                    this.value = null;
                    downstream.onSuccess(o);
                } else {
                    downstream.onComplete();
                }
                break;
            }
            case 1:
                ((Observer) downstream).onComplete();
                break;

            case 2: {
                Observer observer = (Observer) downstream;
                Object o = value;
                if (o != null) {
                    this.value = null;
                    observer.onNext(o);
                }
                observer.onComplete();
                break;
            }

            case 3: {
                // The whole collection is one item; with no items an empty collection is still
                // emitted.
                Collection c = (Collection) value;
                this.value = null;
                Observer observer = (Observer) downstream;
                observer.onNext(c);
                observer.onComplete();
                break;
            }

            default: {
                Collection c = (Collection) value;
                this.value = null;
                ((SingleObserver) this.downstream).onSuccess(c);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (kind) {
            case 0:
                upstream = DisposableHelper.DISPOSED;
                value = null;
                ((MaybeObserver) downstream).onError(t);
                break;

            case 1: {
                Observer observer = (Observer) downstream;
                boolean test;
                try {
                    // true swallows the error as completion, false passes it on.
                    test = ((Predicate) value).test(t);
                } catch (Throwable e) {
                    // Fatal throwables are rethrown; any other is combined with the original error
                    // so that both reach downstream.
                    Exceptions.throwIfFatal(e);
                    observer.onError(new CompositeException(t, e));
                    return;
                }
                if (test) {
                    observer.onComplete();
                } else {
                    observer.onError(t);
                }
                break;
            }

            case 2:
                value = null;
                ((Observer) downstream).onError(t);
                break;

            case 3:
                value = null;
                ((Observer) downstream).onError(t);
                break;

            default:
                value = null;
                ((SingleObserver) downstream).onError(t);
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (kind) {
            case 0:
                value = t;
                break;

            case 1:
                ((Observer) downstream).onNext(t);
                break;

            case 2:
                value = t;
                break;

            case 3:
                ((Collection<Object>) value).add(t);
                break;

            default:
                ((Collection<Object>) value).add(t);
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (kind) {
            case 0:
                // validate accepts only the first subscription. Downstream receives this object
                // rather than d, so its disposal runs through dispose below.
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((MaybeObserver) downstream).onSubscribe(this);
                }
                break;

            case 1:
                if (DisposableHelper.validate(upstream, d)) {
                    upstream = d;
                    ((Observer) downstream).onSubscribe(this);
                }
                break;

            case 2: {
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((Observer) downstream).onSubscribe(this);
                }
                break;
            }

            case 3: {
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((Observer) downstream).onSubscribe(this);
                }
                break;
            }

            default: {
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((SingleObserver) downstream).onSubscribe(this);
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // Kind 0 also replaces upstream with DISPOSED, and kind 2 drops its held item before
        // disposing.
        switch (kind) {
            case 0:
                upstream.dispose();
                upstream = DisposableHelper.DISPOSED;
                break;
            case 1:
                upstream.dispose();
                break;
            case 2:
                value = null;
                upstream.dispose();
                break;
            case 3:
                upstream.dispose();
                break;
            default:
                upstream.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }
}
