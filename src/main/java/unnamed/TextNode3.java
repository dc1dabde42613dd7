/*
 * Data node holding a text string that hands itself to a Visitor's visit method.
 */
package unnamed;

public final class TextNode3 extends DataResult {
  public String text;

  @Override
  public final void accept(Visitor visitor) {
    visitor.visit(this);
  }

}
