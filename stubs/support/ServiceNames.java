// Stand-in for AndroidX core's legacy map of service classes to system-service names.
package support;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class ServiceNames {
    public static final HashMap<Class<?>, String> names = new HashMap<>();

    static {
        names.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }

    private ServiceNames() {
    }
}
