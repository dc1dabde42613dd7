/*
 * Loads data for one library category off the UI thread. Category -1 gets a single local entry
 * that counts the words in localDao, and it is shown at once through LibraryAdapterRunnable. Any
 * other category is requested from the web service, and LibraryResponseCallback handles the reply.
 */
package learn.english.words.activity;

import learn.english.words.bean.LibraryBean;

import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AppUtils;
import unnamed.HttpClientFactory;
import unnamed.RetrofitBuilder;
import unnamed.WordApi;

public final class LibraryLoadRunnable implements Runnable
{
    public final SelectLibraryActivity.LibraryFragment fragment;

    public LibraryLoadRunnable(final SelectLibraryActivity.LibraryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        // bookList is filled on both paths, before the category is checked.
        fragment.bookList = fragment.englishDao.getAllData();
        int mainWordCount = fragment.localDao.getAllData().size();
        if (fragment.category == -1)
        {
            LibraryBean.DataEntity myWordBook = new LibraryBean.DataEntity();
            myWordBook.setName("我的词库");
            myWordBook.setBook_id("MY_BOOK");
            myWordBook.setPreview("");
            myWordBook.setWord_num(mainWordCount);
            fragment.wordList.add(myWordBook);
            fragment.getActivity().runOnUiThread(new LibraryAdapterRunnable(this));
        }
        else
        {
            WordApi wordApi = (WordApi) AppUtils.createService(RetrofitBuilder
                    .createBuilder("https://backend.example/wordapp/")
                    .client(HttpClientFactory.createClient(fragment.getContext()))
                    .addConverterFactory(GsonConverterFactory.create()), WordApi.class);
            // enqueue returns at once; the lists are filled later in the callback, not by this
            // method.
            wordApi.getLibrary("v1/engword-book-cn", fragment.category).enqueue(new LibraryResponseCallback(this));
        }
    }
}
