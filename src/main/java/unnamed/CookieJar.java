package unnamed;

/**
 * Dialog handle of the learning screen's word detail dialog. It holds nothing but its kind, so
 * closing the dialog through it triggers no further action.
 */
public final class CookieJar implements DialogHelper {
    public final int kind;

    public CookieJar(int kind) {
        this.kind = kind;
    }

    @Override
    public void cancel() {
    }
}
