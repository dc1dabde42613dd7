/*
 * Value key pairing an ApiKey with a Feature. Equality compares both fields through
 * IntSetUtil.equal, hashCode hashes the pair with Arrays.hashCode, and toString lists both as
 * named fields through ArrayQueue.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class FeatureKey {
    public final ApiKey key;
    public final Feature feature;

    public FeatureKey(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false.
        if (obj != null && obj instanceof FeatureKey) {
            FeatureKey featureKey = (FeatureKey) obj;
            return IntSetUtil.equal(key, featureKey.key) && IntSetUtil.equal(feature, featureKey.feature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(new Object[]{key, feature});
        return hashCode;
    }

    @Override
    public final String toString() {
        ArrayQueue arrayQueue = new ArrayQueue(this);
        arrayQueue.add("key", key);
        arrayQueue.add("feature", feature);
        return arrayQueue.toString();

    }
}
