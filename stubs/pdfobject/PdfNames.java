// Stand-in for a PDF library's name constants: hands on to Apache PDFBox's COSName.
package pdfobject;

import org.apache.pdfbox.cos.COSName;

public enum PdfNames {
    PAGES(COSName.PAGES),
    PAGE(COSName.PAGE),
    TYPE(COSName.TYPE),
    KIDS(COSName.KIDS),
    COUNT(COSName.COUNT),
    /** The cap height of a font descriptor. */
    HEIGHT(COSName.CAP_HEIGHT);

    public final COSName name;

    PdfNames(COSName name) {
        this.name = name;
    }

    /** The constant standing for the given name, or null. */
    public static PdfNames of(COSName name) {
        for (PdfNames value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
