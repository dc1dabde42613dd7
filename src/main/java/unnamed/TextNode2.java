/*
 * Block node that holds a text string and passes itself to visitor.visit.
 */
package unnamed;

public final class TextNode2 extends BlockNode {
    public String text;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
