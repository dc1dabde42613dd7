/*
 * Sets up the account screen: a title, an unregister action handled by DispatchingClickListener, a
 * vertical list with item spacing, the user-info DAO, the current user id and a table of ten level
 * badge icons. It then starts a WorkerTask on a background thread.
 */
package learn.english.words.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import learn.english.words.R;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfoDao;

import unnamed.ArgsUtils;
import unnamed.DispatchingClickListener;
import unnamed.ItemSpacingDecoration;
import unnamed.RecyclerViewUtils;
import unnamed.WorkerTask;

public class AccountActivity extends BaseActivity {
    public RecyclerView accountList;
    /**
     * Indexed 0 to 9 from bronze to diamond, so index 2 is icon_gold. Any index outside that range
     * throws ArrayIndexOutOfBoundsException.
     */
    public final Integer[] levelIcons = new Integer[10];
    public String userId;
    public List infoList;
    public UserInfoDao userInfoDao;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account);

        ((TextView) findViewById(R.id.title)).setText(this.getResources().getString(R.string.account));

        ((TextView) findViewById(R.id.unregister)).setOnClickListener(new DispatchingClickListener(this, 0));

        accountList = findViewById(R.id.accountlist);
        RecyclerViewUtils.setLinearLayout(accountList, RecyclerView.VERTICAL);
        accountList.addItemDecoration(new ItemSpacingDecoration(16, 12, 80, this));
        userInfoDao = DataBaseSingleton.getInstance(this).userInfoDao();
        userId = ArgsUtils.getUserId(this);

        levelIcons[0] = R.drawable.icon_bronze;
        levelIcons[1] = R.drawable.icon_silver;
        levelIcons[2] = R.drawable.icon_gold;
        levelIcons[3] = R.drawable.icon_sapphire;
        levelIcons[4] = R.drawable.icon_ruby;
        levelIcons[5] = R.drawable.icon_emerald;
        levelIcons[6] = R.drawable.icon_amethyst;
        levelIcons[7] = R.drawable.icon_pearl;
        levelIcons[8] = R.drawable.icon_obsidian;
        levelIcons[9] = R.drawable.icon_diamond;

        // Started last, after every field above is assigned, because the task is given this
        // activity; it runs off the main thread.
        new Thread(new WorkerTask(this, 1)).start();
    }
}
