/*
 * Emits the longs from start up to but not including start + count to one observer, then
 * completes.
 */
package unnamed;

public final class RangeSource extends l21 {
	public final long count;
	public final long start;

	public RangeSource(final long start, final long count) {
		this.start = start;
		this.count = count;
	}

	@Override
	public final void subscribeActual(final wc1 observer) {
		final long end = this.count + this.start;
		final t81 range = new t81(observer, this.start, end);
		observer.onSubscribe(range);
		if (range.h) {
			return;
		}
		final long limit = range.f;
		wc1 downstream = range.e;
		long j;
		// Emission stops early once get() turns nonzero, and completion is then skipped too.
		for (j = range.g; j != limit && range.get() == 0; ++j) {
			downstream.onNext(j);
		}
		if (range.get() != 0) {
			return;
		}
		range.lazySet(1);
		downstream.onComplete();
	}
}
