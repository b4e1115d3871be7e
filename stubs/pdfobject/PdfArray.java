// Stand-in for a PDF library's array object: hands on to Apache PDFBox's COSArray.
package pdfobject;

import org.apache.pdfbox.cos.COSArray;

public class PdfArray {
    public final COSArray cos;

    public PdfArray() {
        this(new COSArray());
    }

    public PdfArray(COSArray cos) {
        this.cos = cos;
    }

    public void add(PdfDictionary item) {
        cos.add(item.cos);
    }
}
