/*
 * Sends each emitted value to onNextConsumer and reports any throwable it raises to
 * RxJavaPlugins.D instead of rethrowing it. dispose only raises the volatile disposed flag; the
 * downstream and token are only stored.
 */
package unnamed;

public final class ConsumerObserver2 implements Disposable2, Disposable {

    public final Observer downstream;

    public final Consumer onNextConsumer;

    public Object token;

    public volatile boolean disposed;

    public boolean done;

    public ConsumerObserver2(Observer emitterout, BinaryFunction tokenmgr, Consumer consumer, Object token) {
        this.downstream = emitterout;
        this.onNextConsumer = consumer;
        this.token = token;
    }

    public final void emit(Object v) {
        try {
            onNextConsumer.accept(v);
        } catch (Throwable ex) {
            Exceptions.B(ex);
            RxJavaPlugins.D(ex);
        }
    }

    @Override
    public final void dispose() {
        disposed = true;
    }
}
