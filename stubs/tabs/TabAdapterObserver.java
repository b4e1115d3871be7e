// Stand-in for Material's TabLayoutMediator adapter observer: the tabs are made again when the
// pages change.
package tabs;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TabAdapterObserver extends FragmentStateAdapter.DataObserver {
    private final TabMediator mediator;

    public TabAdapterObserver(int type, TabMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }
}
