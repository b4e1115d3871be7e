// Stand-in for a PDF library's font descriptor: the descriptor dictionary of an Apache PDFBox
// font, with the cap height cached in defaultWidth once read.
package fonts;

import pdfobject.PdfDictionary;

public class FontWidths {
    /** NEGATIVE_INFINITY until read from the dictionary. */
    public float defaultWidth = Float.NEGATIVE_INFINITY;
    public final PdfDictionary dict;

    public FontWidths(PdfDictionary dict) {
        this.dict = dict;
    }
}
