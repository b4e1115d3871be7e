// Stand-in for AndroidX FragmentTransaction: its operations, cmd 6 detach, 7 attach;
// mAddToBackStack tells whether it is added to the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    final ArrayList<Op> ops = new ArrayList<>();
    public boolean mAddToBackStack;

    /** One operation of a transaction. */
    public static final class Op {
        final int cmd;
        final Fragment fragment;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public void addOp(Op op) {
        ops.add(op);
    }

    /** Attaches the fragment again. */
    public void attach(Fragment fragment) {
        addOp(new Op(7, fragment));
    }
}
