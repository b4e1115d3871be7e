// Stand-in for a PDF library's paragraph item: a text to wrap with its font, colours, underline,
// line spacing and alignment (2 centre, else left).
package pdfitem;

import fonts.PdfFontRef;
import pdf.PdfDocument;
import pdfcolor.PdfColor;

public class TextInfo {
    public final PdfDocument document;
    public final String text;
    public final float fontSize;
    public final PdfFontRef font;
    public final PdfColor color;
    public final boolean underline;
    public final PdfColor underlineColor;
    public final float lineSpacing;
    public final int alignment;

    public TextInfo(PdfDocument document, String text, float fontSize, PdfFontRef font, PdfColor color,
                    boolean underline, PdfColor underlineColor, float lineSpacing, int alignment) {
        this.document = document;
        this.text = text;
        this.fontSize = fontSize;
        this.font = font;
        this.color = color;
        this.underline = underline;
        this.underlineColor = underlineColor;
        this.lineSpacing = lineSpacing;
        this.alignment = alignment;
    }
}
