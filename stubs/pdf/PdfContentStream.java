// Stand-in for a PDF library's page content stream: hands on to Apache PDFBox's
// PDPageContentStream. A stream opened on a page appends to the page's content.
package pdf;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.Closeable;
import java.io.IOException;

import fonts.PdfFont;
import pdfcolor.PdfColor;

public class PdfContentStream implements Closeable {
    private final PDPageContentStream stream;
    /** True between beginText and endText. */
    public boolean inTextBlock;

    public PdfContentStream(PdfDocument document, PdfPage page) throws IOException {
        stream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true);
    }

    public void beginText() throws IOException {
        stream.beginText();
        inTextBlock = true;
    }

    public void endText() throws IOException {
        stream.endText();
        inTextBlock = false;
    }

    public void setFont(PdfFont font, float fontSize) throws IOException {
        stream.setFont(font.pdFont, fontSize);
    }

    public void setStrokeColor(PdfColor color) throws IOException {
        stream.setStrokingColor(color.color);
    }

    public void setFillColor(PdfColor color) throws IOException {
        stream.setNonStrokingColor(color.color);
    }

    public void newLineAtOffset(float tx, float ty) throws IOException {
        stream.newLineAtOffset(tx, ty);
    }

    public void showText(String text) throws IOException {
        stream.showText(text);
    }

    public void moveTo(float x, float y) throws IOException {
        stream.moveTo(x, y);
    }

    public void lineTo(float x, float y) throws IOException {
        stream.lineTo(x, y);
    }

    public void drawImage(PDImageXObject image, float x, float y, float width, float height) throws IOException {
        stream.drawImage(image, x, y, width, height);
    }

    /** An operand of the next operator. */
    public void writeNumber(float number) throws IOException {
        stream.appendRawCommands(number);
    }

    public void writeOperator(String operator) throws IOException {
        stream.appendRawCommands(operator + "\n");
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
