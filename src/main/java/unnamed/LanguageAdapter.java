/*
 * A RecyclerView adapter for choosing a language, whose behaviour follows the kind fixed by each
 * constructor: 0 for GuideFragment, 1 for SelectLanguageActivity and 2 for a plain selection list.
 * Kinds 0 and 1 build items as the device's current language name followed by a fixed list of
 * native names. They show a flag for each name and check the row at selectedIndex. Kind 2 reads
 * its labels from languages as a List and inflates views using items as a Context. Every bound row
 * hands its position to an ItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import learn.english.words.R;
import learn.english.words.activity.SelectLanguageActivity;

public final class LanguageAdapter extends RecyclerView.Adapter {
   /**
    * Picks the branch in every override. It is final, so an adapter never changes kind.
    */
   public final int kind;
   /**
    * These fields are typed Object because their contents differ by kind. For kinds 0 and 1, owner
    * is the fragment or activity, items the display list and languages a String array. For kind 2,
    * items is cast to Context and languages to List.
    */
   public Object owner;
   public Object items;
   public Object languages;
   /**
    * The row whose radio button is checked. Its initial value 0 selects the current-language row,
    * which the constructors put first.
    */
   public int selectedIndex;


   /**
    * Leaves owner, items and languages null, so the caller must set items to a Context and
    * languages to a List before the adapter is attached.
    */
   public LanguageAdapter() {
      this.kind = 2;
   }

   public LanguageAdapter(GuideFragment fragment) {
      super();
      this.kind = 0;
      this.owner = fragment;
      ArrayList list = new ArrayList();
      this.items = list;
      // These native names also key the flag lookup in onBindViewHolder, so an entry must match
      // exactly for its own flag to show.
      this.languages = new String[]{"English", "中文", "日本語", "한국어", "français", "العربية", "português", "Deutsch", "русский", "español", "हिन्दी", "বাংলা"};
      this.selectedIndex = 0;
      Locale locale = fragment.getResources().getConfiguration().locale;
      // The locale's language name, written in that language, is stored under LANGUAGE. Only this
      // constructor saves it.
      Preferences.putString(fragment.getContext(), "LANGUAGE", locale.getDisplayLanguage(locale));
      list.add(locale.getDisplayLanguage(locale));

      // the current language comes first, the rest follow without it
      for(int index = 0; index < ((String[])this.languages).length; ++index) {
         // Each name is compared with the current-language entry. For a French locale the list
         // starts with français, so that array entry is skipped, giving 12 rows that begin
         // français, English, 中文. A name missing from the array, such as italiano, yields 13 rows.
         if(!((String[])this.languages)[index].equals(((ArrayList)this.items).get(0))) {
            ((ArrayList)this.items).add(((String[])this.languages)[index]);
         }
      }

   }

   public LanguageAdapter(SelectLanguageActivity activity) {
      super();
      this.kind = 1;
      this.owner = activity;
      ArrayList list = new ArrayList();
      this.items = list;
      this.languages = new String[]{"English", "中文", "日本語", "한국어", "français", "العربية", "português", "Deutsch", "русский", "español", "हिन्दी", "বাংলা"};
      this.selectedIndex = 0;
      Locale locale = activity.getResources().getConfiguration().locale;
      // Builds the same list as the GuideFragment constructor but writes nothing to Preferences.
      list.add(locale.getDisplayLanguage(locale));

      for(int index = 0; index < ((String[])this.languages).length; ++index) {
         if(!((String[])this.languages)[index].equals(((ArrayList)this.items).get(0))) {
            ((ArrayList)this.items).add(((String[])this.languages)[index]);
         }
      }

   }

   @Override
   public final int getItemCount() {
      // Kinds 0 and 1 count the built list, including the current-language row. Kind 2 counts the
      // List the caller supplied.
      switch(this.kind) {
      case 0:
         return ((ArrayList)this.items).size();
      case 1:
         return ((ArrayList)this.items).size();
      default:
         return ((List)this.languages).size();
      }
   }

   @Override
   public long getItemId(int position) {
      // Kinds 0 and 1 use the position as the ID. Kind 2 keeps the default, which is NO_ID.
      switch(this.kind) {
      case 0:
         return (long)position;
      case 1:
         return (long)position;
      default:
         return super.getItemId(position);
      }
   }

   @Override
   public int getItemViewType(int position) {
      int kind = this.kind;
      if(kind != 0 && kind != 1) {
         return super.getItemViewType(position);
      } else {
         // Returning the position gives each row its own view type, so a holder is only reused for
         // the same position. onCreateViewHolder ignores the type and builds the same layout
         // anyway.
         return position;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.kind) {
      case 0: {
         GuideLanguageHolder guideHolder = (GuideLanguageHolder)holder;
         androidx.fragment.app.Fragment fragment = (GuideFragment)this.owner;
         TextView label = guideHolder.label;
         ImageView flag = guideHolder.flag;
         ArrayList items = (ArrayList)this.items;
         // The label and the flag both come from items at this position, so the order set by the
         // constructor is the order on screen.
         label.setText((CharSequence)items.get(position));
         RadioButton radioButton = guideHolder.radioButton;
         // Both branches are needed because holders are reused. Once selectedIndex changes, a row
         // left unset would keep a stale check from an earlier bind.
         if(position == this.selectedIndex) {
            radioButton.setChecked(true);
         } else {
            radioButton.setChecked(false);
         }

         // requireContext throws if the fragment is not attached, so binding must happen while it
         // is attached.
         Context context = fragment.requireContext();
         RequestManager requestManager = Glide.with(context);
         // A String switch compares with equals. English, and any name not listed such as
         // italiano, fall to the default English flag.
         switch((String)items.get(position)) {
         case "العربية":
            AppUtils.loadImage(R.drawable.flag_ar, requestManager, flag);
            break;
         case "বাংলা":
            AppUtils.loadImage(R.drawable.flag_bn, requestManager, flag);
            break;
         case "français":
            AppUtils.loadImage(R.drawable.flag_fr, requestManager, flag);
            break;
         case "español":
            AppUtils.loadImage(R.drawable.flag_es, requestManager, flag);
            break;
         case "Deutsch":
            AppUtils.loadImage(R.drawable.flag_de, requestManager, flag);
            break;
         case "中文":
            AppUtils.loadImage(R.drawable.flag_cn, requestManager, flag);
            break;
         case "日本語":
            AppUtils.loadImage(R.drawable.flag_ja, requestManager, flag);
            break;
         case "한국어":
            AppUtils.loadImage(R.drawable.flag_ko, requestManager, flag);
            break;
         case "हिन्दी":
            AppUtils.loadImage(R.drawable.flag_hi, requestManager, flag);
            break;
         case "português":
            AppUtils.loadImage(R.drawable.flag_pt, requestManager, flag);
            break;
         case "русский":
            AppUtils.loadImage(R.drawable.flag_ru, requestManager, flag);
            break;
         default:
            AppUtils.loadImage(R.drawable.flag_en, requestManager, flag);
            break;
         }

         // The radio button ignores taps, so a click anywhere on the row reaches the row listener,
         // which receives this position.
         radioButton.setClickable(false);
         // The position is captured at bind time. This branch passes 1 as the last argument, while
         // the other kinds pass 5 and 6.
         guideHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
         break;
      }
      case 1: {
         LanguageHolder languageHolder = (LanguageHolder)holder;
         SelectLanguageActivity activity = (SelectLanguageActivity)this.owner;
         TextView label = languageHolder.label;
         ImageView flag = languageHolder.flag;
         ArrayList items = (ArrayList)this.items;
         label.setText((CharSequence)items.get(position));
         RadioButton radioButton = languageHolder.radioButton;
         if(position == this.selectedIndex) {
            radioButton.setChecked(true);
         } else {
            radioButton.setChecked(false);
         }

         // Binds the same way as kind 0, except that Glide is tied to the activity itself.
         RequestManager requestManager = Glide.with(activity);
         switch((String)items.get(position)) {
         case "العربية":
            AppUtils.loadImage(R.drawable.flag_ar, requestManager, flag);
            break;
         case "বাংলা":
            AppUtils.loadImage(R.drawable.flag_bn, requestManager, flag);
            break;
         case "français":
            AppUtils.loadImage(R.drawable.flag_fr, requestManager, flag);
            break;
         case "español":
            AppUtils.loadImage(R.drawable.flag_es, requestManager, flag);
            break;
         case "Deutsch":
            AppUtils.loadImage(R.drawable.flag_de, requestManager, flag);
            break;
         case "中文":
            AppUtils.loadImage(R.drawable.flag_cn, requestManager, flag);
            break;
         case "日本語":
            AppUtils.loadImage(R.drawable.flag_ja, requestManager, flag);
            break;
         case "한국어":
            AppUtils.loadImage(R.drawable.flag_ko, requestManager, flag);
            break;
         case "हिन्दी":
            AppUtils.loadImage(R.drawable.flag_hi, requestManager, flag);
            break;
         case "português":
            AppUtils.loadImage(R.drawable.flag_pt, requestManager, flag);
            break;
         case "русский":
            AppUtils.loadImage(R.drawable.flag_ru, requestManager, flag);
            break;
         default:
            AppUtils.loadImage(R.drawable.flag_en, requestManager, flag);
            break;
         }

         radioButton.setClickable(false);
         // Uses the same row-click setup as kind 0, with 5 as the last argument.
         languageHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 5));
         break;
      }
      default:
         SelectItemHolder selectHolder = (SelectItemHolder)holder;
         // Kind 2 takes its labels from the languages List and shows no flag. Its radio button is
         // not made unclickable, unlike in kinds 0 and 1.
         selectHolder.label.setText((CharSequence)((List)this.languages).get(position));
         if(position == this.selectedIndex) {
            selectHolder.radioButton.setChecked(true);
         } else {
            selectHolder.radioButton.setChecked(false);
         }

         // Every row in this kind gets a listener with 6 as the last argument.
         selectHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 6));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Each holder is built around its view, and its label, radio button and, where present, flag
      // fields are filled in afterwards from the inflated layout. Kinds 0 and 1 share
      // item_language, while kind 2 uses layout_item_select, which has no flag.
      switch(this.kind) {
      case 0:
         // Passing false leaves attaching the view to RecyclerView, while the parent still
         // supplies the layout parameters.
         View guideView = LayoutInflater.from(((GuideFragment)this.owner).getContext()).inflate(R.layout.item_language, parent, false);
         GuideLanguageHolder guideHolder = new GuideLanguageHolder(guideView);
         guideHolder.label = (TextView)guideView.findViewById(R.id.languageText);
         guideHolder.radioButton = (RadioButton)guideView.findViewById(R.id.languageButton);
         guideHolder.flag = (ImageView)guideView.findViewById(R.id.flag);
         return guideHolder;
      case 1:
         View languageView = LayoutInflater.from((Context)((SelectLanguageActivity)this.owner)).inflate(R.layout.item_language, parent, false);
         LanguageHolder languageHolder = new LanguageHolder(languageView);
         languageHolder.label = (TextView)languageView.findViewById(R.id.languageText);
         languageHolder.radioButton = (RadioButton)languageView.findViewById(R.id.languageButton);
         languageHolder.flag = (ImageView)languageView.findViewById(R.id.flag);
         return languageHolder;
      default:
         // Kind 2 inflates from items, which must hold a Context for this kind.
         View selectView = LayoutInflater.from((Context)this.items).inflate(R.layout.layout_item_select, parent, false);
         SelectItemHolder selectHolder = new SelectItemHolder(selectView);
         selectHolder.label = (TextView)selectView.findViewById(R.id.select_text);
         selectHolder.radioButton = (RadioButton)selectView.findViewById(R.id.select_btn);
         return selectHolder;
      }
   }
}
