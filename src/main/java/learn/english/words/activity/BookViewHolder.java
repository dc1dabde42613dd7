/*
 * Holds one book row's cover image and its name and publisher views, which the adapter that
 * creates the holder assigns after construction.
 */
package learn.english.words.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class BookViewHolder
    extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

  public ImageView cover;
  public TextView nameView;
  public TextView publisherView;

  public BookViewHolder(View itemView) {
    super(itemView);
  }
}
