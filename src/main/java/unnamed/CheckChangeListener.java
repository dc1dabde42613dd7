/*
 * Applies the checked button of one of several radio groups to a WidgetActivity, and the
 * constructor's index chooses which group's rules run. Each branch writes its settings directly
 * into the activity's public fields: widget type, replacement time, word-list count, interval and
 * word count. The two count branches also ask the activity to rebuild its word list. Every branch
 * except index 0 then unchecks one other radio group, detaching that group's listener while it
 * clears.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import learn.english.words.R;
import learn.english.words.activity.WidgetActivity;

public final class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch: 0 is widget type, 1 and 2 set replacement times, 3 sets small counts,
     * and any other value falls to the large-count branch.
     */
    public final int index;
    /**
     * Shared state: each branch reads and writes this activity's fields and views rather than
     * returning anything.
     */
    public final WidgetActivity activity;

    public CheckChangeListener(WidgetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int index = this.index;
        WidgetActivity widgetActivity = this.activity;
        switch (index) {
            case 0:
                // Any other id, including -1 from a cleared group, selects the quote layout.
                if (checkedId == R.id.button_word) {
                    // The word panels and the quote panels are always toggled opposite each other,
                    // so exactly one preview shows.
                    widgetActivity.currentWidgetType = "word";
                    widgetActivity.quoteReplacementPanel.setVisibility(View.GONE);
                    widgetActivity.quotePreview.setVisibility(View.GONE);
                    widgetActivity.wordListCountPanel.setVisibility(View.VISIBLE);
                    widgetActivity.wordPreview.setVisibility(View.VISIBLE);
                } else {
                    widgetActivity.currentWidgetType = "quote";
                    widgetActivity.quoteReplacementPanel.setVisibility(View.VISIBLE);
                    widgetActivity.quotePreview.setVisibility(View.VISIBLE);
                    widgetActivity.wordListCountPanel.setVisibility(View.GONE);
                    widgetActivity.wordPreview.setVisibility(View.GONE);
                }
                return;
            case 1:
                // The button's label text is the key; with checkedId -1 findViewById returns null
                // and this line would throw, which is why other groups are cleared with their
                // listener detached.
                String shortTime = ((RadioButton) widgetActivity.findViewById(checkedId)).getText().toString();
                widgetActivity.quoteReplaceTime = shortTime;
                char shortChoice = '\uffff';
                switch (shortTime.hashCode()) {
                    case 1623:
                        if (shortTime.equals("1h")) {
                            shortChoice = 0;
                            break;
                        }
                        break;
                    case 1685:
                        if (shortTime.equals("3h")) {
                            shortChoice = 1;
                            break;
                        }
                        break;
                    default:
                }
                // Example: "3h" gives 3 × 3,600,000 = 10,800,000 ms, and any unmatched label falls
                // back to 30 minutes, 1,800,000 ms.
                switch (shortChoice) {
                    case 0:
                        widgetActivity.replaceIntervalMillis = 60 * 60 * 1000L;
                        break;
                    case 1:
                        widgetActivity.replaceIntervalMillis = 60 * 60 * 1000L * 3;
                        break;
                    default:
                        widgetActivity.replaceIntervalMillis = 30 * 60 * 1000L;
                }
                // Detaching first keeps clearCheck, which reports -1 to the listener, from running
                // wordCountListener; it is reattached right after.
                widgetActivity.wordCountGroup.setOnCheckedChangeListener(null);
                widgetActivity.wordCountGroup.clearCheck();
                widgetActivity.wordCountGroup.setOnCheckedChangeListener(widgetActivity.wordCountListener);
                return;
            case 2:
                String longTime = ((RadioButton) widgetActivity.findViewById(checkedId)).getText().toString();
                widgetActivity.quoteReplaceTime = longTime;
                char longChoice = '\uffff';
                switch (longTime.hashCode()) {
                    case 1778:
                        if (longTime.equals("6h")) {
                            longChoice = 0;
                            break;
                        }
                        break;
                    case 48743:
                        if (longTime.equals("12h")) {
                            longChoice = 1;
                            break;
                        }
                        break;
                }
                // Example: "12h" gives 43,200,000 ms, and any unmatched label gives a full day,
                // 86,400,000 ms.
                switch (longChoice) {
                    case 0:
                        widgetActivity.replaceIntervalMillis = 60 * 60 * 1000L * 6;
                        break;
                    case 1:
                        widgetActivity.replaceIntervalMillis = 60 * 60 * 1000L * 12;
                        break;
                    default:
                        widgetActivity.replaceIntervalMillis = 60 * 60 * 1000L * 24;
                }
                // Same detach, clear and reattach step, applied here to replaceTimeGroup.
                widgetActivity.replaceTimeGroup.setOnCheckedChangeListener(null);
                widgetActivity.replaceTimeGroup.clearCheck();
                widgetActivity.replaceTimeGroup.setOnCheckedChangeListener(widgetActivity.replaceTimeListener);
                return;
            case 3:
                String smallCount = ((RadioButton) widgetActivity.findViewById(checkedId)).getText().toString();
                // wordListCount keeps the label text, while wordCount below keeps the number.
                widgetActivity.wordListCount = smallCount;
                char smallChoice = '\uffff';
                switch (smallCount.hashCode()) {
                    case 53:
                        if (smallCount.equals("5")) {
                            smallChoice = 0;
                            break;
                        }
                        break;
                    case 1567:
                        if (smallCount.equals("10")) {
                            smallChoice = 1;
                            break;
                        }
                        break;
                    default:
                }
                // Example: "10" gives 600,000 ms and 10 words; an unmatched label gets the same
                // values as "5".
                switch (smallChoice) {
                    case 0:
                        widgetActivity.replaceIntervalMillis = 5 * 60 * 1000L;
                        widgetActivity.wordCount = 5;
                        break;
                    case 1:
                        widgetActivity.replaceIntervalMillis = 10 * 60 * 1000L;
                        widgetActivity.wordCount = 10;
                        break;
                    default:
                        widgetActivity.replaceIntervalMillis = 5 * 60 * 1000L;
                        widgetActivity.wordCount = 5;
                }
                // Runs after wordCount is set, so the rebuilt list uses the new count.
                widgetActivity.refreshWordList();
                widgetActivity.quoteAlignGroup.setOnCheckedChangeListener(null);
                widgetActivity.quoteAlignGroup.clearCheck();
                widgetActivity.quoteAlignGroup.setOnCheckedChangeListener(widgetActivity.quoteAlignListener);
                return;
            // Catches every index other than 0 to 3, including negative ones.
            default:
                String largeCount = ((RadioButton) widgetActivity.findViewById(checkedId)).getText().toString();
                widgetActivity.wordListCount = largeCount;
                char largeChoice = '\uffff';
                switch (largeCount.hashCode()) {
                    case 65921:
                        if (largeCount.equals("All")) {
                            largeChoice = 0;
                            break;
                        }
                        break;
                    case 1598:
                        if (largeCount.equals("20")) {
                            largeChoice = 1;
                            break;
                        }
                        break;
                }
                // "All" takes the size of the static wordTexts at this moment with a 14,400,000 ms
                // interval; "20" and any unmatched label both give 20 words and 1,200,000 ms.
                switch (largeChoice) {
                    case 0:
                        widgetActivity.replaceIntervalMillis = 4 * 60 * 60 * 1000L;
                        widgetActivity.wordCount = WidgetActivity.wordTexts.size();
                        break;
                    case 1:
                        widgetActivity.replaceIntervalMillis = 20 * 60 * 1000L;
                        widgetActivity.wordCount = 20;
                        break;
                    default:
                        widgetActivity.replaceIntervalMillis = 20 * 60 * 1000L;
                        widgetActivity.wordCount = 20;
                }
                widgetActivity.refreshWordList();

                // quoteStyleGroup is cleared with its listener detached, as in the other branches.
                widgetActivity.quoteStyleGroup.setOnCheckedChangeListener(null);
                widgetActivity.quoteStyleGroup.clearCheck();
                widgetActivity.quoteStyleGroup.setOnCheckedChangeListener(widgetActivity.quoteStyleListener);
                return;
        }
    }
}
