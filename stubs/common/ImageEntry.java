// Stand-in for a library's pair holder: a document and the bitmap drawn on its pages.
package common;

public class ImageEntry {
    public final Object document;
    public final Object bitmap;

    public ImageEntry(Object document, Object bitmap) {
        this.document = document;
        this.bitmap = bitmap;
    }
}
