/*
 * Data result holding text that hands itself to a visitor's visit method.
 */
package unnamed;

public final class VisitableNode extends DataResult {
    public String text;

    @Override
    final public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
