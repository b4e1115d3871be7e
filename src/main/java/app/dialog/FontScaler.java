/*
 * Rescales a layout tree in place by the app-wide scale factor and switches text views to a font
 * loaded from assets. The constructor reads the factor once from the application object.
 * applyScaleAndFont then walks the children of the given group depth first. It multiplies the
 * padding and margins of every child and recurses into nested groups; for leaf views it also
 * scales check boxes and text sizes. Each call multiplies the current values again, so running it
 * twice on the same tree applies the factor twice.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import de.Zendaria.mclang.variablen.GlobalClass;

/**
 * Setzt einen eigenen Font und skaliert Abstände, Ränder und Textgrößen der Views eines Layouts.
 */
public final class FontScaler {

    /**
     * Gives access to the resources, display metrics and assets used while scaling.
     */
    public final Context context;

    /**
     * Multiplier for every size touched below. With 1.0 the sizes stay the same; with 1.5 a 10 px
     * padding becomes 15 px.
     */
    public final float scale;

    public FontScaler(Context context) {
        this.context = context;
        // Throws ClassCastException when the application object is not a GlobalClass.
        scale = ((GlobalClass) context.getApplicationContext()).scaleFactor;
    }

    /**
     * Skaliert rekursiv alle Kind-Views und setzt den Font.
     *
     * @param view {@link ViewGroup} der Applikation
     */
    public void applyScaleAndFont(ViewGroup view) {
        // Used below to convert text sizes from pixels back to dp before scaling them.
        float density = context.getResources().getDisplayMetrics().density;
        // The typeface is created from the asset again on every call, including each recursive
        // call for a nested group.
        Typeface typeFaceCustom = Typeface.createFromAsset(context.getAssets(), "fonts/Chalet-ParisNineteenEighty.ttf");
        int childCount = view.getChildCount();
        for (int counter = 0; counter < childCount; counter++) {
            View child = view.getChildAt(counter);
            // Only children are changed, never the group passed in, so the root keeps its own
            // padding and margins.
            if (child instanceof ViewGroup) {
                // Parent
                child.setPadding((int) (child.getPaddingLeft() * scale), (int) (child.getPaddingTop() * scale), (int) (child.getPaddingRight() * scale), (int) (child.getPaddingBottom() * scale));
                // Parent
                if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin;
                    margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    // The int casts truncate: a 15 px margin at scale 1.5 gives 22.5, which is
                    // stored as 22.
                    margin.setMargins((int) (margin.leftMargin * scale), (int) (margin.topMargin * scale), (int) (margin.rightMargin * scale), (int) (margin.bottomMargin * scale));
                    // Changing the existing LayoutParams object in place does not start a new
                    // layout pass by itself, so requestLayout is needed.
                    child.requestLayout();
                }
                // Recurses into the nested group only after its own padding and margins are
                // scaled.
                applyScaleAndFont((ViewGroup) child);
            } else {
                // Child
                child.setPadding((int) (child.getPaddingLeft() * scale), (int) (child.getPaddingTop() * scale), (int) (child.getPaddingRight() * scale), (int) (child.getPaddingBottom() * scale));
                // Child
                if (child instanceof CheckBox) {
                    // CheckBox is a TextView subclass, so besides this view scale it also reaches
                    // the TextView branch below, where its text size is scaled too.
                    child.setScaleX(child.getScaleX() * scale);
                    child.setScaleY(child.getScaleY() * scale);
                }
                // Child
                if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin;
                    margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    margin.setMargins((int) (margin.leftMargin * scale), (int) (margin.topMargin * scale), (int) (margin.rightMargin * scale), (int) (margin.bottomMargin * scale));
                    child.requestLayout();
                }
                // Child
                if (child instanceof EditText) {
                    // EditText extends TextView, so testing it first and using else-if keeps an
                    // EditText from passing through both branches and being scaled twice.
                    EditText edittext = (EditText) child;
                    if (edittext.getTypeface() != null) {
                        // Matches only plain BOLD; a BOLD_ITALIC face takes the else branch and
                        // gets the custom face without a style.
                        if (edittext.getTypeface().getStyle() == Typeface.BOLD) {
                            edittext.setTypeface(typeFaceCustom);
                            // The second call reads back the custom face that was just set and
                            // applies the bold style to it.
                            edittext.setTypeface(((EditText) child).getTypeface(), Typeface.BOLD);
                        } else {
                            edittext.setTypeface(typeFaceCustom);
                        }
                    }
                    // getTextSize returns pixels. For example, 42 px at density 3.0 is 14 dp;
                    // times a scale of 1.5 that gives 21 dp, which draws as 63 px. The size is
                    // scaled even when the typeface was null.
                    edittext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (edittext.getTextSize() / density) * scale);
                }
                // Child
                else if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    if (textView.getTypeface() != null) {
                        if (textView.getTypeface().getStyle() == Typeface.BOLD) {
                            textView.setTypeface(typeFaceCustom);
                            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        } else {
                            textView.setTypeface(typeFaceCustom);
                        }
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textView.getTextSize() / density) * scale);
                }
            }
        }
    }
}
