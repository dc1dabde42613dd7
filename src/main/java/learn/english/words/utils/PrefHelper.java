/*
 * Caches SharedPreferences objects and one Editor per preference file name, shared behind a
 * process-wide instance. Reads go straight to the cached preferences. Plain put and remove calls
 * only stage changes in that file's shared editor. The commit-style puts, removeKey, commit and
 * commitAll post editor.commit() to one background HandlerThread. Those commits run one at a time
 * in the order posted. A commit writes every change staged in that editor so far, not only the key
 * just put.
 */
package learn.english.words.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * SharedPreferences Write Helper， writes SharedPreferences asynchronously.
 *
 * putXXX only writes into the Editor; the values are saved when using
 * {@link #commitAll()} or {@link #commit(String)}.
 * The PrefHelper manager several Editors that write to different SharedPreferences.
 *
 * Any putXXXCommit will commit the preference on the background thread.
 */
@SuppressWarnings("unused")
public class PrefHelper {
	private static final String TAG = "PrefHelper";
	private static final boolean DEBUG = false;
	/**
	 * Created on the first call to with() and kept for the life of the process. The context passed
	 * to later calls is ignored.
	 */
	private static PrefHelper sHelper;

	private HandlerThread mThread;
	private Handler mHandler;

	private static int MAX_COUNT = 5;

	private Context mContext;
	private HashMap<String, SharedPreferences> mPreferencs;
	private HashMap<String, SharedPreferences.Editor> mEditors;
	private HashMap<String, Integer> mEditorCount;

	/**
	 * Adds nothing to Handler, so only the Runnables posted to it do any work.
	 */
	private static class PrefHandler extends Handler {

		PrefHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	}

	public static PrefHelper with(Context context) {
		if (sHelper == null)
			sHelper = new PrefHelper(context);

		return sHelper;
	}

	/**
	 * For package "a.b" this gives "a.b_preferences".
	 */
	public static String getDefName(Context context){
		return context.getPackageName() + "_preferences";
	}

	/**
	 * The application context is kept so the singleton does not hold on to an activity. The thread
	 * must be started before getLooper(), which otherwise returns null.
	 */
	private PrefHelper(Context context) {
		mThread = new HandlerThread("prefs_thread");
		mContext = context.getApplicationContext();

		mPreferencs = new HashMap<String, SharedPreferences>();
		mEditors = new HashMap<String, SharedPreferences.Editor>();
		mEditorCount = new HashMap<String, Integer>();
		mThread.start();
		mHandler = new PrefHandler(mThread.getLooper());
	}

	/**
	 * 获取本地保存的String
	 *
	 * @see #getStringCustomDefault(String, int, String, String)
	 */
	public String getString(String prefName, String key, int defValueId) {
		// Throws if the resource id does not exist or is not a string.
		String sDefValue = mContext.getResources().getString(defValueId);

		return getStringCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

	/**
	 * 获取本地保存的String
	 *
	 * @see #getStringCustomDefault(String, int, String, String)
	 */
	public String getStringCustomDefault(String prefName, String key, String sDefValue) {

		return getStringCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

	/**
	 * 获取本地保存的String
	 */
	public String getStringCustomDefault(String prefName, int mode, String key, String sDefValue) {
		// The mode only matters on the first lookup of a name. Later calls get the cached object
		// whatever mode they pass.
		SharedPreferences preferences = mPreferencs.get(prefName);
		if(preferences == null){
			preferences = mContext.getSharedPreferences(prefName, mode);
			mPreferencs.put(prefName, preferences);
		}

		return preferences.getString(key, sDefValue);
	}

	/**
	 * 获取本地保存的Int
	 */
	public int getInt(String prefName, String key, int defValueId) {
		int sDefValue = mContext.getResources().getInteger(defValueId);

		return getIntCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

	/**
	 * 获取本地保存的Int
	 */
	public int getIntCustomDefault(String prefName, String key, int sDefValue) {

		return getIntCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

	/**
	 * 获取本地保存的Int
	 */
	public int getIntCustomDefault(String prefName, int mode, String key, int sDefValue) {
		SharedPreferences preferences = mPreferencs.get(prefName);
		if(preferences == null){
			preferences = mContext.getSharedPreferences(prefName, mode);
			mPreferencs.put(prefName, preferences);
		}


		return preferences.getInt(key, sDefValue);
	}

	/**
	 * 获取本地保存的Boolean
	 */
	public boolean getBoolean(String prefName, String key, int defValueId) {

		// Same pattern as getInt: the default comes from a resource, and the file is opened in
		// private mode.
		boolean sDefValue = mContext.getResources().getBoolean(defValueId);

		return getBooleanCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

	/**
	 * 获取本地保存的Boolean
	 */
	public boolean getBooleanCustomDefault(String prefName, String key, boolean sDefValue) {

		return getBooleanCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

	/**
	 * 获取本地保存的Boolean
	 */
	public boolean getBooleanCustomDefault(String prefName, int mode, String key, boolean sDefValue) {
		SharedPreferences preferences = mPreferencs.get(prefName);
		if(preferences == null){
			preferences = mContext.getSharedPreferences(prefName, mode);
			mPreferencs.put(prefName, preferences);
		}

		return preferences.getBoolean(key, sDefValue);
	}

	/**
	 * get float value saved in local preferences.
	 */
	public float getFloatCustomDefault(String prefName, String key, float sDefValue) {

		return getFloatCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

	/**
	 * get float value saved in local preferences.
	 */
	public float getFloatCustomDefault(String prefName, int mode, String key, float sDefValue) {
		SharedPreferences preferences = mPreferencs.get(prefName);
		if(preferences == null){
			preferences = mContext.getSharedPreferences(prefName, mode);
			mPreferencs.put(prefName, preferences);
		}

		return preferences.getFloat(key, sDefValue);
	}

	/**
	 * get long value saved in local preferences.
	 */
	public long getLongCustomDefault(String prefName, String key, long sDefValue) {

		return getLongCustomDefault(prefName, Context.MODE_PRIVATE, key, sDefValue);
	}

    /**
     * get long value saved in local preferences.
     */
    public long getLongCustomDefault(String prefName, int mode, String key, long sDefValue) {
        SharedPreferences preferences = mPreferencs.get(prefName);
        if(preferences == null){
            preferences = mContext.getSharedPreferences(prefName, mode);
            mPreferencs.put(prefName, preferences);
        }

        return preferences.getLong(key, sDefValue);
    }

	/**
	 * Save Object to local preferences after commit.
	 */
	public PrefHelper putSet(String prefName, String key, Set value) {
		// Staged only. The value reaches disk after commit(prefName), commitAll() or any
		// commit-style call on the same file.
		postNotCommit(getEditor(prefName), key, value);

		return this;
	}

	/**
	 * Save Object to local preferences then commit.
	 */
	public void putSetCommit(String prefName, String key, Set value) {
		SharedPreferences.Editor editor = getEditor(prefName);
		// Every commit-style method resets this per-file counter before posting its commit.
		mEditorCount.put(prefName, 0);

		postCommit(editor, key, value);
	}

    /**
     * get string set saved in local preferences.
     */
    public Set<String> getSet(String prefName, String key) {
        SharedPreferences preferences = mPreferencs.get(prefName);
        if(preferences == null){
            preferences = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            mPreferencs.put(prefName, preferences);
        }

        // A missing key returns a new empty set, never null.
        return preferences.getStringSet(key, new HashSet<String>());
    }

	/**
	 * Save float value to local preferences after commit.
	 */
	public PrefHelper putFloat(String prefName, String key, float value) {
		postNotCommit(getEditor(prefName), key, value);

		return this;
	}

	/**
	 * Save float to local preferences then commit.
	 */
	public void putFloatCommit(String prefName, String key, float value) {
		SharedPreferences.Editor editor = getEditor(prefName);
		mEditorCount.put(prefName, 0);

		postCommit(editor, key, value);
	}


	/**
	 * Save Boolean value to local preferences after commit.
	 */
	public PrefHelper putBoolean(String prefName, String key, boolean bValue) {
		postNotCommit(getEditor(prefName), key, bValue);

		return this;
	}

	/**
	 * Save Boolean value to local preferences then commit.
	 */
	public void putBooleanCommit(String prefName, String key, boolean bValue) {
		SharedPreferences.Editor editor = getEditor(prefName);
		mEditorCount.put(prefName, 0);

		postCommit(editor, key, bValue);
	}

	/**
	 * Save Int value to local preferences after commit.
	 */
	public PrefHelper putInt(String prefName, String key, int iValue) {
		postNotCommit(getEditor(prefName), key, iValue);

		return this;
	}

	/**
	 * Save Int value to local preferences then commit.
	 */
	public void putIntCommit(String prefName, String key, int iValue) {
		SharedPreferences.Editor editor = getEditor(prefName);
		mEditorCount.put(prefName, 0);

		postCommit(editor, key, iValue);
	}

	/**
	 * Save String to local preferences after commit.
	 */
	public PrefHelper putString(String prefName, String key, String sValue) {
		postNotCommit(getEditor(prefName), key, sValue);

		return this;
	}

	/**
	 * Save String to local preferences then commit.
	 */
	public void putStringCommit(String prefName, String key, String sValue) {
		SharedPreferences.Editor editor = getEditor(prefName);
		mEditorCount.put(prefName, 0);
		postCommit(editor, key, sValue);
	}

	public PrefHelper putLong(String prefName, String key, long longValue) {
		postNotCommit(getEditor(prefName), key, longValue);
		return this;
	}

	public void putLongCommit(String prefName, String key, long longValue) {
		SharedPreferences.Editor editor = getEditor(prefName);
		mEditorCount.put(prefName, 0);
		postCommit(editor, key, longValue);
	}

	/**
	 * Save set<String> value to local preferences after commit.
	 */
	public PrefHelper putStringSet(String prefName, String key, Set<String> StringSet) {
		postNotCommit(getEditor(prefName), key, StringSet);

		return this;
	}

	/**
	 * Save set<String> value to local preferences then commit.
	 */
	public void putStringSetCommit(String prefName, String key, Set<String> StringSet) {
		SharedPreferences.Editor editor = getEditor(prefName);
		mEditorCount.put(prefName, 0);

		postCommit(editor, key, StringSet);
	}

	/**
	 * Delete preference from local preferences then commit.
	 */
	public void removeKey(final String prefName, final String key) {
		// Goes through the shared editor, so the background commit also writes any puts already
		// staged for this file.
		final SharedPreferences.Editor editor = getEditor(prefName);
		mEditorCount.put(prefName, 0);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				editor.remove(key).commit();
			}
		});
	}

	/**
	 * Delete preference to local preferences.
	 */
	public PrefHelper removeKeyNoCommit(String prefName, String key) {
		getEditor(prefName).remove(key);

		return this;
	}

	/**
	 * Commit all preferences changed.
	 */
	public void commitAll() {
		// The editors are copied on the calling thread, so the background loop does not see later
		// changes to the map.
		final List<SharedPreferences.Editor> editors = new ArrayList<SharedPreferences.Editor>(mEditors.values());
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Iterator<SharedPreferences.Editor> itor = editors.iterator();
				while (itor.hasNext()) {
					SharedPreferences.Editor editor = itor.next();
					editor.commit();
				}
			}
		});
	}

	/**
	 * Commit changed preferences.
	 */
	public void commit(String prefName) {
		// If nothing was ever staged for this name, this creates an editor and commits it with no
		// changes.
		final SharedPreferences.Editor editor = getEditor(prefName);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				editor.commit();
			}
		});
	}

    public void commitDefPref(Context context) {
        commit( getDefName(context) );
    }

	/**
	 * Put Object into the editor without commit.
	 */
	private void postNotCommit(SharedPreferences.Editor editor, final String key, final Object value) {
		// Chooses the editor method by the value's runtime type. A null value, or a type not
		// listed here such as Double, stages nothing and fails silently.
		final SharedPreferences.Editor innerEditor = editor;

		if (value instanceof Integer)
			innerEditor.putInt(key, (int) value);
		else if (value instanceof String)
			innerEditor.putString(key, (String) value);
		else if(value instanceof Long)
			innerEditor.putLong(key, (long)value);
		else if(value instanceof Float)
			innerEditor.putFloat(key, (float)value);
		else if(value instanceof Set)
			innerEditor.putStringSet(key, (Set)value);
		else if (value instanceof Boolean)
			innerEditor.putBoolean(key, (boolean) value);

	}

	/**
	 * Put Object into the editor, then post a new Runnable to commit.
	 */
	private void postCommit(SharedPreferences.Editor editor, final String key, final Object value) {
		final SharedPreferences.Editor innerEditor = editor;

        if (value instanceof Integer)
            innerEditor.putInt(key, (int) value);
        else if (value instanceof String)
            innerEditor.putString(key, (String) value);
        else if(value instanceof Long)
            innerEditor.putLong(key, (long)value);
        else if(value instanceof Float)
            innerEditor.putFloat(key, (float)value);
        else if(value instanceof Set)
            innerEditor.putStringSet(key, (Set)value);
        else if (value instanceof Boolean)
            innerEditor.putBoolean(key, (boolean) value);

		// The write runs off the calling thread. Reads made right after this call may still return
		// the old value until the posted commit has run.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				innerEditor.commit();
			}
		});
	}

	/**
	 * Get a Preference Editor.
	 */
	private SharedPreferences.Editor getEditor(String prefName) {
		// Editors are created lazily and reused. Staged changes pile up in the same editor until a
		// commit runs on it.
		SharedPreferences.Editor editor = mEditors.get(prefName);
		if (editor == null) {

            SharedPreferences preferences = mPreferencs.get(prefName);
            if(preferences == null){
                preferences = mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                mPreferencs.put(prefName, preferences);
            }

            editor = preferences.edit();
            mEditors.put(prefName, editor);
		}


        return editor;
	}

}
