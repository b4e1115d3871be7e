// Stand-in for AndroidX BackStackRecord (a fragment transaction) on manager p; g tells whether it
// is added to the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final K_2 p;
    public boolean g;
    final ArrayList<Q_2> ops = new ArrayList<>();

    public a_2(K_2 manager) {
        this.p = manager;
    }

    public void b(Q_2 op) {
        ops.add(op);
    }

    /** Attaches the fragment again. */
    public void g(s_2 fragment) {
        b(new Q_2(7, fragment));
    }
}
