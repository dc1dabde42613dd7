/*
 * A single class whose behaviour is fixed by an integer kind set at construction, with two untyped
 * slots, primary and secondary, holding the collaborators each kind needs. It answers dialog
 * confirm and cancel callbacks by kind. It saves a downloaded picture through okhttp and shows it.
 * It drives the Play Billing product lookup and purchase launch. It rebuilds seek bar drawables
 * with rounded, level-clipped bitmaps. Which constructor fills which slot decides which methods
 * can be called, because every method casts the slots to the types its kind expects and a mismatch
 * fails with ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import androidx.appcompat.widget.TintTypedArray;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import learn.english.words.R;
import learn.english.words.activity.BarrageActivity;
import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.DictationTestActivity;
import learn.english.words.activity.ExercisesActivity;

import okhttp3.ResponseBody;

/**
 * Multi-purpose helper and callback; the behaviour of most members is selected by {@link #kind}.
 */
public class DispatchHelper implements LifecycleCallback,
  SpanWatcher,
  okhttp3.Callback,
  ProductDetailsResponseListener {
  /**
   * Attribute order matters: loadFromAttributes reads index 0 as the indeterminate drawable and
   * index 1 as the progress drawable, so swapping entries would swap the two drawables.
   */
  public static final int[] PROGRESS_DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
  public static final int[] GUARD_PATTERN = {1, 1, 2};
  /**
   * Chooses the branch taken in onSuccess, onCancel, loadFromAttributes, toString and the
   * kind-only constructor; being final, a helper never changes role after construction.
   */
  public final int kind;
  /**
   * Meaning depends on kind: the dialog for the dialog callbacks, the target File for onResponse,
   * the flow builder for onProductDetailsResponse, the ready Runnable for onSetupFinished, or
   * ProductDetails for build.
   */
  public Object primary;
  /**
   * Usually the owner of the callback: an activity, listener, word-detail dialog, BillingManager
   * or PurchaseFlowRunnable; build reads it as the offer token and roundDrawableCorners caches the
   * first bitmap here.
   */
  public Object secondary;

  /**
   * Only kind 24 allocates anything; every other kind leaves both slots null.
   */
  public DispatchHelper(int kind) {
    this.kind = kind;

    switch(kind) {
      case 23:
        // Glide DiskCacheWriteLocker internals; not constructed by the app (removed).
        return;
      case 24:
        // Two parallel lists kept in step by addEntry: primary gets the int arrays and secondary
        // the names, so entry i in one matches entry i in the other.
        this.primary = new ArrayList<>();
        this.secondary = new ArrayList<>();
        return;
      default:
        // zxing UPC/EAN extension reader internals; not constructed by the app (removed).
        return;
    }
  }

  public DispatchHelper(int kind, Object first, Object second) {
    this.kind = kind;
    this.primary = first;
    this.secondary = second;
  }

  /**
   * The boolean is never read and only selects this overload; the arguments are stored swapped,
   * first into secondary and second into primary.
   */
  public DispatchHelper(int kind, Object first, Object second, boolean reversed) {
    this.kind = kind;
    this.secondary = first;
    this.primary = second;
  }

  /**
   * Leaves both slots null; the boolean only distinguishes the overload.
   */
  public DispatchHelper(int kind, boolean empty) {
    this.kind = kind;
  }

  /**
   * For every kind but 25, wrapKeyListener later depends on secondary being this TaskHolder.
   */
  public DispatchHelper(EditText editText, int kind) {
    this.kind = kind;

    switch(kind) {
      case 25:
        // emoji2 EmojiEditTextHelper text watcher / editable factory internals; emoji2 not served (removed).
        return;
      default:
        this.primary = editText;
        this.secondary = new TaskHolder(editText);
        return;
    }
  }

  /**
   * Kind is forced to 16 and primary stays null.
   */
  public DispatchHelper(CardView cardview) {
    this.kind = 16;
    this.secondary = cardview;
  }

  // DispatchHelper(BinaryImage), kind 20: zxing Detector internals; not constructed by the app (removed).
  // DispatchHelper(ClientConfig, ApiOptions), kind 4: gms client telemetry internals; not constructed by the app (removed).
  // DispatchHelper(RangeInfo), kind 19: zxing PDF417 detection-result column internals; not constructed by the app (removed).

  public DispatchHelper(Object obj, int kind) {
    // Used, among others, for kind 1, where obj must be the AbsSeekBar that loadFromAttributes
    // styles.
    this.kind = kind;
    this.primary = obj;
  }

  // DispatchHelper(DecodeContext), kind 0: library internals; not constructed by the app (removed).

  public DispatchHelper(KeyboardHelper binarizer) {
    this.kind = 12;
    // A null argument is reported and then `throw null` raises a NullPointerException, so
    // construction never completes with a null primary.
    if(binarizer == null) {
      Logger.argumentError("Binarizer must be non-null.");
      throw null;
    } else {
      this.primary = binarizer;
    }
  }

  private final void doNothing() {
  }

  private final void noOp() {
  }

  private final void skip() {
  }

  private final void ignore() {
  }

  // sampleGridPoints/roundedDistance: zxing detector internals (removed).

  public static void incrementCount(HashMap counts, Point2 point) {
    // A missing key starts at 1 and a present one is incremented: absent gives 1, then 2 on the
    // next call with an equal point.
    Integer count = (Integer)counts.get(point);
    counts.put(point, count != null ? 1 + count.intValue() : 1);
  }

  // prepareActionMode: appcompat AppCompatDelegateImpl action-mode wrapper internals (removed).

  // onTypefaceResult: core FontsContractCompat callback internals (removed).

  // releaseLock: Glide DiskCacheWriteLocker internals (removed).

  // setCallbackEnabled: emoji2 EmojiEditTextHelper internals, emoji2 not served (removed).

  public void setProductDetails(ProductDetails details) {
    // build requires this value in primary; the offer token in secondary is left untouched.
    this.primary = details;
    // The one-time offer token is internal to Play Billing; its public API has no getter for it.
  }

  // setShadowPadding: CardView internals (private padding fields) (removed).

  // measureEdgeDistance/measureEdgeDistanceExtended: zxing detector internals (removed).

  public Drawable roundDrawableCorners(Drawable drawable, boolean clip) {
    // Recursive: wrappers get their inner drawable rebuilt in place, layer drawables are rebuilt
    // layer by layer, bitmaps become rounded shapes, and anything else, including a wrapper with
    // no inner drawable, is returned as given.
    if(drawable instanceof WrappedDrawable) {
      WrappedDrawable wrapper = (WrappedDrawable)drawable;
      Drawable wrapped = wrapper.getWrappedDrawable();
      if(wrapped != null) {
        wrapper.setWrappedDrawable(this.roundDrawableCorners(wrapped, clip));
        return drawable;
      }
    } else {
      if(drawable instanceof LayerDrawable) {
        LayerDrawable layerDrawable = (LayerDrawable)drawable;
        int i = layerDrawable.getNumberOfLayers();
        Drawable[] drawables = new Drawable[i];

        for(int i2 = 0; i2 < i; ++i2) {
          int i1 = layerDrawable.getId(i2);
          // Only the progress and secondaryProgress layers are clipped, so they grow with the
          // level while background layers stay fully drawn.
          drawables[i2] = this.roundDrawableCorners(layerDrawable.getDrawable(i2), i1 == android.R.id.progress || i1 == android.R.id.secondaryProgress);
        }

        // A fresh LayerDrawable is built, so ids are copied back so a ProgressBar can still find
        // its progress layers by id; gravity, size and insets are copied only on API 23 and later,
        // and older versions lose them.
        LayerDrawable layerDrawable2 = new LayerDrawable(drawables);

        for(int i3 = 0; i3 < i; ++i3) {
          layerDrawable2.setId(i3, layerDrawable.getId(i3));
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layerDrawable2.setLayerGravity(i3, layerDrawable.getLayerGravity(i3));
            layerDrawable2.setLayerWidth(i3, layerDrawable.getLayerWidth(i3));
            layerDrawable2.setLayerHeight(i3, layerDrawable.getLayerHeight(i3));
            layerDrawable2.setLayerInsetLeft(i3, layerDrawable.getLayerInsetLeft(i3));
            layerDrawable2.setLayerInsetRight(i3, layerDrawable.getLayerInsetRight(i3));
            layerDrawable2.setLayerInsetTop(i3, layerDrawable.getLayerInsetTop(i3));
            layerDrawable2.setLayerInsetBottom(i3, layerDrawable.getLayerInsetBottom(i3));
            layerDrawable2.setLayerInsetStart(i3, layerDrawable.getLayerInsetStart(i3));
            layerDrawable2.setLayerInsetEnd(i3, layerDrawable.getLayerInsetEnd(i3));
          }
        }

        return layerDrawable2;
      }

      if(drawable instanceof BitmapDrawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Only the first bitmap seen is cached; later calls keep that one even if they round a
        // different bitmap.
        if((Bitmap)this.secondary == null) {
          this.secondary = bitmap;
        }

        // Eight values are four x/y radius pairs, one pair per corner, giving every corner a
        // 5-pixel radius.
        float[] array = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
        RoundRectShape roundRectShape = new RoundRectShape(array, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        // The bitmap repeats across the width and its edge pixels stretch down the height, so the
        // bar fills any width without scaling the image.
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode2);
        shapeDrawable.getPaint().setShader(bitmapShader);
        // Carries over the original paint's color filter so any tint survives the rebuild.
        shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
        if(clip) {
          // Gravity LEFT with horizontal orientation: at level 5000 the left half is shown, at
          // 10000 the whole bar.
          return new ClipDrawable(shapeDrawable, 3, 1);
        }

        return shapeDrawable;
      }
    }

    return drawable;
  }

  // buildTransitionPattern: zxing DataMatrix detector internals (removed).

  // getValue/filter: emoji2 EmojiProcessor span callback internals, emoji2 not served (removed).

  // encodeBitmapToFile: Glide BitmapDrawableEncoder internals (removed).

  @Override
  public void onProductDetailsResponse(BillingResult result, List list) {
    // Expects the flow builder in primary and the PurchaseFlowRunnable in secondary, whose manager
    // owns the client and activity.
    BillingFlowParams.Builder flowParams = (BillingFlowParams.Builder)this.primary;
    BillingManager billingManager = ((PurchaseFlowRunnable)this.secondary).manager;
    Log.i("BillingManager", "Launching in-app queryPurchases inApp: response " + result.getResponseCode());
    // With no products nothing is launched and no failure broadcast is sent; only the first
    // product is used.
    if(!list.isEmpty()) {
      ProductDetails details = (ProductDetails)list.get(0);
      ArrayList paramsList = new ArrayList<>();
      BillingFlowParams.ProductDetailsParams.Builder detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();
      detailsParams.setProductDetails(details);
      // Subscriptions need the token of the first offer; an empty token is reported and the method
      // returns without launching or broadcasting.
      if(TextUtils.equals("subs", details.getProductType())) {
        List offers = details.getSubscriptionOfferDetails();
        if(offers != null && !offers.isEmpty()) {
          String offerToken = ((ProductDetails.SubscriptionOfferDetails)offers.get(0)).getOfferToken();
          if(TextUtils.isEmpty(offerToken)) {
            Logger.argumentError("offerToken can not be empty");
            return;
          }

          detailsParams.setOfferToken(offerToken);
        }
      }

      paramsList.add(detailsParams.build());
      flowParams.setProductDetailsParamsList(new ArrayList<>(paramsList));
      // Response code 0 means success; any other code sends a package-restricted broadcast whose
      // action is the activity class name plus a fixed suffix, so only this app receives it.
      if(billingManager.billingClient.launchBillingFlow(billingManager.activity, flowParams.build()).getResponseCode() != 0) {
        String action = billingManager.activity.getClass().getName().concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT");
        Intent intent = (new Intent(action)).setPackage("learn.words.learn.english");
        billingManager.activity.sendBroadcast(intent);
      }
    }
  }

  /**
   * Handles the confirm button by kind; each branch dismisses its DiyAlertDialog, whose reference
   * lives in primary.
   */
  @Override
  public void onSuccess() {
    switch(this.kind) {
      case 8:
        ((DiyAlertDialog)this.primary).dismiss();
        // Kind 8 opens the system overlay-permission screen for this package, built from a
        // "package:" URI, so the user can grant drawing over other apps.
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        BarrageActivity barrageActivity = (BarrageActivity)((BarrageSwitchListener)this.secondary).activity;
        Uri parsedUri = Uri.parse("package:" + barrageActivity.getPackageName());
        intent.setData(parsedUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        barrageActivity.startActivity(intent);
        return;
      case 17:
        ((DiyAlertDialog)this.primary).dismiss();
        ClockActivity clockActivity = (ClockActivity)this.secondary;
        clockActivity.nextDayWordView.setVisibility(View.GONE);
        // Kind 17 resets this book's progress: the "<bookId>page" key is set to "0-0-0-0" and the
        // "<bookId>reviewpage" key to 0, then a WorkerTask of kind 8 runs off the UI thread.
        String reviewedSection = clockActivity.bookId + "page";
        String zero = "0-0-0-0";
        Preferences.putString(clockActivity, reviewedSection, zero);
        String reviewedCount = clockActivity.bookId + "reviewpage";
        int i = 0;
        Preferences.putInt(clockActivity, reviewedCount, i);
        Thread restartThread = new Thread(new WorkerTask(clockActivity, 8));
        restartThread.start();
        return;
      case 22:
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      // Default kind finishes the ExercisesActivity held in secondary before dismissing the
      // dialog.
      default:
        ((ExercisesActivity)this.secondary).finish();
        ((DiyAlertDialog)this.primary).dismiss();
        return;
    }
  }

  // onScrollChanged: appcompat AlertController scroll-indicator internals (removed).

  @Override
  public void onFailure2() {
    // nothing to do for any kind
    int currentKind = this.kind;
  }

  // getPreferredFormat: Glide BitmapDrawableEncoder internals (removed).

  public void addEntry(String name, int[] values) {
    ((ArrayList)this.primary).add(values);
    ((ArrayList)this.secondary).add(name);
  }

  /**
   * Needs ProductDetails in primary; when the product has subscription offers, a token is also
   * needed in secondary. If Assertions.fail returns, the caller gets null instead of a KeyedItem.
   */
  public KeyedItem build() {
    ProductDetails details = (ProductDetails)this.primary;
    if(details == null) {
      Assertions.fail("ProductDetails is required for constructing ProductDetailsParams.");
      return null;
    } else {
      if(details.getSubscriptionOfferDetails() != null && (String)this.secondary == null) {
        Assertions.fail("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        return null;
      } else {
        return new KeyedItem(this);
      }
    }
  }

  // computeAverageDistance/decodeRow/findAlignment/getBitMatrix: zxing detector and UPC/EAN extension internals (removed).

  @Override
  public void onCancel() {
    // Handles the cancel button by kind; kind 18 is the only branch where primary is an Animator
    // rather than a dialog.
    switch(this.kind) {
      case 8:
        BarrageActivity currentActivity = (BarrageActivity)((BarrageSwitchListener)this.secondary).activity;
        // Kind 8 turns the switch back off and restores the start label, since permission was not
        // granted.
        currentActivity.barrageSwitch.setChecked(false);
        int resourceId = R.string.start_barrage;
        String buttonLabel = currentActivity.getString(resourceId);
        currentActivity.barrageText.setText(buttonLabel);
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      case 17:
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      case 18:
        ((Animator)this.primary).end();
        // Level 2 is Log.VERBOSE, so this line is written only when FragmentManager verbose
        // logging is on.
        if(FragmentManager.isLoggingEnabled(2)) {
          Log.v("FragmentManager", "Animator from operation " + this.secondary + " has been canceled.");
        }

        return;
      case 22:
        DictationTestActivity currentActivity1 = (DictationTestActivity)this.secondary;
        int defaultValue = DictationTestActivity.DEFAULT_VALUE;
        // Kind 22 resumes the paused dictation test before the dialog goes away.
        currentActivity1.resumeTest();
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      default:
        ((DiyAlertDialog)this.primary).dismiss();
        return;
    }
  }

  @Override
  public void onFailure(okhttp3.Call call, IOException ioexception) {
    // A network failure is only printed; the picture view is not touched.
    ioexception.printStackTrace();
  }

  @Override
  public void onResponse(okhttp3.Call call, okhttp3.Response response) {
    // Expects the target File in primary and the word-detail dialog in secondary.
    DialogWordDetail wordDetail = (DialogWordDetail)this.secondary;
    Log.d("asyncGetObject", "DownloadSuccess");
    ResponseBody body = response.body();
    Log.d("Content-Length", "" + body.contentLength());
    // A non-success HTTP status closes the body and writes nothing.
    if(!response.isSuccessful()) {
      body.close();
      return;
    }

    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream((File)this.primary);
      // The whole body is read into memory first; the same bytes later feed the bitmap decode, so
      // the file is never read back.
      byte[] bytes = body.bytes();
      InputStream input;
      if(bytes != null) {
        input = new ByteArrayInputStream(bytes);
      } else {
        input = body.byteStream();
      }

      // Copies in 2048-byte chunks: a 5000-byte body is written as 2048, 2048 and 904 bytes before
      // read returns -1.
      byte[] buffer = new byte[2048];

      while(true) {
        int read = input.read(buffer);
        if(read == -1) {
          break;
        }

        fileOutputStream.write(buffer, 0, read);
      }

      input.close();
      fileOutputStream.close();
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      // okhttp calls back on a background thread, so the view update is posted to the view's own
      // thread.
      wordDetail.pictureView.post(() -> {
        wordDetail.pictureView.setVisibility(View.VISIBLE);
        wordDetail.pictureView.setImageBitmap(bitmap);
      });
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closes the stream if an exception skipped the earlier close; closing an already closed
      // stream again does nothing.
      if(fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (IOException ignored) {
        }
      }
    }

  }

  // filterRow/findNearestPoint: zxing binarizer and PDF417 internals (removed).

  public KeyListener wrapKeyListener(KeyListener keylistener) {
    // Number listeners and existing DeleteKeyListener instances pass through unchanged, null stays
    // null, and any other listener is wrapped once, which keeps repeated calls from nesting
    // wrappers.
    if(!(keylistener instanceof NumberKeyListener)) {
      ((DispatchHelper)((TaskHolder)this.secondary).target).getClass();
      if(keylistener instanceof DeleteKeyListener) {
        return keylistener;
      }

      if(keylistener == null) {
        return null;
      } else if(keylistener instanceof NumberKeyListener) {
        return keylistener;
      } else {
        return new DeleteKeyListener(keylistener);
      }
    } else {
      return keylistener;
    }
  }

  @Override
  public String toString() {
    // Every kind ends up with Object's default text.
    switch(this.kind) {
      case 12:
        // zxing BinaryBitmap toString (its black matrix) (removed).
        return super.toString();
      case 19:
        // zxing PDF417 detection-result column toString (removed).
        return super.toString();
      default:
        return super.toString();
    }
  }

  // isInside: zxing detector internals (removed).

  public void loadFromAttributes(AttributeSet attrset, int defStyleAttr) {
    int currentKind = this.kind;
    boolean defaultEnabled = true;
    switch(currentKind) {
      case 1:
        AbsSeekBar seekBar = (AbsSeekBar)this.primary;
        // Reads both drawables with the given default style attribute and no default style
        // resource.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrset, PROGRESS_DRAWABLE_ATTRS, defStyleAttr, 0);
        Drawable drawable = attributes.getDrawableIfKnown(0);
        if(drawable != null) {
          // An animated indeterminate drawable is rebuilt frame by frame, keeping each frame's
          // duration.
          if(drawable instanceof AnimationDrawable) {
            AnimationDrawable source = (AnimationDrawable)drawable;
            int frameCount = source.getNumberOfFrames();
            AnimationDrawable rounded = new AnimationDrawable();
            rounded.setOneShot(source.isOneShot());

            for(int i = 0; i < frameCount; ++i) {
              Drawable frame = this.roundDrawableCorners(source.getFrame(i), true);
              // 10000 is the maximum drawable level, so each clipped frame is shown in full rather
              // than cut to zero width.
              frame.setLevel(10000);
              rounded.addFrame(frame, source.getDuration(i));
            }

            rounded.setLevel(10000);
            drawable = rounded;
          }

          // Non-animated drawables are installed as read, without rounding.
          seekBar.setIndeterminateDrawable(drawable);
        }

        Drawable roundedBarImage = attributes.getDrawableIfKnown(1);
        if(roundedBarImage != null) {
          // clip is false at the top, but progress layers inside a LayerDrawable are still clipped
          // through their ids.
          seekBar.setProgressDrawable(this.roundDrawableCorners(roundedBarImage, false));
        }

        // The typed array must be recycled after both reads; it is not used past this point.
        attributes.recycle();
        return;
      default:
        // emoji2 EmojiEditTextHelper attribute loading, emoji2 not served (removed).
        return;
    }
  }

  /**
   * Expects the Runnable to start once billing is ready in primary and the BillingManager in
   * secondary.
   */
  public void onSetupFinished(BillingResult result) {
    Runnable onReady = (Runnable)this.primary;
    BillingManager billingManager = (BillingManager)this.secondary;
    Context context = billingManager.activity;
    int responseCode = result.getResponseCode();
    Log.d("BillingManager", "Setup finished. Response code: " + responseCode);
    // Only response code 0 marks billing ready and runs the pending action, synchronously on this
    // callback's thread.
    if(responseCode == 0) {
      billingManager.billingReady = true;
      onReady.run();
    }

    if(onReady instanceof PurchaseFlowRunnable) {
      Log.d("BillingManager", "onBillingSetupFinished: ");
      // Without an activity context the broadcast is skipped.
      if(context != null) {
        Intent intent = new Intent(context.getClass().getName().concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT"));
        intent.setPackage("learn.words.learn.english");
        context.sendBroadcast(intent);
      }
    }

  }

  // createInputConnection: emoji2 EmojiEditTextHelper internals (removed; nothing in the app calls it).

  // onDestroyActionMode2: appcompat AppCompatDelegateImpl action-mode wrapper internals (removed).

}
