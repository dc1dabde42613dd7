/*
 * A RelativeLayout that previews a partner figure with a speech bubble, holding its state in
 * public fields that helper objects read and write. On inflate it looks up the child views, copies
 * them into the handler's field names, starts a type 0 PreviewTask on a background thread and adds
 * a layout listener to the word view. While attached, one MultiReceiver listens for the
 * "change_partner", "refresh_partner_animation" and "change_bubble" broadcasts. refreshPartner and
 * refreshBubble start type 1 and type 2 tasks, and setWorking clears the handler queue and, when
 * true, restarts task 0 and sends message 0.
 */
package learn.english.words.view;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfoDao;

import unnamed.ParcelReader;
import unnamed.DisplayUtils;
import unnamed.MessageDispatcher;
import unnamed.MultiReceiver;
import unnamed.PreviewLayoutListener;
import unnamed.PreviewTask;

public class PartnerViewPreview extends RelativeLayout {

    public int frameIndex = 0;

    public String partnerName = "";

    public String bubbleName = "";

    public int partnerIndex = 0;

    /**
     * 运行中
     */
    public Bitmap animBitmap;

    /**
     * 待机
     */
    public Bitmap idleBitmap;

    /**
     * 头像
     */
    public Bitmap avatarBitmap;

    public boolean animating = false;

    public boolean visible = true;

    public boolean workingFlag = false;

    /**
     * 绘制的原点
     */
    public float offsetX = 0;
    public float offsetY = 0;

    public int tickCount = 0;

    public int frameCount = 0;

    public int lastFrame = 0;

    public int scale = 1;

    public MultiReceiver receiver;

    /**
     * This is the context passed to the constructor; onFinishInflate uses it later for the dp
     * conversion.
     */
    public final Context context;

    /**
     * Fetched once per view in the constructor from the DataBaseSingleton for this context, before
     * onFinishInflate starts any task thread.
     */
    public final UserInfoDao userInfoDao;

    public TextView wordView;

    public ImageView partnerView;

    public ImageView sharpAngleView;

    public RelativeLayout partnerLayout;

    public RelativeLayout wordBackground;

    // Sprite and walk state used by the handler (MessageDispatcher type 10): the stand and two walk
    // frames of the current partner, whether the partner walks inside the view or the whole
    // window moves, and the sizes measured by the layout listener.
    public Bitmap standBitmap;
    public Bitmap walkBitmap1;
    public Bitmap walkBitmap2;
    public boolean moving;
    public boolean movingRight;
    public boolean walkingRight;
    public int viewWidth;
    public int imageWidth;
    public int barrageIndex;
    public float bubbleOffset;
    public int bubbleWidth;
    public int frame;
    // The handler's names for the speech text, the partner image, the bubble tail and the bubble.
    public TextView contentText;
    public ImageView partnerImage;
    public ImageView sharpAngle;
    public RelativeLayout bubbleLayout;



    public PartnerViewPreview(Context context) {
        this(context, null);
    }

    public PartnerViewPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PartnerViewPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        userInfoDao = DataBaseSingleton.getInstance(context).userInfoDao();

    }

    /**
     * Each call starts a new thread running task 1, and nothing stops several of these tasks from
     * running at once; refreshBubble does the same with task 2.
     */
    public static void refreshPartner(PartnerViewPreview self) {
        self.getPartner();
    }

    public static void refreshBubble(PartnerViewPreview self) {
        self.getBubble();
    }

    private void getPartner() {
        new Thread(new PreviewTask(this, 1)).start();
    }

    private void getBubble() {
        new Thread(new PreviewTask(this, 2)).start();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh receiver is made on every attach and registered for all three actions below.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Any exception from
        // registration is swallowed, so a failed registration does not stop the attach.
        receiver = new MultiReceiver(this, 14);

        try{
            IntentFilter filter = new IntentFilter("change_partner");
            ParcelReader.registerReceiver(getContext(), receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            filter = new IntentFilter("refresh_partner_animation");
            ParcelReader.registerReceiver(getContext(), receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            filter = new IntentFilter("change_bubble");
            ParcelReader.registerReceiver(getContext(), receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try{
            // Unregistering the single receiver removes all three registrations. If it was never
            // registered, the exception is swallowed.
            this.getContext().unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The type 0 task runs on its own thread, so inflation goes on to the view lookups below
        // without waiting for it.
        new Thread(new PreviewTask(this, 0)).start();
        partnerLayout = findViewById(R.id.partner_layout);
        partnerView = findViewById(R.id.partner_view);
        sharpAngleView = findViewById(R.id.dialog_sharp_angle);

        DisplayUtils.dpToPx(10f, context);

        wordBackground = findViewById(R.id.word_background);
        wordView = findViewById(R.id.word);
        // The handler's names point at the same view objects as the word, partner, angle and
        // background fields, so either name reaches the same view.
        contentText = wordView;
        partnerImage = partnerView;
        sharpAngle = sharpAngleView;
        bubbleLayout = wordBackground;
        // The listener sits on the word view's tree observer, so it runs on each global layout
        // pass of the hierarchy.
        wordView.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this, 6));
    }

    public void setWorking(boolean working) {
        Handler handler = this.handler;
        if (working) {
            // Clearing every pending message and callback first means a repeated call leaves only
            // the new message 0 queued. Passing false only does this clearing.
            handler.removeCallbacksAndMessages(null);
            new Thread(new PreviewTask(this, 0)).start();
            handler.sendEmptyMessage(0);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the view, so the view must
     * be constructed on a thread that has a Looper. Field initialisers run before the constructor
     * body.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 10));
}
