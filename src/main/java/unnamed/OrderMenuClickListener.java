/*
 * Drives the word library's sort menu: a listener built with action 0 inflates a popup under the
 * activity's sort bar and hooks each of its four rows to a new listener with actions 1 to 4. The
 * popup is kept in activity.sortPopupWindow, which the row listeners later dismiss, so the rows
 * only work after action 0 has run. Each row listener dismisses the popup, updates the label and
 * activity.defaultSortMode, then calls one of MyLibraryActivity's static reorder methods. The
 * stored mode decides which row shows its check mark the next time the menu opens.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import learn.english.words.R;
import learn.english.words.activity.MyLibraryActivity;

/**
 * 排序菜单
 */
public final class OrderMenuClickListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick: 0 opens the menu, 1 to 3 pick a specific order, and any other
     * value falls through to the reverse-time choice.
     */
    public final int action;
    public final MyLibraryActivity activity;

    public OrderMenuClickListener(MyLibraryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // 显示排序弹出窗
                LinearLayout parent = activity.sortOrderLayout;
                View popView = View.inflate(activity, R.layout.layout_menu_order, null);
                ConstraintLayout letterLayout = popView.findViewById(R.id.letter);
                letterLayout.setOnClickListener(new OrderMenuClickListener(activity, 1));
                ConstraintLayout randomLayout = popView.findViewById(R.id.random);
                randomLayout.setOnClickListener(new OrderMenuClickListener(activity, 2));
                ConstraintLayout timeLayout = popView.findViewById(R.id.time);
                timeLayout.setOnClickListener(new OrderMenuClickListener(activity, 3));
                ConstraintLayout timeReverseLayout = popView.findViewById(R.id.time_reverse);
                timeReverseLayout.setOnClickListener(new OrderMenuClickListener(activity, 4));

                // 设置默认的按钮选中效果
                // 按字母
                if (activity.defaultSortMode == 0) {
                    popView.findViewById(R.id.letter_img).setVisibility(View.VISIBLE);
                }
                // 随机
                else if (activity.defaultSortMode == 1) {
                    popView.findViewById(R.id.random_img).setVisibility(View.VISIBLE);
                }
                // 按时间
                else if (activity.defaultSortMode == 2) {
                    popView.findViewById(R.id.time_img).setVisibility(View.VISIBLE);
                }
                //按时间倒序
                else {
                    // Any mode other than 0, 1 or 2 marks the reverse-time row.
                    popView.findViewById(R.id.time_reverse_img).setVisibility(View.VISIBLE);
                }

                //弹出选择窗口
                activity.sortPopupWindow = new PopupWindow(popView, -2, -2, true);
                //设置并显示
                activity.sortPopupWindow.setElevation(10);
                // The popup is created at wrap-content size (-2) and focusable, then drops from
                // the sort bar with an x offset from DisplayUtils.dpToPx(-30, activity) and no y
                // offset.
                activity.sortPopupWindow.showAsDropDown(parent, DisplayUtils.dpToPx(-30, activity), 0, Gravity.BOTTOM);

                break;
            case 1:
                activity.sortPopupWindow.dismiss();
                this.activity.orderText.setText(this.activity.getString(R.string.order_by_letter));
                // Action n stores mode n - 1 (here action 1 gives mode 0), matching the check-mark
                // mapping used when the menu opens.
                this.activity.defaultSortMode = 0;
                MyLibraryActivity.sortAscending(activity);
                break;
            case 2:
                activity.sortPopupWindow.dismiss();
                this.activity.orderText.setText(this.activity.getString(R.string.order_random));
                this.activity.defaultSortMode = 1;
                MyLibraryActivity.shuffleWords(activity);
                break;
            case 3:
                activity.sortPopupWindow.dismiss();
                this.activity.orderText.setText(this.activity.getString(R.string.order_by_time));
                this.activity.defaultSortMode = 2;
                MyLibraryActivity.sortDescending(activity);
                break;
            default:
                activity.sortPopupWindow.dismiss();
                this.activity.orderText.setText(this.activity.getString(R.string.order_by_time_reveser));
                this.activity.defaultSortMode = 3;
                MyLibraryActivity.sortByOrder(activity);
        }
    }
}
