// Stand-in for the tab configuration strategy handed to the tab mediator: tab i shows titles[i];
// the tab at suffixPosition also shows the suffix.
package tabs;

import com.google.android.material.tabs.TabLayout;

public class TabTitles {
    final String[] titles;
    final int suffixPosition;
    final StringBuilder suffix;

    public TabTitles(String[] titles, int suffixPosition, StringBuilder suffix) {
        this.titles = titles;
        this.suffixPosition = suffixPosition;
        this.suffix = suffix;
    }

    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == suffixPosition ? titles[position] + suffix : titles[position]);
    }
}
