package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Tells from the resources whether a system bar is dark. DEFAULT follows the night mode of the
 * configuration.
 */
public final class ResourceFlagMethod {
    public static final ResourceFlagMethod DEFAULT = new ResourceFlagMethod();

    public final Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
