// Stand-in for AndroidX FragmentStateAdapter: makes the fragment of each page; its observers
// (mObservable) hear of data changes.
package androidx.viewpager2.adapter;

import android.database.Observable;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateAdapter {
    public final DataObservable mObservable = new DataObservable();

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);

    public final void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    /** Hears of changes to the adapter's data. */
    public abstract static class DataObserver {
        public abstract void onChanged();
    }

    public static final class DataObservable extends Observable<DataObserver> {
        void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }
}
