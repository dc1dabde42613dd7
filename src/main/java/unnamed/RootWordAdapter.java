/*
 * RecyclerView adapter that lists the entries of a RootWordActivity's root word list, one row per
 * entry. Each row shows the word with the activity's path, or the first affix the word contains,
 * colored through an HTML font tag. It also shows a translation taken from the multi_tran slot
 * chosen in the constructor. For English the translation is cut down to its first block of lines;
 * for other languages it is shown whole. Row, read and detail clicks go to listeners built with
 * this adapter.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import learn.english.words.R;
import learn.english.words.activity.RootWordActivity;
import learn.english.words.bean.RootWordListBean;

public final class RootWordAdapter extends RecyclerView.Adapter<RootWordViewHolder> {
    public final RootWordActivity activity;
    public View view;
    public int selectedIndex;
    public final Pattern nonWordPattern = Pattern.compile("[^a-zA-Z+]");

    public RootWordAdapter(RootWordActivity activity) {
        this.activity = activity;
        // selectedIndex is the multi_tran position used for every row. It is taken from the first
        // entry only: the last translation whose country code contains language wins, and it
        // defaults to 0.
        selectedIndex = 0;
        if (activity.rootWordList.getData().size() > 0) {
            for (int i = 0; i < activity.rootWordList.getData().get(0).getMulti_tran().size(); i++) {
                if (activity.rootWordList.getData().get(0).getMulti_tran().get(i).getCountry_code().contains(activity.language)) {
                    selectedIndex = i;
                }
            }
        }
    }

    @NonNull
    @Override
    public final RootWordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_list_word, viewGroup, false);
        RootWordViewHolder rootWordViewHolder = new RootWordViewHolder(view);
        rootWordViewHolder.wordText = view.findViewById(R.id.word);
        rootWordViewHolder.chineseText = view.findViewById(R.id.chinese);
        rootWordViewHolder.readButton = view.findViewById(R.id.read);
        rootWordViewHolder.detailButton = view.findViewById(R.id.detail);
        return rootWordViewHolder;
    }

    @Override
    public final int getItemCount() {
        return activity.rootWordList.getData().size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RootWordViewHolder rootWordViewHolder, int i) {
        RootWordListBean.DataEntity dataEntity = activity.rootWordList.getData().get(i);
        TextView chineseText = rootWordViewHolder.chineseText;
        TextView textView2 = rootWordViewHolder.wordText;
        // Every occurrence of path is wrapped in a colored font tag. Example: path "port" in
        // "export" renders as "ex" followed by a colored "port".
        textView2.setText(Html.fromHtml(dataEntity.getWord().replace(activity.path, "<font color=\"#124DE6\">" + activity.path + "</font>")));
        if (dataEntity.getAffix_list() != null && dataEntity.getAffix_list().size() > 0) {
            for (int i2 = 0; i2 < dataEntity.getAffix_list().size(); i2++) {
                if (dataEntity.getWord().contains(dataEntity.getAffix_list().get(i2))) {
                    // The text is rebuilt from the plain word, so the affix highlight replaces the
                    // path highlight. Only the first affix in list order that appears in the word
                    // is used.
                    textView2.setText(Html.fromHtml(dataEntity.getWord().replace(dataEntity.getAffix_list().get(i2), "<font color=\"#124DE6\">" + dataEntity.getAffix_list().get(i2) + "</font>")));
                    break;
                }
            }
        }
        if (activity.language.equals("en")) {
            // The index comes from the first entry, so an entry with fewer translations makes get
            // throw IndexOutOfBoundsException.
            String tran = dataEntity.getMulti_tran().get(selectedIndex).getTran();
            Pattern pattern = Pattern.compile("[0-9]");
            StringBuilder tranTextBuilder = new StringBuilder();
            // Only text before the first blank line is used. Its lines are joined without breaks
            // up to the first line containing a digit, which is added with "1." removed and ends
            // the loop. Example: "n. gate\n1. entry\n2. way" gives "n. gate entry".
            if (tran.split("\n\n").length > 0) {
                String firstLine = tran.split("\n\n")[0];
                String[] lines = firstLine.split("\n");
                for (int i2 = 0; i2 < lines.length; i2++) {
                    Matcher matcher = pattern.matcher(lines[i2]);
                    if (matcher.find()) {
                        tranTextBuilder.append(lines[i2].replace("\n", "").replace("1.", ""));
                        break;
                    } else {
                        tranTextBuilder.append(lines[i2].replace("\n", ""));
                    }
                }
            }
            chineseText.setText(Html.fromHtml(tranTextBuilder.toString()));
        } else {
            // Other languages show the translation as plain text, with no HTML parsing.
            chineseText.setText(dataEntity.getMulti_tran().get(selectedIndex).getTran());
        }
        rootWordViewHolder.itemView.setOnClickListener(new RootWordClickListener(this, dataEntity));
        rootWordViewHolder.readButton.setOnClickListener(new RootWordReadListener(this, rootWordViewHolder, dataEntity));
        rootWordViewHolder.detailButton.setOnClickListener(new RootWordDetailListener(this, i));
    }
}
