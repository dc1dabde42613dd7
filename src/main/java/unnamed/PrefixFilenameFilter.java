/*
 * Accepts names starting with the prefix plus a dot: for prefix "log", "log.txt" passes and
 * "logs.txt" fails.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith(this.prefix.concat("."));
    }
}
