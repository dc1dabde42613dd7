package unnamed;

import learn.english.words.R$string;
import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordSExercisesBean;

public final class WordPlaybackCallback implements ProgressCallback {
    public final ExerciseController holder;
    public final int position;

    public WordPlaybackCallback(ExerciseController viewHolder, int i) {
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onClose() {
        LearnActivity learnActivity = (LearnActivity) holder.host;
        if (learnActivity.mediaPlayer.isPlaying()) {
            learnActivity.mediaPlayer.stop();

            WordExerciseFragment f = learnActivity.exerciseAdapter.currentFragment;
            if (f != null) {
                f.animateReplayIcons(false);
            }
        } else {
            learnActivity.playPronunciation(learnActivity.currentPosition, ((WordSExercisesBean) learnActivity.exerciseBeans.get(learnActivity.currentPosition)).getAudio(), "");
        }
    }

    @Override
    public final void setBusy(boolean z) {
        LearnActivity learn = (LearnActivity) holder.host;
        String word = learn.currentWords.get(learn.currentPosition).getWord();

        if (z) {
            learn.currentPosition = 1 + learn.progressBar.getProgress();

            if (learn.currentPosition < holder.items.size()) {
                WordSExercisesBean bean = learn.exerciseBeans.get(learn.currentPosition);
                final int f = bean.getFunction();
                if (f == 7 || f == 8) {
                    learn.exerciseAdapter.setTypingMode(true);
                } else {
                    learn.exerciseAdapter.setTypingMode(false);
                }
            }
        } else {
            if (learn.currentPosition + 1 < holder.items.size()) {
                WordSExercisesBean b = learn.exerciseBeans.get(1 + learn.currentPosition);
                final int f2 = b.getFunction();
                if (f2 == 7 || f2 == 8) {
                    learn.exerciseAdapter.setTypingMode(true);
                } else {
                    learn.exerciseAdapter.setTypingMode(false);
                }
            }

            WordListBean.DataEntity wl = new WordListBean.DataEntity(learn.currentWords.get(position).getOrder(), learn.currentWords.get(position).getWord(), learn.currentWords.get(position).getChinese());
            learn.wrongWordsList.add(wl);
        }

        if (learn.mediaPlayer.isPlaying()) {
            learn.mediaPlayer.stop();
        }

        if (learn.isReviewing && learn.currentPosition < holder.items.size()) {
            for (int i = 0; i < learn.plannedIndices.size(); i++) {
                String words = learn.localWords.get(learn.plannedIndices.get(i)).getWords();
                if (StringUtils.containsConcat("/", word, "/", words)) {
                    learn.titleView.setText(learn.getString(R$string.review_old));
                    break;
                }
            }
        }

        learn.progressBar.setProgress(learn.currentPosition);

        new Thread(new BookImportTask(1, this, word, z)).start();
    }
}
