/*
 * Drives the answer feedback animation. When it starts, the correct sound plays through the
 * fragment's MediaPlayer. When it ends, the check mark is hidden and, unless this is the first
 * attempt, the answer is reported to the fragment's AnswerCallback.
 */
package learn.english.words.activity;

import android.animation.Animator;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

import learn.english.words.R;

public final class FeedbackAnimatorListener implements Animator.AnimatorListener
{
    public final DictationTestActivity.DictationFragment fragment;

    public FeedbackAnimatorListener(final DictationTestActivity.DictationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        MediaPlayer player = fragment.player;
        try
        {
            // reset returns the shared player to its idle state, so a new data source can be set
            // even if a sound played before.
            player.reset();
            AssetFileDescriptor fd = fragment.getResources().openRawResourceFd(R.raw.correct);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The descriptor can be closed once setDataSource returns, since the player keeps its
            // own reference.
            fd.close();
            player.prepareAsync();
            player.setOnPreparedListener(new PlaybackStartListener());
        }
        catch (IOException e)
        {
            // If this fails, the sound is skipped but the animation carries on.
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        fragment.checkMarkImage.setVisibility(View.GONE);
        if (!fragment.isFirstAttempt)
        {
            fragment.callback.recordAnswer(fragment.isResultShown);
            fragment.checkAnswerButton.setEnabled(false);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {

    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {

    }
}
