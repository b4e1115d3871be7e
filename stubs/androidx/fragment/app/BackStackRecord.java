// Stand-in for AndroidX BackStackRecord: a fragment transaction on manager mManager.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }
}
