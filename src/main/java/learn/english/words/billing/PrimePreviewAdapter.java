/*
 * Shows a fixed list of five preview drawables as RecyclerView pages, one per image.
 * onCreateViewHolder builds each page as a full-size FrameLayout holding an image view tagged
 * "iv", and onBindViewHolder finds that view by the same tag and sets the drawable for the
 * position, so the tag string must match in both methods.
 */
package learn.english.words.billing;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import learn.english.words.R;

import unnamed.SimpleViewHolder;

public final class PrimePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Order here is page order; the item count and the bound image both come from this array, so
     * adding an entry adds a page.
     */
    public final int[] previewImages = {
        R.drawable.prime_preview1,
        R.drawable.prime_preview2,
        R.drawable.prime_preview3,
        R.drawable.prime_preview4,
        R.drawable.prime_preview5
    };

    @Override
    public int getItemCount() {
        return previewImages.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView.findViewWithTag("iv")).setImageResource(previewImages[position]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With adjustViewBounds, wrap-content width and match-parent height, the image fills the
        // page height and its width follows the drawable's aspect ratio, centred horizontally by
        // the gravity below.
        PrimeProActivity.MyImageView iv = new PrimeProActivity.MyImageView(Objects.requireNonNull(parent.getContext()));
        iv.setAdjustViewBounds(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        iv.setLayoutParams(lp);
        iv.setTag("iv");
        FrameLayout fl = new FrameLayout(parent.getContext());
        // The page wrapper fills the RecyclerView in both directions, so each item takes a whole
        // page.
        fl.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fl.addView(iv);
        return new SimpleViewHolder(fl);
    }
}
