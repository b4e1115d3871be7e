// Stand-in for WorkManager's Logger: builds the log tags of its classes.
package workapi;

public final class WorkLogger {
    private static final String PREFIX = "WM-";
    // Android log tags are at most 23 characters long.
    private static final int MAX_TAG_LENGTH = 23;

    private WorkLogger() {
    }

    public static String tagWithPrefix(String tag) {
        String full = PREFIX + tag;
        return full.length() > MAX_TAG_LENGTH ? full.substring(0, MAX_TAG_LENGTH) : full;
    }
}
