/*
 * Retrofit callback that fills SearchActivity's affix section from a CognateBean response for one
 * searched word. Failures are only logged. On success it stores the bean on the activity, then
 * shows or hides cognateLayout according to whether the bean carries data, and picks the meaning
 * text for the activity's language.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import learn.english.words.R;
import learn.english.words.activity.SearchActivity;
import learn.english.words.bean.CognateBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CognateResponseCallback implements Callback {
    public final SearchActivity activity;
    public final String word;

    public CognateResponseCallback(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.word = str;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Appending an empty string turns a null message into the printable text "null".
        Log.i("request_failure", throwable.getMessage() + "");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An empty word or a null body leaves the layout as it was instead of hiding it.
        if (!this.word.equals("")) {
            if (response.body() != null) {

                this.activity.cognateBean = (CognateBean) response.body();
                CognateBean.DataEntity specificAffixBeen = this.activity.cognateBean.getData();
                if (specificAffixBeen != null) {
                    this.activity.cognateLayout.setVisibility(View.VISIBLE);
                    this.activity.informText.setText(String.format(this.activity.getString(R.string.affix_word), new Object[]{this.activity.cognateBean.getData().getWord()}));
                    this.activity.affixText.setText(this.activity.cognateBean.getData().getAffix());
                    // An empty language shows the default meaning. Otherwise the first
                    // multi-translation whose country code contains the language is used, and if
                    // none matches, meaningText keeps its previous text.
                    if (this.activity.language.equals("")) {
                        this.activity.meaningText.setText(this.activity.cognateBean.getData().getMeaning());
                        return;
                    }

                    for (int i = 0; i < this.activity.cognateBean.getData().getMeaning_multi_tran().size(); i++) {
                        if (this.activity.cognateBean.getData().getMeaning_multi_tran().get(i).getCountry_code().contains(this.activity.language)) {
                            this.activity.meaningText.setText(
                                    this.activity.cognateBean.getData().getMeaning_multi_tran().get(i).getTran());
                            return;
                        }
                    }
                    return;
                }
                this.activity.cognateLayout.setVisibility(View.GONE);
            }

        }
    }
}
