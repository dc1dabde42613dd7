/*
 * Lets the data binding runtime turn an inflated view into its generated binding object. A layout
 * resource id is first mapped to a small internal constant through layoutIds. The view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. Ids missing from the table end in null, and collectDependencies adds the base adapters
 * library's mapper so its layouts are covered too.
 */
package learn.english.words;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.ActivityPrimeProBinding;
import unnamed.AppUtils;
import unnamed.ArticleBinding;
import unnamed.CommonSentenceBinding;
import unnamed.Logger;
import unnamed.WordMindBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYAIARTICLE = 1;
    private static final int LAYOUT_ACTIVITYCOMMONSENTENCE = 2;
    private static final int LAYOUT_ACTIVITYPRIMEPRO = 3;
    private static final int LAYOUT_ACTIVITYWORDMIND = 4;
    private static final int LAYOUT_SENTENCELISTDETAILITEM = 5;
    private static final int LAYOUT_SENTENCELISTSECTIONITEM = 6;
    private static final int LAYOUT_WORDMINDITEMLAYOUT = 7;
    /**
     * The capacity of 7 matches the seven entries put in the static block; keys are R.layout ids
     * and values are the constants above.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(R.layout.activity_ai_article, LAYOUT_ACTIVITYAIARTICLE);
        layoutIds.put(R.layout.activity_common_sentence, LAYOUT_ACTIVITYCOMMONSENTENCE);
        layoutIds.put(R.layout.activity_prime_pro, LAYOUT_ACTIVITYPRIMEPRO);
        layoutIds.put(R.layout.activity_word_mind, LAYOUT_ACTIVITYWORDMIND);
        layoutIds.put(R.layout.sentence_list_detail_item, LAYOUT_SENTENCELISTDETAILITEM);
        layoutIds.put(R.layout.sentence_list_section_item, LAYOUT_SENTENCELISTSECTIONITEM);
        layoutIds.put(R.layout.word_mind_item_layout, LAYOUT_WORDMINDITEMLAYOUT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returned to the runtime so the base adapters library's mapper is consulted alongside
        // this one.
        final ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        // Example: R.layout.activity_prime_pro maps to 3, and a view tagged
        // "layout/activity_prime_pro_0" then yields an ActivityPrimeProBinding. An unknown id
        // gives 0 and goes straight to the final null.
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what confirms which layout variant the view came from, so an untagged
            // view is reported through Logger.stateError and gets no binding.
            if (tag == null) {
                Logger.stateError("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case LAYOUT_ACTIVITYAIARTICLE: {
                        if ("layout/activity_ai_article_0".equals(tag)) {
                            return new ArticleBinding(view);
                        }
                        // A tag naming another layout or variant is reported through
                        // Logger.argumentError, and no binding is returned; each case below
                        // follows the same pattern.
                        Logger.argumentError(AppUtils.concatObject("The tag for activity_ai_article is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_ACTIVITYCOMMONSENTENCE: {
                        if ("layout/activity_common_sentence_0".equals(tag)) {
                            return new CommonSentenceBinding(view);
                        }
                        Logger.argumentError(AppUtils.concatObject("The tag for activity_common_sentence is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_ACTIVITYPRIMEPRO: {
                        if ("layout/activity_prime_pro_0".equals(tag)) {
                            return new ActivityPrimeProBinding(view);
                        }
                        Logger.argumentError(AppUtils.concatObject("The tag for activity_prime_pro is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_ACTIVITYWORDMIND: {
                        if ("layout/activity_word_mind_0".equals(tag)) {
                            return new WordMindBinding(view);
                        }
                        Logger.argumentError(AppUtils.concatObject("The tag for activity_word_mind is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_SENTENCELISTDETAILITEM: {
                        if ("layout/sentence_list_detail_item_0".equals(tag)) {
                            // Item layouts are bound without data binding (their adapters inflate them), so no binding is made.
                            return null;
                        }
                        Logger.argumentError(AppUtils.concatObject("The tag for sentence_list_detail_item is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_SENTENCELISTSECTIONITEM: {
                        if ("layout/sentence_list_section_item_0".equals(tag)) {
                            // Item layouts are bound without data binding (their adapters inflate them), so no binding is made.
                            return null;
                        }
                        Logger.argumentError(AppUtils.concatObject("The tag for sentence_list_section_item is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_WORDMINDITEMLAYOUT: {
                        if ("layout/word_mind_item_layout_0".equals(tag)) {
                            // Item layouts are bound without data binding (their adapters inflate them), so no binding is made.
                            return null;
                        }
                        Logger.argumentError(AppUtils.concatObject("The tag for word_mind_item_layout is invalid. Received: ", tag));
                        return null;
                    }
                    default:
                        break;
                }
            }
        }
        return null;
    }

    /**
     * For the multi-view variant, only the first view's tag is checked, and only for layouts this
     * mapper knows. Every path returns null, so no layout here is bound from several root views.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // An empty array skips the check, which keeps views[0] from being read.
        if (views.length != 0) {
            if (layoutIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    Logger.stateError("view must have a tag");
                }
            }
        }
        return null;
    }
}
