/*
 * Holds the string of a text node and dispatches to the visitor's visit overload for it.
 */
package unnamed;

///////////////////////////////////////
// 文本Text节点
///////////////////////////////////////





public final class TextNode extends BlockNode {

    public String text;


    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

}
