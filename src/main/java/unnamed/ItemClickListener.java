/*
 * Handles a click on one list item. kind picks which screen the click belongs to, target is cast
 * to the adapter type that screen uses, and position is the clicked item. The branches switch
 * accounts, change the app language, pick a word book, open word, exercise or plan screens, answer
 * an options dialog, or pick a widget background. Several branches write the choice back into the
 * adapter and its owner before calling notifyDataSetChanged, so the list redraws with its new
 * highlight.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import learn.english.words.R;
import learn.english.words.activity.AccountActivity;
import learn.english.words.activity.DailyPlanWordsActivity;
import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.activity.PracticeActivity;
import learn.english.words.activity.SelectLanguageActivity;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.database.UserInfo;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 each pick their own branch; any other value is treated as the widget
     * background picker.
     */
    public final int kind;
    public final RecyclerView.Adapter target;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Asks the user to confirm switching to the account at position; DialogClickListener2
            // receives this listener and handles the confirm button.
            case 0: {
                AccountActivity accountActivity = ((AccountSettingsAdapter) target).activity;
                new AlertDialog.Builder(accountActivity).setMessage(accountActivity.getString(R.string.switch_carton) + " " + ((UserInfo) accountActivity.infoList.get(position)).getAccount()).setPositiveButton(accountActivity.getString(R.string.confirm), new DialogClickListener2(this, 0)).setNegativeButton(accountActivity.getString(R.string.cancel), null).show();
                break;
            }
            // Language choice in the guide screen: it records the highlighted row, maps the
            // clicked native language name to a locale, and applies that locale to the fragment's
            // resources.
            case 1: {
                LanguageAdapter listAdapter = (LanguageAdapter) target;
                listAdapter.selectedIndex = position;
                String s1 = (String) ((ArrayList) listAdapter.items).get(position);
                GuideFragment fragment = (GuideFragment) listAdapter.owner;
                DisplayMetrics dm1 = fragment.getResources().getDisplayMetrics();
                Configuration config1 = fragment.getResources().getConfiguration();
                // Any name not listed here, including an unexpected one, falls back to English.
                switch (s1) {
                    case "português": {
                        AppUtils.setLocale("pt", config1);
                        break;
                    }
                    case "français": {
                        config1.setLocale(Locale.FRANCE);
                        break;
                    }
                    case "Deutsch": {
                        config1.setLocale(Locale.GERMANY);
                        break;
                    }
                    case "español": {
                        AppUtils.setLocale("es", config1);
                        break;
                    }
                    case "中文": {
                        config1.setLocale(Locale.SIMPLIFIED_CHINESE);
                        break;
                    }
                    case "日本語": {
                        config1.setLocale(Locale.JAPANESE);
                        break;
                    }
                    case "한국어": {
                        config1.setLocale(Locale.KOREAN);
                        break;
                    }
                    case "русский": {
                        AppUtils.setLocale("ru", config1);
                        break;
                    }
                    case "العربية": {
                        AppUtils.setLocale("ar", config1);
                        break;
                    }
                    case "हिन्दी": {
                        AppUtils.setLocale("hi", config1);
                        break;
                    }
                    case "বাংলা": {
                        AppUtils.setLocale("bn", config1);
                        break;
                    }
                    default: {
                        config1.setLocale(Locale.ENGLISH);
                    }
                }
                fragment.getResources().updateConfiguration(config1, dm1);
                // The stored value is the display name itself, for example "Deutsch", not a locale
                // code.
                Preferences.putString(fragment.getContext(), "LANGUAGE", s1);
                fragment.languageAdapter.notifyDataSetChanged();
                break;
            }
            // The same position becomes both the adapter's highlight and the fragment's chosen
            // book index.
            case 2: {
                WordBookAdapter wordBookAdapter = (WordBookAdapter) target;
                wordBookAdapter.selectedPosition = position;
                wordBookAdapter.fragment.bookIndex = position;
                wordBookAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                // The adapter's data field holds the library activity. The word screen opens on
                // the item at position within displayItems, with 6 and an empty string passed as
                // they are.
                MyLibraryActivity myLibraryActivity = (MyLibraryActivity) ((MultiTypeAdapter) target).data;
                WordSingleActivity.launchWithData(myLibraryActivity, position, myLibraryActivity.displayItems, 6, "");
                return;
            }
            case 4: {
                PracticeActivity practiceActivity = ((PracticeAdapter) target).host;
                // While currentIndex is 0, clicks are ignored; otherwise the exercise screen opens
                // with the clicked word's data, 50 and the book id.
                if(practiceActivity.currentIndex == 0) {
                    return;
                }
                OnlyExercisesActivity.start(((PracticeItem) practiceActivity.words.get(position)).data, 50, practiceActivity, practiceActivity.bookId);
                return;
            }
            // Works like the guide screen's branch, but also records a short language code in
            // language1. The list redraws before the locale is applied.
            case 5: {
                LanguageAdapter listAdapter = (LanguageAdapter) target;
                listAdapter.selectedIndex = position;
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) listAdapter.owner;
                selectLanguageActivity.languageAdapter.notifyDataSetChanged();
                String s = (String) ((ArrayList) listAdapter.items).get(position);
                DisplayMetrics dm = selectLanguageActivity.getResources().getDisplayMetrics();
                Configuration config = selectLanguageActivity.getResources().getConfiguration();
                switch (s) {
                    case "português": {
                        AppUtils.setLocale("pt", config);
                        selectLanguageActivity.language1 = "pt";
                        break;
                    }
                    case "français": {
                        config.setLocale(Locale.FRANCE);
                        selectLanguageActivity.language1 = "fr";
                        break;
                    }
                    case "Deutsch": {
                        config.setLocale(Locale.GERMANY);
                        selectLanguageActivity.language1 = "de";
                        break;
                    }
                    case "español": {
                        AppUtils.setLocale("es", config);
                        selectLanguageActivity.language1 = "es";
                        break;
                    }
                    case "中文": {
                        config.setLocale(Locale.SIMPLIFIED_CHINESE);
                        selectLanguageActivity.language1 = "zh-CN";
                        break;
                    }
                    case "日本語": {
                        config.setLocale(Locale.JAPANESE);
                        selectLanguageActivity.language1 = "ja";
                        break;
                    }
                    case "한국어": {
                        config.setLocale(Locale.KOREAN);
                        selectLanguageActivity.language1 = "ko";
                        break;
                    }
                    case "русский": {
                        AppUtils.setLocale("ru", config);
                        selectLanguageActivity.language1 = "ru";
                        break;
                    }
                    case "العربية": {
                        AppUtils.setLocale("ar", config);
                        selectLanguageActivity.language1 = "ar";
                        break;
                    }
                    case "हिन्दी": {
                        AppUtils.setLocale("hi", config);
                        selectLanguageActivity.language1 = "hi";
                        break;
                    }
                    case "বাংলা": {
                        AppUtils.setLocale("bn", config);
                        selectLanguageActivity.language1 = "bn";
                        break;
                    }
                    default: {
                        config.setLocale(Locale.ENGLISH);
                        selectLanguageActivity.language1 = "en";
                    }
                }
                selectLanguageActivity.getResources().updateConfiguration(config, dm);
                Preferences.putString(selectLanguageActivity, "LANGUAGE", s);
                // language holds the name in use before this click. A new choice shows a loading
                // dialog and runs TaskRunnable3 on a new thread; picking the same name goes
                // straight on to GuideActivity and closes this screen.
                if(!selectLanguageActivity.language.equals(s)) {
                    selectLanguageActivity.dialog = new AlertDialog.Builder(selectLanguageActivity, R.style.TransparentDialog).setView(R.layout.layout_loading).create();
                    // The back button can close the loading dialog, but tapping outside it cannot.
                    selectLanguageActivity.dialog.setCancelable(true);
                    selectLanguageActivity.dialog.setCanceledOnTouchOutside(false);
                    selectLanguageActivity.dialog.show();
                    WindowManager.LayoutParams wlp = selectLanguageActivity.dialog.getWindow().getAttributes();
                    // Sets the dialog width to 200 dp, converted to pixels for this activity.
                    wlp.width = DisplayUtils.dpToPx(200.0f, selectLanguageActivity);
                    selectLanguageActivity.dialog.getWindow().setAttributes(wlp);
                    new Thread(new TaskRunnable3(selectLanguageActivity, 10)).start();
                }
                else {
                    selectLanguageActivity.startActivity(new Intent(selectLanguageActivity, GuideActivity.class));
                    selectLanguageActivity.finish();
                }
                break;
            }
            case 6: {
                // The adapter's owner is a TaggedDispatcher whose target is the dialog. The
                // position goes to the dialog's listener before the dialog closes.
                OptionsDialog dialog = (OptionsDialog) ((TaggedDispatcher) ((LanguageAdapter) target).owner).target;
                dialog.listener.onItemSelected(position);
                dialog.dismiss();
                break;
            }
            case 7: {
                // A cell in the plan table: the adapter's row picks a row of items, and position
                // picks the column within it. Rows past the end, missing columns and empty cells
                // are ignored.
                PlanRowAdapter rowAdapter = (PlanRowAdapter) target;
                int row = rowAdapter.row;
                IndexedAdapter holder = rowAdapter.parent;
                if(row >= ((WordTableFragment)holder.host).items.size()) {
                    return;
                }
                String[] itemData = (String[]) ((WordTableFragment)holder.host).items.get(row);
                if(position >= itemData.length || itemData[position].equals("")) {
                    return;
                }
                // Strips "list" and makes the number zero-based: "list3" gives index 2, and
                // "list0" gives -1, which opens nothing. Text that is still not a number after
                // stripping makes parseInt throw.
                int listIndex = Integer.parseInt(itemData[position].replace("list", "")) - 1;
                if(listIndex >= 0) {
                    // Rows before the last one open the review screen with mode 1, and the last
                    // row opens new words with mode 2. Example: with pageSize 5, rows 0 to 3
                    // review and row 4 learns.
                    if(((WordTableFragment)holder.host).pageSize > row + 1) {
                        int p = position;
                        DailyPlanWordsActivity.startFromPlan(((WordTableFragment)holder.host).getContext(), listIndex, p, ((WordTableFragment)holder.host).getResources().getString(R.string.review_old), ((WordTableFragment)holder.host).bookId, 1);
                        return;
                    }
                    DailyPlanWordsActivity.startFromPlan(((WordTableFragment)holder.host).getContext(), listIndex, position, ((WordTableFragment)holder.host).getResources().getString(R.string.learn_new), ((WordTableFragment)holder.host).bookId, 2);
                    return;
                }
                break;
            }
            default: {
                // position indexes widgetBackgrounds directly, so it has to lie within that array.
                BackgroundAdapter backgroundAdapter = (BackgroundAdapter) target;
                WidgetActivity widgetActivity = (WidgetActivity) backgroundAdapter.owner;
                widgetActivity.backgroundColor = position;
                widgetActivity.wordBackground.setImageResource(WidgetActivity.widgetBackgrounds[position]);
                // backgroundColor was just set to position, so both images get the same
                // background.
                widgetActivity.quoteBackground.setImageResource(WidgetActivity.widgetBackgrounds[widgetActivity.backgroundColor]);
                backgroundAdapter.selectedPosition = widgetActivity.backgroundColor;
                backgroundAdapter.notifyDataSetChanged();
            }
        }
    }
}
