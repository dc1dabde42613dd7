/*
 * Wraps the dictation fragment's retryInput in a Runnable so it can be posted or scheduled to run
 * later.
 */
package learn.english.words.activity;

public final class DictationRefreshTask
    implements Runnable {

  public final DictationTestActivity.DictationFragment host;

  public DictationRefreshTask(DictationTestActivity.DictationFragment dictationFragment) {
    this.host = dictationFragment;
  }

  @Override
  public final void run() {
    this.host.retryInput();
  }
}
