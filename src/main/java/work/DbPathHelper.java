/*
 * Holds two constants set once when the class loads: a log tag built with WorkLogger's prefix and
 * checked non-null, and three database file-name suffixes.
 */
package work;

import kotlin.jvm.internal.Intrinsics;
import workapi.WorkLogger;

public abstract class DbPathHelper {

    public static final String TAG;
    public static final String[] SUFFIXES;

    static {
        String tag = WorkLogger.tagWithPrefix("WrkDbPathHelper");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
        TAG = tag;
        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
