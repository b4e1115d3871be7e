// Stand-in for a support library's styleable of compound buttons: 0 button, 1 the compat button
// (the framework has no such attribute, so the button attribute stands for it), 2 buttonTint,
// 3 buttonTintMode.
package styles;

public final class StyleAttrs {
    private StyleAttrs() {}

    public static final int[] styleableAttrs = {
            android.R.attr.button, android.R.attr.button, android.R.attr.buttonTint, android.R.attr.buttonTintMode};
}
