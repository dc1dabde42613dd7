/*
 * Static wrappers over the class-checked Bundle getters for a Parcelable, for Parcelable arrays,
 * lists and sparse arrays, and for a Serializable. Each one forwards the bundle, key and expected
 * class unchanged and returns the framework's result, which may be null.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * These typed getter overloads exist only from Android API level 33, so callers must check the
 * platform level before using this class.
 */
public abstract class BundleApi33 {

    @Nullable
    public static <T> T getParcelable(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> clazz) {
        return bundle.getParcelable(key, clazz);
    }

    @Nullable
    public static <T> T[] getParcelableArray(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> clazz) {
        return bundle.getParcelableArray(key, clazz);
    }

    @Nullable
    public static <T> ArrayList<T> getParcelableArrayList(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<? extends T> clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }

    @Nullable
    public static <T extends Serializable> T getSerializable(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<T> clazz) {
        return bundle.getSerializable(key, clazz);
    }

    @Nullable
    public static <T> SparseArray<T> getSparseParcelableArray(@NonNull Bundle bundle, @Nullable String key, @NonNull Class<? extends T> clazz) {
        return bundle.getSparseParcelableArray(key, clazz);
    }
}
