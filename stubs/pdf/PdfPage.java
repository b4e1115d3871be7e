// Stand-in for a PDF library's page class: hands on to Apache PDFBox's PDPage.
package pdf;

import org.apache.pdfbox.pdmodel.PDPage;

import geometry.PageRect;

public class PdfPage extends PDPage {
    public PdfPage(PageRect size) {
        super(size);
    }

    /** The page's media box. */
    public PageRect getPageRect() {
        return new PageRect(getMediaBox());
    }
}
