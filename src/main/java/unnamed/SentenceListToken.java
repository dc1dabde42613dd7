package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import learn.english.words.bean.SectionBean;

/**
 * Gson type of the common-sentence reply's "data": a list of sections.
 */
public final class SentenceListToken extends TypeToken<ArrayList<SectionBean>> {
}
