/*
 * Stateless static helpers with no shared fields: string building, copying one word-bean field
 * while fetching a list element, releasing resources by runtime type, and view-visibility
 * conversion. The visibility helpers share one small integer code. convertVisibility and
 * getVisibilityState produce 2, 3 or 4 (0 for unknown), and getVisibilityName turns these into
 * VISIBLE, GONE or INVISIBLE. applyVisibility passes its state through EnumOrdinals and then acts
 * on the view. Most helpers touch only their arguments, so they can be called in any order.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import learn.english.words.bean.WordPicBean;
import learn.english.words.bean.WordSExercisesBean;
import learn.english.words.bean.WordsBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public abstract class  AppUtils {

    /**
     * The int goes to Glide's load(Integer) overload, which treats it as a drawable resource ID,
     * and into() starts the request bound to the given view.
     */
    public static  void loadImage(int position, RequestManager glide1, ImageView wpImageView) {
        glide1.load(position).into(wpImageView);
    }
    /**
     * Appends to the caller's builder in place, so the result includes whatever the builder
     * already held; a builder holding "x" with "a" and "b" returns "xab".
     */
    public static  String appendAndToString(StringBuilder sb1, String s1, String s2) {
        sb1.append(s1);
        sb1.append(s2);
        return sb1.toString();
    }
    public static  StringBuilder newBuilder(String initialValue) {
        return new StringBuilder().append(initialValue);
    }
    public static  String concat2(String s1, String s2) {
        return s1+s2;
    }
    /**
     * The prefix comes first: (5, "Unit ") gives "Unit 5".
     */
    public static  String concatInt(int num, String prefix) {
        return new StringBuilder(prefix).append(num).toString();
    }
    public static  String concatIntWithSuffix(int num, String prefix, String suffix) {
        return new StringBuilder(prefix).append(num).append(suffix).toString();
    }
    /**
     * StringBuilder.append(Object) uses String.valueOf, so a null obj appends the text "null".
     */
    public static  String concatObject(String prefix, Object obj) {
        return new StringBuilder(prefix).append(obj).toString();
    }
    /**
     * Drops startIndex characters from the front and suffixLen from the end; "abcdef" with
     * startIndex 1 and suffixLen 2 yields "bcd". A negative value, or a startIndex beyond length
     * minus suffixLen, throws StringIndexOutOfBoundsException.
     */
    public static  String substringTrimmed(int suffixLen, int startIndex, String term2) {
        return term2.substring(startIndex, term2.length() - suffixLen);
    }
    /**
     * Copies the bean's order into the exercise's id, then returns the element at index order of
     * wordsList, which need not be the same bean; an out-of-range order throws
     * IndexOutOfBoundsException after the id is already set.
     */
    public static  Object setIdAndGet(WordsBean wordsBean, WordSExercisesBean.WordBean exerciseBean, ArrayList wordsList, int order) {
        exerciseBean.setId(wordsBean.getOrder());
        return wordsList.get(order);
    }
    /**
     * Same pattern as setIdAndGet, but copies the word text instead of the order.
     */
    public static  Object setWordAndGet(WordsBean wordsBean, WordSExercisesBean.WordBean exerciseBean, ArrayList wordsList, int order) {
        exerciseBean.setWord(wordsBean.getWord());
        return wordsList.get(order);
    }
    /**
     * Appends the entry's image and then wordName, and returns the i-th element of picBean's data
     * list whether or not it is the given entry.
     */
    public static  Object appendImageAndGet(WordPicBean.DataEntity entry, StringBuilder builder, String wordName, WordPicBean picBean, int i) {
        builder.append(entry.getImage()); builder.append(wordName);
        return picBean.getData().get(i);
    }

    public static  StringBuilder newBuilderWith(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /**
     * Consumes one element from the iterator and returns a new message-less exception without
     * throwing it, so throwing is left to the caller. An empty iterator throws
     * NoSuchElementException, and a null element throws NullPointerException on getClass.
     */
    public static  ClassCastException newClassCastException(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }
    /**
     * Sets the exercise title from the word, then returns the element at index order, as in the
     * helpers above.
     */
    public static  Object setTitleAndGet(WordsBean wordsBean, WordSExercisesBean exerciseBean, ArrayList wordsList, int order) {
        exerciseBean.setTitle(wordsBean.getWord());
        return wordsList.get(order);
    }
    /**
     * Mutates the caller's builder by adding the RxJava3 call adapter, so service methods may
     * return RxJava3 types; build() needs a base URL already set on the builder.
     */
    public static  Object createService(Retrofit.Builder builder, Class personBeanService) {
        return builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(personBeanService);
    }

    /**
     * The same appends as appendWord, followed by a lookup of element i.
     */
    public static  Object appendWordAndGet(WordsBean wordsBean, StringBuilder builder, String wordName, ArrayList wordsList, int i) {
        builder.append(wordsBean.getWord()); builder.append(wordName);
        return wordsList.get(i);
    }

    /**
     * Computes (startValue - endValue) * fraction + startValue2; with 10, 4, 0.5 and 4 this gives
     * 7.
     */
    public static  float lerp(float startValue, float endValue, float fraction, float startValue2) {
        return (startValue - endValue) * fraction + startValue2;
    }

    /**
     * Reads the character at the sum of the three ints; 2, 3 and 1 read index 6, and a sum outside
     * the sequence throws IndexOutOfBoundsException.
     */
    public static char charAtSum(int x, int i1, int i, CharSequence charLookup) {
        return charLookup.charAt(x+i1+i);
    }

    public static void appendWord(WordsBean wordsBean, StringBuilder builder, String wordName) {
        builder.append(wordsBean.getWord()); builder.append(wordName);
    }

    /**
     * Chooses a release call by runtime type and stops at the first match. AutoCloseable is
     * checked first, so on platform levels where these media, DRM, TypedArray and provider classes
     * implement it, close() handles them; the later branches cover runtimes where they do not.
     * Exceptions from close() propagate. Anything else, including null, reaches
     * Assertions.failUnsupported.
     */
    public static void closeQuietly(Object resource) throws Exception {
        if(resource instanceof AutoCloseable) { ((AutoCloseable)resource).close(); return; }
        if(resource instanceof ExecutorService) { AndroidCompat.shutdownAndAwait((ExecutorService)resource); return; }
        if(resource instanceof TypedArray) { ((TypedArray)resource).recycle(); return; }
        if(resource instanceof MediaMetadataRetriever) { ((MediaMetadataRetriever)resource).release(); return; }
        if(resource instanceof MediaDrm) { ((MediaDrm)resource).release(); return; }
        if(resource instanceof DrmManagerClient) { ((DrmManagerClient)resource).release(); return; }
        if(resource instanceof ContentProviderClient) { ((ContentProviderClient)resource).release(); return; }
        else Assertions.failUnsupported();
    }

    /**
     * Interleaves as s1, c, s2, c1: ("Page ", " of ", 2, 9) gives "Page 2 of 9".
     */
    public static String concatWithInts(String s1, String s2, int c, int c1) {
        return new StringBuilder(s1).append(c).append(s2).append(c1).toString();
    }

    /**
     * The fragment is appended through its toString().
     */
    public static String concatFragment(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * True only when item holds query, space and word joined as one contiguous run; item "learn
     * new words" matches query "new", space " " and word "words".
     */
    public static boolean containsConcat(String query, String space, String word, String item) {
        return item.contains(new StringBuilder(query).append(space).append(word).toString());
    }

    /**
     * Changes only the passed Configuration; it takes effect once the caller applies that
     * configuration to a context or resources.
     */
    public static void setLocale(String language, Configuration configuration) {
        configuration.setLocale(new Locale(language));
    }

    /**
     * result is extended in place, so repeated calls with the same builder store the accumulated
     * text each time.
     */
    public static void setResultText(StringBuilder result, String text, WordSExercisesBean exerciseBean) {
        result.append(text);
        exerciseBean.setResult(result.toString());
    }

    /**
     * a - b is boxed as an Integer, and int overflow wraps: Integer.MIN_VALUE minus 1 adds
     * Integer.MAX_VALUE.
     */
    public static void addDifference(ArrayList result, int a, int b) {
        result.add(a-b);
    }

    /**
     * Maps the exact names ON, AUTO and OFF to 1, 2 and 3. Matching is case-sensitive, so "on" is
     * logged as unknown and gives 0. Null goes to Assertions.fail, and 0 is returned if that call
     * comes back.
     */
    public static int parseFrontLightMode(String str) {
        if (str != null) {
            if (str.equals("ON")) {
                return 1;
            }
            if (str.equals("AUTO")) {
                return 2;
            }
            if (str.equals("OFF")) {
                return 3;
            }
            Logger.error("No enum constant com.king.zxing.camera.FrontLightMode.".concat(str));
            return 0;
        }
        Assertions.fail("Name is null");
        return 0;
    }

    /**
     * Codes 1 to 4 give REMOVED, VISIBLE, GONE and INVISIBLE; any other code gives the four-letter
     * string "null", not a null reference.
     */
    public static String getVisibilityName(int v) {
        if(v == 1) return "REMOVED";
        if(v == 2) return "VISIBLE";
        if(v == 3) return "GONE";
        if(v == 4) return "INVISIBLE";
        return "null";
    }

    /**
     * Codes 1 to 3 give NONE, ADDING and REMOVING; any other code gives the string "null".
     */
    public static String getChangeTypeName(int t) {
        if(t == 1) return "NONE";
        if(t == 2) return "ADDING";
        if(t == 3) return "REMOVING";
        return "null";
    }

    // Ordinal 0 removes the view from its parent; the others set the matching visibility.
    public static final void applyVisibility(View view, int state) {
        // The state passes through EnumOrdinals first, so the cases match the resulting ordinal,
        // not the raw state.
        switch (EnumOrdinals.ordinal(state)) {
            case 0:
                // The parent is cast to ViewGroup; a view with no parent is left untouched.
                ViewGroup container = (ViewGroup) view.getParent();
                if (container != null) {
                    // Level 2 is Log.VERBOSE, so these messages appear only when verbose fragment
                    // logging is enabled.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container);
                    }
                    container.removeView(view);
                    return;
                }
                return;
            case 1:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                return;
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                return;
            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * A fully transparent view that is still VISIBLE gets 4, the code convertVisibility gives
     * INVISIBLE, so it counts as hidden; any other view's platform value is converted.
     */
    public static int getVisibilityState(View view) {
        return view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE ? 4 : convertVisibility(view.getVisibility());
    }
    /**
     * Maps View.VISIBLE (0) to 2, View.INVISIBLE (4) to 4 and View.GONE (8) to 3, the codes
     * getVisibilityName names; any other value is logged and gives 0.
     */
    public static int convertVisibility(int visibility) {
        if (visibility == 0) {
            return 2;
        }
        if (visibility == 4) {
            return 4;
        }
        if (visibility == 8) {
            return 3;
        }
        Logger.error(concatInt(visibility,"Unknown visibility "));
        return 0;
    }



    /** Opens the app's store page, where the user rates it. */
    public static void rateApp(Context context, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=learn.words.learn.english"));
        // The new-task flag lets startActivity work from a non-activity context such as the
        // application context, which would otherwise throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
