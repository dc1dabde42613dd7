package unnamed;

/**
 * Static helpers over a SegmentedBuffer whose segments form a circular list; walking next from the
 * last segment returns to head.
 */
public abstract class ByteBufferUtils {
  /** The ASCII characters '0' through '9' and 'a' through 'f'. */
  public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(CharsetConstants.UTF_8);

  /**
   * Returns the string that ends at {@code newline} and skips the line break,
   * which is either {@code \n} or {@code \r\n}.
   */
  public static final String readUtf8Line(SegmentedBuffer source, long newline) {
    String result;
    // The newline > 0 check keeps index 0 from reading a byte before the buffer. For "ab\r\n" with
    // newline 3, byte 2 is '\r', so "ab" is read and 2 bytes are skipped.
    if (newline > 0 && source.getByte(newline - 1) == (byte) '\r') {
      // Read everything until '\r\n', then skip the '\r\n'.
      result = source.readString(newline - 1, CharsetConstants.UTF_8);
      source.skip(2);
    } else {
      // Read everything until '\n', then skip the '\n'.
      result = source.readString(newline, CharsetConstants.UTF_8);
      source.skip(1);
    }
    return result;
  }

  /**
   * Matches the contents of {@code source} against the trie of {@code appOptions} and returns
   * the index of the matched option, or -1 if none matches.
   *
   * @param appOptions the options against which to try to match the buffer.
   *
   * @param anyOrder when true, -2 is returned if the buffer runs out before a match is decided.
   */
  public static final int select(SegmentedBuffer source,
                    Options2 appOptions, boolean anyOrder) {
    // An empty buffer has no head segment, so nothing can match.
    SegmentNode s = source.head;
    if (s == null) {
      return anyOrder ? -2 : -1;
    }

    byte[] data = s.data;
    int pos = s.pos;
    int limit = s.limit;

    int[] trie = appOptions.trie;
    int result = -1;
    int node = 0;
    outer:
    while (true) {
      // Each trie node starts with two ints: its type or terminal value, then the option index it
      // completes, or -1.
      int typeOrTerminal = trie[node++];
      int choiceOrResult = trie[node++];
      // Keeps the last option completed so far, so a shorter option still matches when a longer
      // one fails.
      result = choiceOrResult != -1 ? choiceOrResult : result;

      // A null segment means the data ended exactly at this node; its result is taken above before
      // stopping.
      if (s == null) break;

      if (typeOrTerminal < 0) {
        // Scan node; its absolute value is the count of bytes to compare.
        int rangeLimit = node + (-1 * typeOrTerminal);

        while (true) {
          int b = data[pos++] & 0xff;

          if (b != trie[node++]) return result; // Mismatch: return the last result seen.
          boolean nodesExhausted = node == rangeLimit;

          // Arriving back at head after the last segment means every byte has been read.
          if (pos == limit) {
            s = s.next;
            pos = s.pos;
            data = s.data;
            limit = s.limit;
            if (s == source.head) {
              if (!nodesExhausted) break outer; // We were exhausted before matching a terminal.
              s = null; // Rather than break, this special null value lets *result* be returned.
            }
          }

          if (nodesExhausted) {
            // Return the result if it's a terminal; otherwise fall to break for jump.
            typeOrTerminal = trie[node];
            break;
          }
        }
      } else {
        // Select node; its value is the count of choices.
        int rangeLimit = node + typeOrTerminal;
        // A select node lists its choice bytes, then the same number of next-node values; that is
        // why the match reads trie[node + typeOrTerminal].
        int b = data[pos++] & 0xff;
        while (true) {
          if (node == rangeLimit) return result; // No matching data.

          if (b == trie[node]) {
            typeOrTerminal = trie[node + typeOrTerminal];
            if (pos == limit) {
              s = s.next;
              pos = s.pos;
              data = s.data;
              limit = s.limit;
              if (s == source.head) {
                s = null; // No more data. This special null value lets *result* be returned.
              }
            }
            break;
          }

          node++;
        }
      }

      // A non-negative value is the index of the matched option.
      if (typeOrTerminal >= 0) return typeOrTerminal;

      // A negative value holds the next node's index, negated.
      node = -typeOrTerminal;
    }

    // Reached only when the data ran out in the middle of a scan node.
    if (anyOrder) return -2;
    return result;
  }
}
