/*
 * Opens a partner store screen built around an embedded PartnerStoreView, with a gold balance
 * label and a back button that closes the activity. After obtaining the user-info DAO, onCreate
 * starts DispatchRunnable with tag 25 on a new thread and passes this activity to it.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.view.PartnerStoreView;

import unnamed.DispatchRunnable;

public class PartnerStoreActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_GOLD = 0;
    public TextView goldText;
    public UserInfo userInfo;
    public UserInfoDao userInfoDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_partner_store);

        PartnerStoreView physicalPartner = this.findViewById(R.id.partner_store_view);
        // Hides the embedded view's partnerText label. Because it uses GONE rather than INVISIBLE,
        // the label takes no layout space.
        physicalPartner.partnerText.setVisibility(View.GONE);

        ImageView back = this.findViewById(R.id.back);
        back.setOnClickListener(this);

        goldText = this.findViewById(R.id.gold);
        userInfoDao = DataBaseSingleton.getInstance(PartnerStoreActivity.this).userInfoDao();
        // Started last, after goldText and userInfoDao are assigned, so both are set when the task
        // begins.
        new Thread(new DispatchRunnable(PartnerStoreActivity.this, 25)).start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
