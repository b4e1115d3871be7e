// Stand-in for AndroidX savedstate's registry: providers in a doubly linked list by key.
package registry;

public class SavedStateRegistry {
    public SavedStateNode head;
    public SavedStateNode tail;
    public int size;

    public SavedStateNode findNode(String key) {
        for (SavedStateNode node = head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }
}
