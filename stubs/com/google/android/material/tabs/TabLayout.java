// Stand-in for Material's TabLayout: a row of text tabs; a tap selects a tab and tells the
// selected listeners in selectedListeners; setScrollPosition(...) selects a position; the
// selected tab takes the selected colour.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The indicator jumps without animation and is drawn as a 6-pixel bar the full width of the tab
 * view, whatever tabIndicatorFullWidth holds.
 */
public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public boolean tabIndicatorFullWidth = true;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private ColorStateList textColors;
    private int indicatorColor;
    private int selected = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** One tab: its position and text, shown in its view. */
    public static final class Tab {
        public int position;
        public CharSequence text;
        public TextView view;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public static ColorStateList createColorStateList(int normalColor, int selectedColor) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, normalColor});
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTabTextColors(ColorStateList colors) {
        textColors = colors;
        for (Tab tab : tabs) {
            tab.view.setTextColor(colors);
        }
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.view = new tabs.TabItemView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(8, 24, 8, 24);
        if (textColors != null) {
            tab.view.setTextColor(textColors);
        }
        return tab;
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setText(tab.text);
        tab.view.setOnClickListener(v -> selectTab(tab));
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = -1;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    /** Selects the tab and tells the listeners. */
    public void selectTab(Tab tab) {
        mark(tab.position);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tab);
        }
    }

    /** Moves the selection to the position, without telling the listeners. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedText, boolean updateIndicator, boolean updateScroll) {
        mark(Math.round(position + offset));
    }

    private void mark(int position) {
        selected = position;
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        Tab tab = getTabAt(selected);
        if (tab != null) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColor(indicatorColor);
            View v = tab.view;
            canvas.drawRect(v.getLeft(), getHeight() - 6, v.getRight(), getHeight(), paint);
        }
    }
}
