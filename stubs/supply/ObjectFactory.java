// Stand-in for a pool's object factory: makes a new object when the pool is empty.
package supply;

public interface ObjectFactory {
    Object createStateHolder();
}
