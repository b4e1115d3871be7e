// Stand-in for a PDF library's simple font: one of the standard 14 fonts of Apache PDFBox
// (PDType1Font), which a PDF reader has without embedding.
package fonts;

import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class PdfFontDict extends PdfFont {
    public PdfFontDict(Standard14Fonts.FontName name) {
        super(new PDType1Font(name));
    }
}
