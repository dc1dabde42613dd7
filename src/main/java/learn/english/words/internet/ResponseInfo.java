/*
 * Top-level holder of a response string, a p string and an array of ChoicesInfo, each of which
 * wraps a DeltaInfo.
 */
package learn.english.words.internet;

import androidx.annotation.Keep;

@Keep
public final class ResponseInfo {
    private String response;
    private String p;
    private ChoicesInfo[] choices;

    /**
     * Defaults are empty strings and a zero-length array, so callers can loop over getChoices
     * without a null check until a setter stores null.
     */
    public ResponseInfo() {
        response = "";
        p = "";
        choices = new ChoicesInfo[0];
    }

    public final ChoicesInfo[] getChoices() {
        return choices;
    }

    public final String getP() {
        return p;
    }

    public final String getResponse() {
        return response;
    }

    public final void setChoices(ChoicesInfo[] newChoices) {
        choices = newChoices;
    }

    public final void setP(String newP) {
        p = newP;
    }

    public final void setResponse(String newResponse) {
        response = newResponse;
    }
}
