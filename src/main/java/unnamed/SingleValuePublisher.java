/*
 * Holds one value, returned by get(). Each subscription gives the observer a ca1 wrapping that
 * value through onSubscribe, then calls run() on it.
 */
package unnamed;

public final class SingleValuePublisher extends l21 implements eq1 {
	public final Object value;

	public SingleValuePublisher(final Object value) {
		this.value = value;
	}

	@Override
	public final Object get() {
		return this.value;
	}

	@Override
	public final void subscribeActual(final wc1 observer) {
		final ca1 scalarDisposable = new ca1(observer, this.value);
		observer.onSubscribe(scalarDisposable);
		scalarDisposable.run();
	}
}
