package unnamed;

import android.preference.PreferenceManager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import learn.english.words.activity.AiArticleActivity;
import learn.english.words.activity.QuoteActivity;
import learn.english.words.activity.WordMindActivity;
import learn.english.words.bean.WordMindBean;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.database.Article;

/**
 * Small task run on a thread or posted to the UI; kind selects what it does with its two objects.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // AI article (worker thread): remove the deleted article from Room.
                ((AiArticleActivity) first).articleDao.delete((Article) second);
                return;
            case 12: {
                // Word mind (worker thread): show the cached configuration file while the fresh
                // one is requested. An unreadable file is ignored.
                WordMindActivity activity = (WordMindActivity) first;
                try (FileInputStream in = new FileInputStream((File) second)) {
                    WordMindBean bean = new Gson().fromJson(QuoteActivity.readTextFile(in), WordMindBean.class);
                    if (bean != null) {
                        activity.runOnUiThread(() -> {
                            activity.wordMind = bean;
                            activity.adapter.notifyDataSetChanged();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 14: {
                // Plan settings (UI thread): show the books already in study.
                BookListFragment fragment = ((LoadWordBooksTask) first).fragment;
                fragment.learningBooks.clear();
                fragment.learningBooks.addAll((List) second);
                fragment.adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                // Prime screen (UI thread): show one product's SKU price and keep it for the next visit.
                SkuDetails details = (SkuDetails) first;
                showPrimePrice((PrimeProActivity) second, details.getSku(), details.getPrice());
                return;
            }
            case 8: {
                // Prime screen (UI thread): the same for each product's details (one-time price, or
                // the first price of a subscription's first offer).
                for (Object item : (List) first) {
                    ProductDetails details = (ProductDetails) item;
                    String price = null;
                    if (details.getOneTimePurchaseOfferDetails() != null) {
                        price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                    } else if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()
                            && !details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
                        price = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    }
                    if (price != null) {
                        showPrimePrice((PrimeProActivity) second, details.getProductId(), price);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /** Sets a Prime plan's price view and caches the price (one_time_price, year_sub_price, month_sub_price). */
    private static void showPrimePrice(PrimeProActivity activity, String productId, String price) {
        if ("learn_english_word_prime".equals(productId)) {
            activity.getBinding().foreverPrice.setPrice(price);
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("one_time_price", price).apply();
        } else if ("learn_english_word_prime_yearly".equals(productId)) {
            activity.getBinding().yearPrice.setPrice(price);
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("year_sub_price", price).apply();
        } else if ("learn_english_word_prime_monthly".equals(productId)) {
            activity.getBinding().monthPrice.setPrice(price);
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("month_sub_price", price).apply();
        }
    }
}
