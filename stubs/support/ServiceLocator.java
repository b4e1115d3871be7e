// Stand-in for AndroidX core's ContextCompat system-service lookup by class.
package support;

import android.content.Context;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static String getSystemServiceName(Context context, Class<?> serviceClass) {
        return context.getSystemServiceName(serviceClass);
    }
}
