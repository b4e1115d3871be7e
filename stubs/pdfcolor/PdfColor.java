// Stand-in for a PDF library's colour: an RGB colour of Apache PDFBox (PDColor in DeviceRGB).
package pdfcolor;

import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;

public class PdfColor {
    public final PDColor color;

    /** Components 0..255. */
    public PdfColor(int red, int green, int blue) {
        color = new PDColor(new float[]{red / 255f, green / 255f, blue / 255f}, PDDeviceRGB.INSTANCE);
    }
}
