package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.knot.database.KnotDatabaseHelper;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;

@RunWith(RobolectricTestRunner.class)
public class PdfExporterTest {
    private KnotenAnimation3d activity;
    private int knotNumber;
    private String knotName;

    @Before
    public void openFirstKnot() {
        KnotDatabaseHelper database = new KnotDatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        database.ensureDatabaseExists();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(KnotDatabaseHelper.databasePath + "mclangknoten.db", null, 0);
             Cursor cursor = db.rawQuery("SELECT knotennummer FROM alleknotentabelle ORDER BY knotennummer LIMIT 1", null)) {
            cursor.moveToFirst();
            knotNumber = Integer.parseInt(cursor.getString(0));
        }
        knotName = database.getKnotName(String.valueOf(knotNumber)).split("_")[0];
        Intent intent = new Intent().putExtra("KNOTENNUMMER", knotNumber);
        activity = Robolectric.buildActivity(KnotenAnimation3d.class, intent).setup().get();
    }

    private PDDocument export() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        new PdfExporter(activity).export(new BitmapDrawable(activity.getResources(), picture), knotNumber, knotName);
        return Loader.loadPDF(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "knot_" + knotNumber + ".pdf"));
    }

    @Test
    public void exportWritesTheKnotsName() throws Exception {
        try (PDDocument pdf = export()) {
            assertTrue(pdf.getNumberOfPages() >= 1);
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains(knotName));
        }
    }

    @Test
    public void longTextContinuesOnANewPageWithBorderAndFooter() throws Exception {
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            longText.append("Line ").append(i).append(" of a long description.\n");
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(KnotDatabaseHelper.databasePath + "mclangknoten.db", null, 0)) {
            db.execSQL("UPDATE alleknotentabelle SET knotenbeschreibung_eng = ? WHERE knotennummer = ?",
                    new Object[]{longText.toString(), String.valueOf(knotNumber)});
        }
        try (PDDocument pdf = export()) {
            int last = pdf.getNumberOfPages();
            assertTrue(last >= 2);
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(last);
            String lastPage = stripper.getText(pdf);
            assertTrue(lastPage, lastPage.contains("- " + last + " -"));
            assertTrue(lastPage, lastPage.contains("Line 119 of a long description."));
            int borderLines = 0;
            for (Object token : new PDFStreamParser(pdf.getPage(last - 1)).parse()) {
                if (token instanceof Operator && ((Operator) token).getName().equals("l")) {
                    borderLines++;
                }
            }
            assertEquals(4, borderLines);
        }
    }
}
