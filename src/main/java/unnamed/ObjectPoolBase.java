package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;
import androidx.core.util.Pools;

import com.alibaba.fastjson.util.IdentityHashMap;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 对象池，为了复用对象
 */
public class ObjectPoolBase implements Pools.Pool {
    /**
     * One class serves several roles picked by type, and limit and data change meaning with it:
     * count and slots for the pool (7), bucket mask and table (default), MAC length and Mac (6),
     * theme id and DialogParams (1), default state and state map (8).
     */
    public int limit;
    public int type;
    public Object data;

    public ObjectPoolBase(byte b, int type) {
        this.type = type;
        switch (type) {
            case 3:
                limit = 0;
                // Type 3 keeps only an empty StringBuilder; limit stays 0.
                data = new StringBuilder();
                return;
            case 6:
                try {
                    Mac mac = Mac.getInstance("HmacSHA1");
                    data = mac;
                    // limit is the MAC length in bytes, 20 for HmacSHA1.
                    limit = mac.getMacLength();
                    return;
                } catch (NoSuchAlgorithmException e) {
                    Logger.propagate(e);
                    // If propagate returns, throw null still ends construction with a
                    // NullPointerException.
                    throw null;
                }
            default:
                // 8191 is the mask for the 8192-bucket table, so identityHashCode & 8191 always
                // lands in range; for example, 10000 gives 1808.
                limit = 8191;
                data = new IdentityHashMap(8192);
                return;
        }
    }

    public ObjectPoolBase(int maxPoolSize) {
        type = 7;
        // Sizes of zero or less are rejected; throw null ends construction even if argumentError
        // returns.
        if(maxPoolSize <= 0) {
            Logger.argumentError("The max pool size must be > 0");
            throw null;
        }
        // limit starts at 0 and counts the pooled objects held in the lowest slots.
        data = new Object[maxPoolSize];
    }

    public ObjectPoolBase(char c, int ch) {
        // Only type is set; limit stays 0 and data stays null.
        type = ch;
    }

    // ObjectPoolBase(Context[, int]), type 1: appcompat AlertDialog.Builder internals (AlertController params); not constructed by the app (removed).
    // ObjectPoolBase(Context, XmlResourceParser), type 8: constraintlayout ConstraintLayoutStates internals; not constructed by the app (removed).
    // ObjectPoolBase(int, CharRule) / (CharRule, CharRule), type 9: library internals; not constructed by the app (removed).
    // ObjectPoolBase(ConnectionResult, int), type 10: gms ConnectionResult internals, gms not served; not constructed by the app (removed).
    // ObjectPoolBase(StatusSource, int), type 5: gms status internals; not constructed by the app (removed).

    @Override
    public boolean release(Object aux) {
        Object[] thisPool = (Object[]) data;
        // Rejects an object already pooled, compared by reference, and returns false without
        // storing it.
        for (int i = 0; i < limit; i++) {
            if (thisPool[i] == aux) {
                Logger.stateError("Already in the pool!");
                return false;
            }
        }
        // A full pool drops the object and returns false.
        if (limit < thisPool.length) {
            thisPool[limit] = aux;
            ++limit;
            return true;
        }
        return false;
    }

    @Override
    public Object acquire() {
        Object[] thisPool = (Object[]) data;
        // Last in, first out. The slot is cleared so the pool keeps no reference to handed-out
        // objects, and an empty pool gives null.
        if (limit > 0) {
            int lastPooledIndex = limit - 1;
            Object instance = thisPool[lastPooledIndex];
            thisPool[lastPooledIndex] = null;
            --limit;
            return instance;
        } else {
            return null;
        }
    }

    public static ErrorMessage newBuilder() {
        ErrorMessage pair = new ErrorMessage(0);
        // Starts with an empty message rather than null.
        pair.message = "";
        return pair;
    }

    public Object get(Type type) {
        // Keys match by reference, not by equals (fastjson IdentityHashMap, built by the default type).
        return ((IdentityHashMap) data).get(type);
    }

    /**
     * Valid only for type 6, where data is a Mac; an invalid key goes to Logger.propagate.
     */
    public void setKey(byte[] entries) {
        try {
            ((Mac) data).init(new SecretKeySpec(entries, "HmacSHA1"));
        } catch (InvalidKeyException e) {
            Logger.propagate(e);
        }
    }

    public boolean put2(Type containerType, Object object) {
        // An existing key gets its value replaced and true is returned; a new key returns false.
        return ((IdentityHashMap) data).put(containerType, object);
    }

    // buildAndShow()/buildDialog(): appcompat AlertDialog.Builder internals for type 1 (removed with its constructor).

    // resolveState(int): constraintlayout ConstraintLayoutStates internals for type 8 (removed with its constructor).

    @Override
    public String toString(){
        // Type 2 prints limit as a billing response code name, RESPONSE_CODE_UNSPECIFIED when the
        // code is unknown, and data as the debug message.
        switch (type){
            case 2:
                int i = this.limit;
                int version = BillingHelper.version;
                java.util.Map codes = ResponseCodeName.byCode;
                Integer code = i;
                return "Response Code: " + (!codes.containsKey(code) ? ResponseCodeName.RESPONSE_CODE_UNSPECIFIED
                        : (ResponseCodeName) codes.get(code)).toString() + ", Debug Message: " + (String) this.data;
            default:
                return super.toString();
        }
    }

}
