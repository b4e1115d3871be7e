// Stand-in for AndroidX Activity's OnBackPressedDispatcher: hands a back press to the last enabled
// callback added, or to the fallback when none is enabled.
package androidx.activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(Object owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).isEnabled()) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
