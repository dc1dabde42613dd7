/*
 * Keeps the views of one word detail card in fields, so the adapter and row listeners such as
 * SentencePronounceClickListener can reach them without finding them again. Every field is null
 * until the adapter assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import learn.english.words.view.EnhanceTabLayout;

/**
 * Views of the word detail card (layout fragment_word) of the learning screen; the adapter sets
 * the fields right after construction.
 */
public final class SearchHolder extends RecyclerView.ViewHolder {
    public AppBarLayout appBarLayout;
    public TextView wordText;
    public LinearLayout ukPronunciation;
    public TextView ukText;
    public LinearLayout usPronunciation;
    public TextView usText;
    public TextView meaningText;
    public LinearLayout frequencyLayout;
    /**
     * The five frequency buttons are separate fields, so code that updates them must name each
     * one.
     */
    public RadioButton frequencyOne;
    public RadioButton frequencyTwo;
    public RadioButton frequencyThree;
    public RadioButton frequencyFour;
    public RadioButton frequencyFive;
    public LinearLayout definitionLayout;
    public ConstraintLayout sentenceLayout;
    public TextView sentenceOne;
    public TextView sentenceOneTrans;
    public ImageView sentenceOnePlay;
    public EnhanceTabLayout tabLayout;
    public View tabLayoutShadow;
    public ViewPager expandViewPager;
    public ImageView localImage;
    /**
     * SentencePronounceClickListener kinds 0 and 1 cast the tapped view to ImageView to animate
     * it, so any replay button wired to it must stay an ImageView.
     */
    public ImageView usReplay;
    public ImageView ukReplay;
    public ImageView pictureImage;

    public SearchHolder(View itemView) {
        super(itemView);
    }

    /**
     * These static accessors return the fields as they stand, which is null before the adapter
     * fills the holder.
     */
    public static EnhanceTabLayout tabLayoutOf(SearchHolder holder) {
        return holder.tabLayout;
    }

    public static ViewPager viewPagerOf(SearchHolder holder) {
        return holder.expandViewPager;
    }
}
