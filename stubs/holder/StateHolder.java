// Stand-in for the pooled state object that ObjectFactory.createStateHolder makes; it holds
// nothing until it is used.
package holder;

public class StateHolder {
}
