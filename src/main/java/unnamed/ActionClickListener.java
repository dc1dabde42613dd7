/*
 * Routes clicks from several screens through one listener. Each instance carries an action type,
 * an owner and a data object, and onClick casts owner and data to the classes its branch expects,
 * so a caller must pair each type with matching objects or the cast throws ClassCastException. The
 * branches play a word's pronunciation, show a word bubble, open plan settings for a word book,
 * show product dialogs, play a recording, grade an exercise option, forward terms-overlay buttons
 * to their callback, or load a mind-map image. The fields are final, so every state change lands
 * on the owner objects.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import com.utils.privacy.LauncherLoadingTermsView;

import learn.english.words.R;
import learn.english.words.activity.WordMindActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.bean.MindData;
import learn.english.words.bean.ProductBean;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.view.BarrageView;
import learn.english.words.view.PartnerStoreView;
import learn.english.words.view.ProductDialog;

// Shared click listener; the type selects which action runs on click.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick (0 to 6 and 8 to 10); any other value falls to the default
     * branch, which expects a WordMindAdapter owner and MindData data.
     */
    public final int type;
    public final Object owner;
    public final Object data;

    /**
     * Nothing checks that the type matches the classes of owner and data, so a mismatch shows up
     * only as a cast failure on click.
     */
    public ActionClickListener(int type, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    /**
     * The terms overlay's buttons: action 0 is "go" (type 9), action 1 is "exit" (type 10).
     */
    public ActionClickListener(LauncherLoadingTermsView termsView, int action) {
        // Example: action 1 gives 9 + 1 = 10, so a click calls onExit; the overlay is the owner
        // and no data is needed.
        this.type = 9 + action;
        this.owner = termsView;
        this.data = null;
    }

    /**
     * The TextView argument is not stored. Only the fragment, the value and the given type reach
     * onClick, where type 1 reads the value as a String and type 2 as a String array.
     */
    public ActionClickListener(WordExpandFragment wordExpandFragment, TextView textView, Serializable value, int type) {
        this.type = type;
        this.owner = wordExpandFragment;
        this.data = value;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object owner = this.owner;
        Object data = this.data;
        switch (type) {

            case 0:
                BarrageView barrageView = (BarrageView) owner;
                String str = ((BarrageItem) data).text;
                // Only the text before the first two-space gap is spoken. For example, "take off
                // to leave" gives "take off", which the next step turns into "take+off" for both
                // the URL and the cache file name.
                String substring = str.split(" {2}")[0];
                BarrageView current = BarrageView.instance;
                if (substring.contains(" ")) {
                    substring = substring.replace(" ", "+");
                }
                // The online source takes the pronunciation type from the view and the word as its
                // audio parameter.
                String format = String.format("http://dict.youdao.com/dictvoice?type=%s&audio=%s&le=en", barrageView.pronunciationType, substring);
                // A locally cached recording is preferred over the online one.
                File file = new File(barrageView.getContext().getFilesDir().getAbsolutePath() + File.separator + "music/" + substring + ".mp3");
                if (file.isFile()) {
                    format = file.getAbsolutePath();
                }
                // The player is shared by the view, so it is stopped and then reset to idle before
                // a new source can be set.
                if (barrageView.mediaPlayer.isPlaying()) {
                    barrageView.mediaPlayer.stop();
                }
                try {
                    barrageView.mediaPlayer.reset();
                    barrageView.mediaPlayer.setDataSource(format);
                    // prepareAsync returns at once; the listener registered on the next line
                    // handles the prepared player.
                    barrageView.mediaPlayer.prepareAsync();
                    barrageView.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(1));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // If setting the source fails, an existing cache file is deleted, so the next
                    // click falls back to the online URL; with no cache file the failure is only
                    // printed.
                    if (file.isFile()) {
                        file.delete();
                        return;
                    }
                    return;
                }

            case 1:
                WordExpandFragment.showBubble((WordExpandFragment) owner, (String) data);
                return;

            case 2:
                WordExpandFragment.showBubble((WordExpandFragment) owner, ((String[]) data)[0]);
                return;

            case 3:
                // The plan settings screen receives the book's id, name, picture, daily mission,
                // total count, oss and version values as extras, with function fixed at 1.
                Context context = ((IndexedAdapter) owner).home.getContext();
                EnglishWordBook englishWordBook = (EnglishWordBook) data;
                int initialMode = WordPlanSettingActivity.INITIAL_MODE;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, WordPlanSettingActivity.class));
                intent.putExtra("book_id", englishWordBook.getBook_id());
                intent.putExtra("name", englishWordBook.getName());
                intent.putExtra("pic", englishWordBook.getPicture());
                intent.putExtra("wordDayMission", englishWordBook.getWordDayMission());
                intent.putExtra("count", englishWordBook.getTotalCount());
                intent.putExtra("function", 1);
                intent.putExtra("oss", englishWordBook.getOss());
                intent.putExtra("version", englishWordBook.getVersion());
                // A failure to start the activity is swallowed, so the click then does nothing.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }

            case 4:
                // Cases 4 and 6 show the same dialog but take its context from different owner
                // fields: from data as a PartnerStoreView here, and from host in case 6.
                new ProductDialog(((PartnerStoreView) ((MultiTypeAdapter) owner).data).getContext(), (ProductBean) data).show();
                return;

            case 5:
                RecordDialog recordDialog = (RecordDialog) owner;
                // Playback starts only while the dialog is neither recording nor playing; the path
                // goes to a new thread, so the click returns at once.
                if (!recordDialog.recording) {
                    String absolutePath = ((File) data).getAbsolutePath();
                    if (recordDialog.playing) {
                        return;
                    }
                    new Thread(new TaskRunnable(recordDialog, absolutePath, 0)).start();
                    return;
                }
                return;

            case 6:
                new ProductDialog((Context) ((MultiTypeAdapter) owner).host, (ProductBean) data).show();
                return;

            case 8:
                RecyclerView.ViewHolder holder = (OptionViewHolder) data;
                ExerciseAdapter exerciseAdapter = (ExerciseAdapter) owner;
                WordExerciseFragment wordExerciseFragment = exerciseAdapter.fragment;
                // A click after the question is answered never regrades it; the result dialog
                // reopens only when the last answer was wrong.
                if (wordExerciseFragment.answered) {
                    if (!wordExerciseFragment.lastCorrect) {
                        WordExerciseFragment.showResultDialog(wordExerciseFragment);
                        return;
                    }
                    return;
                }
                // selectedIndex now holds the correct answer, which is compared with holder.getAdapterPosition()
                // below.
                wordExerciseFragment.selectedIndex = wordExerciseFragment.exerciseBean.getAnswer();
                // Functions 10 and 11 put the tapped option into the blank; a wrong option is
                // drawn in light red, and its paint flags are replaced by 16.
                if (wordExerciseFragment.exerciseBean.getFunction() == 10 || wordExerciseFragment.exerciseBean.getFunction() == 11) {
                    TextView textView = wordExerciseFragment.blankEdit;
                    if (textView != null) {
                        textView.setText((CharSequence) wordExerciseFragment.options.get(holder.getAdapterPosition()));
                        if (wordExerciseFragment.selectedIndex != holder.getAdapterPosition()) {
                            wordExerciseFragment.blankEdit.setTextColor(wordExerciseFragment.getResources().getColor(R.color.colorRedLight));
                            wordExerciseFragment.blankEdit.getPaint().setFlags(16);
                        }
                    }
                }
                // For functions 11 and 12 the word info and the correct result are shown and
                // replay is hidden, unless the device language is English.
                if (wordExerciseFragment.exerciseBean.getFunction() == 11 || wordExerciseFragment.exerciseBean.getFunction() == 12) {
                    if (!wordExerciseFragment.getResources().getConfiguration().locale.getLanguage().equals("en")) {
                        wordExerciseFragment.wordInfoLayout.setVisibility(View.VISIBLE);
                        wordExerciseFragment.replayButton.setVisibility(View.GONE);
                        wordExerciseFragment.correctResultText.setVisibility(View.VISIBLE);
                    }
                }
                // Tapping the focused option again clears the focus to -1; tapping any other
                // option makes it the focus.
                if (wordExerciseFragment.focusIndex != holder.getAdapterPosition()) {
                    wordExerciseFragment.focusIndex = holder.getAdapterPosition();
                } else {
                    wordExerciseFragment.focusIndex = -1;
                }
                wordExerciseFragment.answered = true;
                // Example: if the answer is 2, a tap on position 2 is marked correct, while a tap
                // on position 0 plays the wrong animation, shows the check button and sets
                // lastCorrect to false.
                if (holder.getAdapterPosition() == wordExerciseFragment.selectedIndex) {
                    wordExerciseFragment.playResultAnimation(Boolean.TRUE);
                    wordExerciseFragment.lastCorrect = true;
                } else {
                    wordExerciseFragment.playResultAnimation(Boolean.FALSE);
                    wordExerciseFragment.checkButton.setVisibility(View.VISIBLE);
                    wordExerciseFragment.resultLayout.setBackgroundDrawable(wordExerciseFragment.createResultBackground());
                    wordExerciseFragment.lastCorrect = false;
                }
                // The adapter is notified after answered, focusIndex and selectedIndex are all
                // set, so every option row is bound again with the new state.
                exerciseAdapter.notifyDataSetChanged();
                return;
            case 9:
                ((LauncherLoadingTermsView) owner).callback.onAccept((LauncherLoadingTermsView) owner);
                return;
            case 10:
                ((LauncherLoadingTermsView) owner).callback.onExit((LauncherLoadingTermsView) owner);
                return;
            default:
                MindData mindData = (MindData) data;
                // An empty name or URL ends the click before the loading indicator is shown.
                if (TextUtils.isEmpty(mindData.getName())) {
                    return;
                }
                if (TextUtils.isEmpty(mindData.getUrl())) {
                    return;
                }
                WordMindActivity wordMindActivity = ((WordMindAdapter) owner).activity;
                String name = mindData.getName();
                String url = mindData.getUrl();
                int initialSign = WordMindActivity.INITIAL_SIGN;
                // The cache path is res/word_mind/<name>.png under the app's external files
                // directory, so two items with the same name share one image.
                File file2 = new File(wordMindActivity.getExternalFilesDir(null).getAbsolutePath() + "/res/word_mind", AppUtils.concat2(name, ".png"));
                wordMindActivity.showLoading();
                boolean[] zArr = wordMindActivity.loadingFlag;
                // Uses the cached image if present, otherwise downloads it first.
                if (file2.exists()) {
                    // The activity's shared loadingFlag array goes to the worker thread together
                    // with the cached file.
                    new Thread(new MindFileTask(wordMindActivity, file2, zArr, 2)).start();
                    return;
                } else {
                    RequestBuilder<File> imageRequest = Glide.with(wordMindActivity).downloadOnly();
                    imageRequest = imageRequest.load(url);
                    imageRequest.addListener(new MindImageListener(wordMindActivity, file2, zArr));
                    // The download runs into a future target; the listener receives the file.
                    FutureTarget<File> requestFuture = imageRequest.submit();
                    return;
                }
        }
    }
}
