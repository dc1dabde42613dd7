/*
 * Kind 0 maps each upstream item to a Java Stream and emits that stream's elements; any other kind
 * subscribes a MappingObserver built from the mapper. For kind 0, a source that also implements
 * Supplier is read at subscription time and needs no upstream subscription. Its value is mapped
 * and the resulting stream is emitted directly; a missing value completes the observer at once,
 * and a failure errors it. All other sources go through a FlatMapStreamObserver.
 */
package unnamed;

import java.util.Objects;
import java.util.stream.Stream;

public final class FlatMapStreamObservable extends ApiObservable {
    public final int kind;
    public final ApiObservable source;

    public final Mapper mapper;

    public FlatMapStreamObservable(ApiObservable source, Mapper mapper, int kind) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0:
                EmptyDisposable empty = EmptyDisposable.INSTANCE;
                // a supplier source gives one value, so its stream is emitted directly
                if (this.source instanceof Supplier) {
                    labels:
                    {
                        Stream str;
                        try {
                            Object it = ((Supplier) this.source).get();
                            // A null from the supplier means the source is empty, so the mapper is
                            // never called and control falls through to plain completion.
                            if (it != null) {
                                Object obj = this.mapper.apply(it);
                                Objects.requireNonNull(obj, "The mapper returned a null Stream");
                                str = (Stream) obj;
                            } else {
                                str = null;
                            }

                            if (str == null) {
                                // The labelled break jumps past the stream subscription to the
                                // empty-completion path below.
                                break labels;
                            }
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            // The observer must get onSubscribe before onError, hence the empty
                            // disposable passed here.
                            observer.onSubscribe(empty);
                            observer.onError(error);
                            return;
                        }

                        StreamObservable.subscribeStream(observer, str);
                        return;
                    }

                    observer.onSubscribe(empty);
                    observer.onComplete();
                } else {
                    FlatMapStreamObserver sub = new FlatMapStreamObserver(observer, this.mapper);
                    this.source.subscribe(sub);
                }
                break;
            default:
                this.source.subscribe(new MappingObserver(observer, this.mapper, 1));
        }
    }
}
