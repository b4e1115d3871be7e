// Stand-in for AndroidX FragmentHostCallback: mFragmentManager is the host's fragment manager.
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(FragmentManager manager) {
        this.mFragmentManager = manager;
    }
}
