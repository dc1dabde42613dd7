/*
 * Renders character data wrapped in CDATA section markers, passing the constructor's integer
 * through to CharacterToken.
 */
package unnamed;

public final class CData extends CharacterToken {
    @Override
    public final String toString() {
        return AppUtils.appendAndToString(new StringBuilder("<![CDATA["), this.data, "]]>");
    }

    public CData(int i) {
        super(i);
    }
}
