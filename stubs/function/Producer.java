// Stand-in for a Kotlin Function0: produces one value.
package function;

public interface Producer {
    Object run();
}
