/*
 * Shows a titled list of strings as radio rows in a RecyclerView, with one row checked at the
 * start, and reports the index of the tapped row before closing. The dialog builds a nested
 * SelectorAdapter over the caller's list and starting position. A row tap goes from the adapter's
 * listener to the dialog's listener, and then the dialog dismisses. Tapping outside cancels
 * without reporting.
 */
package learn.english.words.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;

//radioButtonDialog
public class SelectionDialog extends AlertDialog {
    private Context mcontext;
    private TextView title;
    private List<String> mlist = new ArrayList<>();
    private int mposition;
    private RecyclerView recyclerView;
    private SelectorAdapter adapter;
    String selectionTitle;
    public SelectionDialog(@NonNull Context context, List<String> list, int position, String title) {
        super(context);
        mcontext = context;
        // Keeps the caller's list reference in place of the empty ArrayList above. The adapter
        // gets the same reference, so it shows whatever the list holds when rows bind.
        mlist = list;
        mposition = position;
        selectionTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selection);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        recyclerView = findViewById(R.id.recyclerlist);
        title = findViewById(R.id.title_dialog_select);
        adapter = new SelectorAdapter(mcontext, mlist, mposition);
        LinearLayoutManager manager = new LinearLayoutManager(mcontext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        title.setText(selectionTitle);

        // Forwards the index straight to listener and closes, so setOnItemClickListener must have
        // been called before any item is tapped.
        adapter.setOnItemClickListener(new SelectorAdapter.clicklistener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(position);
                dismiss();
            }
        });
        this.setCanceledOnTouchOutside(true);
    }

    private clicklistener listener;
    public interface clicklistener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(clicklistener listener) {
        this.listener = listener;
    }

    static class SelectorAdapter extends RecyclerView.Adapter<SelectorAdapter.ViewHolder> {
        private Context context;
        private List<String> list;
        /**
         * Index of the row whose radio button starts checked. It never changes, because a tap
         * closes the dialog instead of moving the check. A value outside 0 to size-1 leaves every
         * row unchecked.
         */
        private int posi;

        public SelectorAdapter(Context context, List<String> list, int posi) {
            this.context = context;
            this.list = list;
            this.posi = posi;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_select, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.text.setText(list.get(position));
            // Both branches are needed because a recycled holder keeps the checked state of the
            // row it last showed.
            if (position == posi) {
                holder.btn.setChecked(true);
            } else {
                holder.btn.setChecked(false);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the adapter index bound to this row, so tapping the third string
                    // reports 2.
                    listener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView text;
            private RadioButton btn;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.select_text);
                btn = itemView.findViewById(R.id.select_btn);
            }
        }

        private clicklistener listener;
        public interface clicklistener{
            void onItemClick(int position);
        }
        public void setOnItemClickListener(clicklistener listener) {
            this.listener = listener;
        }
    }
}
