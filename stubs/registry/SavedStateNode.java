// Stand-in for an AndroidX linked-map entry: a key and its saved-state provider.
package registry;

import savedstate.SavedStateProvider;

public class SavedStateNode {
    public final String key;
    public final SavedStateProvider value;
    public SavedStateNode next;
    public SavedStateNode prev;

    public SavedStateNode(String key, SavedStateProvider value) {
        this.key = key;
        this.value = value;
    }
}
