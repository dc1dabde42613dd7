/*
 * Runs off the UI thread, writes SettingFragment's fields from the database and from fixed lists,
 * then signals fragment.handler to redraw. If the fragment has no context, it does nothing and
 * sends no message. The DAO is fetched once and kept on the fragment for later runs. Messages are
 * sent only after the fields they refer to are written, so the handler reads finished data.
 */
package unnamed;

import android.content.Context;

import learn.english.words.R;
import learn.english.words.bean.ProductBean;
import learn.english.words.database.DataBaseSingleton;

/**
 * Loads the Settings tab's data off the UI thread. Kind 0 (on resume) reloads the user and posts
 * message 0; kind 1 (when the view is made) also fills the level icons and the schoolmate products
 * and posts message 1 and then 0.
 */
public final class SettingDataTask implements Runnable {
    public final SettingFragment fragment;
    public final int kind;

    public SettingDataTask(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = fragment.getContext();
        // A detached fragment has no context, so the task returns before touching any field or
        // sending a message.
        if (context == null) {
            return;
        }
        // onCreateView runs before onResume, so the DAO may not be fetched yet.
        if (fragment.userInfoDao == null) {
            fragment.userInfoDao = DataBaseSingleton.getInstance(context).userInfoDao();
        }
        fragment.userInfo = fragment.userInfoDao.getDataByName(ArgsUtils.getUserName(context));
        // Any kind other than 1, such as 0, skips straight to message 0 after the user reload.
        if (kind == 1) {
            // There are ten icons in level order, bronze first and diamond last.
            // fragment.gradeIcons needs at least ten slots, or arraycopy throws
            // ArrayIndexOutOfBoundsException.
            Integer[] icons = {R.drawable.icon_bronze, R.drawable.icon_silver, R.drawable.icon_gold,
                    R.drawable.icon_sapphire, R.drawable.icon_ruby, R.drawable.icon_emerald,
                    R.drawable.icon_amethyst, R.drawable.icon_pearl, R.drawable.icon_obsidian,
                    R.drawable.icon_diamond};
            System.arraycopy(icons, 0, fragment.gradeIcons, 0, icons.length);
            // Clearing first means a second kind-1 run still leaves five products, not ten.
            fragment.unusedItems.clear();
            fragment.unusedItems.add(product("Ellie", 200, R.drawable.ellie,
                    "This cute girl is an elf who loves to learn. Her name is Ellie and she likes to learn human language in her free time."));
            fragment.unusedItems.add(product("Tiramisu", 500, R.drawable.tiramisu,
                    "This black and white cat is called Tiramisu. He is fat and round, just like a real Tiramisu.He just loves to stay by your side and study with you."));
            fragment.unusedItems.add(product("Oreo", 500, R.drawable.oreo,
                    "This rabbit just looks very smart, but in fact he is also very hardworking. His name is Oreo, and you will become very clever when you study with him."));
            fragment.unusedItems.add(product("Pumpkin", 1000, R.drawable.pumpkin,
                    "Corgi is one of the cutest dogs ever, and it just so happens that Pumpkin is a Corgi. He's your best study buddy."));
            // Pete is the free entry, with price 0 and an empty introduction.
            fragment.unusedItems.add(product("Pete", 0, R.drawable.pete, ""));
            fragment.handler.sendEmptyMessage(1);
        }
        // Both kinds end here, so for kind 1 the handler gets message 1 before message 0.
        fragment.handler.sendEmptyMessage(0);
    }

    /**
     * Fills a new ProductBean through its setters; img is a drawable resource id, as in the calls
     * above.
     */
    public static ProductBean product(String name, int price, int img, String introduce) {
        ProductBean productBean = new ProductBean();
        productBean.setName(name);
        productBean.setPrice(price);
        productBean.setImg(img);
        productBean.setIntroduce(introduce);
        return productBean;
    }
}
