/*
 * Robolectric tests of the start screen's back handling. When the drawer is open, back only closes
 * it. Otherwise back asks in an alert dialog: the negative button keeps the activity running and
 * the positive button finishes it.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.StringResources;

import de.Zendaria.mclang.activitys.StartZendaria;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void backWithTheDrawerOpenClosesIt() {
        StartZendaria start = StartAppTest.launch();
        DrawerLayout drawer = start.findViewById(R.id.drawer_layout);
        start.findViewById(R.id.imgMenu).performClick();
        assertTrue(DrawerLayout.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START)));
        // Back goes through the dispatcher; with the drawer open it is consumed by closing the
        // drawer, so no dialog appears and the activity keeps running.
        start.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(DrawerLayout.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START)));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(start.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        StartZendaria start = StartAppTest.launch();
        start.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        StringResources strings = new StringResources(start);
        assertEquals(strings.getString("nein_beenden"), question.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // One second of looper time lets the dismissal and any delayed work run before the dialog
        // and activity are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(question.isShowing());
        assertFalse(start.isFinishing());

        start.getOnBackPressedDispatcher().onBackPressed();
        // A second back press asks again, so the latest dialog is fetched afresh before its
        // positive button is clicked.
        question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two seconds of looper time let any delayed finishing work run before isFinishing is
        // read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(start.isFinishing());
    }
}
