// Stand-in for AndroidX Fragment: arguments mArguments, manager mFragmentManager, retain flag
// mRetainInstance; lifecycle hooks onCreate, onActivityCreated, onCreateView, onResume, run by
// FragmentManager in that order.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean mRetainInstance;
    public Bundle mArguments;
    public FragmentManager mFragmentManager;
    View view;
    ViewGroup container;
    boolean created;

    public View getView() {
        return view;
    }

    public Context getContext() {
        return mFragmentManager == null ? null : mFragmentManager.activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
    }
}
