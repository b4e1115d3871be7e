// Stand-in for Kotlin's Unit: the one value of a call that gives nothing back.
package result;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
