/*
 * Routes clicks from several kinds of views to one listener, choosing the branch by the action
 * code fixed at construction and casting the stored target to the type that branch needs. Codes 0
 * and 1 move between screens and share state through the static StartZendaria.currentType, the
 * static SucheKnoten selection fields and the "DREIDANIMATION" preferences file. A start-menu
 * click sets the category and opens the search, and a search-result click saves state and starts
 * KnotenAnimation3d. Codes 2 to 4 act on the end icon of a text field, 6 toggles a drawer, and
 * every other code starts SucheKnoten from a StartZendaria target.
 */
package app.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.datepicker.l_2;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;
import de.Zendaria.mclang.variablen.GlobalClass;

import endicon.ClearTextDelegate;
import endicon.MenuDelegate;
import endicon.PasswordToggleDelegate;

/**
 * Stateless apart from its two final fields, so one instance can be shared by every view that
 * needs the same action and target.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Codes 0 to 6 each have their own branch in onClick; any other value falls to the default
     * branch, which expects a StartZendaria target.
     */
    public final int action;
    /**
     * Its runtime type must match the action, for example StartMenuAdapter for 0 or DrawerLayout
     * for 6, or onClick throws ClassCastException.
     */
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the drawer branch, and stays false when no START drawer exists.
        boolean isOpen = false;
        Object target = this.target;

        switch (action) {
            case 0: {
                StartMenuAdapter adapter = (StartMenuAdapter) target;
                adapter.getClass();
                // The view is disabled before anything else, so further taps on it are not
                // delivered while the search opens.
                view.setEnabled(false);

                // The tag must hold an Integer menu position; a missing tag unboxes null and
                // throws NullPointerException.
                int itemIndex = (Integer) view.getTag();
                // The comparison type == 2 unboxes this Integer, so a null type throws. Type 2
                // picks the second category list and any other value picks the first: index 3
                // gives "ErsteHilfe" for type 2 and "Schlaufe" for type 1.
                Integer type = adapter.type;

                switch (itemIndex) {
                    case 0:
                        if (type == 2) StartZendaria.currentType = "Angeln";
                        else StartZendaria.currentType = "Bindung";
                        adapter.openSearch(); break;
                    case 1:
                        if (type == 2) StartZendaria.currentType = "Camping";
                        else StartZendaria.currentType = "Buende";
                        adapter.openSearch(); break;
                    case 2:
                        if (type == 2) StartZendaria.currentType = "Dekoration";
                        else StartZendaria.currentType = "Festmacher";
                        adapter.openSearch(); break;
                    case 3:
                        if (type == 2) StartZendaria.currentType = "ErsteHilfe";
                        else StartZendaria.currentType = "Schlaufe";
                        adapter.openSearch(); break;
                    case 4:
                        if (type == 2) StartZendaria.currentType = "Feuerwehr";
                        else StartZendaria.currentType = "Spezial";
                        adapter.openSearch(); break;
                    case 5:
                        if (type == 2) StartZendaria.currentType = "Klettern";
                        else StartZendaria.currentType = "Stopper";
                        adapter.openSearch(); break;
                    case 6:
                        if (type == 2) StartZendaria.currentType = "Pfadfinder";
                        else StartZendaria.currentType = "Verbinder";
                        adapter.openSearch(); break;
                    // Positions 7 and 8 exist only for type 2. For other types, and for any
                    // position outside 0 to 8, nothing is opened and the view stays disabled.
                    case 7:
                        if (type == 2) { StartZendaria.currentType = "Seefahrt"; adapter.openSearch(); }
                        break;
                    case 8:
                        if (type == 2) { StartZendaria.currentType = "Verschieden"; adapter.openSearch(); }
                        break;
                }
                return;
            }

            case 1: {
                SearchResultAdapter adapter = (SearchResultAdapter) target;
                adapter.getClass();
                view.setEnabled(false);

                // The tag holds the knot number that is sent on as the KNOTENNUMMER extra.
                int knotId = (Integer) view.getTag();
                android.content.Context context = adapter.context;
                GlobalClass app = (GlobalClass) context.getApplicationContext();

                // store the current item
                SharedPreferences.Editor editor = context.getSharedPreferences("DREIDANIMATION", android.content.Context.MODE_PRIVATE).edit();
                // app.currentItem is stored under ITEM; apply() commits to memory at once and
                // writes to disk in the background.
                editor.putInt("ITEM", app.currentItem);
                editor.apply();

                // reset the search state or save the current type
                if (context instanceof SucheKnoten) {
                    // When the host is SucheKnoten, its static selection goes back to index 0 and
                    // an empty query, and TYP is not written.
                    SucheKnoten.selectedIndex = 0;
                    SucheKnoten.selectedQuery = "";
                } else {
                    GlobalClass app2 = (GlobalClass) context.getApplicationContext();
                    String type = StartZendaria.currentType;
                    SharedPreferences.Editor editor2 = context.getSharedPreferences("DREIDANIMATION", android.content.Context.MODE_PRIVATE).edit();
                    editor2.putString("TYP", type);
                    editor2.apply();
                }

                if (context instanceof SucheKnoten) {
                    SucheKnoten.selectedIndex = 0;
                    SucheKnoten.selectedQuery = "";
                } else {
                    GlobalClass app2 = (GlobalClass) context.getApplicationContext();
                    String type = StartZendaria.currentType;
                    SharedPreferences.Editor editor2 = context.getSharedPreferences("DREIDANIMATION", android.content.Context.MODE_PRIVATE).edit();
                    editor2.putString("TYP", type);
                    editor2.apply();
                }

                // KnotenAnimation3d receives the knot id only through this extra; the category
                // travels through the TYP preference.
                Intent intent = new Intent(context, KnotenAnimation3d.class);
                intent.putExtra("KNOTENNUMMER", knotId);

                Bundle animation = ActivityOptions.makeCustomAnimation(
                        context, 2130772037, 2130772038).toBundle();
                // The two resource ids passed to makeCustomAnimation above are its enter and exit
                // animations. finish() then closes the current screen, which requires
                // adapter.context to be an Activity or the cast throws.
                context.startActivity(intent, animation);
                ((Activity) context).finish();
                return;
            }

            case 2: {
                ClearTextDelegate dialog = (ClearTextDelegate) target;
                android.widget.EditText editText = dialog.editText;
                // With no EditText attached the click does nothing; otherwise the text is cleared
                // and the icon is refreshed to match the now empty field.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) text.clear();
                    dialog.refreshIconState();
                    return;
                }
                return;
            }

            case 3:
                ((MenuDelegate) target).onEndIconClick();
                return;

            case 4: {
                PasswordToggleDelegate helper = (PasswordToggleDelegate) target;
                TextView textView = helper.textView;
                if (textView != null) {
                    // The cursor end is read before the transformation changes so it can be put
                    // back afterwards; -1 means no selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView tv = helper.textView;
                    // A field that is masked by PasswordTransformationMethod becomes plain text,
                    // and any other state, including no transformation, becomes masked.
                    if (tv != null && tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        helper.textView.setTransformationMethod(null);
                    } else {
                        helper.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) helper.textView.setSelection(selectionEnd);
                    helper.refreshIconState();
                    return;
                }
                return;
            }

            case 5:
                ((l_2) target).K();
                throw null;

            case 6: {
                DrawerLayout drawerLayout = (DrawerLayout) target;
                // Both lookups use Gravity.START. If nothing is found on the second lookup, the
                // click throws.
                View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (startDrawer != null) {
                    isOpen = DrawerLayout.isDrawerOpen(startDrawer);
                }
                // An open START drawer triggers closeDrawers(), which closes every drawer, not
                // just that one.
                if (isOpen) {
                    drawerLayout.closeDrawers();
                    return;
                }
                View resolved = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (resolved != null) {
                    drawerLayout.openDrawer(resolved);
                    return;
                }
                throw new IllegalArgumentException(
                        "No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
            }

            default: {
                // The target serves as the activity that starts and finishes, while its activity
                // field supplies the Context for preferences and the intent.
                StartZendaria fragment = (StartZendaria) target;
                fragment.resetGlobalSizes();
                android.content.Context context = fragment.activity;

                GlobalClass app = (GlobalClass) context.getApplicationContext();
                // The category is stored under TYP before the search opens, the same key the
                // search-result branch writes.
                String currentType = StartZendaria.currentType;
                SharedPreferences.Editor editor = context.getSharedPreferences("DREIDANIMATION", android.content.Context.MODE_PRIVATE).edit();
                editor.putString("TYP", currentType);
                editor.apply();

                Intent searchIntent = new Intent(context, SucheKnoten.class);
                Bundle animation = ActivityOptions.makeCustomAnimation(
                        fragment, 2130772037, 2130772038).toBundle();
                fragment.startActivity(searchIntent, animation);
                fragment.finish();
            }
        }
    }
}
