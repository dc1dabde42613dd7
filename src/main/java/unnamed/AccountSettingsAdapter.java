/*
 * Turns activity.infoList into account rows. onCreateViewHolder inflates item_account into an
 * AccountHolder. onBindViewHolder fills in the name and level icon and attaches a click listener.
 * getItemCount reads the list size on each call, so the shown rows follow the list once the
 * adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.AccountActivity;
import learn.english.words.database.UserInfo;

/**
 * Rows of the account screen (kind 0): one per local UserInfo in activity.infoList, with its level
 * icon and account name. Tapping a row asks to switch to that account (ItemClickListener kind 0).
 */
public final class AccountSettingsAdapter extends RecyclerView.Adapter<AccountSettingsAdapter.AccountHolder> {
    public final AccountActivity activity;
    public final int kind;

    public AccountSettingsAdapter(AccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountHolder(LayoutInflater.from(activity).inflate(R.layout.item_account, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountHolder holder, int position) {
        // Each element is cast to UserInfo, so the list must hold only UserInfo objects.
        UserInfo userInfo = (UserInfo) activity.infoList.get(position);
        holder.nameText.setText(userInfo.getAccount());
        int level = userInfo.getLevel();
        // A level outside levelIcons, e.g. -1 or a value equal to its length, leaves the image
        // untouched, so a recycled holder keeps whatever icon it showed before.
        if (level >= 0 && level < activity.levelIcons.length) {
            holder.levelImage.setImageResource(activity.levelIcons[level]);
        }
        // A new listener on each bind captures this row's position and passes kind 0 on to
        // ItemClickListener.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown until infoList is set.
        return activity.infoList == null ? 0 : activity.infoList.size();
    }

    public static final class AccountHolder extends RecyclerView.ViewHolder {
        public final ImageView levelImage;
        public final TextView nameText;

        public AccountHolder(View itemView) {
            super(itemView);
            levelImage = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
        }
    }
}
