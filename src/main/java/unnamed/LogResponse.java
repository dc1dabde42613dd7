/*
 * Holds the wait in milliseconds that a server response requests before the next request. The
 * value is parsed from the nextRequestWaitMillis field of a JSON object, and two instances are
 * equal when their waits are equal.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {

    public final long waitMillis;

    public LogResponse(long millis) {
        this.waitMillis = millis;
    }

    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            // Fields are scanned in order, and the first nextRequestWaitMillis ends parsing; the
            // value of every other field is skipped.
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value is accepted both as a JSON string and as a number, so "1500" and
                    // 1500 both give 1500.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        long waitTime = Long.parseLong(jsonReader.nextString());
                        return new LogResponse(waitTime);
                    } else {
                        return new LogResponse(jsonReader.nextLong());
                    }
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the field, including when the object is empty.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the underlying reader, on success and on failure
            // alike.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;

        if (obj instanceof LogResponse) {
            LogResponse other = (LogResponse) obj;
            return this.waitMillis == other.waitMillis;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        final long value = this.waitMillis;
        // Folds the high and low 32 bits of the long together before the constant XOR, so equal
        // waits give equal hashes.
        int result = (int) (value ^ (value >>> 32));
        return result ^ 1000003;
    }

    @Override
    public final String toString() {
        return "LogResponse{"
                + "nextRequestWaitMillis=" + waitMillis
                + "}";
    }
}
