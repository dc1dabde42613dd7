/*
 * Checked IOException raised on a decode failure, built from a message, a cause, or both.
 */
package unnamed;

import java.io.IOException;

public final class DecodeException extends IOException {
	private static final long serialVersionUID = 1L;

	public DecodeException(String msg) {
		super(msg);
	}
	public DecodeException(String msg,
		Throwable cause) {
		super(msg, cause);
	}
	public DecodeException(Throwable cause) {
		super(cause);
	}
}
