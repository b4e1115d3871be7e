/*
 * Robolectric tests of the PDF button on a knot's animation screen. pressPdf opens knot 3 from the
 * start list, presses the button and loads the knot_3.pdf file it writes to the app's documents
 * folder with PDFBox. One test checks that the knot's name is in the text. The other stores a long
 * description first and checks the last page for its footer, the final line and four border lines.
 */
package de.Zendaria.mclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ListView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.adapter.SearchResultAdapter;
import app.knot.database.KnotDatabaseHelper;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.StartZendaria;

@RunWith(RobolectricTestRunner.class)
public class PdfExportTest {
    /** Opens knot 3 from its row on the start screen and presses the PDF button. */
    private PDDocument pressPdf() throws Exception {
        StartZendaria start = StartAppTest.launch();
        ListView list = StartScreenTest.shownList(start);
        // Finds the row whose id is "3"; indexOf returns -1 when no row has it, and getView then
        // fails.
        int row = Arrays.asList(((SearchResultAdapter) list.getAdapter()).ids).indexOf("3");
        list.getAdapter().getView(row, null, list).findViewById(R.id.layout).performClick();
        KnotenAnimation3d activity = Robolectric.buildActivity(KnotenAnimation3d.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.imgPdf).performClick();
        // 300 ms of looper time lets the export finish before the file is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Loader.loadPDF throws an IOException if the file was not written.
        return Loader.loadPDF(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "knot_3.pdf"));
    }

    @Test
    public void pdfButtonWritesTheKnotsName() throws Exception {
        try (PDDocument pdf = pressPdf()) {
            assertTrue(pdf.getNumberOfPages() >= 1);
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("Reef knot"));
        }
    }

    @Test
    public void longTextContinuesOnANewPageWithBorderAndFooter() throws Exception {
        StringBuilder longText = new StringBuilder();
        // 120 lines numbered 0 to 119 make the description long enough to need more than one page.
        for (int i = 0; i < 120; i++) {
            longText.append("Line ").append(i).append(" of a long description.\n");
        }
        KnotDatabaseHelper database = new KnotDatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        // ensureDatabaseExists makes sure the database file is in place before it is opened for
        // writing; flags 0 is OPEN_READWRITE.
        database.ensureDatabaseExists();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(KnotDatabaseHelper.databasePath + "mclangknoten.db", null, 0)) {
            // Knot 3's English description is replaced before pressPdf starts the app, so the
            // export reads the long text.
            db.execSQL("UPDATE alleknotentabelle SET knotenbeschreibung_eng = ? WHERE knotennummer = ?", new Object[]{longText.toString(), "3"});
        }
        try (PDDocument pdf = pressPdf()) {
            int last = pdf.getNumberOfPages();
            assertTrue(last >= 2);
            PDFTextStripper stripper = new PDFTextStripper();
            // Only the start page is set, so extraction runs from the last page to the end, which
            // is that page alone.
            stripper.setStartPage(last);
            String lastPage = stripper.getText(pdf);
            // The footer is the page number between dashes, so a three-page file has "- 3 -" on
            // its last page.
            assertTrue(lastPage, lastPage.contains("- " + last + " -"));
            assertTrue(lastPage, lastPage.contains("Line 119 of a long description."));
            int borderLines = 0;
            // getPage counts from 0, hence last - 1; the page's content stream is parsed into
            // operands and operators.
            for (Object token : new PDFStreamParser(pdf.getPage(last - 1)).parse()) {
                // "l" is the PDF line-to operator, and the border is expected to be drawn as
                // exactly four line segments.
                if (token instanceof Operator && ((Operator) token).getName().equals("l")) {
                    borderLines++;
                }
            }
            assertEquals(4, borderLines);
        }
    }
}
