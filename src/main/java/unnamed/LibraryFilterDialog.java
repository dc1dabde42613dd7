package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Single-choice list of filter names under a title. A tap reports the chosen index to
 * selectListener and closes the dialog.
 */
public final class LibraryFilterDialog extends Dialog {
    public final List names;
    public final int selectedIndex;
    public IntCallback selectListener;

    public LibraryFilterDialog(Context context, List names, int selectedIndex, String title) {
        super(context);
        this.names = names;
        this.selectedIndex = selectedIndex;
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(selectedIndex, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (selectListener != null) {
                selectListener.onResult(position);
            }
            dismiss();
        });
        setContentView(listView);
    }
}
