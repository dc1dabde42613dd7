/*
 * Wraps a source; b() subscribes a t80 built around the given subscriber to that source.
 */
package unnamed;

public final class SourceBridgePublisher extends s80 {
	public final l21 source;

	public SourceBridgePublisher(final l21 source) {
		this.source = source;
	}

	@Override
	public final void b(final c90 flowableSubscriber) {
		final t80 flowableFromObservable = new t80(flowableSubscriber);
		this.source.subscribe(flowableFromObservable);
	}
}
