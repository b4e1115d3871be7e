// Stand-in for Material's ViewPagerOnTabSelectedListener: a selected tab shows its page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager2 viewPager;

    public TabSelectedListener(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.position);
    }
}
