/*
 * Public-field holder for two configuration strings, each paired with its own integer version.
 */
package learn.english.words.internet;

import androidx.annotation.Keep;

@Keep
public class JsonResult {
    public String category_cfg;
    public int category_version;
    public String quote_cfg;
    public int version;
}
