/*
 * Advances a word-learning round after an answer, reading the outcome from BookImportTask and
 * reaching LearnActivity through WordPlaybackCallback and ExerciseController. While the position
 * is inside the round, a wrong answer moves the current word, its exercise and its fragment to a
 * random later slot; then the pager, the counter and optional auto-play follow the position. Past
 * the last word, a one-time review round is built from the collected wrong words, with meanings,
 * phonetics and sample sentences looked up in local word data; otherwise the finish page is shown.
 * The activity's words and exercise beans and the controller's fragments are indexed by
 * currentPosition, and this runnable moves all three together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.Multi_tranEntity;
import learn.english.words.bean.WordListBean;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.bean.WordsBean;

public final class LearnStepRunnable implements Runnable {
    public final BookImportTask holder;

    public LearnStepRunnable(BookImportTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The activity is reached through three hops: the task's target callback, that callback's
        // ExerciseController, and the controller's activity.
        BookImportTask task = holder;
        WordPlaybackCallback callback = (WordPlaybackCallback) task.target;
        ExerciseController controller = callback.holder;
        LearnActivity activity = (LearnActivity) controller.activity;
        int position = activity.currentPosition;
        // Positions are 0-based, so currentPosition reaching totalWords means every word of the
        // round has been passed.
        if (position < activity.totalWords) {
            // success false marks a wrong answer; a right one goes straight to the pager update
            // below.
            if (!task.success) {
                androidx.fragment.app.FragmentManager fragmentActivity = controller.fragmentManager;
                // The old fragment is removed only while the FragmentManager state is not saved,
                // since a commit after that throws, and only when currentPosition indexes the
                // fragments list.
                if (!fragmentActivity.isStateSaved() && position < controller.fragments.size()) {
                    androidx.fragment.app.FragmentTransaction fragmentTransactionHelper = fragmentActivity.beginTransaction();
                    fragmentTransactionHelper.remove(controller.currentFragment);
                    fragmentTransactionHelper.commit();
                    controller.fragments.remove(activity.currentPosition);
                }

                int currentPosition = activity.currentPosition;
                ArrayList words = activity.currentWords;
                ArrayList exercises = activity.exerciseBeans;
                // Move the current word to a random later position
                if (words.size() - (activity.currentPosition + 1) > 0) {
                    // nextInt(n) yields 0 to n-1, so the target runs from currentPosition+1 to
                    // size-1; e.g. 10 words at position 3 give a slot from 4 to 9. For the last
                    // word the bound is 0, no draw happens and the word stays put. size-1 is still
                    // a valid insert index once the removal below shortens each list by one.
                    currentPosition = new Random().nextInt(words.size() - (activity.currentPosition + 1)) + activity.currentPosition + 1;
                }

                // The fresh bean copies only the url and cognate of the failed exercise; the other
                // fields are left to buildExercise, called for the same position.
                WordSExercisesBean exercise = new WordSExercisesBean();
                exercise.setUrl(((WordSExercisesBean) exercises.get(activity.currentPosition)).getUrl());
                exercise.setCognate(((WordSExercisesBean) exercises.get(activity.currentPosition)).getCognate());
                activity.buildExercise(0, exercise, activity.currentPosition, false);
                // Keeps the insert index within fragments, whose size can trail words when the
                // removal above was skipped.
                if (currentPosition > controller.fragments.size()) {
                    currentPosition = controller.fragments.size();
                }

                controller.fragments.add(currentPosition, WordExerciseFragment.newInstance(exercise, activity.bookId));
                // Removing at currentPosition and reinserting at the target shifts the items in
                // between down one index, so the next word now sits at currentPosition.
                WordsBean movedWord = (WordsBean) words.get(activity.currentPosition);
                words.remove(activity.currentPosition);
                words.add(currentPosition, movedWord);
                exercises.remove(activity.currentPosition);
                exercises.add(currentPosition, exercise);
                controller.refresh();
                // Playable follows the exercise now at currentPosition, the next word or the same
                // one if it was last: function 7 or 8 turns it on, any other value off.
                if (((WordSExercisesBean) exercises.get(activity.currentPosition)).getFunction() != 7 && ((WordSExercisesBean) exercises.get(activity.currentPosition)).getFunction() != 8) {
                    activity.exerciseAdapter.setPlayable(false);
                } else {
                    activity.exerciseAdapter.setPlayable(true);
                }
            }

            // Runs after both right and wrong answers: the pager scrolls with animation to
            // currentPosition, and the counter shows it 1-based, e.g. position 2 of 10 reads
            // "3/10".
            LearnActivity pagerActivity = (LearnActivity) callback.holder.activity;
            pagerActivity.exercisesPager.setCurrentItem(pagerActivity.currentPosition, true);
            ((LearnActivity) callback.holder.activity).pageText.setText(((LearnActivity) callback.holder.activity).currentPosition + 1 + "/" + ((LearnActivity) callback.holder.activity).totalWords);
            LearnActivity audioActivity = (LearnActivity) callback.holder.activity;
            // Auto-play needs all of these: an audio value, a function other than 11 and 1, and
            // autoPlayAudio switched on; the language passed is always "en".
            if (((WordSExercisesBean) audioActivity.exerciseBeans.get(audioActivity.currentPosition)).getAudio() != null) {
                audioActivity = (LearnActivity) callback.holder.activity;
                if (((WordSExercisesBean) audioActivity.exerciseBeans.get(audioActivity.currentPosition)).getFunction() != 11) {
                    audioActivity = (LearnActivity) callback.holder.activity;
                    if (((WordSExercisesBean) audioActivity.exerciseBeans.get(audioActivity.currentPosition)).getFunction() != 1) {
                        audioActivity = (LearnActivity) callback.holder.activity;
                        if (audioActivity.autoPlayAudio) {
                            String audio = ((WordSExercisesBean) audioActivity.exerciseBeans.get(audioActivity.currentPosition)).getAudio();
                            audioActivity.playPronunciation(((LearnActivity) callback.holder.activity).currentPosition, audio, "en");
                        }
                    }
                }
            }
        } else if (!controller.dataLoaded && activity.wrongWordsList.size() > 0) {
            // The review round replaces the word list, so totalWords becomes the wrong-word count
            // and currentWords is emptied before it is rebuilt.
            activity.totalWords = activity.wrongWordsList.size();
            ((LearnActivity) callback.holder.activity).currentWords.clear();

            // Each wrong entry becomes a WordsBean with its id as order and its word, then a
            // meaning, phonetic symbol and sample sentence looked up in wordLocalList by exact
            // word match.
            for (int i = 0; i < ((LearnActivity) callback.holder.activity).wrongWordsList.size(); i++) {
                WordsBean wordsBean = new WordsBean();
                wordsBean.setOrder(((WordListBean.DataEntity) ((LearnActivity) callback.holder.activity).wrongWordsList.get(i)).getId());
                wordsBean.setWord(((WordListBean.DataEntity) ((LearnActivity) callback.holder.activity).wrongWordsList.get(i)).getWord());
                // With language "en", the meaning comes from the local word data; otherwise the
                // wrong-word entry's own tran is used.
                if (((LearnActivity) callback.holder.activity).language.equals("en")) {
                    // Only the first local entry with the same word is used; the break at the end
                    // of the match stops the search.
                    for (int j = 0; j < ((LearnActivity) callback.holder.activity).wordLocalList.size(); j++) {
                        if (((WordListBean.DataEntity) ((LearnActivity) callback.holder.activity).wrongWordsList.get(i)).getWord().equals(((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getWord())) {
                            String[] lines;
                            for (int k = 0; ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getMulti_tran() != null && k < ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getMulti_tran().size(); ++k) {
                                // The first non-empty translation whose country code equals
                                // language is used, and only if it has two or more lines.
                                // "n.\n1.apple" becomes "n.apple".
                                if (((Multi_tranEntity) ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getMulti_tran().get(k)).getCountry_code().equals(((LearnActivity) callback.holder.activity).language) && !((Multi_tranEntity) ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getMulti_tran().get(k)).getTran().equals("")) {
                                    lines = ((Multi_tranEntity) ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getMulti_tran().get(k)).getTran().split("\n");
                                    if (lines.length > 1) {
                                        wordsBean.setChinese(lines[0] + lines[1].replace("1.", ""));
                                    }
                                    break;
                                }
                            }

                            // A translation found above wins; otherwise the definition is tried,
                            // and a null definition leaves the meaning unset.
                            if (wordsBean.getChinese() != null || ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getDefinition() == null) {
                                break;
                            }

                            lines = ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(j)).getDefinition().split("\n");
                            if (lines.length > 0) {
                                // Use the shortest definition line
                                String shortest = lines[0];
                                // Strict less-than keeps the earliest of equally short lines; e.g.
                                // "to eat\nto consume food" gives "to eat".
                                for (int k = 0; k < lines.length; k++) {
                                    if (lines[k].length() < shortest.length()) {
                                        shortest = lines[k];
                                    }
                                }
                                wordsBean.setChinese(shortest);
                            }
                            break;
                        }
                    }
                } else {
                    // For any other language the wrong-word entry's own tran is used as is.
                    wordsBean.setChinese(((WordListBean.DataEntity) ((LearnActivity) callback.holder.activity).wrongWordsList.get(i)).getTran());
                }

                int localIndex = 0;
                // Second pass for phonetics and sentence; a word with no local entry gets neither.
                while (localIndex < ((LearnActivity) callback.holder.activity).wordLocalList.size()) {
                    if (!((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getWord().equals(((WordListBean.DataEntity) ((LearnActivity) callback.holder.activity).wrongWordsList.get(i)).getWord())) {
                        ++localIndex;
                        continue;
                    }

                    // US phonetic first, UK as fallback, which may itself be null.
                    if (((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getUsphone() != null) {
                        wordsBean.setSymbol(((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getUsphone());
                    } else {
                        wordsBean.setSymbol(((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getUkphone());
                    }

                    // With sentence translations present, the one at translationIndex is split
                    // into lines; otherwise the plain sentence list is used, picked by the same
                    // rule.
                    if (((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getSentence_multi_tran() != null && (((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getSentence_multi_tran() != null || !((LearnActivity) callback.holder.activity).language.equals("zh"))) {
                        String[] sentences = ((Multi_tranEntity) ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getSentence_multi_tran().get(((LearnActivity) callback.holder.activity).translationIndex)).getTran().split("\n");
                        if (sentences.length > 0) {
                            if (sentences.length > 1) {
                                // The second line is taken only when it is shorter than the first
                                // and contains the word; e.g. "She ate an apple on the long walk
                                // home." then "An apple." picks "An apple.".
                                if (sentences[0].length() > sentences[1].length() && sentences[1].contains(wordsBean.getWord())) {
                                    wordsBean.setLocation(sentences[1]);
                                } else {
                                    wordsBean.setLocation(sentences[0]);
                                }
                            } else {
                                wordsBean.setLocation(sentences[0]);
                            }
                        }
                    } else {
                        List<String> sentence = ((WordLocalBean) ((LearnActivity) callback.holder.activity).wordLocalList.get(localIndex)).getSentence();
                        // An empty sentence list leaves the location unset.
                        if (sentence.size() > 0) {
                            if (sentence.size() > 1) {
                                if (sentence.get(0).length() > sentence.get(1).length() && sentence.get(1).contains(wordsBean.getWord())) {
                                    wordsBean.setLocation(sentence.get(1));
                                } else {
                                    wordsBean.setLocation(sentence.get(0));
                                }
                            } else {
                                wordsBean.setLocation(sentence.get(0));
                            }
                        }
                    }
                    break;
                }

                ((LearnActivity) callback.holder.activity).currentWords.add(wordsBean);
            }

            ((LearnActivity) callback.holder.activity).buildExercises();
            // One fragment per wrong word, built from the same index of exerciseBeans, which must
            // hold at least that many beans after buildExercises.
            ArrayList fragments = new ArrayList<>();

            for (int i = 0; i < ((LearnActivity) callback.holder.activity).wrongWordsList.size(); ++i) {
                fragments.add(WordExerciseFragment.newInstance((WordSExercisesBean) ((LearnActivity) callback.holder.activity).exerciseBeans.get(i), ((LearnActivity) callback.holder.activity).bookId));
            }

            ExerciseController.setItems(((LearnActivity) callback.holder.activity).exerciseAdapter, fragments);
            LearnActivity pageActivity = (LearnActivity) callback.holder.activity;
            // The review round starts at position 0 with counter "1/n", the progress bar sized to
            // n and reset, and the pager moved without animation.
            pageActivity.currentPosition = 0;
            pageActivity.pageText.setText("1/" + ((LearnActivity) callback.holder.activity).wrongWordsList.size());
            ((LearnActivity) callback.holder.activity).progressBar.setMax(fragments.size());
            ((LearnActivity) callback.holder.activity).progressBar.setProgress(0);
            ((LearnActivity) callback.holder.activity).exercisesPager.setCurrentItem(0, false);
            ((LearnActivity) callback.holder.activity).wrongWordsList.clear();
            ExerciseController loadedController = callback.holder;
            // Clearing wrongWordsList and setting dataLoaded keep this branch from running again,
            // so reaching the end of the review round shows the finish page.
            loadedController.dataLoaded = true;
            // Playable follows the first exercise's function, with 7 or 8 meaning true.
            if (((WordSExercisesBean) ((LearnActivity) loadedController.activity).exerciseBeans.get(0)).getFunction() != 7 && ((WordSExercisesBean) ((LearnActivity) callback.holder.activity).exerciseBeans.get(0)).getFunction() != 8) {
                ((LearnActivity) callback.holder.activity).exerciseAdapter.setPlayable(false);
            } else {
                ((LearnActivity) callback.holder.activity).exerciseAdapter.setPlayable(true);
            }
        } else {
            activity.showFinishPage();
        }

    }
}
