/*
 * Tests a span of text, given its position, its length and an EmojiRasterizer, and exposes a
 * result value.
 */
package unnamed;

public interface TextFilter {
    boolean filter(CharSequence charSequence, int position, int length, EmojiRasterizer emojiRasterizer);

    Object getValue();
}
