// Stand-in for Material's TabLayoutMediator: keeps the tabs of the TabLayout in step with the
// pages of the ViewPager2.
package tabs;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabTitles strategy;
    public boolean attached;
    public FragmentStateAdapter adapter;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabTitles strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** One tab a page, each configured by the strategy; the pager's page is selected. */
    public void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (adapter.getItemCount() > 0) {
            tabLayout.setScrollPosition(Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1), 0f, true, true, true);
        }
    }
}
