/*
 * Looks up the thumbnail file path for a MediaStore image (kind 0) or video (any other kind) whose
 * id is the last path segment of the given URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQuery {
    public static final String[] imageProjection = new String[]{
            MediaStore.Images.Thumbnails.DATA
    };

    public static final String[] videoProjection = new String[]{
            MediaStore.Video.Thumbnails.DATA
    };

    public final int kind;
    public final ContentResolver resolver;

    public ThumbnailQuery(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    /**
     * The id is passed as a selection argument rather than written into the SQL. Example: a URI
     * ending in segment 42 gives args {"42"}. The cursor holds only the DATA column; the caller
     * owns it, and ContentResolver.query may return null.
     */
    public final Cursor queryThumbnail(Uri baseUri) {
        switch (kind) {
            case 0: {
                String imageId = baseUri.getLastPathSegment();
                String[] args = {imageId};

                return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                        imageProjection, "kind = 1 AND image_id = ?",
                        args, null);
            }
            default: {
                String imageId = baseUri.getLastPathSegment();
                String[] args = {imageId};
                return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        videoProjection, "kind = 1 AND video_id = ?",
                        args, null);
            }
        }
    }
}
