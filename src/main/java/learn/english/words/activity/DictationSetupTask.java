/*
 * Builds one DictationFragment for each word of the owning loader's activity, then installs them
 * in the view pager and sets the progress bar and page counter. For each word it draws a random
 * mode, looks up a phonetic transcription in the saved history records, and packs the word, id,
 * translation and settings into the fragment's arguments. words, translations and allWords are
 * read at the same index, so the other two need at least as many entries as words. After setup it
 * schedules a DelayedStartTask to run 300 ms later.
 */
package learn.english.words.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import learn.english.words.bean.WordLocalBean;
import learn.english.words.database.Word;

import unnamed.DelayedStartTask;
import unnamed.DictationWorkerTask;

public final class DictationSetupTask
    implements Runnable {

  public final DictationWorkerTask owner;

  public DictationSetupTask(DictationWorkerTask loader) {
    this.owner = loader;
  }

  @Override
  public final void run() {
    DictationTestActivity dictationTestActivity = this.owner.activity;
    for (int i = 0; i < dictationTestActivity.words.size(); i++) {
      // The mode is a coin flip for each word; the activity's isPaused field holds it for the
      // current word and ends up holding the last word's mode.
      dictationTestActivity.isPaused = new Random().nextBoolean();
      // For English, a translation that equals the word or is empty forces the mode to false; for
      // example, the word "apple" with the translation "apple".
      if (dictationTestActivity.language.equals("en") && (
          dictationTestActivity.translations
              .get(i).equals(dictationTestActivity.words.get(i)) || dictationTestActivity.translations
              .get(i).equals(""))) {
        dictationTestActivity.isPaused = false;
      }
      String str = "";
      // The first history record whose word matches is used, and its JSON data is parsed into a
      // WordLocalBean.
      for (int i2 = 0; i2 < dictationTestActivity.historyList.size(); i2++) {
        if (((Word) dictationTestActivity.historyList.get(i2)).getWord()
            .equals(dictationTestActivity.words.get(i))) {
          WordLocalBean bean = (WordLocalBean)
              TypeUtils.cast(JSON.parse(((Word) dictationTestActivity.historyList.get(i2)).getData()),
                  WordLocalBean.class, ParserConfig.getGlobalInstance());
          // The US phonetic is used first, and the UK one only when the US string is empty.
          str = !bean.getUsphone().equals("") ? bean.getUsphone() : bean.getUkphone();
          break;
        }
      }
      ArrayList pendingWords = dictationTestActivity.pendingWords;
      new DictationTestActivity.DictationFragment();
      // allWords holds Integer ids; any other element type throws ClassCastException here.
      int id = (Integer) dictationTestActivity.allWords.get(i);
      Fragment fragment = new DictationTestActivity.DictationFragment();
      Bundle bundle = new Bundle();
      bundle.putString("book", dictationTestActivity.bookId);
      bundle.putBoolean("mode", dictationTestActivity.isPaused);
      bundle.putString("word", (String) dictationTestActivity.words.get(i));
      bundle.putInt("id", id);
      bundle.putString("phonic", str);
      bundle.putString("tran", (String) dictationTestActivity.translations.get(i));
      bundle.putString("ignore", dictationTestActivity.ignoredWords);
      fragment.setArguments(bundle);
      pendingWords.add(fragment);
      // Only the first fragment is flagged to show its first-time notice.
      if (i == 0) {
        ((DictationTestActivity.DictationFragment) dictationTestActivity.pendingWords.get(i)).showFirstInform = true;
      }
    }
    dictationTestActivity.controller =
        new DictationPagerAdapter(dictationTestActivity,
            dictationTestActivity.getSupportFragmentManager());
    dictationTestActivity.viewPager.setAdapter(dictationTestActivity.controller);
    // For example, 20 words give a maximum of 20 and the text "1/20".
    dictationTestActivity.progressBar.setMax(dictationTestActivity.pendingWords.size());
    dictationTestActivity.pageText.setText("1/" + dictationTestActivity.pendingWords.size());
    // java.util.Timer runs the task on its own background thread, not on the UI thread.
    new Timer().schedule(new DelayedStartTask(this), 300L);
  }
}
