package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class DigestAdapter implements FactoryPools.Poolable {
    public final MessageDigest digest;
    public final StateVerifier resultBuffer;

    public DigestAdapter(MessageDigest algorithm) {
        this.resultBuffer = StateVerifier.newInstance();
        this.digest = algorithm;
    }

    @Override
    public final StateVerifier getVerifier() {
        // Every call returns the single StateVerifier made in the constructor, not a new one.
        return resultBuffer;
    }
}
