/*
 * Shows the sentences of one section passed in by intent, reusing the common-sentence layout with
 * CommonSentenceAdapter in mode 3. onCreate reads the "section" title and the "detailList"
 * parcelables and replaces nulls with an empty string or list. It closes the screen at once if
 * either value is empty. The getters guard fields that must be set before they are used.
 */
package learn.english.words.activity;

import android.os.Bundle;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import learn.english.words.R;

import unnamed.CommonSentenceAdapter;
import unnamed.SentenceSpacingDecoration;
import androidx.databinding.DataBindingUtil;
import unnamed.CommonSentenceBinding;
import unnamed.Preferences;
import androidx.databinding.ViewDataBinding;

public final class CommonSentenceDetailActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    public CommonSentenceBinding binding;
    public String section;
    public List detailList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding invoke = DataBindingUtil.setContentView(this, R.layout.activity_common_sentence);
        invoke.getClass();
        this.binding = (CommonSentenceBinding) invoke;
        getBinding().recyclerView.setAdapter(new CommonSentenceAdapter(this, 3));
        String stringExtra = getIntent().getStringExtra("section");
        if (stringExtra == null) {
            // A missing extra becomes "", so the emptiness check below needs no null test.
            stringExtra = "";
        }
        this.section = stringExtra;
        List parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("detailList");
        if (parcelableArrayListExtra == null) {
            parcelableArrayListExtra = java.util.Collections.emptyList();
        }
        this.detailList = parcelableArrayListExtra;
        // Returns right after finish(), so no view setup runs for a screen that is closing.
        if (this.section.length() == 0 || getDetailList().isEmpty()) {
            finish();
            return;
        }
        getBinding().titleBar.setTitle(this.section);
        // The list is known to be non-empty here, so the empty view is hidden.
        getBinding().emptyView.setVisibility(View.GONE);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        getBinding().recyclerView.addItemDecoration(new SentenceSpacingDecoration(this, 1));
    }

    public final CommonSentenceBinding getBinding() {
        CommonSentenceBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Preferences.throwUninitialized("binding");
        throw null;
    }

    /**
     * Same guard as getBinding; after onCreate, detailList is never null, because a null extra
     * becomes an empty list.
     */
    public final List getDetailList() {
        List list = this.detailList;
        if (list != null) {
            return list;
        }
        Preferences.throwUninitialized("detailList");
        throw null;
    }
}
