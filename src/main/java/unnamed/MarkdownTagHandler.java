/*
 * Renders HTML tags inside Markwon markdown, with one class serving five tag families picked by
 * type. handle renders a block tag's children first, then sets spans over the tag's start and end
 * in the builder. Depending on the type these are the configured block-quote spans, a pixel font
 * size and text color for font, numbered or levelled list-item spans for ol and ul, strikethrough,
 * or underline. supportedTags reports the tag names each type answers to.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.Prop;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.MarkwonHtmlRenderer;
import io.noties.markwon.html.TagHandler;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.ListItem;

///////////////////////////////////////
// Markdown主要逻辑
///////////////////////////////////////


public final class MarkdownTagHandler extends TagHandler {


    /**
     * type picks the tag: 0 blockquote, 1 font, 2 ol/ul, 3 s/del, any other value u/ins. visit and
     * supportedTags must stay in step.
     */
    public MarkdownTagHandler(int type) {
        this.type = type;
    }

    /**
     * Set at construction and read by both switches, so one instance serves one tag family.
     */
    public final int type;



    @Override
    public void handle(MarkwonVisitor visitor, MarkwonHtmlRenderer view, HtmlTag node) {
        switch (this.type) {
            case 0:
                if (node.isBlock()) visitChildren(visitor, view, node.getAsBlock());
                MarkwonConfiguration ab = visitor.configuration();
                // Uses whatever span factory the configuration registered for block quotes. If
                // none is registered the quote gets no span, but its children are still rendered.
                SpanFactory catTag = ab.spansFactory().get(BlockQuote.class);
                if (catTag != null) {
                    SpannableBuilder.setSpans(visitor.builder(), catTag.getSpans(ab, visitor.renderProps()), node.start(), node.end());
                }
                return;
            case 1:
                SpannableBuilder spannableWriter = visitor.builder();
                String size = (String) node.attributes().get("size");
                // A missing or unparsable size keeps the default 3, which scales to 45 px.
                double sizeNum = 3;
                if (!TextUtils.isEmpty(size)) {
                    try {
                        sizeNum = Double.parseDouble(Objects.requireNonNull(size));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                int realSize = 45;
                // Size is scaled by 15 to pixels. size="2" gives 30, while "0" or "-1" skips
                // scaling and keeps 45; a fraction is truncated, so "1.5" gives 22.
                if (sizeNum > 0) {
                    try {
                        realSize = Double.valueOf(sizeNum * 15).intValue();
                    } catch (Exception e) {
                        Log.e("MarkdownTAG", String.valueOf(e));
                    }
                }
                AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(realSize);
                int start = node.start();
                int end = node.end();
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                // does not take the span.
                spannableWriter.setSpan(fontSpan, start, end, 33);
                String color = (String) node.attributes().get("color");
                if (!TextUtils.isEmpty(color)) {
                    try {
                        // The pattern is anchored, so the whole value must be six hex digits with
                        // an optional leading '#', which allows at most one match. "ff0000"
                        // becomes "#ff0000", while "red" or "#fff" fall back to black, so
                        // parseColor always receives a valid #RRGGBB.
                        Pattern pattern = Pattern.compile("^#{0,1}[a-fA-F\\d]{6}$");
                        Matcher matcher = pattern.matcher(Objects.requireNonNull(color));
                        ArrayList<String> allColor = new ArrayList<>();
                        while (matcher.find()) {
                            allColor.add(matcher.group());
                        }
                        if (!allColor.isEmpty()) {
                            color = allColor.toArray(new String[0])[0];
                            if (!color.startsWith("#")) {
                                color = "#" + color;
                            }
                        } else {
                            color = "#000000";
                        }
                    } catch (Exception e) {
                        Log.e("PatternTAG", String.valueOf(e));
                        color = "#000000";
                    }
                } else {
                    color = "#000000";
                }
                spannableWriter.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, node.end(), 33);
                break;
            case 2:
                Prop<CoreProps.ListItemType> propKey = CoreProps.LIST_ITEM_TYPE;
                // Only block tags are handled; an inline ol or ul gets no spans.
                if (!node.isBlock()) {
                    break;
                }
                HtmlTag.Block blockNode = node.getAsBlock();
                boolean ordered = "ol".equals(blockNode.name());
                boolean bulletList = "ul".equals(blockNode.name());
                if (ordered || bulletList) {
                    MarkwonConfiguration listHelper = visitor.configuration();
                    io.noties.markwon.RenderProps propertyStore = visitor.renderProps();
                    SpanFactory rendered = listHelper.spansFactory().get(ListItem.class);
                    // nesting depth: list ancestors above this list
                    int bulletListLevel = 0;
                    // Counts every ol or ul ancestor: a top-level list gets level 0, and a ul
                    // inside an li of another ul gets level 1.
                    for (HtmlTag.Block listBlock = blockNode.parent(); listBlock != null; listBlock = listBlock.parent()) {
                        String name = listBlock.name();
                        if ("ul".equals(name) || "ol".equals(name)) {
                            bulletListLevel += 1;
                        }
                    }
                    // Numbers start at 1 and advance only on li children, so other children do not
                    // use up a number.
                    int listItemOrder = 1;
                    java.util.List children = blockNode.children();
                    for (Object child : children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children)) {
                        HtmlTag.Block listItem = (HtmlTag.Block) child;
                        visitChildren(visitor, view, listItem);
                        if (rendered != null && "li".equals(listItem.name())) {
                            if (ordered) {
                                // The item type and its number or level are written into the
                                // shared render props just before getSpans reads them; each item
                                // overwrites the previous values.
                                propKey.set(propertyStore, CoreProps.ListItemType.ORDERED);
                                CoreProps.ORDERED_LIST_ITEM_NUMBER.set(propertyStore, listItemOrder);
                                listItemOrder += 1;
                            } else {
                                propKey.set(propertyStore, CoreProps.ListItemType.BULLET);
                                CoreProps.BULLET_LIST_ITEM_LEVEL.set(propertyStore, bulletListLevel);
                            }
                            SpannableBuilder.setSpans(visitor.builder(), rendered.getSpans(listHelper, propertyStore), listItem.start(), listItem.end());
                        }
                    }
                    break;
                }
                break;
            case 3:
                if (node.isBlock()) {
                    visitChildren(visitor, view, node.getAsBlock());
                }
                // SPAN control
                SpannableBuilder ssb = visitor.builder();
                // commonmark's strikethrough extension is not on the class path, so the plain span is used
                Object sp = new StrikethroughSpan();
                // Children are rendered first, then the strikethrough is set over the whole tag
                // range.
                SpannableBuilder.setSpans(ssb, sp, node.start(), node.end());
                break;
            default:
                if (node.isBlock()) {
                    visitChildren(visitor, view, node.getAsBlock());
                }
                // u and ins get a plain UnderlineSpan over the tag range after their children are
                // rendered.
                SpannableBuilder.setSpans(visitor.builder(), new UnderlineSpan(), node.start(), node.end());
                break;
        }
    }

    @Override
    public Collection<String> supportedTags() {
        // Must list the tags that handle expects for the same type; an unknown type falls to u and
        // ins, matching the default branch of handle.
        switch (this.type) {
            case 0:
                return Collections.singleton("blockquote");
            case 1:
                return Collections.singleton("font");
            case 2:
                return Arrays.asList("ol", "ul");
            case 3:
                return Arrays.asList("s", "del");
            default:
                return Arrays.asList("u", "ins");
        }
    }
}
