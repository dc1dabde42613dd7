/*
 * Mutable set of image-request settings built by chained setters. Each setter stores its field and
 * sets a bit in flags that records the field was set explicitly; apply merges another instance by
 * copying only the fields whose bits that instance has, then ORs in its flags and options. When
 * isAutoCloneEnabled is true, every setter first clones and changes the copy, leaving this object
 * untouched, so callers must keep the returned object. Each change ends with checkLock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class RequestOptions implements Cloneable {
    /**
     * Bits used here: 4 disk cache strategy, 8 priority, 64 and 128 placeholder set or cleared,
     * 256 cacheable, 512 override size, 1024 encoder, 2048 and 65536 transformation added, 4096
     * resource class, 131072 transformation required, 1048576 transformation allowed; 16/32 and
     * 8192/16384 exclude each other in apply.
     */
    public int flags;
    public Drawable fallbackDrawable;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;
    public Priority2 priority = Priority2.NORMAL;
    public boolean isTransformationRequired;
    public boolean isCacheable = true;
    public boolean isLocked;
    public boolean isAutoCloneEnabled;
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Encoder encoder = Keys.DEFAULT_ENCODER;
    public  Options3 options = new Options3();
    public  TransformationMap  transformations = new TransformationMap();
    public Class resourceClass = Object.class;
    public boolean isTransformationAllowed;
    public boolean isDefaultTransformation = true;


    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }


    public RequestOptions apply(RequestOptions other) {
        // The merge happens on a copy whose auto-clone is off, so the recursion stops after one
        // level.
        if (isAutoCloneEnabled) {
            return clone().apply(other);
        } else {
            if (isSet(other.flags, 1048576)) {
                this.isTransformationAllowed = other.isTransformationAllowed;
            }

            if (isSet(other.flags, 4)) {
                this.diskCacheStrategy = other.diskCacheStrategy;
            }

            if (isSet(other.flags, 8)) {
                this.priority = other.priority;
            }

            // When other has one bit of the pair, this instance loses the other bit before the
            // final OR adds other's bits. Example: this.flags 32 and other.flags 16 give 0 here
            // and 16 after the OR.
            if (isSet(other.flags, 16)) {
                this.flags &= -33;
            }

            if (isSet(other.flags, 32)) {
                this.flags &= -17;
            }

            if (isSet(other.flags, 64)) {
                this.fallbackDrawable = other.fallbackDrawable;
                this.flags &= -129;
            }

            // This check runs after the bit-64 check, so if other carries both bits the drawable
            // ends up null.
            if (isSet(other.flags, 128)) {
                fallbackDrawable = null;
                this.flags &= -65;
            }

            if (isSet(other.flags, 256)) {
                this.isCacheable = other.isCacheable;
            }

            if (isSet(other.flags, 512)) {
                this.overrideHeight = other.overrideHeight;
                this.overrideWidth = other.overrideWidth;
            }

            if (isSet(other.flags, 1024)) {
                this.encoder = other.encoder;
            }

            if (isSet(other.flags, 4096)) {
                this.resourceClass = other.resourceClass;
            }

            if (isSet(other.flags, 8192)) {
                this.flags &= -16385;
            }

            if (isSet(other.flags, 16384)) {
                this.flags &= -8193;
            }

            if (isSet(other.flags, 131072)) {
                this.isTransformationRequired = other.isTransformationRequired;
            }

            // Transformations merge per resource class, and other's entry replaces this one's for
            // the same class.
            if (isSet(other.flags, 2048)) {
                this.transformations.putAll(other.transformations);
                this.isDefaultTransformation = other.isDefaultTransformation;
            }

            // Other's bits are added last, so the exclusive-pair clears above cannot erase them;
            // option values from other overwrite those stored under an equal Option key.
            this.flags |= other.flags;
            this.options.values.putAll(other.options.values);
            this.checkLock();
            return this;
        }
    }


    @Override
    public RequestOptions clone() {

        // super.clone copies fields shallowly, so the options and transformations containers are
        // replaced with fresh copies; without this, edits to the clone would write into this
        // object's maps.
        try {
            RequestOptions result = (RequestOptions) super.clone();
            result.options = new Options3();
            result.options.values.putAll(this.options.values);
            result.transformations = new TransformationMap();
            result.transformations.putAll(this.transformations);
            // The copy starts unlocked and with auto-clone off, so setters called on it change it
            // directly.
            result.isLocked = false;
            result.isAutoCloneEnabled = false;
            return result;
        } catch (CloneNotSupportedException e) {
            Logger.logStackTrace(e);
            return null;
        }

    }

    public final RequestOptions setResourceClass(Class resourceClass) {
        if (this.isAutoCloneEnabled) {
            return this.clone().setResourceClass(resourceClass);
        } else {
            this.resourceClass = resourceClass;
            this.flags |= 4096;
            this.checkLock();
            return this;
        }
    }


    public final RequestOptions setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {

        if (this.isAutoCloneEnabled) {
            return this.clone().setDiskCacheStrategy(diskCacheStrategy);
        } else {
            this.diskCacheStrategy = diskCacheStrategy;
            this.flags |= 4;
            this.checkLock();
            return this;
        }

    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof RequestOptions) {
            RequestOptions other = (RequestOptions) o;
            // Only the settings fields are compared; flags, isLocked, isAutoCloneEnabled,
            // isTransformationAllowed and isDefaultTransformation take no part, so instances that
            // differ only in those are equal.
            return Float.compare(1.0F, 1.0F) == 0 && DimensionUtil.objectEquals(this.fallbackDrawable, other.fallbackDrawable) && this.isCacheable == other.isCacheable && this.overrideWidth == other.overrideWidth && this.overrideHeight == other.overrideHeight && this.isTransformationRequired == other.isTransformationRequired && this.diskCacheStrategy.equals(other.diskCacheStrategy) && this.priority == other.priority && this.options.equals(other.options) && this.transformations.equals(other.transformations) && this.resourceClass.equals(other.resourceClass) && this.encoder.equals(other.encoder);
        } else {
            return false;
        }
    }


    public final RequestOptions transformNoScale(CacheStrategies transformation, BitmapResizer bitmapResizer) {

        if (this.isAutoCloneEnabled) {
            return this.clone().transformNoScale(transformation, bitmapResizer);
        } else {
            // Stores the transformation under the downsample-strategy option, then registers
            // bitmapResizer as a non-required transformation.
            this.setOption(CacheStrategies.DOWNSAMPLE_STRATEGY, transformation);
            return this.setTransformations(bitmapResizer, false);
        }

    }


    public final RequestOptions setOverrideSize(int width, int height) {
        if (this.isAutoCloneEnabled) {
            return this.clone().setOverrideSize(width, height);
        } else {
            this.overrideHeight = height;
            this.overrideWidth = width;
            this.flags |= 512;
            this.checkLock();
            return this;
        }
    }


    public final RequestOptions setPlaceholder(Drawable drawable) {
        if (this.isAutoCloneEnabled) {
            return this.clone().setPlaceholder(drawable);
        } else {
            this.fallbackDrawable = drawable;
            this.flags |= 64;
            // Bit 128 is cleared so that apply on another instance copies this placeholder instead
            // of clearing it.
            this.flags &= -129;
            this.checkLock();
            return this;
        }

    }


    @Override
    public final int hashCode() {
        char[] chars = DimensionUtil.chars;
        // Folds the fields that equals compares, in a fixed order, through DimensionUtil.combine
        // and hashObject, which keeps hashCode consistent with equals.
        int hash = DimensionUtil.hashObject(DimensionUtil.combine(0, DimensionUtil.hashObject(DimensionUtil.combine(0, DimensionUtil.hashObject(DimensionUtil.combine(0, DimensionUtil.combine(Float.floatToIntBits(1.0F), 17)), null)), this.fallbackDrawable)), null);
        hash = DimensionUtil.combine(this.isCacheable ? 1 : 0, hash);
        hash = DimensionUtil.combine(this.overrideWidth, hash);
        hash = DimensionUtil.combine(this.overrideHeight, hash);
        return DimensionUtil.hashObject(DimensionUtil.hashObject(DimensionUtil.hashObject(DimensionUtil.hashObject(DimensionUtil.hashObject(DimensionUtil.hashObject(DimensionUtil.hashObject(DimensionUtil.combine(0, DimensionUtil.combine(0, DimensionUtil.combine(1, DimensionUtil.combine(this.isTransformationRequired ? 1 : 0, hash)))), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.encoder), null);
    }


    public final RequestOptions setPriorityLow() {
        if (this.isAutoCloneEnabled) {
            return this.clone().setPriorityLow();
        } else {
            this.priority = Priority2.LOW;
            this.flags |= 8;
            this.checkLock();
            return this;
        }
    }

    public final RequestOptions transformBy(CacheStrategies transformation, BitmapResizer bitmapResizer, boolean isTransformNoScale) {

        // true routes to transformWithScale, which registers a required transformation, and false
        // routes to transformNoScale; isDefaultTransformation is then set back to true after
        // addTransformation cleared it.
        RequestOptions result = isTransformNoScale ? this.transformWithScale(transformation, bitmapResizer) : this.transformNoScale(transformation, bitmapResizer);
        result.isDefaultTransformation = true;
        return result;
    }

    /**
     * Runs after each field change, so a locked instance is already modified by the time
     * Logger.logIllegalState reports it.
     */
    public final void checkLock() {
        if (this.isLocked) {
            Logger.logIllegalState("You cannot modify locked T, consider clone()");
        }

    }

    /**
     * Options are keyed by Option equality, that is by key string, so a second value for the same
     * key replaces the first; no flag bit is set, and apply merges options whatever the flags.
     */
    public final RequestOptions setOption(Option option, Object value) {

        if (this.isAutoCloneEnabled) {
            return this.clone().setOption(option, value);
        } else {
            Exceptions.checkNotNull(option);

            this.options.values.put(option, value);
            this.checkLock();
            return this;
        }

    }


    public final RequestOptions setEncoder(Encoder encoder) {
        if (this.isAutoCloneEnabled) {
            return this.clone().setEncoder(encoder);
        } else {
            this.encoder = encoder;
            this.flags |= 1024;
            this.checkLock();
            return this;
        }

    }

    public final RequestOptions disableCache() {
        if (this.isAutoCloneEnabled) {
            return this.clone().disableCache();
        } else {
            this.isCacheable = false;
            this.flags |= 256;
            this.checkLock();
            return this;
        }
    }

    public final RequestOptions transformWithScale(CacheStrategies transformation, BitmapResizer bitmapResizer) {
        if (this.isAutoCloneEnabled) {
            return this.clone().transformWithScale(transformation, bitmapResizer);
        } else {
            this.setOption(CacheStrategies.DOWNSAMPLE_STRATEGY, transformation);
            // Same as transformNoScale, except that the transformation is registered as required,
            // which sets bit 131072 and isTransformationRequired.
            return this.setTransformations(bitmapResizer, true);
        }
    }


    public final RequestOptions setTransformations(Transformation transformation, boolean isRequired) {

        if (this.isAutoCloneEnabled) {
            return this.clone().setTransformations(transformation, isRequired);
        } else {
            // The Drawable and BitmapDrawable entries share one wrapper instance; Bitmap gets the
            // transformation itself and GifDrawableType its own wrapper, which gives four map
            // entries.
            TransformationWrapper2 drawableTransformationWrapper = new TransformationWrapper2(transformation, isRequired);
            this.addTransformation(Bitmap.class, transformation, isRequired);
            this.addTransformation(Drawable.class, drawableTransformationWrapper, isRequired);
            this.addTransformation(BitmapDrawable.class, drawableTransformationWrapper, isRequired);
            this.addTransformation(GifDrawableType.class, new TransformationWrapper(transformation), isRequired);
            this.checkLock();
            return this;
        }
    }


    public final RequestOptions addTransformation(Class resourceClass, Transformation transformation, boolean isRequired) {
        if (this.isAutoCloneEnabled) {
            return this.clone().addTransformation(resourceClass, transformation, isRequired);
        } else {
            Exceptions.checkNotNull(transformation);
            this.transformations.put(resourceClass, transformation);
            // The new bits are ORed onto the flags from before this call, so a non-required call
            // never clears a required bit set earlier. Example: previous flags 4 give 67588, or
            // 198660 when isRequired is true.
            int previousFlags = this.flags;
            this.flags = previousFlags | 2048 | 65536;
            // Any explicit transformation marks the settings as non-default; transformBy sets the
            // field back afterwards.
            this.isDefaultTransformation = false;

            if (isRequired) {
                this.flags = previousFlags | 2048 | 65536 | 131072;
                this.isTransformationRequired = true;
            }

            this.checkLock();
            return this;
        }
    }


    public final RequestOptions setTransformationAllowed() {
        if (this.isAutoCloneEnabled) {
            return this.clone().setTransformationAllowed();
        } else {
            this.isTransformationAllowed = true;
            this.flags |= 1048576;
            this.checkLock();
            return this;
        }
    }
}
