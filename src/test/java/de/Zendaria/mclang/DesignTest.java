package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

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
        assertTrue(((CheckBox) dialog.findViewById(R.id.cbDesign1)).isChecked());
        dialog.findViewById(R.id.designCard3Button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("design_3", start.getSharedPreferences("DREIDANIMATION", 0).getString("DESIGN", ""));
        assertEquals(start.getColor(R.color.design_3), ((TextView) start.findViewById(R.id.txtNameMainActivity)).getCurrentTextColor());

        // opened again, the dialog checks design 3 and shows design 3's background
        DrawerTest.tapEntry(start, R.id.backColor);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) dialog.findViewById(R.id.cbDesign3)).isChecked());
        assertEquals(R.drawable.bg_design_3, shadowOf(dialog.findViewById(R.id.llDesign).getBackground()).getCreatedFromResId());
    }
}
