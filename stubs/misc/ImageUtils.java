// Stand-in for a PDF library's image factory: Apache PDFBox's LosslessFactory from the bitmap's
// pixels.
package misc;

import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.awt.image.BufferedImage;
import java.io.IOException;

import pdf.PdfDocument;

public final class ImageUtils {
    private ImageUtils() {}

    /** The bitmap as a lossless image of the document, alpha kept. */
    public static PDImageXObject createImage(PdfDocument document, Bitmap bitmap) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return LosslessFactory.createFromImage(document, image);
    }
}
