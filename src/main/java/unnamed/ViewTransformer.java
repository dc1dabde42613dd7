/*
 * Abstract hooks for transforming a view by page position and setting its layer type.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransformer {
    public abstract void transformPage(View view, float position);

    public abstract void setLayerType(View v, int layerType);
}
