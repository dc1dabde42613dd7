/*
 * Turns one parsed HTML element into a span, with the tag group chosen by type. Children are
 * visited first. Then the group's tag action is looked up in the settings' task holder, given
 * extra node values (heading level, image source and size, or link target), and its result is set
 * as a span from the element's start to end. When the action is missing or a required attribute is
 * empty, no span is set. The sub and sup groups build a SubscriptTagAction directly.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class TagHandler extends HtmlTagHandlerBase {
    
    // selects the tag group handled, see getSupportedTypes()
    public final int type;
    
    public TagHandler(int type) {
        
        this.type = type;
        
    }
    
    /**
     * The parser argument is ignored, and the handler is fixed to the img group.
     */
    public TagHandler(DimensionParser parser) {
        
        this.type = 2;
        
    }
    
    @Override
    public final void visit(HtmlContext context, HtmlBuilder builder, NodeDescriptor descriptor) {
        
        // Children are handled before this element's own span is set.
        if (descriptor.hasChildren()) {
            
            visitAll(context, builder, descriptor.getChildren());
            
        }
        
        SettingsStore settings = (SettingsStore) context.settings;
        HtmlNode node = (HtmlNode) context.node;
        Object span = null;
        int type = this.type;
        switch (type) {
            
            case 0:
                // getCached can return null, which leaves span null so nothing is written.
                TagAction tagAction = ((TaskHolder) settings.taskHolder).getCached(StyleTagAction.class);
                if (tagAction == null) {
                    
                    break;
                    
                }
                span = tagAction.visit(settings, node);
                break;
            case 1:
                tagAction = ((TaskHolder) settings.taskHolder).getCached(HeadingTagAction.class);
                if (tagAction == null) {
                    
                    break;
                    
                }
                int level = 0;
                try {
                    
                    // For example, "h3" yields substring "3" and level 3. A parse failure leaves
                    // level at 0, which the range check rejects.
                    level = Integer.parseInt(descriptor.tagName.substring(1));
                    
                } catch (NumberFormatException e) {
                    
                    e.printStackTrace();
                    
                }
                
                // Levels outside 1..6 produce no span.
                if (level >= 1 && level <= 6) {
                    
                    IntentKeys.headingLevel.set(node, level);
                    span = tagAction.visit(settings, node);
                    
                }
                break;
            case 2:
                String src = (String) descriptor.getAttributes().get("src");
                // An img with a missing or empty src produces no span.
                if (TextUtils.isEmpty(src)) {
                    
                    break;
                    
                }
                tagAction = ((TaskHolder) settings.taskHolder).getCached(ImageTagAction.class);
                if (tagAction == null) {
                    
                    break;
                    
                }
                ((DataUrlDecoder) settings.decoder).getClass();
                Map attributes = descriptor.getAttributes();
                String styleValue = (String) attributes.get("style");
                DimensionValue width = null;
                DimensionValue height = null;
                // Declarations are read in order, so a later width replaces an earlier one until
                // both dimensions are found. At that point scanning stops and later declarations
                // are ignored.
                if (!TextUtils.isEmpty(styleValue)) {
                    
                    CssStyleTokenizer tokenizer = new CssStyleTokenizer(0, styleValue);
                    CssStyleIterator iterator = new CssStyleIterator(tokenizer);
                    while (iterator.hasNext()) {
                        
                        CssDeclaration declaration = (CssDeclaration) iterator.next();
                        String surround = declaration.name;
                        if ("width".equals(surround)) {
                            
                            width = DimensionParser.parse(declaration.value);
                            
                        } else if ("height".equals(surround)) {
                            
                            height = DimensionParser.parse(declaration.value);
                            
                        }
                        
                        if (width != null && height != null) {
                            
                            break;
                            
                        }
                        
                    }
                    
                }
                
                // the inline style wins; the width/height attributes fill in what it lacks
                span = width != null && height != null ? new GenericGaloisPoly(10, width, height) : null;
                // Example: style gives width only and the height attribute is set, so the style
                // width and attribute height are combined. If style gives both, the attributes are
                // never read.
                if (span == null) {
                    
                    if (width == null) {
                        
                        width = DimensionParser.parse((String) attributes.get("width"));
                        
                    }
                    
                    if (height == null) {
                        
                        height = DimensionParser.parse((String) attributes.get("height"));
                        
                    }
                    
                    // Unlike the style-only check, one dimension is enough here. When neither is
                    // found, the size stays null.
                    span = width != null || height != null ? new GenericGaloisPoly(10, width, height) : null;
                    
                }
                
                // The size stored here may be null, and autoSize is always false on this path.
                HtmlAttributeKeys.src.set(node, src);
                HtmlAttributeKeys.size.set(node, span);
                HtmlAttributeKeys.autoSize.set(node, false);
                // span held the size until now and is reused for the action's result.
                span = tagAction.visit(settings, node);
                break;
            case 3:
                String href = (String) descriptor.getAttributes().get("href");
                if (!TextUtils.isEmpty(href)) {
                    
                    tagAction = ((TaskHolder) settings.taskHolder).getCached(LinkTagAction.class);
                    if (tagAction != null) {
                        
                        IntentKeys.linkDestination.set(node, href);
                        span = tagAction.visit(settings, node);
                        
                    }
                    
                }
                break;
            case 4:
                tagAction = ((TaskHolder) settings.taskHolder).getCached(BoldTagAction.class);
                if (tagAction == null) {
                    
                    break;
                    
                }
                span = tagAction.visit(settings, node);
                break;
            case 5:
                // sub and sup skip the task holder and always produce a span.
                span = new SubscriptTagAction(2);
                break;
            default:
                span = new SubscriptTagAction(3);
            
        }
        
        if (span != null) {
            
            SpannableWriter.setSpan((SpannableWriter) context.spannableWriter, span, descriptor.start, descriptor.end);
            
        }
        
    }
    
    /**
     * Must match the groups in visit: type 6 and any other unlisted value map to sup there as
     * well.
     */
    @Override
    public final Collection getSupportedTypes() {
        
        switch (this.type) {
            
            case 0:
                return Arrays.asList("i", "em", "cite", "dfn");
            case 1:
                return Arrays.asList("h1", "h2", "h3", "h4", "h5", "h6");
            case 2:
                return Collections.singleton("img");
            case 3:
                return Collections.singleton("a");
            case 4:
                return Arrays.asList("b", "strong");
            case 5:
                return Collections.singleton("sub");
            default:
                return Collections.singleton("sup");
            
        }
        
    }
    
}
