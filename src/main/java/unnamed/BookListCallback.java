/*
 * Handles the Retrofit reply carrying the word-book list and routes it to one of two screens. With
 * a LoadWordBooksTask it appends the online books to the task fragment's lists under category
 * headers and refreshes bookSelector. Otherwise it rebuilds the guide fragment's bookList with a
 * synthetic header entry before each run of same-category books and records each header's position
 * in words. It then either attaches or refreshes the book adapter (guideType 2) or fills the
 * current-book header view and mode labels (guideType 3). A failed call only closes the guide's
 * wait dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.BookListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookListCallback implements Callback {

    /**
     * The guide screen whose lists and views onResponse rewrites; it must be non-null whenever
     * task is null.
     */
    public final GuideFragment fragment;
    /** Set only by the plan-settings book list request; the guide's fragment is then null. */
    public LoadWordBooksTask task;
    public FragmentActivity activity;

    public BookListCallback(GuideFragment guideFragment) {
        this.fragment = guideFragment;
    }

    public BookListCallback(LoadWordBooksTask task, FragmentActivity activity) {
        this.fragment = null;
        this.task = task;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        GuideFragment guideFragment = this.fragment;
        // Failure is acted on only for guideType 3 with a dialog present; the task path and other
        // guide types leave everything as is.
        if (guideFragment != null && guideFragment.guideType == 3 && guideFragment.bookAdapter != null) {
            guideFragment.bookAdapter.dismiss();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (task != null) {
            // Plan settings: the online books follow the my-book entry already in the list. The
            // shown list (pendingBooks) puts a header before each category; the first header is at
            // position 1, already in sectionTypes.
            if (response.body() != null && ((BookListBean) response.body()).getData() != null) {
                BookListFragment books = task.fragment;
                List<BookListBean.DataEntity> data = ((BookListBean) response.body()).getData();
                // allBooks keeps the raw books without headers, while pendingBooks holds the shown
                // list with headers mixed in.
                books.allBooks.addAll(data);
                books.pendingBooks.add(books.myBook);
                SelectWordsHolder.addUnderHeaders(data, books.pendingBooks, books.sectionTypes);
                books.bookSelector.notifyDataSetChanged();
            }
            return;
        }
        GuideFragment guideFragment = this.fragment;
        ArrayList categoryIndexes = guideFragment.words;
        ArrayList entries = guideFragment.bookList;
        // A null body or null data leaves both lists and the screen unchanged.
        if (response.body() != null && ((BookListBean) response.body()).getData() != null) {
            // Both lists are rebuilt from scratch, so a repeated response replaces entries rather
            // than adding to them.
            entries.clear();
            categoryIndexes.clear();
            List<BookListBean.DataEntity> data = ((BookListBean) response.body()).getData();
            // A header is added whenever the category differs from the previous book's, so a
            // category that reappears after another one gets a second header. Example for
            // categories A, A, B: entries become [A header, book0, book1, B header, book2] and
            // words becomes [0, 3].
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    // Each header is a bare DataEntity whose name is the category; selectedBook is
                    // reused for each one, so after the loop it refers to the last header created.
                    guideFragment.selectedBook = new BookListBean.DataEntity();
                    guideFragment.selectedBook.setName(data.get(i).getCategory());
                    entries.add(guideFragment.selectedBook);
                    entries.add(data.get(i));
                    categoryIndexes.add(Integer.valueOf(i));
                } else if (data.get(i).getCategory().equals(data.get(i - 1).getCategory())) {
                    entries.add(data.get(i));
                } else {
                    guideFragment.selectedBook = new BookListBean.DataEntity();
                    guideFragment.selectedBook.setName(data.get(i).getCategory());
                    entries.add(guideFragment.selectedBook);
                    entries.add(data.get(i));
                    // A header's position is the book index plus the number of headers already
                    // inserted: for i = 2 with one earlier header it is 3.
                    categoryIndexes.add(Integer.valueOf(categoryIndexes.size() + i));
                }
            }
            int guideType = guideFragment.guideType;
            if (guideType == 2) {
                // The first load creates and attaches the adapter. Later loads call notifyDataSetChanged() on the
                // existing adapter.
                RecyclerView.Adapter adapter = guideFragment.pendingRequest;
                if (adapter == null) {
                    guideFragment.pendingRequest = new WordBookAdapter(guideFragment, guideFragment.getContext());
                    guideFragment.wordBookList.setAdapter(guideFragment.pendingRequest);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else if (guideType == 3) {
                guideFragment.loading = true;
                WaitDialog dialog = guideFragment.bookAdapter;
                if (dialog != null) {
                    dialog.dismiss();
                }
                BookListBean.DataEntity dataEntity = guideFragment.getCurrentBook();
                // The header view may not exist yet; then only the mode labels below are updated.
                View view = guideFragment.headerView;
                if (view != null) {
                    ImageView bookImage = (ImageView) view.findViewById(R.id.wordbookImg);
                    TextView bookName = (TextView) view.findViewById(R.id.wordbookText);
                    TextView bookNum = (TextView) view.findViewById(R.id.wordBookNum);
                    bookName.setText(dataEntity.getName());
                    bookNum.setText(String.valueOf(dataEntity.getWord_num()));
                    // Glide needs a context, so the image loads only while the fragment has one;
                    // without it the name and count are still set.
                    if (guideFragment.getContext() != null) {
                        // An empty preview URL falls back to the bundled library drawable; both
                        // paths apply 5 dp rounded corners, converted to pixels for the device
                        // density.
                        if (!dataEntity.getPreview().equals("")) {
                            RequestBuilder<Drawable> request = Glide.with(guideFragment.getContext()).load(dataEntity.getPreview());
                            RequestOptions options = new RequestOptions();
                            Transformation<Bitmap>[] transformations = new Transformation[]{new RoundedCorners(DisplayUtils.dpToPx(5.0f, guideFragment.getContext()))};
                            request.apply(options.transform(new MultiTransformation<>(transformations))).into(bookImage);
                        } else {
                            RequestBuilder<Drawable> request = Glide.with(guideFragment.getContext()).load(R.drawable.word_my_library);
                            RequestOptions options = new RequestOptions();
                            Transformation<Bitmap>[] transformations = new Transformation[]{new RoundedCorners(DisplayUtils.dpToPx(5.0f, guideFragment.getContext()))};
                            request.apply(options.transform(new MultiTransformation<>(transformations))).into(bookImage);
                        }
                    }
                }
                // The label texts are reset only while a context is available.
                if (guideFragment.getContext() != null) {
                    guideFragment.modeOneLabel.setText(guideFragment.getString(R.string.study_mode_one));
                    guideFragment.modeTwoLabel.setText(guideFragment.getString(R.string.study_mode_two));
                    guideFragment.modeThreeLabel.setText(guideFragment.getString(R.string.study_mode_three));
                }
            }
        }
    }
}
