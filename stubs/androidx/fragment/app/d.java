// Stand-in for the tab configuration strategy handed to the tab mediator: tab i shows titles[i];
// the tab at suffixPosition also shows the suffix.
package androidx.fragment.app;

import com.google.android.material.tabs.TabLayout;

public class d {
    final String[] titles;
    final int suffixPosition;
    final StringBuilder suffix;

    public d(String[] titles, int suffixPosition, StringBuilder suffix) {
        this.titles = titles;
        this.suffixPosition = suffixPosition;
        this.suffix = suffix;
    }

    public void a(TabLayout.Tab tab, int position) {
        tab.setText(position == suffixPosition ? titles[position] + suffix : titles[position]);
    }
}
