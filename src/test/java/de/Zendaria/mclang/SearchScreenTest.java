/*
 * Robolectric tests of the knot list screen SucheKnoten, opened from a freshly launched start
 * screen by its search icon, by a knot-type row on page 3 or by the drawer's news entry. Each
 * opening goes through opened(), which checks the intent the start screen fired and builds the
 * screen from that intent, so its extras arrive as on a device. The tests then type into
 * EINGABEBOX, read the ids and names of the LISTE3 adapter, and tap rows, hearts and back.
 * Language and favourites live in the DREIDANIMATION preferences, which carry over between
 * launches within one test.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.SearchResultAdapter;
import app.util.StringResources;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    /**
     * Takes the intent the given activity started last and builds SucheKnoten from it. The
     * assertion fails the test when something else was opened, and setup() takes the screen
     * through create, start and resume.
     */
    private static SucheKnoten opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SucheKnoten.class.getName(), next.getComponent().getClassName());
        SucheKnoten screen = Robolectric.buildActivity(SucheKnoten.class, next).setup().get();
        // Runs what the screen posted to the main thread during setup, so callers read its views
        // after that work has run.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The search icon of page 0. */
    private static SucheKnoten search() {
        // Each call launches a new start screen, so two searches in one test never share an
        // activity.
        StartZendaria start = StartAppTest.launch();
        start.findViewById(R.id.imgReturn).performClick();
        return opened(start);
    }

    /** A row of the knot types on page 3. */
    private static SucheKnoten category(int row) {
        StartZendaria start = StartAppTest.launch();
        StartScreenTest.tapTab(start, 3);
        ListView menu = StartScreenTest.shownList(start);
        // getView builds a fresh row for that position instead of using one on screen, so the row
        // need not be scrolled into view. Clicking its mainLayout fires the handler the adapter
        // set.
        menu.getAdapter().getView(row, null, menu).findViewById(R.id.mainLayout).performClick();
        return opened(start);
    }

    /**
     * The cast holds only while LISTE3 shows a SearchResultAdapter; its ids and names arrays are
     * what the tests compare.
     */
    private static SearchResultAdapter rows(SucheKnoten screen) {
        return (SearchResultAdapter) ((ListView) screen.findViewById(R.id.LISTE3)).getAdapter();
    }

    private static View row(SucheKnoten screen, int position) {
        ListView list = screen.findViewById(R.id.LISTE3);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The assertions after each call read the adapter with no looper idling in between, so they
     * rely on the filter being applied within setText.
     */
    private static void type(SucheKnoten screen, String text) {
        ((EditText) screen.findViewById(R.id.EINGABEBOX)).setText(text);
    }

    @Test
    public void aCategoryListsOnlyItsKnots() {
        // Row 3 of page 3 gives the category Schlaufe with ids 183, 1 and 7 in that order. The
        // heading is label 16 of getCategoryLabels(), so the label index is not the row number.
        SucheKnoten screen = category(3);
        assertEquals("Schlaufe", screen.category);
        assertArrayEquals(new String[] {"183", "1", "7"}, rows(screen).ids);
        TextView label = screen.findViewById(R.id.KATEGORIE);
        assertEquals(new StringResources(screen).getCategoryLabels()[16], label.getText().toString());
    }

    @Test
    public void typingANameLeavesEveryAliasThatMatches() {
        SucheKnoten screen = search();
        // The match ignores case: "butterfly" finds "Butterfly loop" as well as "Alpine butterfly
        // knot". Both sides go into TreeSets, so row order is no part of the check.
        type(screen, "butterfly");
        assertEquals(new TreeSet<>(Arrays.asList("Alpine butterfly knot", "Butterfly loop")),
                new TreeSet<>(Arrays.asList(rows(screen).names)));
        TextView title = row(screen, 0).findViewById(R.id.tvTitleSearchView);
        // The title holds Spanned, styled text, rather than a plain String.
        assertTrue(title.getText() instanceof Spanned);

        // in German too, the last of a knot's names is found
        RuntimeEnvironment.getApplication().getSharedPreferences("DREIDANIMATION", 0).edit().putString("SPRACHE", "_de").commit();
        // A fresh start screen and search are launched after the language change, so the names are
        // read with _de set.
        screen = search();
        type(screen, "pfahlstek");
        assertArrayEquals(new String[] {"Pfahlstek"}, rows(screen).names);
    }

    @Test
    public void typingAnAbokNumberLeavesThatKnot() {
        SucheKnoten screen = search();
        // Two rows come back and both carry id 12, so the same knot appears twice in the result
        // for this number.
        type(screen, "1415");
        assertEquals(2, rows(screen).getCount());
        assertArrayEquals(new String[] {"12", "12"}, rows(screen).ids);
    }

    @Test
    public void searchInsideACategoryAndFadeBack() {
        SucheKnoten screen = category(3);
        // Tapping X and then idling two seconds of main-looper time lets the fade to the input box
        // finish before its visibility is checked.
        screen.findViewById(R.id.X).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.EINGABEBOX).getVisibility());
        type(screen, "butterfly");
        assertEquals(2, rows(screen).getCount());
        // Back here does not leave the screen: after the fade, the heading KATEGORIE shows again
        // and the list returns to the category's three rows.
        screen.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.KATEGORIE).getVisibility());
        assertEquals(3, rows(screen).getCount());
    }

    @Test
    public void backReturnsToTheStartScreen() {
        SucheKnoten screen = search();
        // From a search opened by the icon, back starts StartZendaria anew and finishes the search
        // screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartZendaria.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRowOpensTheAnimationScreenWithItsNumber() {
        SucheKnoten screen = category(3);
        // Row 0 of this category is knot 183 (see aCategoryListsOnlyItsKnots), so its KNOTENNUMMER
        // extra must be 183. The default 0 would mean the extra was absent.
        row(screen, 0).findViewById(R.id.layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(KnotenAnimation3d.class.getName(), next.getComponent().getClassName());
        assertEquals(183, next.getIntExtra("KNOTENNUMMER", 0));
    }

    @Test
    public void longPressOnTheHeartStoresTheFavourite() {
        SucheKnoten screen = category(3);
        // Row 2 of the Schlaufe list holds id 7. The long press stores the string "True" under
        // FAVORITKNOTEN_6 and shows the zu_favoriten toast.
        row(screen, 2).findViewById(R.id.ivFavorite).performLongClick();
        assertEquals("True", screen.getSharedPreferences("DREIDANIMATION", 0).getString("FAVORITKNOTEN_6", null));
        assertEquals(new StringResources(screen).getString("zu_favoriten"), ShadowToast.getTextOfLatestToast());
    }

    /** The start screen after a search opened by its search icon was left by back. */
    private static StartZendaria backFromASearch() {
        StartZendaria start = StartAppTest.launch();
        start.findViewById(R.id.imgReturn).performClick();
        ActivityController<SucheKnoten> search = Robolectric.buildActivity(SucheKnoten.class, shadowOf(start).getNextStartedActivity()).setup();
        search.get().getOnBackPressedDispatcher().onBackPressed();
        // The search is paused before the new start screen is built, as on a device when another
        // activity comes up.
        search.pause();
        StartZendaria back = Robolectric.buildActivity(StartZendaria.class, shadowOf(search.get()).getNextStartedActivity()).setup().get();
        // Two seconds of main-looper time let the pager's page transition finish, as in
        // StartAppTest.launchController.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return back;
    }

    @Test
    public void afterASearchACategoryAndNewOpenTheirOwnLists() {
        // Both halves start from a start screen reached by back from a search. Each checks that a
        // category row, or the drawer's news entry, opens its own list with the heading shown.
        StartZendaria start = backFromASearch();
        StartScreenTest.tapTab(start, 3);
        ListView menu = StartScreenTest.shownList(start);
        menu.getAdapter().getView(3, null, menu).findViewById(R.id.mainLayout).performClick();
        SucheKnoten loops = opened(start);
        assertEquals(View.VISIBLE, loops.findViewById(R.id.KATEGORIE).getVisibility());
        assertArrayEquals(new String[] {"183", "1", "7"}, rows(loops).ids);

        start = backFromASearch();
        DrawerTest.tapEntry(start, R.id.news);
        SucheKnoten news = opened(start);
        assertEquals(View.VISIBLE, news.findViewById(R.id.KATEGORIE).getVisibility());
        // News lists 182 and 183, in either order.
        assertEquals(new TreeSet<>(Arrays.asList("182", "183")), new TreeSet<>(Arrays.asList(rows(news).ids)));
    }
}
