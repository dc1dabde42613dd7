/*
 * IOException that carries a message and an underlying cause.
 */
package unnamed;

import java.io.IOException;

/**
 * IO包装异常类
 */
public final class WrappedIoException extends IOException {
    private static final long serialVersionUID = 1L;

    public WrappedIoException(String message, Throwable cause) {
        super(message, cause);
    }

}
