// Stand-in for a PDF library's glyph table: the Unicode cmap of a TrueType font read with
// Apache FontBox.
package fontdata;

import org.apache.fontbox.ttf.CmapLookup;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.io.RandomAccessRead;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FontGlyphs {
    /** Character (BMP) to glyph id, for each character the font has a glyph for. */
    public final Map<Integer, Integer> glyphMap = new HashMap<>();

    public FontGlyphs(RandomAccessRead fontData) throws IOException {
        try (TrueTypeFont ttf = new TTFParser().parse(fontData)) {
            CmapLookup cmap = ttf.getUnicodeCmapLookup();
            for (int c = 0; c <= 0xFFFF; c++) {
                int glyph = cmap.getGlyphId(c);
                if (glyph > 0) {
                    glyphMap.put(c, glyph);
                }
            }
        }
    }
}
