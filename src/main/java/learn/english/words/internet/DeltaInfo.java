/*
 * Mutable holder of two text fields, content and reasoning_content, reached from a ChoicesInfo
 * through getDelta.
 */
package learn.english.words.internet;

import androidx.annotation.Keep;

@Keep
public final class DeltaInfo {
    private String content;
    private String reasoning_content;

    /**
     * Both strings start empty rather than null, so a getter on a field that was never set returns
     * an empty string unless a setter has stored null.
     */
    public DeltaInfo() {
        content = "";
        reasoning_content = "";
    }

    public final String getContent() {
        return content;
    }

    public final String getReasoning_content() {
        return reasoning_content;
    }

    public final void setContent(String newContent) {
        content = newContent;
    }

    public final void setReasoning_content(String newReasoning) {
        reasoning_content = newReasoning;
    }
}
