// Stand-in for a PDF library's font: hands on to Apache PDFBox's PDFont (encoding and widths).
package fonts;

import org.apache.pdfbox.pdmodel.font.PDFont;

import java.io.IOException;
import java.io.InputStream;

public class PdfFont {
    public final PDFont pdFont;

    public PdfFont(PDFont pdFont) {
        this.pdFont = pdFont;
    }

    /** The text as the font's character codes. */
    public byte[] encode(String text) throws IOException {
        return pdFont.encode(text);
    }

    /** Reads one character code from encoded text. */
    public int readCode(InputStream in) throws IOException {
        return pdFont.readCode(in);
    }

    /** Width of a character code in thousandths of the font size. */
    public float getCodeWidth(int code) throws IOException {
        return pdFont.getWidth(code);
    }
}
