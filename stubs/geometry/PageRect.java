// Stand-in for a PDF library's page rectangle: Apache PDFBox's PDRectangle with edge getters.
package geometry;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PageRect extends PDRectangle {
    /** A4 in points. */
    public static final PageRect DEFAULT_SIZE = new PageRect(PDRectangle.A4);

    public PageRect(PDRectangle rect) {
        super(rect.getLowerLeftX(), rect.getLowerLeftY(), rect.getWidth(), rect.getHeight());
    }

    public float getLeft() {
        return getLowerLeftX();
    }

    public float getRight() {
        return getUpperRightX();
    }

    public float getBottom() {
        return getLowerLeftY();
    }

    public float getTop() {
        return getUpperRightY();
    }
}
