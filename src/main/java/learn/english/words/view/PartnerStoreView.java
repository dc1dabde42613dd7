/*
 * Sets up a vertical list after inflation and starts loading its data. onFinishInflate finds the
 * list and the partner text, gives the list a linear layout manager and an item spacing
 * decoration, and then calls getData. getData fetches the user-info DAO and starts a background
 * thread. The handler built in the constructor is the path through which results can come back to
 * the thread that created the view.
 */
package learn.english.words.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;

import unnamed.DispatchRunnable;
import unnamed.ItemSpacingDecoration;
import unnamed.MessageDispatcher;
import unnamed.MultiTypeAdapter;

public class PartnerStoreView extends FrameLayout {
	public final ArrayList items = new ArrayList<>();
	public final Handler handler;
	public RecyclerView productList;
	public AlertDialog dialog;
	public MultiTypeAdapter adapter;
	public UserInfoDao userInfoDao;
	public UserInfo userInfo;
	public TextView partnerText;

	public PartnerStoreView(@NonNull Context context) {
		this(context, null);
	}

	public PartnerStoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PartnerStoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Handler(Callback) binds to the Looper of the constructing thread, so the view must be
		// created on a thread that has one, normally the UI thread.
		handler = new Handler(new MessageDispatcher(this, 8));
	}

	private void getData() {
		userInfoDao = DataBaseSingleton.getInstance(getContext()).userInfoDao();
		// The DAO is obtained on the calling thread, and the database work is left to the new
		// thread.
		new Thread(new DispatchRunnable(this, 26)).start();
	}

	@Override public void onFinishInflate() {
		super.onFinishInflate();
		// The inflated layout must contain productList and text_partner. Otherwise the calls on
		// productList fail.
		productList = findViewById(R.id.productList);
		productList.setLayoutManager(new LinearLayoutManager(getContext()));
		productList.addItemDecoration(new ItemSpacingDecoration(0, 12, 18, getContext()));
		partnerText = findViewById(R.id.text_partner);
		getData();
	}
}
