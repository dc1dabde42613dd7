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

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.constraintlayout.widget.R$styleable;

import com.google.android.gms.common.ConnectionResult;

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
public class ObjectPoolBase implements ObjectPool3 {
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
                data = new KeyboardHelper[8192];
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

    public ObjectPoolBase(Context context) {
        // The resolved theme is passed on and resolved again by the two-argument constructor.
        this(context, AppDialog.resolveTheme(context,0));

    }

    public ObjectPoolBase(Context context, int themeResId) {
        type = 1;
        data = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(context, themeResId)));
        // limit keeps the theme id as passed, not the resolved one; buildDialog hands it to
        // AppDialog.
        limit = themeResId;
    }

    public ObjectPoolBase(Context context, XmlResourceParser parser) {
        type = 8;
        // -1 stands for no defaultState attribute.
        limit = -1;
        data = new SparseArray();
        SparseArray<LayoutState>  old = new SparseArray();

        TypedArray variables = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R$styleable.StateSet);
        int n = variables.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = variables.getIndex(i);
            if (attr == R$styleable.StateSet_defaultState) {
                // Only defaultState is read; if it repeats, the last one wins.
                limit = variables.getResourceId(attr, limit);
            }
        }
        variables.recycle();
        try {
            LayoutState state = null;
            int eventType = parser.getEventType();

            // Reads until document end or the closing StateSet tag. State entries are keyed by id,
            // and a Variant that comes before any State is dropped.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        parser.getName();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        switch (tagName) {
                            case "StateSet":
                                break;
                            case "State":
                                state = new LayoutState(context, parser);
                                ((SparseArray)data).put(state.id, state);
                                break;
                            case "Variant":
                                LayoutVariant via = new LayoutVariant(context, parser);
                                if (state != null) {
                                    state.variants.add(via);
                                }
                                break;
                            case "LayoutDescription":
                                break;
                            default:
                                Log.v("ConstraintLayoutStates", "unknown tag " + tagName);
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("StateSet".equals(parser.getName())) {
                            // Stops at the closing StateSet tag and leaves the parser positioned
                            // there.
                            return;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            // Parse errors are only printed; states read before the error are kept.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ObjectPoolBase(int min, CharRule messageWithItem) {
        type = 9;
        limit = min;
        data = new CharRule[] { messageWithItem };
    }

    public ObjectPoolBase(CharRule first, CharRule second) {
        type = 9;
        limit = 62;
        data = new CharRule[] { first, second };
    }

    public ObjectPoolBase(ConnectionResult connectionResult, int errorCode) {
        type = 10;
        IntSetUtil.requireNonNull(connectionResult);
        this.data = connectionResult;
        this.limit = errorCode;
    }

    public ObjectPoolBase(StatusSource source, int errorCode) {
        type = 5;
        data = source;
        limit = errorCode;

    }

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
        // Keys match by reference, not by equals; the bucket index is the identity hash masked by
        // limit.
        int length = System.identityHashCode(type) & limit;
        for (KeyboardHelper entry = ((KeyboardHelper[]) data)[length]; entry != null; entry = (KeyboardHelper) entry.next)
        {
            if (type == entry.key) {
                return entry.value;
            }
        }
        return null;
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
        // An existing key gets its value replaced and true is returned. A new key is added at the
        // bucket head, built with the previous head, and false is returned.
        int length = System.identityHashCode(containerType) & limit;
        KeyboardHelper[] entries = (KeyboardHelper[]) data;
        KeyboardHelper keyboardHelper = entries[length];
        for (KeyboardHelper entry = keyboardHelper;
             entry != null;
             entry = (KeyboardHelper) entry.next) 
        {
            if (containerType == entry.key) {
                entry.value = object; return true;
            }
        }
        entries[length] = new KeyboardHelper(containerType,object,keyboardHelper, 22);
        return false;
    }

    public AppDialog buildAndShow() {
        // The dialog is shown right after building, so every setting made by buildDialog applies
        // before the first show.
        AppDialog alertDialog3 = this.buildDialog();
        alertDialog3.show();
        return alertDialog3;
    }
    public AppDialog buildDialog() {
        DialogParams params = (DialogParams)data;
        // Valid only for type 1; limit is the theme id from the constructor.
        final AppDialog dialog = new AppDialog((params).context, limit);
        View view = params.customTitleView;
        DialogController controller = dialog.controller;
        // A custom title view takes the place of both the title text and the icon.
        if (view != null) {
            controller.customTitleView = view;
        } else {
            CharSequence charSequence = params.title;
            if (charSequence != null) {
                controller.title = charSequence;
                // The text is stored even when no title view exists yet.
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = params.icon;
            if (drawable != null) {
                controller.icon = drawable;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    // 0 is View.VISIBLE.
                    imageView.setVisibility(0);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence = params.message;
        if (charSequence != null) {
            controller.message = charSequence;
            TextView textView = controller.messageView;
            if (textView != null) {
                textView.setText(charSequence);
            }
        }
        CharSequence charSequence2 = params.positiveButtonText;
        if (charSequence2 != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the negative
            // button gets no listener.
            controller.setButton(-1, charSequence2, params.positiveButtonListener);
        }
        charSequence2 = params.negativeButtonText;
        if (charSequence2 != null) {
            controller.setButton(-2, charSequence2, null);
        }
        if (params.adapter != null) {
            final AlertController$RecycleListView listView = (AlertController$RecycleListView)
                    params.inflater.inflate(controller.listLayout, null);
            int n;
            if (params.isSingleChoice) {
                n = controller.singleChoiceItemLayout;
            } else {
                n = controller.listItemLayout;
            }
            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new DialogListAdapter(params.context, n, 16908308, null);
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(params, controller));
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        int layoutResId = params.viewLayoutResId;
        if (layoutResId != 0) {
            controller.getClass();
            controller.viewLayoutResId = layoutResId;
            controller.viewSpacingSpecified = false;
        }
        // Always applied, whatever params hold: cancelable, cancel on touch outside, and no cancel
        // or dismiss listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener onKeyListener = params.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(
                    onKeyListener);
        }
        return dialog;
    }

    /**
     * Valid only for type 8, where data is the state map. Returns the constraint id for a state
     * id: the first matching variant, otherwise a fallback, or -1 when no state is found.
     */
    public int resolveState(int configId) {
        SparseArray<LayoutState> configuration = (SparseArray<LayoutState>) data;
        LayoutState match = null;
        int bestMatch = -1;
        // For -1, the first stored state is used.
        if (-1 == configId) {
            match = ((configId == -1) ?
                    (configuration.valueAt(0)) :
                    (configuration.get(-1)));
            if (match == null) {
                return -1;
            }
            ArrayList<LayoutVariant> variants = match.variants;
            bestMatch = -1;
            int n = variants.size();

            for (int i = 0; i < n; i++) {
                LayoutVariant via = variants.get(i);
                // A variant passes when each min bound is NaN or at most -1 and each max bound is
                // NaN or at least -1.
                if (((Float.isNaN( via.minWidth)) || !(-1 < via.minWidth))
                        && ((Float.isNaN(via.minHeight)) || !(-1 < via.minHeight))
                        && ((Float.isNaN(via.maxWidth)) || !(-1 > via.maxWidth))
                        && ((Float.isNaN(via.maxHeight)) || !(-1 > via.maxHeight))) {
                    bestMatch = i;
                    break;
                }
            }
            // On this path, no matching variant gives -1, not the state's default.
            if (-1 == bestMatch) {
                return -1;
            } else if (bestMatch == -1) {
                return match.defaultConstraintId;
            } else {
                return variants.get(bestMatch).constraintId;
            }
        }
        match = configuration.get(configId);
        if (match == null) {
            return -1;
        }
        ArrayList<LayoutVariant> variants = match.variants;
        int n1 = variants.size();

        for (int i = 0; i < n1; i++) {
            LayoutVariant via = variants.get(i);
            if (((Float.isNaN( via.minWidth)) || !(-1 < via.minWidth))
                    && ((Float.isNaN(via.minHeight)) || !(-1 < via.minHeight))
                    && ((Float.isNaN(via.maxWidth)) || !(-1 > via.maxWidth))
                    && ((Float.isNaN(via.maxHeight)) || !(-1 > via.maxHeight))) {
                bestMatch = i;
                break;
            }
        }
        if (bestMatch == -1) {
            // For a given id, no matching variant gives the state's default constraint id.
            return match.defaultConstraintId;
        } else {
            return variants.get(bestMatch).constraintId;
        }
    }

    @Override
    public String toString(){
        // Type 2 prints limit as a billing response code name, RESPONSE_CODE_UNSPECIFIED when the
        // code is unknown, and data as the debug message.
        switch (type){
            case 2:
                int i = this.limit;
                int version = BillingHelper.version;
                CodeMap codes = ResponseCodeName.byCode;
                Integer code = i;
                return "Response Code: " + (!codes.containsKey(code) ? ResponseCodeName.RESPONSE_CODE_UNSPECIFIED
                        : (ResponseCodeName) codes.get(code)).toString() + ", Debug Message: " + (String) this.data;
            default:
                return super.toString();
        }
    }

}
