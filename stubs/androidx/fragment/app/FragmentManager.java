// Stand-in for AndroidX FragmentManager: keeps the added fragments (mFragmentStore.getFragments()),
// shows a fragment in a container, and runs a transaction's detach (6) and attach (7) operations
// at once (execSingleAction).
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final Activity activity;
    public final FragmentStore mFragmentStore = new FragmentStore();

    /** The added fragments. */
    public static final class FragmentStore {
        final ArrayList<Fragment> added = new ArrayList<>();

        public List<Fragment> getFragments() {
            return new ArrayList<>(added);
        }
    }

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Adds the fragment to this manager and shows its view in the container. */
    public void add(Fragment fragment, ViewGroup container) {
        fragment.mFragmentManager = this;
        fragment.container = container;
        if (!mFragmentStore.added.contains(fragment)) {
            mFragmentStore.added.add(fragment);
        }
        attach(fragment);
    }

    /** Takes the fragment and its view away. */
    public void remove(Fragment fragment) {
        detach(fragment);
        mFragmentStore.added.remove(fragment);
    }

    public void execSingleAction(FragmentTransaction transaction, boolean allowStateLoss) {
        for (FragmentTransaction.Op op : transaction.ops) {
            if (op.cmd == 6) {
                detach(op.fragment);
            } else if (op.cmd == 7) {
                attach(op.fragment);
            }
        }
        transaction.ops.clear();
    }

    void detach(Fragment fragment) {
        if (fragment.view != null && fragment.container != null) {
            fragment.container.removeView(fragment.view);
        }
        fragment.view = null;
    }

    void attach(Fragment fragment) {
        if (fragment.view != null || fragment.container == null) {
            return;
        }
        if (!fragment.created) {
            fragment.created = true;
            fragment.onCreate(null);
        }
        View view = fragment.onCreateView(LayoutInflater.from(activity), fragment.container);
        fragment.onActivityCreated(null);
        fragment.view = view;
        if (view != null) {
            fragment.container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        fragment.onResume();
    }
}
