/*
 * Receives a decoded bitmap from an image load and sends this target to a Handler as message 1 at
 * a fixed uptime, so the receiver reads the bitmap from resource. getRequest returns whatever
 * setRequest stored, which is null until then, and a cleared load drops the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

// Holds a loaded bitmap and posts itself to the handler at the scheduled time.
public final class SizedBitmapTarget implements ImageTarget {
    public LoadRequest request;
    public Bitmap resource;
    public final int width;
    public final int height;
    public final Handler handler;
    public final int index;
    public final long uptimeMillis;

    public SizedBitmapTarget(Handler handler, int index, long uptimeMillis) {
        // Both sides are Integer.MIN_VALUE, the value the error text calls SIZE_ORIGINAL; if the
        // size check rejects it, construction fails.
        if (!TargetSizes.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            Errors.illegalArgument("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
            throw null;
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.index = index;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final void onResourceReady(Object o) {
        Bitmap resource = (Bitmap) o;
        this.resource = resource;
        Message message = this.handler.obtainMessage(1, this);
        // sendMessageAtTime uses the uptime clock, so a time already in the past delivers the
        // message at once.
        this.handler.sendMessageAtTime(message, this.uptimeMillis);
    }

    @Override
    public final void setRequest(LoadRequest request) {
        this.request = request;
    }

    @Override
    public final LoadRequest getRequest() {
        return this.request;
    }

    @Override
    public final void getSize(LoadRequest cb) {
        // The original-size marker is reported at once, so the loader never waits for a layout
        // pass.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(LoadRequest cb) {}

    @Override
    public final void onStop() {}

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Clearing the bitmap keeps a cleared load from staying reachable through this target.
        this.resource = null;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {}

    @Override
    public final void onLoadStarted(Drawable placeholder) {}

    @Override
    public final void onStart() {}

    @Override
    public final void onDestroy() {}
}
