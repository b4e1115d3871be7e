// Stand-in for AndroidX Fragment: arguments g, manager s, retain flag D; lifecycle hooks
// C (create), y (activity created), t (create view), B (resume), run by K_2 in that order.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class s_2 {
    public boolean D;
    public Bundle g;
    public K_2 s;
    View view;
    ViewGroup container;
    boolean created;

    public View getView() {
        return view;
    }

    public Context h() {
        return s == null ? null : s.activity;
    }

    public void C(Bundle savedInstanceState) {
    }

    public void y(Bundle savedInstanceState) {
    }

    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void B() {
    }
}
