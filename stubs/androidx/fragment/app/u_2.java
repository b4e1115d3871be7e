// Stand-in for AndroidX FragmentHostCallback: e is the host's fragment manager.
package androidx.fragment.app;

public class u_2 {
    public final K_2 e;

    public u_2(K_2 manager) {
        this.e = manager;
    }
}
