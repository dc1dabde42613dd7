/*
 * Action whose execute does nothing; the constructor only passes the context and arguments on to
 * BaseAction.
 */
package unnamed;

public final class NoOpDelegate extends BaseAction {

  public NoOpDelegate(
      final ActionContext actionContextNewValue,
      final ActionArgs actionArgsNewValue) {
    super(actionContextNewValue, actionArgsNewValue);
  }

  @Override
  public final void execute() {
  }

}
