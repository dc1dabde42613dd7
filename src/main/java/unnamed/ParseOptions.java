package unnamed;

import com.alibaba.fastjson.parser.ParserConfig;

/**
 * The parser configurations handed to the JSON conversions; all of them are fastjson's global one.
 */
public final class ParseOptions {
    public static final ParserConfig global = ParserConfig.getGlobalInstance();
    public static final ParserConfig DEFAULT = global;
    public static final ParserConfig DEFAULT_OPTIONS = global;
    public static final ParserConfig DEFAULT_FEATURES = global;
    public static final ParserConfig STANDARD = global;

    private ParseOptions() {
    }
}
