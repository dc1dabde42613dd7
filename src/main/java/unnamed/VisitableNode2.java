/*
 * Double-dispatch node: accept hands this node to the visitor's visit.
 */
package unnamed;

public final class VisitableNode2 extends BlockNode {
    public int index;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
