// Stand-in for AndroidX's ContentInfoCompat: a platform ContentInfo, or before API 31 the
// LegacyContentBuilder holding the values.
package viewcompat;

public final class ReceivedContent {
    public final Object content;

    public ReceivedContent(Object content) {
        this.content = content;
    }
}
