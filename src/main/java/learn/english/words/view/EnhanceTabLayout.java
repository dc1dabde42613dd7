/*
 * Wraps a Material TabLayout in a frame and builds each tab from a custom inflated view holding a
 * label, a resizable indicator and an optional prime icon. init reads styled attributes into the
 * fields that addTab and addPrimeTab later pass to createTabView, so attributes must be read
 * before any tab is added, which every constructor ensures. titles, customViews and the
 * TabLayout's tabs grow together, so one index names the same tab in all three. setupWithViewPager
 * adds one pager listener beside the listener attached in init.
 */
package learn.english.words.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.R;

import unnamed.TabSelectedListener;
import unnamed.ViewPagerTabListener;

public class EnhanceTabLayout extends FrameLayout {
    public TabLayout tabLayout;
    public ArrayList<String> titles;
    public ArrayList<View> customViews;
    public int selectTextColor;
    public int textColor;
    public int indicatorHeight;
    public int indicatorWidth;
    public int textSize;
    private ViewPagerTabListener pagerTabListener;

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public static View createTabView(Context context, String tabName, int indicatorWidth, int indicatorHeight, int
            textSize, boolean isPrimeTab) {
        // Inflated without a parent, so the root element's layout_ attributes in the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView textView = view.findViewById(R.id.tab_item_text);
        // Width and height are both applied only when a fixed width is set; with width 0 the
        // indicator keeps its XML size and indicatorHeight has no effect.
        if (indicatorWidth > 0) {
            View indicator = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicator.setLayoutParams(layoutParams);
        }
        // textSize is already in pixels, so PX units stop it from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(tabName);
        // 如果是vip专属的 需要加个图标提示
        if (isPrimeTab) {
            ImageView imageView = view.findViewById(R.id.prime);
            imageView.setVisibility(VISIBLE);
        }
        return view;
    }

    public final void addTab(String text) {
        titles.add(text);
        View view = createTabView(getContext(), text, indicatorWidth, indicatorHeight, textSize, false);
        customViews.add(view);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    public final void addPrimeTab(String text) {
        titles.add(text);
        View view = createTabView(getContext(), text, indicatorWidth, indicatorHeight, textSize, true);
        customViews.add(view);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    /**
     * Adds to the listener from init rather than replacing it; a later call replaces the pager
     * listener of the one before.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // 为TabLayout添加点击选中事件
        if (pagerTabListener != null) {
            // Dropping the earlier listener keeps only one listener tied to a pager registered at
            // a time.
            tabLayout.removeOnTabSelectedListener(pagerTabListener);
        }
        pagerTabListener = new ViewPagerTabListener(viewPager, this);
        tabLayout.addOnTabSelectedListener(pagerTabListener);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);

        textColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabTextColor, Color.parseColor("#7A7D81"));
        selectTextColor = typedArray.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources()
                .getColor(R.color.colorBlueDark));
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        //设置0时为适应长度的指示条，如果需要固定长度，则设置宽度大于0
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        // The 13sp default is converted to pixels and rounded, e.g. 26 px at a scaled density of
        // 2.
        textSize = typedArray.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, Math.round(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics())));
        typedArray.recycle();

        titles = new ArrayList<>();
        customViews = new ArrayList<>();

        // Passing this with attach true adds the inflated layout as this frame's child, so the
        // returned view is the frame itself and findViewById searches its new children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = inflate.findViewById(R.id.enhance_tab_view);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 0));
    }

    public List<View> getCustomViewList() {
        // Returns the live list, not a copy, so callers that change it change what this view
        // holds.
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
