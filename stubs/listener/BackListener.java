// Stand-in for AndroidX's back-press listener interface.
package listener;

public interface BackListener {
    void onBackPressed();
}
