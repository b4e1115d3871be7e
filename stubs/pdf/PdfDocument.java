// Stand-in for a PDF library's document class: hands on to Apache PDFBox's PDDocument.
package pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

import pdfobject.PdfDictionary;

public class PdfDocument extends PDDocument {
    /** The document catalog; its dictionary holds the page tree under /Pages. */
    public static final class Catalog {
        public final PdfDictionary dictionary;

        Catalog(PdfDictionary dictionary) {
            this.dictionary = dictionary;
        }
    }

    public Catalog getCatalog() {
        return new Catalog(new PdfDictionary(getDocumentCatalog().getCOSObject()));
    }
}
