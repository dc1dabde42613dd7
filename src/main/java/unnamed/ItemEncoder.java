/*
 * Result callback whose behavior depends on kind. Kinds 0 and 1 pass the text of a TextNode3 or a
 * TextNode2 result to TextSpanStyler.applyText along with the owner. Any other kind appends a
 * TextNode1's text to the visitor's SpannableWriter builder. Because of the casts, the owner and
 * result types must match the kind, or a ClassCastException is thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemEncoder implements DataResultCallback {
    public final int kind;
    public final SpanStyler owner;

    public ItemEncoder(SpanStyler styler, int kind) {
        this.kind = kind;
        this.owner = styler;
    }

    @Override
    public final void handleResult(Visitor visitor, DataResult result) {
        int kind = this.kind;
        SpanStyler owner = this.owner;
        DataResult dataResult = result;
        switch (kind) {
            case 0 -> {
                TextSpanStyler.applyText((TextSpanStyler) owner, visitor,
                        ((TextNode3) dataResult).text);
            }
            case 1 -> {
                TextSpanStyler.applyText((TextSpanStyler) owner, visitor,
                        ((TextNode2) dataResult).text);
            }
            default -> {
                String text = ((TextNode1) dataResult).text;
                ((SpannableWriter) visitor.writer).builder.append(text);
                ArrayList items = (ArrayList) ((ListHolder) owner).items;
                boolean isEmpty = items.isEmpty();
                // With a non-empty item list, the visitor's block is ended after the text is
                // appended, and the text is null-checked through getClass.
                if (!isEmpty) {
                    visitor.endBlock();
                    text.getClass();
                    Iterator iterator = items.iterator();
                    if (iterator.hasNext()) {
                        throw AppUtils.newClassCastException(iterator);
                    }
                }
            }
        }
    }
}
