/*
 * Sets up a store screen with a gold balance label and a product list, then starts a background
 * task. onCreate paints both system bars white, wires the back button, and configures the list and
 * its item spacing. It obtains the user-info DAO and only after that starts DispatchRunnable with
 * tag 21 on a new thread, passing this activity. The back button is the only click this activity
 * handles, and it closes the screen.
 */
package learn.english.words.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;

import unnamed.DispatchRunnable;
import unnamed.ItemSpacingDecoration;
import unnamed.MultiTypeAdapter;
import unnamed.RetrofitBuilder;

public class PartnerBubbleStoreActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_GOLD = 0;
    public TextView goldText;
    public UserInfoDao userInfoDao;
    public UserInfo userInfo;
    public MultiTypeAdapter productAdapter;
    public RecyclerView productList;
    public final ArrayList products = new ArrayList<>();
    public AlertDialog purchaseDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_partner_bubble_store);

        Window window = getWindow();
        // The status bar and navigation bar both take the white colour resource, so the system
        // bars match the page background.
        window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        window.setNavigationBarColor(getResources().getColor(R.color.colorWhite));

        ImageView back = this.findViewById(R.id.back);
        back.setOnClickListener(this);

        goldText = this.findViewById(R.id.gold);
        productList = this.findViewById(R.id.productList);
        // The list must be configured and decorated here, in onCreate, before any rows are bound
        // to it.
        RetrofitBuilder.setupRecyclerView(productList, 1);

        ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration(0, 12, 18, this);
        productList.addItemDecoration(itemDecoration);

        userInfoDao = DataBaseSingleton.getInstance(PartnerBubbleStoreActivity.this).userInfoDao();
        // Started last, so goldText, productList and userInfoDao are already assigned when the
        // background task begins.
        new Thread(new DispatchRunnable(PartnerBubbleStoreActivity.this, 21)).start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
