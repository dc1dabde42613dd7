/*
 * Shows one category's quotes in a vertical RecyclerView backed by a MultiTypeAdapter.
 * onCreateView builds the list, then starts the loader thread and registers the refresh receiver,
 * each created with this fragment. onDestroyView unregisters that receiver. Messages sent to
 * handler go to a MessageDispatcher bound to this fragment, on the looper of the thread that
 * constructed it.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.activity.QuoteActivity;
import learn.english.words.database.QuoteDao;

/**
 * Lists quotes for category. Loading starts on a new thread, and refresh_quote broadcasts are
 * received until onDestroyView runs.
 */
public class QuoteListFragment extends androidx.fragment.app.Fragment {
    public final ArrayList quotes = new ArrayList<>();
    /**
     * Must be set before onCreateView; the first entry of QuoteActivity.QUOTE_CATEGORIES gets its
     * loading bar hidden at once.
     */
    public String category;
    public QuoteDao quoteDao;
    public MultiTypeAdapter adapter;
    public MultiReceiver refreshReceiver;
    public RecyclerView quoteList;
    public ProgressBar loadingBar;
    public final Handler handler = new Handler(new MessageDispatcher(this, 12));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote_list, container, false);
        quoteList = view.findViewById(R.id.quote_list);
        loadingBar = view.findViewById(R.id.loading);
        if (TextUtils.equals(category, QuoteActivity.QUOTE_CATEGORIES[0])) {
            loadingBar.setVisibility(View.GONE);
        }
        Log.d("QuoteFragment", "onCreateView: " + category);
        adapter = new MultiTypeAdapter(this, getContext(), 7);
        quoteList.setAdapter(adapter);
        quoteList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The loader starts only after quoteList and adapter are set.
        new Thread(new TaskRunnable3(this, 2)).start();

        refreshReceiver = new MultiReceiver(this, 15);
        // Failures are swallowed, so a registration that throws just means no refresh broadcasts
        // arrive.
        try {
            // flag 4: receiver not exported
            ParcelReader.registerReceiver(getActivity(), refreshReceiver, new IntentFilter("refresh_quote"), 4);
        } catch (Exception ignored) {
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            // Each onCreateView registers a new receiver, and this removes the one from the
            // matching call; the exception from a missing activity is swallowed too.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception ignored) {
        }
    }
}
