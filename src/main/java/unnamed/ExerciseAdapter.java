/*
 * Renders the answer options of a word exercise as cards in a grid RecyclerView, reading every
 * piece of state from the owning WordExerciseFragment at bind time. Each bind first picks a layout
 * from the exercise's function code: plain centred text, a "url|name|caption" picture option that
 * loads from a local file or is fetched on a background thread, or a text option with an optional
 * "label. text" prefix. It then paints the card from focusIndex and selectedIndex and sets a
 * result icon. Clicks on a card are routed to an ActionClickListener along with the holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import learn.english.words.R;

public final class ExerciseAdapter extends RecyclerView.Adapter {
    /**
     * Source of options, exerciseBean, focusIndex, selectedIndex and userVisible; these are read
     * live on each bind, so changes appear only once rows are rebound.
     */
    public final WordExerciseFragment fragment;
    public final Context context;

    public ExerciseAdapter(WordExerciseFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    // Number of answer options
    @Override
    public final int getItemCount() {
        // Read straight from the fragment's list, so the count tracks that list without a copy.
        return fragment.options.size();
    }

    // Binds one answer option
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates OptionViewHolder instances.
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        final TextView optionText = optionViewHolder.optionText;
        final View itemView = optionViewHolder.itemView;
        final TextView option = optionViewHolder.option;
        final ImageView optionImg = optionViewHolder.optionImg;

        // Function codes 4 through 10 are laid out as grid cards; every other code takes the text
        // branch below.
        if (fragment.exerciseBean.getFunction() >= 4 && fragment.exerciseBean.getFunction() < 11) {
            if (fragment.exerciseBean.getFunction() == 10) {
                option.setText((String) fragment.options.get(position));
                option.setGravity(Gravity.CENTER);
                option.setTextSize(18);
                // This cast assumes the RecyclerView uses a GridLayoutManager; any other layout
                // manager would throw ClassCastException here. The margins are raw pixels, not dp.
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
                option.setPadding(0, DisplayUtils.dpToPx(30.0F, this.context), 0, DisplayUtils.dpToPx(30.0F, this.context));
                params.setMargins(5, 5, 5, 5);
                itemView.setLayoutParams(params);
            } else {
                // A picture option has the form "url|name|caption": for example "u|cat|Cat" gives
                // url "u", file name "cat" and caption "Cat". A string with no "|" yields one
                // part, and then no view in the row is changed.
                final String[] divide = ((String) fragment.options.get(position)).split("\\|");

                if (divide.length > 1) {
                    option.setVisibility(View.GONE);
                    optionText.setVisibility(View.VISIBLE);

                    // The caption is shown only when a third part exists; "u|cat" hides it.
                    if (divide.length > 2) {
                        optionText.setText(divide[2]);
                    } else {
                        optionText.setVisibility(View.GONE);
                    }
                    optionImg.setVisibility(View.VISIBLE);

                    // Pictures are only loaded or downloaded while the fragment reports itself
                    // visible.
                    if (fragment.userVisible) {
                        final String picUrl = divide[0];
                        final String picName = divide[1];
                        // Cached pictures live under filesDir/wordPicture/<name>.png, so "u|cat"
                        // maps to wordPicture/cat.png.
                        File savePath = new File(fragment.requireContext().getFilesDir().getAbsolutePath() + File.separator + "wordPicture/" + picName + ".png");
                        if (savePath.isFile()) {
                            Context context = fragment.requireContext();
                            Glide.with(context).load(savePath.getAbsoluteFile())
                                    .fitCenter()
                                    .apply(new RequestOptions().transform(new MultiTransformation<>(new RoundedCorners(DisplayUtils.dpToPx(10.0F, fragment.getContext())))))
                                    .into(optionImg);
                        } else if (!TextUtils.equals(picUrl, "")) {
                            // The file is missing and a URL is present, so a download task gets
                            // the fragment, URL, target file and this row's position; an empty URL
                            // leaves the image blank.
                            new Thread(new PictureDownloadTask(fragment, picUrl, savePath, position, 3)).start();
                        }
                    }

                    GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
                    params.setMargins(5, 5, 5, 5);
                    itemView.setLayoutParams(params);
                }
            }
        } else {
            // Only the first ". " splits the text, because of the limit of 2: "A. a. b" gives "A"
            // and "a. b". The label part is wrapped in a black font tag.
            if (((String) fragment.options.get(position)).contains(". ")) {
                String[] op = ((String) fragment.options.get(position)).split("\\. ", 2);
                option.setText(Html.fromHtml("<font color=\"#000000\">" + op[0] + ". " + "</font>" + op[1]));
            } else {
                option.setText((String) fragment.options.get(position));
            }

            if (fragment.exerciseBean.getFunction() == 1 || fragment.exerciseBean.getFunction() >= 11) {
                option.setGravity(Gravity.CENTER);
            }
        }

        // The focused card gets a white fill with a 6-pixel blue stroke; every other card gets a
        // plain light grey fill, both with 10dp corners.
        if (position == fragment.focusIndex) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setStroke(6, Color.parseColor("#1cb0f6"));
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(10.0F, fragment.getContext()));
            itemView.setBackgroundDrawable(gradientDrawable);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#F5F5F5"));
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(10.0F, fragment.getContext()));
            itemView.setBackgroundDrawable(gradientDrawable);
        }

        final ImageView icResult = optionViewHolder.icResult;
        // The text colour is reset on every bind because holders are recycled and may carry a
        // white colour from an earlier result state.
        option.setTextColor(Color.parseColor("#666666"));
        // Result styling applies only once both indices differ from -1. With focusIndex 2 and
        // selectedIndex 0, row 2 takes the red fill and ic_close_white, and row 0 takes the green
        // fill and ic_ture.
        if (fragment.focusIndex != -1 && fragment.selectedIndex != -1) {
            if (fragment.selectedIndex == fragment.focusIndex && fragment.focusIndex == position) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor("#57CC02"));
                gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(10.0F, fragment.getContext()));
                itemView.setBackgroundDrawable(gradientDrawable);
                option.setTextColor(Color.parseColor("#FFFFFF"));
                optionText.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable bottom = createBottomRoundedBackground(Color.parseColor("#57CC02"));
                optionText.setBackgroundDrawable(bottom);
                icResult.setImageResource(R.drawable.ic_ture);
            } else if (fragment.selectedIndex != fragment.focusIndex && fragment.focusIndex == position) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(fragment.getResources().getColor(R.color.colorRedLight));
                gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(10.0F, fragment.getContext()));
                itemView.setBackgroundDrawable(gradientDrawable);
                option.setTextColor(Color.parseColor("#FFFFFF"));
                optionText.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable bottom = createBottomRoundedBackground(fragment.getResources().getColor(R.color.colorRedLight));
                optionText.setBackgroundDrawable(bottom);
                icResult.setImageResource(R.drawable.ic_close_white);
            }

            // Runs after the focus checks, so the selectedIndex row always ends with the green
            // fill and ic_ture; when both indices match it repeats the styling set just above.
            if (position == fragment.selectedIndex) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor("#57CC02"));
                gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(10.0F, fragment.getContext()));
                itemView.setBackgroundDrawable(gradientDrawable);
                option.setTextColor(Color.parseColor("#FFFFFF"));
                optionText.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable bottom = createBottomRoundedBackground(Color.parseColor("#57CC02"));
                optionText.setBackgroundDrawable(bottom);
                icResult.setImageResource(R.drawable.ic_ture);
            }
        }

        // A new listener is attached on each bind, with the holder passed in so the click can be
        // resolved to the holder's position.
        itemView.setOnClickListener(new ActionClickListener(8, this, optionViewHolder));
    }

    /**
     * Builds a fill that is rounded only at its two bottom corners (10dp each, flat on top), so
     * the caption strip lines up with the bottom of a 10dp rounded card above it.
     */
    public final GradientDrawable createBottomRoundedBackground(int color) {
        GradientDrawable bottom = new GradientDrawable();
        bottom.setColor(color);

        // 关键：创建只有底部圆角的配置
        // 四个参数分别对应左上、右上、右下、左下四个角
        // 每个角需要两个值（x半径和y半径），所以数组长度为8
        float topLeft = 0.0f;                            // 左上角无圆角
        float topRight = 0.0f;                           // 右上角无圆角
        float bottomRight = DisplayUtils.dpToPx(10.0f, fragment.getContext()); // 右下角有圆角
        float bottomLeft = DisplayUtils.dpToPx(10.0f, fragment.getContext());  // 左下角有圆角

        // 设置每个角的半径：[左上x, 左上y, 右上x, 右上y, 右下x, 右下y, 左下x, 左下y]
        bottom.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});

        return bottom;
    }

    // Creates the view holder for one answer option
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // still passed so the layout's params get resolved.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_exercises, parent, false);
        OptionViewHolder optionViewHolder = new OptionViewHolder(itemView);
        optionViewHolder.option = (TextView) itemView.findViewById(R.id.option);
        optionViewHolder.optionImg = (ImageView) itemView.findViewById(R.id.option_img);
        optionViewHolder.optionText = (TextView) itemView.findViewById(R.id.option_text);
        optionViewHolder.icResult = (ImageView) itemView.findViewById(R.id.ic_result);
        return optionViewHolder;
    }
}
