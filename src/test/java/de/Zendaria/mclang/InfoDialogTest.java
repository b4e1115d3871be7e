/*
 * Robolectric tests for a knot's info dialog. openInfo opens the first knot from the start screen
 * and taps its info button. The tests compare the dialog's texts with the knot's database row and
 * check that an empty warning hides its section. They also check that a related knot's cell closes
 * the dialog and opens that knot.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.StartZendaria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoDialogTest {

    /** Opens the first knot of page 0 from the start and taps its info button; returns the knot's screen. */
    private static KnotenAnimation3d openInfo() {
        StartZendaria start = StartAppTest.launch();
        // getView is called with no parent and no recycled view, building row 0 straight from the
        // adapter.
        StartScreenTest.shownList(start).getAdapter().getView(0, null, null).findViewById(R.id.layout).performClick();
        KnotenAnimation3d screen = Robolectric.buildActivity(KnotenAnimation3d.class, shadowOf(start).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.imgInfo).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogShowsTheKnotsFieldsAndHidesAnEmptySection() {
        KnotenAnimation3d screen = openInfo();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's title is expected to equal the screen's knotName field.
        assertEquals(screen.knotName, text(dialog, R.id.tvKnotenInfoTitel));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("mclangknoten.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT knotenfestigkeit, knoten_abok, knotenwarnung, knoten_wie FROM alleknotentabelle WHERE knotennummer = ?", new String[] {screen.knotNumber})) {
            cursor.moveToFirst();
            assertEquals(cursor.getString(0), text(dialog, R.id.tvFestigkeit));
            assertEquals(cursor.getString(1), text(dialog, R.id.tvAbok));
            // the first knot by name has no warning: its section is hidden
            assertEquals("", cursor.getString(2));
            assertEquals(View.GONE, dialog.findViewById(R.id.tvAchtungTitel).getVisibility());
            // split takes a regex, so "+" is escaped. Element 1 is the first related knot:
            // "+12+40" splits into "", "12" and "40" and gives "12", while a value without a
            // leading "+" would give its second number.
            String firstRelated = cursor.getString(3).split("\\+")[1];
            // Each related cell carries the related knot's number as an Integer tag, which the
            // click later sends on.
            assertEquals(Integer.valueOf(firstRelated), dialog.findViewById(R.id.clWie1).getTag());
            try (Cursor related = db.rawQuery("SELECT knotenname_eng FROM alleknotentabelle WHERE knotennummer = ?", new String[] {firstRelated})) {
                related.moveToFirst();
                // The cell shows the related knot's English name up to its first underscore.
                assertEquals(related.getString(0).split("_")[0], text(dialog, R.id.tvWie1));
            }
        }
    }

    @Test
    public void aRelatedKnotsCellOpensThatKnot() {
        KnotenAnimation3d screen = openInfo();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cell = dialog.findViewById(R.id.clWie1);
        cell.performClick();
        ShadowLooper.idleMainLooper();
        // The cell click is expected to close the dialog and start a new animation screen.
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnotenAnimation3d.class.getName(), next.getComponent().getClassName());
        // The KNOTENNUMMER extra must equal the clicked cell's tag; getIntExtra's default of 0
        // would only match a tag of 0.
        assertEquals((int) (Integer) cell.getTag(), next.getIntExtra("KNOTENNUMMER", 0));
    }
}
