// Stand-in for AndroidX ViewPager2: shows the fragment of the current page, changes page on
// setCurrentItem and on a horizontal swipe, and tells the page callbacks in
// mExternalPageChangeCallbacks.mCallbacks.
package androidx.viewpager2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import base.ActivityHost;

/**
 * Shows only the current page's fragment view and hides every other child with GONE, rather than
 * laying pages side by side; nothing moves while a finger drags, so no fractional offsets are
 * reported, and the transformer only ever gets 0 for the shown page and 1 for the rest.
 */
public class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private FragmentStateAdapter adapter;
    private final ArrayList<Fragment> pages = new ArrayList<>();
    private PageTransformer transformer;
    private int current;
    private float downX;

    /** The registered page change callbacks. */
    public static final class CompositeOnPageChangeCallback {
        public final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    }

    /** Hears of page changes: scroll state changed, scrolled, selected. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        // the pages of the old adapter leave the fragment manager with their views
        for (Fragment page : pages) {
            if (page != null) {
                manager().remove(page);
            }
        }
        pages.clear();
        this.adapter = adapter;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                pages.add(null);
            }
            current = Math.max(0, Math.min(current, adapter.getItemCount() - 1));
            show(current);
            for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) {
                callback.onPageSelected(current);
            }
        }
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        show(item);
        for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) {
            // ViewPager2 scrolls smoothly and reports a settling state, but here the page jumps at
            // once and only idle (0) is reported.
            callback.onPageScrolled(item, 0f, 0);
            callback.onPageSelected(item);
            callback.onPageScrollStateChanged(0);
        }
    }

    private void show(int item) {
        if (pages.get(item) == null) {
            Fragment page = adapter.createFragment(item);
            pages.set(item, page);
            manager().add(page, this);
        }
        for (int i = 0; i < getChildCount(); i++) {
            onViewAdded(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        Fragment page = adapter == null ? null : pages.get(current);
        boolean shown = page != null && child == page.getView();
        child.setVisibility(shown ? VISIBLE : GONE);
        if (transformer != null) {
            transformer.transformPage(child, shown ? 0f : 1f);
        }
    }

    private FragmentManager manager() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((ActivityHost) context).fragmentController.host.mFragmentManager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > getWidth() / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // Only the swipe distance counts, against a quarter of the width; fling speed is
            // ignored.
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
