/*
 * Small static string joins that all return a new String.
 */
package strings;

/**
 * Joins the parts of keys, paths and links.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    /**
     * Appends to the given builder, so its earlier contents stay in front: a builder holding "a",
     * given "b" and "c", returns "abc" and keeps that text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(String prefix, int index) {
        return prefix + index;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
