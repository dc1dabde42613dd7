/*
 * Abstract subclass of AbstractPathView that only forwards its constructor arguments.
 */
package unnamed;

public abstract class BaseSessionHandler extends AbstractPathView {
    public BaseSessionHandler(ActionContext actionContext, ActionArgs actionArgs) {
        super(actionContext, actionArgs);
    }
}
