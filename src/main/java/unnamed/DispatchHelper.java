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

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Formatter;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import learn.english.words.R;
import learn.english.words.activity.BarrageActivity;
import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.DictationTestActivity;
import learn.english.words.activity.ExercisesActivity;

/**
 * Multi-purpose helper and callback; the behaviour of most members is selected by {@link #kind}.
 */
public class DispatchHelper implements ViewBinder,
  ResultCallback,
  LifecycleCallback,
  SpanWatcher,
  ImageEncoder,
  ResponseHandler,
  ActionHandler {
  public static final int[] PROGRESS_DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
  public static final int[] GUARD_PATTERN = {1, 1, 2};
  public final int kind;
  public Object primary;
  public Object secondary;

  public DispatchHelper(int kind) {
    this.kind = kind;

    switch(kind) {
      case 23:
        this.primary = new HashMap<>();
        this.secondary = new LockRegistry(1);
        return;
      case 24:
        this.primary = new ArrayList<>();
        this.secondary = new ArrayList<>();
        return;
      default:
        this.primary = new BitArrayBuilder(1);
        this.secondary = new BitArrayBuilder(0);
        return;
    }
  }

  public DispatchHelper(int kind, Object first, Object second) {
    this.kind = kind;
    this.primary = first;
    this.secondary = second;
  }

  /**
   * Stores the arguments in the opposite order from the three-argument constructor: first goes to
   * secondary.
   */
  public DispatchHelper(int kind, Object first, Object second, boolean reversed) {
    this.kind = kind;
    this.secondary = first;
    this.primary = second;
  }

  public DispatchHelper(int kind, boolean empty) {
    this.kind = kind;
  }

  public DispatchHelper(EditText editText, int kind) {
    this.kind = kind;

    switch(kind) {
      case 25:
        this.primary = editText;
        TextWatcherState watcher = new TextWatcherState(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation of the shared factory. A failed class lookup still publishes the
        // factory, with watcherClass left unset.
        if(TextWatcherFactory.instance == null) {
          Object lock = TextWatcherFactory.lock;
          synchronized(lock) {
            if(TextWatcherFactory.instance == null) {
              TextWatcherFactory factory = new TextWatcherFactory();
              try {
                TextWatcherFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, TextWatcherFactory.class.getClassLoader());
              } catch (Throwable ignored) {
                // the change watcher class is optional
              }
              TextWatcherFactory.instance = factory;
            }
          }
        }
        // Every EditText set up with kind 25 gets the same shared factory instance.
        editText.setEditableFactory(TextWatcherFactory.instance);
        return;
      default:
        this.primary = editText;
        this.secondary = new TaskHolder(editText);
        return;
    }
  }

  public DispatchHelper(CardView cardview) {
    this.kind = 16;
    this.secondary = cardview;
  }

  public DispatchHelper(BinaryImage image) throws NotFoundException {
    this.kind = 20;
    this.primary = image;
    this.secondary = new CroppedBinaryImage(image);
  }

  public DispatchHelper(ClientConfig config, ApiOptions options) {
    this.kind = 4;
    this.secondary = "ClientTelemetry.API";
    this.primary = config;
  }

  public DispatchHelper(RangeInfo range) {
    this.kind = 19;
    this.primary = new RangeInfo(range);
    // One slot per image row from minY to maxY inclusive; minY 10 and maxY 14 give 5 slots.
    this.secondary = new ResultPointSlot[range.maxY - range.minY + 1];
  }

  public DispatchHelper(Object obj, int kind) {
    this.kind = kind;
    this.primary = obj;
  }

  public DispatchHelper(DecodeContext context) {
    this.kind = 0;
    this.primary = context;
    this.secondary = context.source;
  }

  public DispatchHelper(KeyboardHelper binarizer) {
    this.kind = 12;
    if(binarizer == null) {
      Logger.illegalArgument("Binarizer must be non-null.");
      // throw null raises a NullPointerException after the message is logged.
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

  public static BinaryImage sampleGridPoints(BinaryImage image, Point2 topLeft, Point2 bottomLeft, Point2 bottomRight, Point2 topRight, int dimensionX, int dimensionY) throws NotFoundException {
    // Grid cells are sampled at their centres. For a dimension of 21 the source corners are 0.5
    // and 20.5.
    float right = dimensionX - 0.5F;
    float bottom = dimensionY - 0.5F;
    return CommonUtils.sampleGrid(image, dimensionX, dimensionY, QuadTransform.fromQuads(0.5F, 0.5F, right, 0.5F, right, bottom, 0.5F, bottom, topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y));
  }

  public static int roundedDistance(Point2 from, Point2 to) {
    return MathHelper.round(Point2.distance(from, to));
  }

  public static void incrementCount(HashMap counts, Point2 point) {
    Integer count = (Integer)counts.get(point);
    // A point seen for the first time gets count 1; later sightings add 1.
    counts.put(point, count != null ? 1 + count.intValue() : 1);
  }

  public boolean prepareActionMode(ActionRunner mode, Menu menu) {
    CompatDelegate delegate = (CompatDelegate)this.secondary;
    ViewGroup viewGroup2 = delegate.subDecor;
    WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
    ViewUtils.requestApplyInsets(viewGroup2);
    Visitor wrapper = (Visitor)this.primary;
    ActionMode.Callback callBack = (ActionMode.Callback)wrapper.callback;
    ActionModeWrapper wrappedMode = wrapper.wrap(mode);
    MenuMap menus = (MenuMap)wrapper.menus;
    // Wrapped menus are cached per original menu, so repeated prepare calls reuse the same
    // wrapper.
    Menu menu2 = (Menu)menus.getOrDefault(menu, null);
    if(menu2 == null) {
      menu2 = new MenuWrapper((Context)wrapper.context, (MenuBuilderCompat)menu);
      menus.put(menu, menu2);
    }

    return callBack.onPrepareActionMode(wrappedMode, menu2);
  }

  public void onTypefaceResult(TypefaceResult typefaceResult) {
    Handler handler = (Handler)this.secondary;
    TaggedDispatcher dispatcher = (TaggedDispatcher)this.primary;
    int status = typefaceResult.result;
    Runnable runnable2;
    // Result 0 carries a typeface; any other value is forwarded as the failure status. Both
    // outcomes are posted to the handler rather than run inline.
    if(status == 0) {
      Typeface typeface = typefaceResult.typeface;
      runnable2 = new DispatchRunnable(5, dispatcher, typeface, false);
    } else {
      runnable2 = new IndexedRunnable(dispatcher, status, 0);
    }

    handler.post(runnable2);
  }

  /**
   * The count is decremented under this object's monitor. When it reaches zero, the entry is
   * removed and returned to the pool. Releasing a key that is not held throws
   * IllegalStateException, and an unknown key fails the null check.
   */
  public void releaseLock(String safeKey) {
    LockEntry lockInfo1;
    synchronized(this) {
      Object lockInfo = ((HashMap)this.primary).get(safeKey);
      CommonUtils.checkNotNull("Argument must not be null", lockInfo);
      lockInfo1 = (LockEntry)lockInfo;
      int held = lockInfo1.interestedThreads;
      if(held < 1) {
        StringBuilder message = new StringBuilder("Cannot release a lock that is not held, safeKey: ");
        message.append(safeKey);
        message.append(", interestedThreads: ");
        message.append(lockInfo1.interestedThreads);
        throw new IllegalStateException(message.toString());
      }

      lockInfo1.interestedThreads = held - 1;
      if(lockInfo1.interestedThreads == 0) {
        LockEntry lockInfo2 = (LockEntry)((HashMap)this.primary).remove(safeKey);
        if(!lockInfo2.equals(lockInfo1)) {
          StringBuilder message = new StringBuilder("Removed the wrong lock, expected to remove: ");
          message.append(lockInfo1);
          message.append(", but actually removed: ");
          message.append(lockInfo2);
          message.append(", safeKey: ");
          message.append(safeKey);
          throw new IllegalStateException(message.toString());
        }

        LockRegistry pool = (LockRegistry)this.secondary;
        pool.offer(lockInfo2);
      }
    }

    // The lock is released after leaving the monitor, so the map is not held while unlocking.
    lockInfo1.lock.unlock();
  }

  public void setCallbackEnabled(boolean z) {
    TaskHolder holder = (TaskHolder)this.secondary;
    TextWatcherState watcher = (TextWatcherState)((DispatchHelper)holder.helper).secondary;
    // Acts only on a real change. A registered init callback is removed under the EmojiCompat
    // write lock. Enabling reprocesses the current text with the present load state.
    if(watcher.enabled != z) {
      if(watcher.initCallback != null) {
        EmojiCompat emojiCompat = EmojiCompat.get();
        InitCallback callback = watcher.initCallback;
        emojiCompat.getClass();
        Preferences.requireNonNull("initCallback cannot be null", callback);
        ReentrantReadWriteLock initLock = emojiCompat.initLock;
        initLock.writeLock().lock();

        try {
          emojiCompat.initCallbacks.remove(callback);
        } finally {
          initLock.writeLock().unlock();
        }
      }

      watcher.enabled = z;
      if(z) {
        TextWatcherState.processText(watcher.editText, EmojiCompat.get().getLoadState());
      }
    }

  }

  /**
   * secondary is overwritten only when a non-null offer token exists, so an earlier token
   * otherwise stays.
   */
  public void setProductDetails(Sentence details) {
    this.primary = details;
    if(details.getOneTimeOffer() != null) {
      details.getOneTimeOffer().getClass();
      String offerToken = details.getOneTimeOffer().offerToken;
      if(offerToken != null) {
        this.secondary = offerToken;
      }
    }

  }

  public void setShadowPadding(int left, int top, int right, int bottom) {
    CardView cardView = (CardView)this.secondary;
    // The shadow padding is stored first, then added to the content padding; a shadow of 4 and
    // content left of 8 give 12.
    cardView.h.set(left, top, right, bottom);
    Rect contentPadding = cardView.g;
    CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
  }

  // Walks a line with Bresenham's algorithm and measures a black-white-black run.
  public float measureEdgeDistance(int fromX, int fromY, int toX, int toY) {
    int steep;
    if(Math.abs(toY - fromY) > Math.abs(toX - fromX)) {
      steep = 1;
    } else {
      steep = 0;
    }

    int startX;
    int startY;
    int endX;
    int endY;
    if(steep != 0) {
      startX = fromY;
      startY = fromX;
      endX = toY;
      endY = toX;
    } else {
      startX = fromX;
      startY = fromY;
      endX = toX;
      endY = toY;
    }

    int dx = Math.abs(endX - startX);
    int deltaY = endY - startY;
    int dy = Math.abs(deltaY);
    int error = -dx / 2;
    int yStep = -1;
    int xStep;
    if(startX < endX) {
      xStep = 1;
    } else {
      xStep = -1;
    }

    if(startY < endY) {
      yStep = 1;
    }

    int xLimit = endX + xStep;
    int x = startX;
    int y = startY;
    int state = 0;
    double distance;
    while(true) {
      if(x != xLimit) {
        int realX = steep != 0 ? y : x;
        int realY = steep != 0 ? x : y;
        // State 0 ends at the first white pixel, state 1 at the next black one, and state 2 at the
        // white after that, which returns the distance walked. So the run is measured from the
        // start to the far edge of the second black segment.
        if(state == 1 == ((BinaryImage)this.primary).get(realX, realY)) {
          if(state == 2) {
            int diffX = x - startX;
            int diffY = y - startY;
            distance = Math.sqrt(diffY * diffY + diffX * diffX);
            break;
          }

          state++;
        }

        error += dy;
        if(error <= 0) {
          x += xStep;
          continue;
        }

        if(y != endY) {
          y += yStep;
          error -= dx;
          x += xStep;
          continue;
        }
      }

      // Reaching one step past the end counts only when the second black run is still open;
      // otherwise the result is NaN.
      if(state != 2) {
        return Float.NaN;
      }

      int limitDiffX = xLimit - startX;
      distance = Math.sqrt(deltaY * deltaY + limitDiffX * limitDiffX);
      break;
    }

    return (float)distance;
  }

  /**
   * Measures from the point towards (toX, toY) and again in the mirrored direction, clipping the
   * mirrored end to the image. For fromX 10 and toX 30 the mirror lands at -10, so scale is 10 /
   * 20 = 0.5 and x is clamped to 0.
   */
  public float measureEdgeDistanceExtended(int fromX, int fromY, int toX, int toY) {
    BinaryImage image = (BinaryImage)this.primary;
    float firstRun = measureEdgeDistance(fromX, fromY, toX, toY);
    int otherToX = fromX - (toX - fromX);
    int otherToY = 0;
    float scale;
    if(otherToX < 0) {
      scale = (float)fromX / (fromX - otherToX);
      otherToX = 0;
    } else {
      int width = image.width;
      if(otherToX >= width) {
        scale = (float)(width - 1 - fromX) / (otherToX - fromX);
        otherToX = width - 1;
      } else {
        scale = 1.0F;
      }
    }

    float startY = fromY;
    int projectedY = (int)(startY - (toY - fromY) * scale);
    float scaleY;
    if(projectedY < 0) {
      scaleY = startY / (fromY - projectedY);
    } else {
      int height = image.height;
      if(projectedY >= height) {
        scaleY = (float)(height - 1 - fromY) / (projectedY - fromY);
        otherToY = height - 1;
      } else {
        otherToY = projectedY;
        scaleY = 1.0F;
      }
    }

    // The start pixel is counted in both runs, so 1 is subtracted from their sum.
    return measureEdgeDistance(fromX, fromY, (int)((otherToX - fromX) * scaleY + fromX), otherToY) + firstRun - 1.0F;
  }

  /**
   * Recurses through wrappers and layer drawables. A wrapper with nothing inside is returned
   * unchanged, as is any other drawable type.
   */
  public Drawable roundDrawableCorners(Drawable drawable, boolean clip) {
    if(drawable instanceof DrawableWrapperCompat) {
      DrawableWrapperCompat wrapper = (DrawableWrapperCompat)drawable;
      Drawable wrapped = wrapper.wrapped;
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
          // Only the progress and secondary progress layers are clipped, so they still grow with
          // the level.
          drawables[i2] = this.roundDrawableCorners(layerDrawable.getDrawable(i2), i1 == android.R.id.progress || i1 == android.R.id.secondaryProgress);
        }

        LayerDrawable layerDrawable2 = new LayerDrawable(drawables);

        for(int i3 = 0; i3 < i; ++i3) {
          layerDrawable2.setId(i3, layerDrawable.getId(i3));
          // Per-layer attributes are copied only on API 23 and later.
          if(Build.VERSION.SDK_INT >= 23) {
            LayerDrawableCompat.copyLayerAttributes(layerDrawable, layerDrawable2, i3);
          }
        }

        return layerDrawable2;
      }

      if(drawable instanceof BitmapDrawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // The first bitmap seen is kept in secondary; later bitmaps do not replace it.
        if((Bitmap)this.secondary == null) {
          this.secondary = bitmap;
        }

        float[] array = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
        RoundRectShape roundRectShape = new RoundRectShape(array, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // The shader repeats horizontally and clamps vertically.
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode2);
        shapeDrawable.getPaint().setShader(bitmapShader);
        shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
        if(clip) {
          // Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the bar fills from the left.
          return new ClipDrawable(shapeDrawable, 3, 1);
        }

        return shapeDrawable;
      }
    }

    return drawable;
  }

  /**
   * Counts colour changes along the line from the start pixel; the walk stops early once y reaches
   * its end value.
   */
  public Transition buildTransitionPattern(Point2 from, Point2 to) {
    BinaryImage image = (BinaryImage)this.primary;
    int fromX = (int)from.x;
    int fromY = (int)from.y;
    int toX = (int)to.x;
    int toY = (int)to.y;
    int xStep = 1;
    int steep;
    if(Math.abs(toY - fromY) > Math.abs(toX - fromX)) {
      steep = 1;
    } else {
      steep = 0;
    }

    if(steep != 0) {
      int temp = fromY;
      fromY = fromX;
      fromX = temp;
      temp = toY;
      toY = toX;
      toX = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    int yStep = fromY < toY ? 1 : -1;
    if(fromX >= toX) {
      xStep = -1;
    }

    boolean inBlack = image.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
    int transitions = 0;

    for(; fromX != toX; fromX += xStep) {
      boolean isBlack = image.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
      if(isBlack != inBlack) {
        ++transitions;
        inBlack = isBlack;
      }

      error += dy;
      if(error > 0) {
        if(fromY == toY) {
          break;
        }

        fromY += yStep;
        error -= dx;
      }
    }

    return new Transition(from, to, transitions);
  }

  @Override
  public Object getValue() {
    return (EmojiSpannable)this.primary;
  }

  @Override
  public boolean filter(CharSequence charsequence, int start, int end, EmojiRasterizer rasterizer) {
    // A rasterizer with status bit 4 set is accepted without adding a span.
    if((rasterizer.status & 4) > 0) {
      return true;
    }

    if((EmojiSpannable)this.primary == null) {
      // An existing Spannable is wrapped directly; any other text is first copied into a
      // SpannableString.
      this.primary = new EmojiSpannable(charsequence instanceof Spannable ? (Spannable)charsequence : new SpannableString(charsequence));
    }

    ((CookieJar)this.secondary).getClass();
    EmojiSpan span = new EmojiSpan(rasterizer);
    ((EmojiSpannable)this.primary).setSpan(span, start, end, 33);
    return true;
  }

  @Override
  public boolean encodeBitmapToFile(Object obj, File file, Options3 options) {
    Resource resource = (Resource)obj;
    BitmapEncoder encoder = (BitmapEncoder)this.secondary;
    BitmapDrawable bitmapDrawable = (BitmapDrawable)resource.get();
    Bitmap bitmap = bitmapDrawable.getBitmap();
    BitmapPool pool = (BitmapPool)this.primary;
    ImageResource imageResource = new ImageResource(pool, bitmap);
    return encoder.encode(imageResource, file, options);
  }

  @Override
  public void onPurchasesUpdated(ObjectPoolBase result, ArrayList list) {
    KeyboardHelper flowParams = (KeyboardHelper)this.primary;
    BillingManager billingManager = ((PurchaseTask)this.secondary).billingManager;
    Log.i("BillingManager", "Launching in-app queryPurchases inApp: response " + result.responseCode);
    // Only the first product in the list is used; an empty list does nothing.
    if(!list.isEmpty()) {
      Sentence details = (Sentence)list.get(0);
      ArrayList paramsList = new ArrayList<>();
      DispatchHelper detailsParams = new DispatchHelper(9, false);
      detailsParams.setProductDetails(details);
      if(TextUtils.equals("subs", details.productType)) {
        ArrayList offers = details.subscriptionOffers;
        if(offers != null && !offers.isEmpty()) {
          String offerToken = ((OfferDetails)offers.get(0)).offerToken;
          // A subscription whose first offer has an empty token is abandoned before the flow is
          // launched.
          if(TextUtils.isEmpty(offerToken)) {
            Logger.illegalArgument("offerToken can not be empty");
            return;
          }

          detailsParams.secondary = offerToken;
        }
      }

      paramsList.add(detailsParams.build());
      flowParams.content = new ArrayList<>(paramsList);
      // A non-zero response code sends a broadcast restricted to the app package, with an action
      // built from the activity class name.
      if(billingManager.billingClient.launchBillingFlow(billingManager.activity, flowParams.buildParams()).responseCode != 0) {
        String action = billingManager.activity.getClass().getName().concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT");
        Intent intent = (new Intent(action)).setPackage("learn.words.learn.english");
        billingManager.activity.sendBroadcast(intent);
      }
    }
  }

  @Override
  public void onSuccess() {
    switch(this.kind) {
      case 8:
        ((DiyAlertDialog)this.primary).dismiss();
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        BarrageActivity barrageActivity = (BarrageActivity)((BarrageCallback)this.secondary).activity;
        Uri parsedUri = Uri.parse("package:" + barrageActivity.getPackageName());
        intent.setData(parsedUri);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        barrageActivity.startActivity(intent);
        return;
      case 17:
        ((DiyAlertDialog)this.primary).dismiss();
        ClockActivity clockActivity = (ClockActivity)this.secondary;
        clockActivity.reviewLayout.setVisibility(8);
        String reviewedSection = clockActivity.keyPrefix + "page";
        // The stored page and review count are reset before the worker thread starts.
        String zero = "0-0-0-0";
        Preferences.putString(clockActivity, reviewedSection, zero);
        String reviewedCount = clockActivity.keyPrefix + "reviewpage";
        int i = 0;
        Preferences.putInt(clockActivity, reviewedCount, i);
        Thread restartThread = new Thread(new WorkerTask(this, 8));
        restartThread.start();
        return;
      case 22:
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      default:
        ((ExercisesActivity)this.secondary).finish();
        ((DiyAlertDialog)this.primary).dismiss();
        return;
    }
  }

  @Override
  public void onScrollChanged(NestedScrollView nestedscrollview) {
    ScrollIndicatorHelper.updateIndicators(nestedscrollview, (View)this.primary, (View)this.secondary);
  }

  @Override
  public void onFailure2() {
    // nothing to do for any kind
    int currentKind = this.kind;
  }

  @Override
  public int getPreferredFormat(Options3 options) {
    return 2;
  }

  public void addEntry(String name, int[] values) {
    ((ArrayList)this.primary).add(values);
    ((ArrayList)this.secondary).add(name);
  }

  /**
   * Returns null when details are missing, or when the product has subscription offers but no
   * token.
   */
  public KeyedItem build() {
    Sentence details = (Sentence)this.primary;
    if(details == null) {
      Assertions.warn("ProductDetails is required for constructing ProductDetailsParams.");
      return null;
    } else {
      if(details.subscriptionOffers != null && (String)this.secondary == null) {
        Assertions.warn("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        return null;
      } else {
        return new KeyedItem(this);
      }
    }
  }

  /**
   * Each run spans the 7-module width of a finder pattern, so dividing by 7 gives a module size.
   * If one direction yields NaN, the other is used alone; otherwise both are averaged by dividing
   * the sum by 14.
   */
  public float computeAverageDistance(FinderPoint from, FinderPoint to) {
    int fromX = (int)from.x;
    int fromY = (int)from.y;
    int toX = (int)to.x;
    int toY = (int)to.y;
    float forward = this.measureEdgeDistanceExtended(fromX, fromY, toX, toY);
    float backward = this.measureEdgeDistanceExtended((int)to.x, toY, (int)from.x, fromY);
    if(Float.isNaN(forward)) {
      return backward / 7.0F;
    }

    if(Float.isNaN(backward)) {
      return forward / 7.0F;
    }

    return (forward + backward) / 14.0F;
  }

  /**
   * The secondary reader is tried first; only its ReaderException leads to the two-digit decoding
   * below.
   */
  public BarcodeResult decodeRow(int rowNumber, int rowOffset, BitMatrix row) throws NotFoundException {
    int[] counters = new int[3];
    int[] guardRange = UpcEanReaderBase.findGuardPattern(row, rowOffset, false, DispatchHelper.GUARD_PATTERN, counters);

    try {
      return ((BitArrayBuilder)this.secondary).decodeRow(rowNumber, row, guardRange);
    } catch (ReaderException e) {
      // fall back to the two-digit extension
      BitArrayBuilder twoDigitReader = (BitArrayBuilder)this.primary;
      StringBuilder digits = twoDigitReader.buffer;
      digits.setLength(0);
      int[] digitCounters = twoDigitReader.counters;
      digitCounters[0] = 0;
      digitCounters[1] = 0;
      digitCounters[2] = 0;
      digitCounters[3] = 0;
      int end = row.size;
      int rowPos = guardRange[1];
      int checkParity = 0;

      for(int x = 0; x < 2 && rowPos < end; ++x) {
        int bestMatch = UpcEanReaderBase.decodeDigit(row, digitCounters, rowPos, UpcEanReaderBase.DIGIT_PATTERNS);
        // Adding 48 turns the value 0..9 into the character '0'..'9'.
        digits.append((char)(bestMatch % 10 + 48));

        for(int counter : digitCounters) {
          rowPos += counter;
        }

        // Digit values of 10 or more mark the alternate parity set. The first digit sets bit 1 and
        // the second bit 0, since 1 << 1 - x parses as 1 << (1 - x).
        if(bestMatch >= 10) {
          checkParity |= 1 << 1 - x;
        }

        if(x != 1) {
          rowPos = row.getNextUnset(row.getNextSet(rowPos));
        }
      }

      if(digits.length() != 2) {
        throw NotFoundException.INSTANCE;
      }

      // The two-digit value modulo 4 must equal the parity bits. For "34", 34 % 4 = 2, which needs
      // the first digit in the alternate set and the second not.
      if(Integer.parseInt(digits.toString()) % 4 != checkParity) {
        throw NotFoundException.INSTANCE;
      }

      String digitString = digits.toString();
      EnumMap<MetadataKind, Object> symbol;
      if(digitString.length() != 2) {
        symbol = null;
      } else {
        symbol = new EnumMap<>(MetadataKind.class);
        symbol.put(MetadataKind.ISSUE_NUMBER, Integer.valueOf(digitString));
      }

      float center = (guardRange[0] + guardRange[1]) / 2.0F;
      float rowY = rowNumber;
      // The result spans from the centre of the guard pattern to the position just past the last
      // decoded digit.
      Point2[] points = new Point2[]{new Point2(center, rowY), new Point2(rowPos, rowY)};
      BarcodeResult barcodeResult = new BarcodeResult(digitString, null, points, BarcodeFormat.UPC_EAN_EXTENSION);
      if(symbol != null) {
        barcodeResult.putAllMetadata(symbol);
      }

      return barcodeResult;
    }
  }

  /**
   * Searches a square of side about 2 * allowance around the estimate, clipped to the image. For
   * moduleSize 4 and factor 4, allowance is 16, so an estimate at x = 100 gives a left edge of 84
   * and a width of up to 32. Areas narrower than 3 modules fail.
   */
  public AlignmentPattern findAlignment(float moduleSize, float allowanceFactor, int estAlignmentX, int estAlignmentY) throws NotFoundException {
    int allowance = (int)(allowanceFactor * moduleSize);
    int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
    BinaryImage image = (BinaryImage)this.primary;
    int areaWidth = Math.min(image.width - 1, estAlignmentX + allowance) - alignmentAreaLeftX;
    float minSize = 3.0F * moduleSize;
    if(areaWidth < minSize) {
      throw NotFoundException.INSTANCE;
    }

    int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
    int areaHeight = Math.min(image.height - 1, estAlignmentY + allowance) - alignmentAreaTopY;
    if(areaHeight < minSize) {
      throw NotFoundException.INSTANCE;
    }

    AlignmentFinder finder = new AlignmentFinder(image, alignmentAreaLeftX, alignmentAreaTopY, areaWidth, areaHeight, moduleSize, (CaptureHandler)this.secondary);
    int startX = finder.startX;
    int maxJ = finder.width + startX;
    int height = finder.height;
    int middleI = height / 2 + finder.startY;
    int[] stateCount = new int[3];

    for(int iGen = 0; iGen < height; iGen++) {
      // search outwards from the middle row, alternating below and above
      int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
      stateCount[0] = 0;
      stateCount[1] = 0;
      stateCount[2] = 0;
      int j;
      // Leading white pixels are skipped, so counting starts on black; states 0 and 2 count white
      // and state 1 counts black.
      for(j = startX; j < maxJ && !image.get(j, i); j++) {
      }

      int currentState = 0;
      for(; j < maxJ; j++) {
        if(image.get(j, i)) {
          if(currentState == 1) {
            stateCount[1]++;
          } else if(currentState == 2) {
            if(finder.foundPatternCross(stateCount)) {
              AlignmentPattern confirmed = finder.handlePossibleCenter(i, j, stateCount);
              if(confirmed != null) {
                return confirmed;
              }
            }

            // After a rejected candidate, the trailing white run becomes the leading one and the
            // current black pixel starts a new middle run, so overlapping patterns are still
            // tried.
            stateCount[0] = stateCount[2];
            stateCount[1] = 1;
            stateCount[2] = 0;
            currentState = 1;
          } else {
            currentState++;
            stateCount[currentState]++;
          }
        } else {
          if(currentState == 1) {
            currentState++;
          }

          stateCount[currentState]++;
        }
      }

      // A pattern that ends at the right edge of the area is checked once the row is done.
      if(finder.foundPatternCross(stateCount)) {
        AlignmentPattern confirmed = finder.handlePossibleCenter(i, maxJ, stateCount);
        if(confirmed != null) {
          return confirmed;
        }
      }
    }

    ArrayList possibleCenters = finder.possibleCenters;
    if(possibleCenters.isEmpty()) {
      throw NotFoundException.INSTANCE;
    }

    // If no candidate was confirmed, the first recorded possible centre is returned.
    return (AlignmentPattern)possibleCenters.get(0);
  }

  /**
   * A NotFoundException leaves secondary null, so the next call tries again.
   */
  public BinaryImage getBitMatrix() throws NotFoundException {
    if((BinaryImage)this.secondary == null) {
      this.secondary = ((KeyboardHelper)this.primary).getBlackMatrix();
    }

    return (BinaryImage)this.secondary;
  }

  @Override
  public void onCancel() {
    switch(this.kind) {
      case 8:
        BarrageActivity currentActivity = (BarrageActivity)((BarrageCallback)this.secondary).activity;
        currentActivity.barrageSwitch.setChecked(false);
        int resourceId = R.string.start_barrage;
        String buttonLabel = currentActivity.getString(resourceId);
        currentActivity.barrageButton.setText(buttonLabel);
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      case 17:
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      case 18:
        ((Animator)this.primary).end();
        // Level 2 is Log.VERBOSE.
        if(FragmentManager.isLoggingEnabled(2)) {
          Log.v("FragmentManager", "Animator from operation " + (FragmentOperation)this.secondary + " has been canceled.");
        }

        return;
      case 22:
        DictationTestActivity currentActivity1 = (DictationTestActivity)this.secondary;
        int defaultValue = DictationTestActivity.DEFAULT_VALUE;
        // The test is resumed before the dialog is dismissed.
        currentActivity1.resumeTest();
        ((DiyAlertDialog)this.primary).dismiss();
        return;
      default:
        ((DiyAlertDialog)this.primary).dismiss();
        return;
    }
  }

  @Override
  public void onFailure(HttpCall call, IOException ioexception) {
    ioexception.printStackTrace();
  }

  @Override
  public void onResponse(HttpCall call, Response2 response) {
    DialogWordDetail wordDetail = (DialogWordDetail)this.secondary;
    Log.d("asyncGetObject", "DownloadSuccess");
    HttpBody body = response.body;
    Log.d("Content-Length", "" + body.contentLength());

    try {
      FileOutputStream fileOutputStream = new FileOutputStream((File)this.primary);
      byte[] bytes = body.bytes();
      InputStream input;
      if(bytes != null) {
        input = new ByteArrayInputStream(bytes);
      } else {
        input = body.byteStream();
      }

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
      wordDetail.wordImage.setVisibility(0);
      wordDetail.wordImage.setImageBitmap(bitmap);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * The row is reused and cleared when it is wide enough, and the luminance buffer is reused when
   * long enough; otherwise new ones of the source width are allocated.
   */
  public BitMatrix filterRow(BitMatrix row, int y) throws NotFoundException {
    KeyboardHelper binarizer = (KeyboardHelper)this.primary;
    CroppedBinaryImage source = (CroppedBinaryImage)binarizer.content;
    int[] arrGrayBuckets = (int[])binarizer.buckets;
    int width = source.width;
    int size = row.size;
    int x = 0;
    if(size < width) {
      row = new BitMatrix(width);
    } else {
      int length = row.bits.length;
      for(int i = 0; i < length; i++) {
        row.bits[i] = 0;
      }
    }

    if(((byte[])binarizer.luminances).length < width) {
      binarizer.luminances = new byte[width];
    }

    for(int i = 0; i < 32; i++) {
      arrGrayBuckets[i] = 0;
    }

    byte[] localLuminances = source.getRow(y, (byte[])binarizer.luminances);

    for(int i = 0; i < width; i++) {
      // Luminance is grouped into 32 buckets of 8 levels each, so a value of 200 falls in bucket
      // 25.
      arrGrayBuckets[(localLuminances[i] & 0xff) >> 3]++;
    }

    int blackPoint = KeyboardHelper.estimateBlackPoint(arrGrayBuckets);
    // Rows narrower than 3 pixels are too short for the filter and are thresholded directly.
    if(width < 3) {
      for(; x < width; x++) {
        if((localLuminances[x] & 0xff) < blackPoint) {
          row.set(x);
        }
      }
    } else {
      // sharpen with a simple -1 4 -1 box filter before thresholding
      int left = localLuminances[0] & 0xff;
      int center = localLuminances[1] & 0xff;
      int i = 1;
      while(i < width - 1) {
        int next = i + 1;
        int right = localLuminances[next] & 0xff;
        // For left 100, centre 80 and right 100 the sharpened value is (320 - 200) / 2 = 60. The
        // first and last pixels are never set on this path.
        if(((center << 2) - left - right) / 2 < blackPoint) {
          row.set(i);
        }

        left = center;
        i = next;
        center = right;
      }
    }

    return row;
  }

  /**
   * Looks at the exact slot first, then alternately 1..4 rows before and after, earlier rows
   * first. Returns null when no slot within 4 rows is filled.
   */
  public ResultPointSlot findNearestPoint(int imageRow) {
    ResultPointSlot[] slots = (ResultPointSlot[])this.secondary;
    ResultPointSlot slot = slots[this.toRelativeIndex(imageRow)];
    if(slot != null) {
      return slot;
    }

    for(int i = 1; i < 5; i++) {
      int before = this.toRelativeIndex(imageRow) - i;
      if(before >= 0) {
        ResultPointSlot near = slots[before];
        if(near != null) {
          return near;
        }
      }

      int after = this.toRelativeIndex(imageRow) + i;
      if(after < slots.length) {
        ResultPointSlot near = slots[after];
        if(near != null) {
          return near;
        }
      }
    }

    return null;
  }

  public KeyListener wrapKeyListener(KeyListener keylistener) {
    // Number listeners and DeleteKeyListener instances are returned unchanged, null stays null,
    // and any other listener is wrapped.
    if(!(keylistener instanceof NumberKeyListener)) {
      ((DispatchHelper)((TaskHolder)this.secondary).helper).getClass();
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

  /**
   * Converts an image row to a slot index relative to minY.
   */
  public int toRelativeIndex(int i) {
    return i - ((RangeInfo)this.primary).minY;
  }

  @Override
  public String toString() {
    switch(this.kind) {
      case 12:
        String s15 = "";
        try {
          s15 = this.getBitMatrix().toString();
        } catch (NotFoundException notfoundexception) {
          // an undecodable matrix is shown as an empty string
        }

        return s15;
      case 19:
        try(Formatter formatter = new Formatter()) {
          ResultPointSlot[] slots = (ResultPointSlot[])this.secondary;
          int row = 0;

          for(ResultPointSlot slot : slots) {
            if(slot == null) {
              // Empty slots print the row number with blank columns; filled ones print their row
              // number and value.
              formatter.format("%3d:    |   %n", Integer.valueOf(row));
              row++;
            } else {
              formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(slot.rowNumber), Integer.valueOf(slot.value));
              row++;
            }
          }

          return formatter.toString();
        }
      default:
        return super.toString();
    }
  }

  public boolean isInside(Point2 point) {
    float x = point.x;
    if(x >= 0.0F) {
      BinaryImage image = (BinaryImage)this.primary;
      if(x < image.width) {
        float y = point.y;
        if(y > 0.0F && y < image.height) {
          return true;
        }
      }
    }

    return false;
  }

  public void loadFromAttributes(AttributeSet attrset, int defStyleAttr) {
    int currentKind = this.kind;
    boolean defaultEnabled = true;
    switch(currentKind) {
      case 1:
        AbsSeekBar seekBar = (AbsSeekBar)this.primary;
        StyledAttributes attributes = StyledAttributes.obtain(seekBar.getContext(), attrset, PROGRESS_DRAWABLE_ATTRS, defStyleAttr);
        Drawable drawable = attributes.getDrawableIfKnown(0);
        if(drawable != null) {
          if(drawable instanceof AnimationDrawable) {
            AnimationDrawable source = (AnimationDrawable)drawable;
            int frameCount = source.getNumberOfFrames();
            AnimationDrawable rounded = new AnimationDrawable();
            rounded.setOneShot(source.isOneShot());

            for(int i = 0; i < frameCount; ++i) {
              Drawable frame = this.roundDrawableCorners(source.getFrame(i), true);
              // Level 10000 is the full level of a ClipDrawable, so each frame shows completely.
              frame.setLevel(10000);
              rounded.addFrame(frame, source.getDuration(i));
            }

            rounded.setLevel(10000);
            drawable = rounded;
          }

          seekBar.setIndeterminateDrawable(drawable);
        }

        Drawable roundedBarImage = attributes.getDrawableIfKnown(1);
        if(roundedBarImage != null) {
          seekBar.setProgressDrawable(this.roundDrawableCorners(roundedBarImage, false));
        }

        attributes.recycle();
        return;
      default:
        TypedArray typedarray = ((EditText)this.primary).getContext().obtainStyledAttributes(attrset, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
          // A missing emojiCompatEnabled attribute means enabled; the typed array is recycled even
          // if reading fails.
          enabled = typedarray.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)
            ? typedarray.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true) : defaultEnabled;
        } finally {
          typedarray.recycle();
        }

        this.setCallbackEnabled(enabled);
        return;
    }
  }

  public void onSetupFinished(ObjectPoolBase result) {
    Runnable onReady = (Runnable)this.primary;
    BillingManager billingManager = (BillingManager)this.secondary;
    Context context = billingManager.activity;
    int responseCode = result.responseCode;
    Log.d("BillingManager", "Setup finished. Response code: " + responseCode);
    // Only response code 0 marks the client connected and runs the pending task.
    if(responseCode == 0) {
      billingManager.connected = true;
      onReady.run();
    }

    if(onReady instanceof PurchaseTask) {
      Log.d("BillingManager", "onBillingSetupFinished: ");
      if(context != null) {
        Intent intent = new Intent(context.getClass().getName().concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT"));
        intent.setPackage("learn.words.learn.english");
        context.sendBroadcast(intent);
      }
    }

  }

  /**
   * A null connection stays null, and an existing EmojiInputConnection is not wrapped again.
   */
  public EmojiInputConnection createInputConnection(InputConnection inputconnection, EditorInfo editorinfo) {
    TaskHolder holder = (TaskHolder)this.secondary;
    if(inputconnection == null) {
      holder.getClass();
      inputconnection = null;
    } else {
      DispatchHelper helper = (DispatchHelper)holder.helper;
      helper.getClass();
      if(!(inputconnection instanceof EmojiInputConnection)) {
        inputconnection = new EmojiInputConnection((EditText)helper.primary, inputconnection, editorinfo);
      }
    }

    return (EmojiInputConnection)inputconnection;
  }

  public void onDestroyActionMode2(ActionRunner mode) {
    Visitor wrapper = (Visitor)this.primary;
    ((ActionMode.Callback)wrapper.callback).onDestroyActionMode(wrapper.wrap(mode));
    CompatDelegate delegate = (CompatDelegate)this.secondary;
    if(delegate.actionModePopup != null) {
      delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
    }

    if(delegate.actionModeView != null) {
      // A running fade is cancelled before the new fade to alpha 0 starts.
      ViewAnimator current = delegate.fadeAnim;
      if(current != null) {
        current.cancel();
      }

      ViewAnimator fade = ViewCompatHelper.animate(delegate.actionModeView);
      fade.alpha(0.0F);
      delegate.fadeAnim = fade;
      fade.setListener(new FadeListener(this, 2));
    }

    // The mode is cleared before insets are requested and the state is refreshed.
    delegate.actionMode = null;
    ViewGroup viewGroup22 = delegate.subDecor;
    WeakHashMap weakHashMap23 = ViewCompatHelper.animatorMap;
    ViewUtils.requestApplyInsets(viewGroup22);
    delegate.refreshActionModeState();
  }
}
