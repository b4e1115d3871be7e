/*
 * Robolectric tests for choosing a colour design from the drawer's design dialog, which
 * DrawerTest.tapEntry opens each time. A choice is stored under DESIGN in the DREIDANIMATION
 * preferences and recolours the start screen's title. It is checked again when the dialog reopens,
 * and it also colours the drawer entries' titles.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import de.Zendaria.mclang.activitys.StartZendaria;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DesignTest {

    @Test
    public void choosingADesignStoresItAndColoursTheTitle() {
        StartZendaria start = StartAppTest.launch();
        DrawerTest.tapEntry(start, R.id.backColor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With fresh preferences, design 1 is the checked default.
        assertTrue(((CheckBox) dialog.findViewById(R.id.cbDesign1)).isChecked());
        dialog.findViewById(R.id.designCard3Button).performClick();
        // 500 ms of looper time lets the dialog close and the choice take effect before the
        // checks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("design_3", start.getSharedPreferences("DREIDANIMATION", 0).getString("DESIGN", ""));
        assertEquals(start.getColor(R.color.design_3), ((TextView) start.findViewById(R.id.txtNameMainActivity)).getCurrentTextColor());

        // opened again, the dialog checks design 3 and shows design 3's background
        DrawerTest.tapEntry(start, R.id.backColor);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) dialog.findViewById(R.id.cbDesign3)).isChecked());
        // getCreatedFromResId names the drawable resource the background was inflated from, so
        // this checks the resource rather than pixels.
        assertEquals(R.drawable.bg_design_3, shadowOf(dialog.findViewById(R.id.llDesign).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theOpenDrawerShowsTheChosenDesignsColour() {
        StartZendaria start = StartAppTest.launch();
        NavigationView nav = start.findViewById(R.id.nav_view);
        // Each pair is a design card button and the colour it should give; going through two
        // designs shows that the drawer follows a later choice, not only the first.
        int[][] designs = {{R.id.designCard3Button, R.color.design_3}, {R.id.designCard4Button, R.color.design_4}};
        for (int[] design : designs) {
            DrawerTest.tapEntry(start, R.id.backColor);
            ShadowDialog.getLatestDialog().findViewById(design[0]).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // The drawer is opened only after the choice, so the news row's title is read as it is
            // drawn then.
            start.findViewById(R.id.imgMenu).performClick();
            ShadowLooper.idleMainLooper();
            Spanned title = (Spanned) nav.rowOf(nav.getMenu().findItem(R.id.news)).getText();
            TextAppearanceSpan[] spans = title.getSpans(0, title.length(), TextAppearanceSpan.class);
            // Only the last TextAppearanceSpan on the title has to carry the design colour;
            // earlier spans on the same text are not checked.
            assertEquals(start.getColor(design[1]), spans[spans.length - 1].getTextColor().getDefaultColor());
        }
    }
}
