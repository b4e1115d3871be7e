package model;

/**
 * One name alias of a knot in the search list, with the knot's number and text. Sorted by name.
 */
public final class NodeEntry implements Comparable<NodeEntry> {
    public String id;
    public String name;
    public String description;

    @Override
    public int compareTo(NodeEntry other) {
        return name.compareTo(other.name);
    }
}
