// Stand-in for a PDF library's stroke settings: the document and colour of a drawn line.
package drawing;

public class StrokeData {
    public final Object document;
    public final Object color;

    public StrokeData(Object document, Object color) {
        this.document = document;
        this.color = color;
    }
}
