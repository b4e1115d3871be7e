// Stand-in for AndroidX FragmentManager: keeps the added fragments (c.i()), shows a fragment in a
// container, and runs a transaction's detach (6) and attach (7) operations at once (A).
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class K_2 {
    public final Activity activity;
    public final Store c = new Store();

    /** The added fragments. */
    public static final class Store {
        final ArrayList<s_2> added = new ArrayList<>();

        public List<s_2> i() {
            return new ArrayList<>(added);
        }
    }

    public K_2(Activity activity) {
        this.activity = activity;
    }

    /** Adds the fragment to this manager and shows its view in the container. */
    public void add(s_2 fragment, ViewGroup container) {
        fragment.s = this;
        fragment.container = container;
        if (!c.added.contains(fragment)) {
            c.added.add(fragment);
        }
        attach(fragment);
    }

    /** Takes the fragment and its view away. */
    public void remove(s_2 fragment) {
        detach(fragment);
        c.added.remove(fragment);
    }

    public void A(a_2 transaction, boolean allowStateLoss) {
        for (Q_2 op : transaction.ops) {
            if (op.cmd == 6) {
                detach(op.fragment);
            } else if (op.cmd == 7) {
                attach(op.fragment);
            }
        }
        transaction.ops.clear();
    }

    void detach(s_2 fragment) {
        if (fragment.view != null && fragment.container != null) {
            fragment.container.removeView(fragment.view);
        }
        fragment.view = null;
    }

    void attach(s_2 fragment) {
        if (fragment.view != null || fragment.container == null) {
            return;
        }
        if (!fragment.created) {
            fragment.created = true;
            fragment.C(null);
        }
        View view = fragment.t(LayoutInflater.from(activity), fragment.container);
        fragment.y(null);
        fragment.view = view;
        if (view != null) {
            fragment.container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        fragment.B();
    }
}
