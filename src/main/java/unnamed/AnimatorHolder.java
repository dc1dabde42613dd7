package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zax;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.CognateWordLoader;
import learn.english.words.activity.CommonSentenceActivity;
import learn.english.words.billing.PrimeProActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnimatorHolder implements PresenterCallback, MenuModeListener, DrawableTranscoder, ConnectionReportCallbacks, SkuDetailsListener, PaddingInsetsListener, LongClickListener, InsetsListener, PageChangeListener, MenuHoverCallback, ResponseHandler, Callback, ContentBuilder, ContentInfoAccess, Factory, ByteReader
{
	public static final String[] upperTable = {"CTRL_PS", " ", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "CTRL_LL", "CTRL_ML", "CTRL_DL",
			"CTRL_BS"};
	public static final String[] lowerTable = {"CTRL_PS", " ", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k",
			"l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "CTRL_US", "CTRL_ML", "CTRL_DL",
			"CTRL_BS"};
	public static final String[] mixedTable = {"CTRL_PS", " ", "\u0001", "\u0002", "\u0003", "\u0004", "\u0005",
			"\u0006", "\u0007", "\b", "\t", "\n", "\u000b", "\f", "\r", "\u001b", "\u001c", "\u001d", "\u001e", "\u001f",
			"@", "\\", "^", "_", "`", "|", "~", "\u007f", "CTRL_LL", "CTRL_UL", "CTRL_PL", "CTRL_BS"};
	public static final String[] punctTable = {"", "\r", "\r\n", ". ", ", ", ": ", "!", "\"", "#", "$", "%", "&", "'",
			"(", ")", "*", "+", ",", "-", ".", "/", ":", ";", "<", "=", ">", "?", "[", "]", "{", "}", "CTRL_UL"};
	public static final String[] digitTable = {"CTRL_PS", " ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ",",
			".", "CTRL_UL", "CTRL_US"};
	public static final AnimatorHolder firstHolder = new AnimatorHolder(1, false);
	public static final AnimatorHolder secondHolder = new AnimatorHolder(2, false);
	public static final SimpleMessageInfoFactory emptyFactory = new SimpleMessageInfoFactory(1);

	public final int type;
	public Object value;

	public AnimatorHolder(int type)
	{
		this.type = type;
		switch (type)
		{
			case 4:
				if (Build.VERSION.SDK_INT >= 26)
					value = new NodeProviderApi26(this);
				else
					value = new NodeProviderApi16(this);
				return;

			default:
			{
				// Uses the descriptor-based factory when it is on the class path.
				MessageInfoFactory descriptorFactory;
				try
				{
					descriptorFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
							.getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
				}
				catch (Exception e)
				{
					descriptorFactory = emptyFactory;
				}
				MessageInfoFactory[] factories = {SimpleMessageInfoFactory.generatedFactory, descriptorFactory};
				CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory(factories);
				Charset utf8 = ProtoInternal.UTF_8;
				value = composite;
				return;
			}
		}
	}
	public AnimatorHolder(int type, boolean ignore)
	{
		this.type = type;
	}
	public AnimatorHolder(ClipData clip, int source)
	{
		this.type = 24;
		this.value = ContentInfoCompatHelper.createBuilder(clip, source);
	}
	public AnimatorHolder(ContentInfo obj)
	{
		this.type = 25;
		Objects.requireNonNull(obj);
		this.value = (ContentInfo) obj;
	}
	public AnimatorHolder(Object value, int type)
	{
		this.type = type;
		this.value = value;
	}

	public static int readBits(boolean[] rawbits, int startIndex, int length)
	{
		int res = 0;
		for (int i = startIndex; i < startIndex + length; i++)
		{
			res <<= 1;
			if (rawbits[i])
				res |= 1;
		}
		return res;
	}

	public static View createSignInButton(Context context, int size, int color) throws RemoteCreatorException
	{
		AnimatorHolder holder = secondHolder;
		try
		{
			zax config = new zax(1, size, color, null);
			ObjectWrapper wrapper = new ObjectWrapper(context);
			return (View) ObjectWrapper.unwrap(((SignInButtonCreatorProxy) holder.getRemoteCreator(context)).newSignInButtonFromConfig(wrapper, config));
		}
		catch (Exception e)
		{
			throw new RemoteCreatorException(TextFormat.joinWithInts("Could not get button with size ", " and color ", size, color), e);
		}
	}

	public static SignInButtonCreatorProxy asSignInButtonCreator(IBinder binder)
	{
		if (binder == null)
			return null;
		IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
		if (local instanceof SignInButtonCreatorProxy)
			return (SignInButtonCreatorProxy) local;
		return new SignInButtonCreatorProxy(binder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0);
	}

	public Object getRemoteCreator(Context context) throws RemoteCreatorException
	{
		if ((SignInButtonCreatorProxy) this.value == null)
		{
			Checks.checkNotNull(context);
			int versionCode = PlayServicesUtil.VERSION_CODE;
			Context remoteContext = null;
			try
			{
				remoteContext = context.createPackageContext("com.google.android.gms", 3);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				// a missing package is reported below
			}
			if (remoteContext == null)
				throw new RemoteCreatorException("Could not get remote context.");
			ClassLoader classLoader = remoteContext.getClassLoader();
			try
			{
				this.value = asSignInButtonCreator((IBinder) classLoader.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl")
						.newInstance());
			}
			catch (ClassNotFoundException e)
			{
				throw new RemoteCreatorException("Could not load creator class.", e);
			}
			catch (InstantiationException e)
			{
				throw new RemoteCreatorException("Could not instantiate creator.", e);
			}
			catch (IllegalAccessException e)
			{
				throw new RemoteCreatorException("Could not access creator.", e);
			}
		}
		return (SignInButtonCreatorProxy) this.value;
	}

	public boolean performAction(int virtualViewId, int action, Bundle arguments)
	{
		return false;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		boolean succeeded = result.f == 0;
		com.google.android.gms.common.internal.a a = (com.google.android.gms.common.internal.a) this.value;
		if (succeeded)
		{
			a.l(null, a.w);
			return;
		}
		FailedListenerAdapter adapter = a.o;
		if (adapter != null)
			((ConnectionFailedListener) adapter.listener).onConnectionFailed(result);
	}
	@Override
	public void onMenuModeChange(MenuBuilderCompat menu, boolean allMenusAreClosing)
	{
		if (menu instanceof SubMenuBuilderCompat)
			((SubMenuBuilderCompat) menu).parentMenu.getRootMenu().close(false);
		PresenterCallback cb = ((androidx.appcompat.widget.b) this.value).i;
		if (cb != null)
			cb.onMenuModeChange(menu, allMenusAreClosing);
	}
	@Override
	public ContentPayload build()
	{
		return new ContentPayload(new AnimatorHolder(((ContentInfo.Builder) this.value).build()));
	}
	@Override
	public void onSkuDetailsResponse(BillingOutcome billingResult, final List skuDetailsList)
	{
		int responseCode = billingResult.responseCode;
		switch (this.type)
		{
			case 13:
				Log.i("BillingManager", "onSkuDetailsResponse: 1 result " + responseCode);
				((PrimeProActivity) ((PurchaseTask) this.value).owner).onSkuDetailsResponse(billingResult, skuDetailsList);
				if (skuDetailsList == null || skuDetailsList.isEmpty())
					return;
				Log.i("BillingManager", "onSkuDetailsResponse: 2");
				if (TextUtils.equals((String) ((PurchaseTask) this.value).skuType, "inapp"))
				{
					synchronized (((BillingManager) ((PurchaseTask) this.value).manager).inAppDetails)
					{
						((BillingManager) ((PurchaseTask) this.value).manager).inAppDetails.clear();
						((BillingManager) ((PurchaseTask) this.value).manager).inAppDetails.addAll(skuDetailsList);
					}
				} else if (TextUtils.equals((String) ((PurchaseTask) this.value).skuType, "subs"))
				{
					synchronized (((BillingManager) ((PurchaseTask) this.value).manager).subsDetails)
					{
						((BillingManager) ((PurchaseTask) this.value).manager).subsDetails.clear();
						((BillingManager) ((PurchaseTask) this.value).manager).subsDetails.addAll(skuDetailsList);
					}
				}
				break;

			default:
				final PurchaseFlowRunnable purchaseRunnable = (PurchaseFlowRunnable) this.value;
				final BillingManager handler = purchaseRunnable.manager;
				Log.i("BillingManager", "onSkuDetailsResponse: " + responseCode);
				//try to launch the purchase flow
				if (responseCode == 0 && (skuDetailsList != null && skuDetailsList.size() > 0))
				{
					SkuDetails sd = (SkuDetails) skuDetailsList.get(0);
					if (TextUtils.equals(purchaseRunnable.sku, sd.b()))
					{
						ParamsBuilder builder = new ParamsBuilder(6, false);
						builder.updateParams = new UpdateParamsBuilder(6);
						ArrayList skus = new ArrayList<>();
						skus.add(sd);
						builder.skuDetails = skus;
						PurchaseParams flowParams = builder.build();

						int sdkResponse = handler.client.launchBillingFlow(handler.activity, flowParams).responseCode;
						if (sdkResponse == 0)
							//返回0成功打开支付页面
							return;
					}
				}
				//可能购买失败
				Intent intent = new Intent(handler.activity.getClass().getName()
						.concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT"))
						.setPackage("learn.words.learn.english");
				handler.activity.sendBroadcast(intent);
				break;
		}
	}
	@Override
	public ClipData getClip2()
	{
		return ((ContentInfo) this.value).getClip();
	}
	@Override
	public void onPageChanged(int selectedPage) {}
	@Override
	public boolean onMenuItemSelected(MenuBuilderCompat menu, MenuItem item)
	{
		MenuPresenterCallback m = ((ActionMenuView) this.value).E;
		if (m == null)
			return false;
		boolean result;
		Toolbar t = ((ToolbarMenuCallback) m).toolbar;
		for (Object p : (CopyOnWriteArrayList) t.K.g)
		{
			if (((MenuItemHolder) p).owner.onItemSelected())
				return true;
		}
		OnMenuChangeListener l = t.M;
		result = l != null && ((ToolbarMenuListener) l).actionBar.windowCallback.onMenuItemSelected(0, item);
		if (result)
			return true;
		return false;
	}
	@Override
	public void removeMessages(MenuBuilderCompat menu, MenuItem item)
	{
		((CascadingMenu) this.value).handler.removeCallbacksAndMessages(menu);
	}
	@Override
	public Object get()
	{
		Context context = (Context) ((ContextProvider) this.value).context;
		return new ParamsBuilder(context, new MessageHook(), new ConfigValue(11), 12, false);
	}
	@Override
	public short readByte() throws IOException
	{
		int ch = ((InputStream) this.value).read();
		if (ch == -1)
			throw new EndOfInputException();
		return (short) ch;
	}
	@Override
	public void postItemDelayed(final MenuBuilderCompat menu, final MenuItem2 item)
	{
		CascadingMenu f = (CascadingMenu) this.value;
		Handler innMenuHandler = f.handler;
		innMenuHandler.removeCallbacksAndMessages(null);
		ArrayList showingMenus = f.showingMenus;

		int menuIndexOnParentMenu = -1;
		for (int i = 0, size = showingMenus.size(); i < size; i++)
		{
			if (menu == ((CascadingMenuInfo) showingMenus.get(i)).menu)
			{
				menuIndexOnParentMenu = i;
				break;
			}
		}

		if (menuIndexOnParentMenu == -1)
			return;
		CascadingMenuInfo nextMenuInfo = menuIndexOnParentMenu + 1 < showingMenus.size()
				? (CascadingMenuInfo) showingMenus.get(menuIndexOnParentMenu + 1)
				: null;

		innMenuHandler.postAtTime(new PurchaseTask(this, nextMenuInfo, item, menu, 2),
				menu,
				SystemClock.uptimeMillis() + 200L);
	}
	@Override
	public Resource wrapDrawable(Resource e, Options ne)
	{
		Resources r = (Resources) this.value;
		if (e == null)
		{
			return null;
		}
		return new BitmapResource(r, e);
	}
	@Override
	public int readShort() throws IOException
	{
		return readByte() << 8 | readByte();
	}
	@Override
	public void onItemSelected(int position) {}
	@Override
	public void setLinkUri(Uri linkUri)
	{
		ContentInfoCompatHelper.setLinkUri((ContentInfo.Builder) this.value, linkUri);
	}
	@Override
	public int getSource2()
	{
		return ((ContentInfo) this.value).getSource();
	}
	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, final WindowInsetsCompat insets)
	{
		switch (this.type)
		{
			case 9:
			{
				AppBarLayout abl = (AppBarLayout) this.value;
				WeakHashMap viewMap = ViewCompatHelper.viewMap;
				WindowInsetsCompat n = abl.getFitsSystemWindows() ? insets : null;
				if (!Objects.equals(abl.k, n))
				{
					abl.k = n;
					abl.setWillNotDraw(!(abl.t != null && abl.getTopInset() > 0));
					abl.requestLayout();
				}
				return insets;
			}

			case 22:
			{
				CollapsingToolbarLayout ctl = (CollapsingToolbarLayout) this.value;
				WeakHashMap viewMap = ViewCompatHelper.viewMap;
				WindowInsetsCompat n = ctl.getFitsSystemWindows() ? insets : null;
				if (!Objects.equals(ctl.A, n))
				{
					ctl.A = n;
					ctl.requestLayout();
				}
				return insets.impl.consumeSystemWindowInsets();
			}

			default:
			{
				WindowInsetsImpl zInsets = insets.impl;
				CoordinatorLayout cdl = (CoordinatorLayout) this.value;
				if (!Objects.equals(cdl.r, insets))
				{
					cdl.r = insets;
					boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
					cdl.s = hasTopInset;
					cdl.setWillNotDraw(!hasTopInset && cdl.getBackground() == null);

					// Scans the children; the scan has no further effect
					if (!zInsets.isConsumed())
					{
						for (int i = 0, count = cdl.getChildCount(); i < count; i++)
						{
							final View child = cdl.getChildAt(i);
							WeakHashMap viewMap = ViewCompatHelper.viewMap;
							if (child.getFitsSystemWindows()
									&& ((androidx.coordinatorlayout.widget.c) child.getLayoutParams())
									.a != null && zInsets.isConsumed())
							{
								break;
							}
						}
					}

					cdl.requestLayout();
				}
				return insets;
			}
		}
	}
	@Override
	public int getFlags2()
	{
		return ((ContentInfo) this.value).getFlags();
	}
	@Override
	public ContentInfo getContentInfo()
	{
		return (ContentInfo) this.value;
	}
	@Override
	public void onMenuClosed(MenuBuilderCompat menu)
	{
		MenuModeListener callback = ((ActionMenuView) this.value).z;
		if (callback != null)
			callback.onMenuClosed(menu);
	}
	@Override
	public void onFailure(HttpCall call, final IOException e)
	{
		e.printStackTrace();
	}
	@Override
	public void onFailure(Call call, Throwable throwable)
	{
		switch (this.type)
		{
			case 21:
				((WordRequestHolder) this.value).activity.runOnUiThread(new TaskRunnable(this, 13));
				break;

			default:
				call.getClass();
				throwable.getClass();
				Log.i("测试", "onFailure:", throwable);
				CommonSentenceActivity ac = (CommonSentenceActivity) this.value;
				ac.runOnUiThread(new SentenceUiTask(ac, 1));
				break;
		}
	}
	@Override
	public void onResponse(HttpCall call, final HttpResponse response)
	{
		Log.d("asyncGetObject", "DownloadSuccess");
		ClockActivity activity = (ClockActivity) this.value;
		File file = new File(activity.getFilesDir().getAbsolutePath() + "/newword.zip");
		try
		{
			FileOutputStream outStrem = new FileOutputStream(file);
			HttpResponseBody responseBody = response.body;
			InputStream is = null;
			byte[] buf = new byte[2048];
			int len = 0;
			ByteArrayInputStream b = null;

			//使用手动计算content-length的方法
			byte[] buff = StreamBytes.toByteArray(FileUtil.readFully(responseBody.byteStream()));
			long currentLength = 0;
			long total = 0;
			if (buff != null)
			{
				b = new ByteArrayInputStream(buff);
				is = b;
				total = buff.length;
			}
			else
			{
				is = responseBody.byteStream();
				total = responseBody.contentLength();
			}

			while ((len = is.read(buf)) != -1)
			{
				outStrem.write(buf, 0, len);
				currentLength += len;
				//计算当前下载进度
				final int fprogress = (int) (1.0F * currentLength / total * 100);
				activity.runOnUiThread(new ProgressTask(this, fprogress, 1));

			}
			is.close();
			outStrem.close();

			file.getAbsolutePath();
			String path = file.getAbsolutePath();
			//解压
			activity.unzipState = 1;//正在解压
			boolean result = FileUtil.unzip(path, activity.getFilesDir().getAbsolutePath());
			new Thread(new UnzipResultTask(0, activity, result)).start();
		}
		catch (Exception e)
		{
			Log.i("downloadfailure", "下载失败" + e.getMessage());
		}
	}
	@Override
	public void onResponse(Call call, Response response)
	{
		switch (this.type)
		{
			case 21:
				((WordRequestHolder) this.value).activity.runOnUiThread(new CognateWordLoader(this, response));
				break;

			default:
				CommonSentenceActivity ac = (CommonSentenceActivity) this.value;
				call.getClass();
				response.getClass();
				if (response.body() != null)
				{
					try
					{
						String responseData = ((HttpResponseBody) response.body()).string();
						Log.i("测试", "onResponse: data= " + responseData);

						JSONObject jsonObject = new JSONObject(responseData);
						String jsonArray = jsonObject.optString("data");

						Type type = new SentenceListToken().b;
						ArrayList docs = (ArrayList) new Gson().c(jsonArray, type);
						ac.runOnUiThread(new ListUiTask(3, ac, docs));
					}
					catch (Exception e)
					{
						e.printStackTrace();
						ac.runOnUiThread(new SentenceUiTask(ac, 0));
					}
				}
		}
	}
	@Override
	public void onScrollChanged(int l, float alpha) {}
	@Override
	public void setExtras(Bundle extras)
	{
		ContentInfoCompatHelper.setExtras((ContentInfo.Builder) this.value, extras);
	}
	@Override
	public long skip(long byteCount) throws IOException
	{
		InputStream is = (InputStream) this.value;
		if (byteCount < 0L)
			return 0L;
		long count = byteCount;
		while (count > 0)
		{
			long skipped = is.skip(count);
			if (skipped <= 0L) // EOF or no more data available now
			{
				if (is.read() == -1) // Check for real EOF
					break;
				skipped = 1L;
			}
			count -= skipped;
		}
		return byteCount - count;
	}
	@Override
	public WindowInsetsCompat onApplyBottomInsets(View v, final WindowInsetsCompat insets, RelativePadding initialPadding)
	{
		BottomSheetBehavior b = (BottomSheetBehavior) this.value;
		b.j = insets.impl.getMandatorySystemGestureInsets().bottom;
		b.K();
		return insets;
	}
	@Override
	public String toString()
	{
		switch (this.type)
		{
			case 25:
				return "ContentInfoCompat{" + (ContentInfo) this.value + "}";

			default:
				return super.toString();
		}
	}
	@Override
	public boolean onMenuItemSelectedPrepare(MenuBuilderCompat menu)
	{
		androidx.appcompat.widget.b f = (androidx.appcompat.widget.b) this.value;
		if (menu != f.g)
		{
			f.C = ((SubMenuBuilderCompat) menu).item.id;
			PresenterCallback c = f.i;
			if (c != null)
				return c.onMenuItemSelectedPrepare(menu);
		}
		return false;
	}
	@Override
	public void setFlags(int flags)
	{
		ContentInfoCompatHelper.setFlags((ContentInfo.Builder) this.value, flags);
	}

	public NodeInfoCompat createAccessibilityNodeInfo(int virtualViewId)
	{
		return null;
	}

	public DecodedContent decodeBits(AztecDetectionResult c)
	{
		try
		{
			this.value = c;

			BinaryImage bits = c.bits;
			boolean compact = c.compact;
			int layers = c.layers;

			int baseMatrixSize = (compact ? 11 : 14) + (layers << 2); // not including alignment lines
			int[] alignmentMap = new int[baseMatrixSize];
			boolean[] rawbits = new boolean[((compact ? 88 : 112) + (layers << 4)) * layers];
			if (compact)
			{
				for (int i = 0; i < alignmentMap.length; i++)
				{
					alignmentMap[i] = i;
				}
			} else
			{
				int matrixSize = baseMatrixSize + 1 + 2 * ((baseMatrixSize / 2 - 1) / 15);
				int origCenter = baseMatrixSize / 2;
				int center = matrixSize / 2;
				for (int i = 0; i < origCenter; i++)
				{
					int newOffset = i + i / 15;
					alignmentMap[origCenter - i - 1] = center - newOffset - 1;
					alignmentMap[origCenter + i] = center + newOffset + 1;
				}
			}

			int offset = 0;
			for (int i = 0; i < layers; i++)
			{
				int rowSize = ((layers - i) << 2) + (compact ? 9 : 12);
				int low = i * 2;
				int high = baseMatrixSize - 1 - low;
				for (int j = 0; j < rowSize; j++)
				{
					int columnOffset = j * 2;
					for (int k = 0; k < 2; k++)
					{
						// left
						rawbits[offset + columnOffset + k] = bits.get(alignmentMap[low + k], alignmentMap[low + j]);
						// bottom
						rawbits[offset + 2 * rowSize + columnOffset + k] = bits.get(alignmentMap[low + j], alignmentMap[high - k]);
						// right
						rawbits[offset + 4 * rowSize + columnOffset + k] = bits.get(alignmentMap[high - k], alignmentMap[high - j]);
						// top
						rawbits[offset + 6 * rowSize + columnOffset + k] = bits.get(alignmentMap[high - j], alignmentMap[low + k]);
					}
				}
				offset += rowSize << 3;
			}

			AztecDetectionResult matrix = (AztecDetectionResult) this.value;
			int e = matrix.layers;
			GenericGaloisField gf;
			int codewordSize;
			if (e <= 2)
			{
				codewordSize = 6;
				gf = GenericGaloisField.GF_AZTEC_6;
			} else if (e <= 8)
			{
				codewordSize = 8;
				gf = GenericGaloisField.GF_DATA_MATRIX_ALIAS;
			} else if (e <= 22)
			{
				codewordSize = 10;
				gf = GenericGaloisField.GF_AZTEC_10;
			} else
			{
				codewordSize = 12;
				gf = GenericGaloisField.GF_AZTEC_12;
			}

			int d = matrix.dataBlocks; // data codewords
			int numRawDataCodewords = rawbits.length / codewordSize;  // all codewords
			if (numRawDataCodewords < d)
				throw ChecksumException.getInstance();
			int numECCodewords = numRawDataCodewords - d;
			int numPaddingCodewords = rawbits.length % codewordSize;

			int[] dataWords = new int[numRawDataCodewords];
			for (int i = 0, rawDataCodewordOffset = numPaddingCodewords; i < numRawDataCodewords; i++, rawDataCodewordOffset += codewordSize)
			{
				dataWords[i] = readBits(rawbits, rawDataCodewordOffset, codewordSize);
			}

			try
			{
				TaggedDispatcher rsDecoder = new TaggedDispatcher(gf, 13);
				rsDecoder.decodeErrors(numECCodewords, dataWords);
			} catch (ReedSolomonException ignored)
			{
				ChecksumException g = ChecksumException.INSTANCE;
				throw ReaderException.withStackTrace ? new ChecksumException(ignored) : ChecksumException.INSTANCE;
			}

			// Codewords 1 and (2^size - 2) are stuffed: they stand for size - 1 equal bits.
			int limit = 1 << codewordSize;
			int stuffedBits = 0;
			for (int i = 0; i < d; i++)
			{
				int codeword = dataWords[i];
				if (codeword == 0 || codeword == limit - 1)
					throw ChecksumException.getInstance();
				if (codeword == 1 || codeword == limit - 2)
					stuffedBits++;
			}

			int rawBitsSize = d * codewordSize - stuffedBits;
			boolean[] rawBitsWoStuffing = new boolean[rawBitsSize];

			for (int i = 0, rawBitsOffset = 0; i < d; i++)
			{
				int codeword = dataWords[i];
				if (codeword == 1 || codeword == limit - 2)
				{
					Arrays.fill(rawBitsWoStuffing, rawBitsOffset, rawBitsOffset + codewordSize - 1, codeword > 1);
					rawBitsOffset += codewordSize - 1;
				} else
				{
					for (int j = codewordSize - 1; j >= 0; j--, rawBitsOffset++)
					{
						rawBitsWoStuffing[rawBitsOffset] = (codeword & (1 << j)) != 0;
					}
				}
			}
			int byteCount = (rawBitsSize + 7) / 8;
			byte[] rawBytes = new byte[byteCount];
			for (int offset1 = 0; offset1 < byteCount; offset1++)
			{
				int endIndex = (offset1 << 3);
				int bitsRemaining = rawBitsSize - endIndex;
				rawBytes[offset1] = (byte) (bitsRemaining >= 8
						? readBits(rawBitsWoStuffing, endIndex, 8)
						: (readBits(rawBitsWoStuffing, endIndex, bitsRemaining) << (8 - bitsRemaining)));
			}

			StringBuilder result = new StringBuilder(20);
			int latchTable = 1;
			int shiftTable = 1;
			int i = 0;
			while (i < rawBitsSize)
			{
				if (shiftTable == 6)
				{
					// Binary shift: a 5-bit length, or 0 followed by an 11-bit length - 31.
					if (rawBitsSize - i < 5)
					{
						break;
					}
					int length = readBits(rawBitsWoStuffing, i, 5);
					i += 5;
					if (length == 0)
					{
						if (rawBitsSize - i < 11)
						{
							break;
						}
						length = readBits(rawBitsWoStuffing, i, 11) + 31;
						i += 11;
					}
					for (int n = 0; n < length; n++)
					{
						if (rawBitsSize - i < 8)
						{
							i = rawBitsSize; // Stop
							break;
						}
						int code8 = readBits(rawBitsWoStuffing, i, 8);
						result.append((char) code8);
						i += 8;
					}
					shiftTable = latchTable;
				} else
				{
					int size = shiftTable == 4 ? 4 : 5;
					if (rawBitsSize - i < size)
					{
						break;
					}
					int code = readBits(rawBitsWoStuffing, i, size);
					i += size;
					String str = getCharacter(shiftTable, code);
					if (str == null)
						return null;
					if (str.startsWith("CTRL_"))
					{
						// Table changes; a latch ("..L") also becomes the table to return to
						latchTable = shiftTable;
						shiftTable = getTable(str.charAt(5));
						if (str.charAt(6) == 'L')
						{
							latchTable = shiftTable;
						}
					} else
					{
						result.append(str);
						shiftTable = latchTable;
					}
				}
			}

			String resultString = result.toString();
			return new DecodedContent(rawBytes, resultString, null, null);
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public NodeInfoCompat findFocus(int focus)
	{
		return null;
	}

	private static int getTable(char t)
	{
		switch (t)
		{
			case 'L':
				return 2;
			case 'P':
				return 5;
			case 'D':
				return 4;
			case 'M':
				return 3;
			case 'B':
				return 6;
			default:
				return 1;
		}
	}
	private static String getCharacter(int table, int code)
	{
		switch (EnumOrdinals.ordinal(table))
		{
			case 0:
				return upperTable[code];
			case 1:
				return lowerTable[code];
			case 2:
				return mixedTable[code];
			case 3:
				return digitTable[code];
			case 4:
				return punctTable[code];
			default:
				StateErrors.raise("Bad table");
				return null;
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
