package work;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.Toast;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import app.compound.CompoundButtonHelper;
import app.knot.database.KnotDatabaseHelper;
import app.util.StringResources;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import drawing.StrokeData;
import fonts.PdfFontDict;
import fonts.PdfFontRef;
import geometry.PageRect;
import pdf.PdfDocument;
import pdf.PdfPage;
import pdfcolor.PdfColor;
import pdfitem.ImageInfo;
import pdfitem.TextInfo;
import pdfitem.TextItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Writes the knot shown on the animation screen as a PDF file: its picture, its name and the
 * texts of the knot info, inside a border with a footer on every page. The drawing methods of
 * CompoundButtonHelper draw on {@link #page}, below {@link #currentY}, and filter the text by
 * {@link #language}.
 */
public final class PdfExporter {
    /** The page being drawn on; a text running past the bottom replaces it with a new page. */
    public static PdfPage page;
    /** How far down the page the drawing has come, in points from the bottom. */
    public static float currentY;
    /** The language of prefs "SPRACHE". */
    public static String language = "_en";

    private final KnotenAnimation3d activity;

    public PdfExporter(KnotenAnimation3d activity) {
        this.activity = activity;
    }

    /**
     * Saves the knot as knot_NUMBER.pdf in the app's documents folder and shows where. Every
     * failure is thrown as FileNotFoundException.
     */
    public final void export(BitmapDrawable picture, String knotNumber, String knotName) throws FileNotFoundException {
        KnotenAnimation3d activity = this.activity;
        language = activity.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).getString("SPRACHE", "_en");
        String usage;
        String warning;
        String names;
        String strength;
        String abok;
        try (KnotDatabaseHelper database = new KnotDatabaseHelper(activity)) {
            usage = database.getKnotDescription(knotNumber);
            warning = database.getKnotWarning(knotNumber);
            names = database.getKnotName(knotNumber);
            strength = database.getKnotStrength(knotNumber);
            abok = database.getKnotAbok(knotNumber);
        }
        StringResources strings = new StringResources(activity);
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "knot_" + knotNumber + ".pdf");
        try (PdfDocument document = new PdfDocument()) {
            page = new PdfPage(PageRect.DEFAULT_SIZE);
            document.addPage(page);
            currentY = page.getPageRect().getTop() - 40.0f;
            PdfFontRef font = PdfFontRef.load(document, activity.getAssets().open("fonts/Chalet-ParisNineteenEighty.ttf"));
            PdfColor black = new PdfColor(0, 0, 0);
            PdfColor grey = new PdfColor(96, 96, 96);
            CompoundButtonHelper pages = new CompoundButtonHelper();
            pages.drawBorder(new StrokeData(document, grey), true);
            pages.drawFooter(new TextItem(document, new PdfFontDict(Standard14Fonts.FontName.HELVETICA), grey, 6.0f), true);
            CompoundButtonHelper.drawImage(new ImageInfo(document, picture.getBitmap(), 0.3f, 2));
            pages.drawWrappedText(new TextInfo(document, knotName, 20.0f, font, black, true, black, 1.5f, 2), 10.0f, 10.0f);
            drawSection(pages, document, font, strings.getString("info_anwendung"), usage);
            if (warning != null && !warning.isEmpty()) {
                drawSection(pages, document, font, strings.getString("info_achtung"), strings.getString("info_achtung_text"));
            }
            if (names != null && names.contains("_")) {
                String otherNames = ("- " + names.substring(names.indexOf("_") + 1)).replaceAll("_", "\n- ");
                drawSection(pages, document, font, strings.getString("info_anderbez"), otherNames.replace("\\n", "\n"));
            }
            drawSection(pages, document, font, strings.getString("info_knotenfestigkeit"), strength);
            drawSection(pages, document, font, strings.getString("info_abok"), abok);
            document.save(file);
        } catch (IOException e) {
            throw (FileNotFoundException) new FileNotFoundException(e.toString()).initCause(e);
        }
        Toast.makeText(activity, "PDF: " + file.getPath(), Toast.LENGTH_LONG).show();
    }

    /** A heading and its text below the drawing so far; nothing for an empty text. */
    private static void drawSection(CompoundButtonHelper pages, PdfDocument document, PdfFontRef font, String label, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        PdfColor black = new PdfColor(0, 0, 0);
        pages.drawWrappedText(new TextInfo(document, label, 14.0f, font, black, false, black, 1.5f, 1), 10.0f, 10.0f);
        pages.drawWrappedText(new TextInfo(document, text, 11.0f, font, black, false, black, 1.5f, 1), 10.0f, 10.0f);
    }
}
