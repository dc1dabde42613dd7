/*
 * RecyclerView view holder that only keeps public slots for the views of one item: header texts
 * and icons, a guide image, labels, badges, row and container layouts, icon views and value texts.
 * The constructor looks none of them up, so each field stays null until it is assigned from
 * outside and must be filled before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MeaningChoiceHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static block below.
     */
    public static final int DEFAULT_VIEW_TYPE;

    /**
     * Header texts, the guide image and header icons.
     */
    public TextView headerText1;
    public TextView headerText2;
    public TextView headerText3;
    public ImageView guideImage;
    public ImageView headerIcon1;
    public ImageView headerIcon2;
    public ImageView headerIcon3;
    public ImageView headerIcon4;

    /**
     * Label texts, followed by badge icons and two row layouts.
     */
    public TextView labelText1;
    public TextView labelText2;
    public TextView labelText3;
    public TextView labelText4;
    public TextView labelText5;
    public TextView labelText6;
    public TextView labelText7;
    public TextView labelText8;

    public ImageView badgeIcon1;
    public ImageView badgeIcon2;
    public ImageView badgeIcon3;

    public LinearLayout rowLayout1;
    public LinearLayout rowLayout2;

    /**
     * Twelve icon views.
     */
    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;
    public ImageView iconView4;
    public ImageView iconView5;
    public ImageView iconView6;
    public ImageView iconView7;
    public ImageView iconView8;
    public ImageView iconView9;
    public ImageView iconView10;
    public ImageView iconView11;
    public ImageView iconView12;

    /**
     * Six container layouts.
     */
    public LinearLayout containerLayout1;
    public LinearLayout containerLayout2;
    public LinearLayout containerLayout3;
    public LinearLayout containerLayout4;
    public LinearLayout containerLayout5;
    public LinearLayout containerLayout6;

    /**
     * Eight value texts.
     */
    public TextView valueText1;
    public TextView valueText2;
    public TextView valueText3;
    public TextView valueText4;
    public TextView valueText5;
    public TextView valueText6;
    public TextView valueText7;
    public TextView valueText8;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    /**
     * Only hands the item view to ViewHolder; no child view is bound here.
     */
    public MeaningChoiceHolder(View view) {
        super(view);
    }

}
