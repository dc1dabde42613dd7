package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import learn.english.words.R;
import learn.english.words.activity.PartnerBubbleStoreActivity;
import learn.english.words.activity.PartnerStoreActivity;
import learn.english.words.bean.ProductBean;
import learn.english.words.database.Quote;
import learn.english.words.database.UserInfo;
import learn.english.words.view.PartnerStoreView;

/**
 * Buttons of MultiTypeAdapter rows, selected by kind: 1 bubble store, 2 partner store view,
 * 4 Settings schoolmates (buy or switch a product), 3 star or unstar a quote. An owned product is
 * switched to at once; another one is bought after a confirmation, when the gold is enough.
 */
public final class PendingAction implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Object holder;
    /** The product of kinds 1, 2 and 4 (product and item are the same object). */
    public final Object product;
    public final Object item;
    /** The quote of kind 3. */
    public final Object rawValue;
    public final int kind;

    public PendingAction(MultiTypeAdapter adapter, Object first, Object second, int kind) {
        this.adapter = adapter;
        this.kind = kind;
        if (kind == 3) {
            this.rawValue = first;
            this.holder = second;
            this.product = null;
        } else {
            this.holder = first;
            this.product = second;
            this.rawValue = null;
        }
        this.item = this.product;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            Quote quote = (Quote) rawValue;
            quote.setCollected(!quote.getCollected());
            ((QuoteHolder) holder).collectedView.setImageResource(quote.getCollected()
                    ? R.drawable.bg_booked_exercisesword : R.drawable.bg_book_exercisesword);
            new Thread(new TaskRunnable3(this, 3)).start();
            return;
        }
        Context context = view.getContext();
        ProductBean productBean = (ProductBean) product;
        UserInfo userInfo;
        String owned;
        if (kind == 1) {
            userInfo = ((PartnerBubbleStoreActivity) adapter.data).userInfo;
            owned = userInfo.getBubble();
        } else if (kind == 2) {
            userInfo = ((PartnerStoreView) adapter.data).userInfo;
            owned = userInfo.getSchoolmate();
        } else {
            userInfo = ((SettingFragment) adapter.data).userInfo;
            owned = userInfo.getSchoolmate();
        }
        // Owned names form a '/'-joined list.
        boolean isOwned = owned != null && owned.contains(productBean.getName());
        if (isOwned) {
            holderFor(false).start();
            return;
        }
        if (userInfo.getGold() < productBean.getPrice()) {
            Toast.makeText(context, R.string.no_enough_money, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.buy) + " " + productBean.getName() + "?")
                .setPositiveButton(R.string.confirm, holderFor(true))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** After a buy or switch: the rows show what is owned and in use, and the screen the new gold. */
    public final void refresh() {
        adapter.notifyDataSetChanged();
        if (kind == 1) {
            PartnerBubbleStoreActivity activity = (PartnerBubbleStoreActivity) adapter.data;
            activity.goldText.setText(String.valueOf(activity.userInfo.getGold()));
        } else if (kind == 2) {
            PartnerStoreView view = (PartnerStoreView) adapter.data;
            if (view.getContext() instanceof PartnerStoreActivity) {
                ((PartnerStoreActivity) view.getContext()).goldText.setText(String.valueOf(view.userInfo.getGold()));
            }
        } else {
            ((SettingFragment) adapter.data).refresh();
        }
    }

    /** The task carrier of this kind: buy or switch. */
    public final Starter holderFor(boolean buy) {
        if (kind == 1) {
            return new Starter(new PendingActionHolder(this, buy ? 22 : 23));
        } else if (kind == 2) {
            return new Starter(new PendingSchoolmateHolder(this, buy ? 27 : 28));
        }
        return new Starter(new PurchaseCallback(this, buy ? 13 : 14));
    }

    /** Wraps one of the three carriers so they can be started or used as a dialog button. */
    public static final class Starter implements android.content.DialogInterface.OnClickListener {
        public final android.content.DialogInterface.OnClickListener carrier;

        public Starter(android.content.DialogInterface.OnClickListener carrier) {
            this.carrier = carrier;
        }

        public void start() {
            carrier.onClick(null, 0);
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            carrier.onClick(dialog, which);
        }
    }
}
