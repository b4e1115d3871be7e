package de.Zendaria.mclang.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import motion.ViewMotion;
import shape.TabIndicatorAnimator;

/**
 * A list whose rows, as they scroll into view, enter with the animation of the transition effect.
 */
public class LangListView extends ListView implements AbsListView.OnScrollListener {
    private ViewMotion effect;
    private int firstVisible = -1;
    private int lastVisible = -1;

    public LangListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    /**
     * The rows shown next appear as they are; rows that scroll into view after them get the effect.
     */
    public void setTransitionEffect(int effect) {
        this.effect = new TabIndicatorAnimator(effect);
        firstVisible = -1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
        int last = first + visibleCount - 1;
        if (effect != null && firstVisible >= 0) {
            // Rows entering at the top come in while scrolling up (-1), at the bottom down (1).
            for (int position = first; position <= Math.min(firstVisible - 1, last); position++) {
                animateRow(position, -1);
            }
            for (int position = Math.max(lastVisible + 1, first); position <= last; position++) {
                animateRow(position, 1);
            }
        }
        firstVisible = first;
        lastVisible = last;
    }

    private void animateRow(int position, int direction) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row != null) {
            effect.applyTransformation(row, position, direction);
            effect.animateIn(row, direction, row.animate());
        }
    }
}
