package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import learn.english.words.activity.WordMindActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.bean.BookBean;
import learn.english.words.bean.WordMindBean;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback object whose kind picks the owner's type and what it does. 5: the sentence player of
 * a word's detail page, owner an ExpandCallback; 6: the same, owner the WordFragment; 7: the
 * word-mind configuration request, owner the WordMindActivity; 3: the result dialog of an exercise
 * page closed, owner the WordExerciseFragment; 8: a book picked in the plan settings' workbooks tab, owner
 * the WordPlanSettingActivity.
 */
public final class ResultDismissListener implements SentencePlayer, Callback<ResponseBody>, DialogHelper {
    public final Object owner;
    public final int kind;

    public ResultDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void play() {
        switch (kind) {
            case 5:
                ((ExpandCallback) owner).fragment.playSentence(false);
                return;
            case 6:
                ((WordFragment) owner).playSentence(false);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 7: the configuration is cached as res/word_mind/word_mind_cfg.json under the external
     * files directory and shown; the loading dialog closes either way.
     */
    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        WordMindActivity activity = (WordMindActivity) owner;
        if (response.body() != null) {
            try {
                String json = response.body().string();
                WordMindBean bean = new Gson().fromJson(json, WordMindBean.class);
                if (bean != null && bean.getData() != null) {
                    File dir = new File(new File(activity.getExternalFilesDir(null), "res"), "word_mind");
                    dir.mkdirs();
                    try (FileOutputStream out = new FileOutputStream(new File(dir, "word_mind_cfg.json"))) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    activity.wordMind = bean;
                    activity.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!activity.isDestroyed() && activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        WordMindActivity activity = (WordMindActivity) owner;
        if (!activity.isDestroyed() && activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Kind 8: the plan tab takes the picked book as a new, unsaved one at 20 words a day (as a book
     * handed over in the intent), so saving builds its plans and leaving asks first.
     */
    public final void selectBook(BookBean bean) {
        LearnBookController plan = ((WordPlanSettingActivity) owner).planFragment;
        plan.wordDayMission = 20;
        plan.setBook(bean);
        plan.bookDirty = true;
    }

    /** Kind 3: the result dialog's button closed it; the page goes on as after its check button. */
    @Override
    public final void cancel() {
        if (kind == 3) {
            ((WordExerciseFragment) owner).submitAnswer();
        }
    }
}
