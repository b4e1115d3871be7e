/*
 * Robolectric tests drive the knot animation screen: each test starts the app, opens a knot from a
 * list row and taps its buttons. The tests then check the shown bitmap, the screen's static
 * playback fields, shared preferences, toasts and started intents. The helpers chain together:
 * openFromStart feeds openFirstRow, which builds the screen from the intent the row click started
 * and idles the main looper so posted work has run before any check.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.StringResources;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnimationScreenTest {

    /** Taps the first row of a list; returns the animation screen it opens. */
    private static KnotenAnimation3d openFirstRow(Activity from, ListView list) {
        // Row 0's view is built through the adapter and its layout child is clicked; the shadow
        // records the activity this starts instead of launching it.
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout).performClick();
        // getNextStartedActivity also removes the intent from the recorded queue, so a second call
        // would not return it again.
        Intent next = shadowOf(from).getNextStartedActivity();
        // setup runs create, start, post-create, resume and visible in turn, so the screen is
        // fully started before the looper is idled.
        KnotenAnimation3d screen = Robolectric.buildActivity(KnotenAnimation3d.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static KnotenAnimation3d openFromStart() {
        StartZendaria start = StartAppTest.launch();
        return openFirstRow(start, StartScreenTest.shownList(start));
    }

    /**
     * Throws ClassCastException if the image view holds anything other than a BitmapDrawable; the
     * tests compare its bitmap with decoded asset frames using sameAs.
     */
    private static Bitmap shown(KnotenAnimation3d screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.knoten_3d)).getDrawable()).getBitmap();
    }

    private static Bitmap asset(KnotenAnimation3d screen, String path) throws Exception {
        // try-with-resources closes the asset stream even when decoding fails.
        try (InputStream in = screen.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static void tap(KnotenAnimation3d screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
        // The looper is idled once, after all the clicks, so work posted by the clicks runs
        // afterwards and not between taps.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openingAKnotShowsItsNameAndFirstFrame() throws Exception {
        KnotenAnimation3d screen = openFromStart();
        // A read-only handle on the app's own knot database gives the expected title independently
        // of the screen.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("mclangknoten.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT knotenname_eng FROM alleknotentabelle WHERE knotennummer = ?", new String[] {screen.knotNumber})) {
            cursor.moveToFirst();
            TextView title = screen.findViewById(R.id.txtKnotenName);
            // The title is the stored English name up to its first underscore, so a stored "A_B"
            // is shown as "A"; a name with no underscore is shown whole.
            assertEquals(cursor.getString(0).split("_")[0], title.getText().toString());
            // A TextView only scrolls a marquee while it is selected, so the ellipsize mode and
            // the selected state are checked together.
            assertEquals(TextUtils.TruncateAt.MARQUEE, title.getEllipsize());
            assertTrue(title.isSelected());
        }
        assertTrue(shown(screen).sameAs(asset(screen, "frames/knoten_" + screen.knotNumber + "_2d/frame_1.png")));
    }

    @Test
    public void stepsStopAtTheEndsOfTheStepsAndWrapInTheTurn() throws Exception {
        KnotenAnimation3d screen = openFromStart();
        String folder = "frames/knoten_" + screen.knotNumber;
        // On the first step a backward tap leaves frame_1 shown, so stepping in this mode does not
        // wrap.
        tap(screen, R.id.imgPrevious, 1);
        assertTrue(shown(screen).sameAs(asset(screen, folder + "_2d/frame_1.png")));
        // Five forward taps from frame 1 end on frame_4, so forward stepping stops there instead
        // of running on or wrapping.
        tap(screen, R.id.imgNext, 5);
        assertTrue(shown(screen).sameAs(asset(screen, folder + "_2d/frame_4.png")));

        // The mode button switches to the frames in the _360 folder; assertSame checks that the
        // button now holds the screen's own secondaryModeIcon object.
        tap(screen, R.id.imgMode, 1);
        assertSame(screen.secondaryModeIcon, ((ImageView) screen.findViewById(R.id.imgMode)).getDrawable());
        tap(screen, R.id.imgPrevious, 1);
        // imgIndex counts from 0 while frame files count from 1, hence index + 1 below.
        int index = KnotenAnimation3d.imgIndex;
        // Four forward taps bring imgIndex back to the recorded value, so the turn wraps around
        // rather than stopping as the steps do.
        tap(screen, R.id.imgNext, 4);
        assertEquals(index, KnotenAnimation3d.imgIndex);
        assertTrue(shown(screen).sameAs(asset(screen, folder + "_360/frame_" + (index + 1) + ".png")));
    }

    @Test
    public void theToggleButtonPlaysOnItsTimerAndStops() throws Exception {
        KnotenAnimation3d screen = openFromStart();
        Bitmap first = shown(screen);
        // Playback updates reach the view through the main looper, so the loop sleeps real time
        // and idles. It stops when the bitmap object changes or after 100 tries of 20 ms, about 2
        // seconds.
        tap(screen, R.id.imgToggle, 1);
        for (int i = 0; i < 100 && shown(screen) == first; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // == in the loop compared objects only; the checks here read the static running flag and
        // compare pixels with sameAs.
        assertTrue(KnotenAnimation3d.animationRunning);
        assertFalse(shown(screen).sameAs(first));
        // Stopping is expected to clear animationTimer, so this loop waits for null in the same
        // way.
        tap(screen, R.id.imgToggle, 1);
        for (int i = 0; i < 100 && KnotenAnimation3d.animationTimer != null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNull(KnotenAnimation3d.animationTimer);
        assertFalse(KnotenAnimation3d.animationRunning);
    }

    @Test
    public void aTouchHalfwayDownTheSpeedBarSetsHalfTheSpeed() {
        KnotenAnimation3d screen = openFromStart();
        SeekBar bar = screen.findViewById(R.id.seekSpeed);
        // The bar is expected to be 240 dp tall, converted to pixels and rounded; at a density of
        // 1.5 that is 360 px.
        assertEquals(Math.round(240 * screen.getResources().getDisplayMetrics().density), bar.getHeight());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        // A single ACTION_DOWN at the centre gives progress 30, and the screen's speed field is
        // expected to be one above it, 31.
        assertEquals(30, bar.getProgress());
        assertEquals(31, screen.speed);
    }

    @Test
    public void backReturnsToWhereTheKnotWasOpened() {
        KnotenAnimation3d fromStart = openFromStart();
        fromStart.getOnBackPressedDispatcher().onBackPressed();
        Intent next = shadowOf(fromStart).getNextStartedActivity();
        assertEquals(StartZendaria.class.getName(), next.getComponent().getClassName());
        // A knot opened from the start screen's list is expected to send back the TYP extra
        // "Alle".
        assertEquals("Alle", next.getStringExtra("TYP"));

        StartZendaria start = StartAppTest.launch();
        // Tab 3 shows a menu whose row 3 opens SucheKnoten, and its LISTE3 list gives the second
        // place a knot is opened from.
        StartScreenTest.tapTab(start, 3);
        ListView menu = StartScreenTest.shownList(start);
        menu.getAdapter().getView(3, null, menu).findViewById(R.id.mainLayout).performClick();
        SucheKnoten list = Robolectric.buildActivity(SucheKnoten.class, shadowOf(start).getNextStartedActivity()).setup().get();
        KnotenAnimation3d fromList = openFirstRow(list, list.findViewById(R.id.LISTE3));
        // From the search list, the return button starts SucheKnoten again and finishes the
        // animation screen.
        fromList.findViewById(R.id.imgReturn).performClick();
        assertEquals(SucheKnoten.class.getName(), shadowOf(fromList).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromList.isFinishing());
    }

    @Test
    public void theHeartTogglesTheStoredFavourite() {
        KnotenAnimation3d screen = openFromStart();
        // The key uses one less than the knot number, so knot 5 is stored as FAVORITKNOTEN_4.
        String key = "FAVORITKNOTEN_" + (Integer.parseInt(screen.knotNumber) - 1);
        ImageView heart = screen.findViewById(R.id.imgFavorite);
        heart.performClick();
        // Favourites are stored as the strings "True" and "False" in the DREIDANIMATION
        // preferences opened with mode 0.
        assertEquals("True", screen.getSharedPreferences("DREIDANIMATION", 0).getString(key, null));
        assertEquals(new StringResources(screen).getString("zu_favoriten"), ShadowToast.getTextOfLatestToast());
        assertSame(screen.favoriteDrawable, heart.getDrawable());
        // Advances the main looper 600 ms so any work the first click posted with a delay has run
        // before the heart is tapped again.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        heart.performClick();
        assertEquals("False", screen.getSharedPreferences("DREIDANIMATION", 0).getString(key, null));
        assertEquals(new StringResources(screen).getString("weg_favoriten"), ShadowToast.getTextOfLatestToast());
    }
}
