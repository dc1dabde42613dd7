package unnamed;

import java.security.MessageDigest;

public final class DigestAdapter implements OperatorProvider {
    public final MessageDigest digest;
    public final ResultBuffer resultBuffer;

    public DigestAdapter(MessageDigest algorithm) {
        this.resultBuffer = new ResultBuffer();
        this.digest = algorithm;
    }

    @Override
    public final ResultBuffer createOperator() {
        // Every call returns the single ResultBuffer made in the constructor, not a new one.
        return resultBuffer;
    }
}
