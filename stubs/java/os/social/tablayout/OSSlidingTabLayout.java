// Stands in for the maker's tab library (os.social.tablayout, a repackaged FlycoTabLayout): a row of title tabs with an
// indicator under the current one. It follows a ViewPager/ViewPager2, switches the pager when a tab is tapped and
// reports the tapped tab to its OnTabSelectListener (as the library does; a page change alone is not reported).
// It draws the tabs in the layout's tl_textSelectColor/tl_textUnselectColor, bold as tl_textBold says (NONE, SELECT,
// BOTH), and the indicator in tl_indicator_color (res/values/sdkstubs.xml; without an attribute the tab keeps
// TextView's colour and the indicator is white).
package os.social.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;
import os.social.tablayout.listener.OnTabSelectListener;

public class OSSlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private float indicatorHeight;
    private OnTabSelectListener listener;
    private ViewPager pager;
    private ViewPager2 pager2;
    private final Integer selectColor, unselectColor;
    private final int textBold;

    public OSSlidingTabLayout(Context context) { this(context, null); }

    public OSSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(-2, -1));
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
        Integer indicator = attr(context, attrs, "tl_indicator_color");
        paint.setColor(indicator == null ? 0xffffffff : indicator);
        selectColor = attr(context, attrs, "tl_textSelectColor");
        unselectColor = attr(context, attrs, "tl_textUnselectColor");
        Integer bold = attr(context, attrs, "tl_textBold");
        textBold = bold == null ? 0 : bold;
    }

    /** The layout's value of the library attribute [name] (a colour or an enum), or null when it gives none. The app's
     *  R names no ids for them, so they are found by name. */
    private static Integer attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {id});
        try {
            return a.hasValue(0) ? a.getInt(0, 0) : null;
        } finally {
            a.recycle();
        }
    }

    public void setViewPager(ViewPager vp, List<String> titles) {
        pager = vp;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { select(position); }
        });
        addTabs(titles, vp.getCurrentItem());
    }

    public void setViewPager(ViewPager2 vp, List<String> titles) {
        pager2 = vp;
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) { select(position); }
        });
        addTabs(titles, vp.getCurrentItem());
    }

    private void addTabs(List<String> titles, int current) {
        tabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(-2, -1));
        }
        select(current);
    }

    /** Marks the tab and scrolls it into view. */
    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            Integer color = i == position ? selectColor : unselectColor;
            if (color != null) tab.setTextColor(color);
            tab.getPaint().setFakeBoldText(textBold == 2 || textBold == 1 && i == position);
            tab.invalidate();
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    public int getCurrentTab() { return currentTab; }

    public void setCurrentTab(int position) {
        if (pager != null) pager.setCurrentItem(position);
        else if (pager2 != null) pager2.setCurrentItem(position);
        else select(position);
    }

    public float getIndicatorHeight() { return indicatorHeight; }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) { this.listener = listener; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
    }
}
