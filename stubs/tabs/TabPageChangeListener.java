// Stand-in for Material's TabLayoutOnPageChangeCallback: the selected tab follows the page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final TabLayout tabLayout;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabLayout.setScrollPosition(position, positionOffset, true, true, true);
    }

    @Override
    public void onPageSelected(int position) {
        // Unlike Material's callback, this never selects the tab; only the indicator and scroll
        // move.
        tabLayout.setScrollPosition(position, 0f, true, true, true);
    }
}
