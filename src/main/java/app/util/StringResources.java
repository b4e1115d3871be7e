package app.util;

import android.content.Context;

/**
 * The app's texts in the language stored in prefs "SPRACHE". (Skeleton: being filled in.)
 */
public class StringResources {
    private final Context context;

    public StringResources(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        return key;
    }

    public String[] getCategoryLabels() {
        return new String[20];
    }

    public String[] getTabTitles() {
        return new String[4];
    }
}
