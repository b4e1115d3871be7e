/*
 * Launches the app as a phone does, through SplashActivity and the StartZendaria intent that
 * SplashActivity fires, and hands the resulting start screen to the other test classes. The single
 * test checks the title, the four tabs and page 0. It then draws the decor view into a bitmap,
 * writes the bitmap as a PNG and prints the visible texts. Native graphics mode and the fixed
 * qualifiers make the drawing real and its size fixed.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.Zendaria.mclang.activitys.SplashActivity;
import de.Zendaria.mclang.activitys.StartZendaria;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app from its launcher as a phone does; leaves target/start-screen.png and prints the texts shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartAppTest {

    /** Starts the launcher activity and the activity it opens; returns the latter, resumed. */
    public static StartZendaria launch() {
        return launchController().get();
    }

    /**
     * Returns the controller rather than the activity, so callers can pause, resume or recreate
     * the start screen later.
     */
    public static ActivityController<StartZendaria> launchController() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<StartZendaria> start = Robolectric.buildActivity(StartZendaria.class, next).setup();
        // the page comes in with the pager's transition
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return start;
    }

    @Test
    public void launcherOpensTheStartScreen() throws Exception {
        StartZendaria start = launch();
        TextView title = start.findViewById(R.id.txtNameMainActivity);
        TabLayout tabs = start.findViewById(R.id.possibilities);
        ViewPager2 pager = start.findViewById(R.id.viewpager);
        assertTrue(title.getText().length() > 0);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());

        View screen = start.getWindow().getDecorView();
        // At 360x640dp and xxhdpi (3 pixels per dp) the screen is 1080 by 1920 pixels. setup() has
        // laid out the decor view, so its size is not zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs returns false when target already
        // exists, and that result is ignored.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(screen);
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE cuts off its whole subtree, so texts
     * inside a hidden or gone group never print even when they are visible themselves.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("shown: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
