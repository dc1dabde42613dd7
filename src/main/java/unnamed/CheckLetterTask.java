/*
 * Runnable with two jobs, chosen in run. When a billing manager is set by the billing
 * constructors, it sends price queries through the manager's billing client. Otherwise it
 * downloads the picture URL into imageFile and shows the file in the image view on the UI thread.
 * Kind 0 uses the product-details API for one-time and subscription ids together, while other
 * kinds use the SKU-details API for one type. Each answer arrives on a callback, is handed to the
 * Prime screen first, and is then copied into a manager list under a lock on that list.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import learn.english.words.billing.PrimeProActivity;

/**
 * Kind 3: downloads a word picture into its cache file (filesDir/wordPicture/&lt;word&gt;.png) on a
 * worker thread, then shows it in the card's image view.
 */
public final class CheckLetterTask implements Runnable {
    public final WordExerciseAdapter adapter;
    public final String picture;
    /**
     * Target file for the download; its parent directory is created before writing, and the file
     * is deleted if the download fails.
     */
    public final File imageFile;
    public final ImageView view;
    /**
     * The picture path ignores this; queryPrices uses 0 for product details and any other value
     * for SKU details.
     */
    public final int kind;
    /** Billing forms (Prime screen price query): the client's manager, product ids and type. */
    public BillingManager manager;
    public ArrayList productIds;
    public ArrayList subscriptionIds;
    public String skuType;
    public PrimeProActivity primeActivity;

    public CheckLetterTask(WordExerciseAdapter adapter, String picture, File imageFile, ImageView view, int kind) {
        this.adapter = adapter;
        this.picture = picture;
        this.imageFile = imageFile;
        this.view = view;
        this.kind = kind;
    }

    /**
     * Kind 0: asks for the product details of the one-time product ids (inapp) and of the
     * subscription ids (subs); each answer goes to the Prime screen and is kept in the manager.
     */
    public CheckLetterTask(BillingManager manager, ArrayList productIds, PrimeProActivity activity, ArrayList subscriptionIds) {
        // Delegates with nulls so the picture fields stay empty; the non-null manager is what
        // sends run down the billing path.
        this((WordExerciseAdapter) null, null, null, null, 0);
        this.manager = manager;
        this.productIds = productIds;
        this.primeActivity = activity;
        this.subscriptionIds = subscriptionIds;
    }

    /**
     * Kind 1: asks for the SKU details of the ids of one type ("inapp" or "subs"); the answer goes
     * to the Prime screen and a non-empty list is kept in the manager.
     */
    public CheckLetterTask(BillingManager manager, ArrayList productIds, String skuType, PrimeProActivity activity, int kind) {
        this((WordExerciseAdapter) null, null, null, null, kind);
        this.manager = manager;
        this.productIds = productIds;
        this.skuType = skuType;
        this.primeActivity = activity;
    }

    @Override
    public final void run() {
        // Only the billing constructors set manager, so this test, not kind, separates the two
        // jobs.
        if (manager != null) {
            queryPrices();
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(picture).openConnection();
            // Connecting and reading each give up after 10 seconds, throwing an exception that the
            // catch below handles.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 leaves the cache file untouched and shows nothing.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return;
            }
            // Creates the picture directory on first use; the result is ignored because mkdirs
            // returns false when the directory already exists.
            imageFile.getParentFile().mkdirs();
            // try-with-resources closes both streams even if a read fails, so the file is closed
            // before the image is loaded from it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(imageFile)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            connection.disconnect();
            // Views may only be changed on the main thread.
            adapter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The screen may have closed during the download, and Glide throws when asked
                    // to load for a destroyed activity.
                    if (adapter.activity.isDestroyed()) {
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    Glide.with(adapter.activity).load(imageFile.getAbsoluteFile()).into(view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file so it is not left behind as the cached picture.
            imageFile.delete();
        }
    }

    private void queryPrices() {
        if (kind == 0) {
            manager.billingClient.queryProductDetailsAsync(productQuery(productIds, "inapp"), (result, list) -> {
                primeActivity.onProductDetailsResponse(result, list);
                // clear and then addAll replace the list's contents, so each answer overwrites the
                // previous one rather than adding to it.
                synchronized (manager.productDetails) {
                    manager.productDetails.clear();
                    manager.productDetails.addAll(list);
                }
            });
            manager.billingClient.queryProductDetailsAsync(productQuery(subscriptionIds, "subs"), (result, list) -> {
                primeActivity.onProductDetailsResponse(result, list);
                synchronized (manager.subscriptionDetails) {
                    manager.subscriptionDetails.clear();
                    manager.subscriptionDetails.addAll(list);
                }
            });
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(productIds).build();
        manager.billingClient.querySkuDetailsAsync(params, (result, list) -> {
            Log.i("BillingManager", "onSkuDetailsResponse: 1 result " + result.getResponseCode());
            primeActivity.onSkuDetailsResponse(result, list);
            // An empty or failed answer keeps whatever the lists held before.
            if (list == null || list.isEmpty()) {
                return;
            }
            // Answers for "inapp" go to pendingPurchases, and those for any other type go to
            // purchaseHistory.
            ArrayList details = "inapp".equals(skuType) ? manager.pendingPurchases : manager.purchaseHistory;
            synchronized (details) {
                details.clear();
                details.addAll(list);
            }
        });
    }

    /**
     * Builds one Product entry per id, all of the same type; each id must be a String or the cast
     * fails.
     */
    private static QueryProductDetailsParams productQuery(ArrayList ids, String type) {
        ArrayList products = new ArrayList();
        for (Object id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id).setProductType(type).build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }
}
