/*
 * Adapts the platform InputContentInfo to the ContentInfoHolder interface, forwarding each getter
 * and requestPermission to the wrapped instance.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements ContentInfoHolder {
    public final InputContentInfo contentInfo;

    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * Accepts an untyped object and casts it, so anything other than an InputContentInfo fails
     * here with ClassCastException.
     */
    public ContentInfoWrapper(Object inputContentInfo) {
        this.contentInfo = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final Object getInfo() {
        // Returns the wrapped platform object itself, the same one both constructors store.
        return this.contentInfo;
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }
}
