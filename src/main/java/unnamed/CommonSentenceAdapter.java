/*
 * One adapter serves two screens, chosen by type. Type 2 binds SectionBean rows from
 * CommonSentenceActivity.sentences, and any other value binds SectionDetailBean rows from
 * CommonSentenceDetailActivity.detailList. Items are read from the activity's list on every call
 * rather than copied, so the activity must fill its list before the adapter is notified. type must
 * match the activity's class, or the cast in items fails.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import learn.english.words.R;
import learn.english.words.activity.BaseActivity;
import learn.english.words.activity.CommonSentenceActivity;
import learn.english.words.activity.CommonSentenceDetailActivity;
import learn.english.words.bean.SectionBean;
import learn.english.words.bean.SectionDetailBean;

/**
 * Lists of the common-sentence screens. Type 2: the sections of CommonSentenceActivity (name and
 * translation); a tap opens the section's phrases. Type 3: the phrases of
 * CommonSentenceDetailActivity with their translations.
 */
public final class CommonSentenceAdapter extends RecyclerView.Adapter<CommonSentenceAdapter.Holder> {
    public final BaseActivity activity;
    public final int type;

    public CommonSentenceAdapter(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Looks the list up anew on each call, so changes to the activity's list show after the next
     * notify.
     */
    private List items() {
        return type == 2 ? ((CommonSentenceActivity) activity).sentences
                : ((CommonSentenceDetailActivity) activity).detailList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Section rows and phrase rows use separate layouts, and both provide the title and tran
        // views that Holder looks up.
        int layout = type == 2 ? R.layout.sentence_list_section_item : R.layout.sentence_list_detail_item;
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (type == 2) {
            SectionBean section = (SectionBean) items().get(position);
            holder.title.setText(section.getName());
            holder.tran.setText(section.getTran());
            // The listener captures the section bound here; a recycled holder gets a new listener
            // on each bind, so a tap always opens the row currently shown.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, CommonSentenceDetailActivity.class);
                intent.putExtra("section", section.getName());
                // The phrase array is wrapped in an ArrayList because the extra takes one; the
                // detail screen receives it under "detailList", together with the section name.
                intent.putParcelableArrayListExtra("detailList", new ArrayList<>(Arrays.asList(section.getCommonPhrase())));
                activity.startActivity(intent);
            });
        } else {
            // Phrase rows get no click listener.
            SectionDetailBean detail = (SectionDetailBean) items().get(position);
            holder.title.setText(detail.getPhrase());
            holder.tran.setText(detail.getTran());
        }
    }

    @Override
    public int getItemCount() {
        List items = items();
        // A list that is not yet set counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView tran;

        public Holder(View itemView) {
            super(itemView);
            // Both layouts must contain these ids; otherwise the fields stay null and binding
            // fails.
            title = itemView.findViewById(R.id.title);
            tran = itemView.findViewById(R.id.tran);
        }
    }
}
