/*
 * Keeps a source, a timeout and a value; c() subscribes a t51 made from the observer and both
 * values to the source, and a() returns a q51 over the same three with the flag true.
 */
package unnamed;

public final class DelayedSourcePublisher extends au1 implements ed0 {
	public final l21 source;
	public final long timeout;
	public final Object value;

	public DelayedSourcePublisher(final l21 observableSource, final long timeout, final Object value) {
		this.source = observableSource;
		this.timeout = timeout;
		this.value = value;
	}

	@Override
	public final l21 a() {
		return new q51(this.source, this.timeout, this.value, true);
	}

	@Override
	public final void c(final du1 singleObserver) {
		final t51 observer = new t51(singleObserver, this.timeout, this.value);
		this.source.subscribe(observer);
	}
}
