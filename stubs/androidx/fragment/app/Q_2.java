// Stand-in for an AndroidX fragment transaction operation: cmd 6 detach, 7 attach.
package androidx.fragment.app;

public class Q_2 {
    final int cmd;
    final s_2 fragment;

    public Q_2(int cmd, s_2 fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
