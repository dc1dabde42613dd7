/*
 * Session handler that does nothing on detach and passes its context and arguments straight to
 * BaseSessionHandler.
 */
package unnamed;

public final class DetachableSession extends BaseSessionHandler {
    @Override
    public final void onDetached() {
    }

    public DetachableSession(ActionContext actionContext, ActionArgs actionArgs) { super(actionContext, actionArgs); }

}
