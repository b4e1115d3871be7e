// Stand-in for the AndroidX Fragment class (minified V_2) that handles a back press in a().
package androidx.fragment.app;

public abstract class V_2 {
    public abstract void a();
}
