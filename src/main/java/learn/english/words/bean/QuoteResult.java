/*
 * Wraps a QuoteType under data together with an int version, both as public fields.
 */
package learn.english.words.bean;

import androidx.annotation.Keep;

@Keep
public class QuoteResult {
    public QuoteType data;
    public int version;
}
