// Stand-in for a PDF library's dictionary object: hands on to Apache PDFBox's COSDictionary.
package pdfobject;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;

public class PdfDictionary {
    public final COSDictionary cos;

    public PdfDictionary() {
        this(new COSDictionary());
    }

    public PdfDictionary(COSDictionary cos) {
        this.cos = cos;
    }

    /** The value under the key, dictionaries and arrays wrapped; null when absent. */
    public Object getItem(PdfNames key) {
        COSBase value = cos.getDictionaryObject(key.name);
        if (value instanceof COSDictionary) {
            return new PdfDictionary((COSDictionary) value);
        }
        if (value instanceof COSArray) {
            return new PdfArray((COSArray) value);
        }
        return value;
    }

    public PdfNames getNameItem(PdfNames key) {
        // Gives null for any name outside the six PdfNames constants, as well as for a missing or
        // non-name value.
        return PdfNames.of(cos.getCOSName(key.name));
    }

    public void setItem(PdfNames key, PdfArray value) {
        cos.setItem(key.name, value.cos);
    }

    public void setInt(PdfNames key, int value) {
        cos.setInt(key.name, value);
    }

    public int getInt(PdfNames key, PdfNames otherKey, int defaultValue) {
        return cos.getInt(key.name, otherKey == null ? null : otherKey.name, defaultValue);
    }

    public float getFloat(PdfNames key, float defaultValue) {
        return cos.getFloat(key.name, defaultValue);
    }
}
