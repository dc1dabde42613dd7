/*
 * Serves several unrelated roles. The constructor fixes mode, and mode decides what the five
 * Object fields hold. In the circular-reveal role (mode 0), setPosition and setColor2 store the
 * reveal state and a scrim paint, and draw2, getSnapshot and isReady read them back. In the
 * font-request role (mode 2), the object keeps provider authority, package, query and
 * certificates, and toString prints them. In the shared-preferences role (mode 4), reached through
 * getInstance, the object caches SharedPreferences and editors per file name and posts each write
 * to a background handler thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.math.MathUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class SettingsStore {
    /**
     * Preferences singleton, created on the first getInstance call and reused after that.
     */
    public static SettingsStore instance;
    // Selects which role this instance serves; the meaning of the fields below depends on it.
    public final int mode;

    /**
     * Reveal: the drawing delegate. Preferences: a map from file name to SharedPreferences. Font
     * request: the provider authority.
     */
    public Object primary;
    /**
     * Reveal: the same view as a ViewGroup, used for its size and for invalidation. Preferences:
     * the application Context. Font request: the provider package.
     */
    public Object host;
    /**
     * Reveal: the scrim paint drawn over the content. Preferences: a Handler on the prefs_thread
     * looper. Font request: the query.
     */
    public Object auxiliary;
    /**
     * Reveal: the current RevealInfo, or null when no reveal is set. Preferences: a map from file
     * name to Editor. Font request: the certificate lists.
     */
    public Object cache;
    /**
     * Reveal: an optional icon drawn centered on the reveal. Preferences: a map from file name to
     * an Integer that each write sets to 0. Font request: the joined identifier string.
     */
    public Object drawable;

    /**
     * Builds the default preferences file name; for example, package a.b gives a.b_preferences.
     */
    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SettingsStore(CircularRevealHelper.Delegate view) {
        mode = 0;
        primary = view;
        host = (ViewGroup) view;
        ((View) view).setWillNotDraw(false);
        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        auxiliary = paint;
        // The scrim starts transparent, so draw2 skips it until setColor2 sets a color with some
        // alpha.
        paint.setColor(Color.TRANSPARENT);
    }

    // SettingsStore(PartsBuilder), mode 3: library internals (five-part holder); not constructed by the app (removed).

    public SettingsStore(String providerAuthority, String providerPackage, String query, List certificates) {
        mode = 2;
        // Each getClass() call only forces a NullPointerException on null; the query is the one
        // argument that is allowed to be null.
        providerAuthority.getClass();
        primary = providerAuthority;
        providerPackage.getClass();
        host = providerPackage;
        auxiliary = query;
        certificates.getClass();
        cache = certificates;
        // The identifier joins the three strings with dashes, so authority a, package b and query
        // c give a-b-c; a null query shows up as null.
        drawable = primary + "-" + host + "-" + auxiliary;
    }

    // SettingsStore(ViewPortHandler), mode 5: MPAndroidChart Transformer internals, library not served; not constructed by the app (removed).

    public SettingsStore() {
        // Fields stay null here; getInstance fills them in for the preferences role.
        mode = 4;
    }

    // SettingsStore(Provider x5), mode 1: transport-runtime DefaultScheduler factory internals; not constructed by the app (removed).

    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            SettingsStore manager = new SettingsStore();

            // All writes are applied on this dedicated thread through the handler stored in
            // auxiliary.
            HandlerThread thread = new HandlerThread("prefs_thread");

            manager.primary = new HashMap<>();
            manager.cache = new HashMap<>();
            manager.drawable = new HashMap<>();
            // The application context is used so the singleton does not hold on to the caller's
            // Activity.
            manager.host = context.getApplicationContext();

            // The thread must be started first, because getLooper returns null for a thread that
            // is not alive.
            thread.start();
            manager.auxiliary = new android.os.Handler(thread.getLooper());
            instance = manager;
        }
        return instance;
    }

    public boolean getBoolean(String prefName, String key, boolean defValue) {
        // Uses the cached SharedPreferences for this file and opens it in private mode on first
        // use.
        SharedPreferences sp = ((HashMap<String, SharedPreferences>) primary).get(prefName);
        if (sp == null) {
            sp = ((Context) host).getSharedPreferences(prefName, Context.MODE_PRIVATE);
            ((HashMap<String, SharedPreferences>) primary).put(prefName, sp);
        }
        return sp.getBoolean(key, defValue);
    }

    /**
     * Keeps one Editor per file and reuses it, so every write to a file goes through the same
     * Editor instance.
     */
    public SharedPreferences.Editor getEditor(String prefName) {
        HashMap<String, SharedPreferences> preferencesMap = ((HashMap<String, SharedPreferences>) primary);
        HashMap<String, SharedPreferences.Editor> editorMap = ((HashMap<String, SharedPreferences.Editor>) cache);

        SharedPreferences.Editor editor = editorMap.get(prefName);
        if (editor == null) {
            SharedPreferences sp = preferencesMap.get(prefName);
            if (sp == null) {
                sp = ((Context) host).getSharedPreferences(prefName, Context.MODE_PRIVATE);
                preferencesMap.put(prefName, sp);
            }
            editor = sp.edit();
            editorMap.put(prefName, editor);
        }
        return editor;
    }

    public int getInt(String prefName, String key) {
        SharedPreferences sp = ((HashMap<String, SharedPreferences>) primary).get(prefName);
        if (sp == null) {
            sp = ((Context) host).getSharedPreferences(prefName, Context.MODE_PRIVATE);
            ((HashMap<String, SharedPreferences>) primary).put(prefName, sp);
        }
        // A missing key reads as 0.
        return sp.getInt(key, 0);
    }

    /**
     * Returns a copy, so callers can change it freely. A radius stored as Float.MAX_VALUE (fully
     * open) becomes the distance to the furthest corner; for example, center (0,0) in a 30x40 view
     * gives 50.
     */
    public CircularRevealWidget.RevealInfo getSnapshot() {
        if ((CircularRevealWidget.RevealInfo) cache == null) {
            return null;
        }
        CircularRevealWidget.RevealInfo snapshot = new CircularRevealWidget.RevealInfo((CircularRevealWidget.RevealInfo) cache);
        if (snapshot.radius == Float.MAX_VALUE) {
            float x = snapshot.centerX;
            float y = snapshot.centerY;
            ViewGroup view = (ViewGroup) host;
            int width = view.getWidth();
            int height = view.getHeight();

            float radius = MathUtils.distanceToFurthestCorner(x, y, 0, 0, width, height);

            snapshot.radius = radius;
        }
        return snapshot;
    }

    public void draw2(Canvas canvas) {
        Paint paint = (Paint) auxiliary;
        ViewGroup hostView = (ViewGroup) host;
        CircularRevealWidget.RevealInfo reveal = (CircularRevealWidget.RevealInfo) cache;
        // The content is drawn first, then the scrim on top of it when the scrim color has any
        // alpha.
        if (reveal == null || reveal.radius == Float.MAX_VALUE) {
            ((CircularRevealHelper.Delegate) primary).actualDraw(canvas);
            if (Color.alpha(paint.getColor()) != 0) {
                canvas.drawRect(0.0F, 0.0F, hostView.getWidth(), hostView.getHeight(), paint);
            }
        } else {
            ((CircularRevealHelper.Delegate) primary).actualDraw(canvas);
            if (Color.alpha(paint.getColor()) != 0) {
                canvas.drawRect(0.0F, 0.0F, hostView.getWidth(), hostView.getHeight(), paint);
            }
        }
        // Centers the icon on the reveal center by moving the canvas by the center minus half the
        // bounds. For example, center (100,80) with 40x20 bounds moves it by (80,70). The canvas
        // is then moved back so later drawing is not affected.
        if (((Drawable) drawable) != null && (CircularRevealWidget.RevealInfo) cache != null) {
            Rect bounds = ((Drawable) drawable).getBounds();
            float dx = ((CircularRevealWidget.RevealInfo) cache).centerX - (float) bounds.width() / 2.0F;
            float dy = ((CircularRevealWidget.RevealInfo) cache).centerY - (float) bounds.height() / 2.0F;
            canvas.translate(dx, dy);
            ((Drawable) drawable).draw(canvas);
            canvas.translate(-dx, -dy);
        }
    }

    public boolean isReady() {
        // The view counts as opaque only when the delegate is opaque and nothing clips it, meaning
        // there is no reveal or the reveal covers the whole view.
        return ((CircularRevealHelper.Delegate) primary).actualIsOpaque() && (((CircularRevealWidget.RevealInfo) cache) == null || ((CircularRevealWidget.RevealInfo) cache).radius == Float.MAX_VALUE);
    }

    // mapPoint/get()/mapPointsInverse: internals of modes 5 and 1 (removed with their constructors).

    public void putValue(SharedPreferences.Editor editor, String key, Serializable value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        ((android.os.Handler) auxiliary).post(new TaskRunnable3(editor, 1));
    }

    /**
     * Each typed put sets the file's entry in the drawable map to 0 before the write is posted.
     */
    public void putBoolean(String prefName, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(prefName);
        ((HashMap<String, Integer>) drawable).put(prefName, 0);
        putValue(editor, key, value);
    }

    public void putInt(String prefName, String key, int value) {
        SharedPreferences.Editor editor = getEditor(prefName);
        ((HashMap<String, Integer>) drawable).put(prefName, 0);
        putValue(editor, key, value);
    }

    public void putString(String prefName, String key, String value) {
        SharedPreferences.Editor editor = getEditor(prefName);
        ((HashMap<String, Integer>) drawable).put(prefName, 0);
        putValue(editor, key, value);
    }

    public void setDrawable(Drawable newDrawable) {
        // The view is invalidated so the next draw2 picks up the new icon.
        drawable = newDrawable;
        ((ViewGroup) host).invalidate();
    }

    public void setColor2(int color) {
        ((Paint) auxiliary).setColor(color);
        ((ViewGroup) host).invalidate();
    }

    /**
     * The first state is copied, and later states update that copy in place. A radius within
     * 0.0001 of the furthest-corner distance is stored as Float.MAX_VALUE; for example, radius 50
     * at center (0,0) in a 30x40 view counts as fully open.
     */
    public void setPosition(CircularRevealWidget.RevealInfo state) {
        ViewGroup view = (ViewGroup) host;
        if (state == null) {
            // A null state clears the reveal, so draw2 and isReady treat the view as unclipped.
            cache = null;
        } else {
            CircularRevealWidget.RevealInfo current = (CircularRevealWidget.RevealInfo) cache;
            if (current == null) {
                cache = new CircularRevealWidget.RevealInfo(state);
            } else {
                current.centerX = state.centerX;
                current.centerY = state.centerY;
                current.radius = state.radius;
            }

            if (state.radius + 1.0E-4F >= MathUtils.distanceToFurthestCorner(state.centerX, state.centerY, 0, 0, view.getWidth(), view.getHeight())) {
                ((CircularRevealWidget.RevealInfo) cache).radius = Float.MAX_VALUE;
            }
        }

        view.invalidate();
    }

    // updateTranslation/updateMatrix: MPAndroidChart Transformer internals of mode 5 (removed with its constructor).

    @Override
    public String toString() {
        switch (mode) {
            case 2:
                StringBuilder sb = new StringBuilder();
                List<List<byte[]>> certificates = (List<List<byte[]>>) cache;
                // Each inner certificate list becomes a bracketed group of quoted Base64 strings.
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output.
                sb.append("FontRequest {mProviderAuthority: " + (String) primary + ", mProviderPackage: " + (String) host + ", mQuery: " + (String) auxiliary + ", mCertificates:");
                for (int i = 0; i < certificates.size(); i++) {
                    sb.append(" [");
                    List<byte[]> set = certificates.get(i);
                    for (int j = 0; j < set.size(); j++) {
                        sb.append(" \"");
                        byte[] array = set.get(j);
                        sb.append(Base64.encodeToString(array, 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: 0");
                return sb.toString();
        }
        // Modes other than 2 use Object's default text.
        return super.toString();
    }
}
