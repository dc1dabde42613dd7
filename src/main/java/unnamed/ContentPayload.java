/*
 * Contract for received content, exposing its content and link URIs, clip description, permission
 * request and wrapped object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentPayload {
    Uri getLinkUri();

    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();
}
