package unnamed;

/**
 * Timing state of AutoScroller's ramped scrolling: it ramps up from mStartTime over
 * mRampUpDuration and, once stopped at mLastVirtualTime, ramps down over mElapsedTime.
 */
public final class ScrollState {
    public long mStartTime;
    /** Time the ramp-down started, or -1 while still scrolling. */
    public long mLastVirtualTime;
    /** Time of the last scroll delta computed by the scroll task; 0 before it starts. */
    public long mStartPosition;
    public float mVelocityX;
    public float mVelocityY;
    public int mRampUpDuration;
    /** Longest ramp-down. */
    public int mDuration;
    /** Ramp-down used for the current stop, at most mDuration. */
    public int mElapsedTime;
    /** Interpolated value at the moment the ramp-down started. */
    public float mDeltaTime;

    /**
     * 0 before the start, rising to 0.5 over the ramp-up; after a stop it goes from the value
     * held at the stop up to 1 over the ramp-down.
     */
    public final float getInterpolatedTime(long currentTime) {
        if (currentTime < mStartTime) {
            return 0f;
        }
        if (mLastVirtualTime < 0 || currentTime < mLastVirtualTime) {
            long elapsedSinceStart = currentTime - mStartTime;
            return 0.5f * AutoScroller.clamp(elapsedSinceStart / (float) mRampUpDuration, 0, 1);
        }
        long elapsedSinceEnd = currentTime - mLastVirtualTime;
        return (1 - mDeltaTime) + mDeltaTime * AutoScroller.clamp(elapsedSinceEnd / (float) mElapsedTime, 0, 1);
    }
}
