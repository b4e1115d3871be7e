// Stand-in for a PDF library's composite font: a TrueType font embedded as a subset through
// Apache PDFBox's PDType0Font.
package fonts;

import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import fontdata.FontGlyphs;
import fontdata.FontHolder;
import pdf.PdfDocument;

public class PdfFontRef extends PdfFont {
    /** The descendant font, which holds the metrics. */
    public final FontHolder font;

    private PdfFontRef(PDType0Font type0) {
        super(type0);
        this.font = new FontHolder(type0.getDescendantFont());
    }

    /**
     * Loads a TrueType font into the document and makes its glyphs the ones FontHolder.glyphs
     * offers. The stream is read to its end and closed.
     */
    public static PdfFontRef load(PdfDocument document, InputStream in) throws IOException {
        byte[] data;
        try (InputStream stream = in) {
            data = stream.readAllBytes();
        }
        FontHolder.glyphs = new FontGlyphs(new RandomAccessReadBuffer(data));
        return new PdfFontRef(PDType0Font.load(document, new ByteArrayInputStream(data), true));
    }
}
