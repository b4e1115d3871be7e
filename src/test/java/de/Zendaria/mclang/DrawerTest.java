/*
 * Robolectric tests for the start screen's navigation drawer. tapEntry opens the drawer and clicks
 * an entry's row. The tests then check what follows: a started activity and a stored list type,
 * the view pager's page, dialogs, bold submenu titles, and share and link intents. opened reduces
 * a started intent to its package and data, so link targets can be compared as strings, first with
 * the linked apps present and then with only a browser.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.dialog.StyledTypefaceSpan;
import app.layout.ConstraintParams;
import app.util.StringResources;

import com.google.android.material.navigation.NavigationView;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Opens the drawer by its menu icon and taps the entry's row. */
    static void tapEntry(StartZendaria start, int id) {
        // The menu icon opens the drawer before the entry's row is clicked, and the looper is then
        // idled so work posted by the click runs.
        start.findViewById(R.id.imgMenu).performClick();
        NavigationView nav = start.findViewById(R.id.nav_view);
        nav.rowOf(nav.getMenu().findItem(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String opened(StartZendaria start, int id) {
        tapEntry(start, id);
        // Takes the intent the tap started off the recorded queue, so each call sees only the
        // intent started by its own tap.
        Intent intent = shadowOf(start).getNextStartedActivity();
        return (intent.getPackage() == null ? "" : intent.getPackage() + " ") + intent.getDataString();
    }

    @Test
    public void newsOpensTheNewKnotsList() {
        StartZendaria start = StartAppTest.launch();
        tapEntry(start, R.id.news);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(SucheKnoten.class.getName(), intent.getComponent().getClassName());
        // The news entry stores TYP "Neu" in the DREIDANIMATION preferences and finishes the start
        // screen.
        assertEquals("Neu", start.getSharedPreferences("DREIDANIMATION", 0).getString("TYP", ""));
        assertTrue(start.isFinishing());
    }

    private static boolean drawnBold(MenuItem item) {
        // A fresh paint starts without fake bold, so only the spans can turn it on.
        TextPaint paint = new TextPaint();
        // Only spans covering the title's first character are applied, each updating the paint as
        // drawing would.
        for (StyledTypefaceSpan span : ((Spanned) item.getTitle()).getSpans(0, 1, StyledTypefaceSpan.class)) {
            span.updateDrawState(paint);
        }
        return paint.isFakeBoldText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEntriesOfASubmenuAreDrawnBold() {
        StartZendaria start = StartAppTest.launch();
        NavigationView nav = start.findViewById(R.id.nav_view);
        // Share is a submenu entry and is expected bold; news is expected not to be.
        assertTrue(drawnBold(nav.getMenu().findItem(R.id.share)));
        assertFalse(drawnBold(nav.getMenu().findItem(R.id.news)));
    }

    @Test
    public void knotsAndFavouritesShowTheirPages() {
        StartZendaria start = StartAppTest.launch();
        ViewPager2 pager = start.findViewById(R.id.viewpager);
        // Favourites select page 1 of the pager and knots select page 0.
        tapEntry(start, R.id.favoriten);
        assertEquals(1, pager.getCurrentItem());
        tapEntry(start, R.id.knoten);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void informationImpressumAndLanguageShowTheirDialogs() {
        StartZendaria start = StartAppTest.launch();
        StringResources strings = new StringResources(start);
        tapEntry(start, R.id.informations);
        Dialog safety = ShadowDialog.getLatestDialog();
        assertTrue(safety.isShowing());
        // The information entry opens a safety notice; a click on its clGefahr layout closes it at
        // once.
        assertEquals(strings.getString("gefahrhinweistext"), ((TextView) safety.findViewById(R.id.tvGefahrhinweistext)).getText().toString());
        safety.findViewById(R.id.clGefahr).performClick();
        assertFalse(safety.isShowing());

        tapEntry(start, R.id.zendaria);
        Dialog impressum = ShadowDialog.getLatestDialog();
        assertEquals(strings.getString("impressum"), ((TextView) impressum.findViewById(R.id.tvImpressumTitel)).getText().toString());
        assertEquals("Version: 1.0", ((TextView) impressum.findViewById(R.id.tvVersion)).getText().toString());
        // Only an ACTION_UP of the back key is sent, and it is enough to dismiss the dialog.
        impressum.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(impressum.isShowing());

        tapEntry(start, R.id.language);
        Dialog language = ShadowDialog.getLatestDialog();
        assertEquals(strings.getString("sprache"), ((TextView) language.findViewById(R.id.tvSprache)).getText().toString());
        // iv7 is visible while the language dialog is open; after it closes, iv7 is gone and the
        // spaceSprache bias is 0.5, where LanguageTest expects 0.9 while the dialog is up.
        assertEquals(View.VISIBLE, start.findViewById(R.id.iv7).getVisibility());
        language.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // 500 ms of looper time lets the delayed closing work run before visibility and bias are
        // checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(language.isShowing());
        assertEquals(View.GONE, start.findViewById(R.id.iv7).getVisibility());
        assertEquals(0.5f, ((ConstraintParams) start.findViewById(R.id.spaceSprache).getLayoutParams()).bias, 0f);
    }

    @Test
    public void shareAndLinkEntriesStartTheirIntents() {
        StartZendaria start = StartAppTest.launch();
        tapEntry(start, R.id.share);
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the share_text string, a space, then the store address for this
        // package.
        assertEquals(start.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=de.Zendaria.mclang",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // with the apps installed
        assertEquals("market://search?q=pub:ExampleDev", opened(start, R.id.seemore));
        assertEquals("com.google.android.youtube https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", opened(start, R.id.youtube));
        assertEquals("com.instagram.android http://instagram.com/{examplepage}", opened(start, R.id.improve));
        // This last link entry uses its app address only when that package is installed, so the
        // package is added to the package manager first.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(start.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/000000000000000", opened(start, R.id.facebook));
        // with none of them, only a browser
        shadowOf(start.getPackageManager()).deletePackage("com.facebook.katana");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(start.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(start.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checkActivities(true), startActivity throws ActivityNotFoundException for an intent
        // that no activity resolves; the expected strings show each entry then falling back to a
        // web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("https://play.google.com/store/search?q=pub:ExampleDev", opened(start, R.id.seemore));
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", opened(start, R.id.youtube));
        assertEquals("http://instagram.com/_u/{examplepage}", opened(start, R.id.improve));
        assertEquals("https://www.facebook.com/examplepage", opened(start, R.id.facebook));
    }
}
