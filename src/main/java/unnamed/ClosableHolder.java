/*
 * Groups several providers and a decoder; closing it closes only the Connection that the primary
 * provider returns.
 */
package unnamed;

import java.io.Closeable;

public final class ClosableHolder implements Closeable {
	public Provider reader;
	public Decoder decoder;
	public Provider lazyConnection;
	public SecondaryProvider secondary;
	public Provider primary;
	public Provider lazyHandle;
	
	public ClosableHolder() {}

	@Override
	public final void close() {
		((Connection)primary.get()).close();
	}
}
