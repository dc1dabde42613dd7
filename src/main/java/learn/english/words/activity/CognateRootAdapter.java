/*
 * Binds each entry of the hosting fragment's words list to an inflated item_root row with a
 * 1-based number, a title chosen by the host's language, and a word count whose number is tinted
 * and enlarged. The adapter keeps no list of its own: getItemCount and every bind read host.words
 * directly, so that list must not change without the adapter being notified. Each row gets a
 * RootWordItemClickListener built from this adapter and the row's holder.
 */
package learn.english.words.activity;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;

public final class CognateRootAdapter
    extends RecyclerView.Adapter {
  public final CognateWordMemorized.WordCategoryFragment host;

  public CognateRootAdapter(CognateWordMemorized.WordCategoryFragment fragment) {
    this.host = fragment;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView =
        LayoutInflater.from(host.getContext()).inflate(R.layout.item_root, parent, false);
    RootWordViewHolder viewHolder = new RootWordViewHolder(itemView);
    // The views are looked up once per inflated row and kept on the holder, so binding does no
    // further lookups.
    viewHolder.detailView = (TextView) itemView.findViewById(R.id.number);
    viewHolder.titleView = (TextView) itemView.findViewById(R.id.root_title);
    viewHolder.subtitleView = (TextView) itemView.findViewById(R.id.words_count);
    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RootWordViewHolder viewHolder = (RootWordViewHolder) holder;
    TextView titleView = viewHolder.titleView;
    TextView detailView = viewHolder.detailView;
    // Position 0 shows "1.".
    detailView.setText((position + 1) + ".");
    // For any language other than "zh", the title is the first multi-translation whose country
    // code contains the host language. If none matches, the title is left empty.
    if (!host.language.equals("zh")) {
      titleView.setText("");
      for (int i = 0; i < host.words.get(position).getMeaning_multi_tran().size(); i++) {
        if (host.words.get(position).getMeaning_multi_tran().get(i).getCountry_code()
            .contains(host.language)) {
          titleView.setText(host.words.get(position).getMeaning_multi_tran().get(i).getTran());
          break;
        }
      }
    } else {
      titleView.setText(host.words.get(position).getMeaning());
    }
    // num_word is a format string that takes the word count; with a count of 12, every "12" in the
    // formatted text is wrapped in a font tag of color #124DE6 before Html.fromHtml parses it.
    String content = host.getResources().getString(R.string.num_word);
    SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(String.format(content,
        host.words.get(position).getWord_num())
        .replace(String.valueOf(host.words.get(position).getWord_num()),
            "<font color=\"#124DE6\">" + host.words.get(position).getWord_num() + "</font>")));
    int startIndex = String.format(content, host.words.get(position).getWord_num())
        .replace(String.valueOf(host.words.get(position).getWord_num()),
            "<font color=\"#124DE6\">" + host.words.get(position).getWord_num() + "</font>")
        .indexOf("<font color=\"#124DE6\">" + host.words.get(position).getWord_num() + "</font>");
    // indexOf returns -1 when the tagged text is absent, and negating it gives 1.
    if (startIndex < 0) {
      startIndex = -startIndex;
    }
    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and 16 is a size in dip because the second
    // argument is true; the span is as long as the count's digits, for example 3 characters for
    // 120.
    builder.setSpan(new AbsoluteSizeSpan(16, true), startIndex,
        startIndex + String.valueOf(host.words.get(position).getWord_num()).length(),
        18);
    viewHolder.subtitleView.setText(builder);
    // A new listener is set on every bind and replaces the one left from the holder's previous
    // position.
    viewHolder.itemView.setOnClickListener(
        new RootWordItemClickListener(this, viewHolder));
  }

  @Override
  public final int getItemCount() {
    return host.words.size();
  }
}
