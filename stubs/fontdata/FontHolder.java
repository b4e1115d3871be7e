// Stand-in for a PDF library's font data: the descendant font of an Apache PDFBox composite
// font, and the glyphs of the last font loaded.
package fontdata;

import org.apache.pdfbox.pdmodel.font.PDFontLike;

import fonts.FontWidths;
import pdfobject.PdfDictionary;

public class FontHolder {
    /** The characters of the TrueType font loaded last. */
    public static FontGlyphs glyphs;

    private final PDFontLike font;
    private FontWidths metrics;

    public FontHolder(PDFontLike font) {
        this.font = font;
    }

    /** The font descriptor, the same object on each call. */
    public FontWidths getMetrics() {
        if (metrics == null) {
            metrics = new FontWidths(new PdfDictionary(font.getFontDescriptor().getCOSObject()));
        }
        return metrics;
    }
}
