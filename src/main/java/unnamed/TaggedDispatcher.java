package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.gson.Gson;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;

import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.SearchActivity;
import learn.english.words.activity.SelectLanguageActivity;
import learn.english.words.bean.BookListBean;
import learn.english.words.bean.WordListBean;
import learn.english.words.internet.JsonResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each callback interface is served by this one class: kind picks the branch in the methods shared
 * between uses (onFailure, onResponse, toString), and target holds the object a callback acts on.
 * Every method casts target to its own type, so a dispatcher built for one use throws
 * ClassCastException if called through another interface.
 */
public final class TaggedDispatcher implements BinaryFunction, Consumer, Mapper, ResponseHandler, SourceCallback, Callback, ErrorListener, SwipeListener, ItemSelectedListener, ActionHandler, ActionSelectedListener, StreamCipher, ProfileListener, ResourceTranscoder {
    public final int kind;
    public Object target;

    /**
     * Kind 16 gets the LinkedHashMap that addMigrations needs; every other kind gets a TimedCache.
     */
    public TaggedDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new LinkedHashMap();
                return;
            default:
                this.target = new TimedCache(500L);
                return;
        }
    }

    /**
     * target stays null here, so a callback that dereferences it throws NullPointerException.
     */
    public TaggedDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onCallAborted(Call call, Throwable th) {
    }

    private final void onCallFailed(Call call, Throwable th) {
    }

    @Override
    public boolean onActionSelected(SpeedDialActionItem actionItem) {
        // With no listener set, returns false and leaves the view alone. Only a false result from
        // the listener leads to j(false, false).
        SpeedDialView speedDialView = (SpeedDialView) this.target;
        ActionSelectedListener actionSelectedListener = speedDialView.m;
        if (actionSelectedListener != null) {
            boolean onActionSelected = actionSelectedListener.onActionSelected(actionItem);
            if (!onActionSelected) {
                speedDialView.j(false, false);
            }
            return onActionSelected;
        }
        return false;
    }

    @Override
    public void accept(Object obj) {
        Disposable disposable = (Disposable) obj;
        DisposableHelper.attach((DisposableHolder) this.target, disposable);
    }

    @Override
    public Object apply(Object obj) {
        // The single value is passed as a one-element array. A null result throws
        // NullPointerException with the given message.
        Object result = ((ZipFunction) this.target).combiner.apply(new Object[]{obj});
        Objects.requireNonNull(result, "The combiner returned a null value");
        return result;
    }

    @Override
    public Object apply(Object collection, Object item) {
        Disposable2 disposable2 = (Disposable2) item;
        ((Collector2) this.target).accept(collection, disposable2);
        return collection;
    }

    @Override
    public void onItemSelected(int position) {
        ((IndexHolder) this.target).index = position;
    }

    /**
     * Copies the stream into the file through a 64 KiB pooled buffer, and returns the buffer to
     * the pool on every path. Returns true only if every read, write and the first close succeed.
     * An IOException returns false.
     */
    @Override
    public boolean encode(Object obj, File file, LoadOptions loadOptions) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.target;
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                // Closing inside the try makes a failed flush on close count as a failure. The
                // later close of an already closed stream does nothing.
                outputStream.close();
                success = true;
            } catch (IOException e) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
            throw th;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        byteArrayPool.put(buffer);
        return success;
    }

    /**
     * If t(view) is false, the view is left as it is and false is returned.
     */
    @Override
    public boolean dismissView(View view) {
        boolean canDismiss = ((SwipeDismissBehavior) this.target).t(view);
        int isRtl = 0;
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewCompat.tags;
            if (view.getLayoutDirection() == 1) {
                isRtl = 1;
            }
            SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
            // The offset is negative when d is 0 in right-to-left layout or d is 1 in
            // left-to-right layout; otherwise it is positive. Either way the view moves a full
            // width off its place.
            int width = ((swipeDismissBehavior.d != 0 || isRtl == 0) && (swipeDismissBehavior.d != 1 || isRtl != 0)) ? view.getWidth() : -view.getWidth();
            ViewCompat.offsetHorizontally(view, width);
            view.setAlpha(0.0f);
            DismissListener dismissListener = swipeDismissBehavior.b;
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Decrypts buffer[offset, offset + count) in place and returns count. Each decoded byte is fed
     * to update before the next key is read, so the bytes must be processed in order. A negative
     * offset or count calls failWith and returns 0.
     */
    @Override
    public int decrypt(byte[] buffer, int offset, int count) {
        Crc32Accumulator crc32Accumulator = (Crc32Accumulator) this.target;
        if (offset >= 0 && count >= 0) {
            for (int index = offset; index < offset + count; index++) {
                int key = crc32Accumulator.state[2] | 2;
                // The keystream byte is bits 8–15 of key·(key ^ 1). For example, key 0x0302 gives
                // 0x0302·0x0303 = 0x90F06, so the byte is 0x0F.
                byte decoded = (byte) (((buffer[index] & 255) ^ (byte) ((key * (key ^ 1)) >>> 8)) & 255);
                crc32Accumulator.update(decoded);
                buffer[index] = decoded;
            }
            return count;
        }
        Assertions.failWith("one of the input parameters were null in standard decrypt data");
        return 0;
    }

    /**
     * Builds a map from start version to a TreeMap of end version → migration, keeping end
     * versions sorted. A repeated start/end pair replaces the earlier migration and logs a
     * warning. Requires the LinkedHashMap target that kind 16 creates.
     */
    public void addMigrations(Migration... migrationArr) {
        for (Migration migration : migrationArr) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            LinkedHashMap map = (LinkedHashMap) this.target;
            TreeMap treeMap = (TreeMap) map.get(Integer.valueOf(startVersion));
            if (treeMap == null) {
                treeMap = new TreeMap();
                map.put(Integer.valueOf(startVersion), treeMap);
            }
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            treeMap.put(Integer.valueOf(endVersion), migration);
        }
    }

    // Corrects the received coefficients in place from their syndromes.
    public void decodeErrors(int syndromeCount, int[] received) throws ReedSolomonException {
        int[] coefficients = received;
        GenericGaloisField field = (GenericGaloisField) this.target;
        int length = received.length;
        if (length == 0) {
            Assertions.fail();
            return;
        }
        // Leading zero coefficients are dropped before evaluating the syndromes
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                coefficients = new int[length - firstNonZero];
                System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.length);
            }
        }
        int[] syndromes = new int[syndromeCount];
        boolean noError = true;
        // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i] by
        // Horner's rule. Syndromes are stored in reverse, so the last one computed is at index 0,
        // matching the highest-degree-first coefficient order.
        for (int i = 0; i < syndromeCount; i++) {
            int point = field.expTable[field.generatorBase + i];
            int value;
            // At point 0 only the constant term (the last coefficient) survives. At point 1 every
            // power is 1, so the value is the XOR sum of all coefficients.
            if (point == 0) {
                value = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                value = 0;
                for (int coefficient : coefficients) {
                    GenericGaloisField aztecField = GenericGaloisField.GF_AZTEC_12;
                    value ^= coefficient;
                }
            } else {
                value = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    value = field.multiply(point, value) ^ coefficients[j];
                }
            }
            syndromes[(syndromeCount - 1) - i] = value;
            if (value != 0) {
                noError = false;
            }
        }
        // When every syndrome is 0, no error is present and received is left untouched.
        if (noError) {
            return;
        }
        GenericGaloisPoly syndrome = new GenericGaloisPoly(field, syndromes);
        GenericGaloisPoly zero = field.zero;
        if (syndromeCount < 0) {
            Assertions.fail();
            return;
        }
        // This builds x^syndromeCount: a leading 1 followed by syndromeCount zeros.
        int[] monomialCoefficients = new int[syndromeCount + 1];
        monomialCoefficients[0] = 1;
        GenericGaloisPoly monomial = new GenericGaloisPoly(field, monomialCoefficients);
        // The dividend starts as the polynomial of higher degree
        GenericGaloisPoly remainder = syndrome;
        GenericGaloisPoly divisor = monomial;
        if (monomial.degree() >= syndrome.degree()) {
            remainder = monomial;
            divisor = syndrome;
        }
        GenericGaloisPoly t = field.one;
        GenericGaloisPoly tLast = zero;
        // This is the extended Euclidean algorithm. It stops once the remainder degree drops below
        // syndromeCount / 2. With 10 syndromes it runs until the degree is below 5, so at most 5
        // errors can be located.
        while (divisor.degree() >= syndromeCount / 2) {
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int leadingInverse = field.inverse(divisor.getCoefficient(divisor.degree()));
            GenericGaloisPoly quotient = zero;
            // This is long division over the field. Each pass adds scale·x^degreeDiff·divisor,
            // which cancels the leading term of the remainder, because addition and subtraction
            // are both XOR.
            while (remainder.degree() >= divisor.degree() && !remainder.isZero()) {
                int degreeDiff = remainder.degree() - divisor.degree();
                int scale = field.multiply(remainder.getCoefficient(remainder.degree()), leadingInverse);
                if (degreeDiff < 0) {
                    Assertions.fail();
                    return;
                }
                GenericGaloisPoly term;
                if (scale == 0) {
                    term = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    term = new GenericGaloisPoly(field, termCoefficients);
                }
                quotient = quotient.add(term);
                int[] divisorCoefficients = (int[]) divisor.coefficients;
                GenericGaloisField divisorField = (GenericGaloisField) divisor.field;
                if (degreeDiff < 0) {
                    Assertions.fail();
                    return;
                }
                GenericGaloisPoly shifted;
                if (scale == 0) {
                    shifted = divisorField.zero;
                } else {
                    int divisorLength = divisorCoefficients.length;
                    // Coefficients are stored highest first, so multiplying by x^degreeDiff means
                    // leaving degreeDiff trailing zeros after the scaled divisor.
                    int[] shiftedCoefficients = new int[degreeDiff + divisorLength];
                    for (int k = 0; k < divisorLength; k++) {
                        shiftedCoefficients[k] = divisorField.multiply(divisorCoefficients[k], scale);
                    }
                    shifted = new GenericGaloisPoly(divisorField, shiftedCoefficients);
                }
                remainder = remainder.add(shifted);
            }
            GenericGaloisField quotientField = (GenericGaloisField) quotient.field;
            if (quotientField.equals((GenericGaloisField) t.field)) {
                GenericGaloisPoly product;
                if (!quotient.isZero() && !t.isZero()) {
                    int[] quotientCoefficients = (int[]) quotient.coefficients;
                    int quotientLength = quotientCoefficients.length;
                    int[] tCoefficients = (int[]) t.coefficients;
                    int tLength = tCoefficients.length;
                    int[] productCoefficients = new int[quotientLength + tLength - 1];
                    for (int k = 0; k < quotientLength; k++) {
                        int coefficient = quotientCoefficients[k];
                        for (int l = 0; l < tLength; l++) {
                            productCoefficients[k + l] ^= quotientField.multiply(coefficient, tCoefficients[l]);
                        }
                    }
                    product = new GenericGaloisPoly(quotientField, productCoefficients);
                } else {
                    product = quotientField.zero;
                }
                // Here t_i = q·t_{i-1} + t_{i-2}. The remainder must end below the divisor's
                // degree; otherwise the method returns without changing received.
                GenericGaloisPoly nextT = product.add(tLast);
                if (remainder.degree() >= divisor.degree()) {
                    Logger.warn("Division algorithm failed to reduce polynomial?");
                    return;
                }
                GenericGaloisPoly swap = remainder;
                remainder = divisor;
                divisor = swap;
                tLast = t;
                t = nextT;
            } else {
                Logger.error("GenericGFPolys do not have same GenericGF field");
                return;
            }
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        // Dividing both polynomials by sigmaTilde(0) makes the locator's constant term 1.
        GenericGaloisPoly[] sigmaOmega = {t.multiplyByScalar(inverse), divisor.multiplyByScalar(inverse)};
        GenericGaloisPoly errorLocator = sigmaOmega[0];
        GenericGaloisPoly errorEvaluator = sigmaOmega[1];
        int numErrors = errorLocator.degree();
        int[] errorLocations;
        if (numErrors == 1) {
            // For a locator of the form 1 + c·x the root is c⁻¹, so the location c is read off
            // directly without a search.
            errorLocations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Every nonzero field element is tried as a root, and each root's inverse is a
            // location. Finding fewer roots than the degree means the errors cannot be corrected.
            for (int k = 1; k < field.size && found < numErrors; k++) {
                if (errorLocator.evaluateAt(k) == 0) {
                    errorLocations[found] = field.inverse(k);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int errorCount = errorLocations.length;
        int[] errorMagnitudes = new int[errorCount];
        for (int k = 0; k < errorCount; k++) {
            int locationInverse = field.inverse(errorLocations[k]);
            int denominator = 1;
            for (int l = 0; l < errorCount; l++) {
                if (k != l) {
                    int term = field.multiply(errorLocations[l], locationInverse);
                    // In GF(2^m), 1 + term is term with bit 0 flipped. For example, 6 becomes 7
                    // and 7 becomes 6.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[k] = field.multiply(errorEvaluator.evaluateAt(locationInverse), field.inverse(denominator));
            // When generatorBase is not 0, the magnitude needs one extra factor of the inverse
            // location.
            if (field.generatorBase != 0) {
                errorMagnitudes[k] = field.multiply(magnitude, locationInverse);
            }
        }
        for (int k = 0; k < errorLocations.length; k++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[k];
            if (location == 0) {
                Assertions.fail();
                return;
            }
            // A location alpha^e marks position lastIndex − e. With a length of 10 and a log of 3,
            // position 6 is corrected. A log larger than lastIndex throws.
            int position = lastIndex - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[k];
        }
    }

    @Override
    public void reset() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6 to 8 log as errors with obj as their Throwable; all other codes log at debug level.
     * Code 9 and unknown codes log an empty string. The result code is always forwarded.
     */
    @Override
    public void setItem(int code, Object obj) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public Session onApplyWindowInsets(View view, Session session) {
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
        // The Rect is allocated once and reused on later calls.
        if (scrimInsetsFrameLayout.f == null) {
            scrimInsetsFrameLayout.f = new Rect();
        }
        Rect rect = scrimInsetsFrameLayout.f;
        int left = session.getInsetLeft();
        WindowInsetsCompat windowInsetsCompat = session.consumer;
        rect.set(left, session.getInsetTop(), session.getInsetRight(), session.getInsetBottom());
        scrimInsetsFrameLayout.a(session);
        // Drawing is skipped when the insets type equals DEFAULT_TYPE or when e is null.
        scrimInsetsFrameLayout.setWillNotDraw(windowInsetsCompat.getType().equals(Lifecycle.DEFAULT_TYPE) || scrimInsetsFrameLayout.e == null);
        WeakHashMap weakHashMap = ViewCompat.tags;
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        return windowInsetsCompat.consume();
    }

    @Override
    public void onCancel() {
        ((CancelHolder) this.target).cancel();
    }

    @Override
    public void onFailure(HttpCall httpCall, IOException exception) {
        exception.printStackTrace();
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Kinds 12 and 14 ignore failures.
        switch (this.kind) {
            case 12:
                onCallAborted(call, th);
                return;
            case 14:
                onCallAborted(call, th);
                return;
            case 18:
                // Concatenating "" turns a null message into the text "null".
                Log.i("request_failure", th.getMessage() + "");
                return;
            default:
                Log.i("request_failure", th.getMessage());
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 12:
                // Kind 12 starts the update task only when the received version differs from the
                // stored quote_version. A read error is ignored.
                if (response.body() != null) {
                    try {
                        String string = ((ResponseBody) response.body()).string();
                        JsonResult jsonResult = (JsonResult) new Gson().b(JsonResult.class, string);
                        QuoteActivity quoteActivity = (QuoteActivity) this.target;
                        if (jsonResult.version != SettingsStore.getInstance(quoteActivity).getInt(SettingsStore.getPreferencesName(quoteActivity), "quote_version")) {
                            new Thread(new QuoteUpdateTask(28, this, jsonResult)).start();
                            return;
                        }
                        return;
                    } catch (IOException ignored) {
                        return;
                    }
                }
                return;
            case 14:
                ((ProgressHolder) this.target).dialog.dismiss();
                return;
            case 18:
                SearchActivity searchActivity = (SearchActivity) this.target;
                // Kind 18 ignores the response while wordLanguage is empty. It reuses the existing
                // adapter when there is one; otherwise it creates one and attaches it.
                if (!searchActivity.wordLanguage.equals("")) {
                    WordListBean wordListBean = (WordListBean) response.body();
                    searchActivity.wordList = wordListBean;
                    if (wordListBean != null && wordListBean.getData() != null) {
                        WordListAdapter adapter = searchActivity.adapter;
                        WordListBean wordList = searchActivity.wordList;
                        if (adapter != null) {
                            adapter.data = wordList.getData();
                            adapter.notifyDataChanged();
                            return;
                        }
                        WordListAdapter wordListAdapter = new WordListAdapter(searchActivity, searchActivity, wordList.getData());
                        searchActivity.adapter = wordListAdapter;
                        searchActivity.wordRecycler.setAdapter(wordListAdapter);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (response.body() != null) {
                    SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) this.target;
                    // languageItems is set before the thread starts, so the thread sees the new
                    // list.
                    selectLanguageActivity.languageItems = ((BookListBean) response.body()).getData();
                    new Thread(new BookNameSync(this)).start();
                    return;
                }
                return;
        }
    }

    @Override
    public void onResponse(HttpCall httpCall, Response2 response2) {
        Log.d("asyncGetObject", "DownloadSuccess");
        ResponseBody responseBody = response2.body;
        Log.d("Content-Length", responseBody.contentLength() + "");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(((EnqueueTask) this.target).file);
            byte[] bytes = responseBody.bytes();
            // The in-memory bytes are preferred. The stream is read only when bytes() returns
            // null.
            InputStream inputStream = bytes != null ? new ByteArrayInputStream(bytes) : responseBody.byteStream();
            byte[] buffer = new byte[2048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    inputStream.close();
                    fileOutputStream.close();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Only kinds 15 and 26 append their fragment.
        switch (this.kind) {
            case 15:
                return super.toString() + "{fragment=" + ((PageFragment) this.target) + "}";
            case 26:
                return super.toString() + "{fragment=" + ((DetailFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
