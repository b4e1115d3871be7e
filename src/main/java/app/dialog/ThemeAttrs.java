package app.dialog;

/**
 * Theme-Attribut-Referenzen
 */
public abstract class ThemeAttrs {

    /**
     * Ressourcen IDs
     */
    public static final int[] attributeIds = new int[]{
        2130968999,
        2130969395,
        2130969484,
        2130969485,
        2130969614
    };
}
