/*
 * Runs off the UI flow as a Runnable that first loads the stored word books and posts them to the
 * UI thread. When isGooglePlay is set, it also adds a synthetic "MY_BOOK" entry counting the local
 * word books to allBooks. It then asynchronously requests the online book list in the user's
 * language. The results reach the fragment through TaskRunnable2 and BookListCallback, both of
 * which receive this task.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 加载词库任务
 */
public final class LoadWordBooksTask implements Runnable {
    public LoadWordBooksTask(BookListFragment fragment) {
        this.fragment = fragment;
    }

    public final BookListFragment fragment;

    @Override
    public final void run() {
        // The fragment may no longer be attached; without an activity there is no database context
        // or UI thread, so nothing is loaded.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        //加载本地词书
        fragment.englishWordBookDao = DataBaseSingleton.getInstance(activity).englishWordBookDao();
        List<EnglishWordBook> englishWordBooks = fragment.englishWordBookDao.getAllData();

        //更新uI
        activity.runOnUiThread(new TaskRunnable2(14, this, englishWordBooks));

        // Everything below runs only when isGooglePlay is true; otherwise only the stored books
        // are shown.
        if (fragment.isGooglePlay) {
            //获取在线词书列表
            fragment.localWordBookDao = DataBaseSingleton.getInstance(activity).localWordBookDao();
            fragment.localWordBooks = fragment.localWordBookDao.getAllData();


            fragment.myBook = new BookListBean.DataEntity();
            fragment.myBook.setName(fragment.getResources().getString(R.string.my_book));
            fragment.myBook.setBook_id("MY_BOOK");
            fragment.myBook.setPreview("");
            // A null list counts as zero words instead of failing on size().
            if (fragment.localWordBooks == null) {
                fragment.myBook.setWord_num(0);
            } else {
                fragment.myBook.setWord_num(fragment.localWordBooks.size());
            }
            // Added to allBooks before the request is enqueued.
            fragment.allBooks.add(fragment.myBook);

            /*
            在谷歌商店中加载词书
             */
            //获取语言
            String lan;
            // Maps the saved interface language name to the language code the book-list request
            // expects. For example, "français" becomes "fr", and any unlisted name, including
            // English, falls back to "en".
            switch (Preferences.getString(activity, "LANGUAGE")) {
                //简体中文
                case "中文":
                    lan = "zh-CN";
                    break;
                //德语
                case "Deutsch":
                    lan = "de";
                    break;
                //西班牙语
                case "español":
                    lan = "es";
                    break;
                //法语
                case "français":
                    lan = "fr";
                    break;
                //韩语
                case "한국어":
                    lan = "ko";
                    break;
                //印地
                case "हिन्दी":
                    lan = "hi";
                    break;
                //阿拉伯语
                case "العربية":
                    lan = "ar";
                    break;
                //日语
                case "日本語":
                    lan = "ja";
                    break;
                //孟加拉的
                case "বাংলা":
                    lan = "bn";
                    break;
                case "português":
                    lan = "pt";
                    break;
                case "русский":
                    lan = "ru";
                    break;
                //默认英语
                default:
                    lan = "en";
                    break;
            }

            // The Retrofit builder gets the client from HttpClientFactory and Gson conversion, so
            // the response body is parsed into objects before it reaches the callback.
            Retrofit.Builder builder = RetrofitBuilder.createBuilder("https://res.content.example/wordapp/")
                    .client(HttpClientFactory.create(activity.getApplicationContext()))
                    .addConverterFactory(GsonConverterFactory.create());
            WordApi adviceService = (WordApi) AppUtils.createService(builder, WordApi.class);
            Call call = adviceService.getBookList("v2/engword-book", lan);
            // enqueue returns at once; the book list arrives later in BookListCallback, which
            // keeps this task and the activity.
            call.enqueue(new BookListCallback(this, activity));
        }
    }
}
