/*
 * Value key that pairs a Resources object with a theme and is equal when both parts are equal, so
 * it works as a hash key.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceThemeKey {
    public final Resources resources;

    public final Resources.Theme theme;

    public ResourceThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ResourceThemeKey that = (ResourceThemeKey) o;
        // resources must not be null, because equals is called on it directly; theme may be null
        // on either side.
        return this.resources.equals(that.resources) && Objects.equals(this.theme, that.theme);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two fields as equals, so equal keys hash alike.
        return Objects.hash(resources, theme);
    }
}
