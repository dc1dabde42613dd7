/*
 * Lists common-sentence categories fetched from a remote service. onCreate binds the layout and
 * sets up a vertical list with CommonSentenceAdapter in mode 2. It then builds a Retrofit client
 * and requests the category path with the current locale's language tag, handing the response to
 * AnimatorHolder with code 23. getBinding guards access to the binding.
 */
package learn.english.words.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.internet.CommonSentenceService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.HttpClientFactory;
import unnamed.CommonSentenceAdapter;
import unnamed.SentenceSpacingDecoration;
import androidx.databinding.DataBindingUtil;
import unnamed.CommonSentenceBinding;
import unnamed.Preferences;
import androidx.databinding.ViewDataBinding;
import unnamed.AnimatorHolder;

public final class CommonSentenceActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    public CommonSentenceBinding binding;
    public final ArrayList sentences = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is cast to CommonSentenceBinding, so the layout must produce that binding
        // class.
        ViewDataBinding invoke = DataBindingUtil.setContentView(this, R.layout.activity_common_sentence);
        invoke.getClass();
        this.binding = (CommonSentenceBinding) invoke;
        getBinding().recyclerView.setAdapter(new CommonSentenceAdapter(this, 2));
        getBinding().titleBar.setTitle(getResources().getString(R.string.sentence));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        getBinding().recyclerView.addItemDecoration(new SentenceSpacingDecoration(this, 0));
        // A new Retrofit instance is built on each onCreate, with an HTTP client from
        // HttpClientFactory and Gson converting the responses.
        Retrofit build = new Retrofit.Builder()
                .baseUrl("https://content.example/wordapp/")
                .client(HttpClientFactory.create(this))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CommonSentenceService service = build.create(CommonSentenceService.class);
        // A language tag such as "en-US" selects the content language.
        service.getData("v1/engword-common-phrase-category", getResources().getConfiguration().locale.toLanguageTag())
                .enqueue(new AnimatorHolder(this, 23));
    }

    public final CommonSentenceBinding getBinding() {
        CommonSentenceBinding binding = this.binding;
        // If the binding is still null, throwUninitialized is called, and throw null makes sure
        // the method never returns normally.
        if (binding != null) {
            return binding;
        }
        Preferences.throwUninitialized("binding");
        throw null;
    }
}
