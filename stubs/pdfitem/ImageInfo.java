// Stand-in for a PDF library's image item: a bitmap to place, its scale to the page height and
// its alignment (2 centre, 3 right, else left).
package pdfitem;

import android.graphics.Bitmap;

import pdf.PdfDocument;

public class ImageInfo {
    public final PdfDocument document;
    public final Bitmap bitmap;
    public final float scale;
    public final int align;

    public ImageInfo(PdfDocument document, Bitmap bitmap, float scale, int align) {
        this.document = document;
        this.bitmap = bitmap;
        this.scale = scale;
        this.align = align;
    }
}
