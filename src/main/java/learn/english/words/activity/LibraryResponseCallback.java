/*
 * Sorts the web service's library entries into the fragment's lists, then updates the views on the
 * UI thread through LibraryResultRunnable. A failed request is only logged, and a reply without a
 * body changes nothing.
 */
package learn.english.words.activity;

import android.text.TextUtils;
import android.util.Log;

import learn.english.words.bean.LibraryBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LibraryResponseCallback implements Callback
{
    public final LibraryLoadRunnable loader;

    public LibraryResponseCallback(final LibraryLoadRunnable loader)
    {
        this.loader = loader;
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        LibraryLoadRunnable loader = this.loader;
        if (response.body() == null)
            return;
        loader.fragment.dataList = ((LibraryBean) response.body()).getData();
        for (int i = 0; i < loader.fragment.dataList.size(); i++)
        {
            // Entries with an empty grade go to wordList. All others go to filteredList, including
            // a null grade, since TextUtils.equals(null, "") is false.
            if (TextUtils.equals(loader.fragment.dataList.get(i).getGrade(), ""))
                loader.fragment.wordList.add(loader.fragment.dataList.get(i));
            else
                loader.fragment.filteredList.add(loader.fragment.dataList.get(i));
        }
        // Collects each distinct non-empty publisher in first-seen order, so publishers A, B, A
        // give [A, B].
        for (int i = 0; i < loader.fragment.filteredList.size(); i++)
        {
            if (!TextUtils.equals(loader.fragment.filteredList.get(i).getPublisher(), ""))
            {
                if (!loader.fragment.publisherNames.contains(loader.fragment.filteredList.get(i).getPublisher()))
                {
                    loader.fragment.publisherNames.add(loader.fragment.filteredList.get(i).getPublisher());
                }
            }
        }
        loader.fragment.getActivity().runOnUiThread(new LibraryResultRunnable(this));
    }

    @Override
    public void onFailure(final Call call, final Throwable t)
    {
        Log.i("request_failure", String.valueOf(t.getMessage()), t);
    }
}
