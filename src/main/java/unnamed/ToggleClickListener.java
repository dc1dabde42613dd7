/*
 * Shows or hides a range of detail rows in the host fragment on each click, then flips the host
 * flag and arrow icon to match.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import learn.english.words.R;

/**
 * Toggles the TextViews with ids index + 10 in host.getView(). Mode 0 covers indices cognateCount up to
 * affixWordlist.size()-1 using canShowPrime. Other modes cover 0 up to cognateCount-1 using
 * ispro.
 */
public final class ToggleClickListener implements View.OnClickListener {

	public final int mode;
	public final WordExpandFragment host;
	public final ImageView toggleView;

	public ToggleClickListener(final WordExpandFragment host, final ImageView imageView, final int mode) {
		this.mode = mode;
		this.host = host;
		this.toggleView = imageView;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0: {
				// Rows are found by id index + 10, so index 3 maps to id 13, and missing views are
				// skipped here. A true canShowPrime hides the rows, turns false and sets the right
				// arrow; false shows them, turns true and sets icon_more.
				for (int i = this.host.cognateCount; i < this.host.affixWordlist.size(); ++i) {
					view = (TextView) this.host.getView().findViewById(i + 10);
					if (view != null) {
						if (!this.host.canShowPrime) {
							view.setVisibility(View.VISIBLE);
						} else {
							view.setVisibility(View.GONE);
						}
					}
				}
				if (this.host.canShowPrime) {
					this.host.canShowPrime = false;
					this.toggleView.setBackgroundResource(R.drawable.ic_arrow_right_black);
				} else {
					this.host.canShowPrime = true;
					this.toggleView.setBackgroundResource(R.drawable.icon_more);
				}
				break;
			}
			default: {
				// There is no null check here: every id from 10 to cognateCount + 9 must exist in
				// the host's view. As in mode 0, host.getView() must be non-null.
				for (int j = 0; j < this.host.cognateCount; ++j) {
					View textView = (TextView) this.host.getView().findViewById(j + 10);
					if (!this.host.ispro) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
				}
				if (this.host.ispro) {
					this.host.ispro = false;
					this.toggleView.setBackgroundResource(R.drawable.ic_arrow_right_black);
				} else {
					this.host.ispro = true;
					this.toggleView.setBackgroundResource(R.drawable.icon_more);
				}
				break;
			}
		}
	}
}
