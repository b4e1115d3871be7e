// Stand-in for Material's TabLayoutOnPageChangeCallback: the selected tab follows the page.
package tabs;

import com.google.android.material.tabs.TabLayout;

import y0.i_2;

public class TabPageChangeListener extends i_2 {
    private final TabLayout tabLayout;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void b(int position, float positionOffset, int positionOffsetPixels) {
        tabLayout.i(position, positionOffset, true, true, true);
    }

    @Override
    public void c(int position) {
        tabLayout.i(position, 0f, true, true, true);
    }
}
