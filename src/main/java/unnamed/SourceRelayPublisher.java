/*
 * Wraps a source; c() subscribes an s41 built from the observer and 2 to it, and a() returns a t41
 * over the source and 0.
 */
package unnamed;

public final class SourceRelayPublisher extends au1 implements ed0 {
	public final l21 source;

	public SourceRelayPublisher(final l21 observableSource) {
		this.source = observableSource;
	}

	@Override
	public final l21 a() {
		return new t41(this.source, 0);
	}

	@Override
	public final void c(final du1 singleObserver) {
		final s41 observableSingleObserver = new s41(singleObserver, 2);
		this.source.subscribe(observableSingleObserver);
	}
}
