/*
 * Abstract action base that hands its context and arguments to BaseAction on construction.
 */
package unnamed;

import android.graphics.Path;

public abstract class AbstractPathView extends BaseAction {

    public AbstractPathView(ActionContext context, ActionArgs args) {
        super(context, args);
        new Path();
    }
}
