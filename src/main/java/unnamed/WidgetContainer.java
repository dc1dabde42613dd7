/*
 * Widget holding its children in a growable array. collectChildren registers each child once in a
 * group's widget list, then has HtmlBuilder gather dependents child by child. copy rebuilds the
 * children through a map from originals to copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetContainer extends WidgetBase {
    public WidgetBase[] children = new WidgetBase[4];
    public int childCount = 0;

    public final void addChild(WidgetBase widget) {
        // Self and null are ignored.
        if (widget == this || widget == null) return;
        int cnt = childCount + 1;
        if (cnt > children.length) {
            // Capacity doubles when the array is full: with 4 slots holding 4 children, the fifth
            // add grows the array to 8.
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount = cnt;
    }

    public final void collectChildren(int n, WidgetGroup nlmPass, ArrayList result) {
        int i;
        for (i = 0; i < childCount; i++) {
            WidgetBase w = children[i];
            ArrayList widgets = nlmPass.widgets;
            if (!widgets.contains(w)) {
                widgets.add(w);
            }
        }
        for (i = 0; i < childCount; i++) {
            HtmlBuilder.collectDependents(children[i], n, result, nlmPass);
        }
    }

    public void reset() {}

    @Override
    public void copy(WidgetBase src, HashMap map) {
        super.copy(src, map);
        WidgetContainer source = (WidgetContainer) src;

        childCount = 0;
        // A source child missing from the map yields null, which addChild skips.
        for (int i = 0; i < source.childCount; i++) {
            addChild((WidgetBase) map.get(source.children[i]));
        }
    }
}
