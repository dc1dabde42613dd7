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

// The app creates kinds 16 (value only), 20 (okhttp download) and 21/23 (retrofit replies); the other
// interfaces belonged to library internals pasted in by the decompiler and are dropped with them.
public class AnimatorHolder implements okhttp3.Callback, Callback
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

	public final int type;
	public Object value;

	public AnimatorHolder(int type)
	{
		this.type = type;
		switch (type)
		{
			case 4:
				// was androidx's accessibility node provider (no app code creates it)
				return;

			default:
				// was protobuf-lite's message schema factory (only protobuf internals create it)
				return;
		}
	}
	public AnimatorHolder(int type, boolean ignore)
	{
		this.type = type;
	}
	public AnimatorHolder(ClipData clip, int source)
	{
		this.type = 24;
		this.value = new ContentInfo.Builder(clip, source);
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

	// removed: Play services sign-in button creator (createSignInButton, asSignInButtonCreator, getRemoteCreator); no app code uses it

	public boolean performAction(int virtualViewId, int action, Bundle arguments)
	{
		return false;
	}

	// removed: Play services connection-failed relay (library internals)
	// removed: appcompat menu presenter callback (library internals)
	// removed: build() of androidx ContentInfoCompat's builder (library internals)
	// removed: billing kinds 13/14; no code creates them, their listeners are now in CheckLetterTask and PurchaseFlowRunnable
	public ClipData getClip2()
	{
		return ((ContentInfo) this.value).getClip();
	}
	public void onPageChanged(int selectedPage) {}
	// removed: appcompat ActionMenuView/Toolbar menu callback (library internals)
	// removed: appcompat cascading-menu hover callbacks (removeMessages, postItemDelayed)
	// removed: a library's provider factory (get) built from its internal config
	// removed: Glide's image-header stream reader (readByte, readShort)
	// removed: Glide's bitmap-drawable transcoder (library internals)
	public void onItemSelected(int position) {}
	public void setLinkUri(Uri linkUri)
	{
		((ContentInfo.Builder) this.value).setLinkUri(linkUri);
	}
	public int getSource2()
	{
		return ((ContentInfo) this.value).getSource();
	}
	// removed: kinds 9/22/default window-insets listeners of AppBarLayout, CollapsingToolbarLayout, CoordinatorLayout (material internals)
	public int getFlags2()
	{
		return ((ContentInfo) this.value).getFlags();
	}
	public ContentInfo getContentInfo()
	{
		return (ContentInfo) this.value;
	}
	// removed: ActionMenuView's onMenuClosed relay (appcompat internals)
	@Override
	public void onFailure(okhttp3.Call call, final IOException e)
	{
		e.printStackTrace();
		// as a failed download in onResponse: the plan screen closes its wait dialog
		new Thread(new UnzipResultTask(0, (ClockActivity) this.value, false)).start();
	}
	@Override
	public void onFailure(Call call, Throwable throwable)
	{
		switch (this.type)
		{
			case 21:
				((WordLoader) this.value).activity.runOnUiThread(new TaskRunnable(this, 13));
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
	public void onResponse(okhttp3.Call call, final okhttp3.Response response)
	{
		Log.d("asyncGetObject", "DownloadSuccess");
		ClockActivity activity = (ClockActivity) this.value;
		File file = new File(activity.getFilesDir().getAbsolutePath() + "/newword.zip");
		try (FileOutputStream outStrem = new FileOutputStream(file))
		{
			okhttp3.ResponseBody responseBody = response.body();
			InputStream is = null;
			byte[] buf = new byte[2048];
			int len = 0;
			ByteArrayInputStream b = null;

			//使用手动计算content-length的方法
			byte[] raw = responseBody.bytes();
			byte[] buff = PayloadDecoder.decode(raw);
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
				is = new ByteArrayInputStream(raw);
				total = raw.length;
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
			boolean result = IntentKeys.extractArchive(path, activity.getFilesDir().getAbsolutePath());
			new Thread(new UnzipResultTask(0, activity, result)).start();
		}
		catch (Exception e)
		{
			Log.i("downloadfailure", "下载失败" + e.getMessage());
			new Thread(new UnzipResultTask(0, activity, false)).start();
		}
	}
	@Override
	public void onResponse(Call call, Response response)
	{
		switch (this.type)
		{
			case 21:
				((WordLoader) this.value).activity.runOnUiThread(new CognateWordLoader(this, response));
				break;

			default:
				CommonSentenceActivity ac = (CommonSentenceActivity) this.value;
				call.getClass();
				response.getClass();
				if (response.body() != null)
				{
					try
					{
						String responseData = ((okhttp3.ResponseBody) response.body()).string();
						Log.i("测试", "onResponse: data= " + responseData);

						JSONObject jsonObject = new JSONObject(responseData);
						String jsonArray = jsonObject.optString("data");

						Type type = new SentenceListToken().getType();
						ArrayList docs = (ArrayList) new Gson().fromJson(jsonArray, type);
						ac.runOnUiThread(new ListUiTask(3, ac, docs));
					}
					catch (Exception e)
					{
						e.printStackTrace();
						ac.runOnUiThread(new SentenceUiTask(ac, 0));
					}
				}
				else
					ac.runOnUiThread(new SentenceUiTask(ac, 0));
		}
	}
	public void onScrollChanged(int l, float alpha) {}
	public void setExtras(Bundle extras)
	{
		((ContentInfo.Builder) this.value).setExtras(extras);
	}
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
	// removed: BottomSheetBehavior's insets listener (material internals)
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
	// removed: appcompat ActionMenuPresenter's sub-menu callback (library internals)
	public void setFlags(int flags)
	{
		((ContentInfo.Builder) this.value).setFlags(flags);
	}

	// removed: accessibility node provider's createAccessibilityNodeInfo/findFocus (androidx internals)

	// removed: zxing's Aztec decoder (decodeBits, getCharacter); zxing is not served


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

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
