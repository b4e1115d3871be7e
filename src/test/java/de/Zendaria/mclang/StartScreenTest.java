/*
 * Robolectric tests of the start screen's four-page pager. Page 0 lists every knot by name, page 1
 * the favourites, and pages 2 and 3 the category menus of 9 and 7 rows. Every test launches the
 * app through StartAppTest, moves between pages by clicking tabs and reads the ListView of the
 * page on show; SearchScreenTest also uses several of the helpers here. Favourite marks and the
 * language sit in the DREIDANIMATION preferences, so they outlast a relaunch within one test.
 * Several tests check which page survives a pause, a configuration change, a recreate or a return
 * through back.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import androidx.viewpager2.widget.ViewPager2;

import app.adapter.SearchResultAdapter;
import app.adapter.StartMenuAdapter;

import com.google.android.material.tabs.TabLayout;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * The pager's first VISIBLE child is taken as the shown page and must be a ListView. With no
     * child visible, the AssertionError fails the test.
     */
    static ListView shownList(StartZendaria start) {
        ViewPager2 pager = start.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ListView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    static void tapTab(StartZendaria start, int position) {
        TabLayout tabs = start.findViewById(R.id.possibilities);
        // Clicking the tab's own view goes through the same listener as a user's tap; idling the
        // looper then lets the page switch run.
        tabs.getTabAt(position).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageZeroListsEveryKnotByName() {
        StartZendaria start = StartAppTest.launch();
        String[] names = ((SearchResultAdapter) shownList(start).getAdapter()).names;
        Context context = RuntimeEnvironment.getApplication();
        // Counting the rows of alleknotentabelle in mclangknoten.db, opened read-only at the app's
        // database path, gives the number of names page 0 must list.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mclangknoten.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM alleknotentabelle", null)) {
            cursor.moveToFirst();
            assertEquals(cursor.getInt(0), names.length);
        }
        // Each adjacent pair must be in String.compareTo order, which is case-sensitive, so "Z..."
        // sorts before "a...". With zero or one name the loop does not run.
        for (int i = 1; i < names.length; i++) {
            assertTrue(names[i - 1] + " before " + names[i], names[i - 1].compareTo(names[i]) <= 0);
        }
    }

    @Test
    public void tabsShowTheCategoryMenusAndHideTheSearchIcon() {
        StartZendaria start = StartAppTest.launch();
        View searchIcon = start.findViewById(R.id.imgReturn);
        tapTab(start, 2);
        assertEquals(2, ((ViewPager2) start.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(9, shownList(start).getAdapter().getCount());
        // Away from page 0 the search icon passes if it is either hidden or disabled; back on page
        // 0 it must be enabled.
        assertTrue(searchIcon.getVisibility() != View.VISIBLE || !searchIcon.isEnabled());
        tapTab(start, 3);
        assertEquals(7, shownList(start).getAdapter().getCount());
        tapTab(start, 0);
        assertTrue(searchIcon.isEnabled());
    }

    @Test
    public void configurationChangeRebuildsTheShownPage() {
        StartZendaria start = StartAppTest.launch();
        ListView before = shownList(start);
        // A copy of the current configuration is passed, so no setting changes. The shown ListView
        // must still be a new instance with the same row count.
        start.onConfigurationChanged(new Configuration(start.getResources().getConfiguration()));
        ListView after = shownList(start);
        assertTrue(before != after);
        assertEquals(before.getAdapter().getCount(), after.getAdapter().getCount());
    }

    static String[] names(StartZendaria start) {
        return ((SearchResultAdapter) shownList(start).getAdapter()).names;
    }

    /**
     * Builds a new row view for that position and long-presses its heart. Two seconds of idling
     * let what the press posted run.
     */
    static void longPressHeart(StartZendaria start, int row) {
        ListView list = shownList(start);
        list.getAdapter().getView(row, null, list).findViewById(R.id.ivFavorite).performLongClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void aMarkedKnotStaysOnTheFavouritesPageUntilUnmarked() {
        StartZendaria start = StartAppTest.launch();
        // The knot in row 1 of page 0, which is sorted by name. Marking it makes it the only name
        // on page 1.
        String knot = names(start)[1];
        longPressHeart(start, 1);
        tapTab(start, 1);
        assertArrayEquals(new String[]{knot}, names(start));

        // A second launch in the same test still sees the mark, since it sits in the preferences.
        // Long-pressing row 1 of the same sorted page 0 again removes the mark and leaves page 1
        // empty.
        StartZendaria again = StartAppTest.launch();
        tapTab(again, 1);
        assertArrayEquals(new String[]{knot}, names(again));
        tapTab(again, 0);
        longPressHeart(again, 1);
        tapTab(again, 1);
        assertEquals(0, names(again).length);
    }

    @Test
    public void theStartScreenComesBackOnThePageLeft() {
        ActivityController<StartZendaria> controller = StartAppTest.launchController();
        StartZendaria start = controller.get();
        tapTab(start, 2);
        ListView menu = shownList(start);
        menu.getAdapter().getView(0, null, menu).findViewById(R.id.mainLayout).performClick();
        // The start screen is paused before the list is built, as on a device when the list comes
        // up. Back from the list then fires a new StartZendaria intent.
        controller.pause();
        SucheKnoten list = Robolectric.buildActivity(SucheKnoten.class, shadowOf(start).getNextStartedActivity()).setup().get();
        list.getOnBackPressedDispatcher().onBackPressed();
        StartZendaria back = Robolectric.buildActivity(StartZendaria.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The new start screen opens on page 2, the page left before, with its 9 rows.
        assertEquals(2, ((ViewPager2) back.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(9, shownList(back).getAdapter().getCount());
    }

    /**
     * ListView keeps children only for the rows on show. It scrolls 30 pixels at a time until the
     * wanted row is laid out, and the row's child index is the position minus the first visible
     * position: position 8 with rows 3 to 8 shown gives child 5. The position must be below the
     * adapter's count.
     */
    static View scrolledTo(ListView list, int position) {
        while (list.getLastVisiblePosition() < position) {
            list.scrollListBy(30);
            ShadowLooper.idleMainLooper();
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void categoryRowsReusedWhileScrollingShowAndOpenTheirLists() {
        // low landscape rows; German hides the first knot type
        RuntimeEnvironment.setQualifiers("+land");
        RuntimeEnvironment.getApplication().getSharedPreferences("DREIDANIMATION", 0).edit().putString("SPRACHE", "_de").commit();
        StartZendaria start = StartAppTest.launch();
        tapTab(start, 3);
        // After rows have been reused by scrolling, row 6 of page 3 must still show its
        // mainLayout.
        assertEquals(View.VISIBLE, scrolledTo(shownList(start), 6).findViewById(R.id.mainLayout).getVisibility());
        tapTab(start, 2);
        ListView usage = shownList(start);
        View last = scrolledTo(usage, 8);
        // The recycled last row of page 2 must show the adapter's own ninth name, not a text left
        // from an earlier row.
        assertEquals(((StartMenuAdapter) usage.getAdapter()).names[8], ((TextView) last.findViewById(R.id.tvLastKnoten)).getText().toString());
        last.findViewById(R.id.mainLayout).performClick();
        // Clicking the row opens SucheKnoten and stores the type Verschieden under TYP.
        assertEquals(SucheKnoten.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Verschieden", start.getSharedPreferences("DREIDANIMATION", 0).getString("TYP", ""));
    }

    @Test
    public void markingAHeartKeepsThePageInViewAfterAPause() {
        ActivityController<StartZendaria> controller = StartAppTest.launchController();
        StartZendaria start = controller.get();
        tapTab(start, 2);
        // The pause and resume happen while page 2 is shown, before the test goes back to page 0.
        controller.pause().resume();
        tapTab(start, 0);
        longPressHeart(start, 1);
        // Marking and then unmarking must each leave the pager on page 0.
        assertEquals(0, ((ViewPager2) start.findViewById(R.id.viewpager)).getCurrentItem());
        longPressHeart(start, 1);
        assertEquals(0, ((ViewPager2) start.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aRecreatedStartScreenComesBackOnItsPage() {
        ActivityController<StartZendaria> controller = StartAppTest.launchController();
        tapTab(controller.get(), 2);
        // recreate() replaces the activity with a new instance built from its saved state.
        // controller.get() is therefore called again afterwards instead of keeping the old
        // reference.
        controller.recreate();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2, ((ViewPager2) controller.get().findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(9, shownList(controller.get()).getAdapter().getCount());
    }
}
