package learn.english.words;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAiArticleBinding;
import unnamed.ActivityCommonSentenceBinding;
import unnamed.ActivityPrimeProBinding;
import unnamed.ActivityWordMindBinding;
import unnamed.AppUtils;
import unnamed.ArgumentErrors;
import unnamed.BindingMapper;
import unnamed.DataBinding;
import unnamed.SentenceListDetailItemBinding;
import unnamed.SentenceListSectionItemBinding;
import unnamed.StateErrors;
import unnamed.WordMindItemLayoutBinding;

public class DataBinderMapperImpl extends BindingMapper {
    private static final int LAYOUT_ACTIVITYAIARTICLE = 1;
    private static final int LAYOUT_ACTIVITYCOMMONSENTENCE = 2;
    private static final int LAYOUT_ACTIVITYPRIMEPRO = 3;
    private static final int LAYOUT_ACTIVITYWORDMIND = 4;
    private static final int LAYOUT_SENTENCELISTDETAILITEM = 5;
    private static final int LAYOUT_SENTENCELISTSECTIONITEM = 6;
    private static final int LAYOUT_WORDMINDITEMLAYOUT = 7;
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
    public final List collectDependencies() {
        final ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final DataBinding getDataBinder(final View view, final int layoutId) {
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                StateErrors.raise("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case LAYOUT_ACTIVITYAIARTICLE: {
                        if ("layout/activity_ai_article_0".equals(tag)) {
                            return new ActivityAiArticleBinding(view);
                        }
                        ArgumentErrors.raise(AppUtils.concat("The tag for activity_ai_article is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_ACTIVITYCOMMONSENTENCE: {
                        if ("layout/activity_common_sentence_0".equals(tag)) {
                            return new ActivityCommonSentenceBinding(view);
                        }
                        ArgumentErrors.raise(AppUtils.concat("The tag for activity_common_sentence is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_ACTIVITYPRIMEPRO: {
                        if ("layout/activity_prime_pro_0".equals(tag)) {
                            return new ActivityPrimeProBinding(view);
                        }
                        ArgumentErrors.raise(AppUtils.concat("The tag for activity_prime_pro is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_ACTIVITYWORDMIND: {
                        if ("layout/activity_word_mind_0".equals(tag)) {
                            return new ActivityWordMindBinding(view);
                        }
                        ArgumentErrors.raise(AppUtils.concat("The tag for activity_word_mind is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_SENTENCELISTDETAILITEM: {
                        if ("layout/sentence_list_detail_item_0".equals(tag)) {
                            return new SentenceListDetailItemBinding(view);
                        }
                        ArgumentErrors.raise(AppUtils.concat("The tag for sentence_list_detail_item is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_SENTENCELISTSECTIONITEM: {
                        if ("layout/sentence_list_section_item_0".equals(tag)) {
                            return new SentenceListSectionItemBinding(view);
                        }
                        ArgumentErrors.raise(AppUtils.concat("The tag for sentence_list_section_item is invalid. Received: ", tag));
                        return null;
                    }
                    case LAYOUT_WORDMINDITEMLAYOUT: {
                        if ("layout/word_mind_item_layout_0".equals(tag)) {
                            return new WordMindItemLayoutBinding(view);
                        }
                        ArgumentErrors.raise(AppUtils.concat("The tag for word_mind_item_layout is invalid. Received: ", tag));
                        return null;
                    }
                    default:
                        break;
                }
            }
        }
        return null;
    }

    @Override
    public final DataBinding getDataBinder(final View[] views, final int layoutId) {
        if (views.length != 0) {
            if (layoutIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    StateErrors.raise("view must have a tag");
                }
            }
        }
        return null;
    }
}
