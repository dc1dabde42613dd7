/*
 * Holds an ApiObservable and a delay value and passes both on. subscribeActual subscribes a new
 * IndexedElementObserver, wrapping the observer, to the source, and createSource wraps the same
 * pair in an IndexedElementSource.
 */
package unnamed;

public final class LiftedSource extends CompletableSetter implements SourceProvider {

    public final ApiObservable source;

    public final long delay;

    public LiftedSource(ApiObservable source, long delay) {
        this.source = source;
        this.delay = delay;
    }


    @Override
    public final ApiObservable createSource() {
        return new IndexedElementSource(source, delay, null, false);
    }

    @Override
    public final void subscribeActual(MaybeResultObserver co) {
        IndexedElementObserver parent = new IndexedElementObserver(co, delay);
        source.subscribe( parent );
    }

}
