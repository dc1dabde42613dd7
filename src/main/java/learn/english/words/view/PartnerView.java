/*
 * Shows a floating companion as a system overlay window: a speech text box with a small character
 * image under a pointer arrow. The constructor builds the view tree and adds the view straight to
 * the WindowManager. It also starts a background loader thread and sends the first handler message
 * after 100 ms. The handler (MessageDispatcher) drives the later updates through the sprite and
 * walk fields. While attached, a receiver listens for three partner and bubble actions.
 * getInstance keeps one shared instance. setWorking starts or stops the handler messages and sets
 * the static working flag.
 */
package learn.english.words.view;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfoDao;

import unnamed.DispatchingClickListener;
import unnamed.DisplayUtils;
import unnamed.LayoutListener;
import unnamed.MessageDispatcher;
import unnamed.MultiReceiver;
import unnamed.ParcelReader;
import unnamed.PartnerRunnable;
import unnamed.PartnerTouchListener;

public class PartnerView extends RelativeLayout {
	/**
	 * The one shared instance created by getInstance. Later calls get this instance even if they
	 * pass a different Context.
	 */
	public static PartnerView instance;
	public final UserInfoDao userInfoDao;
	public final RelativeLayout container;
	public final RelativeLayout bubbleLayout;
	public final ImageView sharpAngle;
	public final ImageView partnerView;
	public final TextView messageText;
	public final Context context;
	public final WindowManager windowManager;
	/**
	 * Created during field initialisation, so it is bound to the Looper of the thread running the
	 * constructor.
	 */
	public final Handler handler = new Handler(new MessageDispatcher(this, 9));
	public int state;
	public MultiReceiver receiver;
	public String message;
	//文本
	public String text;
	//屏幕宽度
	public final int screenWidth;
	public float viewX;
	public float viewY;
	public boolean dragging = false;
	public WindowManager.LayoutParams windowParams;
	public boolean visible;
	public boolean flag;
	public float progress;
	public static boolean working;
	public int animFrame;
	public int animIndex;
	public int bubbleIndex;
	public int partnerIndex;
	public Bitmap partnerBitmap;
	public Bitmap bubbleBitmap;
	public Bitmap spriteBitmap;
	public long lastWorkingTime;
	public float touchStartX;
	public float touchStartY;
	// Sprite and walk state used by the handler (MessageDispatcher type 9): the stand and two walk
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
	public float offsetX;
	public String partnerName = "";
	public String bubbleStyle = "";
	public int frame;
	// The handler's names for the speech text, the partner image and the window parameters.
	public TextView contentText;
	public ImageView partnerImage;
	public WindowManager.LayoutParams layoutParams;

	public PartnerView(Context context) {
		super(context);
		state = 0;
		message = "";
		text = "";
		visible = true;
		flag = false;
		progress = 0;
		animFrame = 0;
		animIndex = 0;
		bubbleIndex = 0;
		partnerIndex = 1;
		lastWorkingTime = 0;
		this.context = context;
		windowManager = (WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE);
		working = true;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		userInfoDao = DataBaseSingleton.getInstance(context).userInfoDao();
		// The loader runs on its own thread while the rest of the constructor builds the views.
		new Thread(new PartnerRunnable(this, 1)).start();
		// The sizes are converted from dp: 8 dp margins, a 60 dp square partner image and a 14 dp
		// pointer arrow.
		int margin = DisplayUtils.dpToPx(8, context);
		int width = DisplayUtils.dpToPx(60, context);
		int sharpAngleHeight = DisplayUtils.dpToPx(14, context);
		// 创建一个相对布局作为容器
		RelativeLayout containerLayout = new RelativeLayout(context);
		LayoutParams containerParams =
				new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// 弹窗框
		container = new RelativeLayout(context);
		container.setBackgroundResource(R.drawable.dialog_box_background);

		// 文本框
		LayoutParams textViewParams =
				new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(30, context));
		messageText = new TextView(context);
		messageText.setText(R.string.barrage_empty);
		messageText.setTextSize(16);
		messageText.setTextColor(Color.BLACK);
		messageText.setOnClickListener(new DispatchingClickListener(this, 14));
		messageText.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutListener(this, 5));
		RelativeLayout.LayoutParams textParams =
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textParams.setMargins(margin, DisplayUtils.dpToPx(5, context), margin, 0);
		// 将文本框添加到相对布局中
		container.addView(messageText, textParams);
		// The text box is added with a fixed height of 30 dp and a width that wraps its content.
		containerLayout.addView(container, textViewParams);

		// 小人气泡框
		bubbleLayout = new RelativeLayout(context);
		LayoutParams bubbleParams = new LayoutParams(width, width);
		// The partner block is 60×60 dp and sits 25 dp from the top of the shared layout, so it
		// overlaps the lower part of the text box.
		bubbleParams.setMargins(margin, DisplayUtils.dpToPx(25, context), margin, 0);

		// 尖角
		sharpAngle = new ImageView(context);
		sharpAngle.setId(R.id.dialog_sharp_angle);
		sharpAngle.setImageResource(R.drawable.dialog_box_sharp_angle1);
		RelativeLayout.LayoutParams sharpAngleParams =
				new RelativeLayout.LayoutParams(sharpAngleHeight, sharpAngleHeight);
		sharpAngleParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		// Mirrors the arrow horizontally. The partner image below is mirrored the same way.
		sharpAngle.setScaleX(-1);
		bubbleLayout.addView(sharpAngle, sharpAngleParams);

		// 小人
		Log.d("测试", "initView: ");
		partnerView = new ImageView(context);
		partnerView.setId(R.id.partner_view);
		partnerView.setScaleX(-1);
		partnerView.setOnTouchListener(new PartnerTouchListener(this, 3));
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(width, width);
		// The arrow's id is set before this rule, so the partner image can be laid out below it.
		titleParams.addRule(RelativeLayout.BELOW, R.id.dialog_sharp_angle);
		bubbleLayout.addView(partnerView, titleParams);

		containerLayout.addView(bubbleLayout, bubbleParams);
		addView(containerLayout, containerParams);

		// Runs after bubbleLayout is attached and laid out.
		bubbleLayout.post(new PartnerRunnable(this, 0));

		// A view cannot be attached inside its own constructor, so this block runs for each new
		// instance and adds the view as an overlay.
		if (!isAttachedToWindow()) {
			windowParams = new WindowManager.LayoutParams();
			windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			windowParams.gravity = Gravity.TOP | Gravity.START;
			windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			// From Android O on, overlays must use TYPE_APPLICATION_OVERLAY. In either case the
			// app needs the draw-over-other-apps permission, or addView throws.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			}
			// The window starts at the left edge (x 0) and 200 dp from the top.
			windowParams.y = DisplayUtils.dpToPx(200, context);
			windowParams.format = PixelFormat.TRANSPARENT;
			// The window takes no key focus and lets touches outside it pass to the windows below.
			windowParams.flags =
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
							WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
							WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
			windowManager.addView(this, windowParams);
		}
		// These fields alias the same objects under the names the handler uses.
		contentText = messageText;
		partnerImage = partnerView;
		layoutParams = windowParams;
		handler.sendEmptyMessageDelayed(0, 100);
	}

	public static PartnerView getInstance(Context context) {
		if (instance == null) {
			synchronized (PartnerView.class) {
				if (instance == null) {
					// The Context from the first call is kept for the life of the instance.
					instance = new PartnerView(context);
				}
			}
		}
		return instance;
	}

	public static void requestPartner(PartnerView partnerView) {
		partnerView.getPartner();
	}

	private void getPartner() {
		new Thread(new PartnerRunnable(this, 2)).start();
	}

	public static void requestBubble(PartnerView partnerView) {
		partnerView.getBubble();
	}

	private void getBubble() {
		new Thread(new PartnerRunnable(this, 3)).start();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new receiver is made on every attach and registered once per action. Any failure to
		// register is ignored.
		receiver = new MultiReceiver(this, 13);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("change_partner");
		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("refresh_partner_animation");
		IntentFilter intentFilter3 = new IntentFilter();
		intentFilter3.addAction("change_bubble");
		try {
			ParcelReader.registerReceiver(getContext(), receiver,
					intentFilter, 4);
			ParcelReader.registerReceiver(getContext(), receiver,
					intentFilter2, 4);
			ParcelReader.registerReceiver(getContext(), receiver,
					intentFilter3, 4);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {
			// Unregistering the receiver once removes all three registrations. The exception is
			// ignored if it was never registered.
			getContext().unregisterReceiver(receiver);
		} catch (Exception ignored) {
		}
	}

	public void setWorking(boolean isWorking) {
		working = isWorking;
		if (working) {
			new Thread(new PartnerRunnable(this, 1)).start();
			long currentTime = System.currentTimeMillis();
			long deltaTime = currentTime - lastWorkingTime;
			// If the last working time is within the past 10 s, the first message waits 5 s.
			// Otherwise it is sent at once. For example, while lastWorkingTime is still 0, the
			// delta is the whole epoch time, so the message is immediate.
			if (deltaTime > 0 && deltaTime < 10000) {
				handler.sendEmptyMessageDelayed(0, 5000);
			} else {
				handler.sendEmptyMessage(0);
			}
		} else {
			// Stopping clears every pending message and posted callback on the handler. Threads
			// that were already started keep running.
			handler.removeCallbacksAndMessages(null);
		}
	}
}
