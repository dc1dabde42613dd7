/*
 * Shows library books as item_booklist rows with a rounded, center-cropped cover, the book name
 * and the publisher. Entries are the LibraryBean.DataEntity objects of the list passed in; an
 * entry whose book id is "MY_BOOK" gets a bundled drawable instead of a downloaded preview image.
 * Clicking a row hands its entry to LibraryBookClickListener.
 */
package learn.english.words.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;
import learn.english.words.bean.LibraryBean;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import unnamed.DisplayUtils;

public final class LibraryAdapter
    extends RecyclerView.Adapter {
  public final SelectLibraryActivity.LibraryFragment host;
  /**
   * The constructor replaces this initial empty list, so the list passed there is the one read; a
   * null argument makes getItemCount throw NullPointerException.
   */
  public List libraries = new ArrayList();

  public LibraryAdapter(SelectLibraryActivity.LibraryFragment libraryFragment, ArrayList arrayList) {
    this.host = libraryFragment;
    // The list is kept by reference, so changes made to it appear after the adapter is notified.
    this.libraries = arrayList;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(host.getContext()).inflate(R.layout.item_booklist, parent, false);
    BookViewHolder viewHolder = new BookViewHolder(view);
    viewHolder.cover = (ImageView) view.findViewById(R.id.book_img);
    viewHolder.nameView = (TextView) view.findViewById(R.id.book_name);
    viewHolder.publisherView = (TextView) view.findViewById(R.id.book_publish);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BookViewHolder viewHolder = (BookViewHolder) holder;
    LibraryBean.DataEntity entity = (LibraryBean.DataEntity) libraries.get(position);
    TextView nameView = viewHolder.nameView;
    ImageView imageView = viewHolder.cover;
    nameView.setText(entity.getName());
    viewHolder.publisherView.setText(entity.getPublisher());
    // TextUtils.equals handles a null book id without throwing.
    if (TextUtils.equals(entity.getBook_id(), "MY_BOOK")) {
      Glide.with(host.getContext()).load(R.drawable.word_my_library).apply(new RequestOptions().transform(new CenterCrop(),
          new RoundedCorners(DisplayUtils.dpToPx(5.0F, host.getContext())))).into(
          imageView);
    } else {
      // The preview value is given to Glide as the image source, with the same crop and rounded
      // corners as the bundled cover.
      Glide.with(host.getContext()).load(entity.getPreview()).apply(new RequestOptions().transform(new CenterCrop(),
          new RoundedCorners(DisplayUtils.dpToPx(5.0F, host.getContext())))).into(
          imageView);
    }
    viewHolder.itemView.setOnClickListener(
        new LibraryBookClickListener(this, entity));
  }

  @Override
  public final int getItemCount() {
    return libraries.size();
  }
}
