/*
 * Value holder for a work request's id, state, output data, progress, tags and attempt count.
 * equals and hashCode use all six fields, and toString prints all but the attempt count.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class WorkInfo {
  public androidx.work.WorkInfo.State state;
  public androidx.work.Data outputData;
  public androidx.work.Data progress;
  public int runAttemptCount;
  public UUID workId;
  public HashSet tags;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only objects of exactly this class compare equal, and every compared field must be non-null
    // or equals throws NullPointerException.
    if (o != null && WorkInfo.class == o.getClass()) {
      WorkInfo other = (WorkInfo) o;
      return this.runAttemptCount == other.runAttemptCount
          && this.workId.equals(other.workId)
          && this.state == other.state
          && this.outputData.equals(other.outputData)
          && this.tags.equals(other.tags)
          && this.progress.equals(other.progress);
    }

    return false;
  }

  @Override
  public final int hashCode() {
    int i = tags.hashCode();
    // Folds workId, state, outputData, tags and progress in that order, multiplying by 31 after
    // each, then adds runAttemptCount; any null field throws NullPointerException.
    return (progress.hashCode() + (i + (outputData.hashCode() + ((state.hashCode() + (workId.hashCode() * 31)) * 31)) * 31) * 31) * 31
        + runAttemptCount;
  }

  @Override
  public final String toString() {
    return "WorkInfo{mId='"
        + workId
        + '\''
        + ", mState="
        + state
        + ", mOutputData="
        + outputData
        + ", mTags="
        + tags
        + ", mProgress="
        + progress
        + '}';
  }
}
