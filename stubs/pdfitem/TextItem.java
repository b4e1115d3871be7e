// Stand-in for a PDF library's text item: font, colour and size of a short text.
package pdfitem;

import fonts.PdfFontDict;
import pdf.PdfDocument;
import pdfcolor.PdfColor;

public class TextItem {
    public final PdfDocument document;
    public final PdfFontDict font;
    public final PdfColor color;
    public final float fontSize;

    public TextItem(PdfDocument document, PdfFontDict font, PdfColor color, float fontSize) {
        this.document = document;
        this.font = font;
        this.color = color;
        this.fontSize = fontSize;
    }
}
