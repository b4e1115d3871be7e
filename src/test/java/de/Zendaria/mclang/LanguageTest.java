/*
 * Robolectric test that choosing German in the language dialog stores "_de" under SPRACHE. The
 * start screen then follows: its title, the drawer's entries and the shown knot list switch to
 * German. The dialog is opened by raw touch events on the flag view, sent through the touch
 * helper.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.adapter.SearchResultAdapter;
import app.layout.ConstraintParams;
import app.util.StringResources;

import com.google.android.material.navigation.NavigationView;

import de.Zendaria.mclang.activitys.StartZendaria;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    static void touch(View view, int action) {
        // Sends one event at (1, 1), using the current uptime as both the down time and the event
        // time; the flag sees a down then an up rather than a click.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void choosingALanguageStoresItAndTheStartScreenFollows() {
        StartZendaria start = StartAppTest.launch();
        TextView title = start.findViewById(R.id.txtNameMainActivity);
        NavigationView nav = start.findViewById(R.id.nav_view);
        String englishTitle = title.getText().toString();
        View flag = start.findViewById(R.id.searchbutton1);
        touch(flag, MotionEvent.ACTION_DOWN);
        touch(flag, MotionEvent.ACTION_UP);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the dialog is shown the spaceSprache bias is 0.9; DrawerTest expects 0.5 once it
        // closes.
        assertEquals(0.9f, ((ConstraintParams) start.findViewById(R.id.spaceSprache).getLayoutParams()).bias, 0f);

        assertTrue(dialog.findViewById(R.id.llNiederlaendisch).isEnabled());
        dialog.findViewById(R.id.llDeutsch).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("_de", start.getSharedPreferences("DREIDANIMATION", 0).getString("SPRACHE", ""));
        StringResources german = new StringResources(start);
        // The German title must differ from the English one, or the next check would pass without
        // any change having happened.
        assertNotEquals(englishTitle, german.getString("app_name_3d"));
        assertEquals(german.getString("app_name_3d"), title.getText().toString());
        assertEquals(german.getString("knoten"), nav.getMenu().findItem(R.id.knoten).getTitle().toString());

        List<String> names = new ArrayList<>();
        // German names are read straight from the database and cut at the first underscore, the
        // same way the list shows them.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(start.getDatabasePath("mclangknoten.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT knotenname_de FROM alleknotentabelle", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0).split("_")[0]);
            }
        }
        List<String> shownNames = new ArrayList<>(Arrays.asList(((SearchResultAdapter) StartScreenTest.shownList(start).getAdapter()).names));
        // Both lists are sorted so the shown order does not matter, while duplicates still count.
        Collections.sort(names);
        Collections.sort(shownNames);
        assertEquals(names, shownNames);

        // A further 700 ms of looper time lets delayed work finish, after which iv7 is expected to
        // be gone.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, start.findViewById(R.id.iv7).getVisibility());
    }
}
