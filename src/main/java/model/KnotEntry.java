package model;

/**
 * One knot of a list: its number, its name and the text shown under the name. Sorted by name.
 */
public final class KnotEntry implements Comparable<KnotEntry> {
    public final String id;
    public final String name;
    public final String description;

    public KnotEntry(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override
    public int compareTo(KnotEntry other) {
        return name.compareTo(other.name);
    }
}
